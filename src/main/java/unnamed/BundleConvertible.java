package unnamed;

import android.os.Bundle;

/** Interface implemented by classes that can be converted to a {@link Bundle}. */
public interface BundleConvertible {

  /**
   * Returns a {@link Bundle} representing the information stored in this object.
   *
   * @return The {@link Bundle} representing the information stored in this object.
   */
  Bundle toBundle();
}
