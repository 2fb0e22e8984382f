package unnamed;

import java.util.Objects;

public final class NullCheckConsumer implements n41 {
    public final int type;

    public NullCheckConsumer(ModuleHolder holder, int type) {
        this.type = type;
    }

    @Override
    public final void b(Object data) {
        // Throws NullPointerException on null and ClassCastException on other types. Otherwise it
        // has no effect.
        Objects.requireNonNull((CallbackPayload) data);
    }
}
