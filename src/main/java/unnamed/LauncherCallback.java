package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;

import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.City;
import ir.sellera.shahrinja.Views.Client.Activities.ClinicsActivity;

/**
 * The city picker's result on the clinics list: the picked city becomes the selected city, the
 * search box shows it and the list reloads from its first page for that city.
 */
public final class LauncherCallback implements ActivityResultListener<Object> {
    public final int type;
    public final ClinicsActivity activity;

    public LauncherCallback(ClinicsActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onActivityResult(Object result) {
        ActivityResult activityResult = (ActivityResult) result;
        // A cancelled picker or one without data keeps the current city.
        if (activityResult == null || activityResult.getResultCode() != Activity.RESULT_OK) {
            return;
        }
        Intent data = activityResult.getData();
        if (data == null || !data.hasExtra("city")) {
            return;
        }
        City city = (City) data.getSerializableExtra("city");
        ClinicsActivity act = activity;
        MyApp.getMessageHelper().saveCity(act, city);
        act.binding.searchBox.setLocationText(city.getCity());
        act.clinicFilter.setCityId(city.getId());
        act.clinicFilter.setFirstPage();
        act.adapter.clearItems();
        act.loadClinics();
    }
}
