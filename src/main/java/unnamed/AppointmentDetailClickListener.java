/*
 * Click handler for a ListingDetailFragment button, with type choosing what it does. Type 0 only
 * dismisses the fragment. Any other type first reports ActionType.delete with the fragment's
 * position to its callback, then dismisses it.
 */
package unnamed;

import android.view.View;

public final class AppointmentDetailClickListener implements View.OnClickListener {
    public final ListingDetailFragment owner;
    public final int type;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.owner.dismiss();
                return;
            default:
                ListingDetailFragment listingDetailFragment = this.owner;
                listingDetailFragment.callback.onAction(ActionType.delete, listingDetailFragment.position);
                listingDetailFragment.dismiss();
                return;
        }
    }

    /**
     * Any value of i other than 0 makes the click a delete.
     */
    public AppointmentDetailClickListener(ListingDetailFragment listingDetailFragment, int i) {
        this.type = i;
        this.owner = listingDetailFragment;
    }
}
