/*
 * Click handling for the buttons of MyAdsActionActivity, the screen that fills in and submits an
 * ad; the kind fixed at construction picks the action. Kinds 0, 2 and 4 open the location,
 * subcategory and city pickers through the activity's result launchers 5, 4 and 3, so their
 * answers arrive in the callbacks those launchers were registered with. Kinds 1 and 3 show an
 * ActionDialog of photo sources or packages, whose choice goes to MyAdsActionListener kinds 12 and
 * 7. Kind 5 copies the form into the activity's ad and sends it as a multipart request, and any
 * other kind reloads the ad.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ir.sellera.devtools.Views.ProgressButton;
import ir.sellera.devtools.Views.SelectDialogBox;
import ir.sellera.devtools.Views.TextInput;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Ads;
import ir.sellera.shahrinja.Models.ListSubCategories;
import ir.sellera.shahrinja.Models.Location;
import ir.sellera.shahrinja.Views.Client.Activities.CitySelectorActivity;
import ir.sellera.shahrinja.Views.Client.Activities.LocationSelectActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.MyAdsActionActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.MyAdsActionListener;
import ir.sellera.shahrinja.Views.Panel.Activities.SubCategorySelectorActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * The kind is stored per instance, so each button gets its own listener, all sharing the same
 * activity.
 */
public final class AdsActionClickListener implements View.OnClickListener {
    public final MyAdsActionActivity activity;

    public AdsActionClickListener(MyAdsActionActivity myAdsActionActivity, int kind) {
        this.kind = kind;
        this.activity = myAdsActionActivity;
    }
    public final int kind;

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                // Each case reads the activity through a local. A listener built with a null
                // activity fails at requireNonNull, or at the first field access, only when the
                // button is clicked.
                MyAdsActionActivity myAdsActionActivity = this.activity;
                int initialIndex = MyAdsActionActivity.initialIndex;
                Objects.requireNonNull(myAdsActionActivity);
                // The picker is seeded with the ad's current coordinates, so it opens on the saved
                // point; the chosen location comes back through resultLauncher5.
                Location location = new Location();
                location.setLatLng(myAdsActionActivity.ad.getLocation());
                myAdsActionActivity.resultLauncher5.launch(MyApp.getMessageHelper().buildIntent(myAdsActionActivity, LocationSelectActivity.class, "location", location));
                return;
            case 1:
                MyAdsActionActivity myAdsActionActivity2 = this.activity;
                int initialIndex1 = MyAdsActionActivity.initialIndex;
                Objects.requireNonNull(myAdsActionActivity2);
                // The two photo-source labels become the dialog's items in this order. The chosen
                // item is handled by MyAdsActionListener kind 12, and the string passed to show()
                // is the fragment tag.
                List<ItemModel> listItems = ListUtils.toItems(new ArrayList<>(Arrays.asList("از دوربین", "از گالری")));
                MyAdsActionListener myAdsActionListener = new MyAdsActionListener(myAdsActionActivity2, 12);
                new ActionDialog(listItems, myAdsActionListener).show(myAdsActionActivity2.getSupportFragmentManager(), "انتخاب عکس");
                return;
            case 2:
                MyAdsActionActivity myAdsActionActivity3 = this.activity;
                int initialIndex3 = MyAdsActionActivity.initialIndex;
                Objects.requireNonNull(myAdsActionActivity3);
                Intent subCategorySelector = new Intent(myAdsActionActivity3, SubCategorySelectorActivity.class);
                // The picker receives the categories stored in preferences under argument 0,
                // converted by ListSubCategories and sent as the "ListSubCategories" extra; the
                // selection returns through resultLauncher4.
                subCategorySelector.putExtra("ListSubCategories", ListSubCategories.convertToSubCategories(MyApp.getPreferenceStore(myAdsActionActivity3).getCategories(0)));
                myAdsActionActivity3.resultLauncher4.launch(subCategorySelector);
                return;
            case 3:
                MyAdsActionActivity myAdsActionActivity4 = this.activity;
                // The activity's packages become dialog items, with typeKey(7) and -1L passed to
                // Package.toItemList as they stand; the pick goes to MyAdsActionListener kind 7
                // under the tag given to show().
                List<ItemModel> modelList = ir.sellera.shahrinja.Models.Package.toItemList(myAdsActionActivity4.packages, ListUtils.typeKey(7), -1L);
                MyAdsActionListener myAdsActionListener2 = new MyAdsActionListener(myAdsActionActivity4, 7);
                new ActionDialog(modelList, myAdsActionListener2).show(myAdsActionActivity4.getSupportFragmentManager(), "انتخاب پلن");
                return;
            case 4:
                MyAdsActionActivity myAdsActionActivity5 = this.activity;
                // The city picker is opened with displayDefaultItem set to false and reports
                // through resultLauncher3.
                myAdsActionActivity5.resultLauncher3.launch(MyApp.getMessageHelper().buildIntent(myAdsActionActivity5, CitySelectorActivity.class, "displayDefaultItem", Boolean.FALSE));
                return;
            case 5:
                MyAdsActionActivity myAdsActionActivity6 = this.activity;
                // Every form field is written into the ad before any request is built, so the
                // request carries the current inputs. Subcategory, package and city take the ids
                // held as each select box's temp value, not the displayed text.
                myAdsActionActivity6.ad.setTitle(((TextInput) myAdsActionActivity6.binding.titleInput).getString());
                myAdsActionActivity6.ad.getGeneralSubCategory().setId(((SelectDialogBox) myAdsActionActivity6.binding.subCategoryBox).getTempValue());
                myAdsActionActivity6.ad.getPackageModel().setId(((SelectDialogBox) myAdsActionActivity6.binding.packageBox).getTempValue());
                myAdsActionActivity6.ad.getCity().setId(((SelectDialogBox) myAdsActionActivity6.binding.cityBox).getTempValue());
                myAdsActionActivity6.ad.setPrice(((TextInput) myAdsActionActivity6.binding.priceInput).getNumber());
                myAdsActionActivity6.ad.setDescription(((TextInput) myAdsActionActivity6.binding.descriptionInput).getString());
                // The location box holds text, which parseLocation turns back into the ad's
                // location value.
                myAdsActionActivity6.ad.setLocation(MyApp.getMessageHelper().parseLocation(((SelectDialogBox) myAdsActionActivity6.binding.locationBox).getString()));
                int ordinal = myAdsActionActivity6.actionType.ordinal();
                // ordinal 0 stores a new ad, ordinal 1 updates an existing one
                if (ordinal != 0) {
                    // An ordinal other than 0 or 1 leaves the ad filled in but sends nothing and
                    // shows no loading state.
                    if (ordinal == 1) {
                        ((ProgressButton) myAdsActionActivity6.binding.submitButton).showLoading();
                        // Images are collected from the images list at submit time and attached to
                        // the ad, so they go out through toMapDataPart() alongside the text fields
                        // from toMapString().
                        myAdsActionActivity6.ad.setAdsImages(MyApp.getAuthHelper().collectImages((RecyclerView) myAdsActionActivity6.binding.imagesList));
                        ApiRequester requester = ((ApiClientPools) MyApp.getApiClient().pools).pool10;
                        Ads ads = myAdsActionActivity6.ad;
                        MyAdsActionListener myAdsActionListener3 = new MyAdsActionListener(myAdsActionActivity6, 10);
                        MyAdsActionListener myAdsActionListener4 = new MyAdsActionListener(myAdsActionActivity6, 11);
                        Objects.requireNonNull(requester);
                        // Both MyAdsActionListener instances, kinds 10 and 11, are handed to
                        // sendMultipart as the callbacks for this update request on pool10.
                        requester.sendMultipart(myAdsActionActivity6, "https://service.example/api/client/v1/myAds/update", ads.toMapString(), ads.toMapDataPart(), myAdsActionListener3, myAdsActionListener4);
                    }
                    return;
                }
                ((ProgressButton) myAdsActionActivity6.binding.submitButton).showLoading();
                // The store path repeats the update path step for step; only the endpoint and the
                // listener kinds (8 and 9) differ.
                myAdsActionActivity6.ad.setAdsImages(MyApp.getAuthHelper().collectImages((RecyclerView) myAdsActionActivity6.binding.imagesList));
                ApiRequester requester = ((ApiClientPools) MyApp.getApiClient().pools).pool10;
                Ads ads = myAdsActionActivity6.ad;
                MyAdsActionListener myAdsActionListener3 = new MyAdsActionListener(myAdsActionActivity6, 8);
                MyAdsActionListener myAdsActionListener4 = new MyAdsActionListener(myAdsActionActivity6, 9);
                Objects.requireNonNull(requester);
                requester.sendMultipart(myAdsActionActivity6, "https://service.example/api/client/v1/myAds/store", ads.toMapString(), ads.toMapDataPart(), myAdsActionListener3, myAdsActionListener4);
                return;
            default:
                MyAdsActionActivity myAdsActionActivity7 = this.activity;
                int initialIndex2 = MyAdsActionActivity.initialIndex;
                // Any kind above 5 reloads the ad through the activity's loadAd.
                myAdsActionActivity7.loadAd();
                return;
        }
    }

}
