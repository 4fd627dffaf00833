@file:JvmName("ColorValue")

package unnamed

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/** A boxed IntSize from its packed form (width in the upper, height in the lower 32 bits). */
@JvmName("box")
fun boxIntSize(packed: Long): Any = IntSize((packed shr 32).toInt(), packed.toInt())

/** A boxed IntOffset from its packed form (x in the upper, y in the lower 32 bits). */
@JvmName("boxOffset")
fun boxIntOffset(packed: Long): Any = IntOffset((packed shr 32).toInt(), packed.toInt())
