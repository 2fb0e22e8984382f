package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.reflect.TypeToken;

import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Document;
import ir.sellera.shahrinja.Models.Paginate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The list callbacks of DocumentsFragment: pages of documents, pull to refresh, paging, and a tap
 * on a document, which offers to view or delete it. The mode is kept as the callers pass it (0 the
 * list, 1 the rows).
 */
public final class DocumentsCallback implements SuccessCallback, ErrorCallback, SwipeRefreshLayout.OnRefreshListener, LoadMoreListener, ItemPresenter {
    public final DocumentsFragment fragment;
    public final int mode;

    public DocumentsCallback(DocumentsFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onResponse(JsonResponse response) {
        fragment.binding.loading.hide();
        if (PriceFormatter.checkStatus(fragment.binding.stateView, response, "status")) {
            List<Document> documents = (List<Document>) MyApp.getMessageHelper().fromJson(response.get("data"), new TypeToken<List<Document>>() {
            }.getType());
            fragment.paginate = (Paginate) PriceFormatter.parseField(response, "paginate", MyApp.getMessageHelper(), Paginate.class);
            // The first page replaces the list; later pages are added after it.
            if (fragment.filter.isFirstPage()) {
                fragment.adapter.clearItems();
            }
            fragment.adapter.addItems(documents);
            fragment.binding.emptyView.setContainerVisible(fragment.adapter.isItemsEmpty());
        }
    }

    /**
     * A failed page keeps the documents already shown.
     */
    @Override
    public void onError(String message) {
        fragment.binding.loading.hide();
        fragment.binding.stateView.stopShimmer();
        fragment.binding.emptyView.setContainerVisible(fragment.adapter.isItemsEmpty());
    }

    @Override
    public void onRefresh() {
        fragment.filter.setFirstPage();
        fragment.loadDocuments();
        fragment.binding.swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onLoadMore() {
        if (fragment.paginate != null && fragment.paginate.isAvailableNextPage()) {
            fragment.filter.setNextPage();
            fragment.loadDocuments();
        }
    }

    @Override
    public void onMenuItem(ActionType action, int position) {
        Document item = (Document) fragment.adapter.items.get(position);
        List actions = ListUtils.toList(new ArrayList<>(Arrays.asList("مشاهده مدارک", "حذف مدرک")));
        new ActionDialog(actions, new DispatchingCallback(fragment, item, 28)).present(fragment.getParentFragmentManager(), "انتخاب عملیات");
    }
}
