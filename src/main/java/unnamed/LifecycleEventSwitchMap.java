/*
 * Builds two int tables sized to Lifecycle.Event and Lifecycle.State in a static initializer.
 * Entries not written stay 0. Each write sits in its own try block, so a NoSuchFieldError on one
 * constant skips only that entry.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

// Maps enum ordinals to the case labels used by switch statements over these enums.
public abstract class LifecycleEventSwitchMap {
    /**
     * Indexed by Event ordinal. The seven event constants get labels 1 through 7.
     */
    public static final int[] $SwitchMap$unnamed$LifecycleEvent = new int[Lifecycle.Event.values().length];
    public static final int[] $SwitchMap$unnamed$LifecycleState;

    static {
        try {
            $SwitchMap$unnamed$LifecycleEvent[Lifecycle.Event.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$LifecycleEvent[Lifecycle.Event.ON_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$LifecycleEvent[Lifecycle.Event.ON_START.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$LifecycleEvent[Lifecycle.Event.ON_PAUSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$LifecycleEvent[Lifecycle.Event.ON_RESUME.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$LifecycleEvent[Lifecycle.Event.ON_DESTROY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$LifecycleEvent[Lifecycle.Event.ON_ANY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        // State entries use literal ordinals 2, 3, 4, 0 and 1, mapped to labels 1 to 5, so they
        // follow Lifecycle.State's declaration order. An index past the array would throw
        // ArrayIndexOutOfBoundsException, which these handlers do not catch.
        $SwitchMap$unnamed$LifecycleState = new int[Lifecycle.State.values().length];
        try {
            $SwitchMap$unnamed$LifecycleState[2] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$LifecycleState[3] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$LifecycleState[4] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$LifecycleState[0] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$LifecycleState[1] = 5;
        } catch (NoSuchFieldError e) {
        }
    }
}
