/*
 * Abstract view group whose constructor passes a null context to its parent.
 */
package unnamed;

import android.view.ViewGroup;

public abstract class BaseLayout extends ViewGroup {
  protected BaseLayout() {
    super(null);
  }
}
