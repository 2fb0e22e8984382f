/*
 * AccessibilityNodeProvider that forwards to a MediaBrowserServiceImpl.
 * createAccessibilityNodeInfo returns the info of the NodeHolder from getRoot, or null when there
 * is none, and performAction returns onConnect's result. Text search only checks that the delegate
 * is non-null and returns null.
 */
package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;
import java.util.Objects;

public abstract class ViewAccessibilityProvider extends AccessibilityNodeProvider {
    public final MediaBrowserServiceImpl delegate;

    @Override
    public final List findAccessibilityNodeInfosByText(String str, int i) {
        Objects.requireNonNull(this.delegate);
        return null;
    }

    public ViewAccessibilityProvider(MediaBrowserServiceImpl mediaBrowserServiceImpl) {
        this.delegate = mediaBrowserServiceImpl;
    }

    @Override
    public final AccessibilityNodeInfo createAccessibilityNodeInfo(int i) {
        NodeHolder root = this.delegate.getRoot(i);
        if (root == null) {
            return null;
        }
        return root.info;
    }

    @Override
    public final boolean performAction(int i, int i2, Bundle bundle) {
        return this.delegate.onConnect(i, i2, bundle);
    }
}
