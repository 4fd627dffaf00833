package unnamed

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.job

/**
 * R8 lambda group, kind 14 only: compose-ui's session mutex (internal there) starting a session in
 * its own scope: the previous session's job is cancelled and awaited first, and the holder is
 * cleared when this session ends.
 */
class SessionLauncher(
    private val initializer: (CoroutineScope) -> Any?,
    private val holder: AtomicReference<Any?>,
    private val session: suspend (Any?) -> Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    class Session(@JvmField val job: Job, @JvmField val value: Any?)

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val newSession = Session(scope.coroutineContext.job, initializer(scope))
        (holder.getAndSet(newSession) as Session?)?.job?.cancelAndJoin()
        try {
            return session(newSession.value)
        } finally {
            holder.compareAndSet(newSession, null)
        }
    }
}
