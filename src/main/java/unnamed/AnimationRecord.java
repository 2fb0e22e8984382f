package unnamed;

/**
 * The animation of one FragmentOperation. finish() ends it once, whether it ran to its end or was
 * cancelled, and then tells whoever waits for it.
 */
public class AnimationRecord {
    public final FragmentOperation operation;
    public final Runnable onFinished;
    public boolean finished;

    public AnimationRecord(FragmentOperation operation, Runnable onFinished) {
        this.operation = operation;
        this.onFinished = onFinished;
    }

    public void finish() {
        if (this.finished) {
            return;
        }
        this.finished = true;
        if (this.onFinished != null) {
            this.onFinished.run();
        }
    }
}
