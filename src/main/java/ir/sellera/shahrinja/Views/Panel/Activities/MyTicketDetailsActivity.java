package ir.sellera.shahrinja.Views.Panel.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.material.appbar.AppBarLayout;

import ir.sellera.devtools.Views.EmptyResult;
import ir.sellera.devtools.Views.ProgressButton;
import ir.sellera.devtools.Views.TextView;
import ir.sellera.devtools.Views.Toolbar;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Ticket;
import ir.sellera.shahrinja.Models.TicketFilter;

import unnamed.ApiRequester;
import unnamed.ApiClientPools;
import unnamed.BaseActivity;
import unnamed.ScreenClickDispatcher;
import unnamed.RequestItemBuilder;
import unnamed.TicketDetailsCallback;
import unnamed.ViewFinder;

/**
 * Shows one ticket, passed as the "ticket" extra. Its details are requested as soon as the views
 * are bound.
 */
public class MyTicketDetailsActivity extends BaseActivity {
    public static final int UNSET_VALUE;

    static {
        UNSET_VALUE = 0;
    }
    public RequestItemBuilder binding;
    public Ticket ticket;

    @Override
    public final void initViews() {
        // The root is cast to RelativeLayout for the binding, so the layout's root must be one.
        View view = getLayoutInflater().inflate(2131558484, null, false);
        // Each required view is looked up in turn; the first missing one is reported by name.
        int missingId = 2131361893;
        AppBarLayout appBarLayout = (AppBarLayout) ViewFinder.findChildViewById(view, 2131361893);
        if (appBarLayout != null) {
            missingId = 2131361934;
            ProgressButton button = (ProgressButton) ViewFinder.findChildViewById(view, 2131361934);
            if (button != null) {
                missingId = 2131362060;
                EmptyResult result = (EmptyResult) ViewFinder.findChildViewById(view, 2131362060);
                if (result != null) {
                    missingId = 2131362263;
                    LinearLayout contentLayout = (LinearLayout) ViewFinder.findChildViewById(view, 2131362263);
                    if (contentLayout != null) {
                        missingId = 2131362316;
                        TextView firstTextView = (TextView) ViewFinder.findChildViewById(view, 2131362316);
                        if (firstTextView != null) {
                            missingId = 2131362371;
                            TextView secondTextView = (TextView) ViewFinder.findChildViewById(view, 2131362371);
                            if (secondTextView != null) {
                                missingId = 2131362385;
                                TextView thirdTextView = (TextView) ViewFinder.findChildViewById(view, 2131362385);
                                if (thirdTextView != null) {
                                    missingId = 2131362386;
                                    TextView fourthTextView = (TextView) ViewFinder.findChildViewById(view, 2131362386);
                                    if (fourthTextView != null) {
                                        missingId = 2131362389;
                                        TextView fifthTextView = (TextView) ViewFinder.findChildViewById(view, 2131362389);
                                        if (fifthTextView != null) {
                                            missingId = 2131362391;
                                            TextView sixthTextView = (TextView) ViewFinder.findChildViewById(view, 2131362391);
                                            if (sixthTextView != null) {
                                                missingId = 2131362395;
                                                TextView seventhTextView = (TextView) ViewFinder.findChildViewById(view, 2131362395);
                                                if (seventhTextView != null) {
                                                    missingId = 2131362773;
                                                    Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(view, 2131362773);
                                                    if (toolbar != null) {
                                                        setContentView((RelativeLayout) (binding = new RequestItemBuilder((RelativeLayout) view,
                                                                appBarLayout, button, result, contentLayout, firstTextView,
                                                                secondTextView, thirdTextView, fourthTextView, fifthTextView,
                                                                sixthTextView, seventhTextView, toolbar, 2)).root);

                                                        // ticket is used without a null check in the request
                                                        // below, so the "ticket" extra is required.
                                                        this.ticket = (Ticket) MyApp.getHelper().getExtra(this, "ticket");

                                                        ((LinearLayout) binding.contentLayout).setVisibility(View.GONE);

                                                        ((ProgressButton) binding.progressButton).setOnClickListener(new ScreenClickDispatcher(this, 18));

                                                        ((LinearLayout) binding.contentLayout).setVisibility(View.GONE);

                                                        ((Toolbar) binding.toolbar).setProgressVisible(true);

                                                        // Ticket screens use the client pool's requester;
                                                        // the story screens use the booth component's api
                                                        // client.
                                                        ApiRequester requester = ((ApiClientPools) MyApp.getInstance().clientPools).requester;
                                                        // Content stays hidden and toolbar progress shows
                                                        // until a result callback runs. One new
                                                        // TicketDetailsCallback instance is passed for each
                                                        // of the two result arguments.
                                                        requester.sendJsonWithFiles(this, "https://marketplace.example/api/client/v1/myTicket/show",
                                                                new TicketFilter(ticket.getId()).toJSONObject(),
                                                                new TicketDetailsCallback(this),
                                                                new TicketDetailsCallback(this));
                                                        // Leaving here skips the missing-view error below.
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and it names the first view that was not
        // found.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Only delegates to the base class. View setup lives in initViews.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


}
