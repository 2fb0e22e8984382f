package unnamed;

import java.util.List;

/**
 * Argument checks of an expression evaluator's operations.
 */
public final class zzh {
    private zzh() {
    }

    /**
     * Fails unless the operation got exactly argSize arguments.
     */
    public static void zzh(String name, int argSize, List args) {
        if (args.size() != argSize) {
            throw new IllegalArgumentException(name + " operation requires " + argSize + " parameters found " + args.size());
        }
    }
}
