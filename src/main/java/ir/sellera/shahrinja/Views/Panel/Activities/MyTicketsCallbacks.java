/*
 * Drives the tickets list for MyTicketsActivity: tapping a row opens its details, while refresh,
 * paging and the list request's reply and error all go through activity.ticketFilter,
 * activity.paginate and the adapter. Unlike the other list callbacks, the reply here attaches no
 * scroll listener.
 */
package ir.sellera.shahrinja.Views.Panel.Activities;

import com.google.gson.reflect.TypeToken;

import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Paginate;
import ir.sellera.shahrinja.Models.Ticket;

import java.util.List;

import unnamed.ActionType;
import unnamed.Callback;
import unnamed.ErrorCallback;
import unnamed.ItemPresenter;
import unnamed.JsonResponse;
import unnamed.LoadMoreListener;
import unnamed.SuccessCallback;
import unnamed.UiMappings;

public final class MyTicketsCallbacks implements ItemPresenter,
        Callback,
        SuccessCallback,
        ErrorCallback,
        LoadMoreListener {

    public final MyTicketsActivity activity;

    public MyTicketsCallbacks(MyTicketsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuItem(ActionType actionType, int position) {
        MyTicketsActivity activity = this.activity;
        // Any menu action type opens the details screen; the row is read straight from
        // adapter.items and cast to Ticket.
        MyApp.getMessageHelper().openScreen(activity, MyTicketDetailsActivity.class, "ticket", (Ticket) activity.adapter.items.get(position), false);
    }

    @Override
    public void invoke() {
        MyTicketsActivity activity = this.activity;
        activity.ticketFilter.setFirstPage();
        activity.fetchTickets();
        // The refresh indicator is turned off as soon as the request is sent.
        activity.binding.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onError(String message) {
        MyTicketsActivity activity = this.activity;
        activity.binding.progressBar.hide();
        activity.binding.shimmerEffect.stopShimmer();
        // Rows already loaded stay after an error, and the empty view is driven by isItemsEmpty on
        // them.
        activity.binding.emptyResult.setContainerVisible(activity.adapter.isItemsEmpty());
    }

    @Override
    public void onResponse(JsonResponse response) {
        MyTicketsActivity activity = this.activity;
        activity.binding.progressBar.hide();
        // A failed status leaves rows and paginate unchanged.
        if (!UiMappings.isSuccess(activity.binding.shimmerEffect, response, "status")) {
            return;
        }
        List<Ticket> tickets = (List<Ticket>) MyApp.getMessageHelper().parseList(response.get("data").toJson(), new TypeToken<List<Ticket>>() {
        }.getType());

        activity.paginate = (Paginate) UiMappings.parseField(response, "paginate", MyApp.getMessageHelper(), Paginate.class);

        // Only a first-page reply clears the rows; later pages are appended after them.
        if (activity.ticketFilter.isFirstPage()) {
            activity.adapter.clear();
        }
        activity.adapter.addAll(tickets);
        activity.binding.emptyResult.setContainerVisible(activity.adapter.isItemsEmpty());
    }

    @Override
    public void onLoadMore() {
        MyTicketsActivity activity = this.activity;
        // A next page is requested only while paginate reports one, so no request follows the last
        // page.
        if (activity.paginate.isAvailableNextPage()) {
            activity.ticketFilter.setNextPage();
            activity.fetchTickets();
        }
    }
}
