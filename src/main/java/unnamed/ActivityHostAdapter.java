/*
 * Adapts a host activity to the host-facing interfaces a fragment layer queries by forwarding each
 * call to the activity given at construction. Listener add and remove calls go into the activity's
 * listener collections. The lifecycle, view-model store, back-press dispatcher, result registry
 * and saved-state registry getters return the activity's own objects, and view lookups go through
 * its window. The only state kept here is the host reference, so each call reflects the activity
 * as it is at that moment.
 */
package unnamed;

import android.view.View;
import android.view.Window;

import androidx.fragment.app.Fragment;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ActivityHostAdapter extends HostCallbacks
        implements ConfigurationChangedProvider, TrimMemoryProvider, MultiWindowModeProvider,
        PictureInPictureModeProvider, ViewModelOwner, BackPressedDispatcherOwner, ResultOwner, RegistryOwner,
        FragmentListener, MenuOwner {
    /**
     * The same activity is also handed to the superclass constructor, so both layers talk to one
     * host.
     */
    public final HostActivity mHost;

    public ActivityHostAdapter(HostActivity host) {
        super(host);
        mHost = host;
    }

    @Override
    public final void onAttachFragment(Fragment fragment) {
        // Nothing to do when a fragment is attached
    }

    @Override
    public final void addOnConfigurationChangedListener(ValueListener listener) {
        mHost.addOnConfigurationChangedListener(listener);
    }

    @Override
    public final void removeOnConfigurationChangedListener(ValueListener listener) {
        mHost.configurationListeners.remove(listener);
    }

    @Override
    public final void addOnTrimMemoryListener(ValueListener listener) {
        mHost.trimMemoryListeners.add(listener);
    }

    @Override
    public final void removeOnTrimMemoryListener(ValueListener listener) {
        mHost.trimMemoryListeners.remove(listener);
    }

    @Override
    public final void addOnMultiWindowModeChangedListener(ValueListener listener) {
        mHost.multiWindowModeListeners.add(listener);
    }

    @Override
    public final void removeOnMultiWindowModeChangedListener(ValueListener listener) {
        mHost.multiWindowModeListeners.remove(listener);
    }

    @Override
    public final View onFindViewById(int id) {
        return mHost.findViewById(id);
    }

    @Override
    public final boolean onHasView() {
        // getWindow can be null before the activity is attached, and peekDecorView returns the
        // decor view only if it already exists without creating it, so this is true only once the
        // window has a decor view.
        final Window window = mHost.getWindow();
        return (window != null && window.peekDecorView() != null);
    }

    @Override
    public final ActivityLifecycle getLifecycle() {
        return mHost.lifecycle;
    }

    @Override
    public final ViewModelContainer getViewModelStore() {
        return mHost.getViewModelStore();
    }

    @Override
    public final androidx.activity.b getBackPressedDispatcher() {
        return mHost.backPressedDispatcher;
    }

    @Override
    public final void addOnPictureInPictureModeChangedListener(ValueListener listener) {
        mHost.pictureInPictureModeListeners.add(listener);
    }

    @Override
    public final void removeOnPictureInPictureModeChangedListener(ValueListener listener) {
        mHost.pictureInPictureModeListeners.remove(listener);
    }

    @Override
    public final void invalidateMenu() {
        mHost.invalidateOptionsMenu();
    }

    @Override
    public final void addMenuProvider(MenuContributor provider) {
        // The provider is appended to the helper's list and then the helper's onChanged runnable
        // runs, so that reaction follows every addition; the cast requires providers to be a
        // CopyOnWriteArrayList or it throws ClassCastException.
        ByteDecoder menuHelper = mHost.menuHelper;
        ((CopyOnWriteArrayList) menuHelper.providers).add(provider);
        ((Runnable) menuHelper.onChanged).run();
    }

    @Override
    public final void removeMenuProvider(MenuContributor provider) {
        // Removal is left to the helper's own method rather than touching its list directly as
        // addMenuProvider does.
        mHost.menuHelper.removeProvider(provider);
    }

    @Override
    public final androidx.activity.result.a getActivityResultRegistry() {
        return mHost.activityResultRegistry;
    }

    @Override
    public final StateRegistry getSavedStateRegistry() {
        return mHost.savedStateController.registry;
    }
}
