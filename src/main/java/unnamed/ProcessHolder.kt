/*
 * Adapts a Shizuku remote process to java.lang.Process by forwarding every call to the
 * IRemoteProcess, so code that expects a Process can use it.
 */
package unnamed

import java.io.InputStream
import java.io.OutputStream
import java.util.concurrent.TimeUnit
import moe.shizuku.server.IRemoteProcess

/** A process Shizuku started for the app; its streams are opened on first use. */
class ProcessHolder(@JvmField val process: IRemoteProcess) : Process() {
    /**
     * by lazy creates each stream once, on first access, and returns the same one afterwards.
     */
    private val input by lazy { RemoteStreamFactory(this, 0).invoke() as InputStream }
    private val output by lazy { RemoteStreamFactory(this, 1).invoke() as OutputStream }
    private val error by lazy { RemoteStreamFactory(this, 2).invoke() as InputStream }

    override fun getOutputStream(): OutputStream = output

    override fun getInputStream(): InputStream = input

    override fun getErrorStream(): InputStream = error

    override fun waitFor(): Int = process.waitFor()

    /**
     * The unit is passed as its name, so TimeUnit.SECONDS goes over as "SECONDS".
     */
    override fun waitFor(timeout: Long, unit: TimeUnit): Boolean = process.waitForTimeout(timeout, unit.toString())

    override fun exitValue(): Int = process.exitValue()

    override fun destroy() = process.destroy()

    override fun isAlive(): Boolean = process.alive()
}
