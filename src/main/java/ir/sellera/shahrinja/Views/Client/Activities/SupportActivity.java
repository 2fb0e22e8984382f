/*
 * Shows the support screen. onCreate binds four required views, hides the content layout, turns on
 * the toolbar's progress indicator, and then requests site messages for the "app_support" key. The
 * same SupportCallbacks class is passed for both callback slots. If a required view is missing,
 * onCreate throws a NullPointerException naming it.
 */
package ir.sellera.shahrinja.Views.Client.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.karumi.dexter.R;

import ir.sellera.devtools.Views.TextView;
import ir.sellera.devtools.Views.Toolbar;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.SiteMessageFilter;

import unnamed.ApiClientPools;
import unnamed.SimpleBaseActivity;
import unnamed.DisplayLocationBinding;
import unnamed.ViewFinder;

public class SupportActivity extends SimpleBaseActivity {

    public DisplayLocationBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = getLayoutInflater().inflate(R.layout.activity_support, null, false);

        // look up the required views; the first missing one is reported below
        int missingId = R.id.coordinator;
        // A break leaves binding null, and the check after the block reports missingId.
        lookup:
        {
            CoordinatorLayout coordinator = (CoordinatorLayout) ViewFinder.findChildViewById(rootView, R.id.coordinator);
            if (coordinator == null) break lookup;
            // Unchecked cast: the root must be a DrawerLayout. It is passed to the binding twice,
            // as the root and as a second field.
            DrawerLayout drawerLayout = (DrawerLayout) rootView;
            missingId = R.id.contentLayout;
            LinearLayout loadingLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, R.id.contentLayout);
            if (loadingLayout == null) break lookup;
            missingId = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(rootView, R.id.toolbar);
            if (toolbar == null) break lookup;
            missingId = R.id.messageText;
            TextView messageText = (TextView) ViewFinder.findChildViewById(rootView, R.id.messageText);
            if (messageText == null) break lookup;

            binding = new DisplayLocationBinding(drawerLayout, coordinator, drawerLayout, loadingLayout, toolbar,
                    messageText, 7);
        }
        if (binding == null) {
            String resourceName = rootView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The content layout is hidden and the toolbar progress shown before the request below is
        // sent.
        setContentView(binding.getRoot());

        ((LinearLayout) binding.loadingLayout).setVisibility(View.GONE);
        ((Toolbar) binding.toolbar).setProgressVisible(true);

        ((ApiClientPools) MyApp.getApiClient().pools).siteMessages.fetchMessages(this,
                new SiteMessageFilter("app_support"),
                new SupportCallbacks(this), new SupportCallbacks(this));

    }

}
