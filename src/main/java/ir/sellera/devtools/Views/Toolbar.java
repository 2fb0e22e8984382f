/*
 * Custom toolbar view that inflates its own layout, reads its title, subtitle, colors, back-button
 * flag, up to four action icons and three action texts from XML attributes, and installs its inner
 * toolbar as the hosting activity's action bar. The constructor works in a fixed order: read the
 * attributes, recycle the array, inflate, look up the child views, call setupToolbar, then show
 * and wire each configured action. Clicks on actions go to a ToolbarClickListener built with this
 * toolbar and an index, while the setOn...Click methods only store listener objects in public
 * fields. All of this runs only when attrs is non-null, so a toolbar built without attributes has
 * no inflated children and its view fields stay null.
 */
package ir.sellera.devtools.Views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.imageview.ShapeableImageView;

import ir.sellera.devtools.R;

import unnamed.ActionIcon1ClickListener;
import unnamed.ActionIcon2ClickListener;
import unnamed.ActionIcon3ClickListener;
import unnamed.ActionIcon4ClickListener;
import unnamed.ActionText1ClickListener;
import unnamed.ActionText2ClickListener;
import unnamed.ActionText3ClickListener;
import unnamed.BaseActivityCompat;
import unnamed.ScreenClickDispatcher;
import unnamed.ToolbarClickListener;
import unnamed.ToolbarStyleable;

public class Toolbar extends androidx.appcompat.widget.Toolbar {

    public static final int UNSET = 0;
    public LinearLayout headerLayout;
    public TextView titleView;
    public TextView subTitleView;
    public ShapeableImageView avatarImage;
    public TextView actionText1;
    public TextView actionText2;
    public TextView actionText3;
    public ImageView backButton;
    public ImageView actionIcon1;
    public ImageView actionIcon2;
    public ImageView actionIcon3;
    public ImageView actionIcon4;
    public ProgressBar progressBar;

    /**
     * Inner toolbar from the inflated layout; setupToolbar hands this one, not the outer view, to
     * the activity as its support action bar.
     */
    public androidx.appcompat.widget.Toolbar appToolbar;
    /**
     * Drawable ids read from the attributes, or -1 when an attribute is absent; -1 keeps the
     * matching icon unwired.
     */
    @DrawableRes
    public int actionIcon1Res;
    @DrawableRes
    public int actionIcon2Res;
    @DrawableRes
    public int actionIcon3Res;
    @DrawableRes
    public int actionIcon4Res;

    /**
     * Absent attributes give an empty string here. An empty action text keeps its view unwired,
     * and an empty subtitle hides the subtitle view.
     */
    public String subTitle;
    public String actionText1Value;
    public String actionText2Value;
    public String actionText3Value;

    /**
     * Boxed, and set only in the constructor from an attribute that defaults to true; setupToolbar
     * unboxes it.
     */
    public Boolean showBackButton;

    public String title;
    /**
     * Both colors fall back to the app's toolbar color resources, resolved against the
     * constructor's context.
     */
    @ColorInt
    public int titleColor;
    @ColorInt
    public int backgroundColor;
    public SearchBox searchBox;
    public LinearLayout titleLayout;

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        if (attrs != null) {
            // The numbers below are positions in the ToolbarStyleable.Toolbar array. Each read
            // supplies its own fallback, so a missing attribute yields an empty string, true, a
            // resource color or -1.
            TypedArray values = context.getTheme().obtainStyledAttributes(attrs, ToolbarStyleable.Toolbar, 0, 0);

            title = values.hasValue(32) ? values.getString(32) : "";
            subTitle = values.hasValue(27) ? values.getString(27) : "";
            showBackButton = values.getBoolean(11, true);

            backgroundColor = values.getColor(9, BaseActivityCompat.getColor(context, R.color.toolbar_background));

            titleColor = values.getColor(31, BaseActivityCompat.getColor(context, R.color.toolbar_title));

            actionText1Value = values.hasValue(3) ? values.getString(3) : "";
            actionText2Value = values.hasValue(5) ? values.getString(5) : "";
            actionText3Value = values.hasValue(7) ? values.getString(7) : "";

            actionIcon1Res = values.getResourceId(2, -1);
            actionIcon2Res = values.getResourceId(4, -1);
            actionIcon3Res = values.getResourceId(6, -1);
            actionIcon4Res = values.getResourceId(8, -1);
            // Recycled once every value has been copied into fields; the array must not be read
            // after this.
            values.recycle();

            // Inflated with attachToRoot true, so the layout's views become children of this
            // toolbar and the findViewById calls below can reach them.
            LayoutInflater.from(context).inflate(R.layout.view_toolbar, this, true);

            headerLayout = (LinearLayout) findViewById(R.id.header_layout);
            titleView = (TextView) findViewById(R.id.lblTitle);
            subTitleView = (TextView) findViewById(R.id.lblSubTitle);
            avatarImage = (ShapeableImageView) findViewById(R.id.imgAvatar);

            actionText1 = (TextView) findViewById(R.id.actionText1);
            actionText2 = (TextView) findViewById(R.id.actionText2);
            actionText3 = (TextView) findViewById(R.id.actionText3);
            backButton = (ImageView) findViewById(R.id.btnBack);
            actionIcon1 = (ImageView) findViewById(R.id.actionIcon1);
            actionIcon2 = (ImageView) findViewById(R.id.actionIcon2);
            actionIcon3 = (ImageView) findViewById(R.id.actionIcon3);
            actionIcon4 = (ImageView) findViewById(R.id.actionIcon4);
            appToolbar = (androidx.appcompat.widget.Toolbar) findViewById(R.id.toolbar_drawer);
            progressBar = (ProgressBar) findViewById(R.id.progress_circular);
            searchBox = (SearchBox) findViewById(R.id.search_box);
            titleLayout = (LinearLayout) findViewById(R.id.layoutTitle);

            // Runs after the lookups because it uses appToolbar and backButton, and it requires
            // the context to be an AppCompatActivity.
            setupToolbar(context);

            // An icon is shown, given its drawable and wired only when its attribute supplied a
            // drawable id; otherwise it keeps whatever visibility the layout gives it.
            if (actionIcon1Res != -1) {
                actionIcon1.setVisibility(VISIBLE);
                actionIcon1.setImageDrawable(getResources().getDrawable(actionIcon1Res));
                // Each control gets its own index for ToolbarClickListener: icons 0–3, texts 4–6.
                // The back button uses 7 with ScreenClickDispatcher.
                actionIcon1.setOnClickListener(new ToolbarClickListener(this, 0));
            }
            if (actionIcon2Res != -1) {
                actionIcon2.setVisibility(VISIBLE);
                actionIcon2.setImageDrawable(getResources().getDrawable(actionIcon2Res));
                actionIcon2.setOnClickListener(new ToolbarClickListener(this, 1));
            }
            if (actionIcon3Res != -1) {
                actionIcon3.setVisibility(VISIBLE);
                actionIcon3.setImageDrawable(getResources().getDrawable(actionIcon3Res));
                actionIcon3.setOnClickListener(new ToolbarClickListener(this, 2));
            }
            if (actionIcon4Res != -1) {
                actionIcon4.setVisibility(VISIBLE);
                actionIcon4.setImageDrawable(getResources().getDrawable(actionIcon4Res));
                actionIcon4.setOnClickListener(new ToolbarClickListener(this, 3));
            }
            // Texts follow the same rule: a non-empty value makes the view visible, sets the text
            // and attaches a click listener.
            if (!actionText1Value.isEmpty()) {
                actionText1.setVisibility(VISIBLE);
                actionText1.setText(actionText1Value);
                actionText1.setOnClickListener(new ToolbarClickListener(this, 4));
            }
            if (!actionText2Value.isEmpty()) {
                actionText2.setVisibility(VISIBLE);
                actionText2.setText(actionText2Value);
                actionText2.setOnClickListener(new ToolbarClickListener(this, 5));
            }
            if (!actionText3Value.isEmpty()) {
                actionText3.setVisibility(VISIBLE);
                actionText3.setText(actionText3Value);
                actionText3.setOnClickListener(new ToolbarClickListener(this, 6));
            }

            titleView.setText(title);
            titleView.setTextColor(titleColor);
            headerLayout.setBackgroundColor(backgroundColor);
            subTitleView.setText(subTitle);
            // The subtitle view is hidden when the attribute was empty; setSubTitle later makes it
            // visible again.
            subTitleView.setVisibility(subTitle.isEmpty() ? GONE : VISIBLE);
        }
    }

    /**
     * The context must be an AppCompatActivity; any other context fails on this cast.
     */
    private void setupToolbar(Context context) {
        AppCompatActivity activity = (AppCompatActivity) context;
        androidx.appcompat.widget.Toolbar toolbar = this.appToolbar;
        // Makes the inner toolbar the activity's action bar. A window-decor action bar is refused,
        // the old bar is destroyed, the title comes from the activity, and the options menu is
        // rebuilt so it appears on the newly installed bar.
        activity.setSupportActionBar(toolbar);
        // With showBackButton false the button is only hidden and never gets a click listener.
        if (!showBackButton) {
            backButton.setVisibility(GONE);
        } else {
            backButton.setOnClickListener(new ScreenClickDispatcher(context, 7));
        }
    }
    /**
     * Accessors for the inflated child views; each one returns null when the toolbar was built
     * without attributes.
     */
    public ImageView getActionIcon1() {
        return actionIcon1;
    }

    public ImageView getActionIcon2() {
        return actionIcon2;
    }

    public ImageView getActionIcon3() {
        return actionIcon3;
    }

    public ImageView getActionIcon4() {
        return actionIcon4;
    }

    public TextView getActionText1() {
        return actionText1;
    }

    public TextView getActionText2() {
        return actionText2;
    }

    public TextView getActionText3() {
        return actionText3;
    }

    public ImageView getButtonBack() {
        return backButton;
    }

    public ShapeableImageView getImgAvatar() {
        return avatarImage;
    }

    public LinearLayout getLayoutTitle() {
        return titleLayout;
    }

    public SearchBox getSearchBox() {
        return searchBox;
    }

    /**
     * Each setter only stores its listener in the public field of the same kind. The click
     * handlers attached in the constructor hold this toolbar and an index, not the listener.
     */
    public void setOnActionIcon1Click(ActionIcon1ClickListener actionIcon1Listener) {
        this.actionIcon1Listener = actionIcon1Listener;
    }

    public void setOnActionIcon2Click(ActionIcon2ClickListener actionIcon2Listener) {
        this.actionIcon2Listener = actionIcon2Listener;
    }

    public void setOnActionIcon3Click(ActionIcon3ClickListener actionIcon3Listener) {
        this.actionIcon3Listener = actionIcon3Listener;
    }

    public void setOnActionIcon4Click(ActionIcon4ClickListener actionIcon4Listener) {
        this.actionIcon4Listener = actionIcon4Listener;
    }

    public void setOnActionText1Click(ActionText1ClickListener actionText1Listener) {
        this.actionText1Listener = actionText1Listener;
    }

    public void setOnActionText2Click(ActionText2ClickListener actionText2Listener) {
        this.actionText2Listener = actionText2Listener;
    }

    public void setOnActionText3Click(ActionText3ClickListener actionText3Listener) {
        this.actionText3Listener = actionText3Listener;
    }

    public ActionIcon1ClickListener actionIcon1Listener;
    public ActionIcon2ClickListener actionIcon2Listener;
    public ActionIcon3ClickListener actionIcon3Listener;
    public ActionIcon4ClickListener actionIcon4Listener;
    public ActionText1ClickListener actionText1Listener;
    public ActionText2ClickListener actionText2Listener;
    public ActionText3ClickListener actionText3Listener;

    /**
     * Makes the subtitle view visible whatever the text is, even when it is empty, undoing the
     * GONE the constructor sets for an empty subtitle attribute.
     */
    public void setSubTitle(String text) {
        subTitleView.setText(text);
        subTitleView.setVisibility(VISIBLE);
    }

    /**
     * Overloads the inherited setTitle(CharSequence) rather than overriding it. A String argument
     * sets only the custom title label, and any other CharSequence still goes to the superclass
     * method.
     */
    public void setTitle(String text) {
        titleView.setText(text);
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden progress bar takes no space.
     */
    public final void setProgressVisible(boolean visible) {
        progressBar.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Another name for setProgressVisible.
     */
    public final void setLoading(boolean loading) {
        setProgressVisible(loading);
    }
}
