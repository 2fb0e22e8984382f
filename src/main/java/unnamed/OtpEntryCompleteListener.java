package unnamed;

/**
 * Told by OtpInput when all four digits are filled, with the whole code.
 */
public interface OtpEntryCompleteListener {
    void onEntryCodeComplete(String code);
}
