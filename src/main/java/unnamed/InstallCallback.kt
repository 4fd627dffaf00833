/*
 * Reports an install session's final status code and optional message to a single receiver.
 */
package unnamed

/** Receives the final status of a PackageInstaller session (PackageInstaller.STATUS_*). */
fun interface InstallCallback {
    fun onResult(status: Int, message: String?)
}
