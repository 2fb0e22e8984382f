/*
 * Serves the works list screen through one class that acts as row-menu handler, pull-to-refresh,
 * search, filter selection, load-more and network callbacks. The constructor's kind picks the
 * branch in onMenuItem, onError and handleResponse. Every reload on the shared MyWorksActivity
 * follows the same order: set the filter page, change the filter if needed, then call loadWorks.
 * Kind 0 turns a response into list rows, replacing them on page 1 and appending after that. The
 * other response kinds toast the server message and reload from page 1 when the status is true.
 * Menu actions either open another screen or ask for confirmation first.
 */
package ir.sellera.shahrinja.Views.Panel.Activities;

import android.content.Intent;

import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Paginate;
import ir.sellera.shahrinja.Models.Work;

import java.util.List;

import unnamed.ActionListener;
import unnamed.ActionType;
import unnamed.ActionResult;
import unnamed.ActivityDismissListener;
import unnamed.AdStatusFormatter;
import unnamed.AlertDialogBuilder;
import unnamed.Callback;
import unnamed.DispatchingCallback;
import unnamed.ErrorCallback;
import unnamed.InfiniteScrollHelper;
import unnamed.ItemCallback;
import unnamed.JsonResponse;
import unnamed.LoadMoreListener;
import unnamed.ResponseCallback;
import unnamed.SearchListener;
import unnamed.MyWorksConfirmClickListener;

public final class WorksCallbacks implements ErrorCallback, ResponseCallback,
        ItemCallback, SearchListener, ActionListener<ActionResult>, Callback,
        LoadMoreListener {
    public final int kind;
    public final MyWorksActivity activity;
    public WorksCallbacks(MyWorksActivity activity, int kind) {
        this.kind = kind; this.activity = activity;
    }
    @Override
    public void onMenuItem(ActionType type, int position) {
        switch (kind) {
            case 2: {
                // The row is fetched before the ordinal is checked, so position must index an
                // existing row even when the ordinal turns out to be ignored.
                Work work = activity.adapter.getItem(position);
                int ordinal = type.ordinal();
                // Kind 2 acts only on ordinals 3 and 4. Ordinal 3 goes through confirmAction with
                // a DispatchingCallback carrying the work, ordinal 4 opens payment details under
                // the "payment" extra, and every other ordinal does nothing.
                if (ordinal != 3) {
                    if (ordinal == 4) {
                        MyApp.getMessageHelper().startActivityWithExtra(activity, PaymentDetailsActivity.class, "payment",
                                work.getPayment(), false);
                    }
                } else {
                    MyApp.getMessageHelper().confirmAction(activity, 7,
                            activity.binding.toolbar, new DispatchingCallback(activity, work, 25));
                }
                break;
            }

            default: {
                // ordinal 1: edit, 2: delete, 4: payment details, 5: deactivate
                int ordinal = type.ordinal();
                // Each nested test rules out one ordinal, so exactly one of ordinals 1, 2, 4 and 5
                // is acted on. Any other ordinal passes through with no effect.
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 4) {
                            if (ordinal == 5) {
                                Work work = activity.adapter.getItem(position);
                                // Deactivation and deletion both wait for the dialog's positive
                                // button. MyWorksConfirmClickListener gets 0 for deactivate and 1 for
                                // delete. The negative button is wired to a matching cancel
                                // listener.
                                AlertDialogBuilder builder = new AlertDialogBuilder(activity)
                                        .setTitle("\u067e\u06cc\u063a\u0627\u0645 \u0633\u06cc\u0633\u062a\u0645");
                                builder.params.message = "\u0622\u06cc\u0627 \u0628\u0631\u0627\u06cc \u063a\u06cc\u0631\u0641\u0639\u0627\u0644 \u06a9\u0631\u062f\u0646 \u062a\u062e\u0635\u0635 \u0645\u0637\u0645\u0626\u0646 \u0647\u0633\u062a\u06cc\u062f\u061f";
                                builder.setPositiveAction(new MyWorksConfirmClickListener(activity, work, 0));
                                builder.setNegativeButton("\u062e\u06cc\u0631", ActivityDismissListener.MY_WORKS_SECOND);
                                builder.params.iconId = android.R.drawable.ic_dialog_alert;
                                builder.show();
                            }
                        } else {
                            MyApp.getMessageHelper().startActivityWithExtra(activity, PaymentDetailsActivity.class, "payment",
                                    activity.adapter.getWork(position).getPayment(), false);
                        }
                    } else {
                        // Matches the deactivation dialog except for the message, the listener's
                        // third argument of 1 and the negative-button listener.
                        Work work = activity.adapter.getItem(position);
                        AlertDialogBuilder builder = new AlertDialogBuilder(activity)
                                .setTitle("\u067e\u06cc\u063a\u0627\u0645 \u0633\u06cc\u0633\u062a\u0645");
                        builder.params.message = "\u0622\u06cc\u0627 \u0628\u0631\u0627\u06cc \u062d\u0630\u0641 \u062a\u062e\u0635\u0635 \u0645\u0637\u0645\u0626\u0646 \u0647\u0633\u062a\u06cc\u062f\u061f";
                        builder.setPositiveAction(new MyWorksConfirmClickListener(activity, work, 1));
                        builder.setNegativeButton("\u062e\u06cc\u0631", ActivityDismissListener.MY_WORKS_THIRD);
                        builder.params.iconId = android.R.drawable.ic_dialog_alert;
                        builder.show();
                    }
                } else {
                    Work work = activity.adapter.getItem(position);
                    // The edit screen gets the edit action type and the whole work as extras and
                    // is started under request code 1.
                    Intent intent1 = new Intent(activity, MyWorkActionActivity.class);
                    intent1.putExtra("actionType", ActionType.edit);
                    intent1.putExtra("work", work);
                    activity.startActivityForResult(intent1, 1);
                }
                break;
            }
        }
    }

    @Override
    public void invoke() {
        // Pull-to-refresh restarts from page 1 and stops the swipe spinner right away, without
        // waiting for the response.
        activity.filter.setFirstPage();
        activity.loadWorks();
        activity.binding.swipe.setRefreshing(false);
    }


    @Override
    public void onSearch(String searchValue) {
        // A new search always restarts paging. Otherwise the next page of the old query would be
        // appended to the new results.
        activity.filter.setFirstPage();
        activity.filter.setTextSearch(searchValue);
        activity.refreshFilters();
        activity.loadWorks();
    }

    @Override
    public void onLoadMore() {
        // paginate comes from the last accepted kind-0 response, and the page advances only while
        // it reports a next page.
        if (activity.paginate.isAvailableNextPage()) {
            activity.filter.setNextPage();
            activity.loadWorks();
        }
    }

    @Override
    public void onItemSelected(ActionResult result) {
        // The selected result itself is not read. The full filter list is read again from the
        // filter bar, and paging restarts at page 1.
        activity.filter.setFirstPage();
        activity.filter.setFilterList(activity.binding.filterBar.getFilterList());
        activity.refreshFilters();
        activity.loadWorks();
    }

    @Override
    public void onError(String errorMessage) {
        // Kind 1 is the list-load failure: it stops the shimmer and loading views and shows the
        // empty state only when no rows exist. Kind 8 and every other kind only clear the toolbar
        // progress.
        switch (kind) {
            case 1:
                activity.binding.shimmer.stop();
                activity.binding.loading.hide();
                activity.binding.empty.setEmpty(activity.adapter.isEmpty());
                break;
            case 8:
                activity.binding.toolbar.setProgressVisible(false);
                break;
            default:
                activity.binding.toolbar.setProgressVisible(false);
                break;
        }
    }

    @Override
    public void handleResponse(JsonResponse response) {
        switch (kind) {
            case 0:
                activity.binding.shimmer.stop();
                if (AdStatusFormatter.checkStatus(activity.binding.loading, response, "status")) {
                    List list = (List) MyApp.getMessageHelper()
                            .parseList(response
                                    .get("data").getAsArray(), new MyWorksActivity$3(activity)
                                    .getType());
                    activity.paginate = (Paginate) AdStatusFormatter.parseField(response, "paginate",
                            MyApp.getMessageHelper(), Paginate.class);

                    // Only a first-page response clears the adapter and attaches a fresh scroll
                    // helper, whose listener is a kind-9 instance. Later pages are added after the
                    // existing rows.
                    if (activity.filter.isFirstPage()) {
                        activity.adapter.clear();
                        InfiniteScrollHelper infiniteScrollHelper = new InfiniteScrollHelper();
                        infiniteScrollHelper.attach(activity.binding.historyList, new WorksCallbacks(activity, 9));
                    }

                    activity.adapter.addItems(list);
                    activity.binding.empty.setEmpty(activity.adapter.isEmpty());
                }
                break;
            case 7:
                activity.binding.toolbar.setProgressVisible(false);
                MyApp.getMessageHelper().showToast(activity, response.get("message").getAsString());
                if (response.get("status").getAsBoolean()) {
                    // The reload after a successful action restarts from page 1, so the list is
                    // replaced instead of appended to.
                    activity.filter.setFirstPage();
                    activity.loadWorks();
                }
                break;
            default:
                // Any other kind behaves like kind 7: the toast always shows, and only a true
                // status triggers the reload from page 1.
                activity.binding.toolbar.setProgressVisible(false);
                MyApp.getMessageHelper().showToast(activity, response.get("message").getAsString());
                if (response.get("status").getAsBoolean()) {
                    activity.filter.setFirstPage();
                    activity.loadWorks();
                }
                break;
        }
    }
}
