/*
 * Fills the clinic details screen from the server's reply and puts the screen back into its
 * loading state on retry. invoke shows the shimmer and loading views, then posts the screen's
 * clinic filter, with a fresh callback of type 0 for the reply and one of type 1 for failure.
 * onResponse either shows the server's message or stores the parsed clinic in the activity and
 * binds its fields. onError swaps the loading state for the empty view. The stored clinic is what
 * ClinicClickListener reads, so its buttons act only after a successful reply.
 */
package unnamed;

import android.view.View;

import com.google.android.material.imageview.ShapeableImageView;

import ir.sellera.devtools.Views.EmptyResult;
import ir.sellera.devtools.Views.Loading;
import ir.sellera.devtools.Views.PanelView;
import ir.sellera.devtools.Views.ShimmerEffect;
import ir.sellera.devtools.Views.TextView;
import ir.sellera.devtools.Views.Toolbar;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Clinic;
import ir.sellera.shahrinja.Models.FavoriteHelper;
import ir.sellera.shahrinja.Views.Client.Activities.ClinicDetailsActivity;

import java.util.Objects;

/**
 * The clinic details' request, told apart by type: 0 fills the screen from the reply, 1 handles
 * its failure, 2 sends the request again (the screen's retry).
 */
public final class ClinicCallback implements SuccessCallback, ErrorCallback, Callback {
    public final int type;
    public final ClinicDetailsActivity activity;

    public ClinicCallback(ClinicDetailsActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    /**
     * The shimmer is stopped before the status check, so it ends whether or not the reply is
     * usable.
     */
    @Override
    public final void onResponse(JsonResponse response) {
        ClinicDetailsActivity act = activity;
        ((ShimmerEffect) act.binding.shimmerEffect).stopShimmer();
        // A reply whose status check fails shows the server's message and returns, so the content
        // layout stays hidden and no clinic is stored.
        if (!PriceFormatter.checkStatus((Loading) act.binding.loadingView, response, "status")) {
            MyApp.getMessageHelper().showMessage(act, response.get("message").asString());
            return;
        }
        // Parsed from the reply's data object; a missing user, location, city or sub-category
        // would fail on the reads below.
        Clinic clinic = (Clinic) MyApp.getMessageHelper().fromJson(response.get("data"), Clinic.class);
        // Stored before any view is bound; the click listener ignores every button while this is
        // null.
        act.cachedClinic = clinic;
        act.binding.contentLayout.setVisibility(View.VISIBLE);
        // Passes the avatar's last-modified value with its address, to the avatar loader.
        MyApp.getMessageHelper().loadAvatar(act, clinic.getUser().getAvatar(), clinic.getUser().getAvatarLastModified(), (ShapeableImageView) act.binding.photoView);
        ((ShapeableImageView) act.binding.specialBadge).setVisibility(clinic.isSpecial() ? View.VISIBLE : View.GONE);
        ((TextView) act.binding.titleText).setValue(clinic.getTitle());
        // The subtitle is the doctor's name, shown only when there is one.
        boolean hasName = !MyApp.getMessageHelper().isEmpty(clinic.getUser().getName());
        // Hides the subtitle row when the name is empty; the value is still set on the next line
        // either way.
        act.binding.subtitleText.setVisibility(hasName ? View.VISIBLE : View.GONE);
        ((TextView) act.binding.subtitleText).setValue(clinic.getUser().getName());
        ((TextView) act.binding.specialtyText).setValue(clinic.getGeneralSubCategory().getTitle());
        ((TextView) act.binding.experienceText).setValue(clinic.getExperience() + " سال");
        ((TextView) act.binding.phoneText).setValue(clinic.getCallNumber());
        ((TextView) act.binding.chatText).setVisibility(clinic.isActiveChat() ? View.VISIBLE : View.GONE);
        ((TextView) act.binding.locationText).setVisibility(clinic.getLocation().isSetLatLong() ? View.VISIBLE : View.GONE);
        ((TextView) act.binding.addressText).setValue(clinic.getAddress());
        ((TextView) act.binding.cityText).setValue(clinic.getCity().getCity());
        ((TextView) act.binding.workTimeText).setValue(clinic.getActivityTime());
        ((TextView) act.binding.descriptionText).setValue(clinic.getDescription());
        ((TextView) act.binding.tariffText).setValue(clinic.getClinicTariffItems());
        // The reservation panel opens the appointment times; it is shown for online reservation.
        ((PanelView) act.binding.firstPanel).setVisibility(clinic.isOnlineReservation() ? View.VISIBLE : View.GONE);
        ((PanelView) act.binding.firstPanel).setOnClickListener(new ClinicClickListener(act, 7));
        ((PanelView) act.binding.secondPanel).setVisibility(clinic.getClinicTariff().isEmpty() ? View.GONE : View.VISIBLE);
        // Sets the toolbar's favorite icon from the server's flag, so it matches before any
        // favorite click.
        FavoriteHelper.setFavoriteIcon(act, ((Toolbar) act.binding.toolbar).getActionIcon2(), clinic.isFavorite());
    }

    /**
     * Stops the shimmer and hides the loading view, leaving only the empty-result view shown.
     */
    @Override
    public final void onError(String message) {
        ClinicDetailsActivity act = activity;
        ((ShimmerEffect) act.binding.shimmerEffect).stopShimmer();
        ((Loading) act.binding.loadingView).hide();
        ((EmptyResult) act.binding.emptyResult).setContainerVisible(true);
    }

    /**
     * Sends the details request again with the screen's filter.
     */
    @Override
    public final void invoke() {
        // Undoes the error state in reverse order: the empty view hides, and shimmer and loading
        // start again.
        ClinicDetailsActivity act = activity;
        ((EmptyResult) act.binding.emptyResult).setContainerVisible(false);
        ((ShimmerEffect) act.binding.shimmerEffect).startShimmer();
        ((Loading) act.binding.loadingView).show();
        // The requester comes from the app component; if it was never set, requireNonNull throws
        // before any request goes out.
        ApiRequester requester = ((AppComponent) MyApp.getApiClient().component).clinicRequester;
        Objects.requireNonNull(requester);
        // Each retry builds a new pair of callbacks, so a reply always lands on onResponse and a
        // failure on onError.
        requester.sendJsonWithFiles(act, "https://cityguide.example/api/client/v1/clinic/show",
                act.clinicFilter.toJSONObject(), new ClinicCallback(act, 0), new ClinicCallback(act, 1));
    }
}
