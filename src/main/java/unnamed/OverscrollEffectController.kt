/*
 * Turns scroll deltas and flings into Android EdgeEffect pulls and absorbs for a Compose layout
 * whose size is packed as two float halves, with width in the high 32 bits and height in the low.
 * Pulls go through one consume method per edge. A fling first lets stretched edges absorb part of
 * the velocity, then hands the rest to the FlingHandler, and pushes whatever it leaves unused into
 * the edges. Every visible change ends in invalidate, which writes changeTrigger. An empty size
 * makes performFling skip all edge work.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.widget.EdgeEffect
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Density
import kotlin.math.roundToInt

class OverscrollEffectController(
    context: Context,
    val density: Density,
    initialSize: Long,
    dispatcherFactory: PaddingValues
) {
    val edgeEffects = EdgeEffectHolder(context, PackedValues.toIntValue(initialSize))
    /**
     * Float bits of width (high half) and height (low half); 0 means no size has been recorded,
     * which updateSize uses to skip the first release.
     */
    var size: Long = 0L

    // Both halves hold NaN until a position is recorded.
    var accumulatedDistance: Long = 9205357640488583168L
    var lastMove: Long = -1L
    var animating = false
    /**
     * neverEqualPolicy makes every write of Unit count as a change, so observers of this state are
     * notified even though the value never differs.
     */
    val changeTrigger = mutableStateOf(Unit, neverEqualPolicy())
    val invalidationEnabled = true
    val scrollDispatcher: Modifier = if (Build.VERSION.SDK_INT >= 31) {
        EdgeEffectModifier(Modifier.pointerInput(null, null, PointerInputHandler(0, this)), this, edgeEffects)
    } else {
        EdgeEffectModifier(Modifier.pointerInput(null, null, PointerInputHandler(0, this)), this, edgeEffects, dispatcherFactory)
    }

    /**
     * Effects that were never created are skipped; released ends up true when at least one effect
     * is still unfinished after onRelease, and then a single invalidate is issued.
     */
    fun releaseEdgeEffects() {
        with(edgeEffects) {
            var released = false
            topEffect?.apply {
                onRelease()
                released = !isFinished
            }
            bottomEffect?.apply {
                onRelease()
                released = released or !isFinished
            }
            leftEffect?.apply {
                onRelease()
                released = released or !isFinished
            }
            rightEffect?.apply {
                onRelease()
                released = released or !isFinished
            }
            if (released) invalidate()
        }
    }

    /**
     * Worked case for the tail: if newVelocity is (0, -500) and the handler reports (0, -300),
     * remaining is (0, -200), so the bottom edge absorbs 200.
     */
    suspend fun performFling(velocity: Long, flingTarget: FlingHandler): Any? {
        if (SizeUtils.isEmpty(size)) {
            flingTarget.invoke(velocity)
            return Unit
        }
        // x and y read the two float halves of a packed velocity; only an edge that is already
        // stretched and moving the matching way takes velocity here.
        val preDelta: Long = with(edgeEffects) {
            fun Long.x(): Float = PackedVelocity.x(this)
            fun Long.y(): Float = PackedVelocity.y(this)
            val density = density
            val composeSize = size
            // Width comes from the high 32 bits and height from the low 32 bits, the same layout
            // the consume methods use.
            val fWidth = Float.fromBits((composeSize shr 32).toInt())
            val fHeight = Float.fromBits((composeSize and 0xFFFFFFFFL).toInt())
            val consumedX = when {
                EdgeEffectHolder.isStretched(leftEffect) && velocity.x() < 0f -> FlingMath.absorbVelocity(obtainLeft(), velocity.x(), fWidth, density)
                EdgeEffectHolder.isStretched(rightEffect) && velocity.x() > 0f -> -FlingMath.absorbVelocity(obtainRight(), -velocity.x(), fWidth, density)
                else -> 0f
            }
            val consumedY = when {
                EdgeEffectHolder.isStretched(topEffect) && velocity.y() < 0f -> FlingMath.absorbVelocity(obtainTop(), velocity.y(), fHeight, density)
                EdgeEffectHolder.isStretched(bottomEffect) && velocity.y() > 0f -> -FlingMath.absorbVelocity(obtainBottom(), -velocity.y(), fHeight, density)
                else -> 0f
            }
            VelocityFactory.of(consumedX, consumedY)
        }
        // Redraw only when some edge actually took velocity before the fling.
        if (preDelta != 0L) invalidate()
        val newVelocity = PackedVelocity.minus(velocity, preDelta)
        val postFlingVelocity = flingTarget.invoke(newVelocity)
        // What the handler did not use is the velocity it was given minus the packed value it
        // returns.
        val remaining = PackedVelocity.minus(newVelocity, (postFlingVelocity as PackedVelocity).packed)
        animating = false
        with(edgeEffects) {
            fun Long.x(): Float = PackedVelocity.x(this)
            fun Long.y(): Float = PackedVelocity.y(this)
            // A positive leftover x goes to the left edge and a negative one to the right edge,
            // rounded to whole pixels; y maps to top and bottom in the same way.
            if (remaining.x() > 0f) absorb(obtainLeft(), remaining.x().roundToInt())
            else if (remaining.x() < 0f) absorb(obtainRight(), -remaining.x().roundToInt())
            if (remaining.y() > 0f) absorb(obtainTop(), remaining.y().roundToInt())
            else if (remaining.y() < 0f) absorb(obtainBottom(), -remaining.y().roundToInt())
        }
        // Releasing afterwards lets any effect that was pulled or just absorbed start to settle,
        // and redraws if one is still running.
        releaseEdgeEffects()
        return Unit
    }

    /**
     * On API 31 and above every leftover is absorbed; below that, only an effect that has finished
     * takes it, and one still animating is left untouched.
     */
    private fun absorb(effect: EdgeEffect, velocity: Int) {
        if (Build.VERSION.SDK_INT >= 31) {
            effect.onAbsorb(velocity)
        } else if (effect.isFinished) {
            effect.onAbsorb(velocity)
        }
    }

    /**
     * Returns the recorded position as a fraction of size on each axis, packed the same way; for
     * example position (100, 600) in size (400, 800) gives (0.25, 0.75).
     */
    fun getScaledVelocity(): Long {
        val v = accumulatedDistance
        // The mask clears the sign bit of both halves, so a still-unset position matches the
        // initial value whatever its signs, and the center of size is used instead.
        val base = if ((0x7FFFFFFF7FFFFFFFL and v) == 9205357640488583168L) SizeGeometry.center(size) else v
        val fx = Float.fromBits((base shr 32).toInt()) / Float.fromBits((size shr 32).toInt())
        val fy = Float.fromBits((base and 0xFFFFFFFFL).toInt()) / Float.fromBits((size and 0xFFFFFFFFL).toInt())
        return (java.lang.Float.floatToRawIntBits(fx).toLong() shl 32) or
            (java.lang.Float.floatToRawIntBits(fy).toLong() and 0xFFFFFFFFL)
    }

    fun invalidate() {
        if (invalidationEnabled) changeTrigger.value = Unit
    }

    /**
     * Uses the low (y) half of the delta on the bottom effect, pulling by minus delta over height
     * with displacement 1 minus the x fraction. Below API 31 the distance is taken as 0, so the
     * result is height times minus the pull; for height 1000 and delta -50 the pull is 0.05 and
     * -50 is returned. On API 31+ a nonzero remaining distance returns the full delta.
     */
    fun consumeEndDelta(l: Long): Float {
        val sv = Float.fromBits((getScaledVelocity() shr 32).toInt())
        val delta = Float.fromBits((l and 0xFFFFFFFFL).toInt())
        val remaining = delta / Float.fromBits((size and 0xFFFFFFFFL).toInt())
        val effect = edgeEffects.obtainBottom()
        var pulled = -remaining
        if (Build.VERSION.SDK_INT >= 31) pulled = EdgeEffectApi31.onPullDistance(effect, pulled, 1f - sv)
        else effect.onPull(pulled, 1f - sv)
        val consumed = Float.fromBits((size and 0xFFFFFFFFL).toInt()) * -pulled
        return if ((if (Build.VERSION.SDK_INT >= 31) EdgeEffectApi31.getDistance(effect) else 0f) == 0f) consumed else delta
    }

    /**
     * Uses the high (x) half on the left effect with a positive pull over width and displacement 1
     * minus the y fraction; the return rule matches consumeEndDelta.
     */
    fun consumeStartDelta(l: Long): Float {
        val sv = Float.fromBits((getScaledVelocity() and 0xFFFFFFFFL).toInt())
        val delta = Float.fromBits((l shr 32).toInt())
        var remaining = delta / Float.fromBits((size shr 32).toInt())
        val effect = edgeEffects.obtainLeft()
        if (Build.VERSION.SDK_INT >= 31) remaining = EdgeEffectApi31.onPullDistance(effect, remaining, 1f - sv)
        else effect.onPull(remaining, 1f - sv)
        val consumed = Float.fromBits((size shr 32).toInt()) * remaining
        return if ((if (Build.VERSION.SDK_INT >= 31) EdgeEffectApi31.getDistance(effect) else 0f) == 0f) consumed else delta
    }

    /**
     * Uses the high (x) half on the right effect, negating the pull, with the y fraction as
     * displacement.
     */
    fun consumeTopDelta(l: Long): Float {
        val sv = Float.fromBits((getScaledVelocity() and 0xFFFFFFFFL).toInt())
        val delta = Float.fromBits((l shr 32).toInt())
        val remaining = delta / Float.fromBits((size shr 32).toInt())
        val effect = edgeEffects.obtainRight()
        var pulled = -remaining
        if (Build.VERSION.SDK_INT >= 31) pulled = EdgeEffectApi31.onPullDistance(effect, pulled, sv)
        else effect.onPull(pulled, sv)
        val consumed = Float.fromBits((size shr 32).toInt()) * -pulled
        return if ((if (Build.VERSION.SDK_INT >= 31) EdgeEffectApi31.getDistance(effect) else 0f) == 0f) consumed else delta
    }

    /**
     * Uses the low (y) half on the top effect with a positive pull over height and the x fraction
     * as displacement.
     */
    fun consumeBottomDelta(l: Long): Float {
        val sv = Float.fromBits((getScaledVelocity() shr 32).toInt())
        val delta = Float.fromBits((l and 0xFFFFFFFFL).toInt())
        var remaining = delta / Float.fromBits((size and 0xFFFFFFFFL).toInt())
        val effect = edgeEffects.obtainTop()
        if (Build.VERSION.SDK_INT >= 31) remaining = EdgeEffectApi31.onPullDistance(effect, remaining, sv)
        else effect.onPull(remaining, sv)
        val consumed = Float.fromBits((size and 0xFFFFFFFFL).toInt()) * remaining
        return if ((if (Build.VERSION.SDK_INT >= 31) EdgeEffectApi31.getDistance(effect) else 0f) == 0f) consumed else delta
    }

    /**
     * Each float half is rounded to an int before it goes to the effects; for example (399.6,
     * 800.2) becomes (400, 800).
     */
    fun updateSize(newSize: Long) {
        val wasZero = SizeUtils.equalSizes(size, 0L)
        val unchanged = SizeUtils.equalSizes(newSize, size)
        size = newSize
        if (!unchanged) {
            val rounded = Float.fromBits((newSize shr 32).toInt()).roundToInt().toLong() shl 32 or
                (Float.fromBits((newSize and 0xFFFFFFFFL).toInt()).roundToInt().toLong() and 0xFFFFFFFFL)
            edgeEffects.effectSize = rounded
            with(edgeEffects) {
                // Top and bottom edges get (width, height), while left and right get the halves
                // swapped, so a 400 by 800 size gives setSize(800, 400).
                topEffect?.apply { this.setSize((rounded shr 32).toInt(), (rounded and 0xFFFFFFFFL).toInt()) }
                bottomEffect?.apply { this.setSize((rounded shr 32).toInt(), (rounded and 0xFFFFFFFFL).toInt()) }
                leftEffect?.apply { this.setSize((rounded and 0xFFFFFFFFL).toInt(), (rounded shr 32).toInt()) }
                rightEffect?.apply { this.setSize((rounded and 0xFFFFFFFFL).toInt(), (rounded shr 32).toInt()) }
                secondaryTopEffect?.apply { this.setSize((rounded shr 32).toInt(), (rounded and 0xFFFFFFFFL).toInt()) }
                secondaryBottomEffect?.apply { this.setSize((rounded shr 32).toInt(), (rounded and 0xFFFFFFFFL).toInt()) }
                secondaryLeftEffect?.apply { this.setSize((rounded and 0xFFFFFFFFL).toInt(), (rounded shr 32).toInt()) }
                secondaryRightEffect?.apply { this.setSize((rounded and 0xFFFFFFFFL).toInt(), (rounded shr 32).toInt()) }
            }
        }
        // A change from the zero size does not release the effects; any later change in size does.
        if (!wasZero && !unchanged) releaseEdgeEffects()
    }
}
