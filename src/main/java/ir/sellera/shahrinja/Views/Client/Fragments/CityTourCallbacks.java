/*
 * Handles paged booth replies for a city tour fragment. A true status parses the data into booths,
 * stores paginate, clears the adapter on page 1 and appends. onLoadMore fetches the next page
 * while paginate allows. No scroll helper is attached and no loading or empty view is touched
 * here. A false status is ignored.
 */
package ir.sellera.shahrinja.Views.Client.Fragments;

import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Paginate;

import java.util.List;
import java.util.Objects;

import unnamed.CityTourFragment;
import unnamed.JsonResponse;
import unnamed.LoadMoreCallback;
import unnamed.PriceFormatter;
import unnamed.ResponseCallback;

// Functional callbacks for CityTourFragment
public final class CityTourCallbacks implements ResponseCallback, LoadMoreCallback {
    public final CityTourFragment owner;

    public CityTourCallbacks(CityTourFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onLoadMore() {
        CityTourFragment owner = this.owner;
        if (owner.paginate.isAvailableNextPage()) {
            owner.filter.setNextPage();
            owner.loadBooths();
        }
    }

    @Override
    public final void handleResponse(JsonResponse response) {
        CityTourFragment owner = this.owner;
        int no_value = CityTourFragment.NO_VALUE;
        Objects.requireNonNull(owner);
        // Status is read straight from the reply, without a loading view.
        boolean status = response.get("status").asBoolean();
        if (status) {
            List booths = (List) MyApp.getInstance().fromJson(response.get("data").toJsonString(), new CityTourFragment$2(owner).getType());
            owner.paginate = (Paginate) PriceFormatter.parsePaginate(response, "paginate", MyApp.getInstance(), Paginate.class);
            // Page 1 replaces the booths, and later pages extend them.
            if (owner.filter.isFirstPage()) {
                owner.adapter.clear();
            }
            owner.adapter.addAll(booths);
        }
    }
}
