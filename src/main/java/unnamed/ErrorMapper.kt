/*
 * Maps an exception to a message for the user.
 */
package unnamed

import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException

/** The message a failed download or install shows. */
object ErrorMapper {
    /**
     * Checks run top to bottom: lookup failure, timeout, TLS, then HTTP status. A null or blank
     * message falls back to the class's simple name, so an IOException with message " " shows
     * "IOException".
     */
    @JvmStatic
    fun describe(error: Exception): String = when (error) {
        is UnknownHostException -> "No internet connection"
        is SocketTimeoutException -> "The connection timed out"
        is SSLException -> "Secure connection failed"
        is HttpStatusException -> if (error.code == 404) "The file was not found (HTTP 404)" else "Download failed (HTTP ${error.code})"
        else -> error.message?.takeIf { it.isNotBlank() } ?: error.javaClass.simpleName
    }
}
