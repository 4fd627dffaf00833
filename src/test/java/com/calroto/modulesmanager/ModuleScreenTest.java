/*
 * Tests the module screen end to end under Robolectric: Screen starts MainActivity and taps
 * through the UI while StubServer answers the app's HTTP calls. Each test starts and resets the
 * server first and resets it again afterwards, so a failure rule one test sets never reaches the
 * next. The webView and waitForReadme helpers find the readme's WebView in the decor view and poll
 * the last page loaded into it. openedLink reads the ACTION_VIEW intent the app last started. Two
 * tests call GithubReleases directly to compare the API's releases with what the feed path yields,
 * and one checks the readme image rewriting on plain HTML.
 */
package com.calroto.modulesmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import java.lang.reflect.Proxy;
import java.util.List;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import okhttp3.OkHttpClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;
import stubserver.StubServer;
import unnamed.GithubReleases;
import unnamed.ModuleUi;
import unnamed.Release;
import unnamed.ReleaseAsset;
import unnamed.ImgSrcReplacement;

/** The module screen: header, readme, releases (GitHub API, else the Atom feed), information, links. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class ModuleScreenTest {
    /**
     * Before each test, whatever StubServer.fail rules are left over are cleared, so every
     * endpoint starts out answering normally.
     */
    @Before
    public void server() throws Exception {
        StubServer.start();
        StubServer.reset();
    }

    @After
    public void reset() {
        StubServer.reset();
    }

    /**
     * Depth-first search that returns the first WebView in child order, or null when there is
     * none. For a view that is not a group, the instanceof test in the loop condition fails at
     * once, so the loop never runs.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Waits until the readme's WebView has loaded a page holding text; returns the WebView. */
    static WebView waitForReadme(MainActivity activity, String text) throws Exception {
        // Polls for up to 100 rounds of Screen.idle(100), about 10 s of looper time. The WebView
        // may not exist yet, or may still hold an earlier page, so both a null view and a page
        // without the text count as not ready.
        for (int i = 0; i < 100; i++) {
            WebView view = webView(activity.getWindow().getDecorView());
            ShadowWebView.LoadDataWithBaseURL page = view == null ? null : shadowOf(view).getLastLoadDataWithBaseURL();
            if (page != null && page.data.contains(text)) {
                return view;
            }
            Screen.idle(100);
        }
        // The failure message lists the screen's texts, which shows where the app stood instead.
        throw new AssertionError("readme without " + text + "\n" + Screen.texts());
    }

    /** The link the app handed to another app last (its ACTION_VIEW intent). */
    static String openedLink() {
        // getNextStartedActivity takes the intent off Robolectric's list of started activities, so
        // each call sees the next link that was opened. A call with nothing new fails the
        // assertNotNull.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no link opened", intent);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    @Test
    public void moduleShowsItsReadmeReleasesAndInformation() throws Exception {
        MainActivity activity = Screen.start();
        Screen.tap(Screen.waitFor("Clock Tweaks"));
        Screen.waitFor("Install");
        WebView readme = waitForReadme(activity, "Shows the seconds in the clock of the status bar");
        ShadowWebView.LoadDataWithBaseURL page = shadowOf(readme).getLastLoadDataWithBaseURL();
        // The base URL is the repository page with a trailing slash, so relative links in the
        // readme resolve inside the repository.
        assertEquals("https://github.com/alice-dev/ClockTweaks/", page.baseUrl);
        // The readme's relative image points at the repository's raw files.
        assertTrue(page.data, page.data.contains("src=\"https://raw.githubusercontent.com/alice-dev/ClockTweaks/HEAD/docs/shot.png\""));
        // A link followed in the readme opens through the app, as do the author and the releases row.
        String link = "https://github.com/alice-dev/ClockTweaks/releases";
        // A dynamic proxy implements the WebResourceRequest interface with a handler that returns
        // the parsed link for every method, so getUrl yields the link.
        WebResourceRequest request = (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class<?>[] {WebResourceRequest.class}, (proxy, method, args) -> Uri.parse(link));
        // A true result means the WebView does not load the link itself; openedLink then shows
        // that the app handed it to another app instead.
        assertTrue(shadowOf(readme).getWebViewClient().shouldOverrideUrlLoading(readme, request));
        assertEquals(link, openedLink());
        Screen.tap(Screen.waitFor("by alice-dev"));
        assertEquals("https://github.com/alice-dev", openedLink());

        Screen.tap(Screen.waitFor("Releases"));
        Screen.waitFor("Clock Tweaks 1.2.0");
        List<String> texts = Screen.texts();
        // Each asset row gives its size and its download count as one text, so the whole string
        // must match exactly.
        assertTrue(texts.toString(), texts.contains("927 B - 2310 downloads"));
        assertTrue(texts.toString(), texts.contains("Clock Tweaks 1.1.0"));

        Screen.tap(Screen.waitFor("Information"));
        Screen.waitFor("Stars");
        texts = Screen.texts();
        assertTrue(texts.toString(), texts.containsAll(List.of("1234", "56", "alice-dev", "com.android.systemui")));
        Screen.tap(Screen.waitFor(link));
        assertEquals(link, openedLink());

        // Going back to the module list lets a second module's releases be checked within the same
        // run.
        Screen.tap(Screen.waitForDescription("Back"));
        Screen.tap(Screen.waitFor("No Ads Hook"));
        Screen.tap(Screen.waitFor("Releases"));
        Screen.waitFor("3.2.0 release candidate");
        texts = Screen.texts();
        // Only the release candidate is marked.
        assertEquals(texts.toString(), texts.indexOf("3.2.0 release candidate") + 1, texts.indexOf("Pre-release"));
        // The first and last index of the label are equal only when exactly one Pre-release label
        // is on screen.
        assertEquals(texts.toString(), texts.indexOf("Pre-release"), texts.lastIndexOf("Pre-release"));
        assertTrue(texts.toString(), texts.contains("917 B - 4521 downloads"));

        // After a restart the readme comes from the cache.
        Screen.tap(Screen.waitForDescription("Back"));
        // Screen.restart keeps the app's stored data but gives it a fresh container, so the readme
        // has to reappear without the earlier in-memory state.
        activity = Screen.restart();
        Screen.tap(Screen.waitFor("Clock Tweaks"));
        waitForReadme(activity, "Shows the seconds in the clock of the status bar");
    }

    @Test
    public void releasesComeFromTheAtomFeedWhenTheApiFails() throws Exception {
        // The escaped dots and the trailing .* make this pattern match every API releases URL,
        // with or without a query, so all of them answer 500.
        StubServer.fail("api\\.github\\.com/repos/.*/releases.*", 500);
        Screen.start();
        Screen.tap(Screen.waitFor("No Ads Hook"));
        Screen.tap(Screen.waitFor("Releases"));
        Screen.waitFor("3.2.0 release candidate");
        List<String> texts = Screen.texts();
        assertTrue(texts.toString(), texts.containsAll(List.of("Pre-release", "NoAdsHook-3.2.0-rc1.apk", "3.1.0", "NoAdsHook-3.1.0.apk")));
        // The feed has no sizes or download counts.
        assertFalse(texts.toString(), texts.stream().anyMatch(text -> text.endsWith("downloads")));
    }

    /**
     * Runs the suspend function fetchReleases from Java inside runBlocking on
     * EmptyCoroutineContext, which blocks the test thread until the list arrives. The false
     * argument is passed on as it stands.
     */
    private static List<Release> releases(String repo) throws Exception {
        GithubReleases client = new GithubReleases(new OkHttpClient());
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> client.fetchReleases(repo, false, continuation));
    }

    /** The Atom feed and its expanded-assets pages give what the API gives, less sizes and counts. */
    @Test
    public void atomFeedGivesTheApisReleases() throws Exception {
        // For each repository the releases are fetched from the API first. Then the API is made to
        // fail so the same call goes to the feed, and the server is reset before the next
        // repository.
        for (String repo : List.of("alice-dev/ClockTweaks", "bob-codes/NoAdsHook", "dave-mods/BatteryBar", "erin-lab/SwapKit")) {
            List<Release> api = releases(repo);
            StubServer.fail("api\\.github\\.com/repos/.*/releases", 500);
            List<Release> feed = releases(repo);
            // Resetting inside the loop lets the next repository's first fetch reach the API
            // again.
            StubServer.reset();
            // An empty API list would let every comparison below pass without checking anything.
            assertFalse(repo, api.isEmpty());
            assertEquals(repo, api.size(), feed.size());
            for (int i = 0; i < api.size(); i++) {
                Release a = api.get(i);
                Release f = feed.get(i);
                assertEquals(repo, a.getVersion(), f.getVersion());
                assertEquals(repo, a.getTitle(), f.getTitle());
                assertEquals(repo, a.getPublishedAt(), f.getPublishedAt());
                // Both sides must agree on whether the release is a pre-release, as toVersion
                // reports it.
                assertEquals(repo, a.toVersion().prerelease, f.toVersion().prerelease);
                assertEquals(repo, a.getAssets().size(), f.getAssets().size());
                for (int j = 0; j < a.getAssets().size(); j++) {
                    ReleaseAsset asset = a.getAssets().get(j);
                    assertEquals(repo, asset.name, f.getAssets().get(j).name);
                    assertEquals(repo, asset.downloadUrl, f.getAssets().get(j).downloadUrl);
                }
            }
        }
        // The release candidate is this repository's first release, so the feed-free API result
        // must mark it as a pre-release.
        assertTrue(releases("bob-codes/NoAdsHook").get(0).toVersion().prerelease);
    }

    @Test
    public void readmeImagesPointAtTheRawFiles() {
        String raw = "https://raw.githubusercontent.com/o/r/HEAD/";
        // Each image covers one case: a relative path plain, with ./, or with a leading slash; an
        // uppercase IMG and SRC after another attribute; and absolute http, https and data
        // sources.
        String html = "<img src=\"docs/a.png\"><IMG alt=\"x\" SRC=\"./b.png\"><img src=\"/c.png\">"
                + "<img src=\"https://x.org/d.png\"><img src=\"http://x.org/e.png\"><img src=\"data:image/png;base64,AA\">";
        // In the expected string the relative sources get the raw prefix, with ./ and the leading
        // slash dropped; the absolute and data sources are left untouched. The 3 is passed to
        // ImgSrcReplacement as it stands.
        assertEquals("<img src=\"" + raw + "docs/a.png\"><IMG alt=\"x\" SRC=\"" + raw + "b.png\"><img src=\"" + raw + "c.png\">"
                + "<img src=\"https://x.org/d.png\"><img src=\"http://x.org/e.png\"><img src=\"data:image/png;base64,AA\">",
                ModuleUi.imgSrcPattern.replace(html, new ImgSrcReplacement(raw, 3)));
    }
}
