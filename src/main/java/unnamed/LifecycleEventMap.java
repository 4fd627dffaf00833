/*
 * Builds a lookup from Lifecycle.Event ordinals to the case numbers 1 to 4 for ON_START, ON_STOP,
 * ON_RESUME and ON_PAUSE.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

// Maps lifecycle events to the case numbers of switches over them.
public abstract class LifecycleEventMap {
    public static final int[] $SwitchMap$unnamed$LifecycleEvent;

    static {
        // Every other event keeps 0. Each NoSuchFieldError catch leaves its entry at 0 if that
        // constant is absent at run time.
        int[] cases = new int[Lifecycle.Event.values().length];
        try {
            cases[Lifecycle.Event.ON_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[Lifecycle.Event.ON_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            cases[Lifecycle.Event.ON_RESUME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            cases[Lifecycle.Event.ON_PAUSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$LifecycleEvent = cases;
    }
}
