/*
 * Container and content read the matching primaryContainer and onPrimaryContainer pair, so the
 * content colour is the one meant for that fill.
 */
@file:JvmName("Palette")

package unnamed

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

// The colour-scheme reads of the scroll-to-top button; ColorScheme's Color getters have mangled
// names.

@JvmName("container")
fun container(scheme: ColorScheme): Color = scheme.primaryContainer

@JvmName("content")
fun content(scheme: ColorScheme): Color = scheme.onPrimaryContainer
