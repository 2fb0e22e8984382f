package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Runs one of two deferred transition actions on a fragment, chosen by its type.
 */
public final class FragmentTransitionTask implements Runnable {
    public final int type;
    public final Fragment fragment;

    public FragmentTransitionTask(Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Type 0 starts the postponed enter transition; every other value calls the start
        // transition listener with false.
        switch (type) {
            case 0:
                fragment.startPostponedEnterTransition();
                break;
            default:
                fragment.callStartTransitionListener(false);
                break;
        }
    }
}
