/*
 * Shows the booth registration details screen. It inflates the layout, checks six required views
 * in order and binds them, then hides the message layout. It then asks the site-message API for
 * the entry keyed booth_register_details. The toolbar progress is turned on before that request,
 * and two instances of one callback class bound to this activity are passed as the listeners. Taps
 * on the submit button go to a ScreenClickDispatcher built with this activity and an int.
 */
package ir.sellera.shahrinja.Views.Panel.Activities;

import ir.sellera.shahrinja.R;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.material.appbar.AppBarLayout;

import ir.sellera.devtools.Views.ProgressButton;
import ir.sellera.devtools.Views.TextView;
import ir.sellera.devtools.Views.Toolbar;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.SiteMessageFilter;

import java.util.Objects;

import unnamed.AppComponent;
import unnamed.ApiCallable;
import unnamed.ApiClient;
import unnamed.BaseActivity;
import unnamed.ScreenClickDispatcher;
import unnamed.TooltipWindow;
import unnamed.ViewFinder;

public class BoothRegisterDetailsActivity extends BaseActivity {
    public static final int requestCode = 0;
    /**
     * Holds the views found in bindViews under the TooltipWindow type; it is null until that
     * method succeeds.
     */
    public TooltipWindow binding;

    @Override
    public final void bindViews() {
        // The root is cast to RelativeLayout when the binding is made, so the layout's root must
        // be one.
        View view = getLayoutInflater().inflate(R.layout.activity_booth_register_details, null, false);
        // id holds the view being looked up, so a missing one can be reported by name
        int id = R.id.appBarLayout;
        // Each lookup runs only when the previous view was found, and id is updated first. So if
        // noteText is absent, the chain stops there and the exception names noteText.
        AppBarLayout appBarLayout = (AppBarLayout) ViewFinder.findChildViewById(view, R.id.appBarLayout);
        if (appBarLayout != null) {
            id = R.id.submitButton;
            ProgressButton progressButton = (ProgressButton) ViewFinder.findChildViewById(view, R.id.submitButton);
            if (progressButton != null) {
                id = R.id.formLayout;
                LinearLayout firstLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.formLayout);
                if (firstLayout != null) {
                    id = R.id.contentLayout;
                    LinearLayout secondLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.contentLayout);
                    if (secondLayout != null) {
                        id = R.id.noteText;
                        TextView textView = (TextView) ViewFinder.findChildViewById(view, R.id.noteText);
                        if (textView != null) {
                            id = R.id.toolbar;
                            Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(view, R.id.toolbar);
                            if (toolbar != null) {
                                // The binding and the content view are set together. The message
                                // layout is then set to GONE (8), and the toolbar progress is
                                // turned on before the request goes out.
                                setContentView((this.binding = new TooltipWindow((RelativeLayout) view, appBarLayout,
                                        progressButton, firstLayout, secondLayout, textView, toolbar, 2)).getRoot());
                                ((ProgressButton) this.binding.button).setOnClickListener(new ScreenClickDispatcher(this, 14));
                                ((LinearLayout) this.binding.messageLayout).setVisibility(8);
                                ((Toolbar) this.binding.toolbar).setProgressVisible(true);
                                // Taken from the app component's site-message field;
                                // requireNonNull below turns a null field into an immediate
                                // NullPointerException before any request is attempted.
                                ApiCallable api = (ApiClient) ((AppComponent) MyApp.getInstance().appComponent).siteMessageApi;
                                // The key is carried in the filter's JSON to select the message
                                // for this screen.
                                SiteMessageFilter filter = new SiteMessageFilter("booth_register_details");
                                // Two separate instances of the same callback class are created,
                                // one for each listener slot of the request.
                                BoothRegisterDetailsCallback listener = new BoothRegisterDetailsCallback(this);
                                BoothRegisterDetailsCallback errorListener = new BoothRegisterDetailsCallback(this);
                                Objects.requireNonNull(api);
                                // Sent with this activity, the filter as JSON and the two
                                // callbacks to the site-message index endpoint; the answer comes
                                // back later through those callbacks.
                                api.sendRequest(this, "https://city-market.example/api/booth/v1/siteMessage/index",
                                        filter.toJSONObject(), listener, errorListener);
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Only reached when a lookup failed; id names the missing view, resolved through the
        // inflated view's resources.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
