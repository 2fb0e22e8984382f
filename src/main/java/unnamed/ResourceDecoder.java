package unnamed;

import java.io.IOException;

/**
 * handles reports whether decode can process the source with the given options.
 */
public interface ResourceDecoder {
    boolean handles(Object obj, DecodeOptions options) throws IOException;

    DecodedResource decode(Object obj, int width, int height, DecodeOptions options) throws IOException;
}
