/*
 * Exposes Compose Material 3 members to the module screen's Java code under plain JVM names.
 * Colours travel as the raw long of Color's packed value and are boxed or read back here. The
 * composable wrappers forward to Scaffold, TopAppBar, TabRow, Tab and LinearProgressIndicator.
 * Java callers reach them as, for example, ModuleUiGlue.topAppBar or ModuleUiGlue.error.
 */
@file:JvmName("ModuleUiGlue")

package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FabPosition
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

// Glue for ModuleUi and its lambdas: the library members Java cannot reach (value-class mangled
// names) that no other glue file has. Color values come in as long. Composables keep the real
// function's parameters, order and defaults, so the callers' $changed/$default masks line up.

/** The boxed Color of a colour value, for parameters of type Color?. */
@JvmName("boxColor")
fun boxColor(value: Long): Color? = Color(value.toULong())

/**
 * Reinterprets the packed ULong as a Long bit for bit, the inverse of boxColor, so a value
 * survives the round trip unchanged. A null color throws NullPointerException from !!.
 */
@JvmName("colorValue")
fun colorValue(color: Color?): Long = color!!.value.toLong()

/**
 * The raw long of Color.Unspecified, for Java callers that cannot name the value class.
 */
@JvmName("unspecifiedColor")
fun unspecifiedColor(): Long = Color.Unspecified.value.toLong()

/**
 * Exported under the JVM name error, which is how the top bar reads the theme's error colour for
 * its message.
 */
@JvmName("error")
fun errorOf(scheme: ColorScheme): Long = scheme.error.value.toLong()

@JvmName("surfaceContainerLow")
fun surfaceContainerLowOf(scheme: ColorScheme): Long = scheme.surfaceContainerLow.value.toLong()

/**
 * Arguments follow the ButtonColors constructor order: container, content, disabled container,
 * disabled content. All four are longs, so swapping two would swap the colours without any error.
 */
@JvmName("buttonColors")
fun buttonColorsOf(container: Long, content: Long, disabledContainer: Long, disabledContent: Long): ButtonColors =
    ButtonColors(Color(container.toULong()), Color(content.toULong()), Color(disabledContainer.toULong()), Color(disabledContent.toULong()))

/**
 * This getter and the three below each read one field back as a long, so Java can build a variant
 * of an existing ButtonColors with buttonColors.
 */
@JvmName("containerColor")
fun containerColorOf(colors: ButtonColors): Long = colors.containerColor.value.toLong()

@JvmName("contentColor")
fun contentColorOf(colors: ButtonColors): Long = colors.contentColor.value.toLong()

@JvmName("disabledContainerColor")
fun disabledContainerColorOf(colors: ButtonColors): Long = colors.disabledContainerColor.value.toLong()

@JvmName("disabledContentColor")
fun disabledContentColorOf(colors: ButtonColors): Long = colors.disabledContentColor.value.toLong()

/** TextStyle.copy(fontWeight = fontWeight). */
@JvmName("withFontWeight")
fun withFontWeight(style: TextStyle, fontWeight: FontWeight): TextStyle = style.copy(fontWeight = fontWeight)

/**
 * Must be called from composition, since CardDefaults.cardElevation is composable.
 */
@Composable
@JvmName("cardElevation")
fun cardElevationOf(): CardElevation = CardDefaults.cardElevation()

/**
 * containerColor defaults from MaterialTheme and contentColor from containerColor, so a caller
 * that sets only containerColor still gets a matching content colour.
 */
@Composable
@JvmName("scaffold")
fun ScaffoldGlue(
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    snackbarHost: @Composable () -> Unit = {},
    floatingActionButton: @Composable () -> Unit = {},
    floatingActionButtonPosition: FabPosition = FabPosition.End,
    containerColor: Color = MaterialTheme.colorScheme.background,
    contentColor: Color = contentColorFor(containerColor),
    contentWindowInsets: WindowInsets = ScaffoldDefaults.contentWindowInsets,
    content: @Composable (PaddingValues) -> Unit,
) = Scaffold(modifier, topBar, bottomBar, snackbarHost, floatingActionButton, floatingActionButtonPosition, containerColor,
    contentColor, contentWindowInsets, content)

/** TopAppBar(title, navigationIcon, actions) with the default height, insets and colours. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
@JvmName("topAppBar")
fun TopAppBarGlue(title: @Composable () -> Unit, navigationIcon: @Composable () -> Unit, actions: @Composable RowScope.() -> Unit) =
    TopAppBar(title = title, navigationIcon = navigationIcon, actions = actions, colors = TopAppBarDefaults.topAppBarColors())

/** TabRow(selectedTabIndex, modifier, tabs) with the default colours and indicator. */
@Composable
@JvmName("tabRow")
fun TabRowGlue(selectedTabIndex: Int, modifier: Modifier, tabs: @Composable () -> Unit) =
    TabRow(selectedTabIndex = selectedTabIndex, modifier = modifier, tabs = tabs)

/** Tab(selected, onClick, text) with the default colours. */
@Composable
@JvmName("tab")
fun TabGlue(selected: Boolean, onClick: () -> Unit, text: @Composable () -> Unit) = Tab(selected = selected, onClick = onClick, text = text)

/** LinearProgressIndicator(progress) or, with a negative progress, the indeterminate one. */
@Composable
@JvmName("linearProgress")
fun LinearProgressGlue(progress: Float, modifier: Modifier) {
    // Any negative value picks the indeterminate bar. Values from 0f to 1f show that fraction; for
    // example, 0.25f fills a quarter. The value is wrapped in a lambda because the determinate
    // overload takes progress as a function.
    if (progress < 0f) LinearProgressIndicator(modifier) else LinearProgressIndicator({ progress }, modifier)
}
