/*
 * Handles the search screen's results, paging and input. Replies are parsed into SearchItems and a
 * Paginate; a first-page reply clears the results first, and a failed status shows the server
 * message. A tapped result is mapped from its type to the matching detail screen, or to
 * openProduct for products. Typed text is only recorded in searchFilter. A type pick,
 * pull-to-refresh or submission calls refreshSearch, while infinite scroll advances the page and
 * calls search.
 */
package ir.sellera.shahrinja.Views.Client.Activities;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ir.sellera.devtools.Views.EmptyResult;
import ir.sellera.devtools.Views.Loading;
import ir.sellera.devtools.Views.SearchBox;
import ir.sellera.devtools.Views.ShimmerEffect;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Ads;
import ir.sellera.shahrinja.Models.Advertise;
import ir.sellera.shahrinja.Models.Booth;
import ir.sellera.shahrinja.Models.Clinic;
import ir.sellera.shahrinja.Models.Expert;
import ir.sellera.shahrinja.Models.GeneralProduct;
import ir.sellera.shahrinja.Models.SearchItem;
import ir.sellera.shahrinja.Models.User;
import ir.sellera.shahrinja.Models.Work;

import java.util.List;
import java.util.Objects;

import unnamed.FilterItem;
import unnamed.Product;
import unnamed.FilterItemListener;
import unnamed.JsonResponse;
import unnamed.Callback;
import unnamed.UiMappings;
import unnamed.ItemPresenter;
import unnamed.DataStore;
import unnamed.PriceFormatter;
import unnamed.StringListener;
import unnamed.MessageListener;
import unnamed.LoadMoreListener;
import unnamed.ActionType;
import unnamed.ErrorCallback;
import unnamed.SuccessCallback;
import unnamed.ListUtils;

public final class SearchResultsListener
    implements Callback,
        SuccessCallback,
        ErrorCallback,
        StringListener,
        MessageListener,
        FilterItemListener,
        ItemPresenter,
        LoadMoreListener {

  public final SearchActivity activity;

  @Override
  public final void onMenuItem(ActionType actionType, int position) {
    SearchActivity activity = this.activity;
    int i = SearchActivity.defaultIndex;
    Objects.requireNonNull(activity);
    // Creates MyApp.dataStore lazily the first time it is needed, so a dataStore exists before the
    // tap is handled.
    if (MyApp.dataStore == null) MyApp.dataStore = new DataStore();
    DataStore dataStore = MyApp.dataStore;
    SearchItem searchItem = (SearchItem) activity.resultsAdapter.items.get(position);
    Objects.requireNonNull(dataStore);
    // Search types 1 to 8 map to 2 to 9; for example, type 1 gives 2 and type 8 gives 9. Any other
    // type gives 1.
    int i2 =
        searchItem.getType() != 1
            ? (searchItem.getType() == 2
                ? 3
                : (searchItem.getType() == 3
                    ? 4
                    : (searchItem.getType() == 4
                        ? 5
                        : (searchItem.getType() == 5
                            ? 6
                            : (searchItem.getType() == 6
                                ? 7
                                : (searchItem.getType() == 7
                                    ? 8
                                    : (searchItem.getType() == 8 ? 9 : 1)))))))
            : 2;
    // Cases: 1 opens a booth, 2 a product, 3 a user profile, 4 a clinic, 5 an expert, 6 a work, 7
    // an ad and 8 an advertise item. Any other case does nothing.
    switch (PriceFormatter.ordinal(i2)) {
      case 1:
        MyApp.getMessageHelper()
            .openActivity(activity, BoothDetailsActivity.class, "booth", new Booth(searchItem.getId()), false);
        return;
      case 2:
        // The item's type is copied onto the product's booth, and its id onto the product, before
        // openProduct is called.
        Product product = new GeneralProduct();
        product.getBooth().setType(searchItem.getType());
        product.setId(searchItem.getId());
        MyApp.getAuthHelper().openProduct(activity, product);
        return;
      case 3:
        MyApp.getMessageHelper()
            .openActivity(activity, ProfileActivity.class, "user", new User(searchItem.getId()), false);
        return;
      case 4:
        MyApp.getMessageHelper()
            .openActivity(activity, ClinicDetailsActivity.class, "clinic", new Clinic(searchItem.getId()), false);
        return;
      case 5:
        MyApp.getMessageHelper()
            .openActivity(activity, ExpertDetailsActivity.class, "expert", new Expert(searchItem.getId()), false);
        return;
      case 6:
        MyApp.getMessageHelper()
            .openActivity(activity, WorkDetailsActivity.class, "work", new Work(searchItem.getId()), false);
        return;
      case 7:
        MyApp.getMessageHelper()
            .openActivity(activity, AdsDetailsActivity.class, "ads", new Ads(searchItem.getId()), false);
        return;
      case 8:
        MyApp.getMessageHelper()
            .openActivity(activity, AdvertiseDetailsActivity.class, "advertise", new Advertise(searchItem.getId()), false);
        return;
      default:
    }
  }

  @Override
  public final void onResponse(JsonResponse jsonResponse) {
    SearchActivity activity = this.activity;
    ((ShimmerEffect) activity.binding.shimmer).stopShimmer();
    if (PriceFormatter.checkStatus((Loading) activity.binding.loading, jsonResponse, "status")) {
      List list =
          (List<SearchItem>)
              MyApp.getMessageHelper()
                  .fromJson(
                      jsonResponse.get("data").getAsJsonArray(),
                      new SearchItemTypeToken(activity).getType());
      // The pagination is parsed by the auth helper here rather than by the message helper.
      // onLoadMore reads the result.
      activity.paginate = MyApp.getAuthHelper().parsePaginate(jsonResponse.get("paginate"));
      // Only a first-page reply clears the old results, so later pages are appended. Unlike the
      // comments and experts lists, no scroll helper is attached here.
      if (activity.searchFilter.isFirstPage()) {
        activity.resultsAdapter.clearItems();
      }
      activity.resultsAdapter.addItems(list);
      ((EmptyResult) activity.binding.emptyResult).setContainerVisible(activity.resultsAdapter.isEmpty());
    } else {
      // A failed status shows the server's "message" text.
      MyApp.getMessageHelper().showMessage(activity, jsonResponse.get("message").getAsString());
    }
  }

  /**
   * The filter item's id, narrowed to int, becomes the search type. The text box is emptied and
   * its hint rebuilt from the type's title before refreshSearch runs again.
   */
  @Override
  public final void onFilterItemSelected(FilterItem filterItem) {
    SearchActivity activity = this.activity;
    activity.searchFilter.setType((int) filterItem.id);
    ((SearchBox) activity.binding.searchBox).txtSearch.setText("");
    ((SearchBox) activity.binding.searchBox)
        .setHint(
            UiMappings.startBuilder("جستجو در ")
                .append(ListUtils.getTypeTitle(Integer.valueOf(activity.searchFilter.getType())))
                .append(" ...")
                .toString());
    activity.refreshSearch();
  }

  public SearchResultsListener(SearchActivity activity) {
    this.activity = activity;
  }

  /**
   * Only stores the typed text in searchFilter. The search runs later, from refreshSearch or
   * search.
   */
  @Override
  public final void onMessage(String str) {
    this.activity.searchFilter.setTextSearch(str);
  }

  /**
   * Pull-to-refresh: reruns the search and stops the spinner immediately rather than waiting for
   * the reply.
   */
  @Override
  public final void invoke() {
    SearchActivity activity = this.activity;
    int i = SearchActivity.defaultIndex;
    activity.refreshSearch();
    ((SwipeRefreshLayout) activity.binding.swipeRefresh).setRefreshing(false);
  }

  @Override
  public final void onError(String str) {
    SearchActivity activity = this.activity;
    ((ShimmerEffect) activity.binding.shimmer).stopShimmer();
    ((Loading) activity.binding.loading).hide();
    ((EmptyResult) activity.binding.emptyResult).setContainerVisible(activity.resultsAdapter.isEmpty());
  }

  /**
   * Moves to the next page and calls search, not refreshSearch, so the page just set is kept. If
   * there is no next page, nothing happens.
   */
  @Override
  public final void onLoadMore() {
    SearchActivity activity = this.activity;
    if (activity.paginate.isAvailableNextPage()) {
      activity.searchFilter.setNextPage();
      activity.search();
    }
  }

  /**
   * The submitted string is not used here. refreshSearch reruns the search with the text already
   * stored in searchFilter.
   */
  @Override
  public final void onMessage2(String str) {
    SearchActivity activity = this.activity;
    int i = SearchActivity.defaultIndex;
    activity.refreshSearch();
  }
}
