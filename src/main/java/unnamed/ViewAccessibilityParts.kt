/*
 * Declares the shapes of library internals that ViewAccessibilityTask's lambdas reach into.
 * ViewUpdate and SessionBlock act on the values they receive. The other classes only carry
 * references, so what their fields hold is set where they are constructed.
 */
package unnamed

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.SnackbarVisuals
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.platform.AccessibilityManager
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

// Small classes for the library internals ViewAccessibilityTask's lambdas use (private or internal
// in compose-ui, foundation, material3 and material-ripple).

/** material-ripple's RippleNode (internal): its interaction source and the handling of one interaction. */
abstract class ViewHost(@JvmField val source: InteractionSource) {
    /**
     * Called once for each collected interaction, together with the scope of the collecting
     * coroutine.
     */
    abstract fun onInteraction(interaction: Interaction, scope: CoroutineScope)
}

/**
 * R8 FlowCollector group: kind 5 hands each interaction to its ViewHost; kind 7 keeps the last value
 * in its ObjectRef and forwards it to the downstream collector.
 */
@Suppress("UNCHECKED_CAST")
class ViewUpdate(@JvmField val kind: Int, @JvmField val owner: Any?, @JvmField val scope: Any?, restart: Boolean) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any kind other than 5 takes the second path. There owner must be an ObjectRef and scope
        // a FlowCollector, or the cast throws ClassCastException.
        if (kind == 5) {
            (owner as ViewHost).onInteraction(value as Interaction, scope as CoroutineScope)
        } else {
            (owner as Ref.ObjectRef<Any?>).element = value
            (scope as FlowCollector<Any?>).emit(value)
        }
    }
}

/** compose-foundation's scrollable node (internal): its direction and scrolling logic. */
class FlingTarget(@JvmField val flingDispatcher: TaskHost)

/** A stopped drag's fling: its packed velocity and whether the direction is reversed. */
class TouchFling(@JvmField val velocity: Long, @JvmField val reversed: Boolean)

/** material3's SnackbarHostState.SnackbarDataImpl (private): the visuals and the waiting result. */
class PendingMessage(@JvmField val content: SnackbarVisuals, @JvmField val result: CancellableContinuation<SnackbarResult>)

/** compose-ui's AndroidAccessibilityManager (internal): the platform accessibility manager it wraps. */
abstract class AndroidTimeoutProvider(@JvmField val accessibilityManager: android.view.accessibility.AccessibilityManager) : AccessibilityManager

/** material-ripple's StateLayer (internal): its animated alpha. */
class AnimationHolder(@JvmField val animation: Any)

/** Something prepared before a job completes (library type unidentified). */
interface Preparable {
    fun prepare()
}

/** R8 suspend lambda group; kind 2: Recomposer.join's predicate, the state is ShutDown. */
class SessionBlock(@JvmField val kind: Int, completion: Continuation<*>?, marker: Int) : suspend (Recomposer.State) -> Boolean {
    /**
     * The predicate holds only at ShutDown, so a join waiting on it resumes once the recomposer
     * has shut down completely.
     */
    override suspend fun invoke(state: Recomposer.State): Boolean = state == Recomposer.State.ShutDown
}
