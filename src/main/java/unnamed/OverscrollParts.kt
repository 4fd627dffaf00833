/*
 * Sizes, positions and velocities cross into Java as one long that holds the raw bits of two
 * floats, so every helper here unpacks, computes per axis and repacks. EdgeEffectHolder makes the
 * platform edge effects on demand and sizes them from effectSize. The pointer handler keeps the
 * controller's held-pointer id and position current during a gesture.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.widget.EdgeEffect
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.Density

// Small classes for what OverscrollEffectController (compose-foundation's
// AndroidEdgeEffectOverscrollEffect) uses of foundation's private/internal overscroll parts. Sizes,
// positions and velocities are two floats packed in a Long (x/width high, y/height low).

private fun packFloats(x: Float, y: Float) = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)

/**
 * toInt keeps only the low 32 bits, so after the shift they hold x: packing (1f, 2f) gives
 * 0x3F80000040000000, and this returns 1f.
 */
private fun highFloat(packed: Long) = Float.fromBits((packed shr 32).toInt())

private fun lowFloat(packed: Long) = Float.fromBits((packed and 0xFFFFFFFFL).toInt())

/** foundation's EdgeEffectWrapper (private): the four edge effects, made on first use, and their size. */
class EdgeEffectHolder(private val context: Context, private val glowColor: Int) {
    @JvmField var topEffect: EdgeEffect? = null
    @JvmField var bottomEffect: EdgeEffect? = null
    @JvmField var leftEffect: EdgeEffect? = null
    @JvmField var rightEffect: EdgeEffect? = null
    @JvmField var secondaryTopEffect: EdgeEffect? = null
    @JvmField var secondaryBottomEffect: EdgeEffect? = null
    @JvmField var secondaryLeftEffect: EdgeEffect? = null
    @JvmField var secondaryRightEffect: EdgeEffect? = null

    /** Whole-pixel width (high int) and height (low int). */
    @JvmField var effectSize = 0L

    // The colour is always set, but the size only when effectSize is non-zero, and changing
    // effectSize later does not resize effects that were already made.
    private fun create(vertical: Boolean) = EdgeEffect(context).apply {
        color = glowColor
        // For effectSize 0x000002D000000500 the width is 720 and the height 1280.
        val width = (effectSize shr 32).toInt()
        val height = (effectSize and 0xFFFFFFFFL).toInt()
        // Left and right effects get the two sides swapped, so a 720 by 1280 area sizes them 1280
        // by 720.
        if (effectSize != 0L) if (vertical) setSize(height, width) else setSize(width, height)
    }

    // The effect is cached after its first creation, so repeated calls share one instance; top and
    // bottom use the size unswapped.
    fun obtainTop() = topEffect ?: create(false).also { topEffect = it }

    fun obtainBottom() = bottomEffect ?: create(false).also { bottomEffect = it }

    fun obtainLeft() = leftEffect ?: create(true).also { leftEffect = it }

    fun obtainRight() = rightEffect ?: create(true).also { rightEffect = it }

    companion object {
        /**
         * A null effect counts as not stretched, and any non-zero distance, negative included,
         * counts as stretched.
         */
        @JvmStatic
        fun isStretched(effect: EdgeEffect?) = effect != null && EdgeEffectApi31.getDistance(effect) != 0f
    }
}

/**
 * foundation's Stretch/GlowOverscrollNode (internal) as OverscrollEffectController builds it: the
 * pointer input it delegates to, the effect and its edges, and below API 31 the glow's draw padding.
 */
class EdgeEffectModifier(
    @JvmField val pointerInput: Modifier,
    @JvmField val controller: OverscrollEffectController,
    @JvmField val edgeEffects: EdgeEffectHolder,
    @JvmField val drawPadding: PaddingValues? = null,
) : Modifier.Element

/** R8 lambda group; kind 0: the effect's pointer input, which keeps the id and position of the pointer held down. */
class PointerInputHandler(@JvmField val kind: Int, @JvmField val controller: OverscrollEffectController) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() = awaitEachGesture {
        val down = awaitFirstDown(requireUnconsumed = false)
        controller.lastMove = down.id.value
        controller.accumulatedDistance = packFloats(down.position.x, down.position.y)
        do {
            val pressed = awaitPointerEvent().changes.filter { it.pressed }
            // The tracked pointer is kept while it is pressed; if it lifts, the first other
            // pressed pointer takes over. With pointers 1 and 2 down and 1 lifted, pointer 2
            // becomes lastMove.
            val held = pressed.firstOrNull { it.id.value == controller.lastMove } ?: pressed.firstOrNull()
            // -1 marks that no pointer is held. The last position stays stored, and the loop ends
            // the gesture.
            controller.lastMove = held?.id?.value ?: -1L
            if (held != null) controller.accumulatedDistance = packFloats(held.position.x, held.position.y)
        } while (held != null)
    }
}

/** The fling performed between the edges' absorption (velocity in, the velocity left over out). */
fun interface FlingHandler {
    suspend fun invoke(velocity: Long): PackedVelocity
}

/** A packed velocity and its helpers. */
class PackedVelocity(@JvmField val packed: Long) {
    companion object {
        @JvmStatic fun x(velocity: Long) = highFloat(velocity)

        @JvmStatic fun y(velocity: Long) = lowFloat(velocity)

        /**
         * Subtracts per axis after unpacking, because subtracting the raw longs would mix float
         * bits: (3f, 4f) minus (1f, 1f) packs (2f, 3f).
         */
        @JvmStatic fun minus(a: Long, b: Long) = packFloats(x(a) - x(b), y(a) - y(b))
    }
}

object VelocityFactory {
    @JvmStatic fun of(x: Float, y: Float) = packFloats(x, y)
}

object SizeUtils {
    /**
     * A size is empty when either side is zero or negative, so (100f, 0f) is empty; a NaN side is
     * not, because NaN <= 0f is false.
     */
    @JvmStatic fun isEmpty(size: Long) = highFloat(size) <= 0f || lowFloat(size) <= 0f

    /**
     * Compares raw bits, so sides of 0f and -0f differ, while two NaN sizes with identical bits
     * are equal.
     */
    @JvmStatic fun equalSizes(a: Long, b: Long) = a == b
}

object SizeGeometry {
    /**
     * Halves each side: size (200f, 100f) gives center (100f, 50f).
     */
    @JvmStatic fun center(size: Long) = packFloats(highFloat(size) / 2f, lowFloat(size) / 2f)
}

object PackedValues {
    /** A packed colour as ARGB. */
    @JvmStatic fun toIntValue(color: Long) = Color(color.toULong()).toArgb()
}
