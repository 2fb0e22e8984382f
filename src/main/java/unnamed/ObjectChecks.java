package unnamed;

/**
 * Checks of the optional parts of a media item.
 */
public final class ObjectChecks {
    private ObjectChecks() {
    }

    /**
     * The local configuration of a media item carries no ads configuration, so none may be set
     * on the builder that makes one.
     */
    public static void verify(Object adsConfig) {
        if (adsConfig != null) {
            throw new IllegalStateException("ads configuration is not supported");
        }
    }
}
