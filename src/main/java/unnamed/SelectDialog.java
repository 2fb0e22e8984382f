package unnamed;

import java.util.List;

/**
 * The option list dialog under the name its screens give it (see ActionDialog).
 */
public class SelectDialog extends ActionDialog {

    public SelectDialog(List items, ActionListener listener) {
        super(items, listener);
    }
}
