/*
 * Creates a stream handle for a spec at a given position; release does nothing unless overridden.
 */
package unnamed;

import java.io.IOException;

public interface StreamFactory {
    StreamHandle create(StreamSpec spec, long position) throws IOException;

    default void release() {
    }
}
