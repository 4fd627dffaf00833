/*
 * Holds the current download snapshot, or null when there is none. Writers use primary, and
 * everyone else reads the same value through secondary.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/** The single download's state: primary is written, secondary is the read-only view. */
class DownloadsHolder {
    @JvmField
    val primary = MutableStateFlow<ModuleSnapshotHolder?>(null)

    @JvmField
    val secondary: StateFlow<ModuleSnapshotHolder?> = primary.asStateFlow()

    fun markPaused() {
        // A null state stays null. Otherwise a copy with paused set replaces the snapshot in one
        // atomic update.
        primary.update { it?.copy(paused = true) }
    }
}
