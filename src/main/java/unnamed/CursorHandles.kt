@file:JvmName("CursorHandles")

package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.requiredSizeIn
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.unit.Dp

// Glue for AndroidCursorHandle (foundation's cursor handle) where Java meets value classes and inline
// drawing functions.

/** TextSelectionColors.handleColor (mangled getter). */
@JvmName("handleColor")
fun handleColorOf(colors: TextSelectionColors): Color = colors.handleColor

/** The width of the cache-draw area. */
@JvmName("width")
fun cacheWidth(scope: CacheDrawScope): Float = scope.size.width

/**
 * drawCursorHandle's drawing: the content, then the handle image turned 45 degrees about its top
 * left corner, moved right by the radius and tinted with the handle colour.
 */
@JvmName("drawHandle")
fun drawHandle(scope: CacheDrawScope, radius: Float, image: ImageBitmap, color: Color): DrawResult {
    // The tint filter is made once per cache pass, outside the draw lambda, so each frame reuses
    // the same ColorFilter.
    val colorFilter = ColorFilter.tint(color)
    return scope.onDrawWithContent {
        // Content is drawn first, so the handle lands on top of it.
        drawContent()
        // The translate wraps the rotate, so the rotation happens about the translated origin.
        // With radius 12, the image turns about the point (12, 0) of the area, not about the
        // area's corner.
        translate(left = radius) {
            rotate(degrees = 45f, pivot = Offset.Zero) {
                drawImage(image = image, colorFilter = colorFilter)
            }
        }
    }
}

/** CursorHandle's box of at least the minimum touch target, the handle at its top centre. */
@Composable
@JvmName("touchTargetBox")
fun touchTargetBox(modifier: Modifier, minWidth: Dp, minHeight: Dp, content: @Composable () -> Unit) =
    Box(modifier.requiredSizeIn(minWidth = minWidth, minHeight = minHeight), contentAlignment = Alignment.TopCenter) {
        // requiredSizeIn ignores the parent's constraints, so the box reaches the minimum even in
        // a smaller slot. TopCenter keeps the handle at the top middle of any extra room.
        content()
    }
