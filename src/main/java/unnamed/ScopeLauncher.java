/*
 * Builds a no-argument callback that launches one coroutine in the captured scope, running a
 * BlockTask over the captured LazyListState. Variant 0 passes 0 as BlockTask's third argument,
 * variant 1 passes 3, and any other value passes 4. invoke returns Unit without waiting for the
 * coroutine.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListState;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class ScopeLauncher implements Function0 {

    public final int variant;
    public final CoroutineScope scope;
    public final LazyListState block;

    public ScopeLauncher(CoroutineScope coroutineScope, LazyListState block, int i) {
        this.variant = i;
        this.scope = coroutineScope;
        this.block = block;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        LazyListState block = this.block;
        CoroutineScope coroutineScope = this.scope;
        switch (i) {
            case 0:
                // EmptyCoroutineContext adds nothing, so the coroutine runs with the scope's own
                // context, and DEFAULT start schedules it at once.
                BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BlockTask(block, null, 0));
                return unit;
            case 1:
                BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BlockTask(block, null, 3));
                return unit;
            default:
                BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BlockTask(block, null, 4));
                return unit;
        }
    }
}
