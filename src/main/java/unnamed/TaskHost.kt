package unnamed

import androidx.compose.foundation.MutatePriority

/**
 * compose-foundation's ScrollingLogic (internal) as SuspendingTask and ViewAccessibilityTask use
 * it: a scroll at a priority, and the fling when a drag stops (onScrollStopped).
 */
abstract class TaskHost {
    abstract suspend fun scroll(priority: MutatePriority, block: suspend (Any?) -> Any?)

    abstract suspend fun fling(velocity: Long, isMouseWheel: Boolean)
}
