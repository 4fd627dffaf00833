/*
 * Two composable layouts: controllerLayout draws its content inside a Box with the given modifier,
 * and slotLayout places two slots in a Row, centered vertically.
 */
@file:JvmName("ResultWrapper")

package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlinx.coroutines.flow.FlowCollector

/*
 * Stand-ins for the two unidentified library composables RepositoryScreenLambda kinds
 * 3 and 4 restart. Only their shapes are known: the content is laid out in the modifier; what the
 * library does with the controller is not known, so it is not used.
 */

@Composable
@JvmName("controllerLayout")
fun controllerLayout(modifier: Modifier, controller: FlowCollector<*>, content: @Composable () -> Unit) {
    Box(modifier) { content() }
}

@Composable
@JvmName("slotLayout")
fun slotLayout(first: @Composable () -> Unit, modifier: Modifier, second: @Composable () -> Unit) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        // Slots are composed in argument order, so first sits at the row's start side and second
        // follows it.
        first()
        second()
    }
}
