/*
 * An abstract base for a file-backed store: a mutex for exclusive access, a shared flow for
 * signals, a ready flag, and an abstract read. The companion functions are static forwarders:
 * setReady writes the flag, and readFromFile delegates to the store's own read with the same
 * arguments. StoreCallback only carries its store and a kind, and StoreSignals has the single
 * READY value.
 */
package unnamed

import android.content.Context
import java.io.File
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.sync.Mutex

/**
 * The file-backed store of FileMigrationContinuation and MutexLockContinuation (library
 * unidentified): its lock, the flow its signals go to, its ready flag, and the read of its data
 * from a file (what that read does is the store's own).
 */
abstract class FileStore {
    @JvmField val mutex = Mutex()
    @JvmField val state = State()
    @JvmField var ready = false

    class State {
        /**
         * Created with no replay and no buffer. emit suspends until every subscriber has taken the
         * value, and with no subscribers the value is dropped.
         */
        @JvmField val updates = MutableSharedFlow<Any?>()
    }

    abstract suspend fun read(context: Context, transform: StoreTransform, source: StoreSource, file: File, callback: StoreCallback): Any?

    companion object {
        @JvmStatic
        fun setReady(store: FileStore, ready: Boolean) {
            store.ready = ready
        }

        @JvmStatic
        suspend fun readFromFile(store: FileStore, context: Context, transform: StoreTransform, source: StoreSource, file: File, callback: StoreCallback): Any? =
            store.read(context, transform, source, file, callback)
    }
}

/** Marker: the transform FileStore.readFromFile takes (library type unidentified). */
interface StoreTransform

/** Marker: the source FileStore.readFromFile takes (library type unidentified). */
interface StoreSource

/** R8 lambda group; kind 2: a callback bound to a FileStore for one read (body unidentified: it only carries the store). */
class StoreCallback(@JvmField val store: FileStore, @JvmField val kind: Int, marker: Byte)

/** FileStore's signals. */
enum class StoreSignals { READY }
