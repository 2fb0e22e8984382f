/*
 * Callbacks for start, stop and destroy, and for attaching or detaching a Transition.
 */
package unnamed;

public interface SheetCallback {

    void onStart();

    void onStop();

    void onDestroy();

    void onAttached(Transition t);

    void onDetached(Transition t);
}
