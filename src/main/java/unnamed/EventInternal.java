/*
 * Holds one event's transport name, optional integer code, encoded payload, two millisecond
 * timestamps and a map of string metadata, with value equality over all six. Instances come from
 * EventInternalBuilder: builder() starts one with an empty HashMap. toBuilder() loads every field
 * into a builder that gets its own copy of the metadata map, so changing the builder's map leaves
 * this event's map untouched.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class EventInternal {
    public final String transportName;
    public final Integer code;
    public final EncodedPayload encodedPayload;
    public final long eventMillis;
    public final long uptimeMillis;
    public final Map autoMetadata;

    public EventInternal(String transportName, Integer code, EncodedPayload encodedPayload, long eventMillis, long uptimeMillis, Map autoMetadata) {
        this.transportName = transportName;
        this.code = code;
        this.encodedPayload = encodedPayload;
        this.eventMillis = eventMillis;
        this.uptimeMillis = uptimeMillis;
        this.autoMetadata = autoMetadata;
    }

    /**
     * A missing key yields an empty string; a stored value that is not a String makes the cast
     * throw.
     */
    public final String getMetadataValue(String name) {
        String value = (String) this.autoMetadata.get(name);
        return value == null ? "" : value;
    }

    public final int getMetadataInt(String name) {
        String value = (String) this.autoMetadata.get(name);
        // A missing key yields 0; otherwise the string is parsed and unboxed, so a non-numeric
        // value throws NumberFormatException.
        return value == null ? 0 : Integer.valueOf(value);
    }

    public final EventInternalBuilder toBuilder() {
        EventInternalBuilder builder = new EventInternalBuilder();
        builder.setTransportName(transportName);
        builder.code = code;
        builder.setEncodedPayload(encodedPayload);
        builder.setEventMillis(eventMillis);
        builder.setUptimeMillis(uptimeMillis);
        builder.autoMetadata = new HashMap(autoMetadata);
        return builder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof EventInternal) {
            EventInternal that = (EventInternal) obj;
            // Only code is null-checked; a null transportName, payload or map here throws
            // NullPointerException.
            if (this.transportName.equals(that.transportName) &&
                    (this.code == null ? that.code == null : this.code.equals(that.code)) &&
                    this.encodedPayload.equals(that.encodedPayload) &&
                    this.eventMillis == that.eventMillis &&
                    this.uptimeMillis == that.uptimeMillis &&
                    this.autoMetadata.equals(that.autoMetadata)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final String toString() {
        return "EventInternal{transportName=" + this.transportName +
                ", code=" + this.code +
                ", encodedPayload=" + this.encodedPayload +
                ", eventMillis=" + this.eventMillis +
                ", uptimeMillis=" + this.uptimeMillis +
                ", autoMetadata=" + this.autoMetadata + "}";
    }

    public static EventInternalBuilder builder() {
        EventInternalBuilder builder = new EventInternalBuilder();
        builder.autoMetadata = new HashMap();
        return builder;
    }

    @Override
    public final int hashCode() {
        int i;
        // Each field is folded in with XOR and then multiplied by 1000003, in the order equals
        // compares them; a null code contributes 0.
        int hashCode = (this.transportName.hashCode() ^ 1000003) * 1000003;
        if (this.code == null) {
            i = 0;
        } else {
            i = this.code.hashCode();
        }
        // Each long becomes an int by XORing its high 32 bits into its low bits, as Long.hashCode
        // does.
        return (((((((hashCode ^ i) * 1000003) ^ this.encodedPayload.hashCode()) * 1000003) ^
                ((int) ((this.eventMillis >>> 32) ^ this.eventMillis))) * 1000003) ^
                ((int) ((this.uptimeMillis >>> 32) ^ this.uptimeMillis))) * 1000003
                ^ this.autoMetadata.hashCode();
    }
}
