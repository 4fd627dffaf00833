@file:JvmName("ModuleUiGlue")

package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FabPosition
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties

// Glue for ModuleUi and its lambdas: the library members Java cannot reach (value-class mangled
// names, inline Updater functions). Dp values come in as float, Color as long. Composables keep the
// real function's parameters, order and defaults, so the callers' $changed/$default masks line up.

/** Updater.set(value, setter) of a layout node emitted in compiled form. */
@JvmName("set")
fun <T, V> updaterSet(setter: T.(V) -> Unit, composer: Composer, value: V) =
    Updater<T>(composer).set(value, setter)

/** set(compositeKeyHash, SetCompositeKeyHash) then reconcile(block), as one call. */
@JvmName("setKeyHash")
fun <T> updaterSetKeyHash(hash: Int, composer: Composer, setter: T.(Int) -> Unit, composer2: Composer, block: T.() -> Unit) {
    Updater<T>(composer).set(hash, setter)
    Updater<T>(composer2).reconcile(block)
}

@JvmName("padding")
fun paddingAll(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

@JvmName("padding")
fun paddingHV(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
    modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)

@JvmName("padding")
fun paddingSides(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
    modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

@JvmName("width")
fun widthDp(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

@JvmName("height")
fun heightDp(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

@JvmName("size")
fun sizeDp(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

@JvmName("paddingValues")
fun paddingValuesOf(start: Float, top: Float, end: Float, bottom: Float): PaddingValues =
    PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

@JvmName("spacedBy")
fun spacedByDp(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

@JvmName("roundedCornerShape")
fun roundedCornerShapeDp(size: Float): RoundedCornerShape = RoundedCornerShape(size.dp)

@JvmName("borderStroke")
fun borderStrokeOf(width: Float, color: Long): BorderStroke = BorderStroke(width.dp, Color(color.toULong()))

/** Color.copy(alpha = alpha). */
@JvmName("copyAlpha")
fun copyAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

/** The boxed Color of a colour value, for parameters of type Color?. */
@JvmName("boxColor")
fun boxColor(value: Long): Color? = Color(value.toULong())

@JvmName("colorValue")
fun colorValue(color: Color?): Long = color!!.value.toLong()

@JvmName("unspecifiedColor")
fun unspecifiedColor(): Long = Color.Unspecified.value.toLong()

@JvmName("primary")
fun primaryOf(scheme: ColorScheme): Long = scheme.primary.value.toLong()

@JvmName("onSurface")
fun onSurfaceOf(scheme: ColorScheme): Long = scheme.onSurface.value.toLong()

@JvmName("onSurfaceVariant")
fun onSurfaceVariantOf(scheme: ColorScheme): Long = scheme.onSurfaceVariant.value.toLong()

@JvmName("error")
fun errorOf(scheme: ColorScheme): Long = scheme.error.value.toLong()

@JvmName("surfaceContainerLow")
fun surfaceContainerLowOf(scheme: ColorScheme): Long = scheme.surfaceContainerLow.value.toLong()

@JvmName("buttonColors")
fun buttonColorsOf(container: Long, content: Long, disabledContainer: Long, disabledContent: Long): ButtonColors =
    ButtonColors(Color(container.toULong()), Color(content.toULong()), Color(disabledContainer.toULong()), Color(disabledContent.toULong()))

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

/** CardDefaults.cardColors(containerColor = containerColor). */
@Composable
@JvmName("cardColors")
fun cardColorsOf(containerColor: Long): CardColors = CardDefaults.cardColors(containerColor = Color(containerColor.toULong()))

@Composable
@JvmName("cardElevation")
fun cardElevationOf(): CardElevation = CardDefaults.cardElevation()

/** material3 Text(String) with autoSize, as material3 1.4 declares it. */
@Composable
@JvmName("text")
fun TextGlue(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    autoSize: TextAutoSize? = null,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
    style: TextStyle = LocalTextStyle.current,
) = Text(text, modifier, color, autoSize, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
    textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style)

@Composable
@JvmName("horizontalDivider")
fun HorizontalDividerGlue(modifier: Modifier = Modifier, thickness: Dp = 1.dp, color: Color = MaterialTheme.colorScheme.outlineVariant) =
    HorizontalDivider(modifier, thickness, color)

@Composable
@JvmName("icon")
fun IconGlue(imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) =
    Icon(imageVector, contentDescription, modifier, tint)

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

@Composable
@JvmName("alertDialog")
fun AlertDialogGlue(
    onDismissRequest: () -> Unit,
    confirmButton: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    dismissButton: @Composable (() -> Unit)? = null,
    icon: @Composable (() -> Unit)? = null,
    title: @Composable (() -> Unit)? = null,
    text: @Composable (() -> Unit)? = null,
    shape: Shape = AlertDialogDefaults.shape,
    containerColor: Color = AlertDialogDefaults.containerColor,
    iconContentColor: Color = AlertDialogDefaults.iconContentColor,
    titleContentColor: Color = AlertDialogDefaults.titleContentColor,
    textContentColor: Color = AlertDialogDefaults.textContentColor,
    tonalElevation: Dp = AlertDialogDefaults.TonalElevation,
    properties: DialogProperties = DialogProperties(),
) = AlertDialog(onDismissRequest, confirmButton, modifier, dismissButton, icon, title, text, shape, containerColor,
    iconContentColor, titleContentColor, textContentColor, tonalElevation, properties)

/** TopAppBar(title, navigationIcon, actions) with the default height, insets and colours. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
@JvmName("topAppBar")
fun TopAppBarGlue(title: @Composable () -> Unit, navigationIcon: @Composable () -> Unit, actions: @Composable RowScope.() -> Unit) =
    TopAppBar(title = title, navigationIcon = navigationIcon, actions = actions, colors = TopAppBarDefaults.topAppBarColors())

/** TabRow(selectedTabIndex, tabs) with the default colours and indicator. */
@Composable
@JvmName("tabRow")
fun TabRowGlue(selectedTabIndex: Int, tabs: @Composable () -> Unit) = TabRow(selectedTabIndex = selectedTabIndex, tabs = tabs)

/** Tab(selected, onClick, text) with the default colours. */
@Composable
@JvmName("tab")
fun TabGlue(selected: Boolean, onClick: () -> Unit, text: @Composable () -> Unit) = Tab(selected = selected, onClick = onClick, text = text)

/** LinearProgressIndicator(progress) or, with a negative progress, the indeterminate one. */
@Composable
@JvmName("linearProgress")
fun LinearProgressGlue(progress: Float, modifier: Modifier) {
    if (progress < 0f) LinearProgressIndicator(modifier) else LinearProgressIndicator({ progress }, modifier)
}

@JvmName("clickable")
fun clickableOf(modifier: Modifier, onClick: () -> Unit): Modifier = modifier.clickable(onClick = onClick)
