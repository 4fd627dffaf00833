/*
 * IOException holding a status code; 404 gives message "HTTP 404".
 */
package unnamed

import java.io.IOException

class HttpStatusException(val code: Int) : IOException("HTTP $code")
