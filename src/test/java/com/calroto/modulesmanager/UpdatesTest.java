/*
 * Drives the app under Robolectric against the local StubServer, which answers for GitHub. Two
 * tests tap through the Updates screen and read InstallManager's batch flow, one restores a stored
 * batch at start, and one fetches a release twice through the GitHub client. Two more call
 * VersionUpdateResolver, VersionParser and ModuleRecord directly. Modules reach the app through
 * install(), which adds a package to the shadow package manager and broadcasts
 * ACTION_PACKAGE_ADDED; stored state is written straight into the batch_state and modules_manager
 * preferences. The resolver helpers share InstallManager's installed-versions state: installed()
 * records each version there before resolve() reads it, so their order matters.
 */
package com.calroto.modulesmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import stubserver.StubServer;
import unnamed.AppContainer;
import unnamed.BatchItem;
import unnamed.GithubReleases;
import unnamed.InstallManager;
import unnamed.InstallPhase;
import unnamed.InstalledModule;
import unnamed.InstalledVersion;
import unnamed.ModulePrefs;
import unnamed.ModuleRecord;
import unnamed.PackageRequest;
import unnamed.ReleaseInfo;
import unnamed.RepoModule;
import unnamed.UpdateAction;
import unnamed.UpdateChannel;
import unnamed.VersionNumber;
import unnamed.VersionParser;
import unnamed.VersionUpdateResolver;

/** Installed modules, their updates and the batch update (restore at start, cancel). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class UpdatesTest {
    private static final String CLOCK = "io.github.alicedev.clocktweaks";
    private static final String NOADS = "com.bobcodes.noadshook";
    /**
     * The error every item cut off by a restart is expected to carry; the expected phase string is
     * built from it, so it must equal the app's text exactly.
     */
    private static final String RESTARTED = "The app restarted before this finished";

    @Before
    public void server() throws Exception {
        // start() returns at once when this JVM already runs the server, so every test may call
        // it. reset() clears the fail rules, rate limit and request log, which live in system
        // properties and would otherwise carry over from one test to the next.
        StubServer.start();
        StubServer.reset();
    }

    @Test
    public void updateAllCompletesAnOlderModulesUpdateAndACancelledBatchStaysOver() throws Exception {
        // Installed before the screen starts, so the first scan already finds 1.1.0 and the
        // Updates tab can offer 1.2.0 for it.
        install(CLOCK, "1.1.0", 110);
        // The system installer: the user confirms each install there.
        RuntimeEnvironment.getApplication().getSharedPreferences("modules_manager", Context.MODE_PRIVATE).edit().putString("installer_type", "system").commit();
        Screen.start();
        Screen.tap(Screen.waitFor("Updates"));
        Screen.waitFor("v1.1.0 \u2192 v1.2.0");
        // No Ads Hook is not installed yet, so it must not be listed; it is added only for the
        // second batch.
        assertFalse(Screen.texts().contains("No Ads Hook"));
        Screen.tap(Screen.waitFor("Update all"));
        Screen.waitFor("Installing");
        // Confirmed: the installed 1.2.0 matches the install record of the release tag v1.2.0.
        install(CLOCK, "1.2.0", 120);
        Screen.waitFor("Update finished");
        InstallManager vm = Screen.viewModel();
        // Items are keyed by package name; the phase is checked on the manager itself, not only
        // through the finished text.
        assertEquals(InstallPhase.COMPLETED, vm.getBatchFlow().getValue().items.get(CLOCK).phase);
        Screen.tap(Screen.waitFor("Close"));

        // Installing the second module now gives Update all a new batch, and No Ads Hook is then
        // cancelled while it installs.
        install(NOADS, "3.0.0", 300);
        Screen.tap(Screen.waitFor("Update all"));
        Screen.waitFor("Installing");
        Screen.tap(Screen.waitFor("Cancel"));
        Screen.waitFor("Update interrupted");
        assertEquals(InstallPhase.CANCELLED, vm.getBatchFlow().getValue().items.get(NOADS).phase);
        // A cancelled batch is over: the next start does not bring it back.
        assertNull(new InstallManager(container()).getBatchFlow().getValue());
    }

    @Test
    public void anUpdateIsNotTakenFromAnIndexThatListsAnOlderRelease() throws Exception {
        install(CLOCK, "1.1.0", 110);
        Screen.start();
        Screen.tap(Screen.waitFor("Updates"));
        Screen.waitFor("v1.1.0 \u2192 v1.2.0");
        InstallManager vm = Screen.viewModel();
        // The selected update is 1.3.0; the index still lists 1.2.0 as the latest.
        PackageRequest shown = vm.getUpdates().getValue().get(0);
        // Keeps the shown update's current version but targets a RepoModule whose stable release
        // is v1.3.0; the batch is expected to stop once the served index turns out to list only
        // 1.2.0.
        vm.getUpdatesState().setValue(Collections.singletonList(new PackageRequest(shown.current, module(CLOCK, "v1.3.0", null), new VersionNumber(0L, "v1.3.0"))));
        Screen.tap(Screen.waitFor("Update all"));
        // The batch shows the error prefixed with the package name.
        Screen.waitFor(CLOCK + ": Repository is serving an older release");
    }

    @Test
    public void theLatestReleaseStaysWhenGithubAnswersUnchanged() throws Exception {
        // One client serves both rounds, so whatever it keeps from the first answer is there for
        // the second.
        GithubReleases releases = container().githubClient;
        // The second answer is 304 (the ETag of the first).
        for (int i = 0; i < 2; i++) {
            // runBlocking runs the suspend fetchLatest from Java: the lambda receives the
            // continuation as done and hands it on. The second round only passes if the client
            // reuses its first answer, since StubServer's 304 comes with an empty body.
            ReleaseInfo latest = (ReleaseInfo) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, done) -> releases.fetchLatest("alice-dev/ClockTweaks", done));
            assertEquals("v1.2.0", latest.tagName);
        }
    }

    @Test
    public void storedUnfinishedBatchIsRestoredAsFailedAtStart() throws Exception {
        // An install record for i1 only (code 5, no tag, made now); it is what keeps i1 INSTALLING
        // below while i2, which has no record, fails.
        container().installRecords.save(Arrays.asList(new ModuleRecord("i1", "I1", 5, null, System.currentTimeMillis())));
        // One stored item per phase, plus an unknown phase u and a title only on q; running is
        // still true, as if the app stopped mid-batch.
        store("{\"running\":true,\"total\":6,\"current\":\"d\",\"items\":{\"q\":{\"title\":\"Q\",\"phase\":\"QUEUED\"},"
                + "\"d\":{\"phase\":\"DOWNLOADING\"},\"i1\":{\"phase\":\"INSTALLING\"},\"i2\":{\"phase\":\"INSTALLING\"},"
                + "\"c\":{\"phase\":\"COMPLETED\"},\"f\":{\"phase\":\"FAILED\",\"error\":\"no APK\"},\"u\":{\"phase\":\"UNKNOWN\"}}}");
        Screen.start();
        Screen.waitFor("Failed: " + RESTARTED);
        InstallManager vm = Screen.viewModel();
        // Restoring ends the batch and deletes the stored copy, so a later start finds nothing to
        // restore.
        assertFalse(vm.getBatchFlow().getValue().running);
        assertNull(stored());
        StringBuilder phases = new StringBuilder();
        // The TreeMap orders the keys c, d, f, i1, i2, q, u, so the joined string does not depend
        // on the map type the manager uses.
        for (Map.Entry<String, BatchItem> e : new TreeMap<>(vm.getBatchFlow().getValue().items).entrySet()) {
            phases.append(e.getKey()).append('=').append(e.getValue().phase).append(e.getValue().error == null ? " " : "/" + e.getValue().error + " ");
        }
        // An INSTALLING item with an install record may still finish; every other unfinished one failed.
        String failed = "=FAILED/" + RESTARTED + " ";
        // Worked through: c stays COMPLETED, f keeps its own no APK error, i1 stays INSTALLING,
        // and the unfinished d, i2, q and u all become FAILED with the restart message.
        assertEquals("c=COMPLETED d" + failed + "f=FAILED/no APK i1=INSTALLING i2" + failed + "q" + failed + "u" + failed, phases.toString());

        // A batch whose items all ended completed or cancelled, or a broken store, is not shown.
        store("{\"running\":true,\"items\":{\"c\":{\"phase\":\"COMPLETED\"},\"x\":{\"phase\":\"CANCELLED\"}}}");
        assertNull(new InstallManager(container()).getBatchFlow().getValue());
        // A truncated store must read as no batch rather than make the manager's construction
        // throw.
        store("{\"running\":true,\"items\":");
        assertNull(new InstallManager(container()).getBatchFlow().getValue());
    }

    @Test
    public void resolverRules() {
        InstallManager vm = new InstallManager(container());
        // Each installed() call also writes its version into vm's state, so these seven calls
        // build that map in order; f and g differ from e only by install time.
        List installed = Arrays.asList(installed(vm, "a", "1.2.0", 0, 0L), installed(vm, "b", "1.0.0", 0, 0L),
                installed(vm, "c", "2.0.0", 0, 0L), installed(vm, "d", "1.3.0", 120, 0L), installed(vm, "e", "1.3.0", 130, 0L),
                installed(vm, "f", "1.3.0", 130, 1714521600000L), installed(vm, "g", "1.3.0", 130, 1719792000000L));
        // a has a stable release and a later pre-release; d to g carry names like 130-1.3.0, which
        // the expected results show are read as code 130 with the name 1.3.0.
        List index = Arrays.asList(module("a", "v1.2.0", "v1.3.0-rc1"), module("c", "v1.0.0", null), module("d", "130-1.3.0", null),
                module("e", "130-1.3.0", null), module("f", "130-1.3.1", null), module("g", "130-1.3.1", null));
        // Custom sources keyed by package: b is listed only here, c both here and in the index.
        Map<String, RepoModule> sources = new TreeMap<>();
        sources.put("b", module("b", "v2.0.0", null));
        sources.put("c", module("c", "v3.0.0", null));
        Map<String, String> none = Collections.emptyMap();
        // Stable: a's pre-release is left out, custom sources count (c's wins over the index), codes
        // decide when both are known (d), an equal code with the same name is none (e), with another
        // name only when released (2024-06-01) after the install (f on 2024-05-01, not g on 2024-07-01).
        assertEquals("{b=v2.0.0, c=v3.0.0, d=1.3.0, f=1.3.1}", resolve(vm, index, installed, UpdateChannel.STABLE, prefs(none, set(), set()), sources));
        // Ignoring b, d and f leaves only c, so an ignored module gives no update whether it comes
        // from the index or a custom source.
        assertEquals("{c=v3.0.0}", resolve(vm, index, installed, UpdateChannel.STABLE, prefs(none, set("b", "d", "f"), set()), sources));
        // Pre-releases by the channel or for one module; a skipped version is honoured, an older skip not.
        List a = index.subList(0, 1);
        assertEquals("{a=v1.3.0-rc1}", resolve(vm, a, installed, UpdateChannel.PRE_RELEASE, prefs(none, set(), set()), none));
        assertEquals("{a=v1.3.0-rc1}", resolve(vm, a, installed, UpdateChannel.STABLE, prefs(none, set(), set("a")), none));
        assertEquals("{}", resolve(vm, a, installed, UpdateChannel.PRE_RELEASE, prefs(Collections.singletonMap("a", "v1.3.0-rc1"), set(), set()), none));
        // v1.2.0 is a's installed version, so this skip is older than the offered pre-release.
        assertEquals("{a=v1.3.0-rc1}", resolve(vm, a, installed, UpdateChannel.PRE_RELEASE, prefs(Collections.singletonMap("a", "v1.2.0"), set(), set()), none));
        // Skipping needs a version: a module without releases skips none.
        new UpdateAction(vm, module("h", null, null), 2).invoke();
        assertTrue(vm.getModuleMap().getValue().isEmpty());
        // Without the scan's snapshot the installed module's own version decides (d: 120 < 130).
        vm.getInstalledVersionsState().setValue(Collections.emptyMap());
        // subList(2, 4) holds d and e; e's code 130 equals the index's, so only d is offered.
        assertEquals("{d=1.3.0}", resolve(vm, index.subList(2, 4), installed, UpdateChannel.STABLE, prefs(none, set(), set()), none));
    }

    @Test
    public void versionNamesAndInstallRecords() {
        // Numeric parts compare as numbers: 10 is above 9, though as plain text 1.10 sorts below
        // 1.9.
        assertTrue(VersionParser.compareNames("1.10", "1.9") > 0);
        // A leading v or words before the number do not count, and a missing trailing .0 compares
        // equal.
        assertEquals(0, VersionParser.compareNames("v1.2", "Clock Tweaks 1.2.0"));
        // A pre-release comes before its release, a later pre-release after an earlier one.
        assertTrue(VersionParser.compareNames("v3.2.0", "3.2.0-rc1") > 0);
        assertTrue(VersionParser.compareNames("3.2.0-rc2", "3.2.0 rc1") > 0);
        // An install record of a release tag matches the installed version name; by code when known.
        assertTrue(new ModuleRecord("p", "P", 0, "v1.2.0", 0).matches(new InstalledVersion("1.2.0", 120, 0)));
        // A release tag does not match a pre-release with the same number.
        assertFalse(new ModuleRecord("p", "P", 0, "v3.2.0", 0).matches(new InstalledVersion("3.2.0-rc1", 320, 0)));
        // A recorded code of 121 against an installed 120 fails even though the names match.
        assertFalse(new ModuleRecord("p", "P", 121, "v1.2.0", 0).matches(new InstalledVersion("1.2.0", 120, 0)));
    }

    private static AppContainer container() {
        // Reads the AppContainer from the running application, so the tests work with the same
        // stores and client the app holds.
        return ((ModulesManagerApplication) RuntimeEnvironment.getApplication()).container.getValue();
    }

    private static String stored() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("batch_state", Context.MODE_PRIVATE).getString("batch", null);
    }

    private static void store(String batch) {
        // commit() writes synchronously, so the value is stored before the next InstallManager or
        // screen start reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("batch_state", Context.MODE_PRIVATE).edit().putString("batch", batch).commit();
    }

    /** Installs an Xposed module (by its meta-data) into the package manager and announces it as the system does. */
    private static void install(String packageName, String versionName, long versionCode) {
        PackageInfo info = HomeScreenTest.xposedModule(packageName, versionName, versionCode);
        info.lastUpdateTime = System.currentTimeMillis();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        // Sent as the system does after an install, so receivers registered for it run; adding to
        // the package manager alone sends nothing.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.fromParts("package", packageName, null)));
    }

    private static InstalledModule installed(InstallManager vm, String packageName, String versionName, long versionCode, long updatedAt) {
        // Copied into a new map before adding, so the state receives a new value instead of a
        // changed one; the empty map the resolver test sets cannot be changed in place.
        Map<String, InstalledVersion> versions = new TreeMap<>(vm.getInstalledVersionsState().getValue());
        versions.put(packageName, new InstalledVersion(versionName, versionCode, updatedAt));
        vm.getInstalledVersionsState().setValue(versions);
        return new InstalledModule(packageName, packageName, versionName, versionCode, null, Collections.emptyList(), null, false);
    }

    /** An index module: its stable release (of 2024-06-01) and later pre-release. */
    private static RepoModule module(String packageName, String stable, String beta) {
        List none = Collections.emptyList();
        String date = "2024-06-01T00:00:00Z";
        // Only the package, the two version names and the two dates vary; every other field is
        // empty, false or zero.
        return new RepoModule(packageName, packageName, null, null, null, null, stable, date, beta, "2024-07-01T00:00:00Z", null, null, none, none, none,
                null, null, none, none, false, date, 0, 0, null, null, none);
    }

    private static HashSet<String> set(String... values) {
        return new HashSet<>(Arrays.asList(values));
    }

    private static ModulePrefs prefs(Map<String, String> skipped, HashSet<String> ignored, HashSet<String> preRelease) {
        return new ModulePrefs(skipped, ignored, preRelease, Collections.emptyMap());
    }

    /** The updates the resolver finds, as package=version. */
    private static String resolve(InstallManager vm, List index, List installed, UpdateChannel channel, ModulePrefs prefs, Map sources) {
        Map<String, String> found = new TreeMap<>();
        for (Object request : (List) new VersionUpdateResolver(vm, null).invoke(index, installed, channel, prefs, sources, null)) {
            // Each request yields its package and target version name; the TreeMap sorts by
            // package, so strings such as {b=v2.0.0, c=v3.0.0, d=1.3.0, f=1.3.1} come out stable,
            // and no updates gives {}.
            found.put(((PackageRequest) request).getPackageName(), ((PackageRequest) request).version.name);
        }
        return found.toString();
    }
}
