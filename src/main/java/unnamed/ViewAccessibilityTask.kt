package unnamed

import android.os.Build
import android.view.View

internal fun collectHostUpdates(host: ViewHost): suspend CoroutineScope.() -> Unit = {
    val updates = host.source.asFlow()
    updates.collect(ViewUpdate(5, host, this, false))
}

internal fun dispatchFling(fling: TouchFling, target: ScrollTarget): suspend CoroutineScope.() -> Unit = {
    val scale = if (fling.reversed) -1f else 1f
    val dispatcher = target.flingDispatcher
    val velocity = fling.velocity
    val x = Float.fromBits((velocity shr 32).toInt()) * scale
    val y = Float.fromBits((velocity and 0xFFFFFFFFL).toInt()) * scale
    val packed = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
    dispatcher.fling(packed, false)
}

internal fun forwardUpdates(owner: FlowOwner, sink: UpdateSink): suspend CoroutineScope.() -> Unit = {
    val updates = owner.flow()
    updates.collect(DispatchLambda(5, sink))
}

internal fun dismissAfterTimeout(
    message: PendingMessage?,
    timeouts: TimeoutProvider?,
): suspend CoroutineScope.() -> Unit = {
    if (message != null) {
        // Short waits 4000 ms and Long 10000 ms; Infinite waits until cancelled.
        val duration = when (message.content.duration) {
            SuggestionDuration.Short -> 4000L
            SuggestionDuration.Long -> 10000L
            SuggestionDuration.Infinite -> Long.MAX_VALUE
        }

        var timeout = Long.MAX_VALUE
        if (timeouts != null) {
            val manager = (timeouts as AndroidTimeoutProvider).accessibilityManager
            // getRecommendedTimeoutMillis exists only from Q and takes an Int, so Infinite and
            // older SDKs use the raw duration.
            if (duration < Int.MAX_VALUE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val recommended = manager.getRecommendedTimeoutMillis(duration.toInt(), 3)
                // A recommended value of Int.MAX_VALUE keeps the wait unbounded.
                if (recommended != Int.MAX_VALUE) {
                    timeout = recommended.toLong()
                }
            } else {
                timeout = duration
            }
        } else {
            timeout = duration
        }

        delay(timeout)

        val result = message.result
        // Only a still-pending result is dismissed, so an answer given during the wait is kept.
        if (result.state() is Incomplete) {
            result.resume(MessageResult.Dismissed)
        }
    }
}

internal fun forwardShared(shared: SharedEvents): suspend CoroutineBody.() -> Unit = {
    val holder = ValueHolder()
    shared.collect(ViewUpdate(7, holder, this, false))
}

internal fun animateToRest(holder: AnimationHolder, spec: MotionSpec): suspend CoroutineScope.() -> Unit = {
    (holder.animation as AnimatedValue).animateTo(0f, spec)
}

internal fun prepareThenComplete(target: Preparable, flow: UpdateFlow): suspend CoroutineScope.() -> Unit = {
    target.prepare()
    flow.complete()
}

internal fun emitTo(collector: CoroutineBody): suspend (Any?) -> Unit = { value ->
    collector.emit(value)
}

internal fun runSession(session: ViewSession, view: View): suspend CoroutineScope.() -> Unit = {
    try {
        runIn(session.context, SessionBlock(2, null, 0))
    } finally {
        // Clear the tag only while the view still holds this session.
        if (sessionOf(view) === session) {
            view.setTag(R.id.tag_disposable_request, null)
        }
    }
}
