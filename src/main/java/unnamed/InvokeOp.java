/*
 * A Compose change Operation with no int arguments and two object arguments. When executed, it
 * calls the first object, a Function1, with the second, a Composition.
 */
package unnamed;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composition;
import androidx.compose.runtime.RememberManager;
import androidx.compose.runtime.SlotWriter;
import androidx.compose.runtime.changelist.OperationErrorContext;
import kotlin.jvm.functions.Function1;

public final class InvokeOp extends Operation {
    /**
     * Shared instance with intCount 0, objectCount 2 and tag 1.
     */
    public static final InvokeOp INSTANCE = new InvokeOp(0, 2, 1);

    public InvokeOp(int intCount, int objectCount, int tag) {
        super(intCount, objectCount, tag);
    }

    @Override
    public final void execute(OperationCursor cursor, Applier applier, SlotWriter slots, RememberManager preferences, OperationErrorContext errorContext) {
        ((Function1) cursor.getObject(0)).invoke((Composition) cursor.getObject(1));
    }
}
