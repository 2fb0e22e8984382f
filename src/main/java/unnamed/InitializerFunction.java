/*
 * Seven shared function objects in one class. Each instance's arity value picks the branch its
 * single-argument invoke runs. The branches check their argument is not null, build an empty value
 * or a formatted string, pass a string through, or narrow a context element to a dispatcher type.
 */
package unnamed;

import android.content.Context;

import java.util.Map;

public final class InitializerFunction extends LambdaBase implements SingleArgFunction {
    public static final InitializerFunction EMPTY_FOR_CONTEXT;
    public static final InitializerFunction ENTRY_TO_STRING;
    public static final InitializerFunction CACHE_INITIALIZER;
    public static final InitializerFunction LINE_IDENTITY;
    public static final InitializerFunction AS_DISPATCHER;
    public static final InitializerFunction AS_EXECUTOR_DISPATCHER;
    public static final InitializerFunction IGNORE_ERROR;
    /**
     * Set to 0 through 6 by the static instances. Any value outside 0–5 runs the last branch.
     */
    public final int arity;

    static {
        EMPTY_FOR_CONTEXT = new InitializerFunction(0);
        ENTRY_TO_STRING = new InitializerFunction(1);
        CACHE_INITIALIZER = new InitializerFunction(2);
        LINE_IDENTITY = new InitializerFunction(3);
        AS_DISPATCHER = new InitializerFunction(4);
        AS_EXECUTOR_DISPATCHER = new InitializerFunction(5);
        IGNORE_ERROR = new InitializerFunction(6);
    }

    public InitializerFunction(int i) {
        super(1);
        this.arity = i;
    }

    @Override
    public final Object invoke(Object arg) {
        int i = this.arity;
        Dispatcher noDispatcher = null;
        switch (i) {
            // The Context is only checked, and the result is always EmptyCollection.INSTANCE.
            case 0:
                Preconditions.checkNotNull((Context) arg, "it");
                return EmptyCollection.INSTANCE;
            case 1:
                Map.Entry entry = (Map.Entry) arg;
                Preconditions.checkNotNull(entry, "entry");
                // Example: a key named theme with the value true gives "  theme = true", with two
                // leading spaces for indenting in a listing.
                return "  " + ((PreferenceKey) entry.getKey()).name + " = " + entry.getValue();
            case 2:
                Preconditions.checkNotNull((LinkedMapHolder) arg, "$this$initializer");
                // Each call returns a new LinkedCache, so holders never share one.
                return new LinkedCache();
            case 3:
                String line = (String) arg;
                Preconditions.checkNotNull(line, "line");
                return line;
            case 4:
                ContextElement element = (ContextElement) arg;
                // Returns the element only if it is a Dispatcher, otherwise null.
                if (!(element instanceof Dispatcher)) {
                    element = null;
                }
                return (Dispatcher) element;
            case 5:
                ContextElement element2 = (ContextElement) arg;
                // Same narrowing as the previous branch, but to ExecutorDispatcher.
                return element2 instanceof ExecutorDispatcher ? (ExecutorDispatcher) element2 : noDispatcher;
            default:
                // The throwable is ignored and null is returned.
                Throwable error = (Throwable) arg;
                return null;
        }
    }
}
