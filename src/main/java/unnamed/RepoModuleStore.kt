/*
 * Keeps one selected repository's module list and related state in observable flows, backed by a
 * JSON cache per repository and per-package README files on disk. On a repository switch, refresh
 * first loads state from the cache and then fetches fresh data. After the suspending fetch it
 * writes state only while currentRepoName still matches, so stale results are dropped. The editing
 * methods rewrite the matching entry in both modules and detailCache, keeping findModule
 * consistent. moduleMap holds the repository's own visible modules without custom-source
 * overrides, and setSource restores from it when an override is removed.
 */
package unnamed

import android.content.Context
import java.io.File
import java.security.MessageDigest
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext

class RepoModuleStore(
    private val context: Context,
    private val source: ModuleDownloader,
    private val prefs: Preferences,
) {
    /**
     * Holds the repository whose data the flows currently hold. It is null until the first
     * refresh, so that first call always takes the switch branch.
     */
    private var currentRepoName: String? = null

    /**
     * Each state is exposed as the MutableStateFlow and as a read-only view of the same value.
     */
    val modules = MutableStateFlow<List<RepoModule>>(emptyList())
    val modulesFlow = modules.asStateFlow()
    val isLoading = MutableStateFlow(false)
    val isLoadingFlow = isLoading.asStateFlow()
    val isRefreshing = MutableStateFlow(false)
    val isRefreshingFlow = isRefreshing.asStateFlow()
    val error = MutableStateFlow<String?>(null)
    val errorFlow = error.asStateFlow()
    val lastUpdated = MutableStateFlow<Long?>(null)
    val lastUpdatedFlow = lastUpdated.asStateFlow()
    /**
     * Holds the value returned by fetchAllModules, which is also written to the ".updated" file.
     * lastUpdated, in contrast, is the local fetch time or the cache file's modification time.
     */
    val updateTime = MutableStateFlow<Long?>(null)
    val updateTimeFlow = updateTime.asStateFlow()
    val releaseDates = MutableStateFlow<Map<String, List<ReleaseDate>>>(emptyMap())
    val releaseDatesFlow = releaseDates.asStateFlow()
    /** Installed Xposed modules from the last package scan. */
    val installedApps = MutableStateFlow<List<InstalledModule>>(emptyList())
    /** README HTML by package, as set by setReadme. */
    val readmes = MutableStateFlow<Map<String, String>>(emptyMap())
    /** Stars and forks by package for modules read from a custom source. */
    val stats = MutableStateFlow<Map<String, RepoStats>>(emptyMap())

    /**
     * Entries here take precedence over the list in findModule. The map is cleared on every
     * repository switch.
     */
    private val detailCache = ConcurrentHashMap<String, RepoModule>()
    private var packageNames: Set<String> = emptySet()
    /**
     * Holds the visible modules exactly as parsed from the repo JSON, keyed by package, before any
     * custom-source override is applied.
     */
    private var moduleMap: Map<String, RepoModule> = emptyMap()

    /**
     * Returns a path such as repo-cache/<16 hex chars>.json, creating the directory on every call.
     */
    private fun getRepoCacheFile(repo: RepoConfig): File {
        val dir = File(context.filesDir, "repo-cache")
        dir.mkdirs()
        return dir.resolve("${hashKey(repo.name)}.json")
    }

    /**
     * Appends only when no module shares the package name, so a duplicate is ignored and the first
     * entry wins.
     */
    fun addModule(module: RepoModule) {
        val existing = modules.value
        if (existing.any { it.packageName == module.packageName }) return

        modules.value = existing + module
    }

    fun updateLatestRelease(
        packageName: String,
        version: String?,
        entry: VersionEntry,
    ) {
        val current = modules.value
        modules.value =
            current.map { module ->
                if (module.packageName == packageName) copyWithVersion(module, version, entry) else module
            }
        // Only an existing detail entry is replaced; no new one is created.
        val currentDetail = detailCache[packageName]
        if (currentDetail != null) {
            detailCache[packageName] = copyWithVersion(currentDetail, version, entry)
        }
    }

    /**
     * Checks detailCache first, then does a linear search of the list.
     */
    fun findModule(packageName: String): RepoModule? =
        detailCache[packageName] ?: modules.value.find { it.packageName == packageName }

    suspend fun refresh(repo: RepoConfig) {
        // A switch resets per-repo state and primes it from the disk cache, so the old data shows
        // while the fetch runs. Refreshing the same repo keeps the current list.
        if (currentRepoName != repo.name) {
            currentRepoName = repo.name
            detailCache.clear()
            releaseDates.value = emptyMap()
            val cached = loadCache(repo)
            // moduleMap gets the unmodified visible modules, while modules gets the overridden
            // list.
            moduleMap = cached?.cachedModules?.associateBy { it.packageName } ?: emptyMap()
            modules.value = cached?.modules ?: emptyList()
            lastUpdated.value = cached?.lastModified
            // A missing or non-numeric ".updated" file yields null.
            updateTime.value = runCatching { getUpdatedFile(repo).readText().toLongOrNull() }.getOrNull()
            error.value = null
        }

        // The full loading indicator is shown only when there is nothing to display; otherwise
        // only the refreshing indicator is set.
        isLoading.value = modules.value.isEmpty()
        isRefreshing.value = true

        try {
            val repoName = repo.name
            val result = source.fetchModulesFor(repo)
            // Throws CancellationException if the coroutine was cancelled during the fetch, and
            // the catch below rethrows it.
            coroutineContext.ensureActive()

            // Ignore the result if another repo was selected meanwhile
            if (currentRepoName == repoName) {
                moduleMap =
                    result.modules
                        .filter { !it.hide }
                        .associateBy { it.packageName }
                modules.value =
                    result.modules
                        .filter { !it.hide }
                        .map { module ->
                            val override = prefs.customSources.value[module.packageName]
                            // A custom source stored for the package replaces the module through
                            // fromRepoName.
                            if (override != null) module.fromRepoName(override) else module
                        }
                releaseDates.value = ModuleRepoHelper.parseReleaseDates(result.json)
                packageNames = ModuleRepoHelper.parsePackageNames(result.json)
                lastUpdated.value = System.currentTimeMillis()
                error.value = null

                // Stores the raw JSON so that loadCache can reparse it on the next switch. The
                // file's modification time then becomes the cached lastUpdated.
                withContext(Dispatchers.IO) {
                    getRepoCacheFile(repo).apply {
                        parentFile?.mkdirs()
                        writeText(result.json)
                    }
                }
                // Only a non-null result updates updateTime and its file.
                source.fetchAllModules()?.let { time ->
                    updateTime.value = time
                    withContext(Dispatchers.IO) {
                        getUpdatedFile(repo).apply {
                            parentFile?.mkdirs()
                            writeText(time.toString())
                        }
                    }
                }
            }
        } catch (e: CancellationException) {
            // Rethrown so that cancellation propagates instead of being shown as an error.
            throw e
        } catch (e: Exception) {
            // Falls back to the cache only if this repo is still selected and nothing is shown.
            // loadCache also refreshes releaseDates and packageNames here.
            if (currentRepoName == repo.name && modules.value.isEmpty()) {
                val cached = loadCache(repo)
                if (cached != null) {
                    moduleMap = cached.cachedModules.associateBy { it.packageName }
                    modules.value = cached.modules
                    lastUpdated.value = cached.lastModified
                    error.value = "Showing cached data. ${ErrorMapper.describe(e)}"
                } else {
                    error.value = ErrorMapper.describe(e)
                }
            } else if (currentRepoName == repo.name) {
                error.value = ErrorMapper.describe(e)
            }
        } finally {
            // A repo no longer selected leaves the indicators to the selected repo's fetch.
            if (currentRepoName == repo.name) {
                isLoading.value = false
                isRefreshing.value = false
            }
        }
    }

    /**
     * Answers from in-memory state through findModule, without touching disk or the network.
     */
    suspend fun loadModule(
        @Suppress("UNUSED_PARAMETER") repo: RepoConfig,
        packageName: String,
    ): RepoModule? = findModule(packageName)

    fun readReadme(
        packageName: String,
        ext: String,
    ): String? {
        val file = readmeCacheFile(packageName, ext)
        if (!file.isFile) return null
        // Returns null when the file is missing, unreadable or blank.
        return runCatching { file.readText().takeUnless { it.isBlank() } }.getOrNull()
    }

    fun setReadme(
        packageName: String,
        readmeHtml: String,
        readmeRaw: String?,
    ) {
        val current = modules.value
        modules.value =
            current.map { module ->
                if (module.packageName == packageName) RepoModule.copy(module, null, null, null, null, null, null, readmeHtml, null, null, null, 67043327) else module
            }
        val currentDetail = detailCache[packageName]
        if (currentDetail != null) {
            detailCache[packageName] = RepoModule.copy(currentDetail, null, null, null, null, null, null, readmeHtml, null, null, null, 67043327)
        }

        // Updates the list, the detail entry, the readmes map and the cache files. File write
        // failures are swallowed.
        readmes.value = readmes.value + (packageName to readmeHtml)

        runCatching { readmeCacheFile(packageName, "html").writeText(readmeHtml) }
        // A null or blank raw text leaves any earlier ".md" file in place.
        if (!readmeRaw.isNullOrBlank()) {
            runCatching { readmeCacheFile(packageName, "md").writeText(readmeRaw) }
        }
    }

    /**
     * Any read or parse failure returns null. Note the naming: the returned modules carry
     * overrides, while cachedModules holds the unmodified visible ones that feed moduleMap.
     */
    private fun loadCache(repo: RepoConfig): CachedData? {
        val file = getRepoCacheFile(repo)
        if (!file.isFile) return null
        return runCatching {
            val text = file.readText()
            releaseDates.value = ModuleRepoHelper.parseReleaseDates(text)
            packageNames = ModuleRepoHelper.parsePackageNames(text)
            val visibleModules =
                ModuleRepoHelper
                    .parseModuleList(text)
                    .filter { !it.hide }
            val cachedModules =
                visibleModules
                    .map { module ->
                        val override = prefs.customSources.value[module.packageName]
                        if (override != null) module.fromRepoName(override) else module
                    }
            CachedData(
                modules = cachedModules,
                lastModified = file.lastModified(),
                cachedModules = visibleModules,
            )
        }.getOrNull()
    }

    /**
     * Gives repo-cache/<hash>.json.updated, placed next to the repo cache file.
     */
    private fun getUpdatedFile(repo: RepoConfig): File {
        val file = getRepoCacheFile(repo)
        return File(
            file.parentFile,
            file.name + ".updated",
        )
    }

    /**
     * Produces readme-cache/<hash>.<ext>. The html and md files for a package share the hash
     * prefix, which setSource relies on to delete both.
     */
    fun readmeCacheFile(
        packageName: String,
        ext: String,
    ): File {
        val dir = File(context.filesDir, "readme-cache")
        dir.mkdirs()
        return dir.resolve("${hashKey(packageName)}.$ext")
    }

    /**
     * A non-blank source stores an override and a null or blank one removes it. The map is
     * persisted under "module_sources", and the module is rebuilt in both the list and the detail
     * cache.
     */
    fun setSource(
        packageName: String,
        source: String?,
    ) {
        // This local name shadows the property and refers to the customSources flow.
        val prefs = this.prefs.customSources
        val updated =
            if (!source.isNullOrBlank()) {
                if (prefs.value.isEmpty()) {
                    mapOf(packageName to source)
                } else {
                    prefs.value.toMutableMap().apply { put(packageName, source) }
                }
            } else {
                prefs.value - packageName
            }

        prefs.value = updated
        this.prefs.saveMap("module_sources", updated)

        // Deletes every cached README variant for the package, since they were fetched for the
        // previous source.
        val hash = hashKey(packageName)
        File(context.filesDir, "readme-cache")
            .listFiles()
            ?.filter { it.name.startsWith("$hash.") }
            ?.forEach { it.delete() }

        val current = modules.value
        modules.value =
            current.map { module ->
                if (module.packageName == packageName) {
                    applyCachedInfo(module, source, this, packageName)
                } else {
                    module
                }
            }

        val detail = detailCache[packageName]
        if (detail != null) {
            detailCache[packageName] = applyCachedInfo(detail, source, this, packageName)
        }
    }

    companion object {
        /**
         * Prepends the new entry and deduplicates by the first non-null of tagName, name and url.
         * distinctBy keeps the first occurrence. For example, releases [v1, v2] plus a new v2
         * become [new v2, v1].
         */
        private fun copyWithVersion(
            module: RepoModule,
            version: String?,
            entry: VersionEntry,
        ): RepoModule {
            val date = entry.releaseDate
            @Suppress("UNCHECKED_CAST")
            val newReleases = listOf(entry) + (module.releases as List<VersionEntry>)
            val deduped =
                newReleases
                    .distinctBy { entry ->
                        val key = entry.tagName ?: entry.name ?: entry.url
                        key
                    }
            return RepoModule.copy(module, null, null, null, version, date, deduped, null, null, null, null, 67104575)
        }

        // First 16 hex characters of the SHA-256 digest
        private fun hashKey(value: String) =
            MessageDigest
                .getInstance("SHA-256")
                .digest(value.toByteArray(Charsets.UTF_8))
                .joinToString("") { "%02x".format(it) }
                .substring(0, 16)

        /**
         * Lowercases the tag and keeps only letters, digits and hyphens; an empty result becomes
         * "und". For example, "EN_us!" becomes "enus" and "__" becomes "und".
         */
        @JvmStatic
        fun normalizeTag(tag: String): String =
            tag
                .lowercase()
                .filter { it.isLetterOrDigit() || it == '-' }
                .ifBlank { "und" }

        /**
         * A non-blank source rebuilds the module from it. Otherwise the repository's own fields
         * are restored from moduleMap. A package absent from moduleMap is returned unchanged.
         */
        private fun applyCachedInfo(
            module: RepoModule,
            source: String?,
            store: RepoModuleStore,
            packageName: String,
        ): RepoModule {
            if (!source.isNullOrBlank()) return module.fromRepoName(source)

            val repoModule = store.moduleMap[packageName] ?: return module
            return RepoModule.copy(
                module, repoModule.displayName, repoModule.url, repoModule.sourceUrl, repoModule.latestRelease,
                repoModule.latestReleaseTime, repoModule.releases, null, repoModule.collaborators,
                repoModule.repoFullName, null, 50196245,
            )
        }
    }
}
