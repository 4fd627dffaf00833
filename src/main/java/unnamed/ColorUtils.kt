/*
 * Exposes two Color constants as packed longs and wraps alpha change, luminance and compositing
 * for Java callers.
 */
@file:JvmName("ColorUtils")

package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.luminance

// Glue for the Color members Java cannot reach: the Companion constants and the functions taking
// a Color have mangled names. A Color is its packed long on the JVM.

@JvmField
val TRANSPARENT: Long = Color.Transparent.value.toLong()

/**
 * toLong keeps all 64 bits of the ULong value, so the long can go wherever Java expects a Color.
 */
@JvmField
val BLACK: Long = Color.Black.value.toLong()

/** Color.copy(alpha = alpha). */
@JvmName("withAlpha")
fun withAlpha(alpha: Float, color: Color): Color = color.copy(alpha = alpha)

@JvmName("luminance")
fun luminanceOf(color: Color): Float = color.luminance()

/**
 * Draws color over background; with an opaque color the background does not show through.
 */
@JvmName("compositeOver")
fun compositeOverOf(color: Color, background: Color): Color = color.compositeOver(background)
