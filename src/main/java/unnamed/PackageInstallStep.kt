/*
 * Runs the whole install inside the coroutine, blocking its thread on the su process's streams and
 * its exit.
 */
package unnamed

import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Root install (id 5): the APK is piped into "pm install" run through su, with installer as the
 * installing package. Null means success; otherwise the error text.
 */
class PackageInstallStep(
    private val file: File,
    private val installer: String,
    completion: Continuation<*>?,
    private val id: Int,
) : suspend (CoroutineScope) -> String? {
    override suspend fun invoke(scope: CoroutineScope): String? {
        val length = file.length()
        // A missing file reports length 0, so it also stops here, before su starts.
        if (length <= 0L) return "APK is empty"
        return try {
            // -S tells pm how many bytes to read from stdin, -r allows replacing an installed app
            // and -t allows test builds. Errors go into the same stream as the output.
            val process = ProcessBuilder("su", "-c", "pm install -r -t -i $installer -S $length").redirectErrorStream(true).start()
            file.inputStream().use { input -> process.outputStream.use { input.copyTo(it) } }
            // readText waits until the process closes its output, so the two-minute timeout below
            // starts counting only after that.
            val output = process.inputStream.bufferedReader().readText().trim()
            if (!process.waitFor(120L, TimeUnit.SECONDS)) {
                process.destroy()
                "The root install timed out"
            } else if (process.exitValue() == 0 && output.contains("Success", ignoreCase = true)) {
                null
            } else {
                output.ifBlank { "Root install failed (exit ${process.exitValue()})" }
            }
        } catch (e: Exception) {
            e.message ?: "Root install failed"
        }
    }
}
