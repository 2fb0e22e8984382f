/*
 * Pairs a view with a map of captured values and a list of targets. Equality compares the view by
 * identity and the values maps by equals; targets is neither compared nor hashed.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public final class TransitionValues {
    public View view;
    public final HashMap values = new HashMap();
    public final ArrayList targets = new ArrayList();

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof TransitionValues) {
            TransitionValues transitionValues = (TransitionValues) obj;
            if (this.view == transitionValues.view && this.values.equals(transitionValues.values)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Calls view.hashCode, so a null view throws NullPointerException here and in toString,
        // which uses this hash.
        return this.values.hashCode() + (this.view.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder startBuilder = UiMappings.startBuilder("TransitionValues@");
        startBuilder.append(Integer.toHexString(hashCode()));
        startBuilder.append(":\n");
        StringBuilder viewBuilder = UiMappings.startBuilder(startBuilder.toString()).append("    view = ");
        viewBuilder.append(this.view);
        viewBuilder.append("\n");
        String result = viewBuilder.toString() + "    values:";
        // Each entry is indented by four spaces and ends with a newline; the first entry follows
        // "values:" on the same line.
        for (String str : (Set<String>) this.values.keySet()) {
            result = result + "    " + str + ": " + this.values.get(str) + "\n";
        }
        return result;
    }

    public TransitionValues(View view) {
        this.view = view;
    }
}
