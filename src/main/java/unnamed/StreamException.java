package unnamed;

/**
 * Carries an integer code with the message and cause to CodedException.
 */
public final class StreamException extends CodedException {
    public StreamException(String str, Throwable th, int i) {
        super(str, th, i);
    }

    public StreamException(Throwable th, int i) {
        super(th, i);
    }
}
