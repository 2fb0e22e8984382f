package unnamed;

/**
 * Builder seeded with the ConfigMessage default instance.
 */
public final class DefaultConfig2
        extends MessageBuilder {
    public DefaultConfig2()
    {
        super(ConfigMessage.getDefaultInstance());
    }
}
