package unnamed

import java.io.File

/** A downloaded, checked APK of a batch, waiting for its turn to install. */
data class QueueItem(@JvmField val request: PackageRequest, @JvmField val file: File, @JvmField val asset: ReleaseAsset)
