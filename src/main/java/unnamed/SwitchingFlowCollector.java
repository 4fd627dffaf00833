/*
 * A Flow whose collect behaviour is chosen by kind. Kind 0 and the default each wrap the
 * downstream collector around a single source flow, using a RefCollector with a fresh ObjectRef or
 * a ForwardingCollector. Kinds 1 and 2 combine an array of flows through combineInternal, with a
 * three- or four-argument transform held in extra. Each branch hands back COROUTINE_SUSPENDED
 * unchanged so that the caller suspends, and Unit otherwise.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.CombineKt;

public final class SwitchingFlowCollector implements Flow {
    public final Object extra;
    public final Object source;
    public final int kind;

    public SwitchingFlowCollector(int kind, Object source, Object extra) {
        this.kind = kind;
        this.source = source;
        this.extra = extra;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        switch (this.kind) {
            case 0:
                // A new ObjectRef for each collect keeps state from carrying over between separate
                // collections.
                Ref.ObjectRef ref = new Ref.ObjectRef();
                Object collected = ((Flow) this.source).collect(new RefCollector(ref, collector, (Function3) this.extra, 2), continuation);
                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
            case 1:
                Flow[] flows = (Flow[]) this.source;
                // The array factory returns null; the final constructor argument, 2 here and 3
                // below, marks which transform shape CombineTransform receives.
                Object combined = CombineKt.combineInternal(collector, flows, (Function0) () -> null, new CombineTransform((Continuation) null, (SuspendLambda) ((Function3) this.extra), 2), continuation);
                return combined == CoroutineSingletons.COROUTINE_SUSPENDED ? combined : Unit.INSTANCE;
            case 2:
                Flow[] flows2 = (Flow[]) this.source;
                Object combined2 = CombineKt.combineInternal(collector, flows2, (Function0) () -> null, new CombineTransform((Continuation) null, (SuspendLambda) ((Function4) this.extra), 3), continuation);
                return combined2 == CoroutineSingletons.COROUTINE_SUSPENDED ? combined2 : Unit.INSTANCE;
            default:
                // Source and extra are both cast unchecked, so a kind that does not match its
                // arguments fails with ClassCastException.
                Object forwarded = ((Flow) this.source).collect(new ForwardingCollector(4, collector, (Function3) this.extra), continuation);
                return forwarded == CoroutineSingletons.COROUTINE_SUSPENDED ? forwarded : Unit.INSTANCE;
        }
    }
}
