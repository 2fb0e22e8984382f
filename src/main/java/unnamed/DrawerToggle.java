package unnamed;

import android.app.Activity;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;

import ir.sellera.shahrinja.R;

/**
 * Ties the main screen's drawer to the action bar's home icon: the icon (slider) follows the
 * drawer as it slides, and its spoken description says what a tap will do. The activity's own
 * drawer-toggle delegate (activityImpl) sets the icon on the action bar.
 */
public final class DrawerToggle extends ActionBarDrawerToggle {
    public final DrawerLayout drawerLayout;
    public final ActionBarDrawerToggle.Delegate activityImpl;
    public final DrawerIcon slider;
    public final int openDrawerDescription = R.string.drawer_open;
    public final int closeDrawerDescription = R.string.drawer_close;
    /**
     * Set once the warning about a hidden navigation icon has been logged.
     */
    public boolean warnedForDisplayHomeAsUp;

    public DrawerToggle(Activity activity, ActionBarDrawerToggle.DelegateProvider delegateProvider, DrawerLayout drawerLayout) {
        super(activity, drawerLayout, R.string.drawer_open, R.string.drawer_close);
        this.drawerLayout = drawerLayout;
        this.activityImpl = delegateProvider.getDrawerToggleDelegate();
        this.slider = new DrawerIcon(activityImpl.getActionBarThemedContext());
        // The toggle draws and moves this icon from now on.
        setDrawerArrowDrawable(slider);
    }

    /**
     * Draws the icon at position, 0 closed (menu) to 1 open (arrow); the arrow points back at
     * the drawer once it is fully open.
     */
    public void setPosition(float position) {
        if (position == 1.0F) {
            slider.setVerticalMirror(true);
        } else if (position == 0.0F) {
            slider.setVerticalMirror(false);
        }
        slider.setProgress(position);
    }
}
