/*
 * Layout widget that holds a list of child widgets, which subclasses fill through prepareChildren.
 * reset empties the list before the base reset. resetVariables resets this widget and then each
 * child, in list order, against the same binding.
 */
package unnamed;

import java.util.ArrayList;

public abstract class ChildContainerWidget extends LayoutWidget {
    public ArrayList children = new ArrayList<>();

    public abstract void prepareChildren();

    @Override
    public void reset() {
        this.children.clear();
        super.reset();
    }

    @Override
    public final void resetVariables(IncludedLayoutBinding constraintLayout) {
        super.resetVariables(constraintLayout);
        int size = this.children.size();
        for (int i = 0; i < size; i++) {
            ((LayoutWidget) this.children.get(i)).resetVariables(constraintLayout);
        }
    }
}
