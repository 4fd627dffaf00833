/*
 * Converts compose-ui's IntSize and IntOffset to and from a long for a Java subclass, with the
 * first value in the high 32 bits and the second in the low 32.
 */
package unnamed

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/**
 * compose-ui's Placeable for a Java subclass: its measured-size setter and placeAt take value
 * classes (mangled names Java cannot override or call), so they pass here as packed longs.
 */
abstract class Node : Placeable() {
    fun setPacked(size: Long) {
        // Example: 0x0000006400000032 sets width 100 and height 50.
        measuredSize = IntSize((size shr 32).toInt(), size.toInt())
    }

    /**
     * y is masked so that a negative value does not sign-extend over x: x 3 and y -1 pack to
     * 0x00000003FFFFFFFF.
     */
    override fun placeAt(position: IntOffset, zIndex: Float, layerBlock: (GraphicsLayerScope.() -> Unit)?) =
        accumulate((position.x.toLong() shl 32) or (position.y.toLong() and 0xffffffffL), zIndex, layerBlock)

    abstract fun accumulate(position: Long, zIndex: Float, layerBlock: (GraphicsLayerScope.() -> Unit)?)

    override fun get(alignmentLine: AlignmentLine): Int = minimumValue(alignmentLine)

    abstract fun minimumValue(alignmentLine: AlignmentLine): Int
}
