/*
 * The three outcomes of an install: success, a pending system-installer dialog, or a failure.
 */
package unnamed

/** Outcome of one install. */
sealed class InstallResult

/** The package was installed. */
object SuccessResult : InstallResult()

/** The system installer was opened; its outcome comes later. */
object PendingResult : InstallResult()

/**
 * The only outcome that carries data: its message.
 */
class FailureResult(@JvmField val message: String) : InstallResult()
