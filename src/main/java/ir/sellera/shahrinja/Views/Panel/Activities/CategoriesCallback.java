/*
 * Serves the booth categories screen as one callback class whose type selects its role. A response
 * stores the parsed page, clears the adapter on the first page and reattaches infinite scroll with
 * a type-8 instance. Refresh and load-more drive paging through the activity's filter and
 * paginate. Menu actions either open the sub-categories screen or show a three-entry action
 * dialog. Delivered items are posted as new or changed categories, with type 6 and type 7
 * instances of this class handling those errors.
 */
package ir.sellera.shahrinja.Views.Panel.Activities;

import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Categories;
import ir.sellera.shahrinja.Models.Paginate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.ActionDialog;
import unnamed.ActionDialogCallback;
import unnamed.ActionType;
import unnamed.ApiClient;
import unnamed.ApiRequester;
import unnamed.AppComponent;
import unnamed.Callback;
import unnamed.CategoryItem;
import unnamed.CategoryUpdateCallback;
import unnamed.DispatchingCallback;
import unnamed.ErrorCallback;
import unnamed.InfiniteScrollHelper;
import unnamed.ItemPresenter;
import unnamed.JsonResponse;
import unnamed.ListUtils;
import unnamed.PaginationListener;
import unnamed.PriceFormatter;
import unnamed.CategoryItemCallback;
import unnamed.SuccessCallback;

public final class CategoriesCallback implements Callback, SuccessCallback, ErrorCallback, ItemPresenter, CategoryItemCallback, PaginationListener {
    // Selects which request this shared callback answers.
    public final int type;

    public CategoriesCallback(CategoriesActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    public final CategoriesActivity activity;

    @Override
    public final void onResponse(JsonResponse response) {
        CategoriesActivity activity = this.activity;
        activity.binding.loadingView.hide();
        boolean success = PriceFormatter.isSuccess(activity.binding.statusView, response, "status");
        if (success) {
            // categories holds only the latest page; the adapter builds up all pages through
            // addItems.
            activity.categories = (ArrayList) MyApp.getMessageHelper().fromJsonType(response.get("data").toJsonString(), new CategoriesListToken(activity).getType());

            activity.paginate = (Paginate) PriceFormatter.parseField(response, "paginate", MyApp.getMessageHelper(), Paginate.class);
            if (activity.filter.isFirstPage()) {
                activity.adapter.clear();
                // A new scroll helper is attached on each first page, with a type-8 instance as
                // its listener; onLoadMore does not look at the type.
                new InfiniteScrollHelper().attach(activity.binding.scroller, new CategoriesCallback(activity, 8));
            }

            activity.adapter.addItems(activity.categories);
            // Checked after adding, so it reflects every page loaded so far, not just this one.
            activity.binding.emptyResult.setContainerVisible(activity.adapter.isItemsEmpty());
        }

    }

    @Override
    public final void invoke() {
        CategoriesActivity activity = this.activity;
        activity.filter.setFirstPage();
        activity.loadCategories();
        // The refresh spinner is stopped as soon as the reload is issued.
        activity.binding.swipeRefresh.setRefreshing(false);
    }

    @Override
    public final void onLoadMore() {
        CategoriesActivity activity = this.activity;
        // Another page is requested only when the stored paginate reports one; setNextPage
        // advances the filter before the reload.
        if (activity.paginate.isAvailableNextPage()) {
            activity.filter.setNextPage();
            activity.loadCategories();
        }

    }

    @Override
    public final void onMenuItem(ActionType action, int position) {
        CategoriesActivity activity = this.activity;
        // Switches on the enum's ordinal, so reordering the ActionType constants changes which
        // case runs: ordinal 8 opens the sub-categories screen for the tapped row, and ordinal 9
        // opens the action dialog.
        switch (action.ordinal()) {
            case 8:
                MyApp.getMessageHelper().navigateWithExtra(activity, SubCategoriesActivity.class, "categories", (Categories) activity.adapter.items.get(position), false);
                break;
            case 9:
                List items = ListUtils.toList(new ArrayList<>(Arrays.asList(new String[]{"\u0632\u06cc\u0631\u062f\u0633\u062a\u0647 \u0647\u0627",
                        "\u0648\u06cc\u0631\u0627\u06cc\u0634 \u062f\u0633\u062a\u0647",
                        "\u062d\u0630\u0641 \u062f\u0633\u062a\u0647"})));
                // The row position is handed to the dialog callback along with the activity.
                ActionDialogCallback dialogCallback = new ActionDialogCallback(activity, position);
                ActionDialog dialog = new ActionDialog(items, dialogCallback);
                dialog.show(activity.getSupportFragmentManager(), "\u0627\u0646\u062a\u062e\u0627\u0628 \u0639\u0645\u0644\u06cc\u0627\u062a");
        }

    }

    @Override
    public final void deliver(CategoryItem item, ActionType action, int position) {
        CategoriesActivity activity = this.activity;
        // The request body is built from the current booth's id plus the item's id and title, so
        // activity.booth must be loaded first.
        Categories categories = new Categories();
        categories.getBooth().setId(activity.booth.getId());
        categories.setId(item.id);
        categories.setTitle(item.title);
        // Ordinal 0 posts with a DispatchingCallback (mode 20) and error type 6. Ordinal 1 posts
        // to a second endpoint with a CategoryUpdateCallback given the row position (mode 4) and
        // error type 7. Other ordinals build the object but send nothing.
        switch (action.ordinal()) {
            case 0: {
                // The status view is shown while the post runs, and the type 6 or type 7 error
                // handler hides it again.
                activity.binding.statusView.show();
                ApiRequester client = (ApiRequester) ((AppComponent) MyApp.getApiClient().appComponent).requester;
                DispatchingCallback postSuccessListener = new DispatchingCallback(activity, categories, 20);
                CategoriesCallback postErrorListener = new CategoriesCallback(activity, 6);
                client.sendJsonWithFiles(activity, "https://booth-api.example/api/booth/v1/category/store", categories.toJSONObject(), postSuccessListener, postErrorListener);
                break;
            }
            case 1: {
                activity.binding.statusView.show();
                ApiRequester client = (ApiRequester) ((AppComponent) MyApp.getApiClient().appComponent).requester;
                CategoryUpdateCallback postSuccessListener = new CategoryUpdateCallback(activity, position, categories, 4);
                CategoriesCallback postErrorListener = new CategoriesCallback(activity, 7);
                client.sendJsonWithFiles(activity, "https://booth-api.example/api/booth/v1/category/update", categories.toJSONObject(), postSuccessListener, postErrorListener);
            }
        }

    }

    @Override
    public final void onError(String message) {
        // Type 2 is the list load error: it hides both indicators and sets the empty view from the
        // items already loaded. Every other type, including 6 and 7, only hides the status view.
        switch (type) {
            case 5:
                activity.binding.statusView.hide();
                break;
            case 6:
                activity.binding.statusView.hide();
                break;
            case 2:
                activity.binding.loadingView.hide();
                activity.binding.statusView.hide();
                activity.binding.emptyResult.setContainerVisible(activity.adapter.isItemsEmpty());
                break;
            default:
                activity.binding.statusView.hide();
        }

    }
}
