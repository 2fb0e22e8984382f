package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.text.SpannableStringBuilder;

import ir.sellera.shahrinja.Models.SiteMessage;

/**
 * Shows one announcement of the announcements list (SwitchingCallback 2): its title, its text
 * (HTML) and the date it was published, with a button that closes the dialog.
 */
public class AnnouncementDetailsDialog extends BaseDialogFragment {
    public static final String KEY_MESSAGE = "siteMessage";

    public AnnouncementDetailsDialog() {
    }

    public AnnouncementDetailsDialog(SiteMessage message) {
        Bundle arguments = new Bundle();
        arguments.putSerializable(KEY_MESSAGE, message);
        setArguments(arguments);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        SiteMessage message = (SiteMessage) requireArguments().getSerializable(KEY_MESSAGE);
        SpannableStringBuilder text = new SpannableStringBuilder(HtmlFormatter.format(message.getDescription(), 0));
        if (message.getRegisterDate() != null && !message.getRegisterDate().isEmpty()) {
            text.append("\n\n").append(message.getRegisterDate());
        }
        DialogBuilder builder = new DialogBuilder(requireContext()).setTitle(message.getTitle());
        builder.params.message = text;
        builder.setNegativeButton("بستن", DialogActions.DISMISS);
        return builder.create();
    }
}
