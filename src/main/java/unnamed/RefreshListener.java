package unnamed;

/**
 * Told how a details dialog over a list ended: cancelled, or the list must be loaded again.
 */
public interface RefreshListener {
    void onCancel();

    void refreshList();
}
