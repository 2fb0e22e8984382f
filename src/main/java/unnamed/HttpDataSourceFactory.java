/*
 * Each create() call builds a new HttpByteSource from the current user agent, the shared header
 * map and both timeouts, which default to 8000.
 */
package unnamed;

public final class HttpDataSourceFactory implements SourceFactory {
    public String userAgent;
    public final HeaderMap requestHeaders = new HeaderMap(1);
    public int connectTimeoutMs = 8000;
    public int readTimeoutMs = 8000;

    @Override
    public final ByteSource create() {
        return new HttpByteSource(this.userAgent, this.connectTimeoutMs, this.readTimeoutMs, this.requestHeaders);
    }
}
