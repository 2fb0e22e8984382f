package unnamed;

import android.net.Uri;

import java.util.Map;

public interface RouteProvider {
    Extractor[] getExtractors();

    default Extractor[] getExtractors(Uri fileUri, Map map) {
        return getExtractors();
    }

    /**
     * Evaluated once, when the interface is initialized. That runs initialize() and its
     * ExtractorSource read.
     */
    boolean beginInitialized = initialize();

    // Reads ExtractorSource.INSTANCE so that class is initialized together with this interface.
    static boolean initialize() {
        ExtractorSource source = ExtractorSource.INSTANCE;
        return true;
    }
}
