/*
 * Builds suspend lambdas that do their work only once they are launched or invoked. Some collect
 * an interaction flow or shared flow into a collector built here. Others flip and dispatch a fling
 * velocity, wait out a snackbar's timeout before dismissing it, or animate to zero. The rest
 * prepare then complete a job, or wait on a Recomposer's state before clearing a view's
 * composition-context tag.
 */
package unnamed

import android.os.Build
import android.view.View
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.R
import androidx.compose.ui.platform.AccessibilityManager
import androidx.compose.ui.platform.compositionContext
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

internal fun collectHostUpdates(host: ViewHost): suspend CoroutineScope.() -> Unit = {
    val updates = host.source.interactions
    updates.collect(ViewUpdate(5, host, this, false))
}

/**
 * velocity packs x in its high 32 bits and y in its low 32 as float bits; reversed negates both,
 * so (3, -2) is dispatched as (-3, 2).
 */
internal fun dispatchFling(fling: TouchFling, target: FlingTarget): suspend CoroutineScope.() -> Unit = {
    val scale = if (fling.reversed) -1f else 1f
    val dispatcher = target.flingDispatcher
    val velocity = fling.velocity
    val x = Float.fromBits((velocity shr 32).toInt()) * scale
    val y = Float.fromBits((velocity and 0xFFFFFFFFL).toInt()) * scale
    val packed = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
    dispatcher.fling(packed, false)
}

internal fun forwardUpdates(owner: InteractionSource, sink: MutableIntState): suspend CoroutineScope.() -> Unit = {
    val updates = owner.interactions
    updates.collect(DispatchLambda(5, sink))
}

internal fun dismissAfterTimeout(
    message: PendingMessage?,
    timeouts: AccessibilityManager?,
): suspend CoroutineScope.() -> Unit = {
    if (message != null) {
        // Indefinite maps to Long.MAX_VALUE, which is not below Int.MAX_VALUE and so skips the
        // accessibility lookup below.
        val duration = when (message.content.duration) {
            SnackbarDuration.Short -> 4000L
            SnackbarDuration.Long -> 10000L
            SnackbarDuration.Indefinite -> Long.MAX_VALUE
        }

        var timeout = Long.MAX_VALUE
        if (timeouts != null) {
            val manager = (timeouts as AndroidTimeoutProvider).accessibilityManager
            // The recommended timeout is used only on API 29 and up for a finite duration;
            // otherwise the raw duration is kept, so Short below API 29 waits 4000 ms.
            if (duration < Int.MAX_VALUE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val recommended = manager.getRecommendedTimeoutMillis(duration.toInt(), 3)
                // A recommended value of Int.MAX_VALUE leaves timeout at Long.MAX_VALUE, so the
                // delay does not end on its own.
                if (recommended != Int.MAX_VALUE) {
                    timeout = recommended.toLong()
                }
            } else {
                timeout = duration
            }
        } else {
            timeout = duration
        }

        delay(timeout)

        val result = message.result
        // Dismisses only if the result was not already resumed or cancelled, since resuming a
        // continuation twice throws.
        if (result.isActive) {
            result.resume(SnackbarResult.Dismissed)
        }
    }
}

internal fun forwardShared(shared: Flow<Any?>): suspend FlowCollector<Any?>.() -> Unit = {
    val holder = Ref.ObjectRef<Any?>()
    shared.collect(ViewUpdate(7, holder, this, false))
}

@Suppress("UNCHECKED_CAST")
internal fun animateToRest(holder: AnimationHolder, spec: AnimationSpec<Float>): suspend CoroutineScope.() -> Unit = {
    (holder.animation as Animatable<Float, AnimationVector1D>).animateTo(0f, spec)
}

internal fun prepareThenComplete(target: Preparable, flow: CompletableJob): suspend CoroutineScope.() -> Unit = {
    target.prepare()
    flow.complete()
}

internal fun emitTo(collector: FlowCollector<Any?>): suspend (Any?) -> Unit = { value ->
    collector.emit(value)
}

internal fun runSession(session: Recomposer, view: View): suspend CoroutineScope.() -> Unit = {
    try {
        // Suspends until currentState yields a value that SessionBlock accepts; the finally block
        // runs even on cancellation.
        session.currentState.first(SessionBlock(2, null, 0))
    } finally {
        // Clear the tag only while the view still holds this session.
        if (view.compositionContext === session) {
            view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
        }
    }
}
