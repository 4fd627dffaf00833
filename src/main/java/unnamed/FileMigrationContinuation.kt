/*
 * Passes the held store, context, transform, source and file to FileStore.readFromFile, along with
 * a new StoreCallback built from the store; invoke only delegates to invokeSuspend.
 */
package unnamed

import android.content.Context
import java.io.File

/**
 * Reads a [FileStore] from the given file.
 */
class FileMigrationContinuation(
    val store: FileStore,
    val context: Context,
    val transform: StoreTransform,
    val source: StoreSource,
    val file: File,
) {
    suspend fun invoke(): Any? {
        return this.invokeSuspend()
    }

    suspend fun invokeSuspend(): Any? {
        val callback = StoreCallback(store, 2, 0.toByte())
        return FileStore.readFromFile(store, context, transform, source, file, callback)
    }
}
