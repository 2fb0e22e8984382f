package unnamed;

import androidx.activity.result.ActivityResult;

import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.City;

/**
 * Picks, choices and replies of the shop booth info tab (BoothDetailsFragment2). As a result
 * callback, kind 0 is the city pick, 1 the logo and 2 the header image; a picked image is shown
 * and kept on the booth for the next save, and the next resume keeps it. As the chat status
 * dialog's listener the chosen state goes into the chat box, and as the save's reply the server's
 * message is shown.
 */
public final class BoothImageCallback implements OptionsListener<Object>, ActionListener<ItemModel>, SuccessCallback, ErrorCallback {
    public final BoothDetailsFragment2 fragment;
    public final int kind;

    public BoothImageCallback(BoothDetailsFragment2 fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object activityResult) {
        ActivityResult result = (ActivityResult) activityResult;
        switch (kind) {
            case 0:
                if (MyApp.getMessageHelper().hasResultExtra(result, "city")) {
                    City city = (City) result.getData().getSerializableExtra("city");
                    fragment.binding.citySelect.setTempValue((int) city.getId());
                    fragment.binding.citySelect.setValueAndNotify(city.getStateAndCity());
                    fragment.booth.setCityModel(city);
                }
                return;
            case 1:
                if (MyApp.getMessageHelper().isResultOk(result)) {
                    AppUtils.applyPickedImage(fragment.getContext(), fragment.booth, result, fragment.binding.logoImage, 1);
                    fragment.booth.setLogoLastModified(MyApp.getMessageHelper().now());
                    fragment.skipNextLoad = true;
                }
                return;
            default:
                if (MyApp.getMessageHelper().isResultOk(result)) {
                    AppUtils.applyPickedImage(fragment.getContext(), fragment.booth, result, fragment.binding.headerImage, 2);
                    fragment.booth.setHeaderLastModified(MyApp.getMessageHelper().now());
                    fragment.skipNextLoad = true;
                }
        }
    }

    @Override
    public void onItemSelected(ItemModel item) {
        fragment.binding.chatSelect.setTempValue(item.id);
        fragment.binding.chatSelect.setValueAndNotify(item.title);
    }

    @Override
    public void onResponse(JsonResponse response) {
        fragment.binding.saveButton.hideLoading();
        MyApp.getMessageHelper().showToast(fragment.getContext(), response.get("message").asString());
    }

    @Override
    public void onError(String message) {
        fragment.binding.saveButton.hideLoading();
    }
}
