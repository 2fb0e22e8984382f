/*
 * Interface for reading an int and a long; only readLong declares IOException.
 */
package unnamed;

import java.io.IOException;

public interface BinaryReader {

    int readInt();

    long readLong() throws IOException;
}
