/*
 * Builds the app's long-lived objects in dependency order when the container is constructed:
 * stores first, then one OkHttpClient, then the downloader, repository and GitHub and readme
 * clients that use it. The view-model factory hands the whole container to each InstallManager it
 * creates, which is how the view model reaches all of these.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

/** The app's shared objects, created once per process by ModulesManagerApplication.container. */
class AppContainer(@JvmField val context: Context) {
    @JvmField
    val settings = SettingsStore(context)
    @JvmField
    val preferences = Preferences(context)
    @JvmField
    val favourites = FavouritesStore(context)

    /**
     * 20 seconds to connect and 60 seconds between reads. A single client means every network user
     * shares one connection pool and dispatcher.
     */
    @JvmField
    val httpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(20, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .build()

    @JvmField
    val downloader = ModuleDownloader(httpClient, RetryBackoff(ConnectionWatcher(context)))
    @JvmField
    val repository = RepoModuleStore(context, downloader, preferences)
    @JvmField
    val githubClient = GithubReleases(httpClient)
    @JvmField
    val source = ReadmeSource(httpClient)

    /**
     * downloadLimiter and tracker below are two separate DownloadLimiter instances built from the
     * same settings.
     */
    @JvmField
    val downloads = DownloadsHolder()
    /** Limits downloads started from a module's screen. */
    @JvmField
    val downloadLimiter = DownloadLimiter(settings)
    /** Limits the modules a batch update works on at once, from download until install. */
    @JvmField
    val tracker = DownloadLimiter(settings)

    @JvmField
    val batchStore = BatchStore(context)
    @JvmField
    val installRecords = ModuleRepository(context)
    @JvmField
    val moduleSource = InstalledModuleSource(context)

    /** Creates the app's view model, InstallManager, for ViewModelProvider. */
    @JvmField
    val viewModelFactory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = InstallManager(this@AppContainer) as T
    }
}
