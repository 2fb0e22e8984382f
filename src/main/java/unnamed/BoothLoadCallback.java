/*
 * Receives the result of a booth request for a BoothDetailFragment and hides the fragment's
 * loading view, reached through its binding, in each case. An error does nothing more. A response
 * with a true "status" also parses "data" into a Booth, stores it on the fragment and builds its
 * tabs.
 */
package unnamed;

import ir.sellera.devtools.Views.Loading;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Booth;

public final class BoothLoadCallback
        implements SuccessCallback, ErrorCallback {

    public final BoothDetailFragment owner;

    public BoothLoadCallback(BoothDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onError(String error) {
        ((Loading) ((RequestItemBuilder) owner.binding).drmBuilder)
                .hide();
    }

    @Override
    public void onResponse(JsonResponse response) {
        // When status is false the loading view is hidden and the tabs are not built.
        if (response.get("status").getAsBoolean()) {
            // The booth is assigned before setupTabs is called, so that call finds it already set.
            owner.booth = (Booth) MyApp.getMessageHelper()
                                                .fromJson(response.get("data"), Booth.class);

            ((Loading) ((RequestItemBuilder) owner.binding).drmBuilder)
                                                .hide();

            owner.setupTabs();
        } else {
            ((Loading) ((RequestItemBuilder) owner.binding).drmBuilder)
                                                .hide();
        }
    }

}
