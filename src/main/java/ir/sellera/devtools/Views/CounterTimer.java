/*
 * Shows a countdown text and drives it through a CounterTicker that is built from the duration
 * attribute. startTimer starts the ticker, then, if a start callback is set, shows the timer text
 * and hides the resend row of the VerifySmsCodeActivity that the callback holds. finishTimer does
 * the reverse through the finish callback. Both callbacks are cast to VerifySmsCodeCallback, so
 * the setters must be given instances of that type. The style attributes are read before
 * inflation, and inflation happens only when attributes are present.
 */
package ir.sellera.devtools.Views;

import ir.sellera.shahrinja.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ir.sellera.shahrinja.Views.Client.Activities.VerifySmsCodeActivity;

import unnamed.CounterTicker;
import unnamed.StyleableAttrs;
import unnamed.TimerFinishedCallback;
import unnamed.TimerStartCallback;
import unnamed.VerifySmsCodeCallback;

public class CounterTimer extends RelativeLayout {

    /**
     * Read as an int from the attribute at index 3, and 0 when it is absent. It is passed
     * unchanged to each new CounterTicker.
     */
    public long duration;
    public TextView control;
    public TimerFinishedCallback timerFinished;
    public TimerStartCallback timerStart;

    public CounterTimer(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        if (attrs != null) {
            TypedArray styles = context.getTheme().obtainStyledAttributes(attrs, StyleableAttrs.counterTimerAttrs, 0, 0);
            duration = styles.hasValue(3) ?
                    styles.getInt(3, 0) : 0;
            int color = styles.hasValue(2) ?
                    styles.getInt(2, 0) : 0;
            int textSize = styles.hasValue(1) ?
                    styles.getInt(1, 0) : 0;
            int appearance = styles.hasValue(0) ?
                    styles.getInt(0, 0) : 0;
            styles.recycle();


            LayoutInflater.from(context).inflate(R.layout.view_counter_timer, this, true);
            control = findViewById(R.id.timerText);
            setEnable(false);
        }
    }

    /**
     * Static and given the timer explicitly. It reaches the screen through the finish callback's
     * activity rather than through this view.
     */
    public static void finishTimer(CounterTimer timer) {
        timer.setEnable(false);
        TimerFinishedCallback timerFinished = timer.timerFinished;
        if (timerFinished != null) {
            // Uses the activity's binding to hide the countdown text and show the resend row, so
            // resending is offered once the countdown ends.
            VerifySmsCodeActivity activity = ((VerifySmsCodeCallback) timerFinished).activity;
            ((CounterTimer) activity.binding.counterTimer).control.setVisibility(INVISIBLE);
            ((LinearLayout) activity.binding.resendLayout).setVisibility(VISIBLE);
        }
    }

    private void setEnable(boolean enable) {
    }

    /**
     * Each call creates and starts a new ticker with the current duration.
     */
    public final void startTimer() {
        new CounterTicker(this, duration).start();

        setEnable(true);
        TimerStartCallback timerStart = this.timerStart;
        if (timerStart != null) {
            // Does the opposite of finishTimer: the countdown becomes visible and the resend row
            // is hidden while counting.
            VerifySmsCodeActivity activity = ((VerifySmsCodeCallback) timerStart).activity;
            ((CounterTimer) activity.binding.counterTimer).control.setVisibility(VISIBLE);
            ((LinearLayout) activity.binding.resendLayout).setVisibility(INVISIBLE);
        }
    }

    public TextView getControl() {
        return control;
    }

    public void setTimerFinished(TimerFinishedCallback timerFinished) {
        this.timerFinished = timerFinished;
    }

    public void setTimerStart(TimerStartCallback timerStart) {
        this.timerStart = timerStart;
    }
}
