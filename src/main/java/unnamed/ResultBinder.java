/*
 * A Consumer that copies the value in its ValueHolder into each CallbackPayload it receives.
 */
package unnamed;

import java.io.IOException;
import java.util.Objects;

public final class ResultBinder implements Consumer {
    public final ValueHolder state;

    @Override
    public final void applyValue(Object obj) {
        ValueHolder valueHolder = this.state;
        CallbackPayload callbackPayload = (CallbackPayload) obj;
        Objects.requireNonNull(callbackPayload);
        // Reads the holder at call time, so later changes to the holder are seen. A null payload
        // throws NullPointerException.
        callbackPayload.value = valueHolder.value;
    }

    public ResultBinder(ModuleHolder moduleHolder, IdGenerator idGenerator, ValueHolder valueHolder, IOException exception, boolean flag) {
        this.state = valueHolder;
    }
}
