/*
 * handles reports whether a source can be decoded with the given options, and decode builds a
 * Resource at the requested width and height.
 */
package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;

public interface ResourceDecoder {
    boolean handles(Object obj, Options options) throws IOException;

    Resource decode(Object obj, int width, int height, Options options) throws IOException;
}
