@file:JvmName("ColorKit")

package unnamed

import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** CardDefaults.cardColors(containerColor), whose Color parameter gives it a mangled name. */
@Composable
@JvmName("cardColors")
fun cardColorsOf(containerColor: Color): CardColors = CardDefaults.cardColors(containerColor = containerColor)
