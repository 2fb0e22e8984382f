/*
 * Base for suspendable lambdas that stores the arity given to its constructor and reports it
 * through getArity.
 */
package unnamed;

public abstract class SuspendLambda extends ContinuationBase implements ArityFunction {
    private final int arity;

    @Override
    public int getArity() {
        return this.arity;
    }

    public SuspendLambda(int arity, ValueCallback valueCallback) {
        super(valueCallback);
        this.arity = arity;
    }

    @Override
    public String toString() {
        // Once a completion is set, the base text is used; otherwise the lambda is rendered to
        // text.
        if (getCompletion() != null) {
            return super.toString();
        }
        String text = LambdaRendering.renderer.renderLambdaToString(this);
        return text;
    }
}
