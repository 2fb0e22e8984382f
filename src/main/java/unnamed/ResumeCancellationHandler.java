/*
 * One-argument callback that, when invoked, passes a stored value to the continuation's b method
 * and returns Unit. Type 0 unwraps a PendingValue and passes its value field; any other type
 * passes the stored object itself.
 */
package unnamed;

public final class ResumeCancellationHandler extends ContinuationCancelBase implements Function1 {
    public final ah1 continuation;
    public final int type;
    public final Object state;

    public final void handleCancel(Throwable th) {
        switch (type) {
            case 0:
                this.continuation.b(((PendingValue) this.state).value);
                return;
            default:
                this.continuation.b(this.state);
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        switch (type) {
            case 0:
                handleCancel((Throwable) obj);
                return Unit.INSTANCE;
            default:
                handleCancel((Throwable) obj);
                return Unit.INSTANCE;
        }
    }

    public ResumeCancellationHandler(ah1 continuation, Object obj, int i) {
        super(1);
        this.type = i;
        this.continuation = continuation;
        this.state = obj;
    }
}
