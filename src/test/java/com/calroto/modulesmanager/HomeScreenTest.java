package com.calroto.modulesmanager;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stubserver.StubServer;

/** The start job (issue 4): MainActivity shows the index's modules after the sync; search narrows them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class HomeScreenTest {
    @Before
    public void server() throws Exception {
        StubServer.start();
        StubServer.reset();
    }

    @Test
    public void listShowsTheIndexAndSearchNarrowsIt() throws Exception {
        Screen.start();
        Screen.waitFor("Clock Tweaks");
        List<String> texts = Screen.texts();
        assertTrue(texts.toString(), texts.contains("No Ads Hook"));
        assertTrue(texts.toString(), texts.contains("SwapKit"));

        Screen.type(Screen.waitFor("Search modules"), "battery");
        Screen.waitFor("Battery Bar");
        texts = Screen.texts();
        assertFalse(texts.toString(), texts.contains("Clock Tweaks"));
        assertFalse(texts.toString(), texts.contains("No Ads Hook"));
    }
}
