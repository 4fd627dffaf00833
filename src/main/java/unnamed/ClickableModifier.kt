/*
 * Sizes and places a switch thumb inside its track through a modifier element and the node it
 * creates. The element is rebuilt on each recomposition; update copies its fields into the
 * existing node, asks for a new measure only when checked flips, then calls node.update(), which
 * creates the two Animatables once the first measure has recorded starting values. The node counts
 * press interactions on its own coroutine and remeasures when the pressed state changes. Each
 * measure picks a target size and offset, launches animations toward any new target, and places
 * the thumb at the animated values once they exist.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.invalidateMeasurement
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

/** material3's ThumbElement (package-private there): the switch thumb's node element. */
class ClickableModifier(
    private val interactionSource: InteractionSource,
    private val checked: Boolean,
    private val animationSpec: FiniteAnimationSpec<Float>,
) : ModifierNodeElement<SwitchThumbNode>() {
    override fun create() = SwitchThumbNode(interactionSource, checked, animationSpec)

    override fun update(node: SwitchThumbNode) {
        node.interactionSource = interactionSource
        // The comparison has to come before the assignment; afterwards the old value is gone and a
        // flip could not be detected.
        if (node.checked != checked) node.invalidateMeasurement()
        node.checked = checked
        node.animationSpec = animationSpec
        node.update()
    }

    /**
     * equals covers all three fields, so when a new element equals the previous one Compose can
     * skip update on the existing node.
     */
    override fun equals(other: Any?) =
        other is ClickableModifier && interactionSource == other.interactionSource &&
            checked == other.checked && animationSpec == other.animationSpec

    override fun hashCode() = (interactionSource.hashCode() * 31 + checked.hashCode()) * 31 + animationSpec.hashCode()
}

/**
 * material3's ThumbNode (package-private there): the thumb's size (pressed, checked or not) and its
 * offset along the track, both animated (ScaleAnimationCoroutine) once first measured; pressed while
 * its interaction source holds a press.
 */
class SwitchThumbNode(
    var interactionSource: InteractionSource,
    var checked: Boolean,
    var animationSpec: FiniteAnimationSpec<Float>,
) : Modifier.Node(), LayoutModifierNode {
    private var isPressed = false
    private var offsetAnim: Animatable<Float, AnimationVector1D>? = null
    private var sizeAnim: Animatable<Float, AnimationVector1D>? = null
    private var initialOffset = Float.NaN
    private var initialSize = Float.NaN

    /**
     * With auto invalidation off, update alone causes no remeasure; only the checked flip in
     * update and a change of pressed state ask for one.
     */
    override val shouldAutoInvalidate: Boolean
        get() = false

    override fun onAttach() {
        coroutineScope.launch {
            // A count rather than a flag keeps the thumb pressed while any overlapping press is
            // still down: Press, Press, Release leaves 1, still pressed.
            var pressCount = 0
            interactionSource.interactions.collect { interaction ->
                when (interaction) {
                    is PressInteraction.Press -> pressCount++
                    is PressInteraction.Release -> pressCount--
                    is PressInteraction.Cancel -> pressCount--
                }
                val pressed = pressCount > 0
                if (isPressed != pressed) {
                    isPressed = pressed
                    invalidateMeasurement()
                }
            }
        }
    }

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        // The thumb counts as having content only when both intrinsic dimensions are non-zero; an
        // empty child reports 0 and gets the endPadding size unless checked.
        val hasContent = measurable.maxIntrinsicHeight(constraints.maxWidth) != 0 &&
            measurable.maxIntrinsicWidth(constraints.maxHeight) != 0
        val size = when {
            isPressed -> SwitchTokenSizes.PRESSED_HANDLE_WIDTH.dp
            hasContent || checked -> SegmentedControlDefaults.startPadding.dp
            else -> SegmentedControlDefaults.endPadding.dp
        }.toPx()
        // Until update has created sizeAnim, the thumb is measured at the target size directly;
        // afterwards it uses the animation's current value, truncated to whole pixels.
        val actualSize = (sizeAnim?.value ?: size).toInt()
        val placeable = measurable.measure(Constraints.fixed(actualSize, actualSize))
        // Half of (bottomPadding − size) in pixels: the gap that centres a thumb of this size
        // within bottomPadding; for example 32 dp and 16 dp give 8 dp.
        val minBound = ((SegmentedControlDefaults.bottomPadding.dp - size.toDp()) / 2f).toPx()
        val maxBound = (
            SegmentedControlDefaults.topPadding.dp - SegmentedControlDefaults.startPadding.dp -
                SegmentedControlDefaults.halfGap.dp
            ).toPx()
        val offset = when {
            // While pressed, the thumb sits TRACK_OUTLINE_WIDTH in from maxBound when checked, or
            // that far from the start when unchecked.
            isPressed && checked -> maxBound - SwitchTokenSizes.TRACK_OUTLINE_WIDTH.dp.toPx()
            isPressed && !checked -> SwitchTokenSizes.TRACK_OUTLINE_WIDTH.dp.toPx()
            checked -> maxBound
            else -> minBound
        }
        // Before update has created the Animatables the target read here is null, which never
        // equals a real target, so every such measure launches again.
        if (sizeAnim?.targetValue != size) {
            coroutineScope.launch(block = animatePrimary(ScaleState(sizeAnim, offsetAnim, isPressed, animationSpec), size))
        }
        if (offsetAnim?.targetValue != offset) {
            coroutineScope.launch(block = animateSecondary(ScaleState(sizeAnim, offsetAnim, isPressed, animationSpec), offset))
        }
        // Only the first measure records starting values; update() builds the Animatables from
        // them, so animation begins where the thumb was first drawn.
        if (initialSize.isNaN() && initialOffset.isNaN()) {
            initialSize = size
            initialOffset = offset
        }
        return layout(actualSize, actualSize) {
            // Only x is offset; y stays 0, and placeRelative mirrors x in right-to-left layouts.
            placeable.placeRelative(offsetAnim?.value?.toInt() ?: offset.toInt(), 0)
        }
    }

    fun update() {
        // Each Animatable is created once, and only after a measure has replaced the NaN starting
        // value; calling update earlier creates nothing.
        if (sizeAnim == null && !initialSize.isNaN()) sizeAnim = Animatable(initialSize)
        if (offsetAnim == null && !initialOffset.isNaN()) offsetAnim = Animatable(initialOffset)
    }
}
