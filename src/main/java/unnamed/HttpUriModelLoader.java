/*
 * Glide ModelLoader for Uri models limited to http and https. handles accepts a Uri only when its
 * scheme is in that set. buildLoadData wraps the Uri's string form in a GlideUrl and passes it,
 * with the same size and options, to the wrapped loader.
 */
package unnamed;

import android.net.Uri;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class HttpUriModelLoader implements ModelLoader {
    public static final Set ALLOWED_SCHEMES = Collections.unmodifiableSet((Set)new HashSet<String>(Arrays.asList(new String[]{"http", "https"})));
    public final ModelLoader delegate;

    public HttpUriModelLoader(ModelLoader delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean handles(Object model) {
        Uri uri = (Uri)model;
        // Matching is exact and case-sensitive; a Uri with no scheme yields null, which the set
        // does not contain.
        return ALLOWED_SCHEMES.contains(uri.getScheme());
    }

    @Override
    public final ModelLoader.LoadData buildLoadData(Object model, int width, int height, Options options) {
        GlideUrl url = new GlideUrl(((Uri)model).toString());
        return this.delegate.buildLoadData(url, width, height, options);
    }
}
