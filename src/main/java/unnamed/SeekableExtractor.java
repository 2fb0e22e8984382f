/*
 * Contract for an extractor that reads from an ExtractorInput, exposes its SeekMap and can move to
 * a position.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.SeekMap;

import java.io.IOException;

public interface SeekableExtractor {

    SeekMap getSeekMap();

    long read(ExtractorInput input) throws IOException;

    void seekTo(long position);
}
