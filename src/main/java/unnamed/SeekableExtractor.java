package unnamed;

import java.io.IOException;

/**
 * Reads input and reports seek information, and can be moved to a new position.
 */
public interface SeekableExtractor {

    SeekInfo getSeekMap();

    long read(ReadRequest input) throws IOException;

    void seekTo(long position);
}
