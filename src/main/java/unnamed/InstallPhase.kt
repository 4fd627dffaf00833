/*
 * Progress states of one batch item, from waiting in the queue through download and install to
 * completed, failed or cancelled.
 */
package unnamed

/** Phase of one item of a batch update. */
enum class InstallPhase {
    QUEUED,
    DOWNLOADING,
    WAITING_TO_INSTALL,
    INSTALLING,
    COMPLETED,
    FAILED,
    CANCELLED,
}
