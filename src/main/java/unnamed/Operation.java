/*
 * A subclass fixes its argument counts in the constructor. execute then reads its arguments
 * through the shared cursor, whose offsets point at this operation's first int and object slots,
 * and applies its change to the applier, slot writer and remember manager.
 */
package unnamed;

import androidx.compose.runtime.Anchor;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.RememberManager;
import androidx.compose.runtime.SlotWriter;
import androidx.compose.runtime.changelist.OperationErrorContext;

/**
 * An operation queued in an InstructionList (compose-runtime's changelist Operation, whose sealed
 * constructor and mangled argument getters Java cannot reach): how many int and object arguments
 * it takes from the list, and what it does with them.
 */
public abstract class Operation {
    public final int intCount;
    public final int objectCount;

    /**
     * Bit 0 of defaults leaves the operation without int arguments, bit 1 without object arguments.
     */
    public Operation(int intCount, int objectCount, int defaults) {
        // Example: Operation(2, 1, 1) gets intCount 0 and objectCount 1, and defaults 3 zeroes
        // both counts.
        this.intCount = (defaults & 1) != 0 ? 0 : intCount;
        this.objectCount = (defaults & 2) != 0 ? 0 : objectCount;
    }

    /**
     * The group the operation works on, named in the stack trace of a failure; none by default.
     */
    public Anchor traceInfo(OperationCursor cursor) {
        return null;
    }

    public abstract void execute(OperationCursor cursor, Applier applier, SlotWriter slots, RememberManager rememberManager, OperationErrorContext errorContext);
}
