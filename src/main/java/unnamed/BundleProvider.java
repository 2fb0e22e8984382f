package unnamed;

import android.os.Bundle;

/**
 * Provides a bundle of data.
 */
public interface BundleProvider {
	/**
	 * Returns the bundle that the implementing object supplies.
	 */
	abstract Bundle getBundle();
}
