/*
 * Java-callable wrappers around material3 Switch colour pieces: switchColors builds a SwitchColors
 * from sixteen Colors passed by position in the constructor's exact order, the getters read single
 * colours back, and rippleOf forwards to ripple. Every colour has the same type, so swapping two
 * arguments still compiles and just shows the wrong colour. Keep the grouping checked, unchecked,
 * disabled-checked, disabled-unchecked, each as thumb, track, border, icon.
 */
@file:JvmName("SwitchParts")

package unnamed

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.material3.SwitchColors
import androidx.compose.material3.ripple
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

// Glue for SegmentedControlDefaults (material3's Switch): SwitchColors' constructor and colour
// getters and ripple() take or give Color/Dp, so their names are mangled.

@JvmName("colors")
fun switchColors(
    checkedThumb: Color,
    checkedTrack: Color,
    checkedBorder: Color,
    checkedIcon: Color,
    uncheckedThumb: Color,
    uncheckedTrack: Color,
    uncheckedBorder: Color,
    uncheckedIcon: Color,
    disabledCheckedThumb: Color,
    disabledCheckedTrack: Color,
    disabledCheckedBorder: Color,
    disabledCheckedIcon: Color,
    disabledUncheckedThumb: Color,
    disabledUncheckedTrack: Color,
    disabledUncheckedBorder: Color,
    disabledUncheckedIcon: Color,
): SwitchColors = SwitchColors(
    checkedThumb, checkedTrack, checkedBorder, checkedIcon, uncheckedThumb, uncheckedTrack, uncheckedBorder, uncheckedIcon,
    disabledCheckedThumb, disabledCheckedTrack, disabledCheckedBorder, disabledCheckedIcon,
    disabledUncheckedThumb, disabledUncheckedTrack, disabledUncheckedBorder, disabledUncheckedIcon,
)

/**
 * Each getter returns a Color, which Java receives as its packed long value; the JvmName fixes the
 * plain name that callers link to.
 */
@JvmName("checkedThumb")
fun checkedThumbOf(colors: SwitchColors): Color = colors.checkedThumbColor

@JvmName("checkedTrack")
fun checkedTrackOf(colors: SwitchColors): Color = colors.checkedTrackColor

@JvmName("checkedBorder")
fun checkedBorderOf(colors: SwitchColors): Color = colors.checkedBorderColor

/**
 * Unchecked colours apply while the switch is off and enabled.
 */
@JvmName("uncheckedThumb")
fun uncheckedThumbOf(colors: SwitchColors): Color = colors.uncheckedThumbColor

@JvmName("uncheckedTrack")
fun uncheckedTrackOf(colors: SwitchColors): Color = colors.uncheckedTrackColor

@JvmName("uncheckedBorder")
fun uncheckedBorderOf(colors: SwitchColors): Color = colors.uncheckedBorderColor

/**
 * Disabled colours replace the others whenever the switch is not enabled, checked or not.
 */
@JvmName("disabledCheckedThumb")
fun disabledCheckedThumbOf(colors: SwitchColors): Color = colors.disabledCheckedThumbColor

@JvmName("disabledCheckedTrack")
fun disabledCheckedTrackOf(colors: SwitchColors): Color = colors.disabledCheckedTrackColor

@JvmName("disabledCheckedBorder")
fun disabledCheckedBorderOf(colors: SwitchColors): Color = colors.disabledCheckedBorderColor

@JvmName("disabledUncheckedThumb")
fun disabledUncheckedThumbOf(colors: SwitchColors): Color = colors.disabledUncheckedThumbColor

@JvmName("disabledUncheckedTrack")
fun disabledUncheckedTrackOf(colors: SwitchColors): Color = colors.disabledUncheckedTrackColor

@JvmName("disabledUncheckedBorder")
fun disabledUncheckedBorderOf(colors: SwitchColors): Color = colors.disabledUncheckedBorderColor

/** material3 ripple(bounded, radius) in the content colour. */
@JvmName("ripple")
fun rippleOf(bounded: Boolean, radius: Dp): IndicationNodeFactory = ripple(bounded, radius)
