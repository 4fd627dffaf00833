package unnamed

import android.app.NotificationManager
import android.os.Build
import android.view.View
import com.calroto.modulesmanager.data.DownloadService
import kotlinx.coroutines.flow.FlowCollector

/**
 * id picks which branch emit runs and which type target is cast to.
 */
class DispatchLambda(val id: Int, val target: Any?) : FlowCollector<Any?> {

    suspend fun emitString(value: String) {
        z62.b(target as z62, value)
    }

    override suspend fun emit(value: Any?) {
        when (id) {
            0 -> {
                val gs = target as gs0
                // Stylus handwriting needs API 34. Older devices ignore the value.
                if (Build.VERSION.SDK_INT >= 34) {
                    gs.r().startStylusHandwriting(gs.e as View)
                }
            }
            1 -> emitString(value as String)
            2 -> {
                val state = value as DownloadState?
                val downloadService = target as DownloadService
                // A null state stops the service. Otherwise the fixed id 42 makes each update
                // replace the previous notification.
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
                (target as wt1).e = value
                // This branch always throws after storing the value, so this collector handles at
                // most one element.
                throw j(this)
            }
            4 -> {
                val floatValue = (value as Number).toFloat()
                (target as c91).g.h(floatValue)
            }
            else -> {
                val interaction = value as wu0
                val counter = target as ik1
                // Other interaction types leave the count unchanged.
                if (interaction is ip1 || interaction is ng0) {
                    counter.h(counter.g() + 1)
                } else if (interaction is jp1 || interaction is og0 || interaction is hp1) {
                    counter.h(counter.g() - 1)
                }
            }
        }
    }
}
