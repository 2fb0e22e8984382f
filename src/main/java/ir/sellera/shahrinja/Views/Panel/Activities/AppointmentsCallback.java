/*
 * Handles list loading, paging, refresh and delete confirmation for MyAppointmentsActivity,
 * reading and updating its filter, paginate, adapter and binding. The branch set at construction
 * decides how onResponse and onError behave; onMenuItem, invoke and onLoadMore ignore it. Each
 * load begins with a first-page reset or a page advance followed by loadAppointments. The branch 0
 * response then either replaces or extends the adapter's rows.
 */
package ir.sellera.shahrinja.Views.Panel.Activities;

import com.google.gson.reflect.TypeToken;

import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Appointment;
import ir.sellera.shahrinja.Models.Paginate;

import java.util.List;

import unnamed.ActionType;
import unnamed.ActivityDismissListener;
import unnamed.AlertDialogBuilder;
import unnamed.AppointmentConfirmCallback;
import unnamed.Callback;
import unnamed.ErrorCallback;
import unnamed.InfiniteScrollHelper;
import unnamed.ItemCallback;
import unnamed.JsonResponse;
import unnamed.PagingListener;
import unnamed.PriceFormatter;
import unnamed.SuccessCallback;

public final class AppointmentsCallback implements SuccessCallback, ErrorCallback, ItemCallback, Callback, PagingListener {

    /**
     * 0 selects the list-response handling and 1 the list-error handling; any other value takes
     * the toolbar-based defaults.
     */
    public final int branch;
    public final MyAppointmentsActivity activity;
    public AppointmentsCallback(MyAppointmentsActivity activity, int branch) {
        this.branch = branch;
        this.activity = activity;
    }

    @Override
    public void onResponse(JsonResponse response) {
        switch (branch){
            case 0:
                activity.binding.loadingView.hide();
                if(PriceFormatter.checkStatus(activity.binding.statusView, response, "status")){
                    List<Appointment> appointments = (List) MyApp.getTools().parseList(response.get("data").getAsJsonArray(), new TypeToken<List<Appointment>>(){}.getType());
                    activity.paginate = (Paginate) PriceFormatter.parseField(response,"paginate",MyApp.getTools(),Paginate.class);
                    // A first page clears old rows and attaches a fresh InfiniteScrollHelper bound
                    // to a branch 6 callback; later pages append to what is shown.
                    if (activity.filter.isFirstPage()){
                        activity.adapter.clear();
                        new InfiniteScrollHelper().attach(activity.binding.recyclerView, new AppointmentsCallback(activity, 6));
                    }
                    activity.adapter.addItems(appointments);
                    activity.binding.emptyView.setContainerVisible(activity.adapter.isEmpty());
                }
                break;
            default:
                activity.binding.toolbar.setProgressVisible(false);
                MyApp.getTools().showMessage(activity, response.get("message").getAsString());
                // After another request succeeds, the list reloads from page one. A failed status
                // leaves the list as it is, though the message is still shown.
                if (response.get("status").getAsBoolean()){
                    activity.filter.setFirstPage();
                    activity.loadAppointments();
                }
                break;
        }
    }

    @Override
    public void onError(String error) {
        switch (branch) {
            case 1:
                // A failed list load shows the empty container only when the adapter has no rows.
                activity.binding.loadingView.hide();
                activity.binding.statusView.hide();
                activity.binding.emptyView.setContainerVisible(activity.adapter.isEmpty());
                break;
            default:
                activity.binding.toolbar.setProgressVisible(false);
                break;
        }
    }

    @Override
    public void onMenuItem(ActionType actionType, int position) {
        // Only ordinal 2 of ActionType opens a dialog: the delete confirmation for the appointment
        // at position, confirmed through AppointmentConfirmCallback with mode 1. Every other
        // action does nothing.
        switch (actionType.ordinal()){
            case 2:
                Appointment appointment = (Appointment) activity.adapter.items.get(position);
                AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(activity).setTitle("پیغام سیستم");
                dialogBuilder.params.message = "آیا برای حذف تخصص مطمئن هستید؟";
                dialogBuilder.setPositiveAction(new AppointmentConfirmCallback(activity, appointment, 1));
                dialogBuilder.setNegativeAction("خیر",ActivityDismissListener.MY_APPOINTMENTS);
                dialogBuilder.params.iconId = android.R.drawable.ic_dialog_alert;
                dialogBuilder.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void invoke() {
        activity.filter.setFirstPage();
        activity.loadAppointments();
        // The swipe spinner stops at once, not when the reload answers.
        activity.binding.swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onLoadMore() {
        // Paging stops when the last list response's paginate reports no next page.
        if (activity.paginate.isAvailableNextPage()){
            activity.filter.setNextPage();
            activity.loadAppointments();
        }
    }
}
