/*
 * Chooses how an elevation value moves when the interaction changes. Entering a press, drag, hover
 * or focus uses a 120 ms FastOutSlowIn tween. Leaving one uses a 150 ms tween, or 120 ms when
 * leaving a hover, both on the same cubic easing. Any other case jumps straight to the target.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.unit.Dp

/**
 * material3's elevation animation (internal there): a tween into the new interaction, else a
 * tween out of the previous one, else a snap.
 */
object AnimationRunner {
    private val incoming = TweenSpec<Dp>(120, easing = FastOutSlowInEasing)
    private val outgoingEasing = CubicBezierEasing(0.4f, 0f, 0.6f, 1f)
    private val outgoing = TweenSpec<Dp>(150, easing = outgoingEasing)
    private val hoveredOutgoing = TweenSpec<Dp>(120, easing = outgoingEasing)

    suspend fun animate(animatable: Animatable<Dp, *>, target: Float, from: Interaction?, to: Interaction?) {
        // to takes priority over from. When both are set, the new interaction alone chooses the
        // spec, and a to of any other type snaps even if from would have animated.
        val spec = when {
            to != null -> when (to) {
                is PressInteraction.Press, is DragInteraction.Start, is HoverInteraction.Enter, is FocusInteraction.Focus -> incoming
                else -> null
            }
            from != null -> when (from) {
                is PressInteraction.Press, is DragInteraction.Start, is FocusInteraction.Focus -> outgoing
                is HoverInteraction.Enter -> hoveredOutgoing
                else -> null
            }
            else -> null
        }
        // target arrives as a raw float and is wrapped as a Dp here.
        if (spec != null) animatable.animateTo(Dp(target), spec) else animatable.snapTo(Dp(target))
    }
}
