/*
 * Writes values into a Firebase encoder context, with a type code choosing the form. Type 0 writes
 * a String and type 1 writes a Boolean, and the two shared instances cover these codes.
 */
package unnamed;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;

public final class JsonValueEncoder implements ValueEncoder {
    public static final JsonValueEncoder BOOLEAN_ENCODER = new JsonValueEncoder(1);
    public static final JsonValueEncoder STRING_ENCODER = new JsonValueEncoder(0);
    public final int type;

    public JsonValueEncoder(int i) {
        this.type = i;
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Any code other than 0 casts the value to Boolean, so a value of any other type fails
        // there with ClassCastException.
        switch (this.type) {
            case 0:
                ((ValueEncoderContext) obj2).add((String) obj);
                return;
            default:
                ((ValueEncoderContext) obj2).add(((Boolean) obj).booleanValue());
                return;
        }
    }
}
