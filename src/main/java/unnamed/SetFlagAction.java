/*
 * Lets one MutableState flag be raised or cleared through a parameterless Kotlin function, with
 * the direction fixed at construction; invoke writes the flag and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Sets a MutableState to a fixed Boolean. Kinds 0 to 4 set TRUE, and every other kind sets FALSE,
 * including values above 12 and negatives.
 */
public final class SetFlagAction implements Function0 {
    /**
     * Kind only selects between TRUE and FALSE, so any two kinds from the same group behave
     * identically.
     */
    public final int kind;
    /**
     * The state is written on every call, including repeated calls that write the same value
     * again.
     */
    public final MutableState flag;

    public SetFlagAction(MutableState flagState, int kind) {
        this.kind = kind;
        this.flag = flagState;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        MutableState flagState = this.flag;
        // setValue runs even when the flag already holds the value. Whether readers are notified
        // then depends on the state's own equality policy.
        switch (kind) {
            case 0:
                flagState.setValue(Boolean.TRUE);
                return unit;
            case 1:
                flagState.setValue(Boolean.TRUE);
                return unit;
            case 2:
                flagState.setValue(Boolean.TRUE);
                return unit;
            case 3:
                flagState.setValue(Boolean.TRUE);
                return unit;
            case 4:
                flagState.setValue(Boolean.TRUE);
                return unit;
            case 5:
                flagState.setValue(Boolean.FALSE);
                return unit;
            case 6:
                flagState.setValue(Boolean.FALSE);
                return unit;
            case 7:
                flagState.setValue(Boolean.FALSE);
                return unit;
            case 8:
                flagState.setValue(Boolean.FALSE);
                return unit;
            case 9:
                flagState.setValue(Boolean.FALSE);
                return unit;
            case 10:
                flagState.setValue(Boolean.FALSE);
                return unit;
            case 11:
                flagState.setValue(Boolean.FALSE);
                return unit;
            case 12:
                flagState.setValue(Boolean.FALSE);
                return unit;
            default:
                flagState.setValue(Boolean.FALSE);
                return unit;
        }
    }
}
