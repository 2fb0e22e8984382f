/*
 * A Completable that exposes its parent handle and takes a child's cancellation cause, returning a
 * boolean.
 */
package unnamed;

public interface ChildCancelListener extends Completable {
	ParentHandle getParent();

	boolean childCancelled(Throwable th);
}
