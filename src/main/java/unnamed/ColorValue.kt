@file:JvmName("ColorValue")

package unnamed

import androidx.compose.ui.unit.IntSize

/** A boxed IntSize from its packed form (width in the upper, height in the lower 32 bits). */
@JvmName("box")
fun boxIntSize(packed: Long): Any = IntSize((packed shr 32).toInt(), packed.toInt())
