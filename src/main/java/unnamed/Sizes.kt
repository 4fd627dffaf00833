@file:JvmName("Sizes")

package unnamed

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

// Glue for the SizeKt modifiers whose Dp parameters give them mangled names. A mask bit set means
// the argument at that position takes its default (Dp.Unspecified).

@JvmName("size")
fun sizeOf(modifier: Modifier, size: Dp): Modifier = modifier.size(size)

@JvmName("size")
fun sizeOf(modifier: Modifier, width: Dp, height: Dp): Modifier = modifier.size(width, height)

@JvmName("requiredSize")
fun requiredSizeOf(modifier: Modifier, width: Dp, height: Dp): Modifier = modifier.requiredSize(width, height)

@JvmName("height")
fun heightOf(modifier: Modifier, height: Dp): Modifier = modifier.height(height)

@JvmName("width")
fun widthOf(modifier: Modifier, width: Dp): Modifier = modifier.width(width)

@JvmName("widthIn")
fun widthInOf(modifier: Modifier, min: Dp, max: Dp, mask: Int): Modifier =
    modifier.widthIn(
        min = if (mask and 1 != 0) Dp.Unspecified else min,
        max = if (mask and 2 != 0) Dp.Unspecified else max,
    )

@JvmName("heightIn")
fun heightInOf(modifier: Modifier, min: Dp, max: Dp, mask: Int): Modifier =
    modifier.heightIn(
        min = if (mask and 1 != 0) Dp.Unspecified else min,
        max = if (mask and 2 != 0) Dp.Unspecified else max,
    )

// Density.roundToPx(Dp), for LayoutLambda and ScrollLayoutModifier.
@JvmName("roundToPx")
fun roundToPxOf(density: Density, dp: Dp): Int = with(density) { dp.roundToPx() }
