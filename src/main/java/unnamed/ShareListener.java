package unnamed;

/**
 * Asked to share the booth shown.
 */
public interface ShareListener {
    void onShareBooth();
}
