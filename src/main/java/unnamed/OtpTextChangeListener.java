package unnamed;

/**
 * Told that the code in an OtpInput changed; the listener reads it with getOtpCode.
 */
public interface OtpTextChangeListener {
    void onTextChange();
}
