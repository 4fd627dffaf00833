/*
 * Runs the app's module screens as an Android ViewModel: it exposes settings, repository data,
 * download, batch, detail and translation state as StateFlows, and turns user actions into
 * coroutines on viewModelScope. An install starts in installRelease or startInstall, which choose
 * an asset and launch a download job for a DownloadTarget. downloadAndInstall downloads through
 * the container's limiter, writes an install record with recordInstall, then passes the APK to
 * install, which uses the system installer, a PackageInstaller session, Shizuku or root, following
 * the installer setting. Modules from custom GitHub sources are built by fetchModuleInfoFrom and
 * cached in modulesState, with "package|repo" keys in resolvedSources. Construction registers
 * Shizuku listeners and a package receiver, which onCleared removes, restores a stored batch and
 * starts background tasks.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInstaller
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calroto.modulesmanager.data.DownloadService
import java.io.File
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.CoroutineScope
import kotlin.text.Regex
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap
import rikka.shizuku.Shizuku

class InstallManager(@JvmField val container: AppContainer) : ViewModel() {

    /**
     * These Job fields hold each kind of running work, so a new request can cancel the previous
     * one (detailsJob, updatesJob) or be refused while one is still active (downloadJob,
     * installJob, liveCheckJob, shizukuJob, readmeTranslateJob, batchJob).
     */
    var detailsJob: Job? = null
    var readmeTranslateJob: Job? = null
    var downloadJob: Job? = null
    /**
     * The download in progress or paused. downloadAndInstall compares it by identity, so a run
     * whose target was replaced (as resumeDownload does) does not clear the newer target.
     */
    var pendingDownload: DownloadTarget? = null
    var installJob: Job? = null
    var modulesLoaded = false
    var shizukuJob: Job? = null
    var updatesJob: Job? = null
    var liveCheckJob: Job? = null
    /**
     * Set to true by checkLiveUpdates just before it launches its check job.
     */
    var liveChecking = false
    var refreshJob: Job? = null
    var lastUpdateTime = 0L

    val settings = container.settings
    val taskRunner = TaskRunner()

    /**
     * Setting flows read by the rest of the manager; the setters further down write modulesPrefs
     * first and then the settings' matching *Flow field.
     */
    val updateChannel = settings.updateChannelDelegate
    val sortMode = settings.sortModeDelegate
    val installerType = settings.installerTypeDelegate
    val appTheme = settings.appThemeDelegate
    val preferenceFlow = settings.amoledModeDelegate
    val optionFlow = settings.systemColorsDelegate
    val toggleFlow = settings.updatesFirstDelegate

    /**
     * moduleMap and moduleSet hold the preferences' skippedVersions and ignoredUpdates flows; with
     * preReleaseModules and customSources they feed modulePrefsState.
     */
    val moduleMap = container.preferences.skippedVersions
    val moduleSet = container.preferences.ignoredUpdates
    val preReleaseModules = container.preferences.preReleaseModules
    val customSources = container.preferences.customSources

    val favourites = container.favourites.favourites
    val favouriteEntries = container.favourites.entries

    /**
     * Started eagerly, so it always has a value: the empty ModulePrefs until the four combined
     * flows first emit, then their combination.
     */
    val modulePrefsState: StateFlow<ModulePrefs> =
        combine(moduleMap, moduleSet, preReleaseModules, customSources, PrefsCombiner(5, null))
            .stateIn(viewModelScope, SharingStarted.Eagerly, ModulePrefs(emptyMap(), emptySet(), emptySet(), emptyMap()))

    val settingFlow = settings.autoTranslateDelegate
    val translateLanguage = settings.translateLanguageDelegate
    val concurrentDownloads = settings.concurrentDownloadsDelegate

    /**
     * Computed once at construction; updateShizukuState repeats the same rule: not running first,
     * then READY with permission, else PERMISSION_REQUIRED.
     */
    val shizukuState = MutableStateFlow(
        if (!ShizukuHelper.isRunning()) ShizukuState.NOT_RUNNING
        else if (ShizukuHelper.hasPermission()) ShizukuState.READY
        else ShizukuState.PERMISSION_REQUIRED
    )
    val shizukuFlow = shizukuState.asStateFlow()

    /**
     * Two separate listener instances are kept in fields so onCleared can remove exactly the ones
     * init registered.
     */
    val binderReceivedListener = ShizukuBinderListener(this)
    val binderDeadListener = ShizukuBinderListener(this)

    val modules = container.repository.modulesFlow
    val syncing = container.repository.isRefreshingFlow
    val installedApps = container.repository.installedApps
    val readmes = container.repository.readmes
    val stats = container.repository.stats
    val syncError = container.repository.errorFlow

    /**
     * startInstall refuses to begin while this holds a value, and pauseDownload reads its status.
     */
    val downloadState = container.downloads.secondary

    /**
     * With no pending sources, refreshUpdates sets updatesState to an empty list and releasesState
     * to the sorted known updates.
     */
    val updatesState = MutableStateFlow<List<PackageRequest>>(emptyList())
    val updates = updatesState.asStateFlow()
    val releasesState = MutableStateFlow<List<PackageRequest>>(emptyList())
    val releases = releasesState.asStateFlow()
    val installedVersionsState = MutableStateFlow<Map<String, InstalledVersion>>(emptyMap())
    val installedVersions = installedVersionsState.asStateFlow()

    /**
     * With no replay and eight extra buffer slots, tryEmit never suspends; a message emitted while
     * nobody collects is dropped, as is one emitted while eight are still waiting for slow
     * collectors.
     */
    val messagesFlow = MutableSharedFlow<String>(extraBufferCapacity = 8)
    val messages: SharedFlow<String> = messagesFlow.asSharedFlow()

    val translationsState = MutableStateFlow<Map<String, TranslateStatus>>(emptyMap())
    val translations = translationsState.asStateFlow()
    val detectedLanguagesState = MutableStateFlow<Map<String, String>>(emptyMap())
    val detectedLanguages = detectedLanguagesState.asStateFlow()
    val selectedModuleState = MutableStateFlow<RepoModule?>(null)
    val selectedModule = selectedModuleState.asStateFlow()
    val sheetVisibleState = MutableStateFlow(false)
    val sheetVisible = sheetVisibleState.asStateFlow()
    val detailsState = MutableStateFlow<Any?>(null)
    val details = detailsState.asStateFlow()
    val readmeTranslationState = MutableStateFlow<ReadmeTranslation?>(null)
    val readmeTranslation = readmeTranslationState.asStateFlow()
    val batchState = MutableStateFlow<BatchProgress?>(null)
    val batchFlow = batchState.asStateFlow()
    val assetChoiceState = MutableStateFlow<AssetChoice?>(null)
    val assetChoice = assetChoiceState.asStateFlow()
    /**
     * Modules resolved from custom sources, by package name: fetchModuleInfo reads it first,
     * refreshTranslations and reloadDetails remove entries from it.
     */
    val modulesState = MutableStateFlow<Map<String, RepoModule>>(emptyMap())
    val resolvedModules = modulesState.asStateFlow()
    val detailsLoadingState = MutableStateFlow(false)
    val detailsLoading = detailsLoadingState.asStateFlow()
    val detailsErrorState = MutableStateFlow<String?>(null)
    val detailsError = detailsErrorState.asStateFlow()
    val releaseDates = container.repository.releaseDatesFlow
    /** Bytes the caches use (index, READMEs, APKs), shown in the settings' diagnostics; null until measured. */
    val storageSizesState = MutableStateFlow<StorageSizes?>(null)
    val storageSizes = storageSizesState.asStateFlow()

    /**
     * Keys of the form "packageName|repo" for sources already fetched into modulesState, so a
     * source is fetched once until its repo changes.
     */
    val resolvedSources = LinkedHashSet<String>()
    val translationMap = LinkedHashMap<String, Any?>()
    val moduleCache = LinkedHashMap<String, Any?>()
    val favouriteSet = LinkedHashSet<String>()
    /**
     * Inputs to refreshUpdates: when pendingSources is empty no check runs and knownUpdates,
     * sorted, become the releases.
     */
    var knownUpdates: List<PackageRequest> = emptyList()
    var pendingSources: Map<String, String> = emptyMap()

    /**
     * Registered in init for package added, replaced and removed broadcasts, unregistered in
     * onCleared.
     */
    val packageReceiver = PackageChangeReceiver(this)

    /** Packages of the current batch whose downloaded APK waits in cache/apk. */
    val downloadedFiles = ConcurrentHashMap<String, File>()
    var batchJob: Job? = null

    /**
     * Also started eagerly, so the list is kept current before the UI collects it; it is
     * recomputed when modules, updates, the update channel, module preferences or resolved
     * custom-source modules change.
     */
    val moduleList = combine(modules, updates, updateChannel, modulePrefsState, resolvedModules, ModuleListCombiner(this, null))
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    init {
        // A failure to register with Shizuku is ignored, so construction goes on; shizukuState
        // keeps the value computed above.
        try {
            Shizuku.addBinderReceivedListenerSticky(binderReceivedListener)
            Shizuku.addBinderDeadListener(binderDeadListener)
        } catch (e: Throwable) {
        }
        // Package broadcasts carry a "package:" data URI, so the filter needs the "package" data
        // scheme to match any of these actions.
        try {
            val context = container.context
            val filter = IntentFilter()
            filter.addAction("android.intent.action.PACKAGE_ADDED")
            filter.addAction("android.intent.action.PACKAGE_REPLACED")
            filter.addAction("android.intent.action.PACKAGE_REMOVED")
            filter.addDataScheme("package")
            // 2 is Context.RECEIVER_EXPORTED
            if (Build.VERSION.SDK_INT >= 33) {
                context.registerReceiver(packageReceiver, filter, null, null, 2)
            } else {
                // Below API 33 no export flag is passed.
                context.registerReceiver(packageReceiver, filter, null, null, 0)
            }
        } catch (e: Throwable) {
        }

        // Restore a batch that was still stored when the app stopped
        val batchStore = container.batchStore
        // Any parse error in the stored JSON becomes null, so a corrupt batch is simply not
        // restored.
        val restoredBatch = runCatching {
            val saved = batchStore.prefs.getString("batch", null) ?: return@runCatching null
            val json = JSONObject(saved)
            val items = json.optJSONObject("items") ?: JSONObject()
            val parsedItems = buildMap {
                for (key in items.keys()) {
                    val item = items.optJSONObject(key) ?: continue
                    // A missing or unknown phase name falls back to QUEUED, which the step below
                    // then turns into FAILED.
                    val phase = runCatching { InstallPhase.valueOf(item.optString("phase")) }
                        .getOrDefault(InstallPhase.QUEUED)
                    // A blank title is replaced by the item's package key.
                    var title = item.optString("title")
                    if (title.isBlank()) {
                        title = key
                    }
                    val downloaded = item.optLong("downloaded", 0L)
                    val total = item.optLong("total", 0L)
                    val error = item.optString("error")
                    // org.json's optString gives the text "null" for a JSON null, so both blank
                    // and "null" mean no error.
                    val errorText = if (!error.isBlank() && error != "null") error else null
                    put(key, BatchItem(title, phase, downloaded, total, errorText))
                }
            }
            // A stored batch with no usable items is not restored.
            if (parsedItems.isEmpty()) return@runCatching null
            val running = json.optBoolean("running", false)
            // The total falls back to the number of parsed items when it is missing.
            val total = json.optInt("total", parsedItems.size)
            val current = json.optString("current")
            val currentKey = if (!current.isBlank() && current != "null") current else null
            val interrupted = json.optBoolean("interrupted", false)
            BatchProgress(running, total, currentKey, parsedItems, interrupted)
        }.getOrNull()

        if (restoredBatch != null) {
            // The stored copy is removed at once, so it is not restored from storage again unless
            // stored anew.
            batchStore.clearBatch()
            // Packages that have an install record; an INSTALLING item with a record may still
            // finish, so it is left as it is.
            val recorded = container.installRecords.records().map { it.packageName }.toSet()
            // Example: items a COMPLETED, b DOWNLOADING, c INSTALLING with a record and d
            // INSTALLING without one give a unchanged, b FAILED, c still INSTALLING and d FAILED,
            // each failed one carrying the restart message.
            val items = restoredBatch.items.mapValues { (key, item) ->
                val phase = item.phase
                if (phase != InstallPhase.COMPLETED && phase != InstallPhase.FAILED && phase != InstallPhase.CANCELLED &&
                    (phase != InstallPhase.INSTALLING || !recorded.contains(key))
                ) {
                    item.copy(phase = InstallPhase.FAILED, error = "The app restarted before this finished")
                } else {
                    item
                }
            }
            // The batch is shown again only when an item failed or may still be installing; one
            // whose items all completed or were cancelled is dropped. The shown copy is not
            // running, has no current item and is not marked interrupted.
            if (items.values.any { it.phase == InstallPhase.FAILED || it.phase == InstallPhase.INSTALLING }) {
                batchState.value = restoredBatch.copy(running = false, current = null, items = items, interrupted = false)
            }
        }

        // Each task is its own coroutine on viewModelScope, so none waits for another, and all are
        // cancelled when the ViewModel is cleared; refreshModules launches its own refresh
        // coroutine as well.
        viewModelScope.launch(block = MaintenanceTask(this, null, 1))
        refreshModules(this)
        viewModelScope.launch(block = StartupTask(this, null, 0))
        viewModelScope.launch(block = MaintenanceTask(this, null, 2))
        viewModelScope.launch(block = MaintenanceTask(this, null, 3))
        viewModelScope.launch(block = MaintenanceTask(this, null, 4))
        viewModelScope.launch(block = MaintenanceTask(this, null, 5))
        viewModelScope.launch(block = MaintenanceTask(this, null, 6))
        viewModelScope.launch(block = MaintenanceTask(this, null, 0))
    }

    companion object {

        @JvmStatic
        fun parseGithubRepo(input: String): String? {
            // Surrounding whitespace is trimmed first; an empty input gives null.
            val text = input.trim()
            if (text.length != 0) {
                val urlMatch = Regex(
                    "(?:https?://)?(?:www\\.)?github\\.com/([A-Za-z0-9_.-]+)/([A-Za-z0-9_.-]+)",
                    RegexOption.IGNORE_CASE
                ).find(text)
                val slugMatch = Regex("^([A-Za-z0-9_.-]+)/([A-Za-z0-9_.-]+)$").find(text)
                // A URL match is used before a slug match.
                val match = urlMatch ?: slugMatch ?: return null
                val owner = match.groupValues[1].trim()
                val repo = match.groupValues[2].trim().removeSuffix(".git")
                if (!owner.isBlank() && !repo.isBlank()) {
                    return "$owner/$repo"
                }
            }
            return null
        }

        @JvmStatic
        fun refreshModules(manager: InstallManager) {
            // The refresh runs in its own coroutine, so the caller returns at once.
            manager.viewModelScope.launch(block = ModulesRefresh(manager, false, null, 0))
        }

        @JvmStatic
        fun cacheKey(module: RepoModule, language: String, text: String) =
            module.packageName + ":" + language + ":" + text.hashCode()

        @JvmStatic
        suspend fun translateDescriptions(manager: InstallManager, modules: List<*>, language: String?) {
            // A null language means the device locale's language; a code that does not normalize,
            // or is not supported, skips translation without a message.
            val target = language ?: Locale.getDefault().language
            val normalized = LanguageCodes.normalize(target)
            if (normalized != null && LanguageCodes.supported.contains(normalized)) {
                // The two-permit semaphore is handed to the work run in coroutineScope, which
                // returns only after every coroutine started inside it has finished.
                val permits = Semaphore(2)
                coroutineScope(BackgroundStep(modules, manager, target, permits, null, 1))
            }
        }

        @JvmStatic
        suspend fun waitForInstallerReady(manager: InstallManager, record: ModuleRecord): Boolean {
            // Reads the installed version on the IO dispatcher about once a second for up to
            // 120000 ms (two minutes) and returns true as soon as the record matches; after the
            // deadline one last read decides the result.
            val deadline = System.currentTimeMillis() + 120000L
            while (System.currentTimeMillis() < deadline) {
                val version = withContext(Dispatchers.IO, RetryCoroutine(manager, record, null, 0) as suspend CoroutineScope.() -> Any?) as InstalledVersion?
                if (record.matches(version)) return true
                delay(1000L)
            }
            return record.matches(withContext(Dispatchers.IO, RetryCoroutine(manager, record, null, 1) as suspend CoroutineScope.() -> Any?) as InstalledVersion?)
        }

        @JvmStatic
        fun getModuleStatus(manager: InstallManager, key: String): InstallPhase? {
            return manager.batchState.value?.items?.get(key)?.phase
        }

        @JvmStatic
        suspend fun validateApk(
            manager: InstallManager,
            context: Context,
            module: RepoModule,
            asset: ReleaseAsset,
            file: File,
            progress: (Long, Long) -> Unit
        ): File {
            // Only non-null URLs are passed, the download URL before the mirror.
            val downloader = manager.container.downloader
            val urls = listOfNotNull(asset.downloadUrl, asset.mirrorUrl)
            // The file is downloaded on the IO dispatcher, reporting progress through the
            // callback, and then read as ApkInfo; null means it could not be read as an APK.
            val downloaded = withContext(Dispatchers.IO, BackgroundStep(urls, downloader, file, progress, null, 10)) as File
            val apk = withContext(Dispatchers.IO, ModuleInfoLoader(context, downloaded, null, 1) as suspend CoroutineScope.() -> Any?) as ApkInfo?
            if (apk != null) {
                val packageName = apk.packageName
                val abis = apk.abis
                val expected = module.packageName
                // The checks run in order and the first that fails throws: package name, minimum
                // SDK, ABIs, then downgrade. A minSdk of 34 on an API 33 device throws; a minSdk
                // of 0 is treated as unknown and skipped.
                if (packageName != expected) {
                    throw IllegalStateException("This release contains $packageName, not $expected")
                }
                val minSdk = apk.minSdk
                if (minSdk > 0) {
                    val sdk = Build.VERSION.SDK_INT
                    if (minSdk > sdk) {
                        error("This APK needs Android API $minSdk, this device runs API $sdk")
                    }
                }
                // An APK listing no ABIs passes; otherwise one of its ABIs must be among the
                // device's supported ones, so ["x86_64"] on a device supporting only arm64 ABIs
                // fails.
                if (!abis.isEmpty()) {
                    if (abis.none { Build.SUPPORTED_ABIS.contains(it) }) {
                        error("This APK is built for " + abis.joinToString() + ", which this device cannot run")
                    }
                }
                val installed = manager.installedVersionsState.value[expected]
                // Only a strictly lower versionCode is refused; the same versionCode passes.
                if (installed != null && apk.versionCode < installed.versionCode) {
                    error("This release is older than the installed version")
                }
                return downloaded
            }
            error("The downloaded file is not a valid APK")
        }

        @JvmStatic
        suspend fun fetchModuleInfo(manager: InstallManager, packageName: String): RepoModule? {
            // Lookup order: a module already resolved from a custom source, then the index when
            // the package has no custom source, then a fresh fetch from the custom repository.
            manager.modulesState.value[packageName]?.let { return it }
            val repo = manager.container.preferences.customSources.value[packageName]
                ?: return manager.container.repository.loadModule(RepoConfigs.DEFAULT, packageName)
            val module = manager.fetchModuleInfoFrom(packageName, repo) ?: return null
            // Only a successful fetch is recorded and cached, so the next call returns at the
            // first step; a failed fetch returns null and caches nothing.
            manager.resolvedSources.add("$packageName|$repo")
            manager.modulesState.update { it + (packageName to module) }
            return module
        }

        @JvmStatic
        suspend fun resolveSourceUrl(manager: InstallManager, module: RepoModule): String? {
            // Returns the README markdown: the cached one when it is not blank, else one fetched
            // through container.source for the module's GitHub repo, which setReadme stores with
            // its html. Null when the module has no GitHub repo or no markdown comes back.
            val cachedMarkdown = withContext(Dispatchers.IO, ModuleInfoLoader(manager, module, null, 2) as suspend CoroutineScope.() -> Any?) as String?
            if (cachedMarkdown != null && !cachedMarkdown.isBlank()) return cachedMarkdown
            val repo = module.getGithubRepo() ?: return null
            val resolver = manager.container.source
            val readme = withContext(Dispatchers.IO, ModuleInfoLoader(resolver, repo, null, 5) as suspend CoroutineScope.() -> Any?) as ReadmeResult?
            if (readme != null) {
                val markdown = readme.markdown
                if (markdown != null) {
                    manager.container.repository.setReadme(module.packageName, readme.html, markdown)
                    return markdown
                }
            }
            return null
        }

        @JvmStatic
        fun refreshUpdates(manager: InstallManager) {
            // The earlier check is cancelled, so only the newest one runs.
            manager.updatesJob?.cancel()

            // Every index module's package plus every custom source's package, each once.
            val installedPackages = (manager.modules.value.map { it.packageName } +
                manager.container.preferences.customSources.value.keys).distinct()

            val sources = manager.pendingSources
            val lastKnownUpdates = manager.knownUpdates
            val lastKnownUpdateMap = lastKnownUpdates.associateBy { it.packageName }

            // With no pending sources no check is launched: updates become empty and releases are
            // the known updates sorted with KindComparator.
            if (sources.isEmpty()) {
                manager.updatesState.value = emptyList()
                manager.releasesState.value = manager.knownUpdates.sortedWith(KindComparator(8))
                return
            }

            manager.updatesJob = manager.viewModelScope.launch(
                block = ProgressStep(manager, installedPackages, sources, lastKnownUpdateMap, null, 4) as suspend CoroutineScope.() -> Unit
            )
        }

        @JvmStatic
        fun checkLiveUpdates(manager: InstallManager, force: Boolean) {
            val job = manager.liveCheckJob
            // Only one live check runs at a time.
            if (job != null && job.isActive) return
            val now = System.currentTimeMillis()
            // Without force, checks run at most every six hours
            if (!force && now - manager.settings.modulesPrefs.getLong("last_live_check", 0L) < 21600000L) return
            val pending = manager.updates.value
            // With no listed updates nothing is checked and liveChecking is left as it was.
            if (pending.isEmpty()) return
            manager.liveChecking = true
            manager.liveCheckJob = manager.viewModelScope.launch(block = LiveCheck(manager, now, pending, null, 1))
        }

        @JvmStatic
        suspend fun refreshTranslations(manager: InstallManager, sources: Map<String, String>) {
            val resolved = manager.resolvedSources
            val state = manager.modulesState
            // Modules whose source was removed are dropped before fetching. The keys of removed or
            // changed sources go too, so a source set again is fetched again.
            state.update { current -> current.filterKeys { sources.containsKey(it) } }
            resolved.retainAll(sources.map { (packageName, repo) -> "$packageName|$repo" }.toSet())
            // Sources already resolved are skipped. A failed fetch leaves its key out of
            // resolvedSources, so the next call tries again, while a module cached earlier for
            // that package stays in modulesState until a fetch succeeds. Example: when package a
            // moves from "o/r" to "o/s", "a|o/r" is removed above, "a|o/s" is absent, so a is
            // fetched from o/s.
            for ((packageName, repo) in sources) {
                val key = "$packageName|$repo"
                if (resolved.contains(key)) continue
                val module = manager.fetchModuleInfoFrom(packageName, repo)
                if (module != null) {
                    resolved.add(key)
                    state.update { it + (packageName to module) }
                }
            }
        }

        @JvmStatic
        suspend fun downloadAndInstall(manager: InstallManager, target: DownloadTarget, resumeState: ModuleSnapshotHolder?) {
            val container = manager.container
            val context = container.context
            val module = target.module
            val asset = target.asset
            val file = target.file
            try {
                // A resumed download keeps its snapshot with the bytes already counted; a new one
                // starts at 0 of the asset's size, DOWNLOADING and not paused.
                container.downloads.primary.value = resumeState
                    ?: ModuleSnapshotHolder(
                        module.packageName,
                        module.displayName,
                        asset.name,
                        0L,
                        asset.size,
                        DownloadStatus.DOWNLOADING,
                        false
                    )
                // The download runs through the container's download limiter and returns the file
                // or throws into the catch blocks below.
                val downloaded = container.downloadLimiter.runLimited(
                    DownloadStep(manager, context, module, asset, file, null)
                )

                val state = container.downloads.primary
                state.value = state.value?.copy(status = DownloadStatus.INSTALLING)
                // The record is written before the installer starts, so it exists while the
                // install runs; init's batch restore treats an INSTALLING package with a record as
                // possibly still installing.
                manager.recordInstall(module, asset, null)
                val result = manager.install(context, downloaded, module, true)

                val records = container.installRecords
                // Download state and the target are released before the result is reported; the
                // identity check leaves a newer target, such as one from resumeDownload, in place.
                container.downloads.primary.value = null
                if (manager.pendingDownload === target) {
                    manager.pendingDownload = null
                }
                // Success and failure both drop the record and delete the APK. A pending result
                // keeps both, as the system installer has not finished and still reads the file
                // through its FileProvider URI.
                when (result) {
                    SuccessResult -> {
                        records.remove(module.packageName)
                        manager.showMessage(module.displayName + " installed")
                        refreshModules(manager)
                        downloaded.delete()
                    }
                    PendingResult -> manager.showMessage("Opening the system installer")
                    is FailureResult -> {
                        records.remove(module.packageName)
                        manager.showMessage(result.message)
                        downloaded.delete()
                    }
                }
            } catch (e: CancellationException) {
                // pauseDownload sets paused before cancelling, so a pause keeps the file and its
                // ".part" for resumeDownload and marks the download paused; any other cancel
                // deletes both. The exception is rethrown, so the coroutine still ends as
                // cancelled.
                if (!target.paused) {
                    container.downloads.primary.value = null
                    if (manager.pendingDownload === target) {
                        manager.pendingDownload = null
                    }
                    file.delete()
                    File(file.path + ".part").delete()
                } else {
                    container.downloads.markPaused()
                }
                throw e
            } catch (e: Exception) {
                container.downloads.primary.value = null
                if (manager.pendingDownload === target) {
                    manager.pendingDownload = null
                }
                container.installRecords.remove(module.packageName)
                file.delete()
                File(file.path + ".part").delete()
                manager.showMessage(ErrorMapper.describe(e))
            }
        }

        @JvmStatic
        suspend fun translateDescription(manager: InstallManager, module: RepoModule, notify: Boolean) {
            val translations = manager.translationsState
            // The trimmed summary is translated and used in the cache key, the same key
            // cachedTranslation builds; a null summary becomes "".
            val source = module.summary?.trim() ?: ""
            val language = manager.targetLanguage()
            try {
                val result = Translator.translate(source, language)
                val detected = result.detectedLanguage
                val text = result.text
                // The detected language is stored even when no translation is kept.
                if (detected != null) {
                    manager.detectedLanguagesState.update { it + (module.packageName to detected) }
                }
                // A translation is kept only when the detected language differs from the target
                // and the text really changed; an English summary with target "en" is removed from
                // translations and, with notify, reported as already in English.
                if (!LanguageCodes.sameLanguage(result.detectedLanguage, language) && text.trim() != source) {
                    val key = cacheKey(module, language, source)
                    // apply updates the preferences in memory at once and writes them to disk in
                    // the background.
                    manager.settings.translationCachePrefs.edit().putString(key, text).apply()
                    translations.update { it + (module.packageName to TranslateStatus(text)) }
                    return
                }
                translations.update { it - module.packageName }
                if (notify) {
                    // The language's name in the device locale, such as "German" for "de" on an
                    // English device; a blank name falls back to the code.
                    val displayLanguage = Locale.forLanguageTag(language).getDisplayLanguage(Locale.getDefault())
                    manager.showMessage(
                        "This description is already in " + (if (!displayLanguage.isBlank()) displayLanguage else language)
                    )
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Removing the entry ends its loading state; the error is shown only with notify.
                translations.update { it - module.packageName }
                if (notify) {
                    manager.showMessage(e.message ?: "Translation failed")
                }
            }
        }

        /** The release's APK that fits this device best, else its first APK. */
        @JvmStatic
        fun bestAsset(release: VersionEntry): ReleaseAsset? {
            // The APKs are ranked by the device's SDK and supported ABIs; when the ranking is
            // empty, the release's first APK is returned whatever its fit.
            val apks = release.apkAssets()
            @Suppress("UNCHECKED_CAST")
            val ranked = AssetSelector.rankAssets(ArrayList(apks), Build.VERSION.SDK_INT, Build.SUPPORTED_ABIS.toList()) as List<ReleaseAsset>
            return ranked.firstOrNull() ?: apks.firstOrNull()
        }

        @JvmStatic
        fun apkFile(context: Context, module: RepoModule, asset: ReleaseAsset): File {
            // APKs go in the cache/apk folder, created if missing, where batch downloads also
            // wait.
            val file = File(context.cacheDir, "apk")
            file.mkdirs()
            // Each character other than letters, digits, dot, underscore and hyphen becomes "_",
            // then the name is cut to 64 characters; "com.a" with "App v1.apk" gives
            // "com.a-App_v1.apk". The same package and asset name always give the same path.
            val name = Regex("[^A-Za-z0-9._-]").replace(module.packageName + "-" + asset.name, "_").take(64)
            return file.resolve(if (name.isBlank()) "module.apk" else name)
        }
    }

    fun showMessage(message: String) {
        // Never suspends, so it can be called from non-suspending code; a message that finds no
        // room is dropped.
        messagesFlow.tryEmit(message)
    }

    fun openAppInfo(packageName: String) {
        // A failure to start the system app details screen, such as no matching activity, is
        // reported as a message.
        val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:$packageName"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (runCatching { container.context.startActivity(intent) }.exceptionOrNull() != null) {
            showMessage("Could not open app info")
        }
    }

    fun openModuleSettings(packageName: String) {
        // The launch intent is looked up with moduleSource's context; no launch intent and a
        // failed start give the same message.
        val context = container.moduleSource.context
        val launchIntent = context.packageManager.getLaunchIntentForPackage(packageName)
        val success = if (launchIntent == null) {
            false
        } else {
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            runCatching { context.startActivity(launchIntent) }.isSuccess
        }
        if (!success) showMessage("This module has no settings screen")
    }

    fun openLink(url: String?) {
        // A null or blank URL gives "No link available"; otherwise only a failed start, such as no
        // app for the link, gives a message.
        if (url != null && !url.isBlank()) {
            val failure = runCatching {
                container.context.startActivity(
                    Intent("android.intent.action.VIEW", Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }.exceptionOrNull()
            if (failure != null) {
                showMessage("No app can open this link")
            }
            return
        }
        showMessage("No link available")
    }

    fun pauseDownload() {
        val target = pendingDownload
        if (target != null && !target.paused) {
            val state = container.downloads.secondary.value
            // Only a download in DOWNLOADING state can pause. paused is set before the job is
            // cancelled, so downloadAndInstall's cancellation handler sees it and keeps the
            // partial file.
            if (state?.status == DownloadStatus.DOWNLOADING) {
                target.paused = true
                downloadJob?.cancel()
                container.downloads.markPaused()
            }
        }
    }

    fun refresh() {
        refreshModules(this)
        // Repeats init's module refresh and runs the startup task again with a different argument.
        viewModelScope.launch(block = StartupTask(this, null, 1))
    }

    fun updateShizukuState() {
        val state = if (!ShizukuHelper.isRunning()) ShizukuState.NOT_RUNNING
        else if (ShizukuHelper.hasPermission()) ShizukuState.READY
        else ShizukuState.PERMISSION_REQUIRED
        shizukuState.value = state
    }

    fun saveVariant(packageName: String, asset: ReleaseAsset) {
        val preferences = container.preferences
        // The asset's name, trait fingerprint and normalized name are stored as JSON for the
        // package; installRelease reads it back with parseDeviceInfo to pick the matching APK of
        // later releases. The flow is updated first, then the whole map is saved under
        // "module_variants".
        val traits = AssetSelector.toCandidate(asset)
        val name = asset.name
        val traitText = AssetSelector.fingerprint(traits)
        val flavor = AssetSelector.normalizeName(name)
        val json = JSONObject()
        json.put("name", name)
        json.put("traits", traitText)
        json.put("flavor", flavor)
        val value = json.toString()
        val variants = preferences.variants
        val updated = variants.value + (packageName to value)
        variants.value = updated
        preferences.saveMap("module_variants", updated)
    }

    fun requestShizuku() {
        // The state is refreshed first, so the message fits Shizuku's current status; a permission
        // request already running is not started again.
        updateShizukuState()
        when (shizukuState.value) {
            ShizukuState.NOT_RUNNING -> showMessage("Start Shizuku, then choose Shizuku again")
            ShizukuState.PERMISSION_REQUIRED -> {
                val job = shizukuJob
                if (job != null && job.isActive) return
                shizukuJob = viewModelScope.launch(block = MaintenanceTask(this, null, 9))
            }
            ShizukuState.READY -> showMessage("Shizuku permission is already granted")
        }
    }

    fun resumeDownload() {
        val target = pendingDownload
        // Only a paused download can resume.
        if (target == null || !target.paused) return
        val prevState = container.downloads.secondary.value
        // The snapshot keeps its byte counts and returns to DOWNLOADING, not paused; it is null
        // when there is no snapshot.
        val newState = prevState?.copy(status = DownloadStatus.DOWNLOADING, paused = false)

        val oldJob = downloadJob
        // A new target replaces the paused one, so cleanup of the old run, which compares by
        // identity, cannot clear it; the old job is handed to the new step.
        val newDownload = DownloadTarget(target.module, target.asset, target.file)
        pendingDownload = newDownload
        downloadJob = viewModelScope.launch(block = ProgressStep(oldJob, this, newDownload, newState, null, 5) as suspend CoroutineScope.() -> Unit)
    }

    suspend fun installViaSession(context: Context, file: File, packageName: String): InstallResult {
        // With the unknown-apps permission a session install runs; otherwise the settings screen
        // is opened (errors ignored) and a failure asks the user to try again.
        if (context.packageManager.canRequestPackageInstalls()) {
            return runSessionInstall(context, file, packageName)
        }
        val intent = Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES")
            .setData(Uri.parse("package:" + context.packageName))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: Throwable) {
        }
        return FailureResult("Allow unknown apps for Modules Manager, then try again")
    }

    fun setUpdateChannel(channel: UpdateChannel) {
        // Each setter writes its preference before updating the flow, so observers only see values
        // already handed to the preferences.
        settings.modulesPrefs.edit().putString("update_channel", channel.key).apply()
        settings.updateChannelFlow.value = channel
    }

    fun setConcurrentDownloads(count: Int) {
        // Clamped to 1..5: 0 becomes 1, 9 becomes 5.
        val limited = count.coerceIn(1, 5)
        settings.modulesPrefs.edit().putInt("concurrent_downloads", limited).apply()
        settings.concurrentDownloadsFlow.value = limited
    }

    fun setInstallerType(type: InstallerType) {
        settings.modulesPrefs.edit().putString("installer_type", type.key).apply()
        settings.installerTypeFlow.value = type
        // Choosing Shizuku checks it at once and asks for its permission when needed.
        if (type == InstallerType.SHIZUKU) {
            requestShizuku()
        }
    }

    fun setSortMode(mode: SortMode) {
        settings.modulesPrefs.edit().putString("sort_mode", mode.key).apply()
        settings.sortModeFlow.value = mode
    }

    fun setAppTheme(theme: AppTheme) {
        settings.modulesPrefs.edit().putString("app_theme", theme.key).apply()
        settings.appThemeFlow.value = theme
    }

    fun setTranslateLanguage(language: String?) {
        // A null language goes through putString(null), which SharedPreferences treats as removing
        // the key, so targetLanguage falls back to the locale. Translations are cleared and a
        // running README translation cancelled, since they were in the previous language.
        settings.modulesPrefs.edit().putString("translate_language", language).apply()
        settings.translateLanguageFlow.value = language
        translationsState.value = emptyMap()
        readmeTranslationState.value = null
        readmeTranslateJob?.cancel()
    }

    fun resetTranslation(module: RepoModule) {
        // The package's translation is replaced by a default TranslateStatus; markTranslating
        // brings back the cached or a new translation.
        translationsState.update { it + (module.packageName to TranslateStatus()) }
    }

    fun targetLanguage(): String {
        // The device locale's language when no language is set.
        return settings.translateLanguageDelegate.value ?: Locale.getDefault().language
    }

    fun toggleFavourite(packageName: String) {
        val favouritesStore = container.favourites
        val state = favouritesStore.state
        val current = state.value
        // A present package is removed, an absent one added; the whole set is saved as a JSON
        // array and the message follows the new state.
        val updated = if (current.contains(packageName)) current - packageName else current + packageName
        state.value = updated
        val list = updated.toList()
        favouritesStore.prefs.edit().putString("favourites", JSONArray(list).toString()).apply()
        showMessage(if (updated.contains(packageName)) "Added to favourites" else "Removed from favourites")
    }

    fun translateModule(module: RepoModule) {
        val packageName = module.packageName
        val description = module.summary?.trim()
        // A null description, or one blank after trimming, stops here with a message.
        if ((description ?: "").length == 0) {
            showMessage("This module has no description to translate")
            return
        }
        val current = translationsState.value[packageName]
        // A translation already loading is not started again; the loading entry is set before
        // launching, so a second tap meanwhile is ignored too.
        if (current != null && current.loading) return
        translationsState.update { it + (packageName to TranslateStatus(loading = true)) }
        viewModelScope.launch(block = TranslateStep(this, module, null, 1))
    }

    fun translateReadme(notify: Boolean) {
        val module = selectedModuleState.value ?: return
        val job = readmeTranslateJob
        if (job != null && job.isActive) return
        val packageName = module.packageName
        val language = targetLanguage()
        val current = readmeTranslationState.value
        // Starts only when there is no translated text or it is in another language: text in "de"
        // with target "fr" starts again, text in "fr" with target "fr" does nothing. A placeholder
        // with no text for the target language is set before launching.
        if (current?.text == null || current.language != language) {
            readmeTranslationState.value = ReadmeTranslation(null, language, true)
            readmeTranslateJob = viewModelScope.launch(
                block = ReadmeTranslateTask(this, language, module, notify, packageName, null)
            )
        }
    }

    fun uninstall(packageName: String) {
        val intent = Intent("android.intent.action.DELETE", Uri.parse("package:$packageName"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (runCatching { container.context.startActivity(intent) }.exceptionOrNull() != null) {
            showMessage("Could not open the uninstaller")
        }
    }

    fun updateBatchItem(key: String, transform: (BatchItem) -> BatchItem) {
        // update may run its block more than once when writers race, so transform can run more
        // than once; a null batch or an unknown key leaves the state unchanged.
        batchState.update { batch ->
            var result = batch
            if (batch != null) {
                val items = batch.items
                val item = items[key]
                if (item != null) {
                    result = batch.copy(items = items + (key to transform(item)))
                }
            }
            result
        }
    }

    public override fun onCleared() {
        // Removes what init registered; errors are ignored, such as unregisterReceiver throwing
        // when init's registration had failed.
        try {
            Shizuku.removeBinderReceivedListener(binderReceivedListener)
            Shizuku.removeBinderDeadListener(binderDeadListener)
        } catch (e: Throwable) {
        }
        try {
            container.context.unregisterReceiver(packageReceiver)
        } catch (e: Throwable) {
        }
    }

    fun cachedTranslation(module: RepoModule): String? {
        val language = targetLanguage()
        // The same key translateDescription stores under: the trimmed description.
        val description = module.summary?.trim()
        // Null when nothing is cached for the current language and description.
        val key = cacheKey(module, language, description ?: "")
        return settings.translationCachePrefs.getString(key, null)
    }

    fun cancelDownload() {
        val target = pendingDownload
        if (target != null) {
            // A paused download's job has already ended, so its partial files are deleted here;
            // a running one's cancellation handler deletes them.
            if (target.paused) {
                target.file.delete()
                File(target.file.path + ".part").delete()
            }
            target.paused = false
        }
        // With paused reset above, a running job's cancellation handler treats the cancel as final
        // and deletes its files; the download state is cleared at once.
        pendingDownload = null
        downloadJob?.cancel()
        container.downloads.primary.value = null
    }

    fun closeDetails() {
        // The jobs are cancelled before the state is cleared, and loadDetails checks the selected
        // package before its last write, so a late result does not reopen the sheet.
        detailsJob?.cancel()
        readmeTranslateJob?.cancel()
        readmeTranslationState.value = null
        selectedModuleState.value = null
        detailsState.value = null
        sheetVisibleState.value = false
    }

    fun usesPreReleases(module: RepoModule): Boolean {
        // Pre-releases apply to every module with the pre-release channel, or to single packages
        // listed in preReleaseModules.
        return updateChannel.value == UpdateChannel.PRE_RELEASE || preReleaseModules.value.contains(module.packageName)
    }

    fun startInstall(module: RepoModule, asset: ReleaseAsset) {
        // Three guards: no download state, no active download job and no active install job; if
        // any fails the "Wait" message is shown.
        if (downloadState.value == null) {
            val job = downloadJob
            if (job == null || !job.isActive) {
                val install = installJob
                if (install == null || !install.isActive) {
                    val context = container.context
                    val type = settings.installerTypeDelegate.value
                    // Only the system and session installers are checked here for the unknown-apps
                    // permission; the Shizuku and root paths fall back to installViaSession, which
                    // checks it itself.
                    if (type == InstallerType.SYSTEM || type == InstallerType.SESSION) {
                        if (!context.packageManager.canRequestPackageInstalls()) {
                            showMessage("Allow \"Install unknown apps\" for Modules Manager, then try again")
                            val intent = Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES")
                                .setData(Uri.parse("package:" + context.packageName))
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            try {
                                context.startActivity(intent)
                            } catch (e: Throwable) {
                            }
                            return
                        }
                    }
                    val appContext = container.context
                    try {
                        // The foreground service is started before the download; a failure to
                        // start it is ignored and the download still runs.
                        appContext.startForegroundService(Intent(appContext, DownloadService::class.java))
                    } catch (e: Throwable) {
                    }
                    val file = apkFile(appContext, module, asset)
                    val target = DownloadTarget(module, asset, file)
                    // pendingDownload is set before the launch, so pause and cancel can reach the
                    // target at once.
                    pendingDownload = target
                    downloadJob = viewModelScope.launch(block = DownloadRunner(this, target, null, 6))
                    return
                }
            }
        }
        showMessage("Wait for the current install to finish")
    }

    suspend fun install(context: Context, file: File, module: RepoModule, notify: Boolean): InstallResult {
        // The system installer returns PendingResult, since the outcome is up to the system's
        // install screen. The Shizuku path without permission and the root path without root fall
        // back to installViaSession.
        return when (settings.installerTypeDelegate.value) {
            InstallerType.SYSTEM -> {
                // The FileProvider authority is the app's package plus ".fileprovider"; it must
                // match the authority the provider is declared with, or getUriForFile throws.
                val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
                val intent = Intent("android.intent.action.VIEW")
                    .setDataAndType(uri, "application/vnd.android.package-archive")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
                if (runCatching { context.startActivity(intent) }.isSuccess) {
                    PendingResult
                } else {
                    FailureResult("Could not open a system installer")
                }
            }
            InstallerType.SESSION -> runSessionInstall(context, file, module.packageName)
            InstallerType.SHIZUKU -> {
                if (!ShizukuHelper.requestPermission()) {
                    updateShizukuState()
                    // pingBinder tells "not running" from "not granted" for the message; a ping
                    // that throws counts as not running.
                    val running = runCatching { Shizuku.pingBinder() }.getOrDefault(false)
                    val reason = if (!running) "Shizuku is not running" else "Shizuku permission was not granted"
                    if (notify) {
                        showMessage(reason + ", using the session installer")
                    }
                    return installViaSession(context, file, module.packageName)
                }
                // The step returns error text, or null on success.
                val error = withContext(Dispatchers.IO, AppMaintenanceTask(file, null, 3) as suspend CoroutineScope.() -> Any?) as String?
                if (error != null) FailureResult(error) else SuccessResult
            }
            else -> {
                val granted = withContext(Dispatchers.IO, RootCheck(2, null, 1))
                if (!granted) {
                    if (notify) {
                        showMessage("Root access is not granted, using the session installer")
                    }
                    return installViaSession(context, file, module.packageName)
                }
                val packageName = context.packageName
                val error = withContext(Dispatchers.IO, PackageInstallStep(file, packageName, null, 5))
                // A null error from the root step means success.
                if (error == null) SuccessResult else FailureResult(error)
            }
        }
    }

    fun installRelease(module: RepoModule, release: VersionEntry?) {
        val preferences = container.preferences
        val packageName = module.packageName
        val saved = preferences.variants.value[packageName]
        var assets: List<ReleaseAsset> = emptyList()
        var remembered: ReleaseAsset? = null
        // A remembered variant picks the matching asset of this release; a match installs at once
        // without asking.
        if (saved != null) {
            val variant = AssetSelector.parseDeviceInfo(saved)
            if (variant != null) {
                remembered = AssetSelector.chooseAsset(variant, release?.apkAssets() ?: emptyList())
            }
        }
        if (remembered != null) {
            startInstall(module, remembered)
            return
        }

        val compatible = if (release != null) {
            AssetSelector.rankAssets(ArrayList(release.apkAssets()), Build.VERSION.SDK_INT, Build.SUPPORTED_ABIS.toList()) as List<ReleaseAsset>
        } else {
            null
        }
        if (compatible != null) {
            assets = compatible
        }

        // Two or more ranked APKs open the variant dialog through assetChoiceState, and
        // chooseVariant then remembers the pick; exactly one installs directly. With none,
        // bestAsset falls back to the first APK; a null release or one without APKs shows a
        // message.
        if (assets.size > 1 && release != null) {
            assetChoiceState.value = AssetChoice(module, release, assets)
            return
        }
        if (assets.size == 1) {
            startInstall(module, assets.first())
            return
        }
        val fallback = if (release != null) bestAsset(release) else null
        if (fallback != null) {
            startInstall(module, fallback)
            return
        }
        showMessage("No APK is available for " + module.displayName)
    }

    suspend fun runSessionInstall(context: Context, file: File, packageName: String): InstallResult {
        // Waits up to 300000 ms (five minutes) for the session's result, a pair of status code and
        // installer message.
        val outcome = withTimeoutOrNull(300000L, ProgressStep(context, file, packageName, null, 3)) as Pair<Int, String?>?
        if (outcome == null) {
            // On timeout the session id stored in the "install_session" preferences is abandoned
            // and removed, and CollectionUtils.pendingCallback is reset.
            val sessionId = context.getSharedPreferences("install_session", Context.MODE_PRIVATE).getInt("session_id", -1)
            if (sessionId != -1) {
                try {
                    context.packageManager.packageInstaller.abandonSession(sessionId)
                } catch (e: Throwable) {
                }
                context.getSharedPreferences("install_session", Context.MODE_PRIVATE).edit().remove("session_id").apply()
            }
            CollectionUtils.pendingCallback = null
            return FailureResult("The install timed out")
        }
        val status = outcome.first
        val message = outcome.second
        if (status == PackageInstaller.STATUS_SUCCESS) {
            return SuccessResult
        }
        // Known PackageInstaller failure codes get their own messages; any other code uses the
        // installer's message when it is not blank, so "x" gives "Install failed: x".
        val text = when (status) {
            PackageInstaller.STATUS_FAILURE_BLOCKED -> "The system blocked the install. Allow unknown apps for Modules Manager and try again"
            PackageInstaller.STATUS_FAILURE_ABORTED -> "Install cancelled"
            PackageInstaller.STATUS_FAILURE_CONFLICT -> "The installed app conflicts with this APK, usually because the signing keys differ"
            PackageInstaller.STATUS_FAILURE_STORAGE -> "Not enough storage to install this APK"
            PackageInstaller.STATUS_FAILURE_INCOMPATIBLE -> "This APK is not compatible with this device"
            else -> message?.takeIf { !it.isBlank() }?.let { "Install failed: $it" } ?: "Install failed"
        }
        return FailureResult(text)
    }

    suspend fun fetchModuleInfoFrom(packageName: String, repo: String): RepoModule? {
        // Any exception gives null; a repository without releases also gives null and caches no
        // stats.
        return runCatching {
            val releases = container.githubClient.fetchReleases(repo, false) ?: emptyList()
            if (releases.isEmpty()) return@runCatching null
            val client = container.githubClient
            // Stats are fetched on the IO dispatcher; when present they are merged into the
            // repository's stats and give stars and forks, else both are 0.
            val repoStats = withContext(Dispatchers.IO, GithubRepoFetch(client, repo, null, 1) as suspend CoroutineScope.() -> Any?) as RepoStats?
            if (repoStats != null) container.repository.stats.update { it + (packageName to repoStats) }
            val versions = releases.map { it.toVersion() }
            // Three disjoint lists: a snapshot counts as a snapshot whatever its prerelease flag,
            // and the stable and pre-release lists exclude snapshots. The first entry of each
            // list, in fetched order, gives its tag and date.
            val stable = versions.filter { !it.prerelease && !it.isSnapshot() }
            val preReleases = versions.filter { it.prerelease && !it.isSnapshot() }
            val snapshots = versions.filter { it.isSnapshot() }
            val latest = stable.firstOrNull()
            RepoModule(
                packageName,
                repo.substringAfterLast('/'),
                null,
                "https://github.com/" + repo,
                null,
                "https://github.com/" + repo,
                latest?.tagName,
                latest?.releaseDate,
                preReleases.firstOrNull()?.tagName,
                preReleases.firstOrNull()?.releaseDate,
                snapshots.firstOrNull()?.tagName,
                snapshots.firstOrNull()?.releaseDate,
                stable,
                preReleases,
                snapshots,
                null,
                null,
                emptyList<Collaborator>(),
                emptyList<String>(),
                false,
                latest?.releaseDate,
                if (repoStats != null) repoStats.stars else 0,
                if (repoStats != null) repoStats.forks else 0,
                null,
                repo,
                versions
            )
        }.getOrNull()
    }

    fun setAmoled(enabled: Boolean) {
        settings.modulesPrefs.edit().putBoolean("amoled_mode", enabled).apply()
        settings.amoledModeFlow.value = enabled
    }

    fun setSystemColors(enabled: Boolean) {
        settings.modulesPrefs.edit().putBoolean("system_colors", enabled).apply()
        settings.systemColorsFlow.value = enabled
    }

    fun setUpdatesFirst(enabled: Boolean) {
        settings.modulesPrefs.edit().putBoolean("updates_first", enabled).apply()
        settings.updatesFirstFlow.value = enabled
    }

    fun setAutoTranslate(enabled: Boolean) {
        settings.modulesPrefs.edit().putBoolean("auto_translate", enabled).apply()
        settings.autoTranslateFlow.value = enabled
    }

    fun loadStorageSizes() {
        viewModelScope.launch {
            // Measured on the IO dispatcher; the result is set when measuring is done.
            storageSizesState.value = withContext(Dispatchers.IO, AppMaintenanceTask(container.context, null, 0) as suspend CoroutineScope.() -> Any?) as StorageSizes
        }
    }

    /** Empties the APK cache, then the index and README caches, and measures them again. */
    fun clearCaches() {
        viewModelScope.launch {
            // The two cleanup steps run one after the other on the IO dispatcher, and only then
            // are sizes measured again, so the diagnostics show the emptied caches.
            withContext(Dispatchers.IO, ModuleScanner(this@InstallManager, null, 2) as suspend CoroutineScope.() -> Any?)
            withContext(Dispatchers.IO, ModuleScanner(this@InstallManager, null, 3) as suspend CoroutineScope.() -> Any?)
            loadStorageSizes()
        }
    }

    /** Shows the translation again after resetTranslation: the cached one, else a new one. */
    fun markTranslating(module: RepoModule) {
        val cached = cachedTranslation(module)
        if (cached != null) {
            translationsState.update { it + (module.packageName to TranslateStatus(cached)) }
        } else {
            translateModule(module)
        }
    }

    /** The user picked an APK in the variant dialog: it is remembered for the package and installed. */
    fun chooseVariant(asset: ReleaseAsset) {
        val choice = assetChoiceState.value ?: return
        // The dialog's state is cleared before installing, so the dialog closes even when
        // startInstall refuses.
        assetChoiceState.value = null
        saveVariant(choice.module.packageName, asset)
        startInstall(choice.module, asset)
    }

    fun cancelVariantChoice() {
        assetChoiceState.value = null
    }

    /**
     * Shows a module's screen: the module (index, else its custom source), then its README and its
     * GitHub releases. The previous load is cancelled.
     */
    fun loadDetails(packageName: String) {
        detailsJob?.cancel()
        detailsErrorState.value = null
        detailsJob = viewModelScope.launch {
            // The loading flag stays true for the whole job and is reset in finally, also on
            // cancel or error.
            detailsLoadingState.value = true
            try {
                val module = fetchModuleInfo(this@InstallManager, packageName)
                selectedModuleState.value = module
                // The sheet is shown only for a found module; otherwise an error is set and
                // nothing stays selected.
                sheetVisibleState.value = module != null
                if (module == null) {
                    detailsErrorState.value = "This module is not in the repository"
                    return@launch
                }
                // The README is cached before the releases are fetched; its result is not used
                // directly, as the html is read back below.
                resolveSourceUrl(this@InstallManager, module)
                // With automatic translation on, the README is translated once it has loaded.
                if (settingFlow.value) translateReadme(false)
                // The index module is used unless a custom-source module is cached in
                // modulesState, in which case the fetched custom module stays.
                var shown = container.repository.findModule(packageName)
                    ?.takeIf { modulesState.value[packageName] == null } ?: module
                val repo = shown.getGithubRepo()
                if (repo != null) {
                    // The repository's stable releases, with all their APKs, replace the index's
                    // single one; every release goes to the history.
                    val releases = container.githubClient.fetchReleases(repo, false).map { it.toVersion() }
                    // When no stable release comes back, the module's existing releases are kept.
                    val stable = releases.filter { !it.prerelease && !it.isSnapshot() }.ifEmpty { shown.releases as List<VersionEntry> }
                    // The README setReadme cached: resolveSourceUrl does not set a cached one on the
                    // module again, and a custom source's module is not the list's.
                    val readme = shown.readmeHtml ?: withContext(Dispatchers.IO) { container.repository.readReadme(packageName, "html") }
                    // RepoModule.copy gets the new stable list, the README html and all fetched
                    // releases; the other arguments are passed as given.
                    shown = RepoModule.copy(shown, null, null, null, null, null, stable, readme, null, null, ArrayList(releases), 33484799)
                }
                // Written only while the same package is still selected, so a close or a load of
                // another module meanwhile keeps its selection.
                if (selectedModuleState.value?.packageName == packageName) selectedModuleState.value = shown
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Other errors are shown as the mapped message on the details screen.
                detailsErrorState.value = ErrorMapper.describe(e)
            } finally {
                detailsLoadingState.value = false
            }
        }
    }

    /**
     * Sets the GitHub repository a package's details and updates come from ("owner/repo" or its
     * URL); a null or blank entry removes it. A malformed entry is refused.
     */
    fun setCustomSource(packageName: String, input: String?) {
        if (input == null || input.isBlank()) {
            // A null or blank entry removes the source, then the open screen, if any, reloads.
            container.repository.setSource(packageName, null)
            showMessage("Custom source removed")
            reloadDetails(packageName)
            return
        }
        val repo = parseGithubRepo(input)
        if (repo == null) {
            showMessage("Enter a GitHub repository as owner/repo or https://github.com/owner/repo")
            return
        }
        container.repository.setSource(packageName, repo)
        showMessage("Source set to $repo")
        reloadDetails(packageName)
    }

    /** An open module screen of the package shows the module from its new source. */
    private fun reloadDetails(packageName: String) {
        if (selectedModuleState.value?.packageName != packageName) return
        // Dropping the cached module makes fetchModuleInfo pass its first step and resolve from
        // the new source, or from the index when the source was removed.
        modulesState.update { it - packageName }
        loadDetails(packageName)
    }

    /** Starts a batch update of every listed update; a running batch is left alone. */
    fun updateAll() {
        val job = batchJob
        if (job != null && job.isActive) return
        val requests = updates.value
        if (requests.isEmpty()) {
            showMessage("No updates available")
            return
        }
        // The batch takes the updates listed at this moment; cancelBatch cancels it through
        // batchJob.
        batchJob = viewModelScope.launch(block = ProgressStep(this, requests, null, 6) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Cancels the batch; items not yet finished are marked cancelled. They are marked while the batch
     * still runs, so the stored batch shows the cancel; the batch's own end clears running and current.
     */
    fun cancelBatch() {
        batchState.update { batch ->
            batch?.copy(
                interrupted = true,
                items = batch.items.mapValues { (_, item) ->
                    if (item.phase == InstallPhase.COMPLETED || item.phase == InstallPhase.FAILED) item
                    else item.copy(phase = InstallPhase.CANCELLED)
                }
            )
        }
        batchJob?.cancel()
    }

    /** Hides the finished batch's card. */
    fun dismissBatch() {
        // A running batch cannot be dismissed.
        if (batchState.value?.running != true) batchState.value = null
    }

    fun recordInstall(module: RepoModule, asset: ReleaseAsset, meta: VersionNumber?): ModuleRecord {
        var version = meta
        if (version == null) {
            // Without a given version, the release is the first among all releases with an asset
            // of the same download URL.
            val release = (module.getAllReleases() as List<VersionEntry>).firstOrNull { entry ->
                entry.assets.any { it.downloadUrl == asset.downloadUrl }
            }
            version = if (release != null) {
                // The release name is used before the tag name.
                val tag = release.name ?: release.tagName
                if (tag != null && !tag.isBlank()) {
                    // Tags of the form "<versionCode>-<versionName>" carry both parts
                    val parts = tag.split('-', limit = 2)
                    val code = if (parts.size == 2) parts[0].toLongOrNull() else null
                    if (code != null) VersionNumber(code, parts[1]) else VersionNumber(0L, tag)
                } else {
                    null
                }
            } else {
                null
            }
        }

        // Without a version the record has code 0 and no name; the install time is the current
        // time.
        val record = ModuleRecord(
            packageName = module.packageName,
            displayName = module.displayName,
            versionCode = if (version != null) version.code else 0L,
            versionName = if (version != null) version.name else null,
            installedAt = System.currentTimeMillis()
        )

        val installedRecords = container.installRecords
        // Reading, filtering and saving happen under one lock on the records object, so concurrent
        // recordInstall calls do not lose each other's entries; each package keeps one record, the
        // new one replacing any earlier.
        synchronized(installedRecords) {
            val others = installedRecords.records().filter { it.packageName != record.packageName }
            installedRecords.save(others + record)
        }

        return record
    }
}
