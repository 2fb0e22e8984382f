package unnamed;

public final class EmptyTask extends SpanCalculator {
    /**
     * The argument is ignored.
     */
    public EmptyTask(int i) {
    }

    /**
     * Does nothing, so every state passes.
     */
    @Override
    public final void ensureValid() {
    }
}
