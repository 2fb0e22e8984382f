/*
 * Holds one shared configuration built from an untouched ConfigBuilder.
 */
package unnamed;

public final class DefaultConfig extends BaseConfig {
    public static final DefaultConfig DEFAULT = new ConfigBuilder().build();

    public DefaultConfig(ConfigBuilder configBuilder) {
        super(configBuilder);
    }
}
