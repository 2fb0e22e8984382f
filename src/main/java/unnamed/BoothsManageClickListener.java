package unnamed;

import android.view.View;

import ir.sellera.devtools.Views.Toolbar;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Booth;
import ir.sellera.shahrinja.Views.Client.Activities.BoothDetailsActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.BoothRegisterDetailsActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.BoothsManageActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.BoothsManageCallback;
import ir.sellera.shahrinja.Views.Panel.Activities.MyBoothDetailsActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.MyDocumentRegisterActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.MyStoriesActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.PaymentDetailsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The buttons of the booth manager. The toolbar's icons: 0 picks another of the user's booths,
 * 1 starts registering a new booth, 2 opens the shown booth's settings. The header's actions:
 * 3 opens the booth's page, 4 its stories, 5 (the notice about unauthorised documents) the
 * document register form, 6 pays the booth's pending payment and 7 asks for a plan of the booth's
 * type to renew it.
 * Every mode but 0 and 1 needs a booth to have been loaded.
 */
public final class BoothsManageClickListener implements View.OnClickListener {
    public final BoothsManageActivity activity;
    public final int mode;

    public BoothsManageClickListener(BoothsManageActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0: {
                // The picked booth is loaded by BoothsManageCallback.onItemSelected.
                List<ItemModel> items = new ArrayList<>();
                for (Object item : activity.booths) {
                    Booth booth = (Booth) item;
                    items.add(new ItemModel((int) booth.getId(), booth.getTitle()));
                }
                new ActionDialog(items, new BoothsManageCallback(activity, 2)).present(activity.getSupportFragmentManager(), "انتخاب غرفه");
                return;
            }
            case 1:
                MyApp.getMessageHelper().openActivity(activity, BoothRegisterDetailsActivity.class, false);
                return;
            case 2:
                MyApp.getMessageHelper().openActivity(activity, MyBoothDetailsActivity.class, "booth", activity.booth, false);
                return;
            case 3:
                MyApp.getMessageHelper().openActivity(activity, BoothDetailsActivity.class, "booth", activity.booth, false);
                return;
            case 4:
                MyApp.getMessageHelper().openActivity(activity, MyStoriesActivity.class, "booth", activity.booth, false);
                return;
            case 5:
                MyApp.getMessageHelper().openActivity(activity, MyDocumentRegisterActivity.class, "booth", activity.booth, false);
                return;
            case 6:
                MyApp.getMessageHelper().openActivity(activity, PaymentDetailsActivity.class, "payment", activity.booth.getPayment(), false);
                return;
            default:
                // The plans of the booth's type (its package type constant); the chosen one reaches
                // BoothsManageCallback.deliver, which buys it for the booth.
                MyApp.getMessageHelper().requestAction(activity, PriceFormatter.fromValue(activity.booth.getType()), (Toolbar) activity.binding.toolbar, new BoothsManageCallback(activity, 5));
        }
    }
}
