/*
 * Inflates dialog_notice, finds the close icon, title and message views, then puts the dialog's
 * tag in the title and the stored message in the body. A dialog made with the empty constructor
 * reaches requireArguments, which throws IllegalStateException unless arguments were set before it
 * is shown.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ir.sellera.devtools.Views.TextView;
import ir.sellera.shahrinja.R;

/**
 * A notice: its title (the tag it is shown with) and its message; the close icon (ScreenClickDispatcher
 * 12) closes it. The message is kept in the arguments, so the system can recreate the dialog.
 */
public class NoticeDialog extends BaseDialogFragment {
    public String message;

    public NoticeDialog() {
    }

    public NoticeDialog(String message) {
        this.message = message;
        Bundle arguments = new Bundle();
        arguments.putString("message", message);
        setArguments(arguments);
    }

    @Override
    public int getTheme() {
        return R.style.AppDialogTheme;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_notice, container, false);
        // id always holds the ID being looked up, so the exception can name the first missing
        // view.
        int id = R.id.closeImage;
        View closeImage = ViewFinder.findChildViewById(view, id);
        if (closeImage != null) {
            id = R.id.titleView;
            TextView titleView = ViewFinder.findChildViewById(view, id);
            if (titleView != null) {
                id = R.id.dialogMessageText;
                TextView messageText = ViewFinder.findChildViewById(view, id);
                if (messageText != null) {
                    titleView.setValue(getTag());
                    // The field is read back from the arguments so that a recreated dialog, built
                    // through the empty constructor, still shows its message.
                    message = requireArguments().getString("message");
                    messageText.setValue(message);
                    closeImage.setOnClickListener(new ScreenClickDispatcher(this, 12));
                    return view;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
