package unnamed;

import android.net.Uri;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class HttpUriModelLoader implements DataModelLoader {
    public static final Set ALLOWED_SCHEMES = Collections.unmodifiableSet((Set)new HashSet<String>(Arrays.asList(new String[]{"http", "https"})));
    public final DataModelLoader delegate;

    public HttpUriModelLoader(DataModelLoader delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean canHandle(Object model) {
        Uri uri = (Uri)model;
        // Only http and https pass, compared case-sensitively. A Uri without a scheme yields null
        // and is rejected.
        return ALLOWED_SCHEMES.contains(uri.getScheme());
    }

    @Override
    public final ModelLoadData buildLoadData(Object model, int width, int height, LoadOptions options) {
        // The Uri goes to the delegate as its string form; size and options pass through
        // unchanged.
        UrlModel url = new UrlModel(((Uri)model).toString());
        return this.delegate.buildLoadData(url, width, height, options);
    }
}
