/*
 * Runs for the life of the service's coroutine. It collects the download state and hands every
 * emitted value, including null, to a DispatchLambda bound to the service.
 */
package unnamed

import com.calroto.modulesmanager.data.DownloadService
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** DownloadService's job (id 16): each download state goes to the notification; null stops the service. */
class DownloadCoroutine(
    private val container: AppContainer,
    private val service: DownloadService,
    completion: Continuation<*>?,
    private val id: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        container.downloads.secondary.collect(DispatchLambda(2, service))
    }
}
