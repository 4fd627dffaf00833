@file:JvmName("SizeResolvers")

package unnamed

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import coil.size.Dimension
import coil.size.Size
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

/** A boxed Constraints (Constraints.box-impl is not callable from Java). */
@JvmName("boxConstraints")
fun boxConstraints(value: Long): Any = Constraints(value)

/** Measurable.measure with packed Constraints (its name is mangled for Java). */
@JvmName("measure")
fun measureWithConstraints(measurable: Measurable, constraints: Long): Placeable = measurable.measure(Constraints(constraints))

/**
 * coil-compose's sizes of a constraints flow (mapNotNull with its internal toSizeOrNull): none
 * while the constraints are zero, else the bounded maximums, Undefined where unbounded.
 */
@JvmName("sizes")
fun constraintSizes(constraints: Flow<Constraints>): Flow<Size> = constraints.mapNotNull {
    if (it.isZero) {
        null
    } else {
        Size(
            if (it.hasBoundedWidth) Dimension(it.maxWidth) else Dimension.Undefined,
            if (it.hasBoundedHeight) Dimension(it.maxHeight) else Dimension.Undefined,
        )
    }
}
