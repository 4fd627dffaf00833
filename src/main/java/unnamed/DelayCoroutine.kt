/*
 * Wraps kotlinx delay as a suspend function that waits the given milliseconds.
 */
package unnamed

import kotlinx.coroutines.delay

internal fun delayCoroutine(): suspend (Long) -> Unit = { delayMillis ->
    delay(delayMillis)
}
