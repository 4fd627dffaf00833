/*
 * Holds two untyped slots, owner and delegate, and gives them a different meaning for each role a
 * constructor or caller sets up. Each method casts the slots to the types its role needs, so a
 * method called on a holder prepared for another role fails with a ClassCastException. Some roles
 * change their slots as they run: applySpan creates owner lazily, sortAndDispatch reuses an array
 * kept in delegate, applyCommands replaces owner with each new editor state, and registerRestorer
 * creates a provider in delegate. The saved-state methods share a StateRegistry in owner and call
 * its lock, providers and restoredState in the order its lifecycle allows.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;
import android.view.inputmethod.InputMethodManager;

import androidx.collection.LruCache;
import androidx.collection.MutableObjectIntMap;
import androidx.collection.MutableOrderedScatterSet;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory;
import androidx.compose.runtime.SlotWriter;
import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.runtime.tooling.ComposeStackTraceBuilderKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.SubcomposeSlotReusePolicy;
import androidx.compose.ui.node.DelegatingNode;
import androidx.compose.ui.node.GlobalPositionAwareModifierNode;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextRange;
import androidx.compose.ui.text.TextRangeKt;
import androidx.compose.ui.text.input.EditCommand;
import androidx.compose.ui.text.input.EditingBuffer;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.core.os.BundleKt;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.TypefaceEmojiRasterizer;
import androidx.emoji2.text.TypefaceEmojiSpan;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LegacySavedStateHandleController;
import androidx.savedstate.SavedStateReaderKt;
import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryOwner;
import coil.memory.MemoryCache;
import coil.memory.WeakMemoryCache;
import coil.request.CachePolicy;
import coil.request.DefaultRequestOptions;
import coil.request.ErrorResult;
import coil.request.ImageRequest;
import coil.request.NullRequestDataException;
import coil.request.Options;
import coil.size.Dimension;
import coil.size.Scale;
import coil.size.Size;
import coil.util.HardwareBitmapService;
import coil.util.SystemCallbacks;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.commonmark.node.Node;
import org.commonmark.renderer.NodeRenderer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

// Two-slot holder shared by several unrelated roles; each constructor sets up the slots for one role.
public final class DualHolder implements EmojiSpanCallback, Cancellable, StrongBitmapCache, RetainedListProvider, SubcomposeSlotReusePolicy, Saver {
    /**
     * First slot; its type depends on the role: for example a Function2 for save, a
     * WeakMemoryCache for putBitmap, a StateRegistry for the saved-state methods, a Context for
     * the package methods, or the last TextFieldValue for applyCommands.
     */
    public Object owner;
    /**
     * Second slot; for example a Lazy, an LruCache, an EditingBuffer, a HardwareBitmapService, a
     * renderer map or a reusable LayoutNode array, depending on the role.
     */
    public Object delegate;
    /**
     * Both slots start null, so the caller must fill them before calling any method that casts
     * them.
     */
    public DualHolder() {}

    /**
     * Stores both values as given, with no type or null checks; the later method calls decide what
     * the values must be.
     */
    public DualHolder(Object a, Object b) {
        this.owner = a;
        this.delegate = b;
    }

    /**
     * The lazy uses LazyThreadSafetyMode.NONE, so its initializer runs once on the first getValue
     * but without synchronization, which makes the result reliable only when it is read from one
     * thread.
     */
    public DualHolder(View view) {
        this.owner = view;
        Initializer initializer = new Initializer(12, this);
        delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, initializer);
    }

    /**
     * Any number without its own case falls to the default and gets two IntCell(0) slots.
     */
    public DualHolder(int num) {
        switch (num) {
            case 4:
                // Owner is the writable flow and delegate a read-only view of the same flow, so
                // values set through updateLatest show up through delegate.
                MutableStateFlow state = StateFlowKt.MutableStateFlow(null);
                owner = state;
                delegate = FlowKt.asStateFlow(state);
                break;
            case 13:
                owner = new KeyedStore();
                delegate = new KeyedStore();
                break;
            case 14:
                // The list keeps every renderer passed to register, and the map, created with room
                // for 32, holds the first renderer found for each node class.
                owner = new ArrayList<>();
                delegate = new HashMap<>(32);
                break;
            case 15:
                // Only owner is set; the null delegate tells sortAndDispatch that it has no
                // scratch array yet.
                owner = new MutableVector(new LayoutNode[16], 0);
                break;
            case 22:
                owner = new LinkedHashMap<>();
                delegate = new LinkedHashMap<>();
                break;
            case 28:
                owner = new BoundedBuffer(5);
                delegate = new LruCache(16);
                break;
            default:
                owner = new IntCell(0);
                delegate = new IntCell(0);
        }
    }

    /**
     * With id 24, delegate becomes a nested holder built with id 23, which takes the default
     * branch and stores only the registry; any other id leaves delegate null.
     */
    public DualHolder(StateRegistry registry, int id) {
        switch (id) {
            case 24:
                this.owner = registry;
                this.delegate = new DualHolder(registry, 23);
                break;
            default:
                this.owner = registry;
        }
    }

    @Override
    public Object getText() {
        // Null until applySpan has created the spannable on the first glyph it decorates.
        return (TextSpannable) owner;
    }

    @Override
    public Object restore(Object value) {
        // Restoring runs the Function1 in delegate, while save runs the Function2 in owner, so one
        // holder carries both directions of the saver.
        return ((Function1) delegate).invoke(value);
    }

    @Override
    public void cancel() {
        // compareAndSet(1, 1) succeeds only when the counter already holds 1 and leaves it
        // unchanged, so dispose runs whenever the counter is not 1; for example, with 0 the
        // comparison fails and the handle is disposed.
        if (!((AtomicInteger) delegate).compareAndSet(1, 1)) {
            ((DisposableHandle) owner).dispose();
        }
    }

    @Override
    public List getRetainedList(Integer offset) {
        // The owner's list is fetched with a null offset, and the given offset is used only to
        // build the trace from the slot writer.
        List baseList = ((RetainedListProvider) owner).getRetainedList(null);
        SlotWriter cache = (SlotWriter) this.delegate;
        int frameIndex = cache.getParent();
        // A negative parent index means the writer has no enclosing group, so the base list comes
        // back unchanged.
        if (frameIndex < 0) return baseList;
        // The result puts the trace entries built from the parent group first and the base list
        // after them.
        return CollectionsKt.plus((Collection) ComposeStackTraceBuilderKt.buildTrace(cache, offset, frameIndex, cache.parent(frameIndex)), (Iterable) baseList);
    }

    @Override
    public void getSlotsToRetain(SubcomposeSlotReusePolicy.SlotIdsSet scope) {
        // The map counts how many slots of each content type are kept; clearing it first makes the
        // counts cover only this call.
        MutableObjectIntMap removingServedOrigins = (MutableObjectIntMap) this.delegate;
        removingServedOrigins.clear();
        MutableOrderedScatterSet originSet = scope.getSet();
        Object[] elements = originSet.elements;
        long[] links = originSet.nodes;
        int i = originSet.head;
        // The set is walked as a linked list from its head, and Integer.MAX_VALUE marks the end.
        while (i != Integer.MAX_VALUE) {
            // The next index sits in 31 bits starting at bit 31 of the link word; it is read
            // before any removal so that removing the current slot cannot break the walk.
            int nextIndex = (int) ((links[i] >> 31) & 2147483647L);
            Object slotId = elements[i];
            Object originIdentifier = ((LazyLayoutItemContentFactory) this.owner).getContentType(slotId);
            int index = removingServedOrigins.findKeyIndex(originIdentifier);
            int mask = 7;
            int oldvalue = index >= 0 ? removingServedOrigins.values[index] : 0;
            // At most seven slots per content type are kept: of nine slots of one type, the first
            // seven raise the count to 1 through 7, and the eighth and ninth are removed from the
            // set.
            if (oldvalue == mask) {
                scope.remove(slotId);
            } else {
                removingServedOrigins.set(originIdentifier, oldvalue + 1);
            }
            i = nextIndex;
        }
    }

    @Override
    public MemoryCache.Value getBitmap(MemoryCache.Key key) {
        // Only the strong LRU is consulted here, and a miss returns null without checking the weak
        // cache in owner.
        CachedBitmap cached = (CachedBitmap) ((LruCache) delegate).get(key);
        if (cached != null) {
            return new MemoryCache.Value(cached.bitmap, cached.extras);
        }
        return null;
    }

    @Override
    public void putBitmap(MemoryCache.Key key, Bitmap bitmap, Map extras) {
        // The bitmap's allocation size is both the value compared with the cache's maxSize and the
        // size stored in the entry.
        int byteCount = bitmap.getAllocationByteCount();
        int maxSize = ((LruCache) this.delegate).maxSize();
        // A bitmap too large for the LRU is never stored there; any older entry under the same key
        // is removed so it cannot be served later, and the bitmap goes to the weak cache instead.
        if (byteCount <= maxSize) {
            ((LruCache) this.delegate).put(key, new CachedBitmap(bitmap, extras, byteCount));
        } else {
            ((LruCache) this.delegate).remove(key);
            ((WeakMemoryCache) owner).set(key, bitmap, extras, byteCount);
        }
    }

    @Override
    public boolean isReady() {
        return ((RetainedListProvider) owner).isReady();
    }

    @Override
    public void trimMemory(int level) {
        // Levels of 40 and above empty the cache, because trimToSize(-1) evicts until nothing is
        // left; levels 10 through 19 halve it, for example from 800 to 400; all other levels
        // change nothing.
        if (level >= 40) {
            ((LruCache) this.delegate).trimToSize(-1);
        } else if (10 <= level && level < 20) {
            LruCache cache = (LruCache) this.delegate;
            int size = cache.size();
            cache.trimToSize(size / 2);
        }
    }

    @Override
    public boolean applySpan(CharSequence text, int start, int end, TypefaceEmojiRasterizer span) {
        // Glyphs preferring the system render are skipped, and true is still returned so processing
        // continues.
        if (span.isPreferredSystemRender()) {
            return true;
        }
        // The spannable is created on the first applied span and reused after that: text that is
        // already Spannable is wrapped directly, while other text is copied into a
        // SpannableString.
        if ((TextSpannable) owner == null) {
            this.owner = new TextSpannable(text instanceof Spannable ? (Spannable) text : new SpannableString(text));
        }
        ((EmojiCompat.SpanFactory) this.delegate).getClass();
        TypefaceEmojiSpan wrapper = new TypefaceEmojiSpan(span);
        ((TextSpannable) owner).setSpan(wrapper, start, end, 33);
        // Returns true for every glyph, so processing never stops early.
        return true;
    }

    @Override
    public boolean areCompatible(Object key1, Object key2) {
        // Two slots count as compatible when the owner gives them equal content types; areEqual
        // treats two null types as equal.
        return Intrinsics.areEqual(((LazyLayoutItemContentFactory) this.owner).getContentType(key1), ((LazyLayoutItemContentFactory) this.owner).getContentType(key2));
    }

    @Override
    public Object save(SaverScope scope, Object value) {
        // Saving runs the Function2 held in owner with the scope and value.
        return ((Function2) owner).invoke(scope, value);
    }

    /**
     * Sorts the pending nodes with NodeComparator, copies them into a reusable array, clears the
     * pending vector, and then dispatches from the last sorted node to the first.
     */
    public void sortAndDispatch() {
        MutableVector pending = (MutableVector) this.owner;
        NodeComparator comparator = NodeComparator.INSTANCE;
        Object[] content = pending.content;
        int count = pending.getSize();
        int t = 0;
        Arrays.sort(content, 0, count, comparator);
        int size = pending.getSize();
        LayoutNode[] nodes = (LayoutNode[]) this.delegate;
        if (nodes == null || nodes.length < size) {
            // The array is replaced only when it is missing or too short: with 20 pending nodes
            // and an array of 16, a 20-slot array is made; with 3 nodes and no array, a 16-slot
            // array is made.
            nodes = new LayoutNode[Math.max(16, size)];
        }
        // Delegate stays null while nodes are dispatched, so a nested call during a callback
        // allocates its own array instead of overwriting the one being walked; the array is stored
        // back at the end.
        this.delegate = null;
        for (; t < size; t++) {
            nodes[t] = (LayoutNode) pending.content[t];
        }
        // Clearing before dispatch lets nodes queued by callbacks collect in the pending vector
        // for a later pass instead of being lost.
        pending.clear();
        size--;
        for (; -1 < size; size--) {
            LayoutNode node = nodes[size];
            if (node.getNeedsOnGloballyPositionedDispatch$ui()) {
                dispatchPending(node);
            }
            // Each slot is nulled after use so the kept array holds no nodes between calls.
            nodes[size] = null;
        }
        this.delegate = nodes;
    }

    public InputMethodManager getInputMethodManager() {
        // The first call runs the lazy's initializer, and later calls return the same instance.
        return (InputMethodManager) ((Lazy) delegate).getValue();
    }

    public ResolvedItem getResolvedItem() {
        // Shares the lazy in delegate with getInputMethodManager; the holder's role decides which
        // of the two getters fits its type.
        return (ResolvedItem) ((Lazy) delegate).getValue();
    }

    public void register(NodeRenderer handler) {
        ArrayList owner = (ArrayList) this.owner;
        // Every renderer is kept in the list in order, even one that wins no node type.
        owner.add(handler);
        Iterator types = handler.getNodeTypes().iterator();

        while (types.hasNext()) {
            Class type = (Class) types.next();
            HashMap handlers = (HashMap) this.delegate;
            // putIfAbsent makes the first renderer registered for a node class keep it; later
            // renderers for the same class are ignored.
            handlers.putIfAbsent(type, handler);
        }
    }

    public void handleEvent(Node node) {
        HashMap delegate = (HashMap) this.delegate;
        // Lookup uses the exact runtime class, so a subclass of a registered type has no handler
        // unless it was registered itself, and nodes without a handler are skipped silently.
        NodeRenderer handler = (NodeRenderer) delegate.get(node.getClass());
        if (handler != null) {
            handler.render(node);
        }
    }

    public TextFieldValue applyCommands(List commands) {
        TextRange keptSelection = null;
        EditCommand command = null;
        try {
            int size = commands.size();
            command = null;
            // Commands run in list order against the same buffer, so each one sees the edits of
            // the commands before it.
            for (int index = 0; index < size; index++) {
                command = (EditCommand) commands.get(index);
                // When a command throws, command still refers to it, and the error message is
                // built from the buffer state at that point.
                command.applyTo((EditingBuffer) this.delegate);
            }
        } catch (Exception e) {
            StringBuilder builder = new StringBuilder();
            int length = ((EditingBuffer) this.delegate).getLength$ui_text();
            String composition = String.valueOf(SelectionRange.composition(((EditingBuffer) this.delegate).hasComposition$ui_text(), ((EditingBuffer) this.delegate).getCompositionStart$ui_text(), ((EditingBuffer) this.delegate).getCompositionEnd$ui_text()));
            EditingBuffer buffer = (EditingBuffer) this.delegate;
            builder.append("Error while applying EditCommand batch to buffer (length=" + length + ", composition=" + composition
                    + ", selection=" + SelectionRange.describe(TextRangeKt.TextRange(buffer.getSelectionStart$ui_text(), buffer.getSelectionEnd$ui_text())) + "):");
            builder.append('\n');
            // A limit of -1 lists every command without truncation, and the formatter is given the
            // command that failed.
            CollectionsKt.joinTo(commands, builder, "\n", "", "", -1, "...", new CommandFormatter(11, command, this));
            String message = builder.toString();
            throw new RuntimeException(message, e);
        }
        EditingBuffer buffer = (EditingBuffer) this.delegate;
        String text = buffer.toString();
        // The new text is plain, with empty span and paragraph lists, whatever the buffer held.
        AnnotatedString editedText = new AnnotatedString(text, EmptyList.INSTANCE, EmptyList.INSTANCE);
        EditingBuffer current = (EditingBuffer) this.delegate;
        long packed = TextRangeKt.TextRange(current.getSelectionStart$ui_text(), current.getSelectionEnd$ui_text());
        TextRange newSelection = SelectionRange.box(packed);
        // Keep the selection direction of the previous state.
        if (!SelectionRange.isReversed(SelectionRange.selection((TextFieldValue) this.owner))) {
            keptSelection = newSelection;
        }
        // When the previous selection was reversed, keptSelection stays null and the new selection
        // is rebuilt from the packed range's upper and lower values in that order, reversing its
        // bounds.
        long selection = keptSelection != null ? SelectionRange.packed(keptSelection) : TextRangeKt.TextRange(SelectionRange.upper(packed), SelectionRange.lower(packed));
        TextRange composition = SelectionRange.composition(((EditingBuffer) this.delegate).hasComposition$ui_text(), ((EditingBuffer) this.delegate).getCompositionStart$ui_text(), ((EditingBuffer) this.delegate).getCompositionEnd$ui_text());
        TextFieldValue state = SelectionRange.editorState(editedText, selection, composition);
        // The returned state is stored as owner so the next batch compares against it for
        // selection direction.
        this.owner = state;
        return state;
    }

    public Options buildRequest(ImageRequest request, Size sizeResolver) {
        // Calculate the actual params to use.
        List transformations = request.getTransformations();
        Bitmap.Config config = request.getBitmapConfig();
        // Any transformation forces ARGB_8888 unless the requested config is in the transform-safe
        // set.
        if (transformations.isEmpty() || ArraysKt.contains(ConfigSets.transformSafeConfigs, config)) {
            Bitmap.Config hardware = Bitmap.Config.HARDWARE;
            // Hardware falls back to ARGB_8888 when the request disallows it; the service is asked
            // only when the request allows hardware.
            if (config == hardware && (config == hardware && !request.getAllowHardware() || !((HardwareBitmapService) delegate).allowHardwareMainThread(sizeResolver))) {
                config = Bitmap.Config.ARGB_8888;
            }
        } else {
            config = Bitmap.Config.ARGB_8888;
        }

        Dimension width = sizeResolver.getWidth();
        Dimension.Undefined undefined = Dimension.Undefined.INSTANCE;
        // The request's scale is used only when both width and height are defined; otherwise FIT
        // is used.
        Scale computedPrecision =
                !width.equals(undefined) && !sizeResolver.getHeight().equals(undefined)
                    ? request.getScale()
                    : Scale.FIT;

        // RGB_565 is allowed only when the request allows it, there are no transformations and the
        // config is not ALPHA_8.
        boolean compactConfigAllowed = request.getAllowRgb565() && request.getTransformations().isEmpty()
                && config != Bitmap.Config.ALPHA_8;

        // Create the normalized options.
        return new Options(
                request.getContext(), // context
                config, // config
                null, // colorSpace
                sizeResolver, // size
                computedPrecision, // scale
                RequestDefaults.relaxedSizeFor(request),
                compactConfigAllowed,
                request.getPremultipliedAlpha(),
                null, request.getHeaders(), request.getTags(), request.getParameters(), request.getMemoryCachePolicy(), request.getDiskCachePolicy(), request.getNetworkCachePolicy());
    }

    /**
     * Attaches the registry on first use, then restores once, and only while the lifecycle is
     * below STARTED.
     */
    public void restoreState(Bundle savedState) {
        StateRegistry owner = (StateRegistry) this.owner;
        SavedStateRegistryOwner lifecycleOwner = owner.lifecycleOwner;
        boolean attached = owner.attached;
        if (!attached) {
            owner.attach();
        }
        // The lifecycle check comes first, so a call after STARTED reports the lifecycle state
        // even if the registry was already restored.
        if (lifecycleOwner.getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) < 0) {
            if (!owner.restored) {
                Bundle restoredState = null;
                // A missing key still marks the registry restored, with no saved state; a key
                // mapped to no bundle is reported through keyOrValueNotFoundError, and the throw
                // after it keeps the method from going on.
                if (savedState != null && savedState.containsKey("androidx.lifecycle.BundlableSavedStateRegistry.key")) {
                    restoredState = savedState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key");
                    if (restoredState == null) {
                        SavedStateReaderKt.keyOrValueNotFoundError("androidx.lifecycle.BundlableSavedStateRegistry.key");
                        throw null;
                    }
                }
                owner.restoredState = restoredState;
                owner.restored = true;
                return;
            }
            throw new IllegalStateException("SavedStateRegistry was already restored.");
        }
        throw new IllegalStateException("performRestore cannot be called when owner is " + lifecycleOwner.getLifecycle().getCurrentState());
    }

    public SavedStateRegistry.SavedStateProvider getProvider(String key) {
        StateRegistry owner = (StateRegistry) this.owner;
        SavedStateRegistry.SavedStateProvider provider = null;
        // The scan runs under the registry lock so it sees a consistent provider map; it returns
        // the provider whose key matches, or null when none does.
        synchronized (owner.lock) {
            Map<String, SavedStateRegistry.SavedStateProvider> providers = owner.providers;
            Iterator<Map.Entry<String, SavedStateRegistry.SavedStateProvider>> iterator = providers.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, SavedStateRegistry.SavedStateProvider> next = iterator.next();
                if (Intrinsics.areEqual(next.getKey(), key)) {
                    provider = next.getValue();
                    if (provider != null) break;
                }
            }
            return provider;
        }
    }

    public void registerRestorer() {
        StateRegistry owner = (StateRegistry) this.owner;
        boolean savingAllowed = owner.savingAllowed;
        // Registration is refused once saving is no longer allowed, which the exception message
        // ties to onSaveInstanceState.
        if (savingAllowed) {
            RecreationProvider registered = (RecreationProvider) this.delegate;
            // The recreation provider is created lazily and kept in delegate, so repeated calls
            // add to the same provider.
            if (registered == null) {
                registered = new RecreationProvider(this);
                this.delegate = registered;
            }
            try {
                // Reflection confirms that the class has a no-argument constructor; without one,
                // the NoSuchMethodException is wrapped in an IllegalArgumentException.
                LegacySavedStateHandleController.OnRecreation.class.getDeclaredConstructor(new Class[0]);
                registered = (RecreationProvider) this.delegate;
                if (registered != null) {
                    String className = LegacySavedStateHandleController.OnRecreation.class.getName();
                    registered.classNames.add(className);
                    return;
                }
                return;
            } catch (NoSuchMethodException e) {

                throw new IllegalArgumentException("Class " + LegacySavedStateHandleController.OnRecreation.class.getSimpleName() + " must have default constructor in order to be automatically recreated", e);
            }
        }
        throw new IllegalStateException("Can not perform this action after onSaveInstanceState");
    }

    public final Bundle consumeRestoredState(String key) {
        StateRegistry owner = (StateRegistry) this.owner;
        boolean restored = owner.restored;
        // Consuming before restoreState has run is an error, not an empty result.
        if (!restored) {
            throw new IllegalStateException("You can 'consumeRestoredStateForKey' only after the corresponding component has moved to the 'CREATED' state");
        }
        Bundle savedState = owner.restoredState;
        if (savedState != null) {
            Bundle bundle = null;
            if (savedState.containsKey(key)) {
                bundle = savedState.getBundle(key);
                if (bundle == null) {
                    SavedStateReaderKt.keyOrValueNotFoundError(key);
                    throw null;
                }
            }

            // Each key can be consumed once: with restored keys a and b, consuming a returns its
            // bundle and leaves b; consuming b then empties the state, so it is dropped and
            // saveState stops merging it.
            savedState.remove(key);
            if (savedState.isEmpty()) {
                owner.restoredState = null;
            }
            return bundle;
        }
        // A null return here means no state was restored or it was all consumed already; an absent
        // key also returns null.
        return null;
    }

    public AutofillId getAutofillId2(long virtualId) {
        int sdkInt = Build.VERSION.SDK_INT;
        // Below API 29, no content-capture id is made and null is returned.
        if (sdkInt >= 29) {
            return ((ContentCaptureSession) delegate).newAutofillId(((View) owner).getAutofillId(), virtualId);
        }
        return null;
    }

    public void updateLatest() {
        MutableStateFlow owner = (MutableStateFlow) this.owner;
        ModuleSnapshotHolder latestState = (ModuleSnapshotHolder) owner.getValue();
        // Every field is copied except the last flag, which becomes true; a null value stays null.
        owner.setValue(latestState != null ? latestState.copy(latestState.packageName, latestState.title, latestState.assetName, latestState.downloaded, latestState.total, latestState.status, true) : null);
    }

    public void saveState(Bundle outBundle) {
        StateRegistry owner = (StateRegistry) this.owner;
        // Starts with an empty bundle so that an empty result can be detected at the end.
        Bundle bundle = BundleKt.bundleOf(Arrays.copyOf(new Pair[0], 0));
        Bundle myBundle = ((StateRegistry) this.owner).restoredState;
        // Restored state that was never consumed is carried forward first, so providers registered
        // under the same keys overwrite it.
        if (myBundle != null) {
            bundle.putAll(myBundle);
        }

        // Providers are asked to save while the lock is held, so registrations cannot change the
        // map during the loop.
        synchronized (owner.lock) {
            Map<String, SavedStateRegistry.SavedStateProvider> providers = ((StateRegistry) this.owner).providers;

            for (Map.Entry<String, SavedStateRegistry.SavedStateProvider> loopEntry : providers.entrySet()) {
                String key = loopEntry.getKey();
                Bundle value = loopEntry.getValue().saveState();
                key.getClass();
                bundle.putBundle(key, value);
            }
        }

        // Nothing is written when there is no state, leaving the outer bundle without the registry
        // key.
        if (!bundle.isEmpty()) {
            outBundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", bundle);
        }
    }

    public Options downgradeHardwareConfig(Options request) {
        // Fall back to ARGB_8888 when hardware bitmaps are not allowed.
        Bitmap.Config config = request.getConfig();
        CachePolicy networkPolicy = request.getNetworkCachePolicy();
        boolean changed = false;
        // Unlike buildRequest, this check asks the worker-thread rule of the service, with no
        // size.
        if (config == Bitmap.Config.HARDWARE && !((HardwareBitmapService) delegate).allowHardwareWorkerThread()) {
            config = Bitmap.Config.ARGB_8888;
            changed = true;
        }

        // Network reads are disabled while offline; a request whose network policy cannot read is
        // left as it is.
        if (request.getNetworkCachePolicy().getReadEnabled()) {
            SystemCallbacks monitor = (SystemCallbacks) owner;
            boolean online = monitor.isOnline();
            if (!online) {
                changed = true;
                networkPolicy = CachePolicy.DISABLED;
            }
        }
        // The same object is returned when nothing changed, so callers can compare by identity;
        // otherwise every field is copied except the config and network policy.
        return changed ? new Options(request.getContext(), config, request.getColorSpace(), request.getSize(), request.getScale(), request.getAllowInexactSize(),
                request.getAllowRgb565(), request.getPremultipliedAlpha(), request.getDiskCacheKey(), request.getHeaders(), request.getTags(),
                request.getParameters(), request.getMemoryCachePolicy(), request.getDiskCachePolicy(), networkPolicy
        ) : request;
    }

    public InstalledModule readPackageInfo(PackageInfo info) {
        Context context = (Context) this.owner;
        ApplicationInfo applicationInfo = info.applicationInfo;
        BaseBundle metaData;
        if (applicationInfo != null) {
            metaData = applicationInfo.metaData;
        } else {
            metaData = null;
        }
        String packageName = info.packageName;
        String label;
        if (applicationInfo != null) {
            Object result;
            try {
                // A failing label lookup becomes a Result.Failure, which gives a null label and
                // then a fallback to the package name.
                result = context.getPackageManager().getApplicationLabel(applicationInfo).toString();
            } catch (Throwable e) {
                result = new kotlin.Result.Failure(e);
            }
            label = (String) (result instanceof kotlin.Result.Failure ? null : result);
            if (label == null) {
                label = info.packageName;
            }
        } else {
            label = info.packageName;
        }
        String versionName = info.versionName;
        // From API 28 the full long version code is used; older releases widen the int field.
        long versionCode = Build.VERSION.SDK_INT >= 28 ? info.getLongVersionCode() : (long) info.versionCode;

        String description = metaData != null ? metaData.getString("xposeddescription") : null;

        EmptyList emptyList = EmptyList.INSTANCE;
        List scope;
        if (metaData != null) {
            Object value = metaData.get("xposedscope");
            ArrayList entries;
            if (value instanceof Object[]) {
                Object[] elements = (Object[]) value;
                entries = new ArrayList<>();
                scope = entries;
                for (Object element : elements) {
                    if (element instanceof String) {
                        entries.add(element);
                    }
                }
            } else if (value instanceof String) {
                // A string scope is split on commas, semicolons and newlines, trimmed, and
                // stripped of empty parts: "a, b;;c\n" gives a, b and c.
                Iterable parts = StringsKt.split((CharSequence) value, new char[]{',', ';', '\n'}, false, 0);
                ArrayList trimmed = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parts, 10));
                for (String part : (Iterable<String>) parts) {
                    trimmed.add(StringsKt.trim((CharSequence) part).toString());
                }
                entries = new ArrayList<>();
                scope = entries;
                int size = trimmed.size();
                int index = 0;
                while (index < size) {
                    Object element = trimmed.get(index);
                    index++;
                    if (((String) element).length() > 0) {
                        entries.add(element);
                    }
                }
            } else if (value instanceof ArrayList) {
                Iterable elements = (Iterable) value;
                entries = new ArrayList<>();
                scope = entries;
                for (Object element : elements) {
                    if (element instanceof String) {
                        entries.add(element);
                    }
                }
            } else {
                // Meta-data of any other type gives an empty scope, and missing meta-data gives an
                // empty scope as well.
                scope = emptyList;
            }
        } else {
            scope = null;
        }
        if (scope == null) {
            scope = emptyList;
        }

        Drawable icon;
        if (applicationInfo != null) {
            Object result;
            try {
                result = applicationInfo.loadIcon(context.getPackageManager());
            } catch (Throwable e) {
                result = new kotlin.Result.Failure(e);
            }
            // An icon that fails to load becomes null instead of failing the whole read.
            icon = (Drawable) (result instanceof kotlin.Result.Failure ? null : result);
        } else {
            icon = null;
        }
        // A module counts as launchable only when the package manager has a launch intent for its
        // package.
        boolean launchable = context.getPackageManager().getLaunchIntentForPackage(info.packageName) != null;
        return new InstalledModule(packageName, label, versionName, versionCode, description, scope, icon, launchable);
    }

    public InstalledVersion getPackageVersion(String packageName) {
        try {
            PackageManager pm = ((Context) owner).getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);
            return new InstalledVersion(packageInfo.versionName, Build.VERSION.SDK_INT >= 28 ?  packageInfo.getLongVersionCode() : (long) packageInfo.versionCode,
                    packageInfo.lastUpdateTime);
        } catch (PackageManager.NameNotFoundException e) {
            // A package that is not installed gives null instead of an exception.
            return null;
        }
    }

    public void registerProvider(String key, SavedStateRegistry.SavedStateProvider provider) {
        // A null provider fails here, before the lock is taken.
        provider.getClass();

        StateRegistry owner = (StateRegistry) this.owner;
        synchronized (owner.lock) {
            // Keys are unique; a second registration under the same key throws and leaves the
            // first provider in place.
            if (!owner.providers.containsKey(key)) {
                owner.providers.put(key, provider);
            } else {
                throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
            }
        }
    }

    public static void dispatchPending(LayoutNode node) {

        // With a zero observer count, neither this node nor any of its children is visited, and
        // its dispatch flag is not reset.
        if (node.getGloballyPositionedObservers() > 0) {
            LayoutNode.LayoutState state = node.getLayoutState$ui();
            LayoutNode.LayoutState idle = LayoutNode.LayoutState.Idle;
            int i = 0;
            // Callbacks run only for a placed, active node whose layout is idle and has no pending
            // layout or measure; its children are still visited when these checks fail.
            if (state == idle && !node.getLayoutPending$ui() && !node.getMeasurePending$ui() && !node.isDeactivated() && node.isPlaced()) {
                Modifier.Node tail = node.getNodes$ui().getHead$ui();

                // The aggregate mask lets the walk skip the modifier chain when no node in it
                // carries kind bit 256.
                if ((tail.getAggregateChildKindSet$ui() & 256) != 0) {
                    for (; tail != null; tail = tail.getChild$ui()) {
                        if ((tail.getKindSet$ui() & 256) != 0) {
                            Modifier.Node current = tail;
                            MutableVector stack = null;

                            while (current != null) {
                                if (current instanceof GlobalPositionAwareModifierNode) {
                                    GlobalPositionAwareModifierNode positioned = (GlobalPositionAwareModifierNode) current;
                                    positioned.onGloballyPositioned(NodeUtils.requireCoordinates(positioned, 256));
                                } else if ((current.getKindSet$ui() & 256) != 0 && current instanceof DelegatingNode) {
                                    Modifier.Node delegate = ((DelegatingNode) current).getDelegate$ui();
                                    int matches = 0;
                                    for (; delegate != null; delegate = delegate.getChild$ui()) {
                                        if ((delegate.getKindSet$ui() & 256) != 0) {
                                            // A single matching delegate replaces current and
                                            // needs no stack; each further match moves current and
                                            // the match onto a stack created on demand.
                                            if (++matches == 1) {
                                                current = delegate;
                                            } else {
                                                if (stack == null) {
                                                    stack = new MutableVector(new Modifier.Node[16], 0);
                                                }

                                                if (current != null) {
                                                    stack.add(current);
                                                    current = null;
                                                }

                                                stack.add(delegate);
                                            }
                                        }
                                    }
                                    if (matches == 1) {
                                        continue;
                                    }
                                }

                                // The next node comes from the stack, and the loop ends when it
                                // yields null.
                                current = NodeUtils.pop(stack);
                            }
                        }

                        // The chain walk stops as soon as no node further down carries the bit.
                        if ((tail.getAggregateChildKindSet$ui() & 256) == 0) {
                            break;
                        }
                    }
                }
            }

            // Reset
            node.setNeedsOnGloballyPositionedDispatch$ui(false);

            MutableVector children = node.get_children$ui();
            Object[] content = children.content;

            // Children are visited in order, each under the same observer and state checks.
            for (int count = children.getSize(); i < count; i++) {
                dispatchPending((LayoutNode) content[i]);
            }
        }
    }

    /**
     * Either branch returns an ErrorResult with a null drawable, the request and the error; a null
     * request fails at the getClass or getDefaults call before that.
     */
    public static ErrorResult createFailure(ImageRequest request, Throwable error) {
        if (error instanceof NullRequestDataException) {
            request.getClass();
            DefaultRequestOptions context = request.getDefaults();
            context.getClass();
            DefaultRequestOptions defaultContext = RequestDefaults.defaultContext;
            context.getClass();
        } else {
            request.getDefaults().getClass();
            DefaultRequestOptions defaultContext = RequestDefaults.defaultContext;
        }
        return new ErrorResult(null, request, error);
    }
}
