package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Runs tasks one after another on an executor: a task starts only when the one before it has
 * ended. PendingAction 1 (dispatch) starts the next waiting task.
 */
public class TaskDispatcher {
    public final Executor executor;
    public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    public Runnable active;

    public TaskDispatcher(Executor executor) {
        this.executor = executor;
    }

    public synchronized void execute(Runnable task) {
        this.tasks.add(() -> {
            try {
                task.run();
            } finally {
                new PendingAction(this, 1).run();
            }
        });
        if (this.active == null) {
            dispatch(this);
        }
    }

    /**
     * Hands the next waiting task to the executor, or notes that none is running.
     */
    public static void dispatch(TaskDispatcher dispatcher) {
        synchronized (dispatcher) {
            dispatcher.active = dispatcher.tasks.poll();
            if (dispatcher.active != null) {
                dispatcher.executor.execute(dispatcher.active);
            }
        }
    }
}
