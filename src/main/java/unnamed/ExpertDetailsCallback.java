/*
 * One class acts as success, error and item-selection listener for ExpertDetailsActivity, and kind
 * picks the behaviour. With kind 0, onResponse fills the details screen from the response's "data"
 * and keeps the parsed Expert on the activity. With kind 1, onError swaps the progress and status
 * views for the error view. onItemSelected sends a report for the loaded expert and passes two new
 * instances, kinds 3 and 4, which later clear the toolbar loading state and show the server
 * message or the error.
 */
package unnamed;

import android.widget.LinearLayout;

import com.google.android.material.imageview.ShapeableImageView;

import ir.sellera.devtools.Views.TextView;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Expert;
import ir.sellera.shahrinja.Models.FavoriteHelper;
import ir.sellera.shahrinja.Models.ReportFilter;
import ir.sellera.shahrinja.Views.Client.Activities.ExpertDetailsActivity;

public final class ExpertDetailsCallback implements SuccessCallback, ErrorCallback, ActionListener {
    // Selects which request of the activity this callback handles.
    public final int kind;
    /**
     * Every view and the loaded expertDetails are reached through this activity's binding and
     * fields.
     */
    public final ExpertDetailsActivity activity;

    @Override
    public final void onError(String message) {
        switch (this.kind) {
            case 1:
                ExpertDetailsActivity expertDetailsActivity = this.activity;
                expertDetailsActivity.binding.progressView.hide();
                expertDetailsActivity.binding.statusView.hide();
                expertDetailsActivity.binding.errorView.show(true);
                return;
            // Any kind other than 1, including the kind 4 report error callback, only stops the
            // toolbar spinner that onItemSelected started.
            default:
                this.activity.binding.toolbar.setLoading(false);
                return;
        }
    }

    @Override
    public final void onResponse(JsonResponse response) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                ExpertDetailsActivity expertDetailsActivity = this.activity;
                expertDetailsActivity.binding.progressView.hide();
                // When checkStatus rejects the response, the method returns with only the progress
                // view hidden, leaving expertDetails and the content layout as they were.
                if (PriceFormatter.checkStatus(expertDetailsActivity.binding.statusView, response, "status")) {
                    // onItemSelected reads this expert's id, so reports need a completed successful
                    // load first.
                    expertDetailsActivity.expertDetails = (Expert) MyApp.getMessageHelper().fromJson(response.get("data"), Expert.class);
                    ((LinearLayout) expertDetailsActivity.binding.contentLayout).setVisibility(0);
                    // Visibility 8 is View.GONE and 0 is View.VISIBLE, so the images title and
                    // list are hidden together when the expert has no images.
                    expertDetailsActivity.binding.imagesTitle.setVisibility(expertDetailsActivity.expertDetails.getExpertImages().isEmpty() ? 8 : 0);
                    expertDetailsActivity.binding.imagesList.setVisibility(expertDetailsActivity.expertDetails.getExpertImages().isEmpty() ? 8 : 0);
                    ((ShapeableImageView) expertDetailsActivity.binding.specialBadge).setVisibility(expertDetailsActivity.expertDetails.isSpecial() ? 0 : 8);
                    MyApp.getMessageHelper().loadAvatar(expertDetailsActivity, expertDetailsActivity.expertDetails.getUser().getAvatar(), expertDetailsActivity.expertDetails.getUser().getAvatarLastModified(), (ShapeableImageView) expertDetailsActivity.binding.avatarImage);
                    expertDetailsActivity.binding.mobileText.setValue(expertDetailsActivity.expertDetails.getUser().getMobile());
                    ((TextView) expertDetailsActivity.binding.titleText).setValue(expertDetailsActivity.expertDetails.getTitle());
                    ((TextView) expertDetailsActivity.binding.nameText).setValue(expertDetailsActivity.expertDetails.getUser().getName());
                    expertDetailsActivity.binding.descriptionText.setValue(expertDetailsActivity.expertDetails.getDescription());
                    // The second toolbar action icon is set from the freshly loaded isFavorite
                    // flag.
                    FavoriteHelper.setFavoriteIcon(expertDetailsActivity, expertDetailsActivity.binding.toolbar.getActionIcon2(), expertDetailsActivity.expertDetails.isFavorite());
                    return;
                }
                return;
            // Covers kind 3, the report success callback, and any other non-zero kind: it stops
            // the toolbar spinner and shows the response's "message" string.
            default:
                ExpertDetailsActivity owner = this.activity;
                owner.binding.toolbar.setLoading(false);
                MyApp.getMessageHelper().showMessage(owner, response.get("message").getAsString());
                response.get("status").getAsBoolean();
                return;
        }
    }

    @Override
    public final void onItemSelected(ItemModel itemModel) {
        ExpertDetailsActivity expertDetailsActivity = this.activity;
        // The spinner is turned on before sending and stays on until callback 3 or 4 turns it off.
        // The report carries the loaded expert's id and the selected item's title, so
        // expertDetails must already be set.
        expertDetailsActivity.binding.toolbar.setLoading(true);
        ((ApiClientPools) MyApp.getApiClient().pools).reports.sendReport(expertDetailsActivity, new ReportFilter(expertDetailsActivity.expertDetails.getId(), 1, itemModel.title), new ExpertDetailsCallback(expertDetailsActivity, 3), new ExpertDetailsCallback(expertDetailsActivity, 4));
    }

    /**
     * kind stays fixed for the life of the instance; onItemSelected builds the 3 and 4 instances
     * itself.
     */
    public ExpertDetailsCallback(ExpertDetailsActivity expertDetailsActivity, int kind) {
        this.kind = kind;
        this.activity = expertDetailsActivity;
    }
}
