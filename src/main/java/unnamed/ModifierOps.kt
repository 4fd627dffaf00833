@file:JvmName("ModifierOps")

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.selection.toggleable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp

/** Modifier.background(color, shape): its Color parameter gives it a mangled name. */
@JvmName("background")
fun backgroundOf(modifier: Modifier, color: Color, shape: Shape): Modifier = modifier.background(color, shape)

/** Modifier.border(width, brush, shape): its Dp parameter gives it a mangled name. */
@JvmName("border")
fun borderOf(modifier: Modifier, width: Dp, brush: Brush, shape: Shape): Modifier = modifier.border(width, brush, shape)

/** Modifier.toggleable(value, interactionSource, no indication, enabled, role, onValueChange) (Role: mangled name). */
@JvmName("toggleable")
fun toggleableOf(
    modifier: Modifier,
    value: Boolean,
    interactionSource: MutableInteractionSource?,
    enabled: Boolean,
    role: Role,
    onValueChange: (Boolean) -> Unit,
): Modifier = modifier.toggleable(value, interactionSource, null, enabled, role, onValueChange)
