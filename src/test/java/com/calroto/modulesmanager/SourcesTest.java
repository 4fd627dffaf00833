/*
 * Drives a module's source-repository dialog and the favourites filter through the UI, and checks
 * InstallManager.parseGithubRepo directly. A custom source is stored as JSON under
 * "module_sources" in the "modules_manager" preferences, which storedSources reads to tell when
 * something was written. Setting a source switches the module's author, README, releases and
 * update arrow to that repository. Clearing it brings back the index's release. Favourites must
 * survive a restart and be the only modules listed under their filter.
 */
package com.calroto.modulesmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import java.util.List;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import stubserver.StubServer;
import unnamed.InstallManager;

/** A package's source repository: set, refused, chosen from the index's, removed; favourites. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class SourcesTest {
    @Before
    public void server() throws Exception {
        StubServer.start();
        StubServer.reset();
    }

    private static String storedSources() {
        // This is null while nothing was ever saved and "{}" once the last source is removed, so
        // the two states can be told apart.
        return RuntimeEnvironment.getApplication().getSharedPreferences("modules_manager", Context.MODE_PRIVATE).getString("module_sources", null);
    }

    @Test
    public void customSourceGivesThePackagesDetailsAndUpdates() throws Exception {
        // Clock Tweaks 1.1.0 is installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(HomeScreenTest.xposedModule("io.github.alicedev.clocktweaks", "1.1.0", 110));

        Screen.start();
        Screen.tap(Screen.waitFor("Clock Tweaks"));
        Screen.waitFor("v1.1.0 → v1.2.0");
        Screen.tap(Screen.waitForDescription("Set source repository"));
        // The field starts with the module's repository.
        Screen.type(Screen.waitFor("alice-dev/ClockTweaks"), "alice-dev ClockTweaks");
        // Input with a space in place of the slash is refused with a hint, and nothing is stored.
        Screen.tap(Screen.waitFor("Save"));
        Screen.waitFor("Enter owner/repo or a GitHub link");
        assertNull(storedSources());

        // A full repository link is accepted and reduced to owner/repo in the confirmation.
        Screen.type(Screen.waitFor("alice-dev ClockTweaks"), "https://github.com/bob-codes/NoAdsHook");
        Screen.tap(Screen.waitFor("Save"));
        Screen.waitFor("Source set to bob-codes/NoAdsHook");
        // The arrow now compares the installed 1.1.0 with the custom source's latest release,
        // 3.1.0, instead of the index's 1.2.0.
        Screen.waitFor("v1.1.0 → v3.1.0");
        Screen.tap(Screen.waitFor("Releases"));
        Screen.waitFor("3.2.0 release candidate");
        // The releases shown are the custom source's, and the index repository's release entry is
        // absent.
        assertFalse(Screen.texts().contains("Clock Tweaks 1.2.0"));

        // After a restart the source still holds; the dialog offers the index's repository.
        Screen.tap(Screen.waitForDescription("Back"));
        // The activity returned by restart is passed to waitForReadme, which checks that the
        // README now comes from the custom source.
        MainActivity activity = Screen.restart();
        Screen.tap(Screen.waitFor("io.github.alicedev.clocktweaks"));
        Screen.waitFor("by bob-codes");
        ModuleScreenTest.waitForReadme(activity, "Hides advertisements in the apps you choose.");
        Screen.tap(Screen.waitForDescription("Set source repository"));
        // Besides the text field, the dialog lists the index's repositories, and tapping one
        // selects it for Save.
        Screen.waitFor("Repositories in the index");
        Screen.tap(Screen.waitFor("alice-dev/ClockTweaks"));
        Screen.tap(Screen.waitFor("Save"));
        Screen.waitFor("Source set to alice-dev/ClockTweaks");
        Screen.waitFor("v1.1.0 → v1.2.0");

        Screen.tap(Screen.waitForDescription("Set source repository"));
        // Clear removes the custom source, and storedSources then holds an empty JSON object
        // rather than null.
        Screen.tap(Screen.waitFor("Clear"));
        Screen.waitFor("Custom source removed");
        assertEquals("{}", storedSources());
        // The index's release is the update again, on the module screen and in the list.
        Screen.waitFor("v1.1.0 → v1.2.0");
        Screen.tap(Screen.waitForDescription("Back"));
        // Waiting for the list's date text makes sure the list is shown before checking that the
        // custom source's arrow is gone from it.
        Screen.waitFor("May 10, 2024");
        assertFalse(Screen.texts().toString(), Screen.texts().contains("v1.1.0 → v3.1.0"));
    }

    @Test
    public void favouritesShowUnderTheirFilterAfterARestart() throws Exception {
        Screen.start();
        for (String name : List.of("Clock Tweaks", "Battery Bar")) {
            Screen.tap(Screen.waitFor(name));
            Screen.tap(Screen.waitForDescription("Add to favourites"));
            // Waiting for the button to flip confirms the favourite was applied before going back.
            Screen.waitForDescription("Remove from favourites");
            Screen.tap(Screen.waitForDescription("Back"));
        }
        Screen.restart();
        // "No Ads Hook" on screen shows that the unfiltered list loaded, so its absence under the
        // filter below means something.
        Screen.waitFor("No Ads Hook");
        Screen.tap(Screen.waitFor("Favourites"));
        Screen.waitFor("Battery Bar");
        List<String> texts = Screen.texts();
        assertTrue(texts.toString(), texts.contains("Clock Tweaks"));
        assertFalse(texts.toString(), texts.contains("No Ads Hook"));
        assertFalse(texts.toString(), texts.contains("SwapKit"));
    }

    @Test
    public void parseGithubRepoTakesOwnerAndRepo() {
        assertEquals("owner/repo", InstallManager.parseGithubRepo("owner/repo"));
        assertEquals("owner/repo", InstallManager.parseGithubRepo("  owner/repo \n"));
        assertEquals("bob-codes/NoAdsHook", InstallManager.parseGithubRepo("https://github.com/bob-codes/NoAdsHook"));
        assertEquals("Bob.Codes/No_Ads-Hook", InstallManager.parseGithubRepo("http://www.GitHub.com/Bob.Codes/No_Ads-Hook/releases/tag/v1"));
        assertEquals("owner/repo", InstallManager.parseGithubRepo("github.com/owner/repo.git"));
        assertEquals("owner/repo", InstallManager.parseGithubRepo("owner/repo.git"));
        // Each of these gives null: empty or blank input, no slash, a space, a third segment with
        // no host, an empty name once ".git" is removed, and another host.
        for (String refused : new String[] {"", "   ", "owner", "owner repo", "owner/repo/extra", "owner/.git", "https://gitlab.com/owner/repo", "owner/re po"}) {
            assertNull(refused, InstallManager.parseGithubRepo(refused));
        }
    }
}
