package unnamed;

import java.util.List;

/**
 * The option list dialog under the name its screens give it (see ActionDialog).
 */
public class SelectItemDialog extends ActionDialog {

    public SelectItemDialog(List items, ActionListener listener) {
        super(items, listener);
    }
}
