@file:JvmName("Modifiers")

package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Glue for Modifier.padding and HorizontalDivider, whose Dp/Color parameters give them mangled
// names. A mask bit set means the argument at that position takes the default (0.dp for padding).

@JvmName("paddingXY")
fun paddingXY(modifier: Modifier, horizontal: Dp, vertical: Dp): Modifier =
    modifier.padding(horizontal = horizontal, vertical = vertical)

@JvmName("paddingEdges")
fun paddingEdges(modifier: Modifier, start: Dp, top: Dp, end: Dp, bottom: Dp, mask: Int): Modifier =
    modifier.padding(
        start = if (mask and 1 != 0) 0.dp else start,
        top = if (mask and 2 != 0) 0.dp else top,
        end = if (mask and 4 != 0) 0.dp else end,
        bottom = if (mask and 8 != 0) 0.dp else bottom,
    )

@JvmName("paddingMasked")
fun paddingMasked(modifier: Modifier, horizontal: Dp, vertical: Dp, mask: Int): Modifier =
    modifier.padding(
        horizontal = if (mask and 1 != 0) 0.dp else horizontal,
        vertical = if (mask and 2 != 0) 0.dp else vertical,
    )

@Composable
@JvmName("divider")
fun divider(
    modifier: Modifier = Modifier,
    thickness: Dp = DividerDefaults.Thickness,
    color: Color = DividerDefaults.color,
) = HorizontalDivider(modifier, thickness, color)

/** Modifier.clickable, whose Role parameter gives it a mangled name; mask bit 1 leaves enabled true, bit 2 the label null. */
@JvmName("clickable")
fun clickableMasked(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: () -> Unit, mask: Int): Modifier =
    modifier.clickable(
        enabled = if (mask and 1 != 0) true else enabled,
        onClickLabel = if (mask and 2 != 0) null else onClickLabel,
        onClick = onClick,
    )
