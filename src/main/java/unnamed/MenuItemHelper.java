/*
 * Static wrappers that forward each call to the same-named android.view.MenuItem method and return
 * its result unchanged. The getters read shortcut modifier masks, content description, icon tint
 * list and mode, and tooltip text. The setters write them and hand back the MenuItem that the
 * item's own setter returns, so calls can be chained. These MenuItem methods exist only from API
 * level 26, so callers on older devices must check the version first.
 */
package unnamed;

/**
 * Abstract and holding only static methods, the class is used without creating instances.
 */
public abstract class MenuItemHelper {
    /**
     * No argument is checked here; a null item throws NullPointerException at the forwarded call
     * despite the annotation.
     */
    public static int getAlphabeticModifiers(@androidx.annotation.NonNull android.view.MenuItem item) {
        return item.getAlphabeticModifiers();
    }

    public static CharSequence getContentDescription(@androidx.annotation.NonNull android.view.MenuItem item) {
        return item.getContentDescription();
    }

    public static android.content.res.ColorStateList getIconTintList(@androidx.annotation.NonNull android.view.MenuItem item) {
        return item.getIconTintList();
    }

    public static android.graphics.PorterDuff.Mode getIconTintMode(@androidx.annotation.NonNull android.view.MenuItem item) {
        return item.getIconTintMode();
    }

    public static int getNumericModifiers(@androidx.annotation.NonNull android.view.MenuItem item) {
        return item.getNumericModifiers();
    }

    public static CharSequence getTooltipText(@androidx.annotation.NonNull android.view.MenuItem item) {
        return item.getTooltipText();
    }

    /**
     * Sets the letter shortcut and its modifier key mask in a single call.
     */
    public static android.view.MenuItem setAlphabeticShortcut(@androidx.annotation.NonNull android.view.MenuItem item,
                                                       char alphaChar, int alphaModifiers) {
        return item.setAlphabeticShortcut(alphaChar, alphaModifiers);
    }

    public static android.view.MenuItem setContentDescription(@androidx.annotation.NonNull android.view.MenuItem item,
                                                       CharSequence contentDescription) {
        return item.setContentDescription(contentDescription);
    }

    public static android.view.MenuItem setIconTintList(@androidx.annotation.NonNull android.view.MenuItem item,
                                                 android.content.res.ColorStateList tintList) {
        return item.setIconTintList(tintList);
    }

    public static android.view.MenuItem setIconTintMode(@androidx.annotation.NonNull android.view.MenuItem item,
                                                 android.graphics.PorterDuff.Mode tintMode) {
        return item.setIconTintMode(tintMode);
    }

    public static android.view.MenuItem setNumericShortcut(@androidx.annotation.NonNull android.view.MenuItem item,
                                                    char numericChar, int numericModifiers) {
        return item.setNumericShortcut(numericChar, numericModifiers);
    }

    /**
     * Arguments reach MenuItem.setShortcut in the same order: numeric character, alphabetic
     * character, numeric modifiers, alphabetic modifiers.
     */
    public static android.view.MenuItem setShortcut(@androidx.annotation.NonNull android.view.MenuItem item,
                                             char numericChar, char alphaChar, int numericModifiers,
                                             int alphaModifiers) {
        return item.setShortcut(numericChar, alphaChar, numericModifiers,
                alphaModifiers);
    }

    /**
     * tooltipText is forwarded as given, including null.
     */
    public static android.view.MenuItem setTooltipText(@androidx.annotation.NonNull android.view.MenuItem item,
                                                CharSequence tooltipText) {
        return item.setTooltipText(tooltipText);
    }
}
