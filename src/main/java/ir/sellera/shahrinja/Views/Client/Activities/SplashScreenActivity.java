/*
 * Shows the splash layout and then, after a one-second delay, runs a PendingAction bound to this
 * activity. onCreate first checks that the logo, title and layout views exist. If any of them is
 * missing, it throws a NullPointerException that names the first one absent.
 */
package ir.sellera.shahrinja.Views.Client.Activities;

import ir.sellera.shahrinja.R;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import ir.sellera.devtools.Views.TextView;

import unnamed.SimpleBaseActivity;
import unnamed.PendingAction;
import unnamed.ViewFinder;

@SuppressLint("CustomSplashScreen")
public class SplashScreenActivity extends SimpleBaseActivity {

    // STATIC VALUES
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = getLayoutInflater().inflate(R.layout.activity_splash_screen, null, false);

        // look up the required views; the first missing one is reported below
        int missingId = R.id.logoImage;
        // Reaching the return at the end of this block skips the throw; a break from any check
        // falls through to it.
        lookup:
        {
            if ((ImageView) ViewFinder.findChildViewById(rootView, R.id.logoImage) == null) break lookup;
            missingId = R.id.titleView;
            if ((TextView) ViewFinder.findChildViewById(rootView, R.id.titleView) == null) break lookup;
            missingId = R.id.splashLayout;
            if ((RelativeLayout) ViewFinder.findChildViewById(rootView, R.id.splashLayout) == null) break lookup;
            // Unchecked cast: the layout's root must be a RelativeLayout.
            setContentView((RelativeLayout) rootView);

            // The no-argument Handler binds to the current thread's looper, which is the main
            // thread inside onCreate.
            Handler handler = new Handler();
            // The action is posted 1000 ms later and holds a reference to this activity until it
            // runs.
            handler.postDelayed(new PendingAction(SplashScreenActivity.this, 23), 1000);
            return;
        }
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
