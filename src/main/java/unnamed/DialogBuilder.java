package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Builds the app's confirmation dialogs: a title, a message and an icon set through params, a
 * positive button labelled "بله" that runs the given action, and a negative button with its own
 * label. Nothing is built until show (or create) is called, so params may be set in any order.
 */
public class DialogBuilder {

    /**
     * What the dialog shows; callers write message and iconId directly.
     */
    public static class Params {
        public CharSequence title;
        public CharSequence message;
        public int iconId;
        public View view;
        public CharSequence positiveText;
        public DialogInterface.OnClickListener positiveListener;
        public CharSequence negativeText;
        public DialogInterface.OnClickListener negativeListener;
    }

    public final Context context;
    public final Params params = new Params();

    public DialogBuilder(Context context) {
        this.context = context;
    }

    public DialogBuilder setTitle(CharSequence title) {
        params.title = title;
        return this;
    }

    /**
     * The positive button, labelled "بله", runs listener.
     */
    public DialogBuilder setPositiveButton(DialogInterface.OnClickListener listener) {
        params.positiveText = "بله";
        params.positiveListener = listener;
        return this;
    }

    public DialogBuilder setPositiveAction(DialogInterface.OnClickListener listener) {
        return setPositiveButton(listener);
    }

    public DialogBuilder setConfirmAction(DialogInterface.OnClickListener listener) {
        return setPositiveButton(listener);
    }

    /**
     * A null listener leaves the button to just close the dialog.
     */
    public DialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        params.negativeText = text;
        params.negativeListener = listener;
        return this;
    }

    public DialogBuilder setCancelButton(CharSequence text, DialogInterface.OnClickListener listener) {
        return setNegativeButton(text, listener);
    }

    /**
     * A custom content view, shown instead of the message area.
     */
    public DialogBuilder setView(View view) {
        params.view = view;
        return this;
    }

    public AlertDialog create() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (params.title != null) {
            builder.setTitle(params.title);
        }
        if (params.message != null) {
            builder.setMessage(params.message);
        }
        if (params.iconId != 0) {
            builder.setIcon(params.iconId);
        }
        if (params.view != null) {
            builder.setView(params.view);
        }
        if (params.positiveText != null) {
            builder.setPositiveButton(params.positiveText, params.positiveListener);
        }
        if (params.negativeText != null) {
            builder.setNegativeButton(params.negativeText, params.negativeListener);
        }
        return builder.create();
    }

    public AlertDialog show() {
        AlertDialog dialog = create();
        dialog.show();
        return dialog;
    }

    public AlertDialog display() {
        return show();
    }
}
