/*
 * Screen with a rating bar and a comment input, set up with the CommentsFilter from the
 * "commentsFilter" intent extra. inflateViews finds the submit button, coordinator, rating bar,
 * toolbar and comment input, wraps them with the root DrawerLayout in a TooltipWindow, and shows
 * its drawer. Submit clicks go to ScreenClickDispatcher code 16, which receives this activity.
 */
package ir.sellera.shahrinja.Views.Panel.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.RatingBar;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.karumi.dexter.R;

import ir.sellera.devtools.Views.ProgressButton;
import ir.sellera.devtools.Views.TextInput;
import ir.sellera.devtools.Views.Toolbar;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.CommentsFilter;

import unnamed.BaseActivity;
import unnamed.ScreenClickDispatcher;
import unnamed.TooltipWindow;
import unnamed.ViewFinder;

public class CommentRegistryActivity extends BaseActivity {

   /**
    * Holds the views found in inflateViews; its view field is the submit ProgressButton.
    */
   public TooltipWindow binding;
   /**
    * The default instance is replaced in inflateViews by whatever getIntentExtra returns,
    * including null.
    */
   public CommentsFilter filter=new CommentsFilter();

    @Override
    public final void inflateViews() {
        View view = getLayoutInflater().inflate(R.layout.activity_comment_registry, null, false);
        // i tracks the ID under lookup so the final exception names the missing view.
        int i = R.id.submitButton;
        ProgressButton button = (ProgressButton) ViewFinder.findChildViewById(view, R.id.submitButton);
        if (button != null) {
            i = R.id.coordinator;
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewFinder.findChildViewById(view, R.id.coordinator);
            if (coordinatorLayout != null) {
                DrawerLayout drawerLayout = (DrawerLayout) view;
                i = R.id.ratingBar;
                RatingBar ratingBar = (RatingBar) ViewFinder.findChildViewById(view, R.id.ratingBar);
                if (ratingBar != null) {
                    i = R.id.toolbar;
                    Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(view, R.id.toolbar);
                    if (toolbar != null) {
                        i = R.id.commentInput;
                        TextInput input = (TextInput) ViewFinder.findChildViewById(view, R.id.commentInput);
                        if (input != null) {
                            // Built only after all five lookups succeed; the root DrawerLayout is
                            // passed in two argument positions.
                            this.binding=new TooltipWindow(drawerLayout, button, coordinatorLayout, drawerLayout, ratingBar, toolbar, input, 3);
                            setContentView(binding.getDrawer());
                            filter=(CommentsFilter)MyApp.getMessageHelper().getIntentExtra(this,"commentsFilter");
                            ((ProgressButton) binding.view).setOnClickListener(new ScreenClickDispatcher(this,16));
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a view is missing, and i then names it.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
