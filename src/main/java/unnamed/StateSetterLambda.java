package unnamed;

import java.util.List;

/**
 * A Supplier whose get() performs one fixed action on a single state, chosen by caseId. Ids
 * without a case fall to default, which sets false.
 */
public final class StateSetterLambda implements Supplier {
    public final int caseId;
    public final ModuleSource state;

    public StateSetterLambda(final ModuleSource state, final int caseId) {
        this.caseId = caseId;
        this.state = state;
    }

    @Override
    public final Object get() {
        final int caseId = this.caseId;
        final UnitValue unit = UnitValue.INSTANCE;
        final ModuleSource state = this.state;
        switch (caseId) {
            default: {
                state.setValue(Boolean.FALSE);
                return unit;
            }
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
                // Toggles the value; a null value fails on the unboxing cast. Case 16 does the
                // same.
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
                Equality.setEnabled(state, false);
                return unit;
            }
            case 20: {
                state.setValue("");
                return unit;
            }
            case 19: {
                Equality.setEnabled(state, true);
                return unit;
            }
            case 18: {
                // Returns the stored node, or reports "Required value was null." when there is
                // none. Cases 0 and 1 behave the same.
                final TrackedNode node = (TrackedNode)state.getValue();
                if (node != null) {
                    return node;
                }
                Errors.illegalState("Required value was null.");
                ErrorLogger.fail();
                return null;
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
                // Does the same as cases 17, 23 and default.
                state.setValue(Boolean.FALSE);
                return unit;
            }
            case 14: {
                return new CallbackValue((Predicate)state.getValue());
            }
            case 13: {
                return (ResolvedValue)((Supplier)state.getValue()).get();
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
                DefaultThreshold.setVisible(state, false);
                return unit;
            }
            case 9: {
                DefaultThreshold.setVisible(state, true);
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
                // Returns the stored value unchanged, which may be null.
                return (Boolean)state.getValue();
            }
            case 2: {
                List list;
                // Only this case handles a null state, by returning null; every other case
                // dereferences it.
                if (state != null) {
                    list = (List)state.getValue();
                }
                else {
                    list = null;
                }
                return list;
            }
            case 1: {
                final TrackedNode node = (TrackedNode)state.getValue();
                if (node != null) {
                    return node;
                }
                Errors.illegalState("Required value was null.");
                ErrorLogger.fail();
                return null;
            }
            case 0: {
                final TrackedNode node = (TrackedNode)state.getValue();
                if (node != null) {
                    return node;
                }
                Errors.illegalState("Required value was null.");
                ErrorLogger.fail();
                return null;
            }
        }
    }
}
