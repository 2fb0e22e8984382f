/*
 * Holds views for several layouts under generic Object fields, with mode recording which
 * constructor built the instance. The mode 0 constructor inflates a tooltip view and prepares
 * window params for it; dismiss later removes that view through the window manager of the stored
 * context. The mode 1 constructor schedules a delayed runnable bound to this instance and keeps
 * the returned handle. The mode 9 constructor and the general constructor store layout views. Only
 * the general one then copies some of them into named fields through nameViews. The getters cast
 * container to the type the caller expects.
 */
package unnamed;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.karumi.dexter.R;

public final class TooltipWindow {
    /**
     * Set by each constructor: 0 for the tooltip form, 1 for the scheduling form, 9 for the
     * fixed-layout form, and the caller's value in the general form. nameViews uses it to choose
     * which fields get names.
     */
    public final int mode;

    /**
     * A Context in mode 0, which dismiss uses to reach the window manager, and the layout root in
     * the other forms.
     */
    public final Object container;
    /**
     * In mode 0, the inflated tooltip view; dismiss removes it from the window.
     */
    public final Object view;
    public final Object label;
    public final Object layoutParams;
    public final Object windowRect;
    public final Object screenLocation;
    public final Object delayedTask;

    /**
     * The views of the layout forms under the names the screens read; which field each name
     * stands for depends on mode (see nameViews). Names a layout lacks stay null.
     */
    public Object button;
    public Object messageLayout;
    public Object descriptionView;
    public Object toolbar;
    public Object submitButton;
    public Object ratingBar;
    public Object input;
    public Object descriptionInput;
    public Object floatingActionButton;

    public final RelativeLayout getContainer() {
        // Both branches cast alike, so any mode returns container as a RelativeLayout, and a
        // container of another type throws ClassCastException.
        switch (mode) {
            case 2:
                return (RelativeLayout) container;
            default:
                return (RelativeLayout) container;
        }
    }


    /**
     * The root of the layout forms (modes 2, 4, 9 and 12).
     */
    public final ViewGroup getRoot() {
        return (ViewGroup) container;
    }

    public final DrawerLayout getDrawer() {
        // As with getContainer, every mode casts container the same way, here to DrawerLayout.
        switch (mode) {
            case 3:
                return ((DrawerLayout) container);
            default:
                return ((DrawerLayout) container);
        }
    }

    public final void dismiss() {
        // Removing a view that was never added throws, so a view without a parent is left alone.
        // The removal needs container to be a Context, as only the mode 0 constructor sets it.
        if (((View) view).getParent() == null) return;
        ((WindowManager) ((Context) container).getSystemService(
                "window"
        )).removeView(((View) view));
    }

    /**
     * Inflates the tooltip layout with no parent and finds its message text. It prepares window
     * params but does not add any window.
     */
    public TooltipWindow(Context context) {
        mode = 0;
        layoutParams = new WindowManager.LayoutParams();
        windowRect = new Rect();
        screenLocation = new int[2];
        // In this form screenLocation and delayedTask are both two-element int arrays.
        delayedTask = new int[2];
        container = context;
        view = LayoutInflater.from(context).inflate(
                R.layout.abc_tooltip, null);
        // The window params set next make a wrap-content translucent sub-panel that neither takes
        // focus nor receives touches. Its title is this class's simple name.
        label = ((TextView) ((View) view).findViewById(
                R.id.message));
        ((WindowManager.LayoutParams) this.layoutParams).setTitle(TooltipWindow.class.getSimpleName());
        ((WindowManager.LayoutParams) this.layoutParams).packageName = context.getPackageName();
        ((WindowManager.LayoutParams) this.layoutParams).type = WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL;
        ((WindowManager.LayoutParams) this.layoutParams).width = WindowManager.LayoutParams.WRAP_CONTENT;
        ((WindowManager.LayoutParams) this.layoutParams).height = WindowManager.LayoutParams.WRAP_CONTENT;
        ((WindowManager.LayoutParams) this.layoutParams).format = PixelFormat.TRANSLUCENT;
        ((WindowManager.LayoutParams) this.layoutParams).windowAnimations = R.style.Animation_AppCompat_Tooltip;
        ((WindowManager.LayoutParams) this.layoutParams).flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
    }

    /**
     * Schedules a DelayedRunnable bound to this instance with code 23 and delay argument 150, and
     * keeps the returned handle in delayedTask. The call runs before the other fields are
     * assigned.
     */
    public TooltipWindow(ViewHostA container, ViewHostA view, ViewHostA label, ViewHostA layoutParams, LayoutHostB windowRect, LayoutHostC screenLocation) {
        mode = 1;
        delayedTask = TimerUtils.scheduleDelayed(
                150, new DelayedRunnable(
                        this, 23
                )
        );
        this.container = ((Object) container);
        this.view = ((Object) view);
        this.label = ((Object) label);
        this.layoutParams = ((Object) layoutParams);
        this.windowRect = ((Object) windowRect);
        this.screenLocation = ((Object) screenLocation);
    }

    public TooltipWindow(RelativeLayout container,
                         ir.sellera.devtools.Views.TextView view, ir.sellera.devtools.Views.TextView label,
                         LinearLayout layoutParams,
                         View windowRect,
                         ir.sellera.devtools.Views.TextView screenLocation,
                         ir.sellera.devtools.Views.TextView delayedTask) {
        mode = 9;
        this.container = ((Object) container);
        // Arguments are stored one field over: view goes to label, label to layoutParams, the
        // LinearLayout to windowRect and the plain View to view. Code reading these fields must
        // follow this mapping rather than the parameter names.
        this.label = ((Object) view);
        this.layoutParams = ((Object) label);
        this.windowRect = ((Object) layoutParams);
        this.view = ((Object) windowRect);
        this.screenLocation = ((Object) screenLocation);
        this.delayedTask = ((Object) delayedTask);
    }

    /**
     * The fields take the arguments in order, and nameViews then copies some of them to named
     * fields according to mode.
     */
    public TooltipWindow(ViewGroup container, Object view, Object label, View layoutParams, View windowRect, ViewGroup screenLocation, ViewGroup delayedTask, int mode) {
        this.mode = mode;
        this.container = container;
        this.view = view;
        this.label = label;
        this.layoutParams = layoutParams;
        this.windowRect = windowRect;
        this.screenLocation = screenLocation;
        this.delayedTask = delayedTask;
        nameViews();
    }

    /**
     * Gives the views of a layout form their names. 2: booth register details (button, message
     * layout, note text, toolbar); 3: comment form (submit button, rating bar, toolbar, description
     * input); 4: location picker (floating button, toolbar).
     */
    private void nameViews() {
        // In mode 3, input and descriptionInput both refer to the last argument. Modes other than
        // 2, 3 and 4 leave every named field null.
        switch (mode) {
            case 2:
                button = label;
                messageLayout = windowRect;
                descriptionView = screenLocation;
                toolbar = delayedTask;
                break;
            case 3:
                submitButton = view;
                ratingBar = windowRect;
                toolbar = screenLocation;
                input = delayedTask;
                descriptionInput = delayedTask;
                break;
            case 4:
                floatingActionButton = layoutParams;
                toolbar = delayedTask;
                break;
            default:
                break;
        }
    }
}
