/*
 * Dependency node that stores a value once and then notifies its dependents; its type is 2 when
 * built from an AlternateDelegate and 3 for any other delegate.
 */
package unnamed;

import java.util.ArrayList;

public class CompletableTask extends DependencyNode {
	public int mode;

	public CompletableTask(SourceDelegate delegate) {
		super(delegate);
		if (delegate instanceof AlternateDelegate) {
			this.type = 2;
		} else {
			this.type = 3;
		}
	}

	@Override
	public final void resolve(int value) {
		if (!this.resolved) {
			this.resolved = true;
			this.value = value;
			// Notify every dependent once the value is known
			for (Dependent dependent : (ArrayList<Dependent>) this.dependents) {
				dependent.update(dependent);
			}
		}

	}
}
