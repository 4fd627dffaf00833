package unnamed

import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Under the lock, looks up the cached module for the store key. If that module has a release feed,
 * it fetches the release and publishes a newer version to the installed-module state.
 */
class CacheRefreshCoroutine(
    @JvmField val refreshing: AtomicBoolean,
    @JvmField val source: RefreshLock,
    @JvmField val cache: LinkedHashMap<String, Any?>,
    @JvmField val store: StoreEntry,
    @JvmField val container: InstallManager,
    completion: Continuation<Unit>?
) : ContinuationImpl2(2, completion), SuspendFunction2<Any?, Any?, Any?> {
    @JvmField
    var mutex: RefreshLock? = null
    @JvmField
    var savedFirst: Any? = null
    @JvmField
    var savedSecond: Any? = null
    @JvmField
    var savedThird: Any? = null
    @JvmField
    var savedFlag: AtomicBoolean? = null
    @JvmField
    var entry: ModuleInfo? = null
    @JvmField
    var resumeLabel: Int = 0

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p2 as Continuation<*>, p1) as CacheRefreshCoroutine).invokeSuspend(Unit)

    override fun create(completion: Continuation<*>, value: Any?): Continuation<*> =
        CacheRefreshCoroutine(refreshing, source, cache, store, container, completion as Continuation<Unit>)

    override fun invokeSuspend(result: Any?): Any? {
        val label = resumeLabel
        var updated: ModuleInfo? = null
        val suspended = COROUTINE_SUSPENDED
        val lock: RefreshLock
        val stopped: AtomicBoolean
        val manager: InstallManager
        val key: StoreEntry
        val module: ModuleInfo
        var feed: String? = null
        if (label == 2) {
            module = entry!!
            stopped = savedThird as AtomicBoolean
            manager = savedSecond as InstallManager
            key = savedFirst as StoreEntry
            lock = mutex!!
        } else {
            val modules: Map<String, Any?>
            if (label == 1) {
                stopped = savedFlag!!
                manager = savedThird as InstallManager
                key = savedSecond as StoreEntry
                modules = savedFirst as Map<String, Any?>
                lock = mutex!!
                ResultChecks.throwOnFailure(result)
            } else if (label == 0) {
                ResultChecks.throwOnFailure(result)
                stopped = refreshing
                // The flag is set after a ReleaseLookupException. From then on, runs return before
                // taking the lock.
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
                // The captured values are saved before locking, so a resume at label 1 can restore
                // them.
                resumeLabel = 1
                if (lock.lock(this) === suspended) {
                    return suspended
                }
            } else {
                Logger.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            val found: ModuleInfo?
            try {
                // The lock is already held here, so a failure in the lookup must release it before
                // rethrowing.
                found = modules[key.key] as ModuleInfo?
                feed = found?.releaseFeed
            } catch (e: Throwable) {
                lock.unlock()
                throw e
            }
            // With no cached module or no feed there is nothing to fetch, so the lock is released
            // and the run finishes.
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
                    ResultChecks.throwOnFailure(result)
                    response = result
                } else {
                    val lookup = manager.services.releaseLookup
                    // For label 2 the saved fields are laid out differently than for label 1:
                    // savedFirst holds the key, savedSecond the manager and savedThird the flag.
                    mutex = lock
                    savedFirst = key
                    savedSecond = manager
                    savedThird = stopped
                    savedFlag = null
                    entry = module
                    resumeLabel = 2
                    response = lookup.fetch(feed!!, this)
                    if (response === suspended) {
                        return suspended
                    }
                }
                val release = response as ReleaseInfo?
                if (release != null) {
                    val version = release.version
                    val parsed = VersionParser.parse(version)
                    if (parsed != null) {
                        val installedVersion = module.version
                        val moduleId = module.id
                        val installed = VersionParser.parse(installedVersion)
                        // The release is stored only when it is newer than the installed version
                        // (or the installed version does not parse) and also newer than the key's
                        // major and minor.
                        if ((installed == null || parsed.isNewerThan(installed.major, installed.minor)) &&
                            parsed.isNewerThan(key.major, key.minor)
                        ) {
                            val details = release.details()
                            manager.services.releaseCache.store(moduleId, version, details)
                            val state = manager.installedModule
                            // When no module is shown, `updated` stays null and null is published.
                            val value = state.value as ModuleInfo?
                            if (value != null) {
                                // Only the currently shown module gets the new version and details.
                                updated = if (value.id == moduleId)
                                    ModuleInfo.copyWith(
                                        value, null, null, null, version, details.summary,
                                        ReleaseFormatting.describe(details), null,
                                        null, null, null, 67104575
                                    ) else value
                            }
                            state.publish(updated)
                        }
                    }
                }
            } catch (e: ReleaseLookupException) {
                // This stops all later refreshes. Other exceptions are ignored below.
                stopped.set(true)
            } catch (e: Exception) {
                // Other lookup failures leave the cached entry unchanged.
            }
        } catch (e: Throwable) {
            // Together with the unlock below, this releases the lock exactly once, whether the
            // block returns or throws.
            lock.unlock()
            throw e
        }
        lock.unlock()
        return Unit
    }
}
