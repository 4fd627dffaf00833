/*
 * Functions that let Java build icon vectors: one creates an ImageVector.Builder, one wraps a
 * Color as a SolidColor brush, and one adds a filled path with no stroke. The builder function
 * reads only mask bits 32, 64 and 128. A mask of 96 gives a Color.Unspecified tint and
 * BlendMode.SrcIn while autoMirror is used as passed; other bits have no effect.
 */
@file:JvmName("ImageVectorBuilder")

package unnamed

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.Dp

// Glue for building an icon vector: ImageVector.Builder's constructor, SolidColor's constructor and
// Builder.addPath take value classes, so Java reaches only their synthetic forms.

/** ImageVector.Builder(...); mask bits 32/64/128 mean tintColor/tintBlendMode/autoMirror take their defaults. */
@JvmName("create")
fun vectorBuilder(
    name: String,
    defaultWidth: Dp,
    defaultHeight: Dp,
    viewportWidth: Float,
    viewportHeight: Float,
    tintColor: Color,
    tintBlendMode: BlendMode,
    autoMirror: Boolean,
    mask: Int,
): ImageVector.Builder = ImageVector.Builder(
    name, defaultWidth, defaultHeight, viewportWidth, viewportHeight,
    if (mask and 32 != 0) Color.Unspecified else tintColor,
    if (mask and 64 != 0) BlendMode.SrcIn else tintBlendMode,
    if (mask and 128 != 0) false else autoMirror,
)

/**
 * Wraps one Color as a solid brush, the kind of fill addPath takes; addPath also accepts null for
 * no fill.
 */
@JvmName("solidColor")
fun solidColorOf(color: Color): SolidColor = SolidColor(color)

/** One filled path of a material icon (materialPath: fill, no stroke). */
@JvmName("addPath")
fun addIconPath(builder: ImageVector.Builder, nodes: List<PathNode>, fillType: PathFillType, fill: Brush?): ImageVector.Builder =
    builder.addPath(
        pathData = nodes, pathFillType = fillType, fill = fill, fillAlpha = 1f, stroke = null,
        strokeAlpha = 1f, strokeLineWidth = 1f, strokeLineCap = StrokeCap.Butt,
        strokeLineJoin = StrokeJoin.Bevel, strokeLineMiter = 1f,
    )
