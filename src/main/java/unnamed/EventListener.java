/*
 * Callback pair that receives a lifecycle observer when it is added or removed.
 */
package unnamed;

public interface EventListener {
    void onItemAdded(LifecycleObserver observer);
    void onItemRemoved(LifecycleObserver observer);
}
