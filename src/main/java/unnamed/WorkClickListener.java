package unnamed;

import android.view.View;

/**
 * Buttons of the job post (kind 5) details dialog of ListingDetailFragment. Kind 0 only dismisses; kinds 1 to 3
 * report edit, delete and disable, and any higher kind reports payment. The callback runs before
 * dismiss, while the dialog's position is still readable.
 */
public final class WorkClickListener implements View.OnClickListener {
    public final ListingDetailFragment owner;
    public final int kind;

    public WorkClickListener(ListingDetailFragment owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                owner.dismiss();
                return;
            case 1:
                owner.callback.onAction(ActionType.edit, owner.position);
                owner.dismiss();
                return;
            case 2:
                owner.callback.onAction(ActionType.delete, owner.position);
                owner.dismiss();
                return;
            case 3:
                owner.callback.onAction(ActionType.disable, owner.position);
                owner.dismiss();
                return;
            default:
                owner.callback.onAction(ActionType.payment, owner.position);
                owner.dismiss();
        }
    }
}
