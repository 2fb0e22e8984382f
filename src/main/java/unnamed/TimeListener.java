package unnamed;

public interface TimeListener extends BaseListener {
    /**
     * Receives a position in milliseconds.
     */
    void onTime(long positionMs);
}
