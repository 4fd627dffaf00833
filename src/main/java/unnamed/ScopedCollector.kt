package unnamed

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
) : ValueCollector {
    override suspend fun emit(value: Any?) {
        when (variant) {
            0 -> {
                val op = primary as ObjectHolder
                // At most one child task is kept: the previous one is cancelled and awaited before
                // the next launches, so they never overlap.
                val previous = op.value as CancellableTask?
                if (previous != null) {
                    previous.cancel(FlowCancellation("Child of the scoped flow was cancelled"))
                    previous.join()
                }
                // Stored so the next value can cancel it.
                op.value = Launcher.launch((secondary as TaskScope), null, ScopedFlowBlock((tertiary as ScopedFlow), (quaternary as ValueCollector), value, null), 1)
            }
            1 -> {
                val enabled = value as Boolean
                val config = tertiary as DisplayConfig
                val task = primary as DisplayTarget
                // Shown only when the value is true and the target is ready; every other case
                // hides it.
                if (enabled && task.isReady()) {
                    Utils.show((secondary as DisplayOwner), task, config.bounds(), (quaternary as DisplayAnchor), config.flags)
                } else {
                    Utils.hide(task)
                }
            }
            else -> {
                val event = value as Interaction
                val count = tertiary as IntHolder
                val transientCount = secondary as IntHolder
                val persistentCount = primary as IntHolder
                when (event) {
                    is PressStart -> persistentCount.value++
                    is PressEnd -> persistentCount.value--
                    is PressCancel -> persistentCount.value--
                    is FocusStart -> transientCount.value++
                    is FocusEnd -> transientCount.value--
                    is HoverStart -> count.value++
                    is HoverEnd -> count.value--
                }
                // A state stays active while its count is above zero, e.g. two PressStarts then
                // one PressEnd still leaves it pressed.
                val anyPressed = persistentCount.value > 0
                val anyFocused = transientCount.value > 0
                val anyHovered = count.value > 0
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
                // Redraws only when at least one of the three flags changed.
                if (!changed) return
                NodeUtils.invalidateDraw(node)
            }
        }
    }
}
