/*
 * Keeps one differential velocity tracker per wheel axis, so the samples given to each are deltas,
 * not positions.
 */
package unnamed

import androidx.compose.ui.input.pointer.util.VelocityTracker1D

/** compose-foundation's MouseWheelVelocityTracker (package-private there): a 1D tracker per axis. */
class WheelVelocityTracker {
    @JvmField val x = VelocityTracker1D(isDataDifferential = true)
    @JvmField val y = VelocityTracker1D(isDataDifferential = true)
}
