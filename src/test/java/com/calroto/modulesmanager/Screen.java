/*
 * Helpers that let the tests and RunApp drive the Compose UI as a user would. start and restart
 * keep the current MainActivity and its controller in static fields that every other method reads,
 * so start must run first. idle advances the paused main looper in 100 ms steps, lays out every
 * Compose root, and sleeps briefly so background threads can make progress. waitFor repeats idle
 * and scans nodes() until a predicate matches. tap, type and scrollTo act on nodes found this way,
 * across the activity and its dialog and menu windows.
 */
package com.calroto.modulesmanager;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import androidx.compose.ui.geometry.Rect;
import androidx.core.content.FileProvider;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.LayoutCoordinatesKt;
import androidx.compose.ui.platform.AndroidUiDispatcher;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.text.AnnotatedString;
import androidx.lifecycle.ViewModelProvider;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import kotlin.LazyKt;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import unnamed.AppStateInitializer;
import unnamed.InstallManager;

/**
 * Drives the app's screens under Robolectric the way a user does: starts MainActivity, waits for
 * texts in the Compose semantics tree of its windows (activity, dialogs, menus), taps nodes with
 * MotionEvents and types into text fields. Used by the start command and the tests.
 */
public final class Screen {
    private Screen() {
    }

    /** Starts MainActivity with a frame every 16 ms of the looper's clock, as on a device. */
    public static MainActivity start() throws Exception {
        // Progress indicators and popups ask for frames without end, which an unpaused
        // Choreographer would run all at once.
        ShadowChoreographer.setPaused(true);
        // With the Choreographer paused, frames come only as the looper's clock advances, one
        // every 16 ms, so idle(100) runs about six frames.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        restartUiDispatchers();
        // FileProvider keeps each authority's folders in a static map: those of an earlier test's app.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // setup takes the activity through create, start and resume and makes it visible, so it is
        // on screen when start returns.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        act = controller.get();
        return act;
    }

    /**
     * Robolectric empties the main looper between tests but keeps Compose's static UI dispatchers
     * (the main thread is the same): a dispatch they had posted is lost and, marked as scheduled,
     * they never post again (no snapshot change reaches the screen). Marks them idle and restarts them.
     */
    private static void restartUiDispatchers() throws Exception {
        // Both dispatchers are reset: Main, and the one for the current thread, which under the
        // test runner is also the main thread.
        for (CoroutineContext context : List.of(AndroidUiDispatcher.Companion.getMain(), AndroidUiDispatcher.Companion.getCurrentThread())) {
            AndroidUiDispatcher dispatcher = (AndroidUiDispatcher) context.get(ContinuationInterceptor.Key);
            for (String flag : new String[] {"scheduledTrampolineDispatch", "scheduledFrameDispatch"}) {
                Field field = AndroidUiDispatcher.class.getDeclaredField(flag);
                field.setAccessible(true);
                // With both flags cleared, the dispatcher will post to the looper again the next
                // time it is asked.
                field.setBoolean(dispatcher, false);
            }
            // Dispatching an empty task makes the dispatcher schedule itself on the current looper
            // right away.
            dispatcher.dispatch(context, () -> { });
        }
    }

    /**
     * Starts the app again on the data it stored, as a new process would: MainActivity is
     * destroyed, the Application gets a fresh container (its own initializer) and MainActivity starts.
     */
    public static MainActivity restart() throws Exception {
        // The old activity runs its pause, stop and destroy callbacks before a new one is built.
        controller.pause().stop().destroy();
        ModulesManagerApplication app = (ModulesManagerApplication) RuntimeEnvironment.getApplication();
        Field container = ModulesManagerApplication.class.getField("container");
        container.setAccessible(true);
        // A new lazy holder replaces the container, so anything the old one held in memory is
        // dropped and rebuilt from stored data on first use. The 15 is passed on as it stands.
        container.set(app, LazyKt.lazy(new AppStateInitializer(15, app)));
        // start also resets the dispatchers and the FileProvider cache, just as it does at the
        // beginning of a test.
        return start();
    }

    /** The activity's view model. */
    public static InstallManager viewModel() {
        // Needs a started activity. The provider returns the instance the activity already holds
        // for this class, or creates one.
        return new ViewModelProvider(act).get(InstallManager.class);
    }

    /** Replaces the text of the text field that holds the node (e.g. its placeholder). */
    public static void type(SemanticsNode node, String text) throws Exception {
        // holding climbs from the given node, such as a placeholder text, to the node carrying the
        // SetText action, which is the field itself. That action is then called with the new
        // value.
        holding(node, SemanticsActions.INSTANCE.getSetText()).getConfig().get(SemanticsActions.INSTANCE.getSetText()).getAction().invoke(new AnnotatedString(text, java.util.Collections.emptyList()));
        // Half a second of idling lets recomposition show the new text.
        idle(500);
    }

    /**
     * Set by start and replaced by restart. Every helper that reads act or controller needs a
     * started activity.
     */
    private static MainActivity act;
    private static ActivityController<MainActivity> controller;

    /** The Compose roots of the app's windows: the activity first, then its dialogs and menus. */
    private static List<ViewRootForTest> roots() {
        List<ViewRootForTest> roots = new ArrayList<>();
        List<View> windows = new ArrayList<>();
        windows.add(act.getWindow().getDecorView());
        // Dialogs and popup menus are separate windows added through the WindowManager, whose
        // shadow lists their views. The contains check below keeps each root only once.
        windows.addAll(((ShadowWindowManagerImpl) Shadow.extract(act.getWindowManager())).getViews());
        for (View window : windows) {
            ViewRootForTest root = findComposeRoot(window);
            if (root != null && !roots.contains(root)) {
                roots.add(root);
            }
        }
        return roots;
    }

    public static void idle(long millis) throws InterruptedException {
        // The main looper runs the UI; the network and disk work runs on other threads meanwhile.
        // Robolectric draws no frames, so the layout (which composes the list items) is run here.
        for (long t = 0; t < millis; t += 100) {
            // idleFor runs every looper task due within the next 100 ms of looper time, including
            // the frames the paused Choreographer schedules.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            for (ViewRootForTest root : roots()) {
                root.measureAndLayoutForTest();
            }
            // The 20 ms of real sleep gives background threads time, since advancing looper time
            // alone does not move them. For example, idle(1000) is ten rounds, and idle(250) is
            // three because the loop rounds up.
            Thread.sleep(20);
        }
    }

    /**
     * Whether a wait of rounds idle(100) rounds begun at start (System.nanoTime) goes on: at
     * least that many rounds, and on a busy machine at least 60 s of real time, as the network
     * and disk work runs in real time.
     */
    public static boolean waiting(int round, int rounds, long start) {
        // The wait goes on while either condition holds. For example, waitFor(text) asks for 300
        // rounds; if 60 s of real time have passed by round 300 it stops there, otherwise it keeps
        // going until those 60 s are up.
        return round < rounds || System.nanoTime() - start < 60_000_000_000L;
    }

    public static SemanticsNode waitFor(String text) throws Exception {
        // The text must match a whole entry exactly; a substring of a longer text does not count.
        SemanticsNode node = waitFor(config -> textsOf(config).contains(text), 300);
        if (node == null) {
            throw new AssertionError("not on screen: " + text + "\n" + texts());
        }
        return node;
    }

    public static SemanticsNode waitForDescription(String description) throws Exception {
        // Content descriptions form a list, so contains tests for an exact entry, not a substring.
        SemanticsNode node = waitFor(config -> config.contains(SemanticsProperties.INSTANCE.getContentDescription())
                && config.get(SemanticsProperties.INSTANCE.getContentDescription()).contains(description), 100);
        if (node == null) {
            throw new AssertionError("no " + description + " on screen");
        }
        return node;
    }

    /** The first node on screen whose semantics match, waited for (see waiting) in rounds of idle(100); null if none came. */
    public static SemanticsNode waitFor(Predicate<SemanticsConfiguration> match, int rounds) throws Exception {
        long start = System.nanoTime();
        for (int i = 0; waiting(i, rounds, start); i++) {
            idle(100);
            // Nodes are scanned in pre-order, window by window in the order roots() gives, so an
            // activity node matches before a dialog's node.
            for (SemanticsNode node : nodes()) {
                if (match.test(node.getConfig())) {
                    return node;
                }
            }
        }
        return null;
    }

    /** The node or its nearest ancestor whose semantics hold key (an action or a state). */
    public static SemanticsNode holding(SemanticsNode node, SemanticsPropertyKey<?> key) {
        // Precondition: the node or one of its ancestors holds the key.
        while (!node.getConfig().contains(key)) {
            node = node.getParent();
        }
        return node;
    }

    public static List<String> texts() {
        List<String> out = new ArrayList<>();
        for (SemanticsNode node : nodes()) {
            out.addAll(textsOf(node.getConfig()));
        }
        return out;
    }

    public static List<String> textsOf(SemanticsConfiguration config) {
        List<String> out = new ArrayList<>();
        // Text holds a list whose entries are all added. A text field also adds its current value
        // through EditableText.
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

    public static List<SemanticsNode> nodes() {
        List<SemanticsNode> all = new ArrayList<>();
        for (ViewRootForTest root : roots()) {
            // The unmerged tree keeps each text on its own node, so a row with two labels shows up
            // as two separate entries in texts().
            collect(root.getSemanticsOwner().getUnmergedRootSemanticsNode(), all);
        }
        return all;
    }

    private static void collect(SemanticsNode node, List<SemanticsNode> out) {
        out.add(node);
        for (SemanticsNode child : node.getChildren()) {
            collect(child, out);
        }
    }

    public static void tap(SemanticsNode node) throws Exception {
        // The node's window (the activity's, a dialog's or a menu's): the one its root node is of.
        SemanticsNode top = node;
        // Climbing to the root identifies the window, because each window's root semantics node
        // shares its layout node with the Compose root.
        while (top.getParent() != null) {
            top = top.getParent();
        }
        View view = null;
        for (ViewRootForTest root : roots()) {
            // Layout nodes are compared by identity, which picks the root whose tree contains the
            // node.
            if (root.getSemanticsOwner().getUnmergedRootSemanticsNode().getLayoutInfo() == top.getLayoutInfo()) {
                view = root.getView();
            }
        }
        Rect bounds = node.getBoundsInWindow();
        int[] location = new int[2];
        view.getLocationInWindow(location);
        // Bounds are given in window coordinates while the Compose view may sit offset inside its
        // window, so the view's location is subtracted. For example, bounds from 100 to 300 at a
        // view offset of 0 give x = 200.
        float x = (bounds.getLeft() + bounds.getRight()) / 2f - location[0];
        float y = (bounds.getTop() + bounds.getBottom()) / 2f - location[1];
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
        // UP comes 50 ms after DOWN at the same point, which makes a short tap and not a long
        // press.
        MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        // Both events go back to MotionEvent's pool after dispatch.
        down.recycle();
        up.recycle();
        // A full second of idling lets navigation, and any loading the tap starts, settle.
        idle(1000);
    }

    /** Scrolls the node's scrollable ancestors (a column, a dialog's list) until it is in their view. */
    public static void scrollTo(SemanticsNode node) throws Exception {
        for (SemanticsNode parent = node.getParent(); parent != null; parent = parent.getParent()) {
            // Every scrollable ancestor is adjusted in turn, innermost first, since each one can
            // clip the node.
            if (parent.getConfig().contains(SemanticsActions.INSTANCE.getScrollBy())) {
                // The node's bounds unclipped (out of view they are clipped to nothing).
                LayoutCoordinates coordinates = node.getLayoutInfo().getCoordinates();
                // Passing false for clipping gives the node's full box even when it is scrolled
                // out of view.
                Rect bounds = LayoutCoordinatesKt.findRootCoordinates(coordinates).localBoundingBoxOf(coordinates, false);
                Rect view = parent.getBoundsInRoot();
                // dy is negative by the gap when the node starts above the view, positive by the
                // overflow when it ends below, and zero when it already fits. For example, a view
                // from 0 to 800 and a node from 900 to 1000 give dy = 200.
                float dy = bounds.getTop() < view.getTop() ? bounds.getTop() - view.getTop() : Math.max(0f, bounds.getBottom() - view.getBottom());
                parent.getConfig().get(SemanticsActions.INSTANCE.getScrollBy()).getAction().invoke(0f, dy);
                // Each scroll is given a second to settle before the next ancestor is measured.
                idle(1000);
            }
        }
    }

    /**
     * Depth-first search that returns the first ViewRootForTest in child order, or null when a
     * window holds no Compose content.
     */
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
