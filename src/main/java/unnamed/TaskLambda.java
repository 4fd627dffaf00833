package unnamed;

import androidx.compose.foundation.ScrollState;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * The settings screen's scroll-to-top click (variant 25): launches in scope a job that animates
 * the column's ScrollState back to 0 and returns Unit at once.
 */
public final class TaskLambda implements Function0 {
    public final int variant;
    public final CoroutineScope scope;
    public final ScrollState scroll;

    public TaskLambda(int variant, CoroutineScope scope, ScrollState scroll) {
        this.variant = variant;
        this.scope = scope;
        this.scroll = scroll;
    }

    @Override
    public final Object invoke() {
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BlockTask(this.scroll, null, this.variant));
        return Unit.INSTANCE;
    }
}
