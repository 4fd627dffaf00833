/*
 * Queues Compose change Operations, with two side arrays holding each operation's int and object
 * arguments, and runs them once through execute. Each Operation declares an intCount and an
 * objectCount. append grows all three arrays and reserves that many slots by advancing stackSize
 * and localsSize. execute walks the operations with an OperationCursor whose offsets step by the
 * same counts, so each operation finds its own arguments. After a full run, or on an empty list,
 * reset clears the counters and nulls the used object slots.
 */
package unnamed;

import androidx.compose.runtime.Anchor;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.RememberManager;
import androidx.compose.runtime.SlotWriter;
import androidx.compose.runtime.changelist.OperationErrorContext;
import androidx.compose.runtime.tooling.ComposeStackTraceKt;
import java.util.Arrays;
import kotlin.collections.ArraysKt;

public final class InstructionList extends DebugFormattable {
    /**
     * Number of queued operations; only the first size entries of instructions are live.
     */
    public int size;
    public Operation[] instructions;
    /**
     * Int argument slots in use across all queued operations.
     */
    public int stackSize;
    public int[] stackSlots;
    /**
     * Object argument slots in use; reset nulls exactly this many.
     */
    public int localsSize;
    public Object[] localSlots;

    public InstructionList() {
        this.instructions = new Operation[16];
        this.stackSlots = new int[16];
        this.localSlots = new Object[16];
    }

    public final void reset() {
        this.size = 0;
        this.stackSize = 0;
        // Only the used object slots are cleared so their references are released; int slots are
        // simply overwritten later.
        Arrays.fill(this.localSlots, 0, this.localsSize, null);
        this.localsSize = 0;
    }

    public final void execute(Applier applier, SlotWriter slots, RememberManager preferences, OperationErrorContext errorContext) {
        if (this.size == 0) {
            reset();
            return;
        }

        OperationCursor cursor = new OperationCursor(this);
        InstructionList list = cursor.list;
        Operation current;
        int b;
        int size;
        do {
            Anchor lastExecution;
            b = cursor.index;
            current = list.instructions[b];
            // Captured before running so that a failure can be tied to this operation's trace
            // anchor.
            lastExecution = current.traceInfo(cursor);

            try {
                current.execute(cursor, applier, slots, preferences, errorContext);
            } catch (Throwable e) {
                if (errorContext != null) {
                    // Attaches a Compose stack trace built from the anchor, then rethrows the
                    // original throwable unchanged.
                    ComposeStackTraceKt.attachComposeStackTrace(e, new ErrorContextTask(lastExecution, slots, errorContext, 8));
                }
                throw e;
            }

            b = cursor.index;
            size = list.size;
            if (b >= size) {
                break;
            }

            // Offsets advance by the counts of the operation just run, still at index b, so the
            // cursor then points at the next operation's arguments.
            Operation instruction = list.instructions[b];
            cursor.intOffset += instruction.intCount;
            cursor.objectOffset += instruction.objectCount;
            ++b;
            cursor.index = b;
        } while (b < size);

        // reset runs only when every operation completes; a thrown error leaves the list and its
        // slots as they were.
        reset();
    }

    public final boolean isEmpty() {
        return this.size == 0;
    }

    public final void append(Operation instruction) {
        int i = this.size;
        Operation[] array = this.instructions;
        if (i == array.length) {
            // Capacity doubles up to 1024 and then grows by 1024 at a time: 16 becomes 32, 1024
            // becomes 2048, and 2048 becomes 3072.
            int n = i + (i > 1024 ? 1024 : i);
            array = new Operation[n];
            System.arraycopy(this.instructions, 0, array, 0, i);
            this.instructions = array;
        }

        int b = this.stackSize;
        int ints = instruction.intCount;
        int objects = instruction.objectCount;
        int widenedHeight = b + ints;
        int[] array2 = this.stackSlots;
        int widenedSlots = array2.length;
        int newStackSlots;
        int grownLength;
        int newStackSize;
        int currentLocalsSize;
        Object[] locals;
        int newLocalsSize;
        int standardLocalsSize;
        Object[] expandedLocals;
        if (widenedHeight > widenedSlots) {
            newStackSlots = widenedSlots + (widenedSlots > 1024 ? 1024 : widenedSlots);
            // Math.max covers an operation too large for one growth step; with 16 slots and a
            // height of 10 + 40, the array becomes 50, not 32.
            grownLength = Math.max(newStackSlots, widenedHeight);
            int[] newStackSlotArray = new int[grownLength];
            ArraysKt.copyInto(this.stackSlots, newStackSlotArray, 0, 0, widenedSlots);
            this.stackSlots = newStackSlotArray;
        }

        newStackSlots = this.localsSize + objects;
        locals = this.localSlots;
        newLocalsSize = locals.length;
        if (newStackSlots > newLocalsSize) {
            standardLocalsSize = newLocalsSize + (newLocalsSize > 1024 ? 1024 : newLocalsSize);
            grownLength = Math.max(standardLocalsSize, newStackSlots);
            expandedLocals = new Object[grownLength];
            System.arraycopy(this.localSlots, 0, expandedLocals, 0, newLocalsSize);
            this.localSlots = expandedLocals;
        }

        Operation[] instructionArray = this.instructions;
        newStackSize = this.size;
        // Counts are added only after every array has room, keeping size, stackSize and localsSize
        // within their array lengths.
        this.size = newStackSize + 1;
        instructionArray[newStackSize] = instruction;
        currentLocalsSize = this.stackSize + instruction.intCount;
        this.stackSize = currentLocalsSize;
        standardLocalsSize = instruction.objectCount;
        this.localsSize += standardLocalsSize;
    }
}
