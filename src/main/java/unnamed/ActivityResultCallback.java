package unnamed;

import androidx.activity.result.ActivityResult;

import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.City;
import ir.sellera.shahrinja.Views.Client.Activities.WorksActivity;

/**
 * The works list's city picker result: a picked city becomes the search box's location and the
 * filter's city, and the list loads again from its first page. A result without a city changes
 * nothing.
 */
public final class ActivityResultCallback implements OptionsListener<Object> {
    public final WorksActivity activity;
    public final int kind;

    public ActivityResultCallback(WorksActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
        ActivityResult activityResult = (ActivityResult) result;
        if (MyApp.getMessageHelper().hasResultExtra(activityResult, "city")) {
            City city = (City) activityResult.getData().getSerializableExtra("city");
            activity.binding.searchBox.setLocationText(city.getCity());
            activity.filter.setCityId(city.getId());
            activity.filter.setFirstPage();
            activity.loadWorks();
        }
    }
}
