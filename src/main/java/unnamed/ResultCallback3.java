package unnamed;

public interface ResultCallback3 {
    /**
     * Message and exception arrive in one call; this interface leaves it to callers which one is
     * set.
     */
    void onResult(Object message, bk0 exception);
}
