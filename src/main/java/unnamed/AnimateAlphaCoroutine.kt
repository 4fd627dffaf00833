/*
 * Suspending helpers for Compose interaction state. One animates a float Animatable fully on or
 * off and then runs a callback. The other turns a stored press into a release or cancel event and
 * then empties the holder.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState

/**
 * onComplete runs only after animateTo returns, so it fires once the value reaches its target;
 * cancellation mid-animation makes animateTo throw and skips the callback.
 */
suspend fun animateAlpha(
        animatedValue: Animatable<Float, AnimationVector1D>,
        enabled: Boolean,
        listener: AnimationSpec<Float>,
        onComplete: () -> Unit) {
    val targetValue = if (enabled) 1.0f else 0.0f
    animatedValue.animateTo(targetValue, listener)
    onComplete.invoke()
}

// Replaces the held press with a release or cancel state and clears the holder
suspend fun finishPress(
        pressState: MutableState<PressInteraction.Press?>,
        released: Boolean,
        sink: MutableInteractionSource?) {
    // A null holder means no press is in progress, so nothing is emitted.
    val press = pressState.value as PressInteraction.Press? ?: return
    val interaction: Interaction = if (released) PressInteraction.Release(press) else PressInteraction.Cancel(press)
    sink?.emit(interaction)
    // Cleared only after emit returns, so a cancelled emit leaves the press still held.
    pressState.value = null
}
