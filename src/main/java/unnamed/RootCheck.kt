/*
 * Runs su with id and returns true only when it exits with 0 and prints uid=0 in time; any
 * exception or timeout gives false.
 */
package unnamed

import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Whether the app gets root (id 1): "su -c id" must run as uid 0 within timeoutSeconds. */
class RootCheck(private val timeoutSeconds: Int, completion: Continuation<*>?, private val id: Int) :
    suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean = try {
        val process = ProcessBuilder("su", "-c", "id").redirectErrorStream(true).start()
        // readText returns only once the process closes its output, so the timed wait below starts
        // after that.
        val output = process.inputStream.bufferedReader().readText()
        if (!process.waitFor(timeoutSeconds.toLong(), TimeUnit.SECONDS)) {
            process.destroy()
            false
        } else {
            process.exitValue() == 0 && output.contains("uid=0")
        }
    } catch (e: Exception) {
        false
    }
}
