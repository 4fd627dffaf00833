/*
 * Gives Java callers short static readers for a set of ColorScheme colours, plus builders for the
 * starting schemes. Each reader returns Compose's packed Color, which Java receives as a long.
 * light and dark return the library's default schemes, built fresh on every call. black copies a
 * scheme with background and surface set to Color.Black and leaves every other role unchanged, so
 * container and text colours still come from the source scheme.
 */
@file:JvmName("ColorSchemes")

package unnamed

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

// ColorScheme's Color getters have mangled names; one reader per colour the Java callers read
// (`((ColorScheme) composer.consume(local)).onSurface` becomes `ColorSchemes.onSurface(scheme)`).

@JvmName("surface")
fun schemeSurface(scheme: ColorScheme): Color = scheme.surface

@JvmName("onSurface")
fun schemeOnSurface(scheme: ColorScheme): Color = scheme.onSurface

@JvmName("surfaceVariant")
fun schemeSurfaceVariant(scheme: ColorScheme): Color = scheme.surfaceVariant

@JvmName("onSurfaceVariant")
fun schemeOnSurfaceVariant(scheme: ColorScheme): Color = scheme.onSurfaceVariant

@JvmName("surfaceContainerHighest")
fun schemeSurfaceContainerHighest(scheme: ColorScheme): Color = scheme.surfaceContainerHighest

@JvmName("outlineVariant")
fun schemeOutlineVariant(scheme: ColorScheme): Color = scheme.outlineVariant

@JvmName("primary")
fun schemePrimary(scheme: ColorScheme): Color = scheme.primary

@JvmName("secondaryContainer")
fun schemeSecondaryContainer(scheme: ColorScheme): Color = scheme.secondaryContainer

@JvmName("onSecondaryContainer")
fun schemeOnSecondaryContainer(scheme: ColorScheme): Color = scheme.onSecondaryContainer

@JvmName("errorContainer")
fun schemeErrorContainer(scheme: ColorScheme): Color = scheme.errorContainer

@JvmName("onErrorContainer")
fun schemeOnErrorContainer(scheme: ColorScheme): Color = scheme.onErrorContainer

// The schemes the app theme starts from (their builders take Color parameters: mangled names).
@JvmName("light")
fun lightScheme(): ColorScheme = lightColorScheme()

@JvmName("dark")
fun darkScheme(): ColorScheme = darkColorScheme()

/** The AMOLED variant of a dark scheme: pitch black background and surface. */
@JvmName("black")
fun blackScheme(scheme: ColorScheme): ColorScheme = scheme.copy(background = Color.Black, surface = Color.Black)
