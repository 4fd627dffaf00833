/*
 * Builds suspend lambdas that animate a ScaleState's optional Animatables to a target, or scroll a
 * semantics node vertically through its ScrollByOffset action.
 */
package unnamed

import androidx.compose.animation.core.snap
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.ScrollAxisRange
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import kotlinx.coroutines.CoroutineScope

/**
 * Does nothing when primaryAnimation is null; immediate swaps the spec for snap(), jumping
 * straight to target.
 */
internal fun animatePrimary(state: ScaleState, target: Float): suspend CoroutineScope.() -> Unit = {
    val animation = state.primaryAnimation
    if (animation != null) {
        animation.animateTo(target, if (state.immediate) snap() else state.animationSpec)
    }
}

internal fun animateSecondary(state: ScaleState, target: Float): suspend CoroutineScope.() -> Unit = {
    val animation = state.secondaryAnimation
    if (animation != null) {
        animation.animateTo(target, if (state.immediate) snap() else state.animationSpec)
    }
}

/**
 * Packs 0 as x and amount as y into an Offset, and returns the y the action reports consumed;
 * throws if the node lacks ScrollByOffset.
 */
internal fun scrollByOffset(accessor: ScrollAccessor): suspend (Float) -> Float = { amount ->
    val config = accessor.node.config
    val action = requireNotNull(config.getOrNull(SemanticsActions.ScrollByOffset))
    accessor.node.config[SemanticsProperties.VerticalScrollAxisRange] as ScrollAxisRange
    val offset = (0f.toRawBits().toLong() shl 32) or (amount.toRawBits().toLong() and 0xFFFFFFFFL)
    val consumed = action(Offset(offset))
    Float.fromBits((consumed.packedValue and 0xFFFFFFFFL).toInt())
}
