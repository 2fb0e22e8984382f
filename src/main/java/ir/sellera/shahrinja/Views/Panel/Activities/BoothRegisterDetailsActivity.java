package ir.sellera.shahrinja.Views.Panel.Activities;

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

/**
 * Shows the site message keyed "booth_register_details". The message layout is hidden (8 is
 * View.GONE) and the toolbar shows progress before the request is sent.
 */
public class BoothRegisterDetailsActivity extends BaseActivity {
    public static final int requestCode = 0;
    public TooltipWindow binding;

    @Override
    public final void bindViews() {
        View view = getLayoutInflater().inflate(2131558444, null, false);
        // id holds the view being looked up, so a missing one can be reported by name
        int id = 2131361893;
        AppBarLayout appBarLayout = (AppBarLayout) ViewFinder.findChildViewById(view, 2131361893);
        if (appBarLayout != null) {
            id = 2131361949;
            ProgressButton progressButton = (ProgressButton) ViewFinder.findChildViewById(view, 2131361949);
            if (progressButton != null) {
                id = 2131362250;
                LinearLayout firstLayout = (LinearLayout) ViewFinder.findChildViewById(view, 2131362250);
                if (firstLayout != null) {
                    id = 2131362263;
                    LinearLayout secondLayout = (LinearLayout) ViewFinder.findChildViewById(view, 2131362263);
                    if (secondLayout != null) {
                        id = 2131362380;
                        TextView textView = (TextView) ViewFinder.findChildViewById(view, 2131362380);
                        if (textView != null) {
                            id = 2131362773;
                            Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(view, 2131362773);
                            if (toolbar != null) {
                                // The root must stay a RelativeLayout or this cast throws
                                // ClassCastException.
                                setContentView((this.binding = new TooltipWindow((RelativeLayout) view, appBarLayout,
                                        progressButton, firstLayout, secondLayout, textView, toolbar, 2)).getRoot());
                                ((ProgressButton) this.binding.button).setOnClickListener(new ScreenClickDispatcher(this, 14));
                                ((LinearLayout) this.binding.messageLayout).setVisibility(8);
                                ((Toolbar) this.binding.toolbar).setProgressVisible(true);
                                // The cast to ApiClient accepts null, so requireNonNull below is
                                // the first check that the component provides siteMessageApi.
                                ApiCallable api = (ApiClient) ((AppComponent) MyApp.getInstance().appComponent).siteMessageApi;
                                SiteMessageFilter filter = new SiteMessageFilter("booth_register_details");
                                // Success and error listeners are two separately built instances
                                // of the same class, with no argument telling them apart.
                                BoothRegisterDetailsCallback listener = new BoothRegisterDetailsCallback(this);
                                BoothRegisterDetailsCallback errorListener = new BoothRegisterDetailsCallback(this);
                                Objects.requireNonNull(api);
                                api.sendRequest(this, "https://city-market.example/api/booth/v1/siteMessage/index",
                                        filter.toJSONObject(), listener, errorListener);
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Only reached when a lookup returned null; id names that view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
