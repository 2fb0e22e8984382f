package ir.sellera.shahrinja.Views.Panel.Activities;

import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.ChatItem;
import ir.sellera.shahrinja.Models.Paginate;
import ir.sellera.shahrinja.Models.Setting;

import java.util.List;

import unnamed.Callback;
import unnamed.ErrorCallback;
import unnamed.InfiniteScrollHelper;
import unnamed.JsonResponse;
import unnamed.PaginationListener;
import unnamed.PriceFormatter;
import unnamed.SuccessCallback;

/**
 * Callback object for ChatsActivity. It covers pull-to-refresh, list replies, errors and paging.
 */
public final class ChatsListener implements Callback, SuccessCallback, ErrorCallback, PaginationListener {
    public final ChatsActivity activity;

    @Override
    public void invoke() {
        // A refresh restarts at the first page. The spinner is stopped at once, not when the reply
        // arrives.
        activity.filter.setFirstPage();
        activity.loadUsers();
        activity.binding.swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onResponse(JsonResponse json) {
        activity.binding.loadingView.hide();
        if (PriceFormatter.checkStatus(activity.binding.messageView, json, "status")) {
            List<ChatItem> list = (List<ChatItem>) MyApp.getMessageHelper().parseList(json.get("data").getAsArray(), new com.google.gson.reflect.TypeToken<List<ChatItem>>() {}.getType());
            activity.paginate = (Paginate) PriceFormatter.parseField(json, "paginate", MyApp.getMessageHelper(), Paginate.class);
            // The unread count is read on every page, so the stored value follows the latest
            // reply.
            int unReadCount = json.get("unReadChat").getAsInt();
            // The setting may not be loaded yet, so a new Setting is created to hold the count.
            if (MyApp.setting == null) MyApp.setting = new Setting();
            MyApp.setting.getObjectsStatistic().setUnReadChat(unReadCount);
            if (activity.filter.isFirstPage()) {
                activity.adapter.clear();
                // Scroll paging is attached only on the first page, with a fresh listener for the
                // same activity.
                new InfiniteScrollHelper().attach(activity.binding.recyclerView, new ChatsListener(activity));
            }
            activity.adapter.addAll(list);
            // The empty view checks the adapter after this page has been added.
            activity.binding.emptyView.update(activity.adapter.isEmpty());
        }
    }

    @Override
    public void onError(String error) {
        activity.binding.loadingView.hide();
        activity.binding.messageView.hide();
        activity.binding.emptyView.update(activity.adapter.isEmpty());
    }

    public ChatsListener(ChatsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        if (activity.paginate.isAvailableNextPage()) {
            activity.filter.setNextPage();
            activity.loadUsers();
        }
    }
}
