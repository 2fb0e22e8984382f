package unnamed;

import java.util.Objects;

public final class ConsumerAdapter implements Consumer {
    public final int kind;

    /**
     * The two constructors differ only in parameter order, which selects kind. Their arguments are
     * not kept.
     */
    public ConsumerAdapter(EventTime eventTime, int value, long timeMs) {
        this.kind = 1;
    }

    public ConsumerAdapter(EventTime eventTime, long timeMs, int value) {
        this.kind = 0;
    }

    /**
     * Both kinds cast and null-check. A non-callback argument throws ClassCastException.
     */
    @Override
    public final void accept(Object o) {
        switch (kind) {
            case 0: {
                Objects.requireNonNull((AnalyticsCallback)o);
                return;
            }
            default: {
                Objects.requireNonNull((AnalyticsCallback)o);
                return;
            }
        }
    }
}
