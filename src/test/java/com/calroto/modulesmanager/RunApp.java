/*
 * Runs the app once from start to finish, printing what it shows rather than asserting anything.
 * It first reads the Xposed entry class names from the classpath list and constructs each one with
 * its no-argument constructor. It then starts StubServer and MainActivity through Screen and walks
 * from home to a module, back home and to settings, waiting for a known text before each show call
 * so every printout reflects a loaded screen. show prints every semantics text and, only in
 * Robolectric's native graphics mode, draws the decor view into a PNG.
 */
package com.calroto.modulesmanager;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import androidx.compose.ui.semantics.SemanticsNode;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import stubserver.StubServer;

/**
 * The start command (README): the app under Robolectric against the stand-in server. Constructs
 * the Xposed entry classes that META-INF/xposed/java_init.list names, as the LSPosed framework
 * does, and prints their names; starts the Application and MainActivity, waits for the index sync, prints the texts on screen, opens a
 * module, goes back and opens the settings, printing each screen; with Robolectric's native
 * graphics (x86_64) it also saves a PNG of each screen in app/target/run/.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class RunApp {
    @Test
    public void run() throws Exception {
        // The LSPosed framework's part: it constructs the entry classes the module names in its list.
        try (BufferedReader list = new BufferedReader(new InputStreamReader(RunApp.class.getResourceAsStream("/META-INF/xposed/java_init.list")))) {
            // The list has one class name per line. A name that is not found, or a class without
            // an accessible no-argument constructor, throws and stops the run before the app
            // starts.
            for (String name; (name = list.readLine()) != null; ) {
                System.out.println("Xposed entry constructed: " + Class.forName(name).getDeclaredConstructor().newInstance().getClass().getName());
            }
        }
        StubServer.start();
        MainActivity activity = Screen.start();
        // The module list shows once the index sync has brought its first module.
        SemanticsNode row = Screen.waitFor("Clock Tweaks");
        show(activity, "home");
        Screen.tap(row);
        // The screen's details (readme, releases, stats) load from GitHub.
        Screen.waitFor("Install");
        // Install appears before all the details have arrived, so an extra second of idling lets
        // them load before the screen is printed.
        Screen.idle(1000);
        show(activity, "module");
        Screen.tap(Screen.waitForDescription("Back"));
        // Waiting for the count line confirms the home screen is back before it is printed.
        Screen.waitFor("4 modules in the index");
        show(activity, "home after back");
        Screen.tap(Screen.waitForDescription("Settings"));
        Screen.waitFor("Appearance");
        show(activity, "settings");
    }

    private static void show(MainActivity activity, String name) throws Exception {
        System.out.println("=== " + name + " ===");
        for (String text : Screen.texts()) {
            System.out.println(text);
        }
        // The comparison is with the enum's name, so the PNG step runs only when the system
        // property is exactly NATIVE.
        if (GraphicsMode.Mode.NATIVE.name().equals(System.getProperty("robolectric.graphicsMode"))) {
            View decor = activity.getWindow().getDecorView();
            // The bitmap takes the decor view's laid-out size, which follows from the qualifiers
            // in @Config.
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            // The path is relative to the working directory, and spaces become dashes, so home
            // after back is saved as home-after-back.png.
            File out = new File("target/run/" + name.replace(' ', '-') + ".png");
            out.getParentFile().mkdirs();
            try (FileOutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            System.out.println("(screen saved: " + out.getCanonicalPath() + ")");
        }
    }
}
