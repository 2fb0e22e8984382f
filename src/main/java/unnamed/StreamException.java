package unnamed;

import com.google.android.exoplayer2.upstream.DataSourceException;

/**
 * Carries an integer code with the message and cause to DataSourceException.
 */
public final class StreamException extends DataSourceException {
    public StreamException(String str, Throwable th, int i) {
        super(str, th, i);
    }

    public StreamException(Throwable th, int i) {
        super(th, i);
    }
}
