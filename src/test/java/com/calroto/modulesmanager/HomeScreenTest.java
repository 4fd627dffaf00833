/*
 * Robolectric tests that drive MainActivity through the Screen helpers against the StubServer
 * index. They install packages into the shadow package manager before the activity starts, so the
 * first sync already sees them. The helpers shown and shownAfter reduce the screen's texts to
 * known module names, so the assertions compare membership and order only. Chips are clicked
 * through their semantics actions, and the list is scrolled the same way, because some chips lie
 * off-screen.
 */
package com.calroto.modulesmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import stubserver.StubServer;

/**
 * The start job: MainActivity shows the index's modules after the sync; search, the
 * filters and the sort orders pick and order them; the notification permission is asked for; a
 * row's menu skips a version, ignores updates, copies the package name and opens the releases.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class HomeScreenTest {
    /**
     * Starting and then resetting puts every test at the server's default state, whatever failures
     * or requests an earlier test left.
     */
    @Before
    public void server() throws Exception {
        StubServer.start();
        StubServer.reset();
    }

    @Test
    public void listShowsTheIndexAndSearchNarrowsIt() throws Exception {
        Screen.start();
        // Waiting for a module name ensures the sync has finished before the texts are read.
        Screen.waitFor("Clock Tweaks");
        List<String> texts = Screen.texts();
        assertTrue(texts.toString(), texts.contains("No Ads Hook"));
        assertTrue(texts.toString(), texts.contains("SwapKit"));

        // The query hides the rows that do not match it; only the battery module stays on screen.
        Screen.type(Screen.waitFor("Search modules"), "battery");
        Screen.waitFor("Battery Bar");
        texts = Screen.texts();
        assertFalse(texts.toString(), texts.contains("Clock Tweaks"));
        assertFalse(texts.toString(), texts.contains("No Ads Hook"));
        Screen.tap(Screen.waitForDescription("Clear search"));
        // After the search is cleared, the four modules return in index order. NAMES holds a fifth
        // name, which this assertion shows stays off the list.
        assertEquals(Arrays.asList("Clock Tweaks", "No Ads Hook", "Battery Bar", "SwapKit"), shown());

        // Refresh rescans the installed packages and reports it in a message.
        Screen.tap(Screen.waitForDescription("Refresh"));
        Screen.waitFor("Rescanned installed modules");
    }

    @Test
    public void rowMenuSkipsTheVersionIgnoresUpdatesAndCopiesThePackageName() throws Exception {
        // Code 110 is installed before the start, so the first sync already shows the row as
        // behind the index's 1.2.0.
        installModule(CLOCK, "1.1.0", 110);
        MainActivity activity = Screen.start();
        Screen.waitFor("v1.1.0 \u2192 v1.2.0");
        assertEquals(Arrays.asList("Clock Tweaks"), shownAfter("Update available"));
        // menu needs exactly one row on screen; the Update available filter chosen above keeps
        // only this one.
        menu("Skip this version");
        Screen.waitFor("Skipped v1.2.0");
        // The skipped version no longer counts as an update, so the current filter becomes empty
        // and the row moves to Skipped.
        assertEquals(Arrays.asList(), shown());
        assertEquals(Arrays.asList("Clock Tweaks"), shownAfter("Skipped"));
        menu("Ignore updates");
        Screen.waitFor("Updates ignored for Clock Tweaks");
        assertEquals(Arrays.asList("Clock Tweaks"), shownAfter("Updates ignored"));
        // Clearing the skip and then restoring updates undoes both steps, so the row counts as an
        // update again.
        menu("Clear skipped version");
        Screen.waitFor("Skipped version cleared");
        menu("Restore updates");
        Screen.waitFor("Updates restored");
        assertEquals(Arrays.asList("Clock Tweaks"), shownAfter("Update available"));

        menu("Copy package name");
        // The clipboard's first item holds the package name exactly.
        assertEquals(CLOCK, activity.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText());
        assertEquals("Package name copied", ShadowToast.getTextOfLatestToast());
        menu("Open releases page");
        // The releases page opens as an activity whose data is the repository's releases URL.
        assertEquals("https://github.com/alice-dev/ClockTweaks/releases", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }

    @Test
    @Config(qualifiers = "w411dp-h560dp-xxhdpi")
    public void filtersAndSortPickTheModulesAndTheButtonScrollsBackToTop() throws Exception {
        installModule(CLOCK, "1.1.0", 110);
        // Two packages are installed, but only CLOCK is behind the index; the other does not
        // appear under Updates.
        installModule("com.bobcodes.noadshook", "3.1.0", 310);
        Screen.start();
        Screen.waitFor("v1.1.0 \u2192 v1.2.0");
        assertEquals(Arrays.asList("Clock Tweaks"), shownAfter("Updates"));
        assertEquals(Arrays.asList("Clock Tweaks", "No Ads Hook"), shownAfter("Installed"));
        assertEquals(Arrays.asList("Battery Bar", "SwapKit"), shownAfter("Not installed"));
        // All and Any version undo the two filters, so the sort checks below see every module.
        click("All");
        assertEquals(Arrays.asList("Clock Tweaks"), shownAfter("Update available"));
        click("Any version");

        Screen.tap(Screen.waitForDescription("Sort"));
        Screen.tap(Screen.waitFor("Sort by stars"));
        // Item 0 is the sync error's row (empty without one); the modules follow it.
        scrollListTo(1);
        assertEquals(Arrays.asList("Clock Tweaks", "No Ads Hook", "Battery Bar"), shown().subList(0, 3));
        Screen.tap(Screen.waitForDescription("Sort"));
        Screen.tap(Screen.waitFor("Sort by recently added"));
        scrollListTo(1);
        assertEquals(Arrays.asList("Battery Bar", "SwapKit", "Clock Tweaks"), shown().subList(0, 3));

        // Scrolling to item 4 pushes the first module off the top of the shorter screen; the
        // button must bring it back to index 0.
        scrollListTo(4);
        assertFalse(shown().contains("Battery Bar"));
        Screen.tap(Screen.waitForDescription("Scroll to top"));
        assertEquals("Battery Bar", shown().get(0));
    }

    @Test
    public void notificationPermissionIsAskedWhileMissing() throws Exception {
        MainActivity activity = Screen.start();
        // Robolectric grants no runtime permissions by default, so starting the activity requests
        // the notification permission.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Arrays.asList("android.permission.POST_NOTIFICATIONS"), Arrays.asList(request.requestedPermissions));
        // One launched key means the request went through an activity result launcher, not a bare
        // requestPermissions call.
        assertEquals(1, activity.activityResultRegistry.launchedKeys.size());
        // The answer reaches the launcher's callback: nothing stays launched or pending.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {0});
        assertTrue(activity.activityResultRegistry.launchedKeys.isEmpty());
        assertTrue(activity.activityResultRegistry.pendingResults.isEmpty());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        // Once the permission is held, a fresh activity requests nothing.
        assertNull(shadowOf(Screen.start()).getLastRequestedPermission());
    }

    private static final String CLOCK = "io.github.alicedev.clocktweaks";

    /** Opens the menu of the one module row shown and taps an item. */
    private static void menu(String item) throws Exception {
        Screen.tap(Screen.waitForDescription("More actions"));
        Screen.tap(Screen.waitFor(item));
    }

    /**
     * The names shown() keeps; any other text on screen is dropped.
     */
    private static final List<String> NAMES = Arrays.asList("Battery Bar", "Clock Tweaks", "Hidden Helper", "No Ads Hook", "SwapKit");

    /** The module names on screen, top to bottom. */
    private static List<String> shown() {
        List<String> names = new ArrayList<>(Screen.texts());
        // retainAll keeps the screen's order and any duplicates, so a name shown twice appears
        // twice.
        names.retainAll(NAMES);
        return names;
    }

    private static List<String> shownAfter(String chip) throws Exception {
        // The chip changes the filter first, so the names read afterwards reflect it.
        click(chip);
        return shown();
    }

    /** Clicks a chip through its semantics: the update filter's chips lie past the screen's edge in their row. */
    private static void click(String chip) throws Exception {
        // The action of the nearest node with OnClick is invoked directly, so chips past the edge
        // work without scrolling. The 1000 ms idle lets the list recompose before it is read.
        Screen.holding(Screen.waitFor(chip), SemanticsActions.INSTANCE.getOnClick()).getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        Screen.idle(1000);
    }

    private static void scrollListTo(int index) throws Exception {
        for (SemanticsNode node : Screen.nodes()) {
            // The first node offering ScrollToIndex is taken as the module list; scrolling goes
            // through semantics, and 500 ms lets the list settle.
            if (node.getConfig().contains(SemanticsActions.INSTANCE.getScrollToIndex())) {
                node.getConfig().get(SemanticsActions.INSTANCE.getScrollToIndex()).getAction().invoke(index);
                Screen.idle(500);
                return;
            }
        }
        throw new AssertionError("no list on screen");
    }

    /** An installed Xposed module (its meta-data says so) in Robolectric's package manager. */
    private static void installModule(String packageName, String versionName, long versionCode) {
        // installPackage makes the package visible to the app's package manager queries, so the
        // next sync or rescan finds it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(xposedModule(packageName, versionName, versionCode));
    }

    /** The package of an Xposed module (its meta-data says so). */
    static PackageInfo xposedModule(String packageName, String versionName, long versionCode) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionName = versionName;
        // The long version code is what is compared with the index's codes, such as 110 against
        // the release's code.
        info.setLongVersionCode(versionCode);
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.metaData = new Bundle();
        info.applicationInfo.metaData.putBoolean("xposedmodule", true);
        return info;
    }
}
