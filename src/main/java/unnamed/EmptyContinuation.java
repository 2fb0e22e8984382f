/*
 * A shared no-op ValueCallback: it reports EmptyTaskContext.INSTANCE as its context and ignores
 * every value passed to resumeWith.
 */
package unnamed;

public final class EmptyContinuation implements ValueCallback {
    public static final EmptyContinuation INSTANCE = new EmptyContinuation();

    @Override // unnamed.ValueCallback
    public final TaskContext getContext() {
        return EmptyTaskContext.INSTANCE;
    }

    @Override // unnamed.ValueCallback
    public final void resumeWith(Object obj) {
    }
}
