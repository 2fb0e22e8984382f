/*
 * Routes the expert-list screen's events to its activity, with kind deciding which callback an
 * instance plays: row menu actions, search, pull-to-refresh, chip filtering, paging, and the
 * replies and errors of network requests. Every reload follows one pattern: reset or advance
 * activity.filter's page, then call loadExperts. The list reply with kind 4 replaces the adapter's
 * rows on the first page, appends them on later pages, and stores activity.paginate, which
 * onLoadMore reads to decide whether another page exists. Instances keep no state of their own
 * beyond the activity and kind.
 */
package ir.sellera.shahrinja.Views.Panel.Activities;

import android.content.Intent;

import com.google.gson.reflect.TypeToken;

import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Expert;
import ir.sellera.shahrinja.Models.Paginate;

import java.util.List;

import unnamed.ActionListener;
import unnamed.ActionType;
import unnamed.ActivityDismissListener;
import unnamed.AppDialogBuilder;
import unnamed.Callback;
import unnamed.DispatchingCallback;
import unnamed.ErrorCallback;
import unnamed.ExpertConfirmListener;
import unnamed.InfiniteScrollHelper;
import unnamed.ItemModel;
import unnamed.ItemPresenter;
import unnamed.JsonResponse;
import unnamed.LoadMoreListener;
import unnamed.SearchRefreshListener;
import unnamed.SuccessCallback;
import unnamed.UiMappings;

public final class MyExpertsCallbacks implements ItemPresenter,
        SearchRefreshListener,
        ActionListener,
        SuccessCallback,
        ErrorCallback,
        Callback,
        LoadMoreListener {

    /**
     * The screen whose adapter, binding, filter and paging state every method here reads and
     * changes.
     */
    public final MyExpertsActivity activity;
    // Selects which of the activity's callbacks this instance serves
    public final int kind;

    public MyExpertsCallbacks(MyExpertsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /**
     * Kind 0 and every other kind map different ActionType ordinals to actions on the expert at
     * position; an ordinal with no case does nothing.
     */
    @Override
    public void onMenuItem(ActionType actionType, int position) {
        switch (kind) {
            case 0: {
                MyExpertsActivity activity = this.activity;
                // The row is fetched before the ordinal switch, so it is read even when the
                // ordinal matches no case.
                Expert expert = activity.adapter.getItem(position);

                switch (actionType.ordinal()) {
                    case 3:
                        // Ordinal 3 hands the follow-up to requireLogin along with the loading
                        // button; the expert travels inside the DispatchingCallback, so nothing is
                        // stored on the activity for it.
                        MyApp.getMessageHelper().requireLogin(activity, 6, activity.binding.loadingButton, new DispatchingCallback(activity, expert, 24));
                        break;
                    case 4:
                        // Both kind 0 and the default kind open payment details for ordinal 4, but
                        // the default branch reads the row through getExpert instead of getItem.
                        MyApp.getMessageHelper().openScreen(activity, PaymentDetailsActivity.class, "payment", expert.getPayment(), false);
                        break;
                }
                break;
            }
            default: {
                MyExpertsActivity activity = this.activity;
                switch (actionType.ordinal()) {
                    case 1: {
                        Expert expert = activity.adapter.getItem(position);
                        Intent intent = new Intent(activity, MyExpertActionActivity.class);
                        intent.putExtra("actionType", ActionType.edit);
                        intent.putExtra("expert", expert);
                        // Started for a result with request code 1, so the reply comes back
                        // through the activity's own onActivityResult and not through this class.
                        activity.startActivityForResult(intent, 1);
                        break;
                    }
                    case 2: {
                        Expert expert = activity.adapter.getItem(position);
                        AppDialogBuilder builder = new AppDialogBuilder(activity)
                                .setTitle("\u067e\u06cc\u063a\u0627\u0645 \u0633\u06cc\u0633\u062a\u0645");
                        builder.params.message = "\u0622\u06cc\u0627 \u0628\u0631\u0627\u06cc \u062d\u0630\u0641 \u062a\u062e\u0635\u0635 \u0645\u0637\u0645\u0626\u0646 \u0647\u0633\u062a\u06cc\u062f\u061f";
                        // Nothing happens to the expert until the positive button runs
                        // ExpertConfirmListener with code 0.
                        builder.setPositiveButton(new ExpertConfirmListener(activity, expert, 0));
                        builder.setNegativeButton("\u062e\u06cc\u0631", ActivityDismissListener.MY_EXPERTS);
                        builder.params.iconId = android.R.drawable.ic_dialog_alert;
                        builder.show();
                        break;
                    }
                    case 4:
                        MyApp.getMessageHelper().openScreen(activity, PaymentDetailsActivity.class, "payment", activity.adapter.getExpert(position).getPayment(), false);
                        break;
                    case 5: {
                        Expert expert = activity.adapter.getItem(position);
                        AppDialogBuilder builder = new AppDialogBuilder(activity)
                                .setTitle("\u067e\u06cc\u063a\u0627\u0645 \u0633\u06cc\u0633\u062a\u0645");
                        builder.params.message = "\u0622\u06cc\u0627 \u0628\u0631\u0627\u06cc \u063a\u06cc\u0631\u0641\u0639\u0627\u0644 \u06a9\u0631\u062f\u0646 \u062a\u062e\u0635\u0635 \u0645\u0637\u0645\u0626\u0646 \u0647\u0633\u062a\u06cc\u062f\u061f";
                        // Same dialog shape as ordinal 2, but the positive listener gets code 1
                        // and the negative button MY_EXPERTS_SECOND, keeping the two confirmations
                        // apart.
                        builder.setPositiveButton(new ExpertConfirmListener(activity, expert, 1));
                        builder.setNegativeButton("\u062e\u06cc\u0631", ActivityDismissListener.MY_EXPERTS_SECOND);
                        builder.params.iconId = android.R.drawable.ic_dialog_alert;
                        builder.show();
                        break;
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onResponse(JsonResponse response) {
        // Kind 4 handles a page of the expert list. Kind 7 and all other kinds do the same thing:
        // stop the toolbar spinner, toast the server message, and reload the list only when status
        // is true.
        switch (kind) {
            case 4: {
                MyExpertsActivity activity = this.activity;
                activity.binding.loading.hide();
                // When isSuccess returns false the adapter rows and paginate keep their previous
                // values.
                if (!UiMappings.isSuccess(activity.binding.shimmerEffect, response, "status")) {
                    return;
                }
                // data is turned back into JSON and parsed with a TypeToken so the Expert element
                // type survives erasure.
                List<Expert> experts = (List<Expert>) MyApp.getMessageHelper().parseList(response.get("data").toJson(), new TypeToken<List<Expert>>() {
                }.getType());

                activity.paginate = (Paginate) UiMappings.parseField(response, "paginate", MyApp.getMessageHelper(), Paginate.class);

                // On the first page the rows are cleared and a fresh scroll listener with kind 11
                // is attached; later pages only append. Example: a search resets the filter to the
                // first page, so its reply replaces the old rows, while a scroll-triggered next
                // page adds after them.
                if (activity.filter.isFirstPage()) {
                    activity.adapter.clear();
                    new InfiniteScrollHelper().attach(activity.binding.recyclerView,
                            new MyExpertsCallbacks(activity, 11));
                }
                activity.adapter.addAll(experts);
                // The empty view follows the whole accumulated list, not just this page.
                activity.binding.emptyResult.setContainerVisible(activity.adapter.isEmpty());
                break;
            }
            case 7: {
                MyExpertsActivity activity = this.activity;
                activity.binding.toolbar.setProgressVisible(false);
                MyApp.getMessageHelper().showToast(activity, response.get("message").getString());
                // Only a true status reloads, and the reload starts at the first page so it
                // replaces all rows instead of appending.
                if (response.get("status").getBoolean()) {
                    activity.filter.setFirstPage();
                    activity.loadExperts();
                }
                break;
            }
            default: {
                MyExpertsActivity activity = this.activity;
                activity.binding.toolbar.setProgressVisible(false);
                MyApp.getMessageHelper().showToast(activity, response.get("message").getString());
                if (response.get("status").getBoolean()) {
                    activity.filter.setFirstPage();
                    activity.loadExperts();
                }
            }
        }
    }

    /**
     * The page is reset before the query is set, so the reply to loadExperts replaces the rows;
     * the chips are redrawn before the request goes out.
     */
    @Override
    public void onSearch(String query) {
        activity.filter.setFirstPage();
        activity.filter.setTextSearch(query);
        activity.updateFilterChips();
        activity.loadExperts();
    }

    @Override
    public void invoke() {
        MyExpertsActivity activity = this.activity;
        activity.filter.setFirstPage();
        activity.loadExperts();
        // The refresh indicator is turned off right after the request is sent, not when its reply
        // arrives.
        activity.binding.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onLoadMore() {
        MyExpertsActivity activity = this.activity;
        // Pages advance only while paginate reports a next page, so scrolling past the last page
        // sends no request.
        if (activity.paginate.isAvailableNextPage()) {
            activity.filter.setNextPage();
            activity.loadExperts();
        }
    }

    @Override
    public void onError(String message) {
        // Kind 5 restores the list area after a failed list load. Kind 8 and all other kinds only
        // stop the toolbar spinner.
        switch (kind) {
            case 5: {
                MyExpertsActivity activity = this.activity;
                activity.binding.loading.hide();
                activity.binding.shimmerEffect.stopShimmer();
                // The rows already loaded stay, so a failed page keeps the earlier results on
                // screen; the empty view follows them.
                activity.binding.emptyResult.setContainerVisible(activity.adapter.isEmpty());
                break;
            }
            case 8:
                this.activity.binding.toolbar.setProgressVisible(false);
                break;
            default:
                this.activity.binding.toolbar.setProgressVisible(false);
        }

    }

    @Override
    public void onItemSelected(ItemModel item) {
        // The selected item itself is not read; the whole chip list from filterChips becomes the
        // filter and the list restarts at the first page.
        activity.filter.setFirstPage();
        activity.filter.setFilterList(activity.binding.filterChips.getFilterList());
        activity.updateFilterChips();
        activity.loadExperts();
    }
}
