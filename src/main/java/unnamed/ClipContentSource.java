/*
 * Gives access to a clip's description, its payload, its content and link URIs, and a way to
 * release it.
 */
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;

public interface ClipContentSource {
    ClipDescription getDescription();

    Object getClip();

    Uri getLinkUri();

    Uri getContentUri();

    void release();
}
