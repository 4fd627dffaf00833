@file:JvmName("Offsets")

package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates

/** A boxed Offset from its packed form (Offset.box-impl is not callable from Java). */
@JvmName("box")
fun boxOffset(packed: Long): Any = Offset(packed)

/** LayoutCoordinates.localToRoot with a packed Offset (its name is mangled for Java). */
@JvmName("localToRoot")
fun localToRootPacked(coordinates: LayoutCoordinates, relativeToLocal: Long): Long =
    coordinates.localToRoot(Offset(relativeToLocal)).packedValue
