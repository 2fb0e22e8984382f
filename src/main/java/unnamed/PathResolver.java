/*
 * Maps a URI path to a File under one of the roots registered by tag, refusing any result that
 * leaves that root.
 */
package unnamed;

import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

public final class PathResolver {
    public final HashMap roots = new HashMap<>();
    public final String authority;

    public PathResolver(final String authority) { this.authority = authority; }

    public final File getFileForUri(final Uri uri) {
        String encodedPath = uri.getEncodedPath();
        // For the encoded path /images/a%20b.png the tag is images and the sub-path is a b.png;
        // without a second slash, indexOf gives -1 and substring throws.
        int splitIndex = encodedPath.indexOf('/', 1);
        String tag = Uri.decode(encodedPath.substring(1, splitIndex));
        String subPath = Uri.decode(encodedPath.substring(splitIndex + 1));
        File root = (File) roots.get(tag);
        if (root == null) {
            throw new IllegalArgumentException(
                    "Unable to find configured root for " + uri);
        }
        File file = new File(root, subPath);
        try {
            // The canonical form resolves .. segments and symbolic links, so the check below sees
            // where the path really points.
            file = file.getCanonicalFile();
        } catch (IOException e) {
            throw new IllegalArgumentException(
                    "Failed to resolve canonical path for " + file);
        }
        // The resolved file must be the root itself or lie inside the root directory
        String rootPath = root.getPath();
        // The trailing separator stops a sibling such as /data/files2/x from passing as inside
        // /data/files; the stored root path is used as is, so it must itself be canonical to
        // match.
        String rootPrefix = rootPath.endsWith(File.separator) ? rootPath : rootPath + File.separator;
        if (!file.getPath().equals(rootPath) && !file.getPath().startsWith(rootPrefix)) {
            throw new SecurityException(
                    "Resolved path jumped beyond configured root");
        } else {
            return file;
        }
    }
}
