/*
 * Hosts the app's screen: the constructor registers a permission-request launcher with the
 * activity result registry, and onCreate turns on edge-to-edge drawing, asks for the notification
 * permission when it is missing, then shows Compose content built from the application's shared
 * state. The launcher made in the constructor is the one onCreate later launches, and the
 * registration must happen before the activity reaches STARTED. The shared AppContainer is read by
 * casting getApplication() to ModulesManagerApplication, so the running Application must be of
 * that class.
 */
package com.calroto.modulesmanager;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import androidx.activity.SystemBarStyle;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

import kotlin.jvm.functions.Function2;
import kotlin.sequences.ConstrainedOnceSequence;

import unnamed.ActivityResultLauncherImpl;
import unnamed.ActivityResultLifecycleObserver;
import unnamed.AppContainer;
import unnamed.AppContent;
import unnamed.ComponentActivity;
import unnamed.ComposeViewDefaults;
import unnamed.ConstantPolicy;
import unnamed.DarkThemeDetector;
import unnamed.EdgeToEdge;
import unnamed.EdgeToEdgeEnabler;
import unnamed.EdgeToEdgeHandler;
import unnamed.EdgeToEdgeHandlerApi28;
import unnamed.EdgeToEdgeHandlerApi29;
import unnamed.EdgeToEdgeHandlerApi30;
import unnamed.EdgeToEdgeHandlerApi35;
import unnamed.EdgeToEdgeOverlayView;
import unnamed.ErrorLogger;
import unnamed.LifecycleContainer;
import unnamed.ModuleRepoHelper;
import unnamed.RequestCodeSeed;
import unnamed.RequestCodeSequence;
import unnamed.ResultRegistry;
import unnamed.SequenceStep;

public final class MainActivity extends ComponentActivity {
    public static final int STABILITY;

    /**
     * Built once in the constructor with the key registered there; onCreate launches it for the
     * notification permission request.
     */
    public final ActivityResultLauncherImpl permissionLauncher;

    static {
        STABILITY = 0;
    }

    /**
     * Registers the launcher under a fresh key of the form activity_rq#N, where N comes from the
     * activity's running counter, so each registration gets its own key.
     */
    public MainActivity() {
        ModuleRepoHelper contract = new ModuleRepoHelper(22);
        ErrorLogger callback = new ErrorLogger(29);
        ResultRegistry registry = this.activityResultRegistry;
        Map codeToKey = registry.codeToKey;
        LinkedHashMap keyToCode = registry.keyToCode;
        String key = "activity_rq#" + this.nextLocalRequestCode.getAndIncrement();
        LinkedHashMap keyToContainer = registry.keyToContainer;
        LifecycleRegistry lifecycle = this.lifecycleRegistry;
        // Registration is only allowed before STARTED; at STARTED or RESUMED the comparison gives
        // a value of zero or more and the constructor throws.
        if (lifecycle.getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0) {
            String message = "LifecycleOwner " + this + " is attempting to register while current state is "
                    + lifecycle.getCurrentState() + ". LifecycleOwners must call register before they are STARTED.";
            throw new IllegalStateException(message.toString());
        }
        // A key that already has a request code keeps it; only a new key gets a new code.
        if (keyToCode.get(key) == null) {
            // Pick the first generated request code that is not in use yet
            RequestCodeSeed seed = new RequestCodeSeed(0);
            RequestCodeSequence sequence = new RequestCodeSequence(1, seed, new SequenceStep(3, seed));
            Iterator iterator = new ConstrainedOnceSequence(sequence).iterator();
            Number number;
            do {
                if (!iterator.hasNext()) {
                    ConstantPolicy.failWith("Sequence contains no element matching the predicate.");
                    throw null;
                }
                number = (Number) iterator.next();
            } while (codeToKey.containsKey(number.intValue()));
            int requestCode = number.intValue();
            // Both directions are stored, so a request code can be mapped back to this key and a
            // launch by key can find its code.
            codeToKey.put(requestCode, key);
            keyToCode.put(key, requestCode);
        }
        // A container already stored for this key is reused, so the new observer joins it;
        // otherwise a container wrapping the activity's own lifecycle is made.
        LifecycleContainer container = (LifecycleContainer) keyToContainer.get(key);
        if (container == null) {
            container = new LifecycleContainer(lifecycle);
        }
        // The observer holds the registry, key, callback and contract; adding it to the lifecycle
        // and to the container's list keeps it recorded under the key that is stored next.
        ActivityResultLifecycleObserver observer = new ActivityResultLifecycleObserver(registry, key, callback, contract);
        container.lifecycle.addObserver(observer);
        container.observers.add(observer);
        keyToContainer.put(key, container);
        // The launcher keeps only the registry, key and ModuleRepoHelper contract; the request
        // code is looked up from keyToCode when onCreate launches it.
        permissionLauncher = new ActivityResultLauncherImpl(registry, key, contract, 1);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The status bar gets zero scrims and the navigation bar the library's default light and
        // dark scrims, each with its own DarkThemeDetector.
        SystemBarStyle statusBarStyle = SystemBarStyle.auto(0, 0, new DarkThemeDetector(28));
        int lightScrim = androidx.activity.EdgeToEdge.getDefaultLightScrim();
        int darkScrim = androidx.activity.EdgeToEdge.getDefaultDarkScrim();
        SystemBarStyle navigationBarStyle = SystemBarStyle.auto(lightScrim, darkScrim, new DarkThemeDetector(28));
        View decorView = getWindow().getDecorView();
        // The handler is chosen once per process and cached in the static EdgeToEdge.handler, so
        // later activities reuse it. For example, SDK 31 gets EdgeToEdgeHandlerApi30 and SDK 27
        // the base EdgeToEdgeHandler.
        EdgeToEdgeHandler handler = EdgeToEdge.handler;
        if (handler == null) {
            int sdk = Build.VERSION.SDK_INT;
            if (sdk >= 35) {
                handler = new EdgeToEdgeHandlerApi35();
            } else if (sdk >= 30) {
                handler = new EdgeToEdgeHandlerApi30();
            } else if (sdk >= 29) {
                handler = new EdgeToEdgeHandlerApi29();
            } else if (sdk >= 28) {
                handler = new EdgeToEdgeHandlerApi28();
            } else {
                handler = new EdgeToEdgeHandler();
            }
            EdgeToEdge.handler = handler;
        }
        EdgeToEdgeEnabler enabler = new EdgeToEdgeEnabler(handler, statusBarStyle, navigationBarStyle, this, decorView, 1);
        ViewGroup group = (ViewGroup) decorView;
        // Add a hidden overlay view unless one tagged with a handler is already present
        int i = 0;
        // The scan stops at the first child whose tag is an EdgeToEdgeHandler; only reaching the
        // end of the children adds the overlay, so this code leaves at most one overlay on a decor
        // view.
        while (true) {
            if (i >= group.getChildCount()) {
                Context context = group.getContext();
                // The overlay is tagged with the handler, which is what the scan looks for, and is
                // GONE and non-drawing so it takes no space and paints nothing.
                View view = new EdgeToEdgeOverlayView(enabler, context);
                view.setTag(handler);
                view.setVisibility(View.GONE);
                view.setWillNotDraw(true);
                group.addView(view);
                break;
            }
            int next = i + 1;
            View child = group.getChildAt(i);
            if (child == null) {
                throw new IndexOutOfBoundsException();
            }
            if (child.getTag() instanceof EdgeToEdgeHandler) {
                break;
            }
            i = next;
        }
        // The bar styles are applied once the overlay is attached, and only then does the handler
        // adjust the window itself.
        enabler.run();
        Window window = getWindow();
        handler.adjustWindow(window);
        // Runtime notification permission only exists from API 33. The request is made only when it
        // is not granted.
        if (Build.VERSION.SDK_INT >= 33 && checkSelfPermission("android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
            // Reads the registry, key and contract back out of the launcher built in the
            // constructor.
            ActivityResultLauncherImpl launcher = this.permissionLauncher;
            ResultRegistry registry = (ResultRegistry) launcher.registry;
            LinkedHashMap keyToCode = registry.keyToCode;
            ArrayList launchedKeys = registry.launchedKeys;
            String key = (String) launcher.key;
            Object code = keyToCode.get(key);
            ModuleRepoHelper contract = (ModuleRepoHelper) launcher.contract;
            // An unregistered key is reported by an exception that ends onCreate here, so the content
            // below is never set on this path.
            if (code == null) {
                ErrorLogger.report("Attempting to launch an unregistered ActivityResultLauncher with contract ", contract,
                        " and input android.permission.POST_NOTIFICATIONS. You must ensure the ActivityResultLauncher is registered before calling launch().");
                return;
            }
            int requestCode = ((Number) code).intValue();
            // The key is added to launchedKeys before the launch and removed again if launch
            // throws, so a failed launch leaves no key behind before the exception is rethrown.
            launchedKeys.add(key);
            try {
                registry.launch(requestCode, contract, "android.permission.POST_NOTIFICATIONS");
            } catch (Exception e) {
                launchedKeys.remove(key);
                throw e;
            }
        }
        
        // Retrieve app state from the Application container
        Application application = getApplication();
        // The lazy container is created on first access, here or in DownloadService, and the same
        // instance is returned afterwards.
        AppContainer appState = (AppContainer) ((ModulesManagerApplication) application).container.getValue();
        AppContent content = new AppContent(appState, 0);
        // AppContent over the shared state becomes the composable lambda given to the ComposeView
        // below.
        Function2 composable = new ComposableLambdaImpl(1915169618, true, content);
        ViewGroup.LayoutParams defaultLayoutParams = ComposeViewDefaults.layoutParams;
        View existingChild = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeView existingView;
        // When the content frame's first child is already a ComposeView, only its content is
        // replaced and the method returns early, skipping the owner tags and setContentView.
        if (existingChild instanceof ComposeView) {
            existingView = (ComposeView) existingChild;
        } else {
            existingView = null;
        }
        if (existingView != null) {
            existingView.setParentCompositionContext(null);
            existingView.setContent(composable);
            return;
        }
        // A new view gets the same null parent composition context and content as the reuse path.
        ComposeView composeView = new ComposeView(this);
        composeView.setParentCompositionContext(null);
        composeView.setContent(composable);
        // Register this activity as the view tree owner where none is set yet
        View rootView = getWindow().getDecorView();
        // The owners are stored on the decor view before setContentView attaches the ComposeView,
        // so they are in place when it joins the window.
        if (ViewTreeLifecycleOwner.get(rootView) == null) {
            rootView.setTag(2131034231, this);
        }
        if (ViewTreeViewModelStoreOwner.get(rootView) == null) {
            rootView.setTag(2131034235, this);
        }
        if (ViewTreeSavedStateRegistryOwner.get(rootView) == null) {
            rootView.setTag(2131034234, this);
        }
        setContentView(composeView, ComposeViewDefaults.layoutParams);
    }
}
