/*
 * Describes one download as a fixed module, asset and file, plus a volatile pause flag that other
 * threads can read.
 */
package unnamed

import java.io.File

/** The download started from a module's screen; paused is set before its job is cancelled to pause. */
class DownloadTarget(@JvmField val module: RepoModule, @JvmField val asset: ReleaseAsset, @JvmField val file: File) {
    @Volatile
    @JvmField
    var paused: Boolean = false
}
