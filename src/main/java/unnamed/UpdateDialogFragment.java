/*
 * Shows an update prompt as a dialog. onCreateDialog inflates dialog_update, requires six children
 * and wraps them in a binding. It fills in the message (parsed from HTML), the fragment's tag and
 * the two fixed button labels, and wires the two buttons to DialogButtonClickListener with codes 0
 * and 1. Cancelling the dialog reports a cancel action to the ItemPresenter.
 */
package unnamed;

import ir.sellera.shahrinja.R;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import ir.sellera.devtools.Views.TextView;
import ir.sellera.shahrinja.Library.MyApp;

public final class UpdateDialogFragment extends BaseDialogFragment {
    /**
     * Set in onCreateDialog, so null before the dialog is built.
     */
    public TooltipWindow binding;
    public final String confirmLabel;
    public final String dismissLabel;
    public final ItemPresenter listener;
    public final String message;

    public UpdateDialogFragment(String message, ItemPresenter listener) {
        this.message = message;
        // The button labels are fixed; only the message and listener come from the caller.
        this.confirmLabel = "بروزرسانی";
        this.dismissLabel = "انصراف";
        this.listener = listener;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated with no parent; the view is later given to the builder as the dialog's content.
        View inflate = requireActivity().getLayoutInflater().inflate(R.layout.dialog_update, (ViewGroup) null);
        int i = R.id.confirmText;
        TextView ic = (TextView) ViewFinder.findChildViewById(inflate, i);
        if (ic != null) {
            i = R.id.dismissText;
            TextView ll = (TextView) ViewFinder.findChildViewById(inflate, i);
            if (ll != null) {
                i = R.id.buttonsLayout;
                LinearLayout container = (LinearLayout) ViewFinder.findChildViewById(inflate, i);
                if (container != null) {
                    i = R.id.buttonsDivider;
                    View one = ViewFinder.findChildViewById(inflate, i);
                    if (one != null) {
                        i = R.id.dialogMessageText;
                        TextView price = (TextView) ViewFinder.findChildViewById(inflate, i);
                        if (price != null) {
                            i = R.id.titleView;
                            TextView title = (TextView) ViewFinder.findChildViewById(inflate, i);
                            if (title != null) {
                                // The root must be a RelativeLayout or the cast throws.
                                this.binding = new TooltipWindow((RelativeLayout) inflate, ic, ll, container, one, price, title);
                                // requireActivity has already succeeded above, so getActivity is
                                // not null here.
                                DialogBuilder dialog = new DialogBuilder(getActivity());
                                // The message is set only when the helper's isEmpty check returns
                                // false, and it is parsed from HTML with flag 0.
                                if (!MyApp.getMessageHelper().isEmpty(this.message)) {
                                    ((TextView) this.binding.screenLocation).getValueControl().setText(HtmlText.fromHtml(this.message, 0));
                                }
                                ((TextView) this.binding.delayedTask).setValue(getTag());
                                ((TextView) this.binding.layoutParams).setValue(this.confirmLabel);
                                ((TextView) this.binding.label).setValue(this.dismissLabel);
                                ((TextView) this.binding.layoutParams).setOnClickListener(new DialogButtonClickListener(this, 0));
                                ((TextView) this.binding.label).setOnClickListener(new DialogButtonClickListener(this, 1));
                                // The Dialog is created only after every text and listener is in
                                // place.
                                dialog.setView(inflate);
                                return dialog.create();
                            }
                        }
                    }
                }
            }
        }
        // i holds the ID of the first child not found, so the message names it; e.g. a layout
        // without buttonsDivider reports that ID.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // Only cancelling reports to the listener here, with action cancel and -1; button clicks
        // go through DialogButtonClickListener.
        this.listener.onAction(ActionType.cancel, -1);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The dialog from onCreateDialog already holds its content view, so none is returned here.
        return null;
    }
}
