/*
 * Lays out the body of an alert dialog as one padded column: an optional title, an optional text
 * and then the buttons. Each section is wrapped in contentColorTextStyle, which provides the
 * section's colour together with a theme typography style merged over the current one. Text inside
 * a section takes both without being told.
 */
@file:JvmName("AlertDialogParts")

package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * The column of material3's AlertDialogContent without an icon: ButtonStyles' paddings around it
 * and under title and text; the title in the dialog headline style, the text in the supporting
 * style (weighted, not filling), the buttons at the end in the action-label style, each with its
 * content colour.
 */
@Composable
@JvmName("content")
fun dialogContent(
    title: (@Composable () -> Unit)?,
    text: (@Composable () -> Unit)?,
    titleContentColor: Color,
    textContentColor: Color,
    buttonContentColor: Color,
    buttons: @Composable () -> Unit,
) = Column(Modifier.padding(ButtonStyles.DefaultContentPadding)) {
    // A null title or text leaves out its whole slot, padding included, so the column has no gap
    // where it would be.
    if (title != null) {
        contentColorTextStyle(titleContentColor, MaterialTheme.typography.headlineSmall) {
            Box(Modifier.padding(ButtonStyles.SmallPadding).align(Alignment.Start)) { title() }
        }
    }
    if (text != null) {
        contentColorTextStyle(textContentColor, MaterialTheme.typography.bodyMedium) {
            // weight with fill false lets the text take at most the height that the title and the
            // buttons leave over, and less when it is short, so the buttons keep their place.
            Box(Modifier.weight(1f, fill = false).padding(ButtonStyles.LargePadding).align(Alignment.Start)) { text() }
        }
    }
    Box(Modifier.align(Alignment.End)) {
        contentColorTextStyle(buttonContentColor, MaterialTheme.typography.labelLarge, buttons)
    }
}

/** material3's internal ProvideContentColorTextStyle: the content colour and the merged text style. */
@Composable
private fun contentColorTextStyle(contentColor: Color, textStyle: TextStyle, content: @Composable () -> Unit) {
    // merge lays the given style's set values over the current LocalTextStyle, so any attribute
    // the given style leaves unset is inherited from around the dialog.
    val mergedStyle = LocalTextStyle.current.merge(textStyle)
    CompositionLocalProvider(LocalContentColor provides contentColor, LocalTextStyle provides mergedStyle, content = content)
}
