/*
 * Click listener for the real-estate product form, dispatching on an action code fixed at
 * construction. Codes 0 and 3 launch a location picker and a subcategory picker through the
 * activity's result launchers. Codes 1, 2 and 4 open an options bottom sheet whose selection goes
 * to a product callback carrying its own code. Code 5 copies the form fields into the activity's
 * product and then creates or updates it through the API client, depending on the action type's
 * ordinal. Any other code returns to the previous screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.ListSubCategories;
import ir.sellera.shahrinja.Models.Location;
import ir.sellera.shahrinja.Views.Client.Activities.LocationSelectActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.RealEstateProductActionActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.SubCategorySelectorActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public final class RealEstateClickHandler implements View.OnClickListener {
  public final int action;
  public final RealEstateProductActionActivity activity;

  @Override
  public final void onClick(View view) {
    switch (this.action) {
      case 0: {
        RealEstateProductActionActivity activity = this.activity;
        // Reading the static field forces the activity class to be initialized; cases 1 to 4
        // repeat the same read and the null check.
        int marker = RealEstateProductActionActivity.DEFAULT_ACTION;
        Objects.requireNonNull(activity);
        // The picker is seeded with the product's current coordinates wrapped in a new location,
        // sent as the "location" extra.
        Location location = new Location();
        location.setLatLng(activity.product.getLocation());
        activity.locationLauncher.launch(MyApp.getMessageHelper()
            .createIntent(activity, LocationSelectActivity.class, "location", location));
        return;
      }
      case 1: {
        RealEstateProductActionActivity activity = this.activity;
        int marker = RealEstateProductActionActivity.DEFAULT_ACTION;
        Objects.requireNonNull(activity);
        // Real-estate type options fill the sheet, and callback code 7 receives the choice; the
        // sheet tag is the same text as in case 4.
        List list = OptionMapper.toOptionList(OptionLists.realEstateTypes());
        RealEstateProductCallback callback = new RealEstateProductCallback(activity, 7);
        new OptionsBottomSheet(list, callback)
            .show(activity.getSupportFragmentManager(),
                "\u0627\u0646\u062a\u062e\u0627\u0628 \u0648\u0636\u0639\u06cc\u062a \u0645\u062d\u0635\u0648\u0644");
        return;
      }
      case 2: {
        RealEstateProductActionActivity activity = this.activity;
        int marker = RealEstateProductActionActivity.DEFAULT_ACTION;
        Objects.requireNonNull(activity);
        // The two fixed option labels are put in a mutable list before conversion, and callback
        // code 6 receives the chosen one.
        List list = OptionLists.toOptions(new ArrayList<>(Arrays.asList(new String[]{
            "\u0627\u0632 \u062f\u0648\u0631\u0628\u06cc\u0646",
            "\u0627\u0632 \u06af\u0627\u0644\u0631\u06cc"})));
        RealEstateProductCallback callback = new RealEstateProductCallback(activity, 6);
        new OptionsBottomSheet(list, callback)
            .show(activity.getSupportFragmentManager(), "\u0627\u0646\u062a\u062e\u0627\u0628 \u0639\u06a9\u0633");
        return;
      }
      case 3: {
        RealEstateProductActionActivity activity = this.activity;
        int marker = RealEstateProductActionActivity.DEFAULT_ACTION;
        Objects.requireNonNull(activity);
        Intent intent = new Intent(activity, SubCategorySelectorActivity.class);
        // The booth's categories are converted to a subcategory list sent under the
        // "ListSubCategories" extra, and the result comes back through the subcategory launcher.
        intent.putExtra("ListSubCategories",
            ListSubCategories.getSubCategories(activity.booth.getCategories()));
        activity.subCategoryLauncher.launch(intent);
        return;
      }
      case 4: {
        RealEstateProductActionActivity activity = this.activity;
        int marker = RealEstateProductActionActivity.DEFAULT_ACTION;
        Objects.requireNonNull(activity);
        // Product status options fill the sheet, and callback code 5 receives the choice.
        List list = OptionMapper.toOptionList(OptionLists.productStatuses());
        RealEstateProductCallback callback = new RealEstateProductCallback(activity, 5);
        new OptionsBottomSheet(list, callback)
            .show(activity.getSupportFragmentManager(),
                "\u0627\u0646\u062a\u062e\u0627\u0628 \u0648\u0636\u0639\u06cc\u062a \u0645\u062d\u0635\u0648\u0644");
        return;
      }
      case 5: {
        RealEstateProductActionActivity activity = this.activity;
        // The booth id and every form field are copied into the product before saving: numeric
        // fields come from getNumber, coded choices from each field's temp value, and the location
        // text is parsed into coordinates.
        activity.product.getBooth().setId(activity.booth.getId());
        activity.product.setTitle(activity.binding.title.getString());
        activity.product.getSubCategory().setId(activity.binding.subCategory.getTempValue());
        activity.product.setStatus(activity.binding.status.getTempValue());
        activity.product.setPrice(activity.binding.price.getNumber());
        activity.product.setSizeLand(activity.binding.sizeLand.getNumber());
        activity.product.setSizeBuilding(activity.binding.sizeBuilding.getNumber());
        activity.product.setSleep(activity.binding.sleep.getNumber());
        activity.product.setAge(activity.binding.age.getNumber());
        activity.product.setLocation(
            MyApp.getMessageHelper().parseLatLng(activity.binding.location.getString()));
        activity.product.setDescription(activity.binding.description.getString());
        activity.product.setPostalCode(activity.binding.postalCode.getString());
        activity.product.setNationalCode(activity.binding.nationalCode.getString());
        activity.product.setType(activity.binding.type.getTempValue());
        activity.product.setMortgagePrice(activity.binding.mortgagePrice.getNumber());
        activity.product.setRentPrice(activity.binding.rentPrice.getNumber());
        activity.product.setRegion(activity.binding.region.getString());
        activity.product.setAddress(activity.binding.address.getString());
        // Ordinal 0 creates the product and ordinal 1 updates it; any other ordinal sends no
        // request and does not start the button's loading state.
        int ordinal = activity.actionType.ordinal();
        if (ordinal != 0) {
          if (ordinal == 1) {
            // Loading starts before the request, and images are collected from the grid so the
            // product carries the current picture list. Update uses callbacks 12 and 13, while
            // create uses 10 and 11.
            activity.binding.saveButton.startLoading();
            activity.product.setImages(MyApp.getImageHelper().collectImages(activity.binding.gridview));
            ((ApiClient) ((AppComponent) MyApp.getApiClient().component).apiClient)
                .updateProduct(activity, activity.product,
                    new RealEstateProductCallback(activity, 12),
                    new RealEstateProductCallback(activity, 13));
          }
        } else {
          activity.binding.saveButton.startLoading();
          activity.product.setImages(MyApp.getImageHelper().collectImages(activity.binding.gridview));
          ((ApiClient) ((AppComponent) MyApp.getApiClient().component).apiClient)
              .createProduct(activity, activity.product,
                  new RealEstateProductCallback(activity, 10),
                  new RealEstateProductCallback(activity, 11));
        }
        return;
      }
      // Every code other than 0 to 5, negative ones included, returns to the previous screen
      // through the message helper's goBack.
      default: {
        RealEstateProductActionActivity activity = this.activity;
        MyApp.getMessageHelper().goBack(activity);
        return;
      }
    }
  }

  /**
   * The action code selects the branch in onClick, and the activity supplies the product, binding
   * and launchers those branches use.
   */
  public RealEstateClickHandler(
      RealEstateProductActionActivity realEstateProductActionActivity, int action) {
    this.action = action;
    this.activity = realEstateProductActionActivity;
  }
}
