package unnamed;

import android.content.Context;
import android.content.DialogInterface;

/**
 * The confirmation dialog builder under the name the panel lists use, with their names for the
 * buttons: setPositiveListener runs the action from the "بله" button, addButton and
 * setNegativeAction set the negative button.
 */
public class AlertDialogBuilder extends DialogBuilder {

    public AlertDialogBuilder(Context context) {
        super(context);
    }

    @Override
    public AlertDialogBuilder setTitle(CharSequence title) {
        super.setTitle(title);
        return this;
    }

    public AlertDialogBuilder setPositiveListener(DialogInterface.OnClickListener listener) {
        setPositiveButton(listener);
        return this;
    }

    public AlertDialogBuilder addButton(CharSequence text, DialogInterface.OnClickListener listener) {
        setNegativeButton(text, listener);
        return this;
    }

    public AlertDialogBuilder setNegativeAction(CharSequence text, DialogInterface.OnClickListener listener) {
        setNegativeButton(text, listener);
        return this;
    }
}
