/*
 * Serves a booth details screen as several callbacks at once. A request reply or failure stops the
 * submit button's loading state, and an option choice fills the type selector. An activity result,
 * routed by kind, fills the city selector or applies a picked header or logo image to the booth:
 * kind 0 handles the city, 1 the header image and any other value the logo.
 */
package unnamed;

import androidx.activity.result.ActivityResult;

import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.City;

public final class ImagePickResultListener implements ActionListener<ActionResult>, SuccessCallback, ErrorCallback, OptionsListener<Object> {

    public final BoothDetailsFragment host;
    public final int kind ;

    public ImagePickResultListener(BoothDetailsFragment host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onError(String message) {

        this.host.binding.submitButton.hideLoading();

    }

    @Override
    public final void onResponse(JsonResponse response) {
        this.host.binding.submitButton.hideLoading();
        // Shows the reply's message field without checking any status.
        MyApp.getUtils().showMessage(this.host.getContext(),response.get("message").asString());
    }

    @Override
    public final void onItemSelected(ActionResult option) {

        this.host.binding.typeSelector.setTempValue(option.id);
        this.host.binding.typeSelector.setDisplayText(option.title);

    }

    @Override
    public final void onActivityResult(Object activityResult) {
        ActivityResult result = (ActivityResult) activityResult;

        switch (kind){
            case 0 :

            // Reads the city only when the result's intent carries a city extra.
            if(MyApp.getUtils().hasExtra(result,"city")){
                City city = (City)result.getData().getSerializableExtra("city");

                // The selector gets the id narrowed to int, while the booth keeps the whole City
                // model.
                this.host.binding.citySelector.setTempValue((int)city.getId());
                this.host.binding.citySelector.setDisplayText(city.getName());
                this.host.booth.setCityModel(city);
            }
            break;

            case 1 :
                if(MyApp.getUtils().isResultOk(result)){

                    AppUtils.applyPickedImage(this.host.getContext(),this.host.booth,result, this.host.binding.headerImage,2);

                    this.host.booth.setHeaderLastModified(MyApp.getUtils().currentTime());

                    // imagesLoaded is set only after a successful pick, once the image is applied
                    // and its modified time recorded.
                    this.host.imagesLoaded = true;

                }

            break;

            default:
                if(MyApp.getUtils().isResultOk(result)){

                    AppUtils.applyPickedImage(this.host.getContext(),this.host.booth,result, this.host.binding.logoImage,1);
                    this.host.booth.setLogoLastModified(MyApp.getUtils().currentTime());

                    this.host.imagesLoaded = true;

                }
        }

    }

}
