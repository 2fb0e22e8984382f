package unnamed;

import java.util.ArrayList;

public abstract class ChildContainer extends TreeNode implements NodeGroup {
    public TreeNode[] children = new TreeNode[4];
    public int childCount = 0;

    /**
     * Only the first childCount array slots are used. All children are visited before any of them
     * is dispatched.
     */
    public final void dispatchChildren(ArrayList pointerEvent, int pass, NodeVisitor block) {
        int i = 0;
        for (int i2 = 0; i2 < this.childCount; i2++) {
            block.visit(this.children[i2]);
        }
        while (i < this.childCount) {
            NodeTraversal.dispatch(this.children[i], pass, pointerEvent, block);
            i++;
        }
    }

    @Override
    public void refresh() {
    }
}
