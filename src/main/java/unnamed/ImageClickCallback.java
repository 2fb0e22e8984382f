/*
 * Callback that is passed a single int index through onIndexChanged.
 */
package unnamed;

public interface ImageClickCallback {
    public void onIndexChanged(int index);
}
