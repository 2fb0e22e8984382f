/*
 * Holds a view, with a pending flag and a counter that both start cleared.
 */
package unnamed;

import android.view.View;

public final class ViewState {
    public boolean pending = false;
    public int count = 0;
    public Object view;

    public ViewState(Viewable view) {
        this.view = (View) view;
    }
}
