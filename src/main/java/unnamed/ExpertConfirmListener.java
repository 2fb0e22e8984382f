package unnamed;

import android.content.DialogInterface;

import ir.sellera.devtools.Views.Toolbar;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Expert;
import ir.sellera.shahrinja.Views.Panel.Activities.MyExpertsActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.MyExpertsCallbacks;

/**
 * The "بله" button of the user's experts' confirmations: type 0 deletes the expert, type 1
 * disables it. The toolbar shows the request; the reply goes to MyExpertsCallbacks 7 (message,
 * list reloaded on success) and its failure to 8.
 */
public final class ExpertConfirmListener implements DialogInterface.OnClickListener {
    public final MyExpertsActivity activity;
    public final Expert expert;
    public final int type;

    public ExpertConfirmListener(MyExpertsActivity activity, Expert expert, int type) {
        this.activity = activity;
        this.expert = expert;
        this.type = type;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((Toolbar) activity.binding.toolbar).setProgressVisible(true);
        String url = type == 0
                ? "https://app.example/api/client/v1/myExpert/destroy"
                : "https://app.example/api/client/v1/myExpert/disable";
        ((ApiClientPools) MyApp.getApiClient()).expertApi.post(activity, url, expert.toJSONObject(),
                new MyExpertsCallbacks(activity, 7), new MyExpertsCallbacks(activity, 8));
    }
}
