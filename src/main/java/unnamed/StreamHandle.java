package unnamed;

/**
 * A stream a StreamFactory opened.
 */
public interface StreamHandle {
}
