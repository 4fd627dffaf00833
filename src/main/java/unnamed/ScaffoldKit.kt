/*
 * Lays out a material3 Scaffold with the given top bar, insets and body.
 */
@file:JvmName("ScaffoldKit")

package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Stand-in for the unidentified library composable that RepositoryScreenLambda's default
 * kind restarts (top bar, body, content insets): a material3 Scaffold holding the body in its
 * content padding.
 */
@Composable
@JvmName("scaffold")
fun scaffold(topBar: @Composable () -> Unit, body: @Composable () -> Unit, insets: WindowInsets) {
    // The Box applies the scaffold's padding, which covers the top bar and the passed insets, so
    // the body is not drawn beneath them.
    Scaffold(topBar = topBar, contentWindowInsets = insets) { padding -> Box(Modifier.padding(padding)) { body() } }
}
