package unnamed

internal fun animatePrimary(state: ScaleState, target: Float): suspend CoroutineScope.() -> Unit = {
    val animation = state.primaryAnimation
    if (animation != null) {
        // immediate forces the instant spec; with no animation this does nothing.
        animation.animateTo(target, if (state.immediate) AnimationSpecs.instant else state.animationSpec)
    }
}

internal fun animateSecondary(state: ScaleState, target: Float): suspend CoroutineScope.() -> Unit = {
    val animation = state.secondaryAnimation
    if (animation != null) {
        animation.animateTo(target, if (state.immediate) AnimationSpecs.instant else state.animationSpec)
    }
}

internal fun scrollByOffset(accessor: ScrollAccessor): suspend (Float) -> Float = { amount ->
    val config = accessor.node.config
    val action = requireNotNull(config.values.get(ScrollActions.scrollBy) as (suspend (Vec2) -> Vec2)?)
    accessor.node.config.getValue(NodeProperties.axisRange) as AxisRange
    val offset = (0f.toRawBits().toLong() shl 32) or (amount.toRawBits().toLong() and 0xFFFFFFFFL)
    val consumed = action(Vec2(offset))
    Float.fromBits((consumed.packed and 0xFFFFFFFFL).toInt())
}
