package unnamed;

import android.view.View;

/**
 * Buttons of the real estate details dialog of ListingDetailFragment, which has only two action
 * buttons. Kind 0 only dismisses, kind 1 reports edit and any other kind reports delete. The
 * callback runs before dismiss, while the dialog's position is still readable.
 */
public final class RealEstateClickListener implements View.OnClickListener {
    public final ListingDetailFragment owner;
    public final int kind;

    public RealEstateClickListener(ListingDetailFragment owner, int kind) {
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
            default:
                owner.callback.onAction(ActionType.delete, owner.position);
                owner.dismiss();
        }
    }
}
