/*
 * Drives the booth details screen by answering its network, list, search, filter and refresh
 * callbacks. Every callback reads and writes the activity's own fields (filter, paginate, adapter,
 * viewMode, binding), and mode only changes what onResponse and onError do. A mode 1 booth
 * response fills the header and builds the category filter list. It then resets the product filter
 * to this booth, wires new presenters as listeners and starts the first products request. Each
 * products response either replaces or extends the adapter, depending on whether the filter is on
 * its first page.
 */
package unnamed;

import ir.sellera.shahrinja.R;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;

import ir.sellera.devtools.Views.ChipGroupBox;
import ir.sellera.devtools.Views.EmptyResult;
import ir.sellera.devtools.Views.FilterListView;
import ir.sellera.devtools.Views.Loading;
import ir.sellera.devtools.Views.ShimmerEffect;
import ir.sellera.devtools.Views.TextView;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Booth;
import ir.sellera.shahrinja.Models.Categories;
import ir.sellera.shahrinja.Models.Paginate;
import ir.sellera.shahrinja.Models.ProductsFilter;
import ir.sellera.shahrinja.Models.SubCategory;
import ir.sellera.shahrinja.Views.Client.Activities.BoothDetailsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared listener for the booth details screen; {@code mode} selects which
 * callback body runs for the response and error callbacks.
 */
public final class BoothDetailsPresenter implements FilterSelectListener, SuccessCallback, ErrorCallback, SearchListener, ShareListener, LoadMoreListener, ChipSelectionListener, Callback, ActionListener {
    /**
     * Selects which callback body runs. In onResponse, 1 handles the booth details response and
     * any other value handles a products page. In onError, only 2 has its own branch.
     */
    public final int mode;
    /**
     * The screen whose state every callback changes; the presenter keeps nothing of its own except
     * mode.
     */
    public final BoothDetailsActivity activity;

    /**
     * On failure, mode 2 hides only the loading view and always shows the empty container. Other
     * modes also hide the shimmer and show the empty container only when the adapter holds no
     * items, so a failed later page keeps the loaded items on screen.
     */
    @Override
    public final void onError(String str) {
        switch (this.mode) {
            case 2:
                BoothDetailsActivity boothDetailsActivity2 = this.activity;
                ((Loading) boothDetailsActivity2.binding.loading).hide();
                ((EmptyResult) boothDetailsActivity2.binding.emptyResult).setContainerVisible(true);
                return;
            default:
                BoothDetailsActivity boothDetailsActivity = this.activity;
                ((ShimmerEffect) boothDetailsActivity.binding.shimmer).hide();
                ((Loading) boothDetailsActivity.binding.loading).hide();
                ((EmptyResult) boothDetailsActivity.binding.emptyResult).setContainerVisible(boothDetailsActivity.adapter.isEmpty());
                return;
        }
    }

    /**
     * Mode 1 handles the booth response and sets up the screen; every other mode, 8 and 6
     * included, handles one page of products.
     */
    @Override
    public final void onResponse(JsonResponse jsonResponse) {
        switch (this.mode) {
            case 1:
                BoothDetailsActivity boothDetailsActivity2 = this.activity;
                // checkStatus gets the loading view and the "status" key; when it fails, the
                // server's "message" is shown below and the screen is left as it was.
                if (PriceFormatter.checkStatus((Loading) boothDetailsActivity2.binding.loading, jsonResponse, "status")) {
                    // The booth is stored first because every later step reads its title, logo,
                    // type, id and categories.
                    boothDetailsActivity2.booth = (Booth) MyApp.getMessageHelper().fromJson(jsonResponse.get("data"), Booth.class);
                    boothDetailsActivity2.binding.contentLayout.setVisibility(0);
                    ((TextView) boothDetailsActivity2.binding.titleText).setValue(boothDetailsActivity2.booth.getTitle());
                    ((TextView) boothDetailsActivity2.binding.ownerNameText).setValue(boothDetailsActivity2.booth.getUser().getName());
                    MyApp.getMessageHelper().loadImage(boothDetailsActivity2, boothDetailsActivity2.booth.getLogo(), boothDetailsActivity2.booth.getLogoLastModified(), (ShapeableImageView) boothDetailsActivity2.binding.logoImage);
                    // The logo frame drawable depends only on whether the booth has stories.
                    boothDetailsActivity2.binding.logoFrame.setBackground(BaseActivityCompat.getDrawable(boothDetailsActivity2, boothDetailsActivity2.booth.isStories() ? R.drawable.logo_frame_story : R.drawable.logo_frame_plain));
                    // Page state, view mode and page size (15) are reset here, before the filter
                    // is pointed at this booth.
                    boothDetailsActivity2.paginate = new Paginate();
                    boothDetailsActivity2.viewMode = ViewMode.itemForRowFull;
                    boothDetailsActivity2.filter.setPerPage(15);
                    boothDetailsActivity2.filter.setCommonAction(8);
                    // Mode 8 falls to the products-page branch of onResponse and onError.
                    boothDetailsActivity2.listener = new BoothDetailsPresenter(boothDetailsActivity2, 8);
                    // The real-estate button is shown only for a type 2 special booth while the
                    // app setting allows it; otherwise its visibility is left as it is.
                    if (boothDetailsActivity2.booth.getType() == 2 && boothDetailsActivity2.booth.isSpecialBooth() && MyApp.getSetting().isActiveMyRealEstateRegister()) {
                        ((ExtendedFloatingActionButton) boothDetailsActivity2.binding.addRealEstateButton).setVisibility(0);
                    }
                    boothDetailsActivity2.filter.setFirstPage();
                    boothDetailsActivity2.filter.setBoothId(boothDetailsActivity2.booth.getId());
                    boothDetailsActivity2.filter.setProductType(boothDetailsActivity2.booth.getType());
                    List<Categories> categories = boothDetailsActivity2.booth.getCategories();
                    ArrayList arrayList = new ArrayList();
                    // The first entry has id -1, starts selected, and its label carries the
                    // booth's product count.
                    arrayList.add(new FilterItem(-1L, String.format("همه (%d)", Integer.valueOf(boothDetailsActivity2.booth.getProductCount())), true));
                    // With null categories only the first entry exists. Otherwise each category's
                    // subcategories are flattened in order, and categories get no entry of their
                    // own. For example, categories with 2 and 3 subcategories give 1 + 5 = 6
                    // entries.
                    if (categories != null) {
                        for (int i = 0; i < categories.size(); i++) {
                            for (int j = 0; j < categories.get(i).getSubCategories().size(); j++) {
                                SubCategory subCategory = categories.get(i).getSubCategories().get(j);
                                arrayList.add(new FilterItem(subCategory.getId(), subCategory.getTitle(), false));
                            }
                        }
                    }
                    ((FilterListView) boothDetailsActivity2.binding.filterListView).setFilterList(arrayList);
                    ((FilterListView) boothDetailsActivity2.binding.filterListView).getRecyclerView().scrollToPosition(((FilterListView) boothDetailsActivity2.binding.filterListView).getSelectedPosition());
                    boothDetailsActivity2.setupRecyclerView();
                    ((SwipeRefreshLayout) boothDetailsActivity2.binding.swipeRefresh).setOnRefreshListener(new BoothDetailsPresenter(boothDetailsActivity2, 9));
                    ((ChipGroupBox) boothDetailsActivity2.binding.chipGroup).setVisibility(8);
                    ((ChipGroupBox) boothDetailsActivity2.binding.chipGroup).setItemRemoveListener(new BoothDetailsPresenter(boothDetailsActivity2, 10));
                    // The first products request is sent only after the filter, list and listeners
                    // are in place.
                    boothDetailsActivity2.loadProducts();
                    return;
                }
                MyApp.getMessageHelper().showMessage(boothDetailsActivity2, jsonResponse.get("message").getAsString());
                return;
            default:
                BoothDetailsActivity boothDetailsActivity = this.activity;
                ((ShimmerEffect) boothDetailsActivity.binding.shimmer).hide();
                // The shimmer is hidden before the status check, so it disappears on both success
                // and failure.
                if (PriceFormatter.checkStatus((Loading) boothDetailsActivity.binding.loading, jsonResponse, "status")) {
                    List products = MyApp.getAuthHelper().parseProducts(jsonResponse.get("data"), boothDetailsActivity.filter.getProductType());
                    // Each response replaces paginate, and onLoadMore reads that value to decide
                    // whether a next page exists.
                    boothDetailsActivity.paginate = MyApp.getAuthHelper().parsePaginate(jsonResponse.get("paginate"));
                    // Only a first-page response clears the adapter, rebuilds the list and
                    // attaches a fresh infinite-scroll helper whose mode 6 presenter handles
                    // onLoadMore; later pages just append.
                    if (boothDetailsActivity.filter.isFirstPage()) {
                        boothDetailsActivity.adapter.clear();
                        // The view mode is toggled only when it is already itemForImagePrice and
                        // exactly one product came back.
                        if (boothDetailsActivity.viewMode == ViewMode.itemForImagePrice && products != null && products.size() == 1) {
                            boothDetailsActivity.toggleViewMode(ViewMode.itemForImagePrice);
                        }
                        boothDetailsActivity.setupRecyclerView();
                        new InfiniteScrollHelper().attach((RecyclerView) boothDetailsActivity.binding.productList, new BoothDetailsPresenter(boothDetailsActivity, 6));
                    }
                    // The empty container follows the adapter after the append, so an empty later
                    // page leaves it hidden when earlier items exist.
                    boothDetailsActivity.adapter.addItems(products);
                    ((EmptyResult) boothDetailsActivity.binding.emptyResult).setContainerVisible(boothDetailsActivity.adapter.isEmpty());
                }
                return;
        }
    }

    /**
     * Choosing the first entry passes its id of -1 as the subcategory id; the filter then restarts
     * at page one and products reload.
     */
    @Override
    public final void onSubCategorySelected(FilterItem filterItem) {
        BoothDetailsActivity boothDetailsActivity = this.activity;
        boothDetailsActivity.filter.setFirstPage();
        boothDetailsActivity.filter.setSubCategoryId(filterItem.id);
        boothDetailsActivity.loadProducts();
    }

    public BoothDetailsPresenter(BoothDetailsActivity boothDetailsActivity, int mode) {
        this.mode = mode;
        this.activity = boothDetailsActivity;
    }

    /**
     * A new search text restarts at page one and refreshes the filter chips before reloading.
     */
    @Override
    public final void onSearch(String str) {
        BoothDetailsActivity boothDetailsActivity = this.activity;
        boothDetailsActivity.filter.setFirstPage();
        boothDetailsActivity.filter.setTextSearch(str);
        boothDetailsActivity.updateFilterChips();
        boothDetailsActivity.loadProducts();
    }

    /**
     * Refresh reloads page one and stops the spinner at once, without waiting for the response.
     */
    @Override
    public final void invoke() {
        BoothDetailsActivity boothDetailsActivity = this.activity;
        boothDetailsActivity.filter.setFirstPage();
        boothDetailsActivity.loadProducts();
        ((SwipeRefreshLayout) boothDetailsActivity.binding.swipeRefresh).setRefreshing(false);
    }

    /**
     * The file storage state is passed to the loading dialog.
     */
    @Override
    public final void onShareBooth() {
        BoothDetailsActivity boothDetailsActivity = this.activity;
        boothDetailsActivity.loadingDialog.update(MyApp.getFileStorage(boothDetailsActivity).getState());
    }

    /**
     * A next page is requested only when the last response reported one; otherwise nothing
     * happens.
     */
    @Override
    public final void onLoadMore() {
        BoothDetailsActivity boothDetailsActivity = this.activity;
        if (boothDetailsActivity.paginate.isAvailableNextPage()) {
            boothDetailsActivity.filter.setNextPage();
            boothDetailsActivity.loadProducts();
        }
    }

    /**
     * The given filter object replaces the activity's filter, so the page reset and later requests
     * act on that object.
     */
    @Override
    public final void onFilterChanged(ProductsFilter productsFilter) {
        BoothDetailsActivity boothDetailsActivity = this.activity;
        boothDetailsActivity.filter = productsFilter;
        productsFilter.setFirstPage();
        boothDetailsActivity.updateFilterChips();
        boothDetailsActivity.loadProducts();
    }

    /**
     * The chip group's current list becomes the filter list, so a chip's removal narrows the next
     * page-one request.
     */
    @Override
    public final void onItemSelected(ItemModel itemModel) {
        BoothDetailsActivity boothDetailsActivity = this.activity;
        boothDetailsActivity.filter.setFirstPage();
        boothDetailsActivity.filter.setFilterList(((ChipGroupBox) boothDetailsActivity.binding.chipGroup).getFilterList());
        boothDetailsActivity.updateFilterChips();
        boothDetailsActivity.loadProducts();
    }
}
