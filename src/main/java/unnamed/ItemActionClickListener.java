package unnamed;

import android.view.View;

/**
 * Kind 0 only dismisses; kinds 1 to 3 report edit, delete and disable, and any higher kind reports
 * payment.
 */
public final class ItemActionClickListener implements View.OnClickListener {
    public final ListingDetailFragment owner;

    public ItemActionClickListener(ListingDetailFragment listingDetailFragment, int kind) {
        this.kind = kind;
        this.owner = listingDetailFragment;
    }
    public final int kind;

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                int defaultKind = ListingDetailFragment.DEFAULT_KIND;
                this.owner.dismiss();
                return;
            case 1:
                ListingDetailFragment listingDetailFragment = this.owner;
                // The callback receives the fragment's position, read at click time, and runs
                // before dismiss, the reverse of DialogButtonClickListener's order.
                listingDetailFragment.callback.onAction(ActionType.edit, listingDetailFragment.position);
                listingDetailFragment.dismiss();
                return;
            case 2:
                ListingDetailFragment listingDetailFragment2 = this.owner;
                listingDetailFragment2.callback.onAction(ActionType.delete, listingDetailFragment2.position);
                listingDetailFragment2.dismiss();
                return;
            case 3:
                ListingDetailFragment listingDetailFragment3 = this.owner;
                listingDetailFragment3.callback.onAction(ActionType.disable, listingDetailFragment3.position);
                listingDetailFragment3.dismiss();
                return;
            default:
                ListingDetailFragment listingDetailFragment4 = this.owner;
                listingDetailFragment4.callback.onAction(ActionType.payment, listingDetailFragment4.position);
                listingDetailFragment4.dismiss();
                return;
        }
    }

}
