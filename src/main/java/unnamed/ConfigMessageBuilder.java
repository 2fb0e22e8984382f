/*
 * Makes a MessageBuilder seeded with ConfigMessage's default instance.
 */
package unnamed;

public final class ConfigMessageBuilder
        extends MessageBuilder {
    public ConfigMessageBuilder()
    {
        super(ConfigMessage.getDefaultInstance());
    }
}
