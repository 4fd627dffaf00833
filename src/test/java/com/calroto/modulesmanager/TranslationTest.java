/*
 * Checks description and README translation, LanguageCodes, and TranslateTask against the
 * translator endpoints served by StubServer. The UI test calls InstallManager's translateModule
 * and polls cachedTranslation with Screen.waiting and Screen.idle. It covers the translation
 * cache, trimmed cache keys, automatic README translation, text already in the target language,
 * and the rate-limit message. The lower-level tests run TranslateTask inside runBlocking through
 * the translate helper, which records each progress value, and call
 * RemoteStatusFetcher.parseResponse directly. StubServer is reset both before and after each test,
 * so injected failures do not leak into later tests.
 */
package com.calroto.modulesmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stubserver.StubServer;
import unnamed.InstallManager;
import unnamed.LanguageCodes;
import unnamed.ModuleRepoHelper;
import unnamed.RemoteStatusFetcher;
import unnamed.RepoModule;
import unnamed.TranslateTask;
import unnamed.TranslationResult;

/** Translation of descriptions, against the stand-in translator (apertium, English and Spanish). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class TranslationTest {
    /**
     * This matches both translator hosts, so one fail call makes every translation request fail.
     */
    private static final String TRANSLATOR = "(translate\\.googleapis|clients5\\.google)\\.com/.*";

    @Before
    public void server() throws Exception {
        StubServer.start();
        StubServer.reset();
    }

    @After
    public void reset() {
        StubServer.reset();
    }

    @Test
    public void translatingADescriptionStoresAndShowsIt() throws Exception {
        Screen.start();
        String original = "Swaps the buttons of the navigation bar.";
        Screen.waitFor(original);
        // Screen.viewModel gives the manager behind the shown screen, so changes made through it
        // appear on that screen.
        InstallManager vm = Screen.viewModel();
        vm.setTranslateLanguage("es");
        RepoModule swapKit = module(vm, "dev.erinlab.swapkit");
        vm.translateModule(swapKit);
        String translated = null;
        long start = System.nanoTime();
        // Polls until a translation is cached. start is taken once and passed to every polling
        // loop in this test.
        for (int i = 0; Screen.waiting(i, 100, start) && translated == null; i++) {
            Screen.idle(100);
            translated = vm.cachedTranslation(swapKit);
        }
        assertTrue(translated, translated.contains("navegación"));
        Screen.waitFor(translated);

        Screen.tap(Screen.waitFor("Show original"));
        Screen.waitFor(original);
        // The translation comes back from the cache: the translator is down meanwhile.
        StubServer.fail(TRANSLATOR, 500);
        // Every translator request now fails, so the translated text shown again must come from
        // the cache.
        Screen.tap(Screen.waitFor("Translate"));
        Screen.waitFor(translated);

        // A description with surrounding blanks is found again under the key it was stored under.
        StubServer.reset();
        RepoModule padded = ModuleRepoHelper.parseModuleInfo(new JSONObject(
                "{\"package\":\"x.padded\",\"summary\":\" the cat eats fish\\n\",\"release\":{\"apk_url\":\"https://x/a.apk\",\"tag\":\"v1\"}}"));
        vm.translateModule(padded);
        for (int i = 0; Screen.waiting(i, 100, start) && vm.cachedTranslation(padded) == null; i++) {
            Screen.idle(100);
        }
        assertTrue(vm.cachedTranslation(padded), vm.cachedTranslation(padded).contains("gato"));

        // With automatic translation on, a module's README is translated once it has loaded.
        vm.setAutoTranslate(true);
        vm.loadDetails("io.github.alicedev.clocktweaks");
        // Waits until the README translation exists and has text. The translation keeps the
        // README's HTML headings.
        for (int i = 0; Screen.waiting(i, 100, start) && (vm.getReadmeTranslation().getValue() == null || vm.getReadmeTranslation().getValue().text == null); i++) {
            Screen.idle(100);
        }
        assertTrue(vm.getReadmeTranslation().getValue().text, vm.getReadmeTranslation().getValue().text.contains("<h2>Instala</h2>"));
        vm.setAutoTranslate(false);

        // A description already in the language is left as it is.
        vm.setTranslateLanguage("en");
        vm.translateModule(swapKit);
        Screen.waitFor("This description is already in English");
        // A description already in the target language is not cached, and the untranslated text
        // stays on screen.
        assertNull(vm.cachedTranslation(swapKit));
        Screen.waitFor(original);

        // HTTP 429 from the translator is reported as the rate-limit message.
        StubServer.fail(TRANSLATOR, 429);
        vm.translateModule(module(vm, "dev.davemods.batterybar"));
        Screen.waitFor("Google Translate is rate limiting requests, try again later");
    }

    @Test
    public void languageCodes() {
        // normalize drops the region, maps the Traditional Han script to zh-TW and bare zh to
        // zh-CN, and turns iw, in and nb into he, id and no. Blank input gives null.
        assertEquals("de", LanguageCodes.normalize("de_DE"));
        assertEquals("zh-TW", LanguageCodes.normalize("zh-Hant-HK"));
        assertEquals("zh-CN", LanguageCodes.normalize("zh"));
        assertEquals("he", LanguageCodes.normalize("iw"));
        assertEquals("id", LanguageCodes.normalize("in"));
        assertEquals("no", LanguageCodes.normalize("nb"));
        assertNull(LanguageCodes.normalize(" "));

        // The iteration of supported begins with "af".
        assertEquals("af", LanguageCodes.supported.iterator().next());
        assertTrue(LanguageCodes.supported.contains("es"));
        // toTranslateCode drops pt_BR's region but keeps zh_TW as zh-TW. An unsupported code or
        // null gives null.
        assertEquals("pt", LanguageCodes.toTranslateCode("pt_BR"));
        assertEquals("zh-TW", LanguageCodes.toTranslateCode("zh_TW"));
        assertNull(LanguageCodes.toTranslateCode("ji"));
        assertNull(LanguageCodes.toTranslateCode(null));

        // sameLanguage compares base languages after mapping iw to he, and null never matches.
        assertTrue(LanguageCodes.sameLanguage("en", "en-US"));
        assertTrue(LanguageCodes.sameLanguage("iw", "he"));
        assertFalse(LanguageCodes.sameLanguage("en", "es"));
        assertFalse(LanguageCodes.sameLanguage(null, "en"));
    }

    /** Blank texts are kept and not sent; at most 20 texts and about 6000 characters go in one request; answers keep their order. */
    @Test
    public void translateTaskBatchesTheTexts() throws Exception {
        // 25 texts with index 3 blank leave 24 to send. At most 20 per request gives two requests,
        // so progress reads 20/24 and then 1.
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < 25; i++) {
            texts.add(i == 3 ? " " : "el gato come pescado " + i);
        }
        List<Float> progress = new ArrayList<>();
        List<TranslationResult> results = translate("es", texts, progress);
        // Already Spanish: each text comes back as it was, with its language.
        assertEquals(Arrays.asList(20f / 24, 1f), progress);
        for (int i = 0; i < 25; i++) {
            // The blank text comes back as it was, with no detected language.
            assertEquals(i == 3 ? new TranslationResult(" ", null) : new TranslationResult(texts.get(i), "es"), results.get(i));
        }

        progress.clear();
        // "el gato " is 8 characters, so 500 copies make 4000, and 300 copies of the 9-character
        // "el perro " make 2700. Together they pass the limit, so they go in two requests and
        // progress reads 0.5, then 1.
        results = translate("es", Arrays.asList(repeat("el gato ", 500), repeat("el perro ", 300)), progress);
        assertEquals(Arrays.asList(0.5f, 1f), progress);
        // Both sides are trimmed because the repeated text ends in a space.
        assertEquals(repeat("el perro ", 300).trim(), results.get(1).text.trim());
    }

    /** The answer's forms, the second host when the first fails, and the errors. */
    @Test
    public void translateTaskReadsTheAnswers() throws Exception {
        // parseResponse accepts a list of [text, language] pairs, one bare string, or a list of
        // strings. A reply with fewer entries than the count sent is an error.
        assertEquals(Arrays.asList(new TranslationResult("hola", "en"), new TranslationResult("adiós", null)),
                RemoteStatusFetcher.parseResponse("[[\"hola\",\"en\"],[\"adiós\",null]]", 2));
        assertEquals(Arrays.asList(new TranslationResult("hola", null)), RemoteStatusFetcher.parseResponse("\"hola\"", 1));
        assertEquals(Arrays.asList(new TranslationResult("hola", null), new TranslationResult("mundo", null)),
                RemoteStatusFetcher.parseResponse("[\"hola\",\"mundo\"]", 2));
        assertError("Translation failed (unexpected answer)", () -> RemoteStatusFetcher.parseResponse("[[\"hola\",\"en\"]]", 2));

        // The first host answers 503, so the task turns to the second host. That host translates
        // and reports "en" as the detected language.
        StubServer.fail("translate\\.googleapis\\.com/.*", 503);
        TranslationResult viaSecondHost = translate("es", Arrays.asList("the cat eats fish"), new ArrayList<>()).get(0);
        assertEquals("en", viaSecondHost.detectedLanguage);
        assertTrue(viaSecondHost.text, viaSecondHost.text.contains("gato"));
        StubServer.reset();
        // German is offered, but the stand-in's engine has no pair into it: HTTP 400.
        assertError("Translation failed (HTTP 400)", () -> translate("de", Arrays.asList("the cat"), new ArrayList<>()));
        // A code the task does not offer gives the not-available message.
        assertError("Translation is not available for this language", () -> translate("xx", Arrays.asList("the cat"), new ArrayList<>()));
    }

    private static List<TranslationResult> translate(String language, List<String> texts, List<Float> progress) throws Exception {
        // The progress callback is a Kotlin function returning Unit, so the lambda must return
        // Unit.INSTANCE.
        TranslateTask task = new TranslateTask(language, texts, value -> {
            progress.add(value);
            return Unit.INSTANCE;
        });
        // runBlocking hands its continuation to the suspending run and returns the results list it
        // completes with.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> task.run(continuation));
    }

    private static RepoModule module(InstallManager vm, String packageName) {
        for (RepoModule module : vm.getModules().getValue()) {
            if (module.packageName.equals(packageName)) {
                return module;
            }
        }
        // The error names the package that was not in the published list.
        throw new AssertionError(packageName);
    }

    private static String repeat(String text, int times) {
        return String.join("", java.util.Collections.nCopies(times, text));
    }

    /**
     * Call lets lambdas throw checked exceptions and return a value, which translate and
     * parseResponse both need.
     */
    private interface Call {
        Object run() throws Exception;
    }

    private static void assertError(String message, Call call) {
        try {
            call.run();
            // fail throws an AssertionError, which is not an Exception, so the catch below does
            // not swallow it.
            fail("no error, expected " + message);
        } catch (Exception e) {
            assertEquals(message, e.getMessage());
        }
    }
}
