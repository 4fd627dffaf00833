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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

// Two-slot holder shared by several unrelated roles; each constructor sets up the slots for one role.
public final class DualHolder implements EmojiSpanCallback, Cancellable, StrongBitmapCache, RetainedListProvider, SlotReusePolicy, StateSaver {
    public Object owner;
    public Object delegate;
    public DualHolder() {}

    public DualHolder(Object a, Object b) {
        this.owner = a;
        this.delegate = b;
    }

    public DualHolder(View arg0) {
        this.owner = arg0;
        Initializer initializer = new Initializer(12, this);
        delegate = LazyUtils.lazyOf(LazyMode.NONE, initializer);
    }

    public DualHolder(int num) {
        switch (num) {
            case 4:
                ObservableValue state = CollectionUtils.createObservable(null);
                owner = state;
                delegate = new PrefDelegate(state);
                break;
            case 13:
                owner = new KeyedStore();
                delegate = new KeyedStore();
                break;
            case 14:
                owner = new ArrayList<>();
                delegate = new HashMap<>(32);
                break;
            case 15:
                // The delegate starts null here; sortAndDispatch allocates its node array on first
                // use.
                owner = new ObjectVector(new LayoutTreeNode[16]);
                break;
            case 22:
                owner = new LinkedHashMap<>();
                delegate = new LinkedHashMap<>();
                break;
            case 28:
                owner = new BoundedBuffer(5);
                delegate = new SizedLruCache(16);
                break;
            default:
                // Roles without their own case get two counters starting at zero.
                owner = new IntCell(0);
                delegate = new IntCell(0);
        }
    }

    public DualHolder(StateRegistry arg0, int id) {
        switch (id) {
            case 24:
                this.owner = arg0;
                // The nested holder takes the default branch, so only its owner is set.
                this.delegate = new DualHolder(arg0, 23);
                break;
            default:
                this.owner = arg0;
        }
    }

    @Override
    public Object getText() {
        return (TextSpannable) owner;
    }

    @Override
    public Object lookup(Object value) {
        return ((RestoreFunction) delegate).apply(value);
    }

    @Override
    public void cancel() {
        // The flag is never changed here; dispose runs only when the flag does not already hold 1.
        if (!((AtomicFlag) delegate).compareAndSet(1, 1)) {
            ((CancelHandle) owner).dispose();
        }
    }

    @Override
    public List getRetainedList(Integer offset) {
        List baseList = ((RetainedListProvider) owner).getRetainedList(null);
        GroupReader cache = (GroupReader) this.delegate;
        int frameIndex = cache.parent;
        // A negative parent means there is no enclosing group, so only the base list is returned.
        if (frameIndex < 0) return baseList;
        // The collected frames come before the base list.
        return ListUtils.concat(TraceUtils.collect(cache, offset, frameIndex, cache.nodeAt(cache.groups, frameIndex)), baseList);
    }

    @Override
    public void removeStale(SlotIdSet scope) {
        ObjectIntCounts removingServedOrigins = (ObjectIntCounts) this.delegate;
        // Counts start from zero on every call, so the limit applies to one pass only and not
        // across calls.
        removingServedOrigins.clear();
        LinkedSlotSet originSet = (LinkedSlotSet) scope.set;
        Object[] objArr = originSet.elements;
        long[] jArr = originSet.links;
        int i = originSet.head;
        while (i != Integer.MAX_VALUE) {
            // The next index is read before the slot is removed, so removing the current slot
            // cannot break the walk. It sits in bits 31 to 61 of the link word, and
            // Integer.MAX_VALUE marks the end of the chain.
            int nextIndex = (int) ((jArr[i] >> 31) & 2147483647L);
            Object slotId = objArr[i];
            Object originIdentifier = ((SlotTypeResolver) this.owner).typeOf(slotId);
            int index = removingServedOrigins.indexOf(originIdentifier);
            int mask = 7;
            int oldvalue = index >= 0 ? removingServedOrigins.values[index] : 0;
            // At most seven slots of each type are kept; every later slot of that type is removed.
            // For example, ten slots of one type leave counts 1 to 7 and remove the last three.
            if (oldvalue == mask) {
                scope.remove(slotId);
            } else {
                removingServedOrigins.put(oldvalue + 1, originIdentifier);
            }
            i = nextIndex;
        }
    }

    @Override
    public CacheValue getBitmap(CacheKey key) {
        CachedBitmap cached = (CachedBitmap) ((BitmapLruCache) delegate).get(key);
        if (cached != null) {
            return new CacheValue(cached.bitmap, cached.extras);
        }
        return null;
    }

    @Override
    public void putBitmap(CacheKey key, Bitmap bitmap, Map extras) {
        int byteCount = BitmapUtils.allocationSize(bitmap);
        int maxSize;
        // The limit is read under the cache lock so it is consistent with concurrent resizes.
        synchronized (((BitmapLruCache) this.delegate).lock) {
            maxSize = ((BitmapLruCache) this.delegate).maxSize;
        }
        // A bitmap larger than the strong cache's limit goes to the weak cache. Any strong entry
        // under the same key is removed first, so getBitmap cannot return an older bitmap for that
        // key.
        if (byteCount <= maxSize) {
            ((BitmapLruCache) this.delegate).put(key, new CachedBitmap(bitmap, extras, byteCount));
        } else {
            ((BitmapLruCache) this.delegate).remove(key);
            ((WeakBitmapCache) owner).store(key, bitmap, extras, byteCount);
        }
    }

    @Override
    public boolean isReady() {
        return ((RetainedListProvider) owner).isReady();
    }

    @Override
    public void trimMemory(int level) {
        // Level 40 and above empties the strong cache. Levels 10 to 19 halve it, for example from
        // 100 to 50, and other levels leave it unchanged.
        if (level >= 40) {
            ((BitmapLruCache) this.delegate).trimToSize(-1);
        } else if (10 <= level && level < 20) {
            BitmapLruCache cache = (BitmapLruCache) this.delegate;
            int size;
            synchronized (cache.lock) {
                size = cache.size;
            }
            cache.trimToSize(size / 2);
        }
    }

    @Override
    public boolean applySpan(CharSequence text, int start, int end, EmojiGlyph span) {
        // Glyphs with bit 4 set are skipped, and true is still returned so processing continues.
        if ((span.flags & 4) > 0) {
            return true;
        }
        // The spannable is created once. Text that is already Spannable is wrapped directly; other
        // text is copied into a SpannableString.
        if ((TextSpannable) owner == null) {
            this.owner = new TextSpannable(text instanceof Spannable ? (Spannable) text : new SpannableString(text));
        }
        ((SpanFactory) this.delegate).getClass();
        GlyphSpan wrapper = new GlyphSpan(span);
        ((TextSpannable) owner).setSpan(wrapper, start, end, 33);
        return true;
    }

    @Override
    public boolean equalsKey(Object key1, Object key2) {
        // Two slot ids match when their resolved types are equal, so reuse works across ids of the
        // same type.
        return Equality.areEqual(((SlotTypeResolver) this.owner).typeOf(key1), ((SlotTypeResolver) this.owner).typeOf(key2));
    }

    @Override
    public Object resolve(SaveScope scope, Object value) {
        return ((SaveFunction) owner).apply(scope, value);
    }

    public void sortAndDispatch() {
        ObjectVector pending = (ObjectVector) this.owner;
        NodeComparator comparator = NodeComparator.INSTANCE;
        Object[] content = pending.content;
        int count = pending.size;
        int t = 0;
        Arrays.sort(content, 0, count, comparator);
        int size = pending.size;
        LayoutTreeNode[] nodes = (LayoutTreeNode[]) this.delegate;
        if (nodes == null || nodes.length < size) {
            nodes = new LayoutTreeNode[Math.max(16, size)];
        }
        // The shared array is detached while nodes are dispatched, so a nested call allocates its
        // own array instead of overwriting this one. It is put back at the end for reuse.
        this.delegate = null;
        for (; t < size; t++) {
            nodes[t] = (LayoutTreeNode) pending.content[t];
        }
        // Pending is cleared before any dispatch, so nodes queued during dispatch wait for the
        // next call.
        pending.clear();
        size--;
        // Nodes are visited from the end of the sorted order back to the start. Each slot is
        // nulled so the reused array holds no references.
        for (; -1 < size; size--) {
            LayoutTreeNode node = nodes[size];
            if (node.needsDispatch) {
                dispatchPending(node);
            }
            nodes[size] = null;
        }
        this.delegate = nodes;
    }

    public InputMethodManager getInputMethodManager() {
        return (InputMethodManager) ((LazyValue) delegate).getValue();
    }

    public ResolvedItem getResolvedItem() {
        return (ResolvedItem) ((ValueSource) delegate).getValue();
    }

    public void register(NodeHandler handler) {
        ArrayList owner = (ArrayList) this.owner;
        owner.add(handler);
        Iterator types = ((Set) handler.handledTypes()).iterator();

        while (types.hasNext()) {
            Class type = (Class) types.next();
            HashMap handlers = (HashMap) this.delegate;
            // The first handler registered for a type keeps it; later handlers for the same type
            // are ignored for dispatch.
            handlers.putIfAbsent(type, handler);
        }
    }

    public void handleEvent(HtmlNode node) {
        HashMap delegate = (HashMap) this.delegate;
        // Lookup uses the exact runtime class, so a handler for a supertype does not receive
        // subclasses. Nodes with no handler are ignored.
        NodeHandler handler = (NodeHandler) delegate.get(node.getClass());
        if (handler != null) {
            handler.handle(node);
        }
    }

    public EditorState applyCommands(List commands) {
        SelectionRange keptSelection = null;
        EditCommand command = null;
        try {
            int size = commands.size();
            command = null;
            for (int index = 0; index < size; index++) {
                command = (EditCommand) commands.get(index);
                // The last command reached is kept, so the error report can point at the command
                // that threw.
                command.applyTo((EditBuffer) this.delegate);
            }
        } catch (Exception e) {
            StringBuilder builder = new StringBuilder();
            int length = ((EditBuffer) this.delegate).text.length();
            String composition = String.valueOf(((EditBuffer) this.delegate).composition());
            EditBuffer buffer = (EditBuffer) this.delegate;
            // Buffer length, composition and selection are captured after the failure, so they
            // show the partly applied state.
            builder.append("Error while applying EditCommand batch to buffer (length=" + length + ", composition=" + composition
                    + ", selection=" + SelectionRange.describe(RangePacker.pack(buffer.selectionStart, buffer.selectionEnd)) + "):");
            builder.append('\n');
            ListUtils.joinTo(commands, builder, new CommandFormatter(11, command, this), 60);
            String message = builder.toString();
            throw new RuntimeException(message, e);
        }
        EditBuffer buffer = (EditBuffer) this.delegate;
        String text = buffer.text.toString();
        EditedText editedText = new EditedText(text);
        EditBuffer current = (EditBuffer) this.delegate;
        long packed = RangePacker.pack(current.selectionStart, current.selectionEnd);
        SelectionRange newSelection = new SelectionRange(packed);
        // Keep the selection direction of the previous state.
        if (!SelectionRange.isReversed(((EditorState) this.owner).selection)) {
            keptSelection = newSelection;
        }
        // When the previous selection was reversed, the new bounds are packed upper first and then
        // lower. For example, a buffer selection of 2..5 is stored as (5, 2).
        long selection = keptSelection != null ? keptSelection.packed : RangePacker.pack(SelectionRange.upper(packed), SelectionRange.lower(packed));
        SelectionRange composition = ((EditBuffer) this.delegate).composition();
        EditorState state = new EditorState(editedText, selection, composition);
        this.owner = state;
        return state;
    }

    public DecodeOptions buildRequest(ImageRequest request, TargetSize sizeResolver) {
        // Calculate the actual params to use.
        List transformations = request.transformations;
        Bitmap.Config config = request.config;
        // The requested config is kept only when there are no transformations or the config is
        // transform-safe; otherwise ARGB_8888 is used.
        if (transformations.isEmpty() || ArrayUtils.contains(ConfigSets.transformSafeConfigs, config)) {
            Bitmap.Config hardware = Bitmap.Config.HARDWARE;
            // HARDWARE drops to ARGB_8888 when the request forbids it or the service refuses it
            // for this size.
            if (config == hardware && (config == hardware && !request.hardwareAllowed || !((HardwareBitmapService) delegate).allowsHardwareFor(sizeResolver))) {
                config = Bitmap.Config.ARGB_8888;
            }
        } else {
            config = Bitmap.Config.ARGB_8888;
        }

        Dimension width = sizeResolver.width;
        UndefinedDimension undefined = UndefinedDimension.INSTANCE;
        // The request's scale applies only when both dimensions are defined; otherwise FIT is
        // used.
        ScaleMode computedPrecision =
                !width.equals(undefined) && !sizeResolver.height.equals(undefined)
                    ? request.scale
                    : ScaleMode.FIT;

        // The compact config is allowed only without transformations and never for ALPHA_8.
        boolean compactConfigAllowed = request.compactConfigAllowed && request.transformations.isEmpty()
                && config != Bitmap.Config.ALPHA_8;

        // Create the normalized options.
        return new DecodeOptions(
                request.context, // context
                config, // config
                null, // colorSpace
                sizeResolver, // size
                computedPrecision, // scale
                RequestDefaults.relaxedSizeFor(request),
                compactConfigAllowed,
                request.premultiplied,
                null, request.headers, request.tags, request.parameters, request.memoryPolicy, request.diskPolicy, request.networkPolicy);
    }

    public void restoreState(Bundle savedState) {
        StateRegistry owner = (StateRegistry) this.owner;
        LifecycleHolder lifecycleOwner = owner.lifecycleOwner;
        boolean attached = owner.attached;
        if (!attached) {
            owner.attach();
        }
        // Restoring is allowed only before the owner reaches STARTED, and only once.
        if (lifecycleOwner.getLifecycle().getCurrentState().compareTo(LifecycleStage.STARTED) < 0) {
            if (!owner.restored) {
                Bundle restoredState = null;
                if (savedState != null && savedState.containsKey("androidx.lifecycle.BundlableSavedStateRegistry.key")) {
                    restoredState = savedState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key");
                    if (restoredState == null) {
                        StateErrors.missingKey("androidx.lifecycle.BundlableSavedStateRegistry.key");
                        throw null;
                    }
                }
                // This is null when the saved bundle lacks the registry key. Later consumes then
                // return null, but they do not fail.
                owner.restoredState = restoredState;
                owner.restored = true;
                return;
            }
            ErrorLogger.fail("SavedStateRegistry was already restored.");
            return;
        }
        LifecycleErrors.failWithState(lifecycleOwner.getLifecycle().getCurrentState(), "performRestore cannot be called when owner is ");
    }

    public StateProvider getProvider(String str) {
        StateRegistry owner = (StateRegistry) this.owner;
        StateProvider provider = null;
        synchronized (owner.lock) {
            Map<String, StateProvider> providers = owner.providers;
            Iterator<Map.Entry<String, StateProvider>> iterator = providers.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, StateProvider> next = iterator.next();
                // Returns the first entry whose key matches and whose provider is not null, or
                // null if none does.
                if (Equality.areEqual(next.getKey(), str)) {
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
        // Registration is refused once saving is no longer allowed.
        if (savingAllowed) {
            RecreationProvider registered = (RecreationProvider) this.delegate;
            if (registered == null) {
                registered = new RecreationProvider(this);
                this.delegate = registered;
            }
            try {
                // Throws NoSuchMethodException, reported as IllegalArgumentException, when there
                // is no no-argument constructor.
                RecreatedComponent.class.getDeclaredConstructor(new Class[0]);
                registered = (RecreationProvider) this.delegate;
                if (registered != null) {
                    String className = RecreatedComponent.class.getName();
                    registered.classNames.add(className);
                    return;
                }
                return;
            } catch (NoSuchMethodException e) {

                throw new IllegalArgumentException("Class " + RecreatedComponent.class.getSimpleName() + " must have default constructor in order to be automatically recreated", e);
            }
        }
        ErrorLogger.fail("Can not perform this action after onSaveInstanceState");
    }

    public final Bundle consumeRestoredState(String key) {
        StateRegistry owner = (StateRegistry) this.owner;
        boolean restored = owner.restored;
        if (!restored) {
            ErrorLogger.fail("You can 'consumeRestoredStateForKey' only after the corresponding component has moved to the 'CREATED' state");
            return null;
        }
        Bundle savedState = owner.restoredState;
        if (savedState != null) {
            Bundle bundle = null;
            if (savedState.containsKey(key)) {
                bundle = savedState.getBundle(key);
                if (bundle == null) {
                    StateErrors.missingKey(key);
                    throw null;
                }
            }

            // Each key can be consumed once; a second call for the same key returns null.
            savedState.remove(key);
            // Once every key is consumed, the stored bundle is dropped.
            if (savedState.isEmpty()) {
                owner.restoredState = null;
            }
            return bundle;
        }
        return null;
    }

    public AutofillId getAutofillId2(long virtualId) {
        int sdkInt = Build.VERSION.SDK_INT;
        // Virtual autofill ids through a content capture session need API 29; earlier versions get
        // null.
        if (sdkInt >= 29) {
            return ContentCaptureHelper.newAutofillId((ContentCaptureSession) delegate, ((View) owner).getAutofillId(),
                    virtualId);
        }
        return null;
    }

    public void updateLatest() {
        ObservableValue owner = (ObservableValue) this.owner;
        ProgressState latestState = (ProgressState) owner.getValue();
        // A null state stays null.
        owner.setValue(latestState != null ? ProgressState.copyWith(latestState, 0L, 0L, null, true, 63) : null);
    }

    public void saveState(Bundle outBundle) {
        StateRegistry owner = (StateRegistry) this.owner;
        Bundle bundle = BundleUtils.bundleOf(Arrays.copyOf(new NameValuePair[0], 0));
        Bundle myBundle = ((StateRegistry) this.owner).restoredState;
        if (myBundle != null) {
            // Unconsumed restored entries are copied first. Providers written afterwards replace
            // entries that share a key.
            bundle.putAll(myBundle);
        }

        synchronized (owner.lock) {
            Map<String, StateProvider> providers = ((StateRegistry) this.owner).providers;

            for (Map.Entry<String, StateProvider> loopEntry : providers.entrySet()) {
                String key = loopEntry.getKey();
                Bundle value = loopEntry.getValue().saveState();
                // Throws NullPointerException on a null key.
                key.getClass();
                bundle.putBundle(key, value);
            }
        }

        // Nothing is written when there is no state, so the out bundle gains no empty entry.
        if (!bundle.isEmpty()) {
            outBundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", bundle);
        }
    }

    public DecodeOptions downgradeHardwareConfig(DecodeOptions request) {
        // Fall back to ARGB_8888 when hardware bitmaps are not allowed.
        Bitmap.Config config = request.config;
        FetchPolicy networkPolicy = request.networkPolicy;
        boolean to = false;
        // Bitmap.Config.HARDWARE exists only on API 26 and later.
        if (config == Bitmap.Config.HARDWARE && !((HardwareBitmapService) delegate).isHardwareAllowed()) {
            config = Bitmap.Config.ARGB_8888;
            to = true;
        }

        if (request.networkPolicy.enabled) {
            NetworkMonitor monitor = (NetworkMonitor) owner;
            boolean online;
            // Update and read happen under the monitor's lock, so the online flag matches the
            // update just made.
            synchronized (monitor) {
                monitor.update();
                online = monitor.online;
            }
            if (!online) {
                to = true;
                networkPolicy = FetchPolicy.DISABLED;
            }
        }
        // The same instance is returned when neither the config nor the network policy changed.
        return to ? new DecodeOptions(request.context, config, request.colorSpace, request.size, request.scale, request.relaxedSize,
                request.compactConfigAllowed, request.premultiplied, request.cacheKey, request.headers, request.tags,
                request.parameters, request.memoryPolicy, request.diskPolicy, networkPolicy
        ) : request;
    }

    public ModuleInfo readPackageInfo(PackageInfo info) {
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
                result = context.getPackageManager().getApplicationLabel(applicationInfo).toString();
            } catch (Throwable e) {
                result = new FailureResult(e);
            }
            // A label that fails to load or is null falls back to the package name.
            label = (String) (result instanceof FailureResult ? null : result);
            if (label == null) {
                label = info.packageName;
            }
        } else {
            label = info.packageName;
        }
        String versionName = info.versionName;
        // getLongVersionCode exists from API 28; older versions use the int versionCode.
        long versionCode = Build.VERSION.SDK_INT >= 28 ? info.getLongVersionCode() : (long) info.versionCode;

        String description = metaData != null ? metaData.getString("xposeddescription") : null;

        EmptyList emptyList = EmptyList.INSTANCE;
        List scope;
        if (metaData != null) {
            // The scope may be an array, an ArrayList or a delimited string; entries that are not
            // strings are dropped, and any other type gives an empty scope.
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
                // Splits on comma, semicolon and newline, then trims each part and drops empty
                // ones. For example, "a, b;;c" gives [a, b, c].
                Iterable parts = StringExtensions.split((CharSequence) value, new char[]{',', ';', '\n'}, 6);
                ArrayList trimmed = new ArrayList<>(CollectionUtils.sizeOrDefault(parts, 10));
                for (String part : (Iterable<String>) parts) {
                    trimmed.add(StringExtensions.trim(part).toString());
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
                result = new FailureResult(e);
            }
            icon = (Drawable) (result instanceof FailureResult ? null : result);
        } else {
            icon = null;
        }
        boolean launchable = context.getPackageManager().getLaunchIntentForPackage(info.packageName) != null;
        return new ModuleInfo(packageName, label, versionName, versionCode, description, scope, icon, launchable);
    }

    public PackageVersion getPackageVersion(String packageName) {
        try {
            PackageManager pm = ((Context) owner).getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);
            return new PackageVersion(packageInfo.versionName, Build.VERSION.SDK_INT >= 28 ?  packageInfo.getLongVersionCode() : (long) packageInfo.versionCode,
                    packageInfo.lastUpdateTime);
        } catch (PackageManager.NameNotFoundException e) {
            // Returns null when the package is not installed.
            return null;
        }
    }

    public void registerProvider(String key, StateProvider provider) {
        // Throws NullPointerException on a null provider before the lock is taken.
        provider.getClass();

        StateRegistry owner = (StateRegistry) this.owner;
        synchronized (owner.lock) {
            // Keys are unique; registering the same key twice throws, and the first provider stays
            // in place.
            if (!owner.providers.containsKey(key)) {
                owner.providers.put(key, provider);
            } else {
                throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
            }
        }
    }

    public static void dispatchPending(LayoutTreeNode node) {

        // Nodes with a zero use count are skipped along with their whole subtree. Otherwise the
        // children are always visited, even when this node is not idle or not attached.
        if (node.useCount > 0) {
            NodeState state = node.lifecycle.state;
            NodeState idle = NodeState.Idle;
            int i = 0;
            if (state == idle && !node.isBusy() && !node.isPending() && !node.detached && node.isAttached()) {
                ModifierElement tail = node.chain.head;

                // Aggregate bit 256 says whether some element from here to the end of the chain
                // has the flag. The walk stops once no later element has it.
                if ((tail.aggregateFlags & 256) != 0) {
                    for (; tail != null; tail = tail.next) {
                        if ((tail.flags & 256) != 0) {
                            ModifierElement current = tail;
                            ObjectVector stack = null;

                            while (current != null) {
                                if (current instanceof PositionAwareNode) {
                                    PositionAwareNode positioned = (PositionAwareNode) current;
                                    positioned.onPositioned(NodeUtils.requireCoordinates(positioned, 256));
                                } else if ((current.flags & 256) != 0 && current instanceof DelegatingElement) {
                                    ModifierElement delegate = ((DelegatingElement) current).delegateHead;
                                    int matches = 0;
                                    for (; delegate != null; delegate = delegate.next) {
                                        if ((delegate.flags & 256) != 0) {
                                            // A single matching delegate is followed in place
                                            // without a stack. With two or more, all of them are
                                            // pushed and then popped one by one, so the delegate
                                            // tree is walked depth-first.
                                            if (++matches == 1) {
                                                current = delegate;
                                            } else {
                                                if (stack == null) {
                                                    stack = new ObjectVector(new ModifierElement[16]);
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

                                current = NodeUtils.pop(stack);
                            }
                        }

                        if ((tail.aggregateFlags & 256) == 0) {
                            break;
                        }
                    }
                }
            }

            // Reset
            node.needsDispatch = false;

            ObjectVector children = node.getChildren();
            Object[] content = children.content;

            for (int count = children.size; i < count; i++) {
                dispatchPending((LayoutTreeNode) content[i]);
            }
        }
    }

    public static ErrorResult createFailure(ImageRequest request, Throwable error) {
        if (error instanceof MissingDataError) {
            request.getClass();
            DispatchContext context = request.dispatchContext;
            context.getClass();
            DispatchContext defaultContext = RequestDefaults.defaultContext;
            context.getClass();
        } else {
            request.dispatchContext.getClass();
            DispatchContext defaultContext = RequestDefaults.defaultContext;
        }
        return new ErrorResult(null, request, error);
    }
}
