/*
 * Gathers helpers built around module repository JSON and a Shizuku connection. It has one class
 * whose instances, picked by an integer kind, serve as a permission request contract, a snapshot
 * equality policy, a centering arrangement and a socket adapter factory. The companion's schedule
 * and takeNextNode share WaitNode's lock, head and condition to run a deadline-ordered queue,
 * which a daemon watchdog thread drains. Shizuku readiness is probed through isBinderAlive and
 * isServiceActive, which the suspending waits poll. Repository JSON goes through getPackageName
 * and parseModuleInfo, and comes out as RepoModule lists deduplicated by package, package-name
 * sets and per-repo ReleaseDate lists; extractRepoPath and toTitleCase normalize the text along
 * the way.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")

package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.Icon
import android.inputmethodservice.InputMethodService
import android.os.IBinder
import android.view.Display
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.window.core.Bounds
import androidx.window.layout.WindowMetrics
import androidx.window.layout.util.BoundsHelper
import androidx.window.layout.util.DensityCompatHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull
import okhttp3.internal.platform.android.AndroidSocketAdapter
import okhttp3.internal.platform.android.DeferredSocketAdapter
import okhttp3.internal.platform.android.SocketAdapter
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import rikka.shizuku.Shizuku
import java.time.Instant
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import javax.net.ssl.SSLSocket
import kotlin.text.Regex

/**
 * One class for several singletons, told apart by kind: kind 22 is the RequestPermission contract
 * MainActivity registers; 5 and 13 are the referential and structural equality policies, 28 is
 * Arrangement.Center, 0 is coil's NullRequestData; the socket factory matches Conscrypt sockets.
 */
class ModuleRepoHelper(val kind: Int) : ActivityResultContract<String, Boolean>(), DeferredSocketAdapter.Factory,
    Arrangement.HorizontalOrVertical, SnapshotMutationPolicy<Any?> {

    /**
     * A constant zero for every kind, independent of the kind field.
     */
    fun getDefaultValue(): Float {
        return 0.0f
    }

    /**
     * Decides by the prefix of the runtime class's fully qualified name. okhttp calls create only
     * for sockets that pass this test, and create then searches their superclasses.
     */
    override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        return sslSocket::class.java.name.startsWith("com.google.android.gms.org.conscrypt.")
    }

    /**
     * Horizontal placement: children are centered as one block, starting at half the free space.
     * For Rtl the reverse flag makes placeCenter walk sizes from the last child, so the last child
     * sits leftmost. Example: totalSize 100 and sizes [20, 30] give positions [25, 45] in Ltr and
     * [55, 25] in Rtl.
     */
    override fun Density.arrange(totalSize: Int, sizes: IntArray, layoutDirection: LayoutDirection, outPositions: IntArray) {
        if (layoutDirection == LayoutDirection.Ltr) {
            Arrangement.placeCenter(totalSize, sizes, outPositions, false)
        } else {
            Arrangement.placeCenter(totalSize, sizes, outPositions, true)
        }
    }

    /**
     * Vertical placement has no layout direction, so children are always centered in input order,
     * top first. With totalSize 100 and sizes [20, 30] the positions are [25, 45].
     */
    override fun Density.arrange(totalSize: Int, sizes: IntArray, outPositions: IntArray) {
        Arrangement.placeCenter(totalSize, sizes, outPositions, false)
    }

    /**
     * Decides whether a snapshot state write counts as a change. Kind 5 compares identity, so two
     * distinct but equal lists differ. Every other kind, 13 included, uses equals, so the same two
     * lists are equivalent and the write is treated as no change.
     */
    override fun equivalent(a: Any?, b: Any?): Boolean {
        when (this.kind) {
            5 -> return a === b
            else -> return a == b
        }
    }

    /**
     * Builds WindowMetrics for the window the context belongs to. An Activity gets its current
     * window bounds, while an InputMethodService or Application gets the full real size of the
     * default display; any other context is rejected.
     */
    fun getWindowBounds(context: ContextWrapper, density: DensityCompatHelper): WindowMetrics? {
        // Unwrap until an Activity or InputMethodService is found; fall back to the given context
        var baseContext: Context = context
        // The walk stops at an Activity or InputMethodService, at a wrapper with no base, or at a
        // context that is no wrapper, in which case baseContext goes back to the original.
        // Example: an Application wraps a non-wrapper base, so the walk resets to the Application
        // itself, which then passes the check below.
        while (true) {
            if (baseContext !is ContextWrapper) {
                baseContext = context
                break
            }
            if (baseContext is Activity || baseContext is InputMethodService) {
                break
            }
            val inner = baseContext.baseContext ?: break
            baseContext = inner
        }

        if (baseContext is Activity) {
            // BoundsHelper picks the implementation for the running API level (30, 29, 28, older).
            val bounds: Rect = BoundsHelper.getInstance().currentWindowBounds(baseContext)
            // The density also comes from the unwrapped Activity, not from the context passed in.
            return WindowMetrics(Bounds(bounds), density.density(baseContext))
        } else {
            // A Service ends here, and so does a plain wrapper over an Application, because the
            // walk resets to the wrapper itself, which is neither type.
            if (baseContext !is InputMethodService && baseContext !is Application) {
                throw IllegalArgumentException("Must provide a UiContext or Application Context")
            }

            // In this branch the original context, not the unwrapped one, supplies both the window
            // service and the density.
            val systemService = context.getSystemService("window") as WindowManager
            val display: Display = systemService.getDefaultDisplay()
            val point = Point()
            // getRealSize reports the whole display without subtracting system decorations, and
            // the bounds start at the origin, so the result is display-sized rather than
            // window-sized.
            display.getRealSize(point)
            val displayBounds = Rect(0, 0, point.x, point.y)
            return WindowMetrics(displayBounds, density.density(context))
        }
    }

    /**
     * Walks up from the socket's runtime class until it finds a class whose simple name is
     * OpenSSLSocketImpl, and builds the adapter on that class rather than on the concrete
     * subclass. Reaching a class with no superclass raises AssertionError naming the starting
     * type.
     */
    @Throws(NoSuchMethodException::class)
    override fun create(sslSocket: SSLSocket): SocketAdapter {
        var current: Class<*> = sslSocket::class.java
        val type = current
        while (current.getSimpleName() != "OpenSSLSocketImpl") {
            current = current.getSuperclass() ?: throw AssertionError("No OpenSSLSocketImpl superclass of socket of type $type")
        }
        @Suppress("UNCHECKED_CAST")
        return AndroidSocketAdapter(current as Class<in SSLSocket>)
    }

    /** OutlinedTextFieldDefaults.Container: the outlined field's border, animated between widths. */
    @Composable
    fun AnimatedToggle(enabled: Boolean, interactionSource: InteractionSource, modifier: Modifier, toggleColors: TextFieldColors, shape: Shape, focusedWidth: Float, unfocusedWidth: Float) {
        // isError is fixed to false. Both widths are taken as dp values; the focused one is used
        // while interactionSource reports focus.
        OutlinedTextFieldDefaults.Container(enabled, false, interactionSource, modifier, toggleColors, shape, focusedWidth.dp, unfocusedWidth.dp)
    }

    /** OutlinedTextFieldDefaults.DecorationBox with a label, a placeholder and a trailing icon. */
    @Composable
    fun OutlinedInput(
        value: String,
        onValueChange: @Composable () -> Unit,
        enabled: Boolean,
        singleLine: Boolean,
        transformation: VisualTransformation,
        interactionSource: InteractionSource,
        label: @Composable () -> Unit,
        placeholder: @Composable () -> Unit,
        trailing: @Composable () -> Unit,
        toggleColors: TextFieldColors,
        padding: PaddingValues,
        style: @Composable () -> Unit,
    ) {
        // Arguments go by position: onValueChange fills the inner text field slot and style fills
        // the container slot. isError is false, and the leading icon, prefix, suffix and
        // supporting text are all left empty.
        OutlinedTextFieldDefaults.DecorationBox(
            value, onValueChange, enabled, singleLine, transformation, interactionSource, false, label, placeholder, null,
            trailing, null, null, null, toggleColors, padding, style,
        )
    }

    /** An android Drawable drawn into a 24 dp box. */
    @Composable
    fun DrawableIcon(drawable: Drawable) {
        Box(
            Modifier.size(24.dp).drawBehind {
                // Bounds are reset on every draw to the box's pixel size, so the drawable is
                // stretched to fill it. At density 2.0 the 24 dp box is 48 by 48 pixels and the
                // bounds become 0, 0, 48, 48.
                drawIntoCanvas { canvas ->
                    drawable.setBounds(0, 0, size.width.toInt(), size.height.toInt())
                    drawable.draw(canvas.nativeCanvas)
                }
            }
        )
    }

    /** An android Icon, loaded for the current Context; nothing when it cannot be loaded. */
    @Composable
    fun IconComposable(icon: Icon) {
        val context = LocalContext.current
        // remember, keyed on icon and context, loads once per pair instead of on each
        // recomposition. A null drawable returns before anything is emitted, leaving no box in the
        // layout.
        val drawable = remember(icon, context) { icon.loadDrawable(context) } ?: return
        DrawableIcon(drawable)
    }

    /**
     * Checks the binder at once, then polls it every 100 ms until about 2 s have passed, which
     * allows about 20 further checks. delay is a suspension point, so cancelling the caller ends
     * the wait.
     */
    suspend fun waitForBinder(): Boolean {
        if (isBinderAlive()) return true

        val deadline = System.currentTimeMillis() + 2000L
        while (System.currentTimeMillis() < deadline) {
            delay(100L)
            if (isBinderAlive()) return true
        }
        return false
    }

    /**
     * Returns true at once when the permission is already in place. Otherwise the binder must
     * first appear within waitForBinder's window; the permission is then checked inside
     * withTimeoutOrNull, and a timeout's null becomes false.
     */
    suspend fun waitForServiceReady(): Boolean {
        if (isServiceActive()) return true
        if (!waitForBinder()) return false

        return withTimeoutOrNull(60000L) {
            isServiceActive()
        } ?: false
    }

    /**
     * Only kinds 0, 5, 13 and 28 have a readable name; any other kind falls back to the default
     * class-and-hash text.
     */
    override fun toString(): String {
        when (this.kind) {
            0 -> {
                return "coil.request.NullRequestData"
            }
            5 -> {
                return "ReferentialEqualityPolicy"
            }
            13 -> {
                return "StructuralEqualityPolicy"
            }
            28 -> {
                return "Arrangement#Center"
            }
        }
        return super.toString()
    }

    /**
     * The single permission is wrapped in a one-element array under the extra key used by the
     * androidx permission contracts. The grant results come back under the matching key that
     * parsePermissionResult reads.
     */
    override fun createIntent(context: Context, input: String): Intent =
        Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
            .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", arrayOf(input))

    // A permission already granted needs no request.
    override fun getSynchronousResult(context: Context, input: String): SynchronousResult<Boolean>? =
        if (ContextCompat.checkSelfPermission(context, input) == PackageManager.PERMISSION_GRANTED) SynchronousResult(true) else null

    /**
     * Delegates with the arguments swapped to match parsePermissionResult's parameter order.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Boolean = parsePermissionResult(intent, resultCode)

    fun parsePermissionResult(intent: Intent?, resultCode: Int): Boolean {
        // A missing intent or any result code other than RESULT_OK, a cancelled request included,
        // gives false before any extra is read.
        if (intent != null && resultCode == Activity.RESULT_OK) {
            // One granted permission is enough for true; a missing extra gives false.
            val grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")
            // Example: results [DENIED, GRANTED] give true, while an empty array gives false.
            return grantResults?.any { it == PackageManager.PERMISSION_GRANTED } ?: false
        }
        return false
    }

    /**
     * Holds the shared instances for the kinds, the watchdog queue, the Shizuku probes and the
     * repository JSON parsing. The functions are JvmStatic, so Java callers reach them without
     * going through Companion.
     */
    companion object {
        @JvmField var callback: Any? = null

        /**
         * Kind 0: toString reports the coil NullRequestData name, and equivalent compares with
         * equals for it.
         */
        @JvmField
        val NULL_REQUEST: ModuleRepoHelper = ModuleRepoHelper(0)

        /**
         * Kinds without a case in equivalent or toString, like this one, compare with equals and
         * print the default text.
         */
        @JvmField
        val ONE: ModuleRepoHelper = ModuleRepoHelper(1)

        @JvmField
        val TWO: ModuleRepoHelper = ModuleRepoHelper(2)

        @JvmField
        val THREE: ModuleRepoHelper = ModuleRepoHelper(3)

        @JvmField
        val FOUR: ModuleRepoHelper = ModuleRepoHelper(4)

        /**
         * Kind 5 is the only kind that compares by identity in equivalent.
         */
        @JvmField
        val FIVE: ModuleRepoHelper = ModuleRepoHelper(5)

        @JvmField
        val SEVEN: ModuleRepoHelper = ModuleRepoHelper(7)

        @JvmField
        val EIGHT: ModuleRepoHelper = ModuleRepoHelper(8)

        @JvmField
        val NINE: ModuleRepoHelper = ModuleRepoHelper(9)





        @JvmField
        val ELEVEN: ModuleRepoHelper = ModuleRepoHelper(11)

        @JvmField
        val TWELVE: ModuleRepoHelper = ModuleRepoHelper(12)

        /**
         * Kind 13 compares with equals and prints as StructuralEqualityPolicy.
         */
        @JvmField
        val THIRTEEN: ModuleRepoHelper = ModuleRepoHelper(13)

        @JvmField
        val FOURTEEN: ModuleRepoHelper = ModuleRepoHelper(14)



        @JvmField
        val SIXTEEN: ModuleRepoHelper = ModuleRepoHelper(16)


        @JvmField
        val EIGHTEEN: ModuleRepoHelper = ModuleRepoHelper(18)


        // Inserts the node into the watchdog queue, ordered by remaining time
        @JvmStatic
        fun schedule(node: WaitNode, waitTime: Long, canTrim: Boolean) {
            // The lock is only read here, never taken. Callers must already hold it, because head
            // is mutated below and queueCondition.signal requires owning the lock.
            val lock: ReentrantLock = WaitNode.lock
            // A null head means no watchdog is running. The sentinel head and a new thread are
            // created together, so while head is set only one watchdog is active.
            if (WaitNode.head == null) {
                WaitNode.head = WaitNode()
                // The watchdog fires each node's onTimeout when it is due, and ends once the queue
                // stayed empty for the idle timeout.
                val okioWatchdog = object : Thread("Okio Watchdog") {
                    override fun run() {
                        // The lock is held only while a node is picked. onTimeout runs after
                        // unlocking, so a slow callback does not block schedule.
                        while (true) {
                            val due: WaitNode?
                            WaitNode.lock.lock()
                            try {
                                due = takeNextNode()
                                // takeNextNode returns the head itself only after an idle period
                                // with an empty queue. Clearing head here lets the next schedule
                                // call start a fresh thread.
                                if (due === WaitNode.head) {
                                    WaitNode.head = null
                                    return
                                }
                            } finally {
                                WaitNode.lock.unlock()
                            }
                            // A null result means the wait ended early or the first node is not
                            // yet due, so the loop simply asks again.
                            due?.onTimeout()
                        }
                    }
                }.apply {
                    // The thread is a daemon, so a pending watchdog does not keep the process
                    // alive.
                    isDaemon = true
                    start()
                }
            }

            val now = System.nanoTime()
            // The due time is an absolute nanoTime. With both limits the earlier one wins: now
            // 1000, waitTime 500 and deadline 1300 give min(500, 300) + 1000 = 1300. Without
            // canTrim only waitTime counts, with waitTime 0 the node's deadline is used alone, and
            // having neither is an AssertionError.
            if (waitTime != 0L && canTrim) {
                node.waitTime = Math.min(waitTime, node.deadlineNanoTime() - now) + now
            } else if (waitTime != 0L) {
                node.waitTime = waitTime + now
            } else if (canTrim) {
                node.waitTime = node.deadlineNanoTime()
            } else {
                throw AssertionError()
            }

            // Ordering compares times relative to now rather than absolute nanoTime values,
            // because nanoTime may overflow and only differences stay correct.
            val newWaitTime = node.waitTime - now
            var prev = WaitNode.head!!

            // Walks from the sentinel to the last node due no later than the new one. The strict
            // less-than puts the new node after existing nodes with the same remaining time, so
            // equal times keep insertion order. Example: remaining [100, 300] plus a new 300 gives
            // [100, 300, new 300].
            while (true) {
                val next = prev.next
                if (next == null || newWaitTime < next.waitTime - now) {
                    break
                }
                prev = next
            }

            node.next = prev.next
            prev.next = node

            // Only a new first node shortens the watchdog's wait, so only then is the watchdog
            // woken.
            if (prev === WaitNode.head) {
                WaitNode.queueCondition.signal()
            }
        }

        /**
         * The caller holds WaitNode.lock and head is set. Returns the due node already unlinked,
         * null when the caller should just retry, or head itself to say the queue stayed empty for
         * the whole idle timeout.
         */
        @JvmStatic
        @Throws(InterruptedException::class)
        fun takeNextNode(): WaitNode? {
            val node = WaitNode.head!!
            val next = node.next
            if (next == null) {
                val startNanos = System.nanoTime()
                // Empty queue: sleeps up to the idle timeout. A node arriving or an early wakeup
                // gives null; only a queue still empty after the full idle time, measured in
                // nanoseconds, returns head.
                WaitNode.queueCondition.await(WaitNode.timeoutMillis, TimeUnit.MILLISECONDS)
                val currentNext = WaitNode.head!!.next
                return if (currentNext == null && System.nanoTime() - startNanos >= WaitNode.timeoutNanos) {
                    WaitNode.head
                } else {
                    null
                }
            }

            val waitNanos = next.waitTime - System.nanoTime()
            // Not yet due: waits out the remaining nanos and returns null instead of the node,
            // because a newly scheduled earlier node may have become first in the meantime.
            if (waitNanos > 0) {
                WaitNode.queueCondition.await(waitNanos, TimeUnit.NANOSECONDS)
                return null
            }

            // Due: the node is unlinked from the front and its state set while the lock is still
            // held, before the watchdog calls onTimeout outside the lock.
            WaitNode.head!!.next = next.next
            next.next = null
            next.state = 2
            return next
        }

        @JvmStatic
        fun extractRepoPath(url: String?): String? {
            val trimmed = url?.trim()
            // Besides null and blank input, the literal text null is rejected, because that is
            // what optString yields for a JSON null.
            if (trimmed.isNullOrEmpty() || trimmed == "null") return null

            var match = Regex("github\\.com/([^/]+)/([^/?#]+)", RegexOption.IGNORE_CASE).find(trimmed)
            if (match == null) {
                match = Regex("^([A-Za-z0-9_.-]+)/([A-Za-z0-9_.-]+)$").find(trimmed) ?: return null
            }

            // A .git suffix is removed from each part separately, after matching.
            val owner = match.groupValues[1].removeSuffix(".git")
            val repo = match.groupValues[2].removeSuffix(".git")

            return if (owner.isBlank() || repo.isBlank() || owner.equals("Xposed-Modules-Repo", true)) null else "$owner/$repo"
        }

        @JvmStatic
        fun isServiceActive(): Boolean {
            // The binder check comes first, so no permission call is made against a dead or absent
            // binder.
            return if (!isBinderAlive()) {
                false
            } else {
                runCatching {
                    // Shizuku keeps the permission once it was granted and asks the service only
                    // before. A missing service or a RemoteException is turned into false by
                    // runCatching.
                    Shizuku.checkSelfPermission() == PackageManager.PERMISSION_GRANTED
                }.getOrDefault(false)
            }
        }

        @JvmStatic
        fun isBinderAlive(): Boolean {
            // Any throwable from the Shizuku calls counts as not alive, and so do a null binder
            // and a failed ping.
            return try {
                val binder: IBinder? = Shizuku.getBinder()
                binder != null && binder.pingBinder()
            } catch (_: Throwable) {
                false
            }
        }

        @JvmStatic
        fun getPackageName(item: JSONObject): String? {
            // A non-blank package key wins. Otherwise org_repo must start with
            // Xposed-Modules-Repo/, matched case-sensitively, and the rest is used:
            // Xposed-Modules-Repo/com.x gives com.x, while other/x, or the prefix with nothing
            // after it, gives null. Missing keys read as empty text.
            val orgRepo = item.optString("org_repo")
            val packageKey = item.optString("package")
            return packageKey.ifBlank {
                orgRepo.takeIf { it.startsWith("Xposed-Modules-Repo/") }
                    ?.substringAfter("Xposed-Modules-Repo/")
                    ?.ifBlank { null }
            }
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun parsePackageNames(json: String): HashSet<String> {
            // A top-level value that is not an array throws JSONException to the caller.
            // Non-object elements and entries without a package are skipped.
            val array = JSONArray(json)
            val set = HashSet<String>()
            for (i in 0 until array.length()) {
                val item = array.optJSONObject(i) ?: continue
                val pkg = getPackageName(item) ?: continue
                val release = item.optJSONObject("release")
                val releaseUrl = release?.optString("apk_url")
                // Collects packages whose entry has no release object or a blank apk_url. The set
                // merges duplicates, so a package is included if any of its entries lacks a
                // download.
                if (releaseUrl.isNullOrBlank()) {
                    set.add(pkg)
                }
            }
            return set
        }

        /**
         * Turns one repository entry into a RepoModule. It returns null when the entry has no
         * package, no release object, a blank apk_url, or neither a tag nor a release name to use
         * as the version.
         */
        @JvmStatic
        fun parseModuleInfo(item: JSONObject): RepoModule? {
            val repoName = item.optString("org_repo")
            val pkg = getPackageName(item) ?: return null
            val release = item.optJSONObject("release") ?: return null

            val apkUrl = release.optString("apk_url").ifBlank { null } ?: return null
            val version = release.optString("tag").ifBlank { null }
                ?: release.optString("name").ifBlank { null }
                ?: return null

            // Blank values are dropped, and so is the text null, which is how optString renders a
            // JSON null.
            var notes = release.optString("html_url").takeUnless { it.isBlank() || it == "null" }
            val updatedAt = release.optString("published_at").takeUnless { it.isBlank() || it == "null" }
            val moduleVersion = release.optString("name").takeUnless { it.isBlank() || it == "null" }
            var link = item.optString("html_url").takeUnless { it.isBlank() || it == "null" }
            val fullName = item.optString("full_name").takeUnless { it.isBlank() || it == "null" }
            val repoTitle = (fullName ?: pkg).substringAfterLast('/')
            // Name order: metadata.name first; then the last segment of full_name (or of pkg),
            // title-cased, when it differs from pkg; else the last dotted segment of pkg. Example:
            // with no metadata or full_name, pkg com.example.fooBar gives Foo Bar.
            val appName = item.optJSONObject("metadata")?.optString("name")?.takeUnless { it.isBlank() || it == "null" }
                ?: if (repoTitle != pkg && repoTitle.isNotBlank()) repoTitle.toTitleCase() else pkg.substringAfterLast('.', pkg).toTitleCase()
            val description = item.optString("summary").takeUnless { it.isBlank() || it == "null" }
                ?: item.optString("description").takeUnless { it.isBlank() || it == "null" }
            val author = item.optJSONObject("owner")?.optString("login")?.takeUnless { it.isBlank() || it == "null" }

            // The file name is the last path segment with any query dropped:
            // .../v1/app-release.apk?raw=1 gives app-release.apk. A URL ending in / leaves it
            // blank, and module.apk is used instead.
            val fileName = apkUrl.substringAfterLast('/', apkUrl).substringBefore('?')
            val asset = ReleaseAsset(if (fileName.isBlank()) "module.apk" else fileName, "application/vnd.android.package-archive", apkUrl, 0, 0L, null)
            val prerelease = release.optBoolean("prerelease", false)
            val releaseInfo = VersionEntry(moduleVersion, version, notes, null, updatedAt, listOf(asset), prerelease)
            // The fallback to the repository page comes after releaseInfo is built, so the
            // VersionEntry keeps null while the module's notes get the fallback.
            if (notes == null) {
                notes = link
            }
            val downloadUrl = item.optString("homepage").takeUnless { it.isBlank() || it == "null" }
            val supportUrl = item.optString("source_url").takeUnless { it.isBlank() || it == "null" }
            // source_url replaces the repository page as link only after notes has taken html_url,
            // so notes never carries source_url.
            if (supportUrl != null) {
                link = supportUrl
            }
            val authors = if (author != null) listOf(Collaborator(author, null)) else emptyList()

            // Blank scope entries are dropped; non-string elements come through as optString's
            // text.
            val scopeArray = item.optJSONArray("scope")
            val scopes: List<String> = if (scopeArray == null) {
                emptyList()
            } else {
                buildList(scopeArray.length()) {
                    for (i in 0 until scopeArray.length()) {
                        val scope = scopeArray.optString(i)
                        if (!scope.isBlank()) {
                            add(scope)
                        }
                    }
                }
            }

            // A missing pushed_at falls back to the release's published_at, and stars and forks
            // default to 0.
            val pushedAt = item.optString("pushed_at").takeUnless { it.isBlank() || it == "null" } ?: updatedAt
            val stars = item.optInt("stargazers_count", 0)
            val forks = item.optInt("forks_count", 0)
            val addedAt = item.optString("added_at").takeUnless { it.isBlank() || it == "null" }
            // org_repo is preferred over full_name for the stored repository name.
            val repoFullName = repoName.takeUnless { it.isBlank() || it == "null" } ?: fullName

            return RepoModule(
                pkg,
                appName,
                description,
                notes,
                downloadUrl,
                link,
                version,
                updatedAt,
                null,
                null,
                null,
                null,
                listOf(releaseInfo),
                emptyList<VersionEntry>(),
                emptyList<VersionEntry>(),
                null,
                null,
                authors,
                scopes,
                item.optBoolean("hide", false),
                pushedAt,
                stars,
                forks,
                addedAt,
                repoFullName,
                emptyList<VersionEntry>(),
            )
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun parseModuleList(json: String): List<RepoModule> {
            // Keeps one module per package. LinkedHashMap keeps each package at its first-seen
            // position even when its value is replaced later.
            val array = JSONArray(json)
            val bestModules = LinkedHashMap<String, RepoModule>()
            for (i in 0 until array.length()) {
                val item = array.optJSONObject(i) ?: continue
                // Entries that throw while parsing, or that give null, are skipped instead of
                // failing the whole list.
                val module = runCatching { parseModuleInfo(item) }.getOrNull() ?: continue
                val pkg = module.packageName
                val existing = bestModules[pkg]
                if (existing == null) {
                    bestModules[pkg] = module
                } else {
                    val newDate: Instant? = InstantParser.parseInstant(module.updatedAt)
                    val currentDate: Instant? = InstantParser.parseInstant(existing.updatedAt)
                    // A later entry replaces the stored one only when its date parses and is after
                    // the current one, or when the current one has no parseable date. Equal dates
                    // and unparseable new dates keep the existing module.
                    if (newDate != null && (currentDate == null || newDate.isAfter(currentDate))) {
                        bestModules[pkg] = module
                    }
                }
            }
            return bestModules.values.toList()
        }

        @JvmStatic
        fun parseReleaseDates(json: String): Map<String, List<ReleaseDate>> {
            // Any failure, invalid JSON included, gives an empty map rather than a partial one.
            return runCatching {
                val array = JSONArray(json)
                val map = LinkedHashMap<String, LinkedHashMap<String, ReleaseDate>>()

                for (i in 0 until array.length()) {
                    val item = array.optJSONObject(i) ?: continue
                    // Hidden entries are skipped here, unlike in parseModuleList, which keeps them
                    // with their hide flag.
                    if (item.optBoolean("hide", false)) continue

                    val pkg = getPackageName(item) ?: continue
                    val date = item.optJSONObject("release")?.optString("published_at")?.takeUnless { it.isBlank() || it == "null" }
                    val appName = item.optJSONObject("metadata")?.optString("name")?.takeUnless { it.isBlank() || it == "null" }

                    // Up to three repo paths are gathered, from full_name, source_url and
                    // html_url; distinct drops repeats, so each path is stored once per package.
                    val repoNames = buildList {
                        extractRepoPath(item.optString("full_name"))?.let { add(it) }
                        extractRepoPath(item.optString("source_url"))?.let { add(it) }
                        extractRepoPath(item.optString("html_url"))?.let { add(it) }
                    }.distinct()

                    // getOrPut runs before the paths are used, so a package whose entries yield no
                    // repo path still maps to an empty list.
                    val packageDates = map.getOrPut(pkg) { LinkedHashMap() }

                    repoNames.forEach { repoName ->
                        val existing = packageDates[repoName]
                        // Replacement rule per path: a first entry always goes in. After that, an
                        // unparseable new date keeps the old entry, a parseable new date beats an
                        // unparseable old one, and two parseable dates replace only when the new
                        // one is later.
                        val shouldReplace = if (existing == null) {
                            true
                        } else {
                            InstantParser.parseInstant(date)?.let { newDate ->
                                InstantParser.parseInstant(existing.publishedAt)?.let { currentDate ->
                                    newDate.isAfter(currentDate)
                                }
                                ?: true
                            }
                            ?: false
                        }

                        if (shouldReplace) {
                            packageDates[repoName] = ReleaseDate(repoName, date, appName)
                        }
                    }
                }

                // Each package's dates are sorted with KindComparator(17). mapValues keeps the
                // packages in first-seen order.
                map.mapValues { it.value.values.sortedWith(KindComparator(17)) }
            }.getOrDefault(emptyMap())
        }

        @JvmStatic
        fun String.toTitleCase(): String {
            // Dashes and underscores become spaces, and a space goes between a lowercase letter
            // and an uppercase letter right after it. Runs of whitespace then collapse, and only
            // the first character is title-cased, in the default locale. Example: my_coolModule-x
            // becomes My cool Module x.
            return replace('-', ' ')
                .replace('_', ' ')
                .replace(Regex("(?<=[a-z])(?=[A-Z])"), " ")
                .replace(Regex("\\s+"), " ")
                .trim()
                .replaceFirstChar {
                    // Characters that are not lowercase, such as digits or capitals, are kept as
                    // they are.
                    if (it.isLowerCase()) {
                        it.titlecase(Locale.getDefault())
                    } else {
                        it.toString()
                    }
                }
        }
    }
}
