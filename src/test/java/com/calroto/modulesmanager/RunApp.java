package com.calroto.modulesmanager;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import stubserver.StubServer;

/**
 * The start command (README): the app under Robolectric against the stand-in server. Starts the
 * Application and MainActivity, waits for the index sync, prints the texts on screen, opens a
 * module, goes back and opens the settings, printing each screen; with Robolectric's native
 * graphics (x86_64) it also saves a PNG of each screen in app/target/run/.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class RunApp {
    @Test
    public void run() throws Exception {
        StubServer.start();
        // A frame every 16 ms of the looper's clock, as on a device: progress indicators and popups
        // ask for frames without end, which an unpaused Choreographer would run all at once.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        act = activity;
        // The module list shows once the index sync has brought its first module.
        SemanticsNode row = waitFor("Clock Tweaks");
        show(activity, "home");
        tap(row);
        // The screen's details (readme, releases, stats) load from GitHub.
        waitFor("Install");
        idle(1000);
        show(activity, "module");
        tap(waitForDescription("Back"));
        waitFor("4 modules in the index");
        show(activity, "home after back");
        tap(waitForDescription("Settings"));
        waitFor("Appearance");
        show(activity, "settings");
    }

    private static void show(MainActivity activity, String name) throws Exception {
        System.out.println("=== " + name + " ===");
        for (String text : texts()) {
            System.out.println(text);
        }
        if (GraphicsMode.Mode.NATIVE.name().equals(System.getProperty("robolectric.graphicsMode"))) {
            View decor = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            File out = new File("target/run/" + name.replace(' ', '-') + ".png");
            out.getParentFile().mkdirs();
            try (FileOutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            System.out.println("(screen saved: " + out.getCanonicalPath() + ")");
        }
    }

    private static MainActivity act;
    /** The node's window (the activity's, a dialog's or a menu's). */
    private static final Map<SemanticsNode, ViewRootForTest> rootOf = new IdentityHashMap<>();

    /** The Compose roots of the app's windows: the activity first, then its dialogs and menus. */
    private static List<ViewRootForTest> roots() {
        List<ViewRootForTest> roots = new ArrayList<>();
        List<View> windows = new ArrayList<>();
        windows.add(act.getWindow().getDecorView());
        windows.addAll(((ShadowWindowManagerImpl) Shadow.extract(act.getWindowManager())).getViews());
        for (View window : windows) {
            ViewRootForTest root = findComposeRoot(window);
            if (root != null && !roots.contains(root)) {
                roots.add(root);
            }
        }
        return roots;
    }

    private static void idle(long millis) throws InterruptedException {
        // The main looper runs the UI; the network and disk work runs on other threads meanwhile.
        // Robolectric draws no frames, so the layout (which composes the list items) is run here.
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            for (ViewRootForTest root : roots()) {
                root.measureAndLayoutForTest();
            }
            Thread.sleep(20);
        }
    }

    private static SemanticsNode waitFor(String text) throws Exception {
        for (int i = 0; i < 300; i++) {
            idle(100);
            for (SemanticsNode node : nodes()) {
                for (String s : textsOf(node.getConfig())) {
                    if (s.equals(text)) {
                        return node;
                    }
                }
            }
        }
        throw new AssertionError("not on screen: " + text + "\n" + texts());
    }

    private static SemanticsNode waitForDescription(String description) throws Exception {
        for (int i = 0; i < 100; i++) {
            idle(100);
            for (SemanticsNode node : nodes()) {
                SemanticsConfiguration config = node.getConfig();
                if (config.contains(SemanticsProperties.INSTANCE.getContentDescription())
                        && config.get(SemanticsProperties.INSTANCE.getContentDescription()).contains(description)) {
                    return node;
                }
            }
        }
        throw new AssertionError("no " + description + " on screen");
    }

    private static List<String> texts() {
        List<String> out = new ArrayList<>();
        for (SemanticsNode node : nodes()) {
            out.addAll(textsOf(node.getConfig()));
        }
        return out;
    }

    private static List<String> textsOf(SemanticsConfiguration config) {
        List<String> out = new ArrayList<>();
        if (config.contains(SemanticsProperties.INSTANCE.getText())) {
            for (AnnotatedString s : config.get(SemanticsProperties.INSTANCE.getText())) {
                out.add(s.getText());
            }
        }
        if (config.contains(SemanticsProperties.INSTANCE.getEditableText())) {
            out.add(config.get(SemanticsProperties.INSTANCE.getEditableText()).getText());
        }
        return out;
    }

    private static List<SemanticsNode> nodes() {
        List<SemanticsNode> all = new ArrayList<>();
        for (ViewRootForTest root : roots()) {
            List<SemanticsNode> nodes = new ArrayList<>();
            collect(root.getSemanticsOwner().getUnmergedRootSemanticsNode(), nodes);
            for (SemanticsNode node : nodes) {
                rootOf.put(node, root);
            }
            all.addAll(nodes);
        }
        return all;
    }

    private static void collect(SemanticsNode node, List<SemanticsNode> out) {
        out.add(node);
        for (SemanticsNode child : node.getChildren()) {
            collect(child, out);
        }
    }

    private static void tap(SemanticsNode node) throws Exception {
        View view = rootOf.get(node).getView();
        Rect bounds = node.getBoundsInWindow();
        int[] location = new int[2];
        view.getLocationInWindow(location);
        float x = (bounds.getLeft() + bounds.getRight()) / 2f - location[0];
        float y = (bounds.getTop() + bounds.getBottom()) / 2f - location[1];
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        idle(1000);
    }

    private static ViewRootForTest findComposeRoot(View view) {
        if (view instanceof ViewRootForTest) {
            return (ViewRootForTest) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ViewRootForTest found = findComposeRoot(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
