/*
 * Runs the confirmed choice of a dialog about one work of MyWorksActivity: type 0 posts the work
 * to the disable endpoint, and any other type posts it to the destroy endpoint. Both start the
 * screen's refresh spinner and hand the outcome to WorksCallbacks built on the same activity, with
 * a different pair of codes for each request.
 */
package unnamed;

import android.content.DialogInterface;

import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Work;
import ir.sellera.shahrinja.Views.Panel.Activities.MyWorksActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.WorksCallbacks;

import java.util.Objects;

public final class MyWorksConfirmClickListener implements DialogInterface.OnClickListener {
    public final MyWorksActivity activity;
    public final Work work;
    public final int type;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.type) {
            case 0: {
                MyWorksActivity myWorksActivity = this.activity;
                Work work = this.work;
                // The spinner starts before the request, so the screen shows that a request is
                // pending.
                myWorksActivity.binding.refreshLayout.setRefreshing(true);
                ApiService apiService = ((AppComponent) MyApp.getApiClient().component).apiService;
                WorksCallbacks onSuccess = new WorksCallbacks(myWorksActivity, 7);
                WorksCallbacks onError = new WorksCallbacks(myWorksActivity, 8);
                // Throws NullPointerException before any request is sent when the component has no
                // ApiService.
                Objects.requireNonNull(apiService);
                // The work is sent as the JSON object that its toJSONObject builds.
                apiService.post(myWorksActivity, "https://api.example/api/client/v1/myWork/disable", work.toJSONObject(), onSuccess, onError);
                return;
            }
            default: {
                MyWorksActivity myWorksActivity2 = this.activity;
                Work work2 = this.work;
                myWorksActivity2.binding.refreshLayout.setRefreshing(true);
                ApiService apiService = ((AppComponent) MyApp.getApiClient().component).apiService;
                WorksCallbacks onSuccess = new WorksCallbacks(myWorksActivity2, 10);
                WorksCallbacks onError = new WorksCallbacks(myWorksActivity2, 11);
                Objects.requireNonNull(apiService);
                // Same steps as type 0, with callback codes 10 and 11 in place of 7 and 8.
                apiService.post(myWorksActivity2, "https://api.example/api/client/v1/myWork/destroy", work2.toJSONObject(), onSuccess, onError);
                return;
            }
        }
    }

    public MyWorksConfirmClickListener(MyWorksActivity myWorksActivity, Work work, int i) {
        this.type = i;
        this.activity = myWorksActivity;
        this.work = work;
    }
}
