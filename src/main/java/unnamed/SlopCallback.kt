package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.jvm.internal.Ref

/** R8 lambda group, kind 19: onTouchSlopReached consumes the change and keeps the overshoot. */
class SlopCallback(private val kind: Int, private val overSlop: Ref.LongRef) : (PointerInputChange, Offset) -> Unit {
    override fun invoke(change: PointerInputChange, over: Offset) {
        change.consume()
        overSlop.element = over.packedValue
    }
}
