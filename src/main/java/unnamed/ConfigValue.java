/*
 * Holds a delta, a maximum allowed delay and a set of flags in final fields, with value-based
 * equals, hashCode and toString over those three fields. builder() hands out a ConfigValueBuilder
 * whose flags start as an empty set.
 */
package unnamed;

import java.util.Collections;
import java.util.Objects;
import java.util.Set;

public final class ConfigValue {
    public final long delta;
    public final Set flags;
    public final long maxAllowedDelay;

    public ConfigValue(long delta, long maxAllowedDelay, Set flags) {
        this.delta = delta;
        this.maxAllowedDelay = maxAllowedDelay;
        this.flags = flags;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ConfigValue)) {
            return false;
        }
        ConfigValue configValue = (ConfigValue) obj;
        // The longs compare by value and flags by Set.equals, so two sets with the same elements
        // count as equal whatever their class. A null flags set would throw NullPointerException
        // here and in hashCode.
        return this.delta == configValue.delta && this.maxAllowedDelay == configValue.maxAllowedDelay && this.flags.equals(configValue.flags);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ConfigValue{delta=");
        sb.append(this.delta);
        sb.append(", maxAllowedDelay=");
        sb.append(this.maxAllowedDelay);
        sb.append(", flags=");
        sb.append(this.flags);
        sb.append("}");
        return sb.toString();
    }

    public static ConfigValueBuilder builder() {
        ConfigValueBuilder builder = new ConfigValueBuilder();
        // Presetting an empty set means a builder whose flags are never assigned still carries a
        // non-null set.
        Set flags = Collections.emptySet();
        Objects.requireNonNull(flags, "Null flags");
        builder.flags = flags;
        return builder;
    }

    @Override
    public final int hashCode() {
        long delta = this.delta;
        // Each long is folded to an int by XORing its high and low halves, then mixed with
        // 1000003. For example, delta = 1L << 32 folds to (int) ((1L << 32) ^ 1) = 1. The same
        // three fields are used as in equals, so equal values hash alike.
        int deltaHash = (((int) (delta ^ (delta >>> 32))) ^ 1000003) * 1000003;
        long maxAllowedDelay = this.maxAllowedDelay;
        return this.flags.hashCode() ^ ((((int) (maxAllowedDelay ^ (maxAllowedDelay >>> 32))) ^ deltaHash) * 1000003);
    }
}
