/*
 * Runs InstallManager, created through AppContainer's view-model factory, against StubServer to
 * check the index sync: the published list, the error text when mirrors fail, the order mirrors
 * are tried, the disk cache under repo-cache, and ModuleRepoHelper.parseModuleList. Sync work runs
 * off the main thread, so sync and refresh poll through waitUntil, which idles the main looper
 * between short sleeps. Cache files are found by suffix: ".json" holds the raw index and
 * ".json.updated" its time in epoch milliseconds. They are read to check what a sync stored and
 * overwritten to damage the cache.
 */
package com.calroto.modulesmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import androidx.compose.ui.geometry.Rect;
import java.io.File;
import java.nio.file.Files;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.json.JSONException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import stubserver.StubServer;
import unnamed.AppContainer;
import unnamed.InstallManager;
import unnamed.ModuleRepoHelper;
import unnamed.RepoConfig;
import unnamed.RepoModule;

/**
 * The module index sync: InstallManager and the real container against the stand-in
 * server, the mirror order, the disk cache and the index parser's rules.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class SyncTest {
    /**
     * These are the packages a sync must publish, in this order. The raw index also holds one
     * hidden module, which never appears here.
     */
    private static final List<String> INDEX = Arrays.asList("io.github.alicedev.clocktweaks", "com.bobcodes.noadshook",
            "dev.davemods.batterybar", "dev.erinlab.swapkit");
    /**
     * This regex matches the repos.json path on every mirror, so one fail call makes them all
     * answer with an error.
     */
    private static final String ALL_MIRRORS = ".*/data/repos\\.json";

    private final Application app = RuntimeEnvironment.getApplication();
    private final File cacheDir = new File(app.getFilesDir(), "repo-cache");

    @Before
    public void server() throws Exception {
        StubServer.start();
        StubServer.reset();
    }

    @Test
    public void syncPublishesTheIndexAndAFailingSyncKeepsTheCachedList() throws Exception {
        // A run before this start: the index syncs, without the hidden module, and is cached with
        // the time of the index's last commit.
        InstallManager vm = sync(new AppContainer(app));
        assertEquals(INDEX, packages(vm));
        // The timestamp file holds the index's last commit time as decimal epoch milliseconds.
        assertEquals(String.valueOf(Instant.parse("2024-06-21T07:00:00Z").toEpochMilli()), read(".json.updated"));
        // The cache keeps the raw index with the hidden entry, so the hidden module is left out
        // only when the list is published.
        assertTrue(read(".json").contains("com.carolx.hiddenhelper"));

        StubServer.fail(ALL_MIRRORS, 503);
        refresh(vm);
        // Every mirror's failure is listed, joined by "; ". Two mirrors give two entries, and the
        // list published earlier stays.
        assertEquals("No mirror answered: HTTP 503; HTTP 503", vm.getSyncError().getValue());
        assertEquals(INDEX, packages(vm));

        // Offline start: the cached list shows first (the stand-in server holds its answers while
        // its log's lock is held), then why the sync failed, in view below the header.
        synchronized (StubServer.class) {
            Screen.start();
            Screen.waitFor("Clock Tweaks");
        }
        Rect banner = Screen.waitFor("No mirror answered: HTTP 503; HTTP 503").getBoundsInWindow();
        assertTrue(banner.getHeight() > 0);
        // The banner must have height and start at or below the header's bottom, so it is not
        // drawn under the header.
        assertTrue(banner.getTop() >= Screen.waitFor("4 modules in the index").getBoundsInWindow().getBottom());
        assertFalse(Screen.texts().contains("Hidden Helper"));
    }

    @Test
    public void mirrorsAreTriedLastWorkingFirstAndEveryErrorIsKept() throws Exception {
        // Only the first mirror's host fails, so the sync succeeds through the second and reports
        // no error.
        StubServer.fail("raw\\.githubusercontent\\.com/.*", 500);
        AppContainer container = new AppContainer(app);
        InstallManager vm = sync(container);
        assertEquals(INDEX, packages(vm));
        assertNull(vm.getSyncError().getValue());
        // The mirror that answered is another index's: not tried for this one.
        RepoConfig other = new RepoConfig("other", Arrays.asList("https://example.org/other.json"));
        // The callback returns the URL it is given. The result is the other config's own single
        // URL, so the mirror that answered for the main index is not used for another index.
        assertEquals("https://example.org/other.json", BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, done) -> container.downloader.processModules(other, (url, again) -> url, done)));

        StubServer.reset();
        // Both mirrors now fail with different codes, so the order of the codes in the message
        // shows the order they were tried.
        StubServer.fail("raw\\.githubusercontent\\.com/.*", 503);
        StubServer.fail("github\\.com/.*/raw/.*", 404);
        // The second mirror answered last time, so it goes first.
        refresh(vm);
        // 404 comes first, so the second mirror, which answered the last sync, was tried first.
        assertEquals("No mirror answered: HTTP 404; HTTP 503", vm.getSyncError().getValue());
        // None answered: back to the listed order.
        refresh(vm);
        // After a sync that no mirror answered, the listed order comes back: 503 first, then 404.
        assertEquals("No mirror answered: HTTP 503; HTTP 404", vm.getSyncError().getValue());
        assertEquals(INDEX, packages(vm));
    }

    @Test
    public void aDamagedCacheIsIgnoredAndRewritten() throws Exception {
        sync(new AppContainer(app));
        // The cache now holds text that is neither a JSON array nor a number.
        write(".json", "<html>");
        write(".json.updated", "soon");
        StubServer.fail(ALL_MIRRORS, 503);
        AppContainer next = new AppContainer(app);
        // A fresh container reads the damaged cache at start. It publishes an empty list instead
        // of failing, and its update time stays null.
        InstallManager vm = sync(next);
        assertEquals(new ArrayList<String>(), packages(vm));
        assertEquals("No mirror answered: HTTP 503; HTTP 503", vm.getSyncError().getValue());
        assertNull(next.repository.getUpdateTime().getValue());

        StubServer.reset();
        refresh(vm);
        assertEquals(INDEX, packages(vm));
        assertNull(vm.getSyncError().getValue());
        // A good sync rewrites both files. The index parses again with one more entry than was
        // published, the hidden module, and the timestamp is digits again.
        assertEquals(INDEX.size() + 1, ModuleRepoHelper.parseModuleList(read(".json")).size());
        assertTrue(read(".json.updated").matches("\\d+"));
    }

    @Test
    public void indexEntriesFollowTheParserRules() throws Exception {
        // This fragment gives each entry the download URL the parser requires, so entries are
        // dropped only for the reason each one tests.
        String apk = "\"apk_url\":\"https://example.org/m.apk\"";
        List<RepoModule> modules = ModuleRepoHelper.parseModuleList("["
                + "{\"package\":\"a.one\",\"metadata\":{\"name\":\"Old\"},\"release\":{\"tag\":\"1\"," + apk + "},\"pushed_at\":\"2024-01-01T00:00:00Z\"},"
                // A newer entry of a package replaces it; an older one or one with an unreadable
                // date does not.
                + "{\"package\":\"a.one\",\"metadata\":{\"name\":\"New\"},\"release\":{\"name\":\"2\"," + apk + "},\"pushed_at\":\"2024-02-01T00:00:00Z\"},"
                + "{\"package\":\"a.one\",\"metadata\":{\"name\":\"Older\"},\"release\":{\"tag\":\"0\"," + apk + "},\"pushed_at\":\"2023-01-01T00:00:00Z\"},"
                + "{\"package\":\"a.one\",\"metadata\":{\"name\":\"Undated\"},\"release\":{\"tag\":\"3\"," + apk + "},\"pushed_at\":\"soon\"},"
                // The package from org_repo under Xposed-Modules-Repo; the tag wins over the name;
                // the name from the repository's, in title case.
                + "{\"org_repo\":\"Xposed-Modules-Repo/b.two\",\"full_name\":\"o/my-cool_ModName\",\"release\":{\"tag\":\"v1\",\"name\":\"One\"," + apk + "}},"
                // Left out: no package, no apk_url, no release, no version, not an object.
                + "{\"org_repo\":\"someone/c.three\",\"release\":{\"tag\":\"1\"," + apk + "}},"
                + "{\"package\":\"d.four\",\"release\":{\"tag\":\"1\"}},"
                + "{\"package\":\"e.five\"},"
                + "{\"package\":\"f.six\",\"release\":{" + apk + "}},"
                + "42]");
        // Of the ten array elements, only a.one and b.two survive. "New" replaces "Old" because
        // its pushed_at is later, while "Older" is earlier and "Undated" cannot be read. Entry 2
        // has no tag, so its release name "2" becomes the version.
        assertEquals(2, modules.size());
        assertEquals("New", modules.get(0).displayName);
        assertEquals("2", modules.get(0).latestRelease);
        assertEquals("b.two", modules.get(1).packageName);
        // The repository part "my-cool_ModName" is split at "-", "_" and the lower-to-upper case
        // change, giving "my cool Mod Name". Only the first letter is raised.
        assertEquals("My cool Mod Name", modules.get(1).displayName);
        assertEquals("v1", modules.get(1).latestRelease);
        // A top-level object instead of an array throws JSONException.
        assertThrows(JSONException.class, () -> ModuleRepoHelper.parseModuleList("{}"));
    }

    /** The manager the container creates, once its index sync has ended. */
    private static InstallManager sync(AppContainer container) throws Exception {
        InstallManager vm = (InstallManager) container.viewModelFactory.create(InstallManager.class);
        // The manager is ready when its modules are loaded, from cache or network, and no sync is
        // running.
        waitUntil(() -> vm.getModulesLoaded() && !vm.getSyncing().getValue());
        return vm;
    }

    /** Starts a sync (the refresh button's action) and waits for its end. */
    private static void refresh(InstallManager vm) throws Exception {
        vm.refresh();
        // refresh sets syncing to true before returning, so the wait below cannot pass on a stale
        // false.
        assertTrue(vm.getSyncing().getValue());
        waitUntil(() -> !vm.getSyncing().getValue());
    }

    private static void waitUntil(BooleanSupplier done) throws Exception {
        // The sync's network and disk work runs on other threads and comes back to the main looper.
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // If the condition never held, the test fails with this message.
        assertTrue("the sync did not end", done.getAsBoolean());
    }

    private static List<String> packages(InstallManager vm) {
        List<String> names = new ArrayList<>();
        for (RepoModule module : vm.getModules().getValue()) {
            names.add(module.packageName);
        }
        return names;
    }

    private File cacheFile(String suffix) {
        // The first file whose name ends with the suffix is taken. ".json.updated" does not end in
        // ".json", so the two suffixes never pick the same file.
        for (File file : cacheDir.listFiles()) {
            if (file.getName().endsWith(suffix)) {
                return file;
            }
        }
        throw new AssertionError("no cache file *" + suffix);
    }

    private String read(String suffix) throws Exception {
        return new String(Files.readAllBytes(cacheFile(suffix).toPath()), "UTF-8");
    }

    private void write(String suffix, String text) throws Exception {
        Files.write(cacheFile(suffix).toPath(), text.getBytes("UTF-8"));
    }
}
