package unnamed

import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.node.PointerInputModifierNode
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.launch

class MemoryTrimmer : Modifier.Node(), PointerInputModifierNode {
    lateinit var scope: MutableInteractionSource
    var cache: HoverInteraction.Enter? = null

    private suspend fun ensureCache() {
        if (cache == null) {
            val state = HoverInteraction.Enter()
            // The state is emitted before it is stored, so if emit throws or is cancelled, cache
            // stays null and a later Enter retries.
            scope.emit(state)
            cache = state
        }
    }

    private suspend fun evictCache() {
        val current = cache ?: return
        val eviction = HoverInteraction.Exit(current)
        scope.emit(eviction)
        cache = null
    }

    fun trimCache() {
        val current = cache ?: return
        val eviction = HoverInteraction.Exit(current)
        // tryEmit never suspends, so this can run from onDetach and onCancelPointerInput; cache is
        // cleared even if the emission is dropped.
        scope.tryEmit(eviction)
        cache = null
    }

    override fun onDetach() {
        trimCache()
    }

    override fun onPointerEvent(event: PointerEvent, thread: PointerEventPass, l: IntSize) {
        // Events from other threads are ignored.
        if (thread == PointerEventPass.Main) {
            // Enter creates the cached state, Exit releases it.
            when (event.type) {
                PointerEventType.Enter -> coroutineScope.launch { ensureCache() }
                PointerEventType.Exit -> coroutineScope.launch { evictCache() }
            }
        }
    }

    override fun onCancelPointerInput() {
        trimCache()
    }
}
