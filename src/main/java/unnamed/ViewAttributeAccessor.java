/*
 * Reads, writes and compares one accessibility attribute of a View, picked by variant through the
 * API 28 and API 30 helpers. Boolean access covers screen-reader focusability and heading. Text
 * access covers the pane title and the state description.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

public final class ViewAttributeAccessor extends AccessibilityProperty {
    /**
     * For the boolean calls, 0 means screen-reader focusable and any other value means heading.
     * For the text calls, 1 means pane title and any other value means state description.
     */
    public final int variant;

    public ViewAttributeAccessor(int key, int variant) {
        super(key);
        this.variant = variant;
    }

    /**
     * Also passes the value type, change type and minimum SDK to the base property.
     */
    public ViewAttributeAccessor(int key, Class valueType, int changeType, int minSdk, int variant) {
        super(key, valueType, changeType, minSdk);
        this.variant = variant;
    }

    public final Boolean readBoolean(View view) {
        switch (this.variant) {
            case 0:
                return AccessibilityApi28.isScreenReaderFocusable(view);
            default:
                return AccessibilityApi28.isAccessibilityHeading(view);
        }
    }

    public final CharSequence readText(View view) {
        switch (this.variant) {
            case 1:
                return AccessibilityApi28.getAccessibilityPaneTitle(view);
            default:
                return AccessibilityApi30.getStateDescription(view);
        }
    }

    public final void writeBoolean(View view, Boolean value) {
        switch (this.variant) {
            case 0:
                AccessibilityApi28.setScreenReaderFocusable(view, value);
                return;
            default:
                AccessibilityApi28.setAccessibilityHeading(view, value);
                return;
        }
    }

    /**
     * Returns true when the two values differ. Both variants use the same comparison.
     */
    public final boolean booleanChanged(Boolean oldValue, Boolean newValue) {
        boolean equal;
        switch (this.variant) {
            case 0:
                equal = booleansEqual(oldValue, newValue);
                break;
            default:
                equal = booleansEqual(oldValue, newValue);
                break;
        }
        return !equal;
    }

    /**
     * TextUtils.equals compares contents and treats two nulls as equal, so the result is true only
     * when the texts differ.
     */
    public final boolean textChanged(CharSequence oldValue, CharSequence newValue) {
        boolean equal;
        switch (this.variant) {
            case 1:
                equal = TextUtils.equals(oldValue, newValue);
                break;
            default:
                equal = TextUtils.equals(oldValue, newValue);
                break;
        }
        return !equal;
    }
}
