package unnamed;

import java.util.List;

/**
 * The option list dialog under the name its screens give it (see ActionDialog).
 */
public class OptionListDialog extends ActionDialog {

    public OptionListDialog(List items, ActionListener listener) {
        super(items, listener);
    }
}
