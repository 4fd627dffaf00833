@file:JvmName("ShadowSpec")

package unnamed

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.scaleIn
import androidx.compose.ui.graphics.TransformOrigin

/**
 * compose-animation's Scale(scale, transformOrigin, animationSpec) takes the TransformOrigin value
 * class (pivot fractions packed, x in the upper 32 bits): Java reads the real Scale from the data of
 * scaleIn's transition (getData$animation().getScale()).
 */
@JvmName("of")
fun scaleTransition(scale: Float, transformOrigin: Long, animationSpec: FiniteAnimationSpec<Float>): EnterTransition =
    scaleIn(
        animationSpec,
        scale,
        TransformOrigin(Float.fromBits((transformOrigin shr 32).toInt()), Float.fromBits(transformOrigin.toInt())),
    )
