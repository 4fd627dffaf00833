/*
 * Kotlin helpers that Java callers reach by their JvmName. updaterSet applies setter to the node
 * only when the node is being inserted or when value differs from the one last recorded at that
 * slot. updaterReconcile runs block on every pass. The composable wrappers forward to material3 by
 * position, so their parameter order must match. floatingButtonStyled gets its minimum size from
 * defaultMinSize, which applies only where the incoming constraints leave the minimum at zero, and
 * its content reads textStyle through ProvideTextStyle.
 */
@file:JvmName("UiKit")

package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.FloatingActionButtonElevation
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

// Glue for what the compiled-form Java callers cannot reach: the inline Updater and the
// material3 composables whose Color/Dp parameters give them mangled names.

/** Updater.set of the inlined layout nodes (T is ComposeUiNode, internal to Kotlin callers). */
@JvmName("set")
fun <T, V> updaterSet(setter: T.(V) -> Unit, composer: Composer, value: V) = Updater<T>(composer).set(value, setter)

/** Updater.reconcile of the inlined layout nodes (ApplyOnDeactivatedNodeAssertion). */
@JvmName("run")
fun <T> updaterReconcile(composer: Composer, block: T.() -> Unit) = Updater<T>(composer).reconcile(block)

/**
 * Only modifier and tonalElevation are set; shape, colours, shadow and border keep Surface's
 * defaults.
 */
@Composable
@JvmName("surface")
fun surface(modifier: Modifier, tonalElevation: Dp, content: @Composable () -> Unit) =
    Surface(modifier = modifier, tonalElevation = tonalElevation, content = content)

/**
 * Shares the JVM name floatingButton with floatingButtonStyled, and their different parameter
 * lists keep the two overloads apart. The defaults mirror FloatingActionButton's own, so
 * contentColor follows containerColor unless it is given.
 */
@Composable
@JvmName("floatingButton")
fun floatingButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    shape: Shape = FloatingActionButtonDefaults.shape,
    containerColor: Color = FloatingActionButtonDefaults.containerColor,
    contentColor: Color = androidx.compose.material3.contentColorFor(containerColor),
    elevation: FloatingActionButtonElevation = FloatingActionButtonDefaults.elevation(),
    interactionSource: MutableInteractionSource? = null,
    content: @Composable () -> Unit,
) = FloatingActionButton(onClick, modifier, shape, containerColor, contentColor, elevation, interactionSource, content)

/** Text(text) as a composable lambda, for the label and placeholder slots of the list header. */
@JvmName("label")
fun label(text: String): @Composable () -> Unit = { Text(text) }

/**
 * material3's private FloatingActionButton(onClick, textStyle, minWidth, minHeight, ...) that its
 * restart lambda GlyphRenderer calls: the public button at least minWidth x minHeight, its content
 * in textStyle.
 */
@Composable
@JvmName("floatingButton")
fun floatingButtonStyled(
    onClick: () -> Unit,
    textStyle: TextStyle,
    minWidth: Dp,
    minHeight: Dp,
    modifier: Modifier,
    shape: Shape,
    containerColor: Color,
    contentColor: Color,
    elevation: FloatingActionButtonElevation,
    interactionSource: MutableInteractionSource?,
    content: @Composable () -> Unit,
) = FloatingActionButton(
    onClick, modifier.defaultMinSize(minWidth, minHeight), shape, containerColor, contentColor, elevation, interactionSource,
) { ProvideTextStyle(textStyle, content) }
