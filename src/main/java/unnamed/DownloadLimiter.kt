/*
 * Caps how many holders run at once. The active holders live in a state flow that is both the
 * counter and the wake-up signal. The limit is read on every check, but waiters are re-checked
 * only when the list changes. If the setting is raised, nobody wakes until some holder releases.
 * If it is lowered, current holders stay and new ones wait until the list drops below the new
 * limit.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

/**
 * Lets at most the "Concurrent downloads" setting's number of holders run at once. A holder is a
 * block (runLimited) or a package id held from acquire until release.
 */
class DownloadLimiter(private val settings: SettingsStore) {
    private val active = MutableStateFlow<List<Any>>(emptyList())

    private fun limit(): Int = settings.concurrentDownloadsDelegate.value

    suspend fun acquire(holder: Any) {
        while (true) {
            // This wait only suggests there is room, and another acquirer may take the slot first.
            // The update re-checks under its atomic swap, and the loop waits again when added
            // stays false.
            active.first { it.size < limit() }
            var added = false
            active.update { current ->
                added = current.size < limit()
                if (added) current + holder else current
            }
            if (added) return
        }
    }

    fun release(holder: Any) {
        active.update { current ->
            val index = current.indexOf(holder)
            // Only the first match is removed, so a holder acquired twice needs two releases. An
            // unknown holder leaves the list unchanged.
            if (index < 0) current else current.filterIndexed { i, _ -> i != index }
        }
    }

    suspend fun <T> runLimited(block: suspend () -> T): T {
        val holder = Any()
        acquire(holder)
        try {
            return block()
        } finally {
            // Runs even when block throws or is cancelled, so a failed block never keeps its slot.
            release(holder)
        }
    }
}
