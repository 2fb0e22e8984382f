package unnamed;

import android.os.Handler;

import java.util.ArrayDeque;

/**
 * Keeps posted tasks until flush() runs them in order. With a handler, each post also asks for a
 * flush on the handler's thread; without one, the owner flushes when it chooses. A task posted
 * while flushing runs in the same flush.
 */
public class TaskQueueImpl implements TaskQueue {
    public final Handler handler;
    public final ArrayDeque<Runnable> pending = new ArrayDeque<>();
    private boolean flushing;

    public TaskQueueImpl(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void post(Runnable task) {
        this.pending.add(task);
        if (this.handler != null) {
            this.handler.post(this::flush);
        }
    }

    public void flush() {
        if (this.flushing) {
            return;
        }
        this.flushing = true;
        try {
            Runnable task;
            while ((task = this.pending.poll()) != null) {
                task.run();
            }
        } finally {
            this.flushing = false;
        }
    }
}
