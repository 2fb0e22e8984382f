package unnamed;

import androidx.fragment.app.Fragment;

/**
 * A change of one fragment's view in a container (shown, hidden, added or removed), run with an
 * animation by its EffectsController.
 */
public class FragmentOperation {
    public final Fragment fragment;
    public final String finalState;

    public FragmentOperation(Fragment fragment, String finalState) {
        this.fragment = fragment;
        this.finalState = finalState;
    }

    @Override
    public String toString() {
        return "Operation {" + Integer.toHexString(System.identityHashCode(this)) + "} {finalState = "
                + this.finalState + "} {fragment = " + this.fragment + "}";
    }
}
