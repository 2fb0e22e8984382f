package unnamed;

import android.view.ViewGroup;

/**
 * Runs the animations of the fragment operations in one container; a cancelled animation is
 * undone by ContainerBinding's animation-cancel form.
 */
public class EffectsController {
    public final ViewGroup container;

    public EffectsController(ViewGroup container) {
        this.container = container;
    }
}
