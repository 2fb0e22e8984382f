package unnamed;

public final class ReferenceHolder {
    public SessionHandle reference;
    public FormatInfo pending;

    /**
     * Drops both references so this holder no longer keeps either one reachable.
     */
    public final void clear() {
        this.pending = null;
        this.reference = null;
    }
}
