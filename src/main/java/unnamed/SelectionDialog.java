package unnamed;

import java.util.List;

/**
 * The app's option list dialog under the name the chat settings, story, image option and contact
 * choices use: the tag it is shown with is its title, and a tapped row goes to the listener.
 */
public class SelectionDialog extends ActionDialog {

    public SelectionDialog(List items, ActionListener listener) {
        super(items, listener);
    }
}
