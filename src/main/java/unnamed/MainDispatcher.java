/*
 * Singleton dispatcher that ignores the dispatch context and hands each block to the default
 * scheduler, together with the current global task mode.
 */
package unnamed;

public final class MainDispatcher extends Dispatcher {

    public static final MainDispatcher INSTANCE = new MainDispatcher();

    @Override
    public final void dispatch(DispatchContext context, Runnable block) {
        SchedulerDispatcher dispatcher = AppSchedulers.DEFAULT;
        TaskMode mode = Schedulers.taskMode;
        dispatcher.scheduler.dispatch(block, mode, false);
    }
}
