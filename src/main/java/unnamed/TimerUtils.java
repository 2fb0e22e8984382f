package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs tasks on the main thread after a delay.
 */
public class TimerUtils {

    /**
     * Posts the task to run after delayMillis and returns it as the handle.
     */
    public static Object scheduleDelayed(int delayMillis, DelayedRunnable task) {
        HANDLER.postDelayed(task, delayMillis);
        return task;
    }

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
}
