/*
 * Wraps a KeyListener and first offers delete and forward-delete keys to DeleteKeyHandler. If it
 * handles the key, the meta state is adjusted and the wrapped listener never sees it. Otherwise
 * the key, like every other call, goes straight to the wrapped listener.
 */
package unnamed;

import android.text.Editable;
import android.text.method.KeyListener;
import android.text.method.MetaKeyKeyListener;
import android.view.KeyEvent;
import android.view.View;

import java.util.Objects;

public final class SmartKeyListener implements KeyListener {
    public final KeyListener delegate;
    public final KeyDownHelper keyDownHelper;

    public SmartKeyListener(KeyListener keyListener) {
        // The helper is built here and only checked for null in onKeyDown.
        KeyDownHelper helper = new KeyDownHelper(13);
        this.delegate = keyListener;
        this.keyDownHelper = helper;
    }

    @Override
    public final void clearMetaKeyState(View view, Editable editable, int i) {
        this.delegate.clearMetaKeyState(view, editable, i);
    }

    @Override
    public final int getInputType() {
        return this.delegate.getInputType();
    }

    @Override
    public final boolean onKeyDown(View view, Editable editable, int i, KeyEvent keyEvent) {
        Objects.requireNonNull(this.keyDownHelper);
        // reading the shared lock makes sure EmojiSupport is initialized
        Object lock = EmojiSupport.lock;
        boolean handled;
        // Only these two key codes are intercepted; false asks for a backward delete and true a
        // forward one.
        if (i == 67) {
            // KEYCODE_DEL
            handled = DeleteKeyHandler.handleDelete(editable, keyEvent, false);
        } else if (i == 112) {
            // KEYCODE_FORWARD_DEL
            handled = DeleteKeyHandler.handleDelete(editable, keyEvent, true);
        } else {
            handled = false;
        }
        // Shift-style meta state is reset or primed after a handled delete, as after any ordinary
        // keypress.
        if (handled) {
            MetaKeyKeyListener.adjustMetaAfterKeypress(editable);
        }
        // This short-circuits: with KEYCODE_DEL handled it returns true and never calls the
        // wrapped listener.
        return handled || this.delegate.onKeyDown(view, editable, i, keyEvent);
    }

    @Override
    public final boolean onKeyOther(View view, Editable editable, KeyEvent keyEvent) {
        return this.delegate.onKeyOther(view, editable, keyEvent);
    }

    @Override
    public final boolean onKeyUp(View view, Editable editable, int i, KeyEvent keyEvent) {
        return this.delegate.onKeyUp(view, editable, i, keyEvent);
    }
}
