/*
 * Shows an about screen by inflating its layout, checking that each required view is present,
 * wrapping them in a binding and making the binding's root the content view. The title text gets
 * the app name string and the version text gets a fixed literal. The content layout is then
 * hidden, toolbar progress is turned on, and a site-message request filtered by the key
 * "app_about_me" is sent through the shared API client. If any view is absent, onCreate throws
 * NullPointerException naming the first missing one.
 */
package ir.sellera.shahrinja.Views.Client.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.karumi.dexter.R;

import ir.sellera.devtools.Views.TextView;
import ir.sellera.devtools.Views.Toolbar;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.SiteMessageFilter;

import unnamed.ApiClientPools;
import unnamed.AppointmentItemBinding;
import unnamed.SimpleBaseActivity;
import unnamed.ViewFinder;

public class AboutMeActivity extends SimpleBaseActivity {
    /**
     * Assigned only after all seven lookups succeed, so it is still null if onCreate throws.
     */
    public AppointmentItemBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent and without attaching, so the returned view is the layout root
        // itself; setContentView attaches it later.
        View view = getLayoutInflater().inflate(R.layout.activity_about_me, null, false);
        // Look up every view of the layout; the first one missing is reported below
        int missingId = R.id.coordinator;
        // Each step stores the id it is about to look up before looking it up, so a null result
        // leaves missingId naming exactly that view. For example, if logoImage is absent,
        // missingId holds R.id.logoImage when control falls through to the throw.
        CoordinatorLayout coordinator = (CoordinatorLayout) ViewFinder.findChildViewById(view, R.id.coordinator);
        if (coordinator != null) {
            // The layout root is cast to DrawerLayout, so a root of any other type throws
            // ClassCastException here.
            DrawerLayout drawerLayout = (DrawerLayout) view;
            missingId = R.id.logoImage;
            ImageView imageView = (ImageView) ViewFinder.findChildViewById(view, R.id.logoImage);
            if (imageView != null) {
                missingId = R.id.contentLayout;
                LinearLayout contentLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.contentLayout);
                if (contentLayout != null) {
                    missingId = R.id.toolbar;
                    Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(view, R.id.toolbar);
                    if (toolbar != null) {
                        missingId = R.id.aboutTitleText;
                        TextView titleText = (TextView) ViewFinder.findChildViewById(view, R.id.aboutTitleText);
                        if (titleText != null) {
                            missingId = R.id.versionText;
                            TextView versionText = (TextView) ViewFinder.findChildViewById(view, R.id.versionText);
                            if (versionText != null) {
                                missingId = R.id.contentText;
                                TextView contentText = (TextView) ViewFinder.findChildViewById(view, R.id.contentText);
                                if (contentText != null) {
                                    binding = new AppointmentItemBinding(drawerLayout, coordinator, drawerLayout,
                                            imageView, contentLayout, toolbar, titleText, versionText, contentText, 1);
                                    // The UI is put into its waiting state (content hidden,
                                    // toolbar progress shown) before the request is sent; the same
                                    // listener type fills both of the request's callback
                                    // arguments.
                                    setContentView(binding.getRoot());
                                    ((TextView) binding.title).setValue(getString(R.string.app_name));
                                    ((TextView) binding.version).setValue("2.0.1");
                                    ((LinearLayout) binding.contentLayout).setVisibility(View.GONE);
                                    ((Toolbar) binding.toolbar).setProgressVisible(true);
                                    ((ApiClientPools) MyApp.getInstance().apiClient).siteMessageApi
                                            .getSiteMessages(this, new SiteMessageFilter("app_about_me"),
                                                    new AboutMeRequestListener(this),
                                                    new AboutMeRequestListener(this));
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name of the id, which makes the
        // message identify the missing view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
