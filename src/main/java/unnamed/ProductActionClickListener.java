/*
 * One click listener serves several controls of the real estate product editor and picks its work
 * from the action code it was built with. It can open the location or sub category picker through
 * the activity's result launchers, or show a SelectDialog whose choice returns through a numbered
 * MyRealEstateProductActionCallbacks. It can also close the screen, or copy every form field into
 * activity.product and post it as a multipart request, storing or updating according to
 * activity.actionType.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Booth;
import ir.sellera.shahrinja.Models.ListSubCategories;
import ir.sellera.shahrinja.Models.Location;
import ir.sellera.shahrinja.Models.RealEstateProduct;
import ir.sellera.shahrinja.Views.Client.Activities.LocationSelectActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.MyRealEstateProductActionActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.MyRealEstateProductActionCallbacks;
import ir.sellera.shahrinja.Views.Panel.Activities.SubCategorySelectorActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ProductActionClickListener
        implements View.OnClickListener {

    public final MyRealEstateProductActionActivity activity;
    /**
     * 0 picks the location, 1 the image source, 2 the deal type, 3 saves, 4 goes back and 5 picks
     * the consultant; every other value opens the sub category picker.
     */
    public final int action;

    public ProductActionClickListener(MyRealEstateProductActionActivity activity,
                                      int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: {
                // Pick the product location on the map
                Location location = new Location();
                // The picker starts from the product's current location, sent under the "location"
                // extra.
                location.setLatLng(activity.product.getLocation());
                activity.locationLauncher.launch(MyApp.getMessageHelper()
                        .createIntent(activity, LocationSelectActivity.class, "location", location));
                break;
            }
            case 1: {
                // Choose the image source
                List list = SelectOptions.fromStrings(new ArrayList<>(Arrays.asList(new String[]{"از دوربین",
                        "از گالری"})));
                // Each dialog and request here passes its own number to the callback: 10 for the
                // image source, 9 for the deal type, 15 for the consultant, 5 and 6 for store, and
                // 7 and 8 for update.
                MyRealEstateProductActionCallbacks callback = new MyRealEstateProductActionCallbacks(activity, 10);
                new SelectDialog(list, callback).show(activity.getSupportFragmentManager(), "انتخاب عکس");
                break;
            }
            case 2: {
                // Choose the deal type (sale, full mortgage, mortgage and rent), read back as the
                // product's type
                List list = KeyValueLists.fromMap(ListUtils.realEstateTypes());
                MyRealEstateProductActionCallbacks callback = new MyRealEstateProductActionCallbacks(activity, 9);
                new SelectDialog(list, callback)
                        .show(activity.getSupportFragmentManager(), "انتخاب نوع معامله");
                break;
            }
            case 3: {
                // Save the form: store a new product or update the edited one
                activity.product.setBooth(activity.booth);
                activity.product.setTitle(activity.binding.titleInput.getString());
                // Only the id of the existing sub category object is changed, so getSubCategory
                // must not return null here; getTempValue supplies that id.
                activity.product.getSubCategory().setId(activity.binding.subCategoryInput.getTempValue());
                activity.product.setPrice(activity.binding.priceInput.getNumber());
                activity.product.setSizeLand(activity.binding.sizeLandInput.getNumber());
                activity.product.setSizeBuilding(activity.binding.sizeBuildingInput.getNumber());
                activity.product.setSleep(activity.binding.sleepInput.getNumber());
                activity.product.setAge(activity.binding.ageInput.getNumber());
                // The location field's text is parsed back into coordinates by toLatLng.
                activity.product.setLocation(MyApp.getMessageHelper().toLatLng(activity.binding.locationInput.getString()));
                activity.product.setDescription(activity.binding.descriptionInput.getString());
                activity.product.setPostalCode(activity.binding.postalCodeInput.getString());
                activity.product.setNationalCode(activity.binding.nationalCodeInput.getString());
                activity.product.setType(activity.binding.typeInput.getTempValue());
                // Only the id of the product's booth, set at the start of this branch, is
                // replaced, with the value chosen in boothInput.
                activity.product.getBooth().setId(activity.binding.boothInput.getTempValue());
                activity.product.setMortgagePrice(activity.binding.mortgagePriceInput.getNumber());
                activity.product.setRentPrice(activity.binding.rentPriceInput.getNumber());
                activity.product.setRegion(activity.binding.regionInput.getString());
                activity.product.setAddress(activity.binding.addressInput.getString());
                // Ordinal 0 stores a new product and 1 updates the edited one; for any other
                // action type the fields are copied but no request is sent.
                int ordinal = activity.actionType.ordinal();
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        activity.binding.submitButton.startLoading();
                        activity.product.setImages(MyApp.getImageHelper().collectImages(activity.binding.imagesView));
                        RequestClient client = ((AppServices) MyApp.getInstance().container).requests;
                        RealEstateProduct product = activity.product;
                        // Same steps as the store path, but with 7 for success, 8 for failure and
                        // the update endpoint.
                        MyRealEstateProductActionCallbacks onSuccess = new MyRealEstateProductActionCallbacks(activity, 7);
                        MyRealEstateProductActionCallbacks onError = new MyRealEstateProductActionCallbacks(activity, 8);
                        client.postMultipart(activity, "https://app.example/api/client/v1/myProduct/update",
                                product.toMapString(), product.toMapDataPart(), onSuccess, onError);
                    }
                } else {
                    // The button enters its loading state before the request, and the images are
                    // gathered from imagesView only now, at save time.
                    activity.binding.submitButton.startLoading();
                    activity.product.setImages(MyApp.getImageHelper().collectImages(activity.binding.imagesView));
                    RequestClient client = ((AppServices) MyApp.getInstance().container).requests;
                    RealEstateProduct product = activity.product;
                    // The callback numbered 5 is passed for success and 6 for failure of the store
                    // request.
                    MyRealEstateProductActionCallbacks onSuccess = new MyRealEstateProductActionCallbacks(activity, 5);
                    MyRealEstateProductActionCallbacks onError = new MyRealEstateProductActionCallbacks(activity, 6);
                    client.postMultipart(activity, "https://app.example/api/client/v1/myProduct/store",
                            product.toMapString(), product.toMapDataPart(), onSuccess, onError);
                }
                break;
            }
            case 4:
                // The toolbar's icon closes the form, as in the other editors.
                MyApp.getMessageHelper().goBack(activity);
                break;
            case 5: {
                // Choose the real estate consultant
                List list = KeyValueLists.fromMap(Booth.toMapKeyValue(activity.booths));
                MyRealEstateProductActionCallbacks callback = new MyRealEstateProductActionCallbacks(activity, 15);
                new SelectDialog(list, callback)
                        .show(activity.getSupportFragmentManager(), "انتخاب مشاور املاک");
                break;
            }
            // Reached for every action code outside 0 to 5, negative ones included.
            default: {
                // Pick a sub category of the booth's categories
                Intent intent = new Intent(activity, SubCategorySelectorActivity.class);
                // The picker receives the sub categories of the booth's categories under
                // "ListSubCategories", and the choice comes back through subCategoryLauncher.
                intent.putExtra("ListSubCategories", ListSubCategories.getSubCategories(activity.booth.getCategories()));
                activity.subCategoryLauncher.launch(intent);
                break;
            }
        }
    }

}
