/*
 * Lays out dialog buttons in wrapped rows. Each measurable is measured and added to a current row,
 * and a row is closed when the next button would pass the maximum width. The closed rows are then
 * placed, each aligned to the end. The nested startNewSequence shares the loop's running counters,
 * so it must run once more after the loop to close the last row.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

/**
 * R8 lambda group, kind 10 only: the measure policy of material3's AlertDialogFlowRow with its
 * spacings (8 dp between buttons, 12 dp between rows): the buttons in rows no wider than the
 * constraints, each row at the end, the last row on top.
 */
class ValueHolder(private val kind: Int) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val mainAxisSpacing = 8.dp
        val crossAxisSpacing = 12.dp
        val sequences = mutableListOf<List<Placeable>>()
        val crossAxisSizes = mutableListOf<Int>()
        val crossAxisPositions = mutableListOf<Int>()
        var mainAxisSpace = 0
        var crossAxisSpace = 0
        val currentSequence = mutableListOf<Placeable>()
        var currentMainAxisSize = 0
        var currentCrossAxisSize = 0

        fun startNewSequence() {
            // Spacing goes only between rows, so the first closed row starts at 0. For example,
            // two rows 40 px high at xxhdpi (12 dp is 36 px) get positions 0 and 76, for a total
            // height of 116.
            if (sequences.isNotEmpty()) crossAxisSpace += crossAxisSpacing.roundToPx()
            // Closed rows are prepended while their positions are appended, so the row closed last
            // is drawn at position 0, at the top.
            sequences.add(0, currentSequence.toList())
            crossAxisSizes += currentCrossAxisSize
            crossAxisPositions += crossAxisSpace
            crossAxisSpace += currentCrossAxisSize
            mainAxisSpace = maxOf(mainAxisSpace, currentMainAxisSize)
            currentSequence.clear()
            currentMainAxisSize = 0
            currentCrossAxisSize = 0
        }

        for (measurable in measurables) {
            val placeable = measurable.measure(constraints)
            // An empty row always accepts, so a button wider than maxWidth still gets a row of its
            // own. At xxhdpi 8 dp is 24 px, so buttons of 120 and 150 px share a 300 px row (294),
            // and a third of 100 px opens a new one (418).
            val fits = currentSequence.isEmpty() ||
                currentMainAxisSize + mainAxisSpacing.roundToPx() + placeable.width <= constraints.maxWidth
            if (!fits) startNewSequence()
            if (currentSequence.isNotEmpty()) currentMainAxisSize += mainAxisSpacing.roundToPx()
            currentSequence.add(placeable)
            currentMainAxisSize += placeable.width
            currentCrossAxisSize = maxOf(currentCrossAxisSize, placeable.height)
        }
        // With no measurables nothing is added, and the layout takes only the minimum constraints.
        if (currentSequence.isNotEmpty()) startNewSequence()

        // The width is the widest row, or the minimum width when that is larger.
        val mainAxisLayoutSize = maxOf(mainAxisSpace, constraints.minWidth)
        val crossAxisLayoutSize = maxOf(crossAxisSpace, constraints.minHeight)
        return layout(mainAxisLayoutSize, crossAxisLayoutSize) {
            sequences.forEachIndexed { i, placeables ->
                val sizes = IntArray(placeables.size) { j ->
                    placeables[j].width + if (j < placeables.lastIndex) mainAxisSpacing.roundToPx() else 0
                }
                val positions = IntArray(sizes.size)
                // Arrangement.End right-aligns each row in left-to-right layouts, so the 294 px
                // row in a 300 px layout starts at 6 px; layoutDirection mirrors this for
                // right-to-left.
                with(Arrangement.End) { arrange(mainAxisLayoutSize, sizes, layoutDirection, positions) }
                placeables.forEachIndexed { j, placeable -> placeable.place(positions[j], crossAxisPositions[i]) }
            }
        }
    }
}
