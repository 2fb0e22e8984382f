package unnamed;

/**
 * Set on an OtpInput: told the code once every digit is filled. Its implementers take the code in
 * the same method as the SMS text.
 */
public interface MessageCallback extends OtpEntryCompleteListener, SmsCallback {
    @Override
    default void onEntryCodeComplete(String code) {
        d(code);
    }
}
