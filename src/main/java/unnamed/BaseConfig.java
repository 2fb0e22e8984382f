package unnamed;

/**
 * Base of DefaultConfig, made from a ConfigBuilder.
 */
public abstract class BaseConfig {
    public BaseConfig(ConfigBuilder builder) {
    }
}
