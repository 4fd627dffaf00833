package unnamed

suspend fun animateAlpha(
        animatedValue: AnimatedValue,
        enabled: Boolean,
        listener: ValueListener,
        onComplete: CompletionCallback) {
    val targetValue = if (enabled) 1.0f else 0.0f
    animatedValue.animateTo(targetValue, listener)
    // Runs only after animateTo returns normally, so a throw or cancellation skips it.
    onComplete.invoke()
}

// Replaces the held press with a release or cancel state and clears the holder
suspend fun finishPress(
        pressState: ValueState,
        released: Boolean,
        sink: InteractionSink?) {
    val press = pressState.value as IdleState? ?: return
    val interaction: UiState = if (released) ReleaseState(press) else CancelState(press)
    sink?.emit(interaction)
    // Cleared after emit, so a failed emit keeps the press held.
    pressState.value = null
}
