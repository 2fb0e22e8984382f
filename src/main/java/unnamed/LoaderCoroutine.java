/*
 * Suspend lambda that checks whether a result state is the same instance as a captured source and
 * returns a Boolean. invoke builds a copy through create that holds the first argument, then runs
 * invokeSuspend at once.
 */
package unnamed;

public final class LoaderCoroutine
        extends SuspendLambda
        implements Function2 {

    public Object value;
    public final ResultState source;

    public LoaderCoroutine(ResultState source, ValueCallback valueCallback) {
        super(2,
                valueCallback);
        this.source = source;
    }

    @Override
    public final ValueCallback create(Object obj, ValueCallback
            valueCallback) {
        LoaderCoroutine
                loaderCrt = new LoaderCoroutine(this.source,
                        valueCallback);
        // The argument becomes the state that invokeSuspend compares.
        loaderCrt.value = obj;
        return loaderCrt;
    }

    @Override
    public final Object invoke(Object obj,
            Object obj2) {
        LoaderCoroutine coroutine = (LoaderCoroutine) create((ResultState) obj,
                (ValueCallback) obj2);
        return coroutine.invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultChecks.throwOnFailure(obj);
        ResultState current = (ResultState) this.value;
        ResultState expected = this.source;
        boolean z = true;
        // A pending or failed source always yields false, whatever the current state is.
        if (expected instanceof PendingResult) {
            z = false;
            return Boolean.valueOf(z);
        }
        if (expected instanceof FailedResult) {
            z = false;
            return Boolean.valueOf(z);
        }
        // Reference comparison: an equal but distinct state object gives false.
        if (current != expected) {
            z = false;
            return Boolean.valueOf(z);
        }
        return Boolean.valueOf(z);
    }
}
