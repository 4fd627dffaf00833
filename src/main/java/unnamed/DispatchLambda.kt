/*
 * Sends each value from a flow to one of six behaviours chosen by id, casting target to whatever
 * that behaviour writes to. The behaviours are: start stylus handwriting, show a snackbar, update
 * or stop a download service, capture one value, set a float state, or count press and drag
 * interactions that are still ongoing. Because id is fixed at construction, an instance does the
 * same thing for every value it receives.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

import android.app.NotificationManager
import android.os.Build
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.text.input.internal.ComposeInputMethodManager
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import com.calroto.modulesmanager.data.DownloadService
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

class DispatchLambda(val id: Int, val target: Any?) : FlowCollector<Any?> {

    /**
     * showSnackbar suspends until the snackbar is dismissed or times out, so the next message is
     * not collected until then.
     */
    suspend fun emitString(value: String) {
        (target as SnackbarHostState).showSnackbar(value)
    }

    override suspend fun emit(value: Any?) {
        when (id) {
            0 -> {
                val gs = target as ComposeInputMethodManager
                // Handwriting starts only on SDK 34 or newer. Older versions ignore the value.
                if (Build.VERSION.SDK_INT >= 34) {
                    gs.startStylusHandwriting()
                }
            }
            1 -> emitString(value as String)
            2 -> {
                val state = value as ModuleSnapshotHolder?
                val downloadService = target as DownloadService
                // A null snapshot stops the service. Otherwise the notification under the fixed id
                // 42 is posted again and replaces the previous one.
                if (state == null) {
                    downloadService.stopSelf()
                } else {
                    val notificationManager = downloadService.getSystemService(NotificationManager::class.java)
                    if (notificationManager != null) {
                        notificationManager.notify(42, downloadService.buildNotification(state))
                    }
                }
            }
            3 -> {
                (target as Ref.ObjectRef<Any?>).element = value
                // The value is stored first and then collection is aborted, so only the first item
                // is kept.
                throw AbortFlowException(this)
            }
            4 -> {
                val floatValue = (value as Number).toFloat()
                (target as MutableFloatState).floatValue = floatValue
            }
            else -> {
                val interaction = value as Interaction
                val counter = target as MutableIntState
                // Counts interactions still in progress. A press or drag start adds one, and a
                // release, cancel or drag stop takes one away. Any other interaction leaves the
                // count unchanged.
                if (interaction is PressInteraction.Press || interaction is DragInteraction.Start) {
                    counter.intValue = counter.intValue + 1
                } else if (interaction is PressInteraction.Release || interaction is DragInteraction.Stop || interaction is PressInteraction.Cancel) {
                    counter.intValue = counter.intValue - 1
                }
            }
        }
    }
}
