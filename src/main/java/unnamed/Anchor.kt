/*
 * Converts between TransformOrigin and a two-component animation vector so that a transform origin
 * can be animated. D and E are the two directions, and they are the only instances because the
 * constructor is private.
 */
package unnamed

import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.ui.graphics.TransformOrigin

/**
 * R8 lambda group: the two lambdas of compose-animation's TransformOriginVectorConverter, D =
 * TransformOrigin to AnimationVector2D (pivot fractions), E = back.
 */
class Anchor private constructor(private val kind: Int) : (Any?) -> Any {
    /**
     * Each instance expects one input type, and any other type throws ClassCastException.
     */
    override fun invoke(value: Any?): Any =
        if (kind == 0) {
            val origin = value as TransformOrigin
            AnimationVector2D(origin.pivotFractionX, origin.pivotFractionY)
        } else {
            val vector = value as AnimationVector2D
            TransformOrigin(vector.v1, vector.v2)
        }

    companion object {
        @JvmField val D = Anchor(0)

        @JvmField val E = Anchor(1)
    }
}
