/*
 * pushStart emits a Press and keeps it in pressInteraction. pushState later ends that same Press
 * and clears it, so the start must come first.
 */
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.geometry.Offset

/**
 * The press interactions of foundation's clickable node (internal there, its handlers private):
 * a Press at the pointer offset, then its Release, or its Cancel when the press did not succeed.
 */
open class ModuleTarget {
    var pressInteraction: PressInteraction.Press? = null

    suspend fun pushStart(source: MutableInteractionSource, offset: Long) {
        val press = PressInteraction.Press(Offset(offset))
        source.emit(press)
        pressInteraction = press
    }

    suspend fun pushState(success: Boolean, source: MutableInteractionSource) {
        // With no stored press nothing is emitted, so a pushState without a preceding pushStart,
        // or a repeated one, does nothing.
        pressInteraction?.let { source.emit(if (success) PressInteraction.Release(it) else PressInteraction.Cancel(it)) }
        pressInteraction = null
    }
}
