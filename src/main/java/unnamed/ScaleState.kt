package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D

/**
 * What the switch-thumb animations use of material3's thumb node (internal there): the size and
 * offset animations, whether the thumb is pressed, and the spec they animate with.
 */
class ScaleState(
    @JvmField var primaryAnimation: Animatable<Float, AnimationVector1D>?,
    @JvmField var secondaryAnimation: Animatable<Float, AnimationVector1D>?,
    @JvmField var immediate: Boolean,
    @JvmField val animationSpec: AnimationSpec<Float>,
)
