package unnamed;

import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Booth;

/**
 * Reply to the booth request of the full booth sheet (variant 0): the loaded booth replaces the
 * one the sheet was opened with, then the sheet is filled and its tabs are built.
 */
public final class BoothDetailLoadCallback implements SuccessCallback, ErrorCallback {

    public final BoothDetailFragment owner;

    public BoothDetailLoadCallback(BoothDetailFragment owner) {
        this.owner = owner;
    }

    /**
     * On failure only the loading view is hidden; the content stays hidden.
     */
    @Override
    public void onError(String error) {
        ((BoothDetailBinding) owner.binding).loading.hide();
    }

    @Override
    public void onResponse(JsonResponse response) {
        // When status is false only the loading view is hidden and the tabs are not built.
        if (response.get("status").getAsBoolean()) {
            owner.booth = (Booth) MyApp.getMessageHelper().fromJson(response.get("data"), Booth.class);
            ((BoothDetailBinding) owner.binding).loading.hide();
            owner.setupTabs();
        } else {
            ((BoothDetailBinding) owner.binding).loading.hide();
        }
    }
}
