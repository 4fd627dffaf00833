/*
 * Any width maps to 0 and the height passes through, so IntSize(300, 80) gives IntSize(0, 80).
 */
package unnamed

import androidx.compose.ui.unit.IntSize

/**
 * R8 lambda group (arity, kind), kind 21 only: expandHorizontally's initial size with the default
 * initialWidth { 0 }: no width, the full height.
 */
class Padding(arity: Int, private val kind: Int) : (IntSize) -> IntSize {
    override fun invoke(size: IntSize): IntSize = IntSize(0, size.height)
}
