/*
 * Builds a composition stack trace lazily, only when invoked, from two sources: the slot table's
 * groups up to the writer's current group, and the frames of the operation's error context. When
 * an anchor is given, the writer first seeks to it; otherwise its current position is used. The
 * offset of the last slot frame is passed to the error context and then forced onto the context's
 * first frame, so the two lists join at one group.
 */
package unnamed;

import androidx.compose.runtime.Anchor;
import androidx.compose.runtime.SlotWriter;
import androidx.compose.runtime.changelist.OperationErrorContext;
import androidx.compose.runtime.tooling.ComposeStackTrace;
import androidx.compose.runtime.tooling.ComposeStackTraceBuilderKt;
import androidx.compose.runtime.tooling.ComposeStackTraceFrame;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

/**
 * Kind 8: the composition stack trace of an operation that failed in InstructionList.execute,
 * the slot table's groups up to the operation's group followed by the error context's frames.
 */
public final class ErrorContextTask implements Function0<ComposeStackTrace> {
    public final Anchor anchor;
    public final SlotWriter slots;
    public final OperationErrorContext errorContext;
    public final int kind;

    public ErrorContextTask(Anchor anchor, SlotWriter slots, OperationErrorContext errorContext, int kind) {
        this.anchor = anchor;
        this.slots = slots;
        this.errorContext = errorContext;
        this.kind = kind;
    }

    @Override
    public final ComposeStackTrace invoke() {
        if (this.anchor != null) {
            // seek moves the shared writer, so invoking this changes the writer's position as a
            // side effect.
            this.slots.seek(this.anchor);
        }
        List<ComposeStackTraceFrame> trace = ComposeStackTraceBuilderKt.buildTrace(this.slots, null, this.slots.getCurrentGroup(), null);
        ComposeStackTraceFrame last = (ComposeStackTraceFrame) CollectionsKt.lastOrNull(trace);
        // An empty slot trace gives a null offset. The context frames are then built without it
        // and appended unchanged.
        Integer offset = last != null ? last.getGroupOffset() : null;
        List<ComposeStackTraceFrame> context = this.errorContext.buildStackTrace(offset);
        if (offset != null && !context.isEmpty()) {
            // The context's first frame is the group the slot trace ends in: it takes that offset.
            ComposeStackTraceFrame first = context.get(0);
            context = CollectionsKt.plus(CollectionsKt.listOf(first.copy(first.getGroupKey(), first.getSourceInfo(), offset)), CollectionsKt.drop(context, 1));
        }
        // For example, slot frames [A, B] with B at offset 4 and context [C, D] give [A, B, C',
        // D], where C' is C with offset 4.
        return new ComposeStackTrace(CollectionsKt.plus(trace, context));
    }
}
