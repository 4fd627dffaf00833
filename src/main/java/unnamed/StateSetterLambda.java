/*
 * Binds one MutableState to an id, and each invoke carries out that id's single action on it. Most
 * ids write a fixed value: a Boolean, a filter constant, null or an empty string. Two ids toggle a
 * Boolean. The rest read the state and return what they read, sometimes requiring it to be
 * non-null, calling it or wrapping it. Writers return Unit; readers return the value.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A Function0 whose invoke() performs one fixed action on a single state, chosen by caseId. Ids
 * without a case fall to default, which sets false.
 */
public final class StateSetterLambda implements Function0 {
    /**
     * caseId never changes, so each instance always performs the same action. For example,
     * RepositoryScreenLambda's close button uses id 15 to set false.
     */
    public final int caseId;
    public final MutableState state;

    public StateSetterLambda(final MutableState state, final int caseId) {
        this.caseId = caseId;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        final int caseId = this.caseId;
        final Unit unit = Unit.INSTANCE;
        final MutableState state = this.state;
        switch (caseId) {
            default: {
                state.setValue(Boolean.FALSE);
                return unit;
            }
            // Ids 25 to 28 store InstallFilter constants, and ids 5 to 8 store UpdateFilter
            // constants; for example, 26 stores InstallFilter.UPDATES and 6 stores
            // UpdateFilter.UPDATES.
            case 28: {
                state.setValue(InstallFilter.NOT_INSTALLED);
                return unit;
            }
            case 27: {
                state.setValue(InstallFilter.INSTALLED);
                return unit;
            }
            case 26: {
                state.setValue(InstallFilter.UPDATES);
                return unit;
            }
            case 25: {
                state.setValue(InstallFilter.ALL);
                return unit;
            }
            case 24: {
                // Unboxes the current value, so the state must hold a non-null Boolean; true
                // becomes false and false becomes true. Id 16 does the same.
                state.setValue(!(boolean)state.getValue());
                return unit;
            }
            case 23: {
                state.setValue(Boolean.FALSE);
                return unit;
            }
            case 22: {
                state.setValue(Boolean.TRUE);
                return unit;
            }
            case 21: {
                state.setValue(Boolean.FALSE);
                return unit;
            }
            case 20: {
                state.setValue("");
                return unit;
            }
            case 19: {
                state.setValue(Boolean.TRUE);
                return unit;
            }
            case 18: {
                // Returns the stored value, or throws IllegalStateException("Required value was
                // null.") when it is null. Ids 0 and 1 behave identically.
                final Object node = state.getValue();
                if (node != null) {
                    return node;
                }
                throw new IllegalStateException("Required value was null.");
            }
            case 17: {
                state.setValue(Boolean.FALSE);
                return unit;
            }
            case 16: {
                state.setValue(!(boolean)state.getValue());
                return unit;
            }
            case 15: {
                state.setValue(Boolean.FALSE);
                return unit;
            }
            case 14: {
                // Wraps the stored Function1 in a new CallbackValue on each call; nothing is
                // written back.
                return new CallbackValue((Function1)state.getValue());
            }
            case 13: {
                // Calls the stored Function0 and returns its result rather than Unit.
                return ((Function0)state.getValue()).invoke();
            }
            case 12: {
                state.setValue(null);
                return unit;
            }
            case 11: {
                state.setValue(null);
                return unit;
            }
            case 10: {
                state.setValue(Boolean.FALSE);
                return unit;
            }
            case 9: {
                state.setValue(Boolean.TRUE);
                return unit;
            }
            case 8: {
                state.setValue(UpdateFilter.UNTRACKED);
                return unit;
            }
            case 7: {
                state.setValue(UpdateFilter.SKIPPED);
                return unit;
            }
            case 6: {
                state.setValue(UpdateFilter.UPDATES);
                return unit;
            }
            case 5: {
                state.setValue(UpdateFilter.ALL);
                return unit;
            }
            case 4: {
                state.setValue(null);
                return unit;
            }
            case 3: {
                // Returns the stored value cast to Boolean, which may itself be null.
                return (Boolean)state.getValue();
            }
            case 2: {
                List list;
                // Only id 2 checks the state field for null; in that case it returns null instead
                // of reading.
                if (state != null) {
                    list = (List)state.getValue();
                }
                else {
                    list = null;
                }
                return list;
            }
            case 1: {
                final Object node = state.getValue();
                if (node != null) {
                    return node;
                }
                throw new IllegalStateException("Required value was null.");
            }
            case 0: {
                final Object node = state.getValue();
                if (node != null) {
                    return node;
                }
                throw new IllegalStateException("Required value was null.");
            }
        }
    }
}
