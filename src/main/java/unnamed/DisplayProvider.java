/*
 * Gives a receiver the default display of the WindowManager it was built with; unregister does
 * nothing.
 */
package unnamed;

import android.view.Display;
import android.view.WindowManager;

public final class DisplayProvider implements DisplayRegistration {
	public final WindowManager windowManager;

	public DisplayProvider(WindowManager windowManager) {
		this.windowManager = windowManager;
	}

	@Override
	public void unregister() {
		/*NOP*/
	}

	@Override
	public final void applyDefaultDisplay(DisplayReceiver displayReceiver) {
		Display defaultDisplay = this.windowManager.getDefaultDisplay();
		displayReceiver.setDefaultDisplay(defaultDisplay);
	}
}
