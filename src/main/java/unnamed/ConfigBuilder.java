package unnamed;

/**
 * Builds a DefaultConfig; a builder left as it is gives the defaults (DefaultConfig.DEFAULT).
 */
public class ConfigBuilder {
    public DefaultConfig build() {
        return new DefaultConfig(this);
    }
}
