package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A list popup shown below an anchor view. Its window's touches go through MultiTouchListener
 * kind 0: a press held 250 ms inside the window runs delayedTask, which re-shows the window so it
 * takes its content's current size. A modal popup takes focus; a non-modal one follows its anchor
 * on each layout (ViewLayoutDispatcher kinds 0, 1 and 3).
 */
public class PopupListController {
    public final PopupWindow popupWindow;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable delayedTask = new Runnable() {
        @Override
        public void run() {
            if (isShowing()) {
                popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
                show();
            }
        }
    };
    public boolean modal;
    public View anchorView;

    public PopupListController(Context context) {
        this.popupWindow = new PopupWindow(context);
        this.popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.popupWindow.setTouchInterceptor(new MultiTouchListener(this, 0));
    }

    public void setContentView(View content) {
        this.popupWindow.setContentView(content);
    }

    public boolean isShowing() {
        return this.popupWindow.isShowing();
    }

    /**
     * Shows the window below the anchor, or moves and resizes it there when it is already shown.
     */
    public void show() {
        if (this.anchorView == null) {
            return;
        }
        this.popupWindow.setFocusable(this.modal);
        if (this.popupWindow.isShowing()) {
            this.popupWindow.update(this.anchorView, this.popupWindow.getWidth(), this.popupWindow.getHeight());
        } else {
            this.popupWindow.showAsDropDown(this.anchorView);
        }
    }

    public void dismiss() {
        this.handler.removeCallbacks(this.delayedTask);
        this.popupWindow.dismiss();
    }
}
