/*
 * Holds DEFAULT_MODE, set to 0 by a static initializer that also requests a logger for the class
 * and discards it.
 */
package unnamed;

import java.util.logging.Logger;

public abstract class LogConstants {
    public static final int DEFAULT_MODE;

    static {
        Logger.getLogger(LogConstants.class.getName());
        DEFAULT_MODE = 0;
    }
}
