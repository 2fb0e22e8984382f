/*
 * Returns a Cursor over whatever the query for the given Uri finds.
 */
package unnamed;

import android.database.Cursor;
import android.net.Uri;

public interface UriQueryProvider {
        Cursor query(Uri uri);
    }
