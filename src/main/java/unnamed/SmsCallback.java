package unnamed;

/**
 * Receives the text of the verification SMS the SMS retriever caught.
 */
public interface SmsCallback {
    void d(String sms);
}
