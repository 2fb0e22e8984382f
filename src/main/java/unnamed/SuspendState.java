/*
 * Continuation state for SuspendingOperation.run. invokeSuspend stores the value it receives in
 * result, sets bit 31 of labelBits and calls host.run again with itself, so the call can continue
 * from this state.
 */
package unnamed;

public final class SuspendState extends ResumableTask {
    public final SuspendingOperation host;
    public Object savedArg;
    public Object result;
    public int labelBits;
    public SuspendingOperation pendingOwner;

    public SuspendState(SuspendingOperation host, ValueCallback continuation) {
        super(continuation);

        this.host = host;
    }

    @Override // unnamed.ResumableTask
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.host.run(null, this);
    }
}
