package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.unit.Dp

class ThresholdController(
    var fallbackThreshold: Float,
    var primaryThreshold: Float,
    var secondaryThreshold: Float,
    var tertiaryThreshold: Float
) {

    /**
     * Starts at fallbackThreshold; later edits to the threshold properties take effect only on the
     * next animateToState or refreshThreshold.
     */
    val thresholdFlow = Animatable(
        Dp(fallbackThreshold),
        Dp.VectorConverter
    )

    // Most recently requested state
    var currentState: Interaction? = null

    // State whose threshold was last applied, passed to the next animation as its origin
    var pendingState: Interaction? = null

    // Animates the threshold to the value that belongs to the given state
    suspend fun animateToState(state: Interaction?) {
        // Update the active state first
        currentState = state

        val targetValue = when (state) {
            is PressInteraction.Press -> primaryThreshold
            is HoverInteraction.Enter -> secondaryThreshold
            is FocusInteraction.Focus -> tertiaryThreshold
            else -> fallbackThreshold
        }

        // The finally block records the state even on an early return, failure or cancellation, so
        // the next animation starts from it.
        try {
            // If already at target, skip animation
            val currentValue = thresholdFlow.value.value
            if (Dp(currentValue) == Dp(targetValue)) return

            // Animate from the previous state to the new one
            AnimationRunner.animate(
                thresholdFlow,
                targetValue,
                pendingState,
                state
            )
        } finally {
            // Update reference to the last applied state
            pendingState = state
        }
    }

    // Jumps to the threshold of the current state without animating
    suspend fun refreshThreshold() {
        // A null currentState, before any request, maps to fallbackThreshold.
        val targetValue = when (currentState) {
            is PressInteraction.Press -> primaryThreshold
            is HoverInteraction.Enter -> secondaryThreshold
            is FocusInteraction.Focus -> tertiaryThreshold
            else -> fallbackThreshold
        }

        val currentValue = thresholdFlow.value.value
        // Unlike animateToState, an equal value returns here before pendingState is updated.
        if (Dp(currentValue) == Dp(targetValue)) return

        try {
            thresholdFlow.snapTo(Dp(targetValue))
        } finally {
            pendingState = currentState
        }
    }
}
