/*
 * Handles each emitted value in one of three ways chosen by variant, casting the four constructor
 * slots to a different type for each. Variant 0 replaces a child job kept in an ObjectRef with a
 * new one launched for the value. Variant 1 shows or hides a display target according to a
 * Boolean. Any other variant keeps press, focus and hover counters and copies whether each is
 * positive into an InteractionNode, redrawing only when a flag changes.
 */
package unnamed

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.node.invalidateDraw
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Collector whose variant selects the handling of each value:
 * restarting a scoped child task, showing or hiding a display target,
 * or tracking interaction counts on an [InteractionNode].
 */
class ScopedCollector(
    val primary: Any?,
    val secondary: Any?,
    val tertiary: Any?,
    val quaternary: Any?,
    val variant: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (variant) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val op = primary as Ref.ObjectRef<Any?>
                // The previous child is cancelled and then joined, so it has fully finished before
                // the next one is launched for the new value.
                val previous = op.element as Job?
                if (previous != null) {
                    previous.cancel(FlowCancellation("Child of the scoped flow was cancelled"))
                    previous.join()
                }
                // UNDISPATCHED runs the new block right away in the caller until it first
                // suspends, and the returned Job is stored for the next emission.
                @Suppress("UNCHECKED_CAST")
                op.element = (secondary as CoroutineScope).launch(start = CoroutineStart.UNDISPATCHED, block = ScopedFlowBlock((tertiary as ScopedFlow), (quaternary as FlowCollector<Any?>), value, null) as suspend CoroutineScope.() -> Unit)
            }
            1 -> {
                val enabled = value as Boolean
                val config = tertiary as DisplayConfig
                val task = primary as DisplayTarget
                // Showing needs both a true value and a ready task; a true value with a task that
                // is not ready still hides it.
                if (enabled && task.isReady()) {
                    Utils.show((secondary as DisplayOwner), task, config.bounds(), (quaternary as DisplayAnchor), config.flags)
                } else {
                    Utils.hide(task)
                }
            }
            else -> {
                val event = value as Interaction
                val count = tertiary as Ref.IntRef
                val transientCount = secondary as Ref.IntRef
                val persistentCount = primary as Ref.IntRef
                // Release and Cancel both end a press; interaction types that are not listed leave
                // all counters unchanged.
                when (event) {
                    is PressInteraction.Press -> persistentCount.element++
                    is PressInteraction.Release -> persistentCount.element--
                    is PressInteraction.Cancel -> persistentCount.element--
                    is FocusInteraction.Focus -> transientCount.element++
                    is FocusInteraction.Unfocus -> transientCount.element--
                    is HoverInteraction.Enter -> count.element++
                    is HoverInteraction.Exit -> count.element--
                }
                // A counter reads as active only above zero, so a counter driven below zero reads
                // as inactive.
                val anyPressed = persistentCount.element > 0
                val anyFocused = transientCount.element > 0
                val anyHovered = count.element > 0
                val node = quaternary as InteractionNode
                var changed = false
                if (node.pressed != anyPressed) {
                    node.pressed = anyPressed
                    changed = true
                }
                if (node.focused != anyFocused) {
                    node.focused = anyFocused
                    changed = true
                }
                if (node.hovered != anyHovered) {
                    node.hovered = anyHovered
                    changed = true
                }
                // For example, after two presses and one release the press count is 1, pressed
                // stays true and no redraw happens.
                if (!changed) return
                node.invalidateDraw()
            }
        }
    }
}
