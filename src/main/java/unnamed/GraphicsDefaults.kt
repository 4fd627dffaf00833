@file:JvmName("GraphicsDefaults")

package unnamed

import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter

/** BitmapPainter(image, filterQuality = ...): its value-class parameters give it a mangled name. */
@JvmName("bitmapPainter")
fun bitmapPainterOf(image: ImageBitmap, filterQuality: FilterQuality): BitmapPainter =
    BitmapPainter(image, filterQuality = filterQuality)
