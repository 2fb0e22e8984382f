/*
 * Deferred action whose kind selects both the target and the call. Kind 0 calls l0 on a
 * RecyclerView with the index. Kind 1 calls ExpansionLayout.D on the expansionLayout of the
 * ExpansionHolder held by a LayoutSyncListener. Any other kind passes the index to a state
 * controller's updateState.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.github.florent37.expansionpanel.ExpansionLayout;

public final class RunnableTask implements Runnable {
    public final int kind;
    public final int index;
    public final Object target;

    public RunnableTask(Object obj, int i, int i2) {
        this.kind = i2;
        this.target = obj;
        this.index = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ((RecyclerView) this.target).l0(this.index);
                return;
            case 1:
                ExpansionLayout.D(((ExpansionHolder) ((LayoutSyncListener) this.target).target).expansionLayout, this.index);
                return;
            default:
                ((StateController) this.target).updateState(this.index);
                return;
        }
    }

    /**
     * Shortcut that builds a kind 0 task with a RecyclerView as the target.
     */
    public RunnableTask(int i, RecyclerView recyclerView) {
        this.kind = 0;
        this.index = i;
        this.target = recyclerView;
    }
}
