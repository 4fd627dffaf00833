/*
 * Checks the settings screen through Robolectric and the Screen helper. The AMOLED switch and the
 * Shizuku installer choice must survive an activity restart. The diagnostics panel must report
 * cache sizes, share that report through a chooser intent and empty the caches. The values written
 * by InstallManager's setters must be read back by a fresh SettingsStore, and stored values the
 * store does not know must fall back. The private helpers open settings from the home list, read a
 * switch's state from its row, and wait for a text fragment to appear.
 */
package com.calroto.modulesmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.state.ToggleableState;
import java.io.File;
import java.nio.file.Files;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import stubserver.StubServer;
import stubshizuku.ShizukuServer;
import unnamed.AppContainer;
import unnamed.AppTheme;
import unnamed.InstallManager;
import unnamed.InstallerType;
import unnamed.SettingsStore;
import unnamed.SortMode;
import unnamed.UpdateChannel;

/** The settings screen: choices made there are stored and come back; the caches are measured and cleared. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class SettingsTest {
    @Before
    public void server() throws Exception {
        // Each test starts and resets StubServer, so failures set by an earlier test do not carry
        // over into this one's index sync or README loads.
        StubServer.start();
        StubServer.reset();
    }

    @Test
    public void amoledAndShizukuInstallerComeBackAfterRestart() throws Exception {
        Screen.start();
        // The Shizuku installer can only be chosen once its server reports permission. The finally
        // block stops it, so a failed assertion does not leave it running for later tests.
        ShizukuServer shizuku = ShizukuServer.start(true);
        try {
            openSettings();
            Screen.tap(Screen.waitFor("AMOLED mode"));
            // The label node carries no toggle state of its own, so toggleOf reads the state from
            // the row that holds it.
            assertEquals(ToggleableState.On, toggleOf(Screen.waitFor("AMOLED mode")));
            Screen.tap(Screen.waitFor("Installer"));
            Screen.tap(Screen.waitFor("Shizuku"));
            Screen.waitFor("Shizuku permission granted");

            // The restart recreates the activity, so both choices must come back from storage
            // rather than from memory.
            Screen.restart();
            openSettings();
            assertEquals(ToggleableState.On, toggleOf(Screen.waitFor("AMOLED mode")));
            // After the restart, the installer row shows the chosen type's label.
            Screen.waitFor(InstallerType.SHIZUKU.label);
        } finally {
            shizuku.stop();
        }
    }

    @Test
    public void diagnosticsShowShareAndClearTheCaches() throws Exception {
        Screen.start();
        // The index sync fills the index cache, the module's screen the README cache.
        Screen.tap(Screen.waitFor("Clock Tweaks"));
        Screen.waitFor("Install");
        Screen.tap(Screen.waitForDescription("Back"));
        // A 2048-byte file is put in the apk cache directory so the report has a known APK size:
        // 2048 / 1024 gives "2.0 KB".
        Context context = RuntimeEnvironment.getApplication();
        File apks = new File(context.getCacheDir(), "apk");
        apks.mkdirs();
        Files.write(new File(apks, "left-over.apk").toPath(), new byte[2048]);
        openSettings();
        SemanticsNode diagnostics = Screen.waitFor("Diagnostics");
        // The Diagnostics row can lie below the visible part of the list, so it is scrolled into
        // view before the tap.
        Screen.scrollTo(diagnostics);
        Screen.tap(diagnostics);
        // waitForPart returns the whole text that contains the fragment, which is the full report
        // compared with the shared text below.
        String details = waitForPart("Downloaded APKs: 2.0 KB");
        // The sync and the module screen visited above filled these caches, so neither may report
        // zero bytes.
        assertFalse(details, details.contains("Index cache: 0 B"));
        assertFalse(details, details.contains("README cache: 0 B"));

        Screen.tap(Screen.waitFor("Share"));
        Intent chooser;
        // Started intents are taken in order, and any started before the chooser are skipped.
        do {
            chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (!Intent.ACTION_CHOOSER.equals(chooser.getAction()));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text must equal the shown report exactly.
        assertEquals(details, send.getStringExtra(Intent.EXTRA_TEXT));

        Screen.tap(Screen.waitFor("Clear caches"));
        // After clearing, all three sizes read zero, on consecutive lines of one text.
        waitForPart("Index cache: 0 B\nREADME cache: 0 B\nDownloaded APKs: 0 B");
        for (File dir : new File[] {new File(context.getFilesDir(), "repo-cache"), new File(context.getFilesDir(), "readme-cache"), apks}) {
            // A cache directory passes when it was either removed or left empty.
            assertTrue(dir.toString(), !dir.exists() || dir.list().length == 0);
        }
    }

    /** What the view model's setters store a new SettingsStore reads back; stored values it does not know fall back. */
    @Test
    public void settingsStoreReadsBackEachStoredValue() {
        Context context = RuntimeEnvironment.getApplication();
        // The manager is built directly over a new AppContainer, without the screen. Its setters
        // write to the same preferences a SettingsStore reads.
        InstallManager vm = new InstallManager(new AppContainer(context));
        vm.setUpdateChannel(UpdateChannel.PRE_RELEASE);
        vm.setSortMode(SortMode.STARS);
        vm.setInstallerType(InstallerType.ROOT);
        vm.setAppTheme(AppTheme.DARK);
        vm.setAmoled(true);
        vm.setSystemColors(false);
        vm.setUpdatesFirst(true);
        vm.setAutoTranslate(true);
        vm.setConcurrentDownloads(9);
        vm.setTranslateLanguage("es");
        // A new store reads from disk, so these values must have been written, not only held by
        // the manager.
        SettingsStore store = new SettingsStore(context);
        assertEquals(UpdateChannel.PRE_RELEASE, store.updateChannelFlow.getValue());
        assertEquals(SortMode.STARS, store.sortModeFlow.getValue());
        assertEquals(InstallerType.ROOT, store.installerTypeFlow.getValue());
        assertEquals(AppTheme.DARK, store.appThemeFlow.getValue());
        assertTrue(store.amoledModeFlow.getValue());
        assertFalse(store.systemColorsFlow.getValue());
        assertTrue(store.updatesFirstFlow.getValue());
        assertTrue(store.autoTranslateFlow.getValue());
        // A request of 9 concurrent downloads reads back as 5, so the stored count ends up at most
        // 5.
        assertEquals(5, (int) store.concurrentDownloadsFlow.getValue());
        assertEquals("es", store.translateLanguageFlow.getValue());

        // Values the enums do not know are written straight under the preference keys, bypassing
        // the setters. commit makes them visible to the next store at once.
        store.modulesPrefs.edit().putString("update_channel", "beta").putString("sort_mode", "size").putString("installer_type", "adb")
                .putString("app_theme", "sepia").putInt("concurrent_downloads", 0).putString("translate_language", " ").commit();
        store = new SettingsStore(context);
        // "beta" reads as PRE_RELEASE, while the other unknown names fall to UPDATED, SESSION and
        // SYSTEM.
        assertEquals(UpdateChannel.PRE_RELEASE, store.updateChannelFlow.getValue());
        assertEquals(SortMode.UPDATED, store.sortModeFlow.getValue());
        assertEquals(InstallerType.SESSION, store.installerTypeFlow.getValue());
        assertEquals(AppTheme.SYSTEM, store.appThemeFlow.getValue());
        // A stored 0 reads back as 1, and the blank language below reads back as null.
        assertEquals(1, (int) store.concurrentDownloadsFlow.getValue());
        assertNull(store.translateLanguageFlow.getValue());
    }

    private static void openSettings() throws Exception {
        // The home list must be loaded before the toolbar's Settings action is tapped, and the
        // Appearance section confirms the screen opened.
        Screen.waitFor("Clock Tweaks");
        Screen.tap(Screen.waitForDescription("Settings"));
        Screen.waitFor("Appearance");
    }

    /** The switch state of the row holding the node. */
    private static ToggleableState toggleOf(SemanticsNode node) {
        // Screen.holding finds the node that carries the ToggleableState property for the given
        // node, and the state is read from that node's config.
        return Screen.holding(node, SemanticsProperties.INSTANCE.getToggleableState()).getConfig().get(SemanticsProperties.INSTANCE.getToggleableState());
    }

    /** Waits for a text on screen that contains part and returns it. */
    private static String waitForPart(String part) throws Exception {
        SemanticsNode node = Screen.waitFor(config -> Screen.textsOf(config).stream().anyMatch(text -> text.contains(part)), 100);
        // When no node shows up, waitFor returns null. The test then fails with every text on
        // screen, to show what was there instead.
        if (node == null) {
            throw new AssertionError("not on screen: " + part + "\n" + Screen.texts());
        }
        // A node can hold several texts, and only the first one containing the fragment is
        // returned.
        return Screen.textsOf(node.getConfig()).stream().filter(text -> text.contains(part)).findFirst().get();
    }
}
