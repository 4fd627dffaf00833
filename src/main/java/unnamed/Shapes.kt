@file:JvmName("Shapes")

package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp

/** RoundedCornerShape(size): its Dp parameter gives it a mangled name. */
@JvmName("rounded")
fun roundedShape(size: Dp): RoundedCornerShape = RoundedCornerShape(size)
