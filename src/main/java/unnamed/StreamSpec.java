package unnamed;

/**
 * What a StreamFactory is asked to open.
 */
public interface StreamSpec {
}
