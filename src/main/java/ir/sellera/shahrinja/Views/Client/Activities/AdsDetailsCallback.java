/*
 * Handles the ad details screen's server replies, errors, image-slider taps and report picks. One
 * class stands for several callbacks, told apart by the mode number given at construction. In
 * onResponse, mode 0 is a page of ads for the adapter, mode 2 is the single ad to show, and any
 * other mode is a reply whose message is shown. In onError, mode 3 stops the shimmer and loader
 * and shows the empty view, and any other mode only ends the toolbar loading. A report pick sends
 * a request whose reply and error go to new instances in modes 6 and 7, which both fall to the
 * default branches.
 */
package ir.sellera.shahrinja.Views.Client.Activities;

import android.view.View;

import com.github.florent37.expansionpanel.ExpansionHeader;
import com.github.florent37.expansionpanel.ExpansionLayout;

import ir.sellera.devtools.Views.EmptyResult;
import ir.sellera.devtools.Views.Loading;
import ir.sellera.devtools.Views.ShimmerEffect;
import ir.sellera.devtools.Views.TextView;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Ads;
import ir.sellera.shahrinja.Models.FavoriteHelper;
import ir.sellera.shahrinja.Models.ImageSliderList;
import ir.sellera.shahrinja.Models.ReportFilter;

import java.util.List;
import java.util.Objects;

import unnamed.ActionListener;
import unnamed.ApiClientPools;
import unnamed.ContainerBinding;
import unnamed.ErrorCallback;
import unnamed.IndexListener;
import unnamed.ItemModel;
import unnamed.JsonResponse;
import unnamed.PriceFormatter;
import unnamed.SuccessCallback;

public final class AdsDetailsCallback implements SuccessCallback, ErrorCallback, IndexListener, ActionListener {
    public final AdsDetailsActivity activity;
    /**
     * Selects the branch taken in onResponse and onError; onIndexChanged and onItemSelected do not
     * read it.
     */
    public final int mode;

    public AdsDetailsCallback(AdsDetailsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onResponse(JsonResponse response) {
        switch (mode){
            case 0:
                AdsDetailsActivity act0 = activity;
                int i0 = AdsDetailsActivity.initialValue;
                Objects.requireNonNull(act0);
                // A false status leaves the adapter untouched.
                if (response.get("status").asBoolean()) {
                    List<Ads> list = (List)MyApp.getMessageHelper().fromJsonList(response.get("data").asArray(), new AdsDetailsListToken(act0).getType());
                    act0.binding.toolbar.setLoading(false);
                    // On the first page the old items are cleared before the new ones are added,
                    // so a reload replaces the list; later pages are appended.
                    if (act0.filter.isFirstPage()) {
                        act0.adapter.clearItems();
                    }
                    act0.adapter.addItems(list);
                }
                break;
            case 2:
                AdsDetailsActivity act2 = activity;
                ((ShimmerEffect)act2.binding.shimmer).stopShimmer();
                if (PriceFormatter.checkStatus((Loading)act2.binding.loading, response, "status")) {
                    // currentAd and selectedAd (which the slider and onResume read) are assigned
                    // before the slider is bound and the fields are filled, since both read them.
                    act2.selectedAd = act2.currentAd = (Ads) MyApp.getMessageHelper().fromJson(response.get("data"), Ads.class);
                    act2.binding.content.setVisibility(View.VISIBLE);
                    act2.bindSlider();
                    ((TextView)((ContainerBinding) act2.binding.basicInfo).titleText).setValue(act2.currentAd.getTitle());
                    ((TextView) act2.binding.description).setValue(act2.currentAd.getDescription());
                    // Without an available price the field shows a fixed text instead of a
                    // formatted number.
                    if (act2.currentAd.isPriceAvailable()) {
                        MyApp.getMessageHelper().setPrice((TextView)((ContainerBinding) act2.binding.basicInfo).priceText, act2.currentAd.getPrice());
                    } else {
                        ((TextView)((ContainerBinding) act2.binding.basicInfo).priceText).setValue("توافقی");
                    }
                    ((TextView)((ContainerBinding) act2.binding.basicInfo).dateText).setValue(act2.currentAd.getRegisterDate());
                    ((TextView)((ContainerBinding) act2.binding.basicInfo).cityText).setValue(act2.currentAd.getCity().getCity());
                    View view = (ExpansionHeader) act2.binding.mapHeader;
                    // The map header and the map layout share one visibility: both VISIBLE when
                    // the ad's location has latitude and longitude set, both GONE otherwise.
                    int cond = act2.currentAd.getLocation().isSetLatLong() ? View.VISIBLE : View.GONE;
                    view.setVisibility(cond);
                    ((ExpansionLayout) act2.binding.mapLayout).setVisibility(cond);
                    // The second toolbar action icon shows whether the loaded ad is marked
                    // favorite.
                    FavoriteHelper.setFavoriteIcon(act2, act2.binding.toolbar.getActionIcon2(), act2.currentAd.isFavorite());
                }
                break;
            // Mode 6, the success callback built in onItemSelected, lands here: it ends the
            // toolbar loading that onItemSelected turned on and shows the server's message.
            default:
                AdsDetailsActivity act3 = activity;
                act3.binding.toolbar.setLoading(false);
                MyApp.getMessageHelper().showMessage(act3, response.get("message").asString());
                response.get("status").asBoolean();
        }
    }

    @Override
    public final void onError(String error) {
        switch (mode){
            case 1:
                activity.binding.toolbar.setLoading(false);
                break;
            // For mode 3 no content is filled, so the shimmer and loader stop and the empty-result
            // container is made visible.
            case 3:
                AdsDetailsActivity act = activity;
                ((ShimmerEffect)act.binding.shimmer).stopShimmer();
                ((Loading)act.binding.loading).hide();
                ((EmptyResult)act.binding.emptyResult).setContainerVisible(true);
                break;
            // Mode 7, the error callback built in onItemSelected, lands here and only ends the
            // toolbar loading.
            default:
                activity.binding.toolbar.setLoading(false);
        }
    }

    @Override
    public final void onIndexChanged(int position) {
        AdsDetailsActivity act = activity;
        int i = AdsDetailsActivity.initialValue;
        Objects.requireNonNull(act);
        // The tapped position is not passed on; the viewer gets every image of currentAd, which
        // only a mode-2 response sets in this class.
        MyApp.getMessageHelper().openActivity(act, ImageViewerActivity.class, "imageList", new ImageSliderList(act.currentAd.getImages(true)), false);
    }

    @Override
    public final void onItemSelected(ItemModel report) {
        AdsDetailsActivity act = activity;
        // Loading is turned on here and turned off again by the mode-6 reply or the mode-7 error.
        // The report carries the current ad's id, 0 and the title of the picked item.
        act.binding.toolbar.setLoading(true);
        ((ApiClientPools) MyApp.getApiClient().pools).adsService.misbehaveReport(act, new ReportFilter(act.currentAd.getId(), 0, report.title), new AdsDetailsCallback(act, 6), new AdsDetailsCallback(act, 7));
    }
}
