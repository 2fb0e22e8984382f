package unnamed;

import android.os.CountDownTimer;

import ir.sellera.devtools.Views.CounterTimer;

import java.util.Locale;

/**
 * Counts a CounterTimer down from its duration in milliseconds, once a second, showing the time
 * left as minutes and seconds ("01:05"), and finishes the timer when it runs out.
 */
public final class CounterTicker extends CountDownTimer {

    public final CounterTimer timer;

    public CounterTicker(CounterTimer timer, long duration) {
        super(duration, 1000L);
        this.timer = timer;
        showRemaining(duration);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        showRemaining(millisUntilFinished);
    }

    @Override
    public void onFinish() {
        showRemaining(0L);
        CounterTimer.finishTimer(timer);
    }

    private void showRemaining(long millis) {
        // Rounded up, so the text reaches 00:00 only when the time is over.
        long seconds = (millis + 999L) / 1000L;
        timer.control.setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
    }
}
