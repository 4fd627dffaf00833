@file:JvmName("ContentPadding")

package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp

/** PaddingValues(start, top, end, bottom): its Dp parameters give it a mangled name. */
@JvmName("of")
fun of(start: Dp, top: Dp, end: Dp, bottom: Dp): PaddingValues = PaddingValues(start, top, end, bottom)
