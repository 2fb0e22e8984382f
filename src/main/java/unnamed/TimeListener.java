/*
 * Callback handed a long position value, added to ObjectPool's contract.
 */
package unnamed;

public interface TimeListener extends ObjectPool {
    void onTime(long positionMs);
}
