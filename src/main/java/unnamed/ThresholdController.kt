package unnamed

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
    val thresholdFlow = AnimatedValue(
        ThresholdValue(fallbackThreshold),
        DefaultThreshold.converter
    )

    // Most recently requested state
    var currentState: UiState? = null

    // State whose threshold was last applied, passed to the next animation as its origin
    var pendingState: UiState? = null

    // Animates the threshold to the value that belongs to the given state
    suspend fun animateToState(state: UiState) {
        // Update the active state first
        currentState = state

        val targetValue = when (state) {
            is IdleState -> primaryThreshold
            is DraggingState -> secondaryThreshold
            is SettlingState -> tertiaryThreshold
            else -> fallbackThreshold
        }

        // The finally block records the state even on an early return, failure or cancellation, so
        // the next animation starts from it.
        try {
            // If already at target, skip animation
            val currentValue = thresholdFlow.valueState.value.value
            if (ThresholdValue.areEqual(currentValue, targetValue)) return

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
            is IdleState -> primaryThreshold
            is DraggingState -> secondaryThreshold
            is SettlingState -> tertiaryThreshold
            else -> fallbackThreshold
        }

        val currentValue = thresholdFlow.valueState.value.value
        // Unlike animateToState, an equal value returns here before pendingState is updated.
        if (ThresholdValue.areEqual(currentValue, targetValue)) return

        try {
            thresholdFlow.snapTo(ThresholdValue(targetValue))
        } finally {
            pendingState = currentState
        }
    }
}
