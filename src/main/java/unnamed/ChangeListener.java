/*
 * Receives one callback when a Tab is attached and another when it is detached.
 */
package unnamed;

public interface ChangeListener {
    void onAttached(Tab tab);

    void onDetached(Tab tab);
}
