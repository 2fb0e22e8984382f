/*
 * Holds a coroutine scope's block, caller frame, element and caller context, and only the caller
 * context is checked, so its constructor throws on a null one.
 */
package unnamed;

public final class ScopedContext extends CoroutineScopeBase {
    public final ScopeBlock block;
    public final CallerFrame callerFrame;
    public final ScopeElement countOrElement;
    public final CallerContext callerContext;

    public ScopedContext(ScopeBlock block, CallerFrame callerFrame, ScopeElement countOrElement,
            CallerContext callerContext) {
        RuntimeChecks.checkNotNullParameter(callerContext, "callerContext");

        this.block = block;
        this.callerFrame = callerFrame;
        this.countOrElement = countOrElement;
        this.callerContext = callerContext;
    }
}
