/*
 * Routes callbacks from several screens through one listener object. The kind given at
 * construction picks which branch of each callback runs, and every branch casts target to the one
 * activity class it serves. Results go from onResult into handleCityResult, which copies a picked
 * city into that screen's city input. Item clicks open an action dialog, a detail fragment or a
 * detail activity for the tapped row, and both refresh callbacks reload the booth list. Both
 * fields are final, so one instance keeps one role for its whole life.
 */
package unnamed;

import android.view.View;

import androidx.activity.result.ActivityResult;

import ir.sellera.devtools.Views.SelectDialogBox;
import ir.sellera.shahrinja.Library.Helpers.AppHelper;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Appointment;
import ir.sellera.shahrinja.Models.City;
import ir.sellera.shahrinja.Models.Follower;
import ir.sellera.shahrinja.Views.Client.Activities.BoothDetailsActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.BoothOrderDetailsActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.BoothOrdersActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.BoothRegisterActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.BoothsManageActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.FollowsActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.MyAdsActionActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.MyAdvertiseActionActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.MyAppointmentsActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.MyExpertActionActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.MyRealEstatesActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.MyStoriesActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.MyWorkActionActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.OrderDetailsActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.OrdersActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.SubCategoriesActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ActivityResultHandler implements ItemActionListener, ResultCallback, CancelRefreshListener, RefreshListener {
    /**
     * Selects the branch to run. The city handler names kinds 3, 6, 7 and 9, and the click handler
     * names kinds 0, 1, 2, 5, 8 and 10. Any other value reaches the default branch of whichever
     * method is called.
     */
    public final int kind;
    /**
     * The screen whose views and adapter the branches read. Its runtime class must match the class
     * the running branch casts it to, or that cast throws ClassCastException.
     */
    public final BaseActivity target;

    @Override
    public final void onResult(Object activityResult) {
        // Every case, listed or not, ends in the same call, so the result reaches handleCityResult
        // whatever kind holds. The argument must be an ActivityResult, or the cast throws.
        switch (kind) {
            case 3:
            case 6:
            case 7:
            case 9:
            default:
                handleCityResult((ActivityResult) activityResult);
                break;
        }
    }

    /**
     * Reads a City from the result's "city" extra and writes its id, cast to int, as the
     * selector's temp value and a name as its shown value. Kind 3 shows getName and also stores
     * the city on the booth; the other branches show getCity.
     */
    public final void handleCityResult(ActivityResult result) {
        switch (kind) {
            case 3: {
                // The extra is read only after the helper reports the result carries "city", so a
                // result without it leaves the input and the booth unchanged.
                if (MyApp.getMessageHelper().hasResultExtra(result, "city")) {
                    BoothRegisterActivity activity = (BoothRegisterActivity) target;
                    City city = (City) result.getData().getSerializableExtra("city");
                    ((SelectDialogBox) activity.binding.cityInput).setTempValue((int) city.getId());
                    ((SelectDialogBox) activity.binding.cityInput).setValueAndNotify(city.getName());
                    // Only the booth-register branch keeps the whole City on its model as well as
                    // filling the input.
                    activity.booth.setCityModel(city);
                }
                break;
            }
            case 6: {
                if (MyApp.getMessageHelper().hasResultExtra(result, "city")) {
                    MyAdsActionActivity activity = (MyAdsActionActivity) target;
                    City city = (City) result.getData().getSerializableExtra("city");
                    ((SelectDialogBox) activity.binding.cityInput).setTempValue((int) city.getId());
                    ((SelectDialogBox) activity.binding.cityInput).setValueAndNotify(city.getCity());
                }
                break;
            }
            case 7: {
                if (MyApp.getMessageHelper().hasResultExtra(result, "city")) {
                    MyAdvertiseActionActivity activity = (MyAdvertiseActionActivity) target;
                    City city = (City) result.getData().getSerializableExtra("city");
                    activity.binding.cityInput.setTempValue((int) city.getId());
                    activity.binding.cityInput.setValueAndNotify(city.getCity());
                }
                break;
            }
            case 9: {
                if (MyApp.getMessageHelper().hasResultExtra(result, "city")) {
                    MyExpertActionActivity activity = (MyExpertActionActivity) target;
                    City city = (City) result.getData().getSerializableExtra("city");
                    ((SelectDialogBox) activity.binding.cityInput).setTempValue((int) city.getId());
                    ((SelectDialogBox) activity.binding.cityInput).setValueAndNotify(city.getCity());
                }
                break;
            }
            // Any kind not matched above, including the click-handler kinds, lands here and needs
            // a MyWorkActionActivity target.
            default: {
                if (MyApp.getMessageHelper().hasResultExtra(result, "city")) {
                    MyWorkActionActivity activity = (MyWorkActionActivity) target;
                    City city = (City) result.getData().getSerializableExtra("city");
                    ((SelectDialogBox) activity.binding.cityInput).setTempValue((int) city.getId());
                    ((SelectDialogBox) activity.binding.cityInput).setValueAndNotify(city.getCity());
                }
                break;
            }
        }
    }

    /**
     * Handles a row tap by its adapter position. Each branch reads the row from the target's
     * adapter, so position must lie within that adapter's items.
     */
    @Override
    public final void onItemClick(int position) {
        switch (kind) {
            case 0: {
                List<String> dialogItems = ListUtils.toMutableList(new ArrayList<>(Arrays.asList("\u0648\u06cc\u0631\u0627\u06cc\u0634 \u0627\u0633\u062a\u0648\u0631\u06cc", "\u062d\u0630\u0641 \u0627\u0633\u062a\u0648\u0631\u06cc")));
                // The listener gets this handler and the tapped position; the dialog itself
                // receives only the two labels and that listener.
                StoryActionListener listener = new StoryActionListener(this, position);
                new ActionDialog(dialogItems, listener).showDialog(((MyStoriesActivity) target).getSupportFragmentManager(), "\u0627\u0646\u062a\u062e\u0627\u0628 \u0639\u0645\u0644\u06cc\u0627\u062a");
                break;
            }
            case 1: {
                List<String> dialogItems = ListUtils.toMutableList(new ArrayList<>(Arrays.asList("\u0648\u06cc\u0631\u0627\u06cc\u0634 \u0632\u06cc\u0631\u062f\u0633\u062a\u0647", "\u062d\u0630\u0641 \u0632\u06cc\u0631\u062f\u0633\u062a\u0647")));
                SubCategoryChoiceListener listener = new SubCategoryChoiceListener(this, position);
                new ActionDialog(dialogItems, listener).showDialog(((SubCategoriesActivity) target).getSupportFragmentManager(), "\u0627\u0646\u062a\u062e\u0627\u0628 \u0639\u0645\u0644\u06cc\u0627\u062a");
                break;
            }
            // Opens BoothOrderDetailsActivity with the tapped order under the "order" extra. The
            // default branch does the same for OrdersActivity and OrderDetailsActivity.
            case 2: {
                AppHelper helper = MyApp.getMessageHelper();
                Class<BoothOrderDetailsActivity> activityClass = BoothOrderDetailsActivity.class;
                BoothOrdersActivity activity = (BoothOrdersActivity) target;
                helper.startActivityWithExtra(activity, activityClass, "order", activity.adapter.getOrder(position), false);
                break;
            }
            // Passes the tapped follower's booth under the "booth" extra, so the items at that
            // position must be Follower instances or the cast throws.
            case 5: {
                AppHelper helper = MyApp.getMessageHelper();
                Class<BoothDetailsActivity> activityClass = BoothDetailsActivity.class;
                FollowsActivity activity = (FollowsActivity) target;
                helper.startActivityWithExtra(activity, activityClass, "booth", ((Follower) activity.adapter.items.get(position)).getBooth(), false);
                break;
            }
            // Appointment rows open in a ListingDetailFragment built from the row, its position
            // and a listener the activity holds. The real-estate branch below builds the same
            // fragment with a different constant (4 instead of 2).
            case 8: {
                new ListingDetailFragment(
                        (Appointment) ((MyAppointmentsActivity) target).adapter.items.get(position),
                        position,
                        ((MyAppointmentsActivity) target).retryListener,
                        2
                ).show(((MyAppointmentsActivity) target).getSupportFragmentManager(), "\u062c\u0632\u0626\u06cc\u0627\u062a \u062a\u062e\u0635\u0635");
                break;
            }
            case 10: {
                new ListingDetailFragment(
                        ((MyRealEstatesActivity) target).adapter.getRealEstateProduct(position),
                        position,
                        ((MyRealEstatesActivity) target).itemClickListener,
                        4
                ).show(((MyRealEstatesActivity) target).getSupportFragmentManager(), "\u062c\u0632\u0626\u06cc\u0627\u062a \u0645\u0644\u06a9");
                break;
            }
            // Every kind not listed above opens order details, so target must then be an
            // OrdersActivity.
            default: {
                AppHelper helper = MyApp.getMessageHelper();
                Class<OrderDetailsActivity> activityClass = OrderDetailsActivity.class;
                OrdersActivity activity = (OrdersActivity) target;
                helper.startActivityWithExtra(activity, activityClass, "order", activity.adapter.getOrder(position), false);
                break;
            }
        }
    }

    /**
     * Stores the screen and the role without checking them, so a kind that does not match target
     * fails only when a callback casts it.
     */
    public ActivityResultHandler(BaseActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Cancelling does nothing, whatever kind holds.
     */
    @Override
    public final void onCancel() {
    }

    /**
     * Reloads the booth list. Kind is not consulted, so target must be a BoothsManageActivity for
     * any instance that gets this call.
     */
    @Override
    public final void onRefresh() {
        ((BoothsManageActivity) target).loadBooths();
    }

    /**
     * Like onRefresh: target must be a BoothsManageActivity, whose booths are loaded again (after a
     * plan was bought for the shown booth).
     */
    @Override
    public final void refreshList() {
        ((BoothsManageActivity) target).loadBooths();
    }

    /**
     * The view-and-position click form does nothing; only the position-only overload acts on taps.
     */
    @Override
    public final void onItemClick(View itemView, int position) {
    }
}
