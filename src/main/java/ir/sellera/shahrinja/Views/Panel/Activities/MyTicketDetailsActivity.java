/*
 * Shows one ticket, which arrives as the "ticket" extra. initViews looks up every required view,
 * wraps them in a RequestItemBuilder binding, hides the content and shows the toolbar progress. It
 * then posts the ticket id to the ticket show endpoint through the client pool's requester. Both
 * callback arguments are TicketDetailsCallback instances built with this activity. Clicks on the
 * files button go to ScreenClickDispatcher with code 18.
 */
package ir.sellera.shahrinja.Views.Panel.Activities;

import ir.sellera.shahrinja.R;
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

public class MyTicketDetailsActivity extends BaseActivity {
    public static final int UNSET_VALUE;

    static {
        UNSET_VALUE = 0;
    }
    /**
     * Set only after every lookup in initViews succeeds, so it is null if that method throws.
     */
    public RequestItemBuilder binding;
    /**
     * Read from the extra before the request, because the filter is built from ticket.getId().
     */
    public Ticket ticket;

    @Override
    public final void initViews() {
        // Inflated with no parent; the root is cast to RelativeLayout for the binding and the
        // content view.
        View view = getLayoutInflater().inflate(R.layout.activity_my_ticket_details, null, false);
        // Each required view is looked up in turn; the first missing one is reported by name.
        int missingId = R.id.appBarLayout;
        AppBarLayout appBarLayout = (AppBarLayout) ViewFinder.findChildViewById(view, R.id.appBarLayout);
        if (appBarLayout != null) {
            missingId = R.id.filesButton;
            ProgressButton button = (ProgressButton) ViewFinder.findChildViewById(view, R.id.filesButton);
            if (button != null) {
                missingId = R.id.emptyResult;
                EmptyResult result = (EmptyResult) ViewFinder.findChildViewById(view, R.id.emptyResult);
                if (result != null) {
                    missingId = R.id.contentLayout;
                    LinearLayout contentLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.contentLayout);
                    if (contentLayout != null) {
                        missingId = R.id.descriptionText;
                        // The seven text views are passed to the binding constructor in this
                        // lookup order, so swapping two of them swaps which field each binding
                        // slot holds.
                        TextView firstTextView = (TextView) ViewFinder.findChildViewById(view, R.id.descriptionText);
                        if (firstTextView != null) {
                            missingId = R.id.registerDateView;
                            TextView secondTextView = (TextView) ViewFinder.findChildViewById(view, R.id.registerDateView);
                            if (secondTextView != null) {
                                missingId = R.id.statusText;
                                TextView thirdTextView = (TextView) ViewFinder.findChildViewById(view, R.id.statusText);
                                if (thirdTextView != null) {
                                    missingId = R.id.ticketIdView;
                                    TextView fourthTextView = (TextView) ViewFinder.findChildViewById(view, R.id.ticketIdView);
                                    if (fourthTextView != null) {
                                        missingId = R.id.ticketFifthText;
                                        TextView fifthTextView = (TextView) ViewFinder.findChildViewById(view, R.id.ticketFifthText);
                                        if (fifthTextView != null) {
                                            missingId = R.id.titleView;
                                            TextView sixthTextView = (TextView) ViewFinder.findChildViewById(view, R.id.titleView);
                                            if (sixthTextView != null) {
                                                missingId = R.id.typeView;
                                                TextView seventhTextView = (TextView) ViewFinder.findChildViewById(view, R.id.typeView);
                                                if (seventhTextView != null) {
                                                    missingId = R.id.toolbar;
                                                    Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(view, R.id.toolbar);
                                                    if (toolbar != null) {
                                                        // The binding root becomes the content view; the
                                                        // trailing 2 is passed to the constructor as given.
                                                        setContentView((RelativeLayout) (binding = new RequestItemBuilder((RelativeLayout) view,
                                                                appBarLayout, button, result, contentLayout, firstTextView,
                                                                secondTextView, thirdTextView, fourthTextView, fifthTextView,
                                                                sixthTextView, seventhTextView, toolbar, 2)).root);

                                                        // Must be read before the request below; if the
                                                        // helper returns null for an absent extra, getId
                                                        // throws.
                                                        this.ticket = (Ticket) MyApp.getHelper().getExtra(this, "ticket");

                                                        ((LinearLayout) binding.contentLayout).setVisibility(View.GONE);

                                                        ((ProgressButton) binding.progressButton).setOnClickListener(new ScreenClickDispatcher(this, 18));

                                                        ((LinearLayout) binding.contentLayout).setVisibility(View.GONE);

                                                        ((Toolbar) binding.toolbar).setProgressVisible(true);

                                                        // Ticket screens take their requester from the
                                                        // client pool, while the story screens use the booth
                                                        // component's ApiClient.
                                                        ApiRequester requester = ((ApiClientPools) MyApp.getInstance().clientPools).requester;
                                                        // The request starts in initViews, and nothing in
                                                        // this class shows the content again or hides the
                                                        // progress, so that is left to the callbacks.
                                                        requester.sendJsonWithFiles(this, "https://marketplace.example/api/client/v1/myTicket/show",
                                                                new TicketFilter(ticket.getId()).toJSONObject(),
                                                                new TicketDetailsCallback(this),
                                                                new TicketDetailsCallback(this));
                                                        // Returning here skips the missing-view throw that
                                                        // follows the nested lookups.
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
        // Reached only when a lookup returned null; missingId names the first view that was
        // absent, e.g. a layout without the type view reports its resource name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


}
