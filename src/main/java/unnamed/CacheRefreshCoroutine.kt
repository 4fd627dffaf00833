/*
 * Checks one cached module for a newer release and, when it finds one, records it and refreshes
 * the module on screen. The code takes the source mutex, looks up the request's package in the
 * cache and reads that module's getGithubRepo() value. It then asks the container's GitHub client
 * for the latest release and keeps it only if its tag parses and is newer than both the cached
 * latestRelease and the request's current version. A RateLimitException sets the shared refreshing
 * flag, and later runs then return at once. Once the lock is held, every path that finishes or
 * throws unlocks it.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package unnamed

import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.sync.Mutex

class CacheRefreshCoroutine(
    @JvmField val refreshing: AtomicBoolean,
    @JvmField val source: Mutex,
    @JvmField val cache: LinkedHashMap<String, Any?>,
    @JvmField val store: PackageRequest,
    @JvmField val container: InstallManager,
    completion: Continuation<Unit>?
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    /**
     * Holds the locked mutex across both suspension points, so a resumed run can unlock the same
     * instance.
     */
    @JvmField
    var mutex: Mutex? = null
    /**
     * The saved slots mean different things at different points. While waiting for the lock (label
     * 1), savedFirst is the cache map, savedSecond the request, savedThird the InstallManager and
     * savedFlag the flag. While waiting for the fetch (label 2), savedFirst is the request,
     * savedSecond the manager and savedThird the flag.
     */
    @JvmField
    var savedFirst: Any? = null
    @JvmField
    var savedSecond: Any? = null
    @JvmField
    var savedThird: Any? = null
    @JvmField
    var savedFlag: AtomicBoolean? = null
    /**
     * The module found in the cache, kept for the label 2 resume, where the release is compared
     * against it.
     */
    @JvmField
    var entry: RepoModule? = null
    /**
     * 0 means a fresh start, 1 means suspended in Mutex.lock, and 2 means suspended in
     * fetchLatest.
     */
    @JvmField
    var resumeLabel: Int = 0

    /**
     * Every invoke builds a new instance through create and runs it from label 0, so the state of
     * one refresh never leaks into another.
     */
    override fun invoke(value: Any?, continuation: Any?): Any? =
        (create(value, continuation as Continuation<*>) as CacheRefreshCoroutine).invokeSuspend(Result.success(Unit))

    /**
     * The lambda argument is dropped, and only the captured collaborators are copied.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        CacheRefreshCoroutine(refreshing, source, cache, store, container, completion as Continuation<Unit>)

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val label = resumeLabel
        var updated: RepoModule? = null
        val suspended = COROUTINE_SUSPENDED
        val lock: Mutex
        val stopped: AtomicBoolean
        val manager: InstallManager
        val key: PackageRequest
        val module: RepoModule
        var feed: String? = null
        // Resuming after the fetch skips the cache lookup, because the module and the feed check
        // were already done before suspending.
        if (label == 2) {
            module = entry!!
            stopped = savedThird as AtomicBoolean
            manager = savedSecond as InstallManager
            key = savedFirst as PackageRequest
            lock = mutex!!
        } else {
            val modules: Map<String, Any?>
            if (label == 1) {
                stopped = savedFlag!!
                manager = savedThird as InstallManager
                key = savedSecond as PackageRequest
                modules = savedFirst as Map<String, Any?>
                lock = mutex!!
                // Rethrows a failure delivered while waiting for the lock, such as cancellation,
                // before the cache is read.
                result.getOrThrow()
            } else if (label == 0) {
                result.getOrThrow()
                stopped = refreshing
                // When an earlier run hit the rate limit, the code returns without taking the lock
                // or touching the cache.
                if (stopped.get()) {
                    return Unit
                }
                lock = source
                mutex = lock
                modules = cache
                savedFirst = modules
                key = store
                savedSecond = key
                manager = container
                savedThird = manager
                savedFlag = stopped
                resumeLabel = 1
                // All state is saved and the label set to 1 before the call, so a suspended lock
                // resumes in the label 1 branch with the same locals.
                if ((Mutex::lock as (Mutex, Any?, Continuation<Unit>) -> Any?)(lock, null, this) === suspended) {
                    return suspended
                }
            } else {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            val found: RepoModule?
            try {
                // A cache value that is not a RepoModule makes this cast throw; the catch below
                // then unlocks before rethrowing.
                found = modules[key.packageName] as RepoModule?
                feed = found?.getGithubRepo()
            } catch (e: Throwable) {
                lock.unlock()
                throw e
            }
            // A missing cache entry or a null repository ends the refresh, and the mutex is
            // released first.
            if (found == null || feed == null) {
                lock.unlock()
                return Unit
            }
            module = found
        }
        try {
            try {
                val response: Any?
                if (label == 2) {
                    response = result.getOrThrow()
                } else {
                    val lookup = manager.container.githubClient
                    // The state needed after the fetch is stored before the call, and savedFlag is
                    // cleared because the flag moves into savedThird at label 2.
                    mutex = lock
                    savedFirst = key
                    savedSecond = manager
                    savedThird = stopped
                    savedFlag = null
                    entry = module
                    resumeLabel = 2
                    response = (GithubReleases::fetchLatest as (GithubReleases, String, Continuation<Any?>) -> Any?)(lookup, feed!!, this)
                    if (response === suspended) {
                        return suspended
                    }
                }
                val release = response as ReleaseInfo?
                if (release != null) {
                    val version = release.tagName
                    val parsed = VersionParser.parse(version)
                    if (parsed != null) {
                        val installedVersion = module.latestRelease
                        val moduleId = module.packageName
                        val installed = VersionParser.parse(installedVersion)
                        // Both checks must pass. The tag must beat the cached latestRelease (or
                        // that value must fail to parse), and it must also beat the request's
                        // current versionCode and versionName, so a release the user already has
                        // is never recorded.
                        if ((installed == null || parsed.isNewerThan(installed.code, installed.name)) &&
                            parsed.isNewerThan(key.current.versionCode, key.current.versionName)
                        ) {
                            val details = release.toVersion()
                            manager.container.repository.updateLatestRelease(moduleId, version, details)
                            val state = manager.selectedModuleState
                            val value = state.value
                            // When nothing is selected, updated keeps its initial null, so the
                            // state is written back as null.
                            if (value != null) {
                                // Only the currently shown module gets the new version and details.
                                updated = if (value.packageName == moduleId)
                                    RepoModule.copy(
                                        value, null, null, null, version, details.releaseDate,
                                        listOf(details) + (value.releases as List<VersionEntry>), null,
                                        null, null, null, 67104575
                                    ) else value
                            }
                            state.value = updated
                        }
                    }
                }
            } catch (e: RateLimitException) {
                // Setting the flag makes every later invocation stop at the check at the top. This
                // catch must come before the general Exception catch, or the flag would never be
                // set.
                stopped.set(true)
            } catch (e: Exception) {
                // Other lookup failures leave the cached entry unchanged.
            }
        } catch (e: Throwable) {
            // Catches the Throwables that the inner catches let through, so the lock is still
            // released before the error propagates.
            lock.unlock()
            throw e
        }
        lock.unlock()
        return Unit
    }
}
