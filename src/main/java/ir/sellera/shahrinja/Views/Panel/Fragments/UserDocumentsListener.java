/*
 * Handles pull-to-refresh, load-more, item menu taps and request results for the user documents
 * fragment, using that fragment's shared filter, paginate, adapter and binding. With mode 0 it
 * reads responses as pages of documents that are merged into the adapter. With any other mode it
 * treats them as outcomes of an action on one document, shows the server message and reloads from
 * the first page on success.
 */
package ir.sellera.shahrinja.Views.Panel.Fragments;

import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Document;
import ir.sellera.shahrinja.Models.Paginate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.ActionDialog;
import unnamed.ActionType;
import unnamed.Callback;
import unnamed.DispatchingCallback;
import unnamed.ErrorCallback;
import unnamed.ItemPresenter;
import unnamed.JsonResponse;
import unnamed.ListUtils;
import unnamed.PaginateListener;
import unnamed.ResponseUtils;
import unnamed.SuccessCallback;
import unnamed.UserDocumentsFragment;

public final class UserDocumentsListener
        implements SuccessCallback, ErrorCallback, PaginateListener, Callback, ItemPresenter {

    // 0 handles list pages, 1 handles action results
    public final int mode;
    public final UserDocumentsFragment owner;

    public UserDocumentsListener(UserDocumentsFragment parent, int mode) {
        this.mode = mode;
        this.owner = parent;
    }

    @Override
    public final void invoke() {
        // Resetting to the first page makes onResponse clear the adapter, so a refresh
        // replaces the list instead of extending it.
        this.owner.filter.setFirstPage();
        this.owner.loadDocuments();
        // The spinner is turned off right after the load call returns, independent of how the
        // request ends.
        this.owner.binding.swipeRefresh.setRefreshing(false);
    }

    @Override
    public final void onLoadMore() {
        // Needs paginate from a previous list response; once the last page is loaded, further
        // scroll events are ignored.
        if (this.owner.paginate.isAvailableNextPage()) {

            this.owner.filter.setNextPage();
            this.owner.loadDocuments();

        }
    }

    @Override
    public final void onError(String message) {
        // Mode 1 hides the loading overlay and refreshes the empty view; every other mode,
        // including list loading, only hides the state view.
        switch (mode) {

            default:
                this.owner.binding.stateView.hide();
                break;
            case 1:
                this.owner.binding.loading.hide();
                this.owner.binding.emptyView.setShown(this.owner.adapter.isEmpty());

                break;
        }
    }

    @Override
    public final void onMenuItem(ActionType action, int position) {
        UserDocumentsFragment parent = this.owner;
        Document item = (Document) this.owner.adapter.items.get(position);
        List<String> actions = ListUtils.toList(
                new ArrayList<>(Arrays.asList("مشاهده مدارک", "حذف مدرک")));
        // The selection goes through DispatchingCallback with the fragment, the tapped document
        // and the fixed tag 29.
        DispatchingCallback actionsCallback = new DispatchingCallback(parent, item, 29);
        new ActionDialog(actions, actionsCallback).present(
                this.owner.getParentFragmentManager(),
                "انتخاب عملیات"
        );
    }

    @Override
    public final void onResponse(JsonResponse response) {
        switch (mode) {

            case 0:
                if (ResponseUtils.checkStatus(this.owner.binding.stateView, response, "status")) {

                    List<Document> documents = (List<Document>) MyApp.getMessageHelper().fromJson(
                            response.get("data").asArray(),
                            new UserDocumentsFragment$1(this.owner).getType()
                    );
                    this.owner.paginate = (Paginate) ResponseUtils.parse(response, "paginate", MyApp.getMessageHelper(), Paginate.class);
                    // Example: a refresh leaves the filter on page 1, so stale rows are cleared
                    // before the new ones are added; a page 3 response from onLoadMore is appended
                    // to pages 1 and 2.
                    if (this.owner.filter.isFirstPage()) {
                        this.owner.adapter.clear();
                    }

                    this.owner.adapter.addAll(documents);
                    this.owner.binding.emptyView.setShown(this.owner.adapter.isEmpty());

                }
                break;
            default:
                this.owner.binding.loading.hide();
                MyApp.getMessageHelper().showMessage(this.owner.getContext(), response.get("message").asString());
                // The server message is always shown, but only a true status reloads the list from
                // page 1.
                if (response.get("status").asBoolean()) {
                    this.owner.filter.setFirstPage();
                    this.owner.loadDocuments();
                }
                break;
        }
    }
}
