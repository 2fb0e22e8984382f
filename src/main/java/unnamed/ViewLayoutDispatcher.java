/*
 * Global-layout listener whose integer kind picks one of eight reactions to a layout pass on its
 * target. Kinds 0 and 1 keep a non-modal popup with its anchor, showing it again while the anchor
 * is shown and dismissing it otherwise, and kind 3 does the same for a spinner dropdown. Kind 4
 * works out which window edges a NavigationView touches to set its inset scrims. Kind 2 and kinds
 * 5 and up run once and then unregister.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatSpinner;

import com.google.android.material.navigation.NavigationView;

import ir.sellera.devtools.Views.Toolbar;
import ir.sellera.shahrinja.Views.Client.Activities.BoothDetailsActivity;
import ir.sellera.shahrinja.Views.Client.Activities.JewelryProductDetailsActivity;
import ir.sellera.shahrinja.Views.Client.Activities.ShopProductDetailsActivity;


public final class ViewLayoutDispatcher implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Chooses the branch and the type target is cast to: 0 cascading popup, 1 standard popup, 2
     * spinner, 3 spinner dropdown, 4 navigation view, then three detail activities.
     */
    public final int kind;
    public final Object target;

    @Override
    public final void onGlobalLayout() {
        switch (this.kind) {
            case 0: {
                CascadingPopup popup = (CascadingPopup)this.target;
                if (popup.isShowing()) {
                    // Only the first menu's modality is checked; when it is modal, nothing is
                    // shown or dismissed.
                    if (popup.showingMenus.size() > 0 && !((ShownMenu)popup.showingMenus.get(0)).window.modal) {
                        View view = popup.shownAnchorView;
                        if (view != null && view.isShown()) {
                            // Each open menu window is shown again after the layout change while
                            // the anchor stays visible.
                            for (Object menu : popup.showingMenus) {
                                ((ShownMenu)menu).window.show();
                            }
                            break;
                        }
                        // A null or hidden anchor dismisses the whole cascade.
                        popup.dismiss();
                    }
                }
                break;
            }
            case 1: {
                StandardPopup standardPopup = (StandardPopup)this.target;
                if (standardPopup.isShowing()) {
                    // Same rule as kind 0 for a single popup: a modal one is left alone.
                    if (!standardPopup.popup.modal) {
                        View anchor = standardPopup.shownAnchorView;
                        if (anchor != null && anchor.isShown()) {
                            standardPopup.popup.show();
                            break;
                        }
                        standardPopup.dismiss();
                    }
                }
                break;
            }
            case 2: {
                AppCompatSpinner spinner = (AppCompatSpinner)this.target;
                // performClick opens the dropdown only when it is not already showing.
                spinner.performClick();
                ViewTreeObserver observer = spinner.getViewTreeObserver();
                if (observer == null) break;
                // Removing itself after the first pass means the click happens only once per
                // registration.
                observer.removeOnGlobalLayoutListener(this);
                break;
            }
            case 3: {
                SpinnerDropdownPopup dropdown = (SpinnerDropdownPopup)this.target;
                View view = dropdown.spinnerView;
                // getGlobalVisibleRect fills visibleRect and returns false when no part of the
                // spinner is on screen, which dismisses like detaching; otherwise the content
                // width is recomputed before show.
                if (!view.isAttachedToWindow() || !view.getGlobalVisibleRect(dropdown.visibleRect)) {
                    ((SpinnerDropdownPopup)this.target).dismiss();
                    break;
                }
                ((SpinnerDropdownPopup)this.target).computeContentWidth();
                ((SpinnerDropdownPopup)this.target).show();
                break;
            }
            case 4: {
                NavigationView navigationView = (NavigationView)this.target;
                int[] tmpLocation = new int[2];
                navigationView.getLocationOnScreen(tmpLocation);
                // A top edge at screen y 0 counts as lying under the status bar.
                boolean atTop = tmpLocation[1] == 0;
                NavigationListPresenter presenter = NavigationListPresenter.of(navigationView);
                // Padding is refreshed only when the flag changes, not on every layout pass.
                if (presenter.behindStatusBar != atTop) {
                    presenter.behindStatusBar = atTop;
                    presenter.updatePadding();
                }
                navigationView.setDrawTopInsetForeground(atTop && navigationView.isTopInsetScrimEnabled());
                int[] location = tmpLocation;
                // True when the left edge is at x 0, or the right edge is at 0, meaning the view
                // lies fully off screen to the left.
                boolean onLeft = location[0] == 0 || location[0] + navigationView.getWidth() == 0;
                navigationView.setDrawLeftInsetForeground(onLeft);
                Context context = navigationView.getContext();
                Activity activity;
                // Unwraps ContextWrapper layers until an Activity appears; a context that is not a
                // wrapper ends with null, and the bottom and right flags are then left unchanged.
                do {
                    if (!(context instanceof ContextWrapper)) {
                        activity = null;
                        break;
                    }
                    if (context instanceof Activity) {
                        activity = (Activity)context;
                        break;
                    }
                    context = ((ContextWrapper)context).getBaseContext();
                } while (true);
                if (activity == null) break;
                Rect bounds = WindowBoundsHelper.getCurrentWindowBounds(activity);
                // The bottom edge meets the window bottom: with window height 2000 and view height
                // 1800, the view must sit at y 200.
                boolean behindNavigationBar = bounds.height() - navigationView.getHeight() == tmpLocation[1];
                // A fully transparent navigation bar color turns off the bottom scrim.
                boolean navigationBarVisible = Color.alpha(activity.getWindow().getNavigationBarColor()) != 0;
                navigationView.setDrawBottomInsetForeground(behindNavigationBar && navigationBarVisible && navigationView.isBottomInsetScrimEnabled());
                // The view either starts at the right window edge or ends on it: with widths 1080
                // and 300, x of 1080 or 780 qualifies.
                boolean onRight = bounds.width() == tmpLocation[0] || bounds.width() - navigationView.getWidth() == tmpLocation[0];
                navigationView.setDrawRightInsetForeground(onRight);
                break;
            }
            // Anchors the loading dialog to the toolbar's first action icon, offset by 30 and 20,
            // then unregisters from that icon's observer so it runs once.
            case 5: {
                ((BoothDetailsActivity)this.target).loadingDialog.setHorizontalOffset(30);
                ((BoothDetailsActivity)this.target).loadingDialog.setVerticalOffset(20);
                AnchorHelper.attachToAnchor(((BoothDetailsActivity)this.target).loadingDialog, ((Toolbar)((BoothDetailsActivity)this.target).binding.toolbar).getActionIcon1());
                ((Toolbar)((BoothDetailsActivity)this.target).binding.toolbar).getActionIcon1().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                break;
            }
            // Same one-shot anchoring as kind 5, applied to helper.
            case 6: {
                ((JewelryProductDetailsActivity)this.target).helper.setHorizontalOffset(30);
                ((JewelryProductDetailsActivity)this.target).helper.setVerticalOffset(20);
                AnchorHelper.attachToAnchor(((JewelryProductDetailsActivity)this.target).helper, ((Toolbar)((JewelryProductDetailsActivity)this.target).binding.toolbar).getActionIcon1());
                ((Toolbar)((JewelryProductDetailsActivity)this.target).binding.toolbar).getActionIcon1().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                break;
            }
            // Same one-shot anchoring for panelController; every kind above 6 lands here.
            default: {
                ((ShopProductDetailsActivity)this.target).panelController.setHorizontalOffset(30);
                ((ShopProductDetailsActivity)this.target).panelController.setVerticalOffset(20);
                AnchorHelper.attachToAnchor(((ShopProductDetailsActivity)this.target).panelController, ((ShopProductDetailsActivity)this.target).binding.toolbar.getActionIcon1());
                ((ShopProductDetailsActivity)this.target).binding.toolbar.getActionIcon1().getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        }
    }

    public ViewLayoutDispatcher(Object object, int kind) {
        this.kind = kind;
        this.target = object;
    }
}
