@file:JvmName("IconSet")

package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/** The module list's scroll-to-top button icon. */
@JvmField
val moduleFabContent: @Composable () -> Unit = {
    Icon(Icons.Filled.KeyboardArrowUp, contentDescription = "Scroll to top")
}
