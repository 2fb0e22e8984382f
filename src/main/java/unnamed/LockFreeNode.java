/*
 * Adds abstract cancel, complete and getResult to AbstractTask, with no behaviour of its own.
 */
package unnamed;

public abstract class LockFreeNode extends AbstractTask {
    public abstract void cancel();

    public abstract void complete();

    public abstract Object getResult();
}
