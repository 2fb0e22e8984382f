package unnamed;

import android.view.Menu;
import android.view.MenuItem;

/**
 * Callbacks for the events of an action mode: creation, preparation,
 * item clicks and destruction.
 */
public interface ActionModeCallback {
    boolean actionItemClicked(ActionModeSession mode, MenuItem menuItem);

    /**
     * Every callback receives its session, so one implementation can serve several action modes.
     */
    boolean createActionMode(ActionModeSession mode, Menu menu);

    void destroyActionMode(ActionModeSession mode);

    boolean prepareActionMode(ActionModeSession mode, Menu menu);
}
