/*
 * Robolectric tests of downloading and installing modules, mostly run against the app's own
 * AppContainer and InstallManager. HeldSession holds each session's status receiver, so a test can
 * answer it as the platform installer would. Suspend calls of the app run on separate threads
 * through run, while await keeps the main looper turning until they finish. The StubServer request
 * log shows the ranges and statuses each download used.
 */
package com.calroto.modulesmanager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageInstaller;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.Looper;
import com.calroto.modulesmanager.data.DownloadService;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowPackageInstaller;
import org.robolectric.util.ReflectionHelpers;
import stubserver.StubServer;
import stubshizuku.ShizukuServer;
import unnamed.AppContainer;
import unnamed.AssetSelector;
import unnamed.FailureResult;
import unnamed.HttpStatusException;
import unnamed.InstallManager;
import unnamed.InstallerType;
import unnamed.PendingResult;
import unnamed.ReleaseAsset;
import unnamed.RepoModule;
import unnamed.SuccessResult;

/** A module is downloaded and installed from its screen; the rules that job rests on. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi", shadows = InstallTest.HeldSession.class)
public class InstallTest {
    private static final String CLOCK = "io.github.alicedev.clocktweaks";
    /**
     * This URL and CLOCK_PATH point to the same asset; CLOCK_PATH is a pattern that matches its
     * request path in StubServer.fail and requests.
     */
    private static final String CLOCK_APK = "https://github.com/alice-dev/ClockTweaks/releases/download/v1.2.0/ClockTweaks-v1.2.0.apk";
    private static final String CLOCK_PATH = ".*/ClockTweaks-v1\\.2\\.0\\.apk";
    /**
     * The trailing dash lets each test add an ABI suffix such as "x86_64.apk" or "arm64-v8a.apk"
     * to form an asset of this release.
     */
    private static final String BATTERY_APK = "https://github.com/dave-mods/BatteryBar/releases/download/2.0.1/BatteryBar-2.0.1-";

    /**
     * Robolectric's Session.commit answers at once without EXTRA_STATUS; this one keeps the status
     * receiver, and the test answers as the platform's installer does.
     */
    @Implements(PackageInstaller.Session.class)
    public static class HeldSession extends ShadowPackageInstaller.ShadowSession {
        /**
         * Written on the thread that commits and read by the test thread, hence volatile; null
         * means no session has been committed since it was last taken.
         */
        static volatile IntentSender committed;

        @Implementation
        protected void commit(IntentSender statusReceiver) {
            // super is not called, so no status is sent by itself, and each install waits until
            // the test sends one to this receiver.
            committed = statusReceiver;
        }
    }

    private Application app;
    private AppContainer container;
    private byte[] clockApk;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        StubServer.reset();
        // The field is static, so it is cleared in case an earlier test left a receiver behind.
        HeldSession.committed = null;
        app = RuntimeEnvironment.getApplication();
        // The application's own container, so every InstallManager in a test shares its downloader
        // and install records.
        container = ((ModulesManagerApplication) app).container.getValue();
        // The app is allowed to request package installs, so installing can go ahead.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        // A phone on the internet (the downloader retries only then) with a phone's ABIs
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
        // (Robolectric's own list is armeabi-v7a alone).
        ShadowBuild.setSupportedAbis(new String[] {"arm64-v8a", "armeabi-v7a"});
        // The stubserver.data property names the directory the server serves, so downloads can be
        // compared byte for byte with this file.
        clockApk = Files.readAllBytes(new File(System.getProperty("stubserver.data"), "repos/alice-dev/ClockTweaks/assets/v1.2.0/ClockTweaks-v1.2.0.apk").toPath());
    }

    @Test
    public void sessionInstallFromTheModuleScreen() throws Exception {
        Screen.start();
        Screen.tap(Screen.waitFor("Clock Tweaks"));
        Screen.tap(Screen.waitFor("Install"));
        // Robolectric records started services without running them, so the test builds the
        // service from the recorded intent and creates it.
        DownloadService service = Robolectric.buildService(DownloadService.class, shadowOf(app).getNextStartedService()).create().get();
        // A commit means the APK was downloaded and written into a session.
        IntentSender installer = awaitCommit();
        Screen.idle(300);
        // The download notification uses id 42; at the commit it shows the file name and 100
        // percent progress.
        Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(42);
        assertEquals("ClockTweaks-v1.2.0.apk", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(100, notification.extras.getInt(Notification.EXTRA_PROGRESS));

        // The installer asks the user first: the app opens its confirmation screen.
        Intent confirm = new Intent("android.content.pm.action.CONFIRM_INSTALL");
        // A pending user action carries the installer's own intent in EXTRA_INTENT, and the app
        // starts that intent.
        installer.sendIntent(app, 0, status(PackageInstaller.STATUS_PENDING_USER_ACTION).putExtra(Intent.EXTRA_INTENT, confirm), null, null);
        Screen.idle(300);
        assertEquals(confirm.getAction(), shadowOf(app).getNextStartedActivity().getAction());
        installer.sendIntent(app, 0, status(PackageInstaller.STATUS_SUCCESS), null, null);
        Screen.waitFor("Clock Tweaks installed");
        // After success the downloaded file is gone from the cache's apk directory, no install
        // record remains, and the service has stopped itself.
        assertEquals(0, new File(app.getCacheDir(), "apk").list().length);
        assertTrue(container.installRecords.records().isEmpty());
        assertTrue(shadowOf(service).isStoppedBySelf());

        Screen.tap(Screen.waitForDescription("Back"));
        Screen.tap(Screen.waitFor("SwapKit"));
        Screen.tap(Screen.waitFor("Install"));
        // The package declared in that release's APK differs from the index's package, so the
        // install is refused before any session is committed.
        Screen.waitFor("This release contains dev.erinlab.swapkit.debug, not dev.erinlab.swapkit");
        assertNull(HeldSession.committed);
    }

    @Test
    public void assetSelection() {
        List<String> phone = Arrays.asList("arm64-v8a", "armeabi-v7a");
        // The device's first ABI (name or alias) before its second, an ABI build before a universal
        // one, a release before a debug build; another ABI or a higher minSdk never fits.
        assertEquals(Arrays.asList("a-arm64.apk"), rank(phone, 35, "a-x86_64.apk", "a-armeabi-v7a.apk", "a-arm64.apk", "a-universal.apk"));
        // At SDK 28, a minSdk of 30 is too high; 26 fits.
        assertEquals(Arrays.asList("a-minsdk26.apk"), rank(phone, 28, "a-minsdk30.apk", "a-minsdk26.apk"));
        assertEquals(Arrays.asList("a-release.apk"), rank(phone, 35, "a-debug.apk", "a-release.apk"));
        // Several fit equally: all of them (the choice dialog); none fits: all but the excluded.
        assertEquals(2, rank(phone, 35, "a-play.apk", "a-foss.apk").size());
        assertEquals(Arrays.asList("a-x86.apk"), rank(phone, 35, "a-wearos.apk", "a-x86.apk"));
        // An x86_64 build is no x86 build.
        assertEquals(Arrays.asList("a-x86.apk"), rank(Arrays.asList("x86"), 35, "a-x86_64.apk", "a-x86.apk"));
        // The remembered variant: the same name, else the one APK of its flavor, never a guess.
        String saved = "{\"name\":\"a-1.0-play.apk\",\"traits\":\"||\",\"flavor\":\"a_play\"}";
        assertEquals("a-1.1-play.apk", choose(saved, "a-1.1-foss.apk", "a-1.1-play.apk"));
        assertNull(choose(saved, "b-1.apk", "c-1.apk"));
    }

    @Test
    public void validateApkRefusals() throws Exception {
        // The phone has Clock Tweaks 1.3.0 already.
        PackageInfo installed = new PackageInfo();
        installed.packageName = CLOCK;
        installed.versionName = "1.3.0";
        installed.setLongVersionCode(130);
        installed.applicationInfo = new ApplicationInfo();
        installed.applicationInfo.packageName = CLOCK;
        shadowOf(app.getPackageManager()).installPackage(installed);
        InstallManager vm = new InstallManager(container);
        // validateApk needs both the synced modules and the installed versions, so the loop waits
        // for at least four modules and a CLOCK entry, for up to 500 idle rounds.
        for (int i = 0; i < 500 && (vm.getModules().getValue().size() < 4 || !vm.getInstalledVersions().getValue().containsKey(CLOCK)); i++) {
            idle();
        }
        // Runs before the SDK is lowered, so this refusal comes from the ABIs set in setUp.
        assertEquals("This APK is built for x86_64, which this device cannot run", refusal(vm, "dev.davemods.batterybar", BATTERY_APK + "x86_64.apk", null));
        assertEquals("This release is older than the installed version", refusal(vm, CLOCK, CLOCK_APK, null));
        assertEquals("The downloaded file is not a valid APK", refusal(vm, CLOCK, "https://raw.githubusercontent.com/alice-dev/ClockTweaks/main/README.md", null));
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is a static field, and finally restores it so later code sees the real level
        // again.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        try {
            assertEquals("This APK needs Android API 29, this device runs API 28", refusal(vm, "dev.davemods.batterybar", BATTERY_APK + "arm64-v8a.apk", null));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        // The download URL gone, the mirror serves it.
        assertNull(refusal(vm, "dev.davemods.batterybar", BATTERY_APK + "gone.apk", BATTERY_APK + "arm64-v8a.apk"));
    }

    @Test
    public void downloaderResumesAndRetries() throws Exception {
        File target = new File(app.getCacheDir(), "apk/clock.apk");
        File part = new File(target.getPath() + ".part");
        target.getParentFile().mkdirs();
        // A kept part is resumed from its length; one the server cannot resume (416) starts anew.
        Files.write(part.toPath(), Arrays.copyOf(clockApk, 400));
        download(target);
        assertArrayEquals(clockApk, Files.readAllBytes(target.toPath()));
        // Part 2: the part already holds the whole 927-byte file, so the range from 927 gets 416,
        // and the downloader starts again with no Range and gets 200.
        Files.write(part.toPath(), clockApk);
        download(target);
        assertArrayEquals(clockApk, Files.readAllBytes(target.toPath()));
        assertEquals(Arrays.asList("bytes=400- 206", "bytes=927- 416", "- 200"), ranges());

        // 404 is final at once; 503 (like 408, 429 and other 5xx) is tried maxRetries (4) times.
        StubServer.reset();
        StubServer.fail(CLOCK_PATH, 404);
        assertEquals(404, assertThrows(HttpStatusException.class, () -> download(target)).getCode());
        // Only one request reached the server, because 404 is not retried.
        assertEquals(1, ranges().size());
        StubServer.reset();
        StubServer.fail(CLOCK_PATH, 503);
        assertEquals(503, assertThrows(HttpStatusException.class, () -> download(target)).getCode());
        // After reset the log counts only this download's four tries.
        assertEquals(4, ranges().size());
    }

    @Test
    public void pauseKeepsThePartAndResumeFinishesIt() throws Exception {
        // The download stalls (503: the downloader waits to try again) with 400 bytes in its part.
        StubServer.fail(CLOCK_PATH, 503);
        Screen.start();
        Screen.tap(Screen.waitFor("Clock Tweaks"));
        Screen.tap(Screen.waitFor("Install"));
        Robolectric.buildService(DownloadService.class, shadowOf(app).getNextStartedService()).create();
        // The part's name is the package and the asset name, in the cache's apk directory.
        File part = new File(app.getCacheDir(), "apk/" + CLOCK + "-ClockTweaks-v1.2.0.apk.part");
        for (int i = 0; i < 100 && ranges().isEmpty(); i++) {
            idle(); // the first try answered, the next one 1 s away
        }
        Files.write(part.toPath(), Arrays.copyOf(clockApk, 400));
        Screen.tap(Screen.waitFor("Pause"));
        Screen.waitFor("Resume");
        Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(42);
        assertEquals("Paused - ClockTweaks-v1.2.0.apk", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Pausing kept the part intact and changed the notification's text.
        assertEquals(400, part.length());

        // Reset clears the 503 and the request log, so the resume's single request can be checked.
        StubServer.reset();
        Screen.tap(Screen.waitFor("Resume"));
        awaitCommit().sendIntent(app, 0, status(PackageInstaller.STATUS_SUCCESS), null, null);
        Screen.waitFor("Clock Tweaks installed");
        // The resume asked only for the missing bytes, from 400 on, and got 206.
        assertEquals(Arrays.asList("bytes=400- 206"), ranges());
    }

    @Test
    public void installerTypesAndSessionFailures() throws Exception {
        InstallManager vm = new InstallManager(container);
        RepoModule battery = module(vm, "dev.davemods.batterybar");
        File apk = new File(app.getCacheDir(), "apk/base.apk");
        apk.getParentFile().mkdirs();
        Files.write(apk.toPath(), Files.readAllBytes(new File(System.getProperty("stubserver.data"), "repos/dave-mods/BatteryBar/assets/2.0.1/BatteryBar-2.0.1-arm64-v8a.apk").toPath()));
        // The session's failures as the installer reports them.
        FutureTask<Object> session = run(cont -> vm.runSessionInstall(app, apk, battery.packageName, cont));
        awaitCommit().sendIntent(app, 0, status(PackageInstaller.STATUS_FAILURE_CONFLICT), null, null);
        // STATUS_FAILURE_CONFLICT gives its own message; other failures quote the installer's
        // EXTRA_STATUS_MESSAGE.
        assertEquals("The installed app conflicts with this APK, usually because the signing keys differ", ((FailureResult) await(session)).message);
        session = run(cont -> vm.runSessionInstall(app, apk, battery.packageName, cont));
        awaitCommit().sendIntent(app, 0, status(PackageInstaller.STATUS_FAILURE).putExtra(PackageInstaller.EXTRA_STATUS_MESSAGE, "INSTALL_FAILED_X"), null, null);
        assertEquals("Install failed: INSTALL_FAILED_X", ((FailureResult) await(session)).message);

        // The system installer reads the APK through the FileProvider.
        vm.setInstallerType(InstallerType.SYSTEM);
        // The system installer returns PendingResult, since the outcome arrives later; the view
        // intent's data is a content URI whose bytes equal the APK's.
        assertSame(PendingResult.INSTANCE, await(run(cont -> vm.install(app, apk, battery, true, cont))));
        Intent view = shadowOf(app).getNextStartedActivity();
        assertArrayEquals(Files.readAllBytes(apk.toPath()), app.getContentResolver().openInputStream(view.getData()).readAllBytes());
        // Root (stubs/bin su and pm) and Shizuku (its pm installs into the package manager).
        vm.setInstallerType(InstallerType.ROOT);
        assertSame(SuccessResult.INSTANCE, await(run(cont -> vm.install(app, apk, battery, true, cont))));
        // The server is started before the SHIZUKU type is used and stopped in finally, so a
        // failed assertion does not leave it running.
        ShizukuServer shizuku = ShizukuServer.start(true);
        try {
            vm.setInstallerType(InstallerType.SHIZUKU);
            assertSame(SuccessResult.INSTANCE, await(run(cont -> vm.install(app, apk, battery, true, cont))));
            // That install really reached the package manager: the package now reports the APK's
            // version name.
            assertEquals("2.0.1", app.getPackageManager().getPackageInfo(battery.packageName, 0).versionName);
        } finally {
            shizuku.stop();
        }
    }

    private static void idle() throws InterruptedException {
        // Advances the main looper's clock by 100 ms and runs what fell due, then sleeps 20 ms of
        // real time so other threads can progress.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Thread.sleep(20);
    }

    /** The status receiver of the next committed session (the main looper runs meanwhile). */
    private static IntentSender awaitCommit() throws Exception {
        // Up to 500 rounds, that is 50 s of looper time, before it gives up with an
        // AssertionError.
        for (int i = 0; i < 500 && HeldSession.committed == null; i++) {
            idle();
        }
        IntentSender sender = HeldSession.committed;
        // Taking the receiver clears the field, so the next call waits for a new commit.
        HeldSession.committed = null;
        if (sender == null) throw new AssertionError("no session was committed");
        return sender;
    }

    private static Intent status(int status) {
        return new Intent().putExtra(PackageInstaller.EXTRA_STATUS, status);
    }

    /** The index's module, once the view model's sync has it. */
    private static RepoModule module(InstallManager vm, String packageName) throws Exception {
        // Polls the view model's module list, idling between reads, for up to 500 rounds.
        for (int i = 0; i < 500; i++) {
            for (RepoModule m : vm.getModules().getValue()) {
                if (m.packageName.equals(packageName)) return m;
            }
            idle();
        }
        throw new AssertionError("not synced: " + packageName);
    }

    /** The Range header and status of each request for the Clock Tweaks APK. */
    private static List<String> ranges() {
        List<String> out = new ArrayList<>();
        for (String line : StubServer.requests(CLOCK_PATH)) {
            // Each logged line starts with the path, and the rest after the first space is the
            // Range and the status, such as "bytes=400- 206", or "- 200" without a Range.
            out.add(line.substring(line.indexOf(' ') + 1));
        }
        return out;
    }

    private static List<String> rank(List<String> abis, int sdk, String... names) {
        List<String> out = new ArrayList<>();
        // rankAssets returns the assets tied for best, so one name means a clear choice and
        // several mean the choice dialog.
        for (Object asset : AssetSelector.rankAssets(assets(names), sdk, abis)) {
            out.add(((ReleaseAsset) asset).name);
        }
        return out;
    }

    private static String choose(String saved, String... names) {
        ReleaseAsset asset = AssetSelector.chooseAsset(AssetSelector.parseDeviceInfo(saved), assets(names));
        // A null from chooseAsset means the remembered variant settles nothing.
        return asset == null ? null : asset.name;
    }

    private static ArrayList<ReleaseAsset> assets(String... names) {
        ArrayList<ReleaseAsset> assets = new ArrayList<>();
        for (String name : names) {
            // Only the names differ between these assets, so name rules alone drive rankAssets and
            // chooseAsset.
            assets.add(new ReleaseAsset(name, null, "https://example.invalid/" + name, 0, 0, null));
        }
        return assets;
    }

    /** A suspend call of the app run on another thread while the test's main looper runs. */
    private static FutureTask<Object> run(Function1<Continuation<Object>, Object> call) {
        // runBlocking runs on its own thread, which leaves the test thread free to turn the main
        // looper that the app's main-thread work needs. The lambda's second argument is the
        // continuation the suspend function takes.
        FutureTask<Object> task = new FutureTask<>(() -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> call.invoke((Continuation<Object>) cont)));
        new Thread(task).start();
        return task;
    }

    private static Object await(FutureTask<Object> task) throws Exception {
        // Waiting here without idling would stall any call that posts to the main thread.
        while (!task.isDone()) {
            idle();
        }
        try {
            return task.get();
        } catch (ExecutionException e) {
            // Unwrapping gives callers the app's own exception, so assertThrows sees
            // HttpStatusException and refusal sees IllegalStateException.
            throw (Exception) e.getCause();
        }
    }

    /** validateApk's refusal of the asset for the package, or null when it passes. */
    private String refusal(InstallManager vm, String packageName, String url, String mirror) throws Exception {
        // The asset's name is the URL's last path segment, and the last constructor argument is
        // the mirror URL.
        ReleaseAsset asset = new ReleaseAsset(url.substring(url.lastIndexOf('/') + 1), null, url, 0, 0, mirror);
        File file = new File(app.getCacheDir(), "apk/" + asset.name);
        RepoModule module = module(vm, packageName);
        try {
            // validateApk is called through its static form, with the view model as the first
            // argument and a progress callback that ignores its values.
            await(run(cont -> InstallManager.validateApk(vm, app, module, asset, file, (done, total) -> Unit.INSTANCE, cont)));
            return null;
        } catch (IllegalStateException e) {
            // Only IllegalStateException counts as a refusal; any other exception reaches the test
            // and fails it.
            return e.getMessage();
        }
    }

    private Object download(File target) throws Exception {
        // Calls downloadWithRetry directly for the CLOCK asset with a progress callback that
        // ignores its values; the file ends up at target.
        return await(run(cont -> container.downloader.downloadWithRetry(CLOCK_APK, target, (done, total) -> Unit.INSTANCE, cont)));
    }
}
