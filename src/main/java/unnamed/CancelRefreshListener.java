package unnamed;

/**
 * Told how a dialog or action over a list ended: cancelled, or the list must be loaded again.
 */
public interface CancelRefreshListener {
    void onCancel();

    void onRefresh();
}
