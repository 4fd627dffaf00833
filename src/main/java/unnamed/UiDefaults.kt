@file:JvmName("UiDefaults")

package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** BorderStroke(width, color): its Dp and Color parameters give it a mangled name. */
@JvmName("border")
fun borderStroke(width: Dp, color: Color): BorderStroke = BorderStroke(width, color)
