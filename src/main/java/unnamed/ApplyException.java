/*
 * Wraps the error raised during replay as its cause and keeps the replay's recorded data in public
 * final fields, so a handler can inspect what was being applied when it failed.
 */
package unnamed;

import androidx.collection.IntList;
import androidx.collection.ObjectList;

/**
 * A recorded change that failed while RecordingApplier replayed it (compose-runtime's
 * ComposePausableCompositionException, private there): the recorded objects and opcodes, the nodes
 * reused so far and the position of the failing opcode.
 */
public final class ApplyException extends RuntimeException {
    public final ObjectList instances;
    public final ObjectList reused;
    public final IntList operations;
    public final int lastOperation;

    public ApplyException(ObjectList instances, ObjectList reused, IntList operations, int lastOperation, Throwable cause) {
        // The message carries only the failing position, so read the fields to see the recorded
        // lists.
        super("Failed to execute op number " + lastOperation, cause);
        this.instances = instances;
        this.reused = reused;
        this.operations = operations;
        this.lastOperation = lastOperation;
    }
}
