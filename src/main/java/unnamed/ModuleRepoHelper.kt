package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.Icon
import android.inputmethodservice.InputMethodService
import android.os.Build
import android.os.IBinder
import android.os.RemoteException
import android.view.Display
import android.view.WindowManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.lang.reflect.InvocationTargetException
import java.time.Instant
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import java.util.regex.Pattern
import javax.net.ssl.SSLSocket

class ModuleRepoHelper(val kind: Int) : DefaultValueProvider, SocketInspector, ArrangementPolicy, ContentComposer, EqualityPolicy, ViewScopeProvider, LayoutDescriber {

    override fun getDefaultValue(): Float {
        return 0.0f
    }

    override fun isConscryptSocket(socket: SSLSocket): Boolean {
        // Only the runtime class name's package prefix is checked. A subclass declared in another
        // package does not match.
        return socket::class.java.name.startsWith("com.google.android.gms.org.conscrypt.")
    }

    override fun arrangeHorizontal(density: UnitDensity, totalSize: Int, sizes: IntArray, layoutDirection: LayoutDir, outPositions: IntArray) {
        if (layoutDirection == LayoutDir.Ltr) {
            ArrangementHelper.place(totalSize, sizes, outPositions, false)
        } else {
            ArrangementHelper.place(totalSize, sizes, outPositions, true)
        }
    }

    override fun arrange(totalSize: Int, measure: LayoutMeasure, sizes: IntArray, outPositions: IntArray) {
        ArrangementHelper.place(totalSize, sizes, outPositions, false)
    }

    override fun isEqual(a: Any?, b: Any?): Boolean {
        when (this.kind) {
            // Kind 5 compares by identity and every other kind uses equals(), in line with the
            // names toString gives kinds 5 and 13.
            5 -> return a === b
            else -> return a == b
        }
    }

    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchFieldException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    override fun getWindowBounds(context: ContextWrapper, density: DensityProvider): WindowBounds? {
        // Unwrap until an Activity or InputMethodService is found; fall back to the given context
        var baseContext: Context = context
        // The loop stops at the first Activity or InputMethodService in the wrapper chain. If it
        // reaches a context that is not a ContextWrapper, it falls back to the context that was
        // passed in. So an Application passes the check below only when it is the context given
        // directly; a wrapper around an Application ends up back at that wrapper.
        while (true) {
            if (baseContext !is ContextWrapper) {
                baseContext = context
                break
            }
            if (baseContext is Activity || baseContext is InputMethodService) {
                break
            }
            val inner = baseContext.baseContext ?: break
            baseContext = inner
        }

        if (baseContext is Activity) {
            val sdk = Build.VERSION.SDK_INT
            val bounds: Rect = (if (sdk >= 30) ActivityBoundsApi30.instance else if (sdk >= 29) ActivityBounds.api29 else if (sdk >= 28) ActivityBounds.api28 else ActivityBounds.legacy).currentBounds(baseContext)
            return WindowBounds(RectBounds(bounds), density.density(baseContext))
        } else {
            if (baseContext !is InputMethodService && baseContext !is Application) {
                ErrorLogger.fail("Must provide a UiContext or Application Context")
                return null
            }

            // Off an Activity, the bounds are the full display size from getRealSize at origin
            // 0,0. Density is taken from the passed context rather than the unwrapped one.
            val systemService = context.getSystemService("window") as WindowManager
            val display: Display = systemService.getDefaultDisplay()
            val point = Point()
            display.getRealSize(point)
            val rect2 = Rect(0, 0, point.x, point.y)
            return WindowBounds(rect2, density.density(context))
        }
    }

    @Throws(NoSuchMethodException::class)
    override fun getOpenSSLSocket(socket: SSLSocket): SocketAccess {
        var current: Class<*> = socket::class.java
        val type = current
        // Only the simple class name is compared, so a class named OpenSSLSocketImpl in any
        // package matches. Running out of superclasses throws, naming the socket's original type.
        while (current.getSimpleName() != "OpenSSLSocketImpl") {
            current = current.getSuperclass() ?: throw AssertionError("No OpenSSLSocketImpl superclass of socket of type $type")
        }
        return OpenSslSocketAccess(current)
    }

    fun AnimatedToggle(enabled: Boolean, interactionSource: PressSource, modifier: UiModifier, toggleColors: ToggleColors, shape: OutlineShape, focusedWidth: Float, unfocusedWidth: Float, composer: UiComposer, changed: Int, defaults: Int) {
        composer.startRestartGroup(1035477640)
        var dirty = (if (composer.changed(enabled)) 4 else 2) or changed or (if (composer.changed(false)) 32 else 16) or (if (composer.changed(interactionSource)) 256 else 128)

        val modifierDefault = defaults and 8
        var currentModifier = modifier
        if (modifierDefault != 0) {
            dirty = dirty or 3072
        } else if ((changed and 3072) == 0) {
            dirty = dirty or (if (composer.changed(modifier)) 2048 else 1024)
        }

        dirty = dirty or (if (composer.changed(toggleColors)) 16384 else 8192) or (if (composer.changed(shape)) 131072 else 65536)

        if ((changed and 1572864) == 0) {
            dirty = dirty or (if ((defaults and 64) == 0 && composer.changed(focusedWidth)) 1048576 else 524288)
        }

        if ((changed and 12582912) == 0) {
            dirty = dirty or (if ((defaults and 128) == 0 && composer.changed(unfocusedWidth)) 8388608 else 4194304)
        }

        var currentFocusedWidth = focusedWidth
        var currentUnfocusedWidth = unfocusedWidth

        if (composer.shouldExecute(dirty and 1, (dirty and 0x2492493) != 38347922)) {
            composer.startDefaults()

            // On a restart with valid defaults, the passed widths and modifier are kept as given.
            // Otherwise a default flag of 8, 64 or 128 in defaults replaces the modifier, the
            // focused width (2.0) or the unfocused width (1.0).
            if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                composer.skipToGroupEnd()
                if ((defaults and 64) != 0) {
                    dirty = dirty and 0x380000.inv()
                }
                if ((defaults and 128) != 0) {
                    dirty = dirty and 0x1c00000.inv()
                }
            } else {
                if (modifierDefault != 0) {
                    currentModifier = ModifierRoot.empty
                }
                if ((defaults and 64) != 0) {
                    dirty = dirty and 0x380000.inv()
                    currentFocusedWidth = 2.0f
                }
                if ((defaults and 128) != 0) {
                    dirty = dirty and 0x1c00000.inv()
                    currentUnfocusedWidth = 1.0f
                }
            }

            composer.endDefaults()

            // Shifting by 6 moves interactionSource's change flag from 128/256 down to 2/4.
            val state = ToggleHelper.animateState(interactionSource, composer, (dirty shr 6) and 14).value as Boolean
            // The disabled state wins over focus.
            val indicatorColor = if (!enabled) toggleColors.disabledIndicatorColor else if (state) toggleColors.focusedIndicatorColor else toggleColors.indicatorColor

            val v9 = MotionToken.FastEffects
            val spec2 = SpringHelper.rememberSpec(v9, composer)
            val animateAsState: ValueState
            // When disabled, the colour and width are remembered values rather than animations, so
            // they change without a transition. Each branch has its own replace group key, so
            // switching branches does not reuse the other branch's slots.
            if (enabled) {
                composer.startReplaceGroup(-1674507999)
                animateAsState = AnimateColorHelper.animate(indicatorColor, spec2, null, composer, 0, 12)
                composer.endGroup(false)
            } else {
                composer.startReplaceGroup(-1674427244)
                animateAsState = StateHelper.remember(ColorValue(indicatorColor), composer)
                composer.endGroup(false)
            }

            val spec3 = SpringHelper.rememberSpec(MotionToken.FastSpatial, composer)
            val animateAsState2: ValueState
            if (enabled) {
                composer.startReplaceGroup(-1674245832)
                animateAsState2 = FloatAnimator.animate(if (state) currentFocusedWidth else currentUnfocusedWidth, spec3, composer)
                composer.endGroup(false)
            } else {
                composer.startReplaceGroup(-1674063769)
                animateAsState2 = StateHelper.remember(ThresholdValue(currentUnfocusedWidth), composer)
                composer.endGroup(false)
            }

            val state2 = StateHelper.remember(
                ColorMath.combine((animateAsState2.value as ThresholdValue).value, (animateAsState.value as ColorValue).value),
                composer
            )

            val containerColor = if (!enabled) toggleColors.disabledContainerColor else if (state) toggleColors.focusedContainerColor else toggleColors.containerColor
            val animateAsState3 = AnimateColorHelper.animate(containerColor, SpringHelper.rememberSpec(v9, composer), null, composer, 0, 12)

            val colorBrush = state2.value as ColorBrush
            val width = colorBrush.width
            val brush = colorBrush.brush
            val modifier3 = currentModifier.then(TrackBrush(width, brush, shape))

            val valueReference = ValueReference(0, 2, ValueState::class.java, animateAsState3, "value", "getValue()Ljava/lang/Object;")
            Composables.Box(Modifiers.drawWithContent(modifier3, ContentDrawer(5, shape, ValueAdapter(valueReference))), composer, 0)
        } else {
            composer.skipToGroupEnd()
        }

        // endRestartGroup can return null, in which case no restart block is stored. The block
        // receives the resolved modifier and widths, so a restart reuses the defaults chosen here.
        composer.endRestartGroup()?.updateBlock = ToggleRestarter(
            this,
            enabled,
            interactionSource,
            currentModifier,
            toggleColors,
            shape,
            currentFocusedWidth,
            currentUnfocusedWidth,
            changed,
            defaults
        )
    }

    fun OutlinedInput(
        value: String,
        onValueChange: SlotLambda,
        enabled: Boolean,
        singleLine: Boolean,
        transformation: ConstantPolicy,
        interactionSource: PressSource,
        label: SlotLambda,
        placeholder: SlotLambda,
        trailing: SlotLambda,
        toggleColors: ToggleColors,
        padding: InsetValues,
        style: FieldStyle,
        composer: UiComposer,
        changed: Int
    ) {
        composer.startRestartGroup(-1732281618)
        // A parameter's change flag is only computed when the caller's changed bits do not already
        // supply it.
        var dirty = if ((changed and 6) == 0) ((if (composer.changed(value)) 4 else 2) or changed) else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changedInstance(onValueChange)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changed(enabled)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.changed(singleLine)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.changed(transformation)) 16384 else 8192)
        }
        if ((changed and 0x30000) == 0) {
            dirty = dirty or (if (composer.changed(interactionSource)) 131072 else 65536)
        }
        if ((changed and 0x180000) == 0) {
            dirty = dirty or (if (composer.changed(false)) 1048576 else 524288)
        }
        if ((changed and 0xc00000) == 0) {
            dirty = dirty or (if (composer.changedInstance(null)) 8388608 else 4194304)
        }
        if ((changed and 0x6000000) == 0) {
            dirty = dirty or (if (composer.changedInstance(label)) 67108864 else 33554432)
        }
        if ((changed and 0x30000000) == 0) {
            dirty = dirty or (if (composer.changedInstance(placeholder)) 536870912 else 268435456)
        }
        val dirty1 = 0xd80000 or (if (composer.changedInstance(trailing)) 4 else 2) or (if (composer.changedInstance(null)) 32 else 16) or
            (if (composer.changedInstance(null)) 256 else 128) or (if (composer.changedInstance(null)) 2048 else 1024) or
            (if (composer.changed(toggleColors)) 16384 else 8192) or 0x10000

        val currentPadding: InsetValues
        if (composer.shouldExecute(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty1 and 0x492493) != 4793490)) {
            composer.startDefaults()
            val dirty2: Int
            if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                composer.skipToGroupEnd()
                // Both branches clear the same bits of dirty1. The 16-on-every-side padding is
                // used whenever the restart path is not taken.
                dirty2 = dirty1 and 0x70000.inv()
                currentPadding = padding
            } else {
                currentPadding = FixedInsets(16.0f, 16.0f, 16.0f, 16.0f)
                dirty2 = dirty1 and 0x70000.inv()
            }
            composer.endDefaults()

            // The cached MappedText is rebuilt on first composition, or when the change flag for
            // value (4) or for transformation (16384) reports a change.
            val invalid = (dirty and 0xe) == 4 || (dirty and 0xe000) == 16384
            var remembered = composer.rememberedValue()
            if (invalid || remembered === SlotMarkers.empty) {
                val text = AnnotatedText(value)
                remembered = MappedText(text, OffsetMappings.identity)
                composer.updateRememberedValue(remembered)
            }
            val displayText = (remembered as MappedText).text.text
            val options = FieldOptions()
            composer.startReplaceGroup(1927058812)
            composer.endGroup(false)
            val shifted = dirty shr 9
            val shifted1 = dirty2 shl 21
            ToggleHelper.textField(
                displayText, onValueChange, options, null, label, placeholder, trailing, singleLine, enabled,
                interactionSource, currentPadding, toggleColors, style, composer,
                ((dirty shl 3) and 0x380) or 6 or (shifted and 0x70000) or (shifted and 0x380000) or
                    (shifted1 and 0x1c00000) or (shifted1 and 0xe000000) or (shifted1 and 0x70000000),
                (shifted and 0x1c00) or ((dirty and 0x380) or (((dirty2 shr 9) and 0xe) or ((dirty shr 6) and 0x70))) or
                    ((dirty shr 3) and 0xe000) or ((dirty2 shl 6) and 0x380000) or 0xc00000
            )
        } else {
            composer.skipToGroupEnd()
            currentPadding = padding
        }

        composer.endRestartGroup()?.updateBlock = TextFieldRestarter(
            this, value, onValueChange, enabled, singleLine, transformation, interactionSource,
            label, placeholder, trailing, toggleColors, currentPadding, style, changed
        )
    }

    fun DrawableIcon(drawable: Drawable, composer: UiComposer, i: Int) {
        composer.startRestartGroup(257732500)
        val dirty = (if (composer.changedInstance(drawable)) 4 else 2) or i

        if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
            val sizeModifier = SizeModifiers.size(ModifierRoot.empty, IconSize.size)
            val invalid = composer.changedInstance(drawable)

            var painter = composer.rememberedValue()
            // The painter is recreated only when a different Drawable instance is passed.
            if (invalid || painter === SlotMarkers.empty) {
                painter = DrawableDrawer(8, drawable)
                composer.updateRememberedValue(painter)
            }

            Composables.Box(Modifiers.drawBehind(sizeModifier, painter as DrawBlock), composer, 0)
        } else {
            composer.skipToGroupEnd()
        }

        composer.endRestartGroup()?.updateBlock = DrawableIconScope(i, 27, this, drawable)
    }

    fun IconComposable(icon: Icon, composer: UiComposer, i: Int) {
        composer.startRestartGroup(2116504409)
        val dirty = (if (composer.changedInstance(icon)) 4 else 2) or i

        if (composer.shouldExecute(dirty and 1, (dirty and 19) != 18)) {
            val context = composer.consume(AndroidLocals.context) as Context
            // loadDrawable runs again only when the icon or the current Context changes.
            val invalid = composer.changed(icon) or composer.changed(context)
            var loaded = composer.rememberedValue()
            if (invalid || loaded === SlotMarkers.empty) {
                loaded = icon.loadDrawable(context)
                composer.updateRememberedValue(loaded)
            }
            val drawable = loaded as Drawable?
            if (drawable == null) {
                composer.endRestartGroup()?.updateBlock = IconScope(this, icon, i, 0)
                return
            }

            DrawableIcon(drawable, composer, 48)
        } else {
            composer.skipToGroupEnd()
        }

        composer.endRestartGroup()?.updateBlock = IconScope(this, icon, i, 1)
    }

    suspend fun waitForBinder(): Boolean {
        if (isBinderAlive()) return true

        // After the first check, the binder is polled every 100 ms for about 2 s of wall-clock
        // time, which is roughly 20 further checks.
        val deadline = System.currentTimeMillis() + 2000L
        while (System.currentTimeMillis() < deadline) {
            delay(100L)
            if (isBinderAlive()) return true
        }
        return false
    }

    suspend fun waitForServiceReady(): Boolean {
        if (isServiceActive()) return true
        if (!waitForBinder()) return false

        // isServiceActive does not suspend, so the timeout cannot interrupt a call already in
        // progress. The service is checked once, not polled.
        return withTimeoutOrNull(60000L) {
            isServiceActive()
        } ?: false
    }

    override fun toString(): String {
        when (this.kind) {
            0 -> {
                return "coil.request.NullRequestData"
            }
            5 -> {
                return "ReferentialEqualityPolicy"
            }
            13 -> {
                return "StructuralEqualityPolicy"
            }
            28 -> {
                return "Arrangement#Center"
            }
        }
        return super.toString()
    }

    fun parsePermissionResult(intent: Intent?, i: Int): Boolean {
        if (intent != null && i == -1) {
            // A resultCode of -1 is Activity.RESULT_OK, and a grant value of 0 is
            // PackageManager.PERMISSION_GRANTED. One granted permission is enough for true; a
            // missing extra gives false.
            val intArrayExtra = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")
            return intArrayExtra?.any { it == 0 } ?: false
        }
        return false
    }

    companion object {
        @JvmField var callback: SharedState? = null

        @JvmField
        val NULL_REQUEST: ModuleRepoHelper = ModuleRepoHelper(0)

        @JvmField
        val ONE: ModuleRepoHelper = ModuleRepoHelper(1)

        @JvmField
        val TWO: ModuleRepoHelper = ModuleRepoHelper(2)

        @JvmField
        val THREE: ModuleRepoHelper = ModuleRepoHelper(3)

        @JvmField
        val FOUR: ModuleRepoHelper = ModuleRepoHelper(4)

        @JvmField
        val FIVE: ModuleRepoHelper = ModuleRepoHelper(5)

        @JvmField
        val SEVEN: ModuleRepoHelper = ModuleRepoHelper(7)

        @JvmField
        val EIGHT: ModuleRepoHelper = ModuleRepoHelper(8)

        @JvmField
        val NINE: ModuleRepoHelper = ModuleRepoHelper(9)

        @JvmField
        val TWELVE_POLICY: ConstantPolicy = ConstantPolicy(12)

        @JvmField
        val THIRTEEN_POLICY: ConstantPolicy = ConstantPolicy(13)

        @JvmField
        val FOURTEEN_POLICY: ConstantPolicy = ConstantPolicy(14)

        @JvmField
        val FIFTEEN_POLICY: ConstantPolicy = ConstantPolicy(15)

        @JvmField
        val ELEVEN: ModuleRepoHelper = ModuleRepoHelper(11)

        @JvmField
        val TWELVE: ModuleRepoHelper = ModuleRepoHelper(12)

        @JvmField
        val THIRTEEN: ModuleRepoHelper = ModuleRepoHelper(13)

        @JvmField
        val FOURTEEN: ModuleRepoHelper = ModuleRepoHelper(14)

        @JvmField
        val SEVENTEEN_POLICY: ConstantPolicy = ConstantPolicy(17)

        @JvmField
        val EIGHTEEN_POLICY: ConstantPolicy = ConstantPolicy(18)

        @JvmField
        val SIXTEEN: ModuleRepoHelper = ModuleRepoHelper(16)

        @JvmField
        val TWENTY_THREE_POLICY: ConstantPolicy = ConstantPolicy(23)

        @JvmField
        val EIGHTEEN: ModuleRepoHelper = ModuleRepoHelper(18)

        @JvmField
        val EMPTY_HELPER: EmptyHelper = EmptyHelper()

        // Inserts the node into the watchdog queue, ordered by remaining time
        @JvmStatic
        fun schedule(node: WaitNode, waitTime: Long, canTrim: Boolean) {
            // The caller must already hold WaitNode.lock. The signal at the end uses a Condition
            // of that ReentrantLock, and signalling without holding the lock throws
            // IllegalMonitorStateException. The head sentinel and the daemon watchdog thread are
            // created together, once, on the first call. Being a daemon, the thread does not keep
            // the process alive.
            val lock: ReentrantLock = WaitNode.lock
            if (WaitNode.head == null) {
                WaitNode.head = WaitNode()
                val okioWatchdog = WatchdogThread("Okio Watchdog").apply {
                    isDaemon = true
                    start()
                }
            }

            val now = System.nanoTime()
            // With both a wait time and a deadline, the earlier one wins. For example, waitTime 5
            // s with a deadline 3 s away gives now + 3 s. With neither set the node has nothing to
            // wait for, so this path throws.
            if (waitTime != 0L && canTrim) {
                node.waitTime = Math.min(waitTime, node.deadlineNanoTime() - now) + now
            } else if (waitTime != 0L) {
                node.waitTime = waitTime + now
            } else if (canTrim) {
                node.waitTime = node.deadlineNanoTime()
            } else {
                throw AssertionError()
            }

            val newWaitTime = node.waitTime - now
            var prev = WaitNode.head!!

            while (true) {
                val next = prev.next
                // Positions are compared as remaining time relative to now, not as raw nanoTime
                // values, so wrap-around of System.nanoTime() does not reorder the queue. The
                // strict < puts a node after others with the same remaining time.
                if (next == null || newWaitTime < next.waitTime - now) {
                    break
                }
                prev = next
            }

            node.next = prev.next
            prev.next = node

            // Only an insert at the front changes the earliest wake-up, so only then is the
            // waiting watchdog woken.
            if (prev === WaitNode.head) {
                WaitNode.queueCondition.signal()
            }
        }

        @JvmStatic
        @Throws(InterruptedException::class)
        fun takeNextNode(): WaitNode? {
            // The caller must hold WaitNode.lock, because await requires it. A null result means
            // "look again": the wait ended early or the first node is not yet due. Returning head
            // itself means the queue stayed empty for the whole idle timeout.
            val node = WaitNode.head!!
            val next = node.next
            if (next == null) {
                val startNanos = System.nanoTime()
                WaitNode.queueCondition.await(WaitNode.timeoutMillis, TimeUnit.MILLISECONDS)
                val currentNext = WaitNode.head!!.next
                return if (currentNext == null && System.nanoTime() - startNanos >= WaitNode.timeoutNanos) {
                    WaitNode.head
                } else {
                    null
                }
            }

            val waitNanos = next.waitTime - System.nanoTime()
            if (waitNanos > 0) {
                WaitNode.queueCondition.await(waitNanos, TimeUnit.NANOSECONDS)
                return null
            }

            // The node is unlinked before it is returned, so it cannot fire twice. Its state
            // becomes 2.
            WaitNode.head!!.next = next.next
            next.next = null
            next.state = 2
            return next
        }

        @JvmStatic
        fun extractRepoPath(url: String?): String? {
            val str = url?.trim()
            // optString can yield the literal text "null", which is treated as absent, like an
            // empty string.
            if (str.isNullOrEmpty() || str == "null") return null

            // Flag 66 is CASE_INSENSITIVE | UNICODE_CASE. The repo group stops at /, ? or #, so
            // ".../github.com/owner/tool.git?x=1" gives "owner/tool".
            val matcher = Pattern.compile("github\\.com/([^/]+)/([^/?#]+)", 66).matcher(str)
            var match = InstantParser.findMatch(matcher, 0, str)
            if (match == null) {
                val fallbackMatcher = Pattern.compile("^([A-Za-z0-9_.-]+)/([A-Za-z0-9_.-]+)$").matcher(str)
                match = InstantParser.findMatch(fallbackMatcher, 0, str) ?: return null
            }

            val owner = match.groupValues[1].removeSuffix(".git")
            val repo = match.groupValues[2].removeSuffix(".git")

            // Paths owned by Xposed-Modules-Repo itself, in any letter case, are rejected.
            return if (owner.isBlank() || repo.isBlank() || owner.equals("Xposed-Modules-Repo", true)) null else "$owner/$repo"
        }

        @JvmStatic
        fun isServiceActive(): Boolean {
            return if (!isBinderAlive()) {
                false
            } else {
                runCatching {
                    // Once serviceReady is true it is not queried again. A missing service or a
                    // RemoteException is turned into false by runCatching.
                    if (!BinderHolder.serviceReady) {
                        val holderBinder = BinderHolder.service
                            ?: throw IllegalStateException("binder haven't been received")
                        try {
                            BinderHolder.serviceReady = (holderBinder as RemoteServiceProxy).isReady()
                        } catch (e: RemoteException) {
                            throw RuntimeException(e)
                        }
                    }
                    BinderHolder.serviceReady
                }.getOrDefault(false)
            }
        }

        @JvmStatic
        fun isBinderAlive(): Boolean {
            return try {
                val binder: IBinder? = BinderHolder.binder
                binder != null && binder.pingBinder()
            } catch (_: Throwable) {
                false
            }
        }

        @JvmStatic
        fun getPackageName(obj: JSONObject): String? {
            val orgRepo = obj.optString("org_repo")
            val packageKey = obj.optString("package")
            // "package" wins. Otherwise the org_repo suffix is used, and here the prefix match is
            // case-sensitive. For example, "Xposed-Modules-Repo/com.example.mod" gives
            // "com.example.mod".
            return packageKey.ifBlank {
                orgRepo.takeIf { it.startsWith("Xposed-Modules-Repo/") }
                    ?.substringAfter("Xposed-Modules-Repo/")
                    ?.ifBlank { null }
            }
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun parsePackageNames(json: String): HashSet<String> {
            val array = JSONArray(json)
            val set = HashSet<String>()
            for (i in 0 until array.length()) {
                val item = array.optJSONObject(i) ?: continue
                val pkg = getPackageName(item) ?: continue
                val release = item.optJSONObject("release")
                val releaseUrl = release?.optString("apk_url")
                // Only packages whose release has no apk_url, or which have no release at all, are
                // collected.
                if (releaseUrl.isNullOrBlank()) {
                    set.add(pkg)
                }
            }
            return set
        }

        @JvmStatic
        fun parseModuleInfo(obj: JSONObject): RepoModule? {
            val repoName = obj.optString("org_repo")
            val pkg = getPackageName(obj) ?: return null
            val release = obj.optJSONObject("release") ?: return null

            // An entry needs a package, a release object, an apk_url, and a tag or release name;
            // otherwise the result is null. The tag is preferred over the name for the version.
            val apkUrl = release.optString("apk_url").ifBlank { null } ?: return null
            val version = release.optString("tag").ifBlank { null }
                ?: release.optString("name").ifBlank { null }
                ?: return null

            var notes = release.optString("html_url").takeUnless { it.isBlank() || it == "null" }
            val updatedAt = release.optString("published_at").takeUnless { it.isBlank() || it == "null" }
            val moduleVersion = release.optString("name").takeUnless { it.isBlank() || it == "null" }
            var link = obj.optString("html_url").takeUnless { it.isBlank() || it == "null" }
            val fullName = obj.optString("full_name").takeUnless { it.isBlank() || it == "null" }
            val repoTitle = (fullName ?: pkg).substringAfterLast('/')
            val appName = obj.optJSONObject("metadata")?.optString("name")?.takeUnless { it.isBlank() || it == "null" }
                ?: if (repoTitle != pkg && repoTitle.isNotBlank()) repoTitle.toTitleCase() else pkg.substringAfterLast('.', pkg).toTitleCase()
            val description = obj.optString("summary").takeUnless { it.isBlank() || it == "null" }
                ?: obj.optString("description").takeUnless { it.isBlank() || it == "null" }
            val author = obj.optJSONObject("owner")?.optString("login")?.takeUnless { it.isBlank() || it == "null" }

            // The query is stripped, so ".../dl/mod.apk?v=2" gives "mod.apk". A blank name becomes
            // "module.apk".
            val fileName = apkUrl.substringAfterLast('/', apkUrl).substringBefore('?')
            val asset = ReleaseAsset(if (fileName.isBlank()) "module.apk" else fileName, "application/vnd.android.package-archive", apkUrl, 0, 0L, null)
            val prerelease = release.optBoolean("prerelease", false)
            // Release gets only the release's own html_url. The fallback to the repo link below
            // affects only RepoModule, so this line must stay before it.
            val releaseInfo = Release(moduleVersion, version, notes, null, updatedAt, listOf(asset), prerelease)
            if (notes == null) {
                notes = link
            }
            val downloadUrl = obj.optString("homepage").takeUnless { it.isBlank() || it == "null" }
            val supportUrl = obj.optString("source_url").takeUnless { it.isBlank() || it == "null" }
            if (supportUrl != null) {
                link = supportUrl
            }
            val authors = if (author != null) listOf(Author(author, null)) else emptyList()

            val scopeArray = obj.optJSONArray("scope")
            val scopes: List<String> = if (scopeArray == null) {
                emptyList()
            } else {
                buildList(scopeArray.length()) {
                    for (i in 0 until scopeArray.length()) {
                        val scope = scopeArray.optString(i)
                        if (!scope.isBlank()) {
                            add(scope)
                        }
                    }
                }
            }

            val pushedAt = obj.optString("pushed_at").takeUnless { it.isBlank() || it == "null" } ?: updatedAt
            val stars = obj.optInt("stargazers_count", 0)
            val forks = obj.optInt("forks_count", 0)
            val addedAt = obj.optString("added_at").takeUnless { it.isBlank() || it == "null" }
            val repoFullName = repoName.takeUnless { it.isBlank() || it == "null" } ?: fullName

            return RepoModule(
                pkg,
                appName,
                description,
                notes,
                downloadUrl,
                link,
                version,
                updatedAt,
                null,
                null,
                null,
                null,
                listOf(releaseInfo),
                emptyList(),
                emptyList(),
                null,
                null,
                authors,
                scopes,
                false,
                pushedAt,
                stars,
                forks,
                addedAt,
                repoFullName,
            )
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun parseModuleList(json: String): List<RepoModule> {
            val array = JSONArray(json)
            val bestModules = LinkedHashMap<String, RepoModule>()
            for (i in 0 until array.length()) {
                val obj = array.optJSONObject(i) ?: continue
                // A malformed entry is skipped, but an invalid top-level array still throws.
                // Packages keep their first-seen order. A duplicate replaces the stored one only
                // when its date parses and is strictly later, or when the stored date does not
                // parse.
                val module = runCatching { parseModuleInfo(obj) }.getOrNull() ?: continue
                val pkg = module.packageName
                val existing = bestModules[pkg]
                if (existing == null) {
                    bestModules[pkg] = module
                } else {
                    val newDate: Instant? = InstantParser.parseInstant(module.updatedAt)
                    val currentDate: Instant? = InstantParser.parseInstant(existing.updatedAt)
                    if (newDate != null && (currentDate == null || newDate.isAfter(currentDate))) {
                        bestModules[pkg] = module
                    }
                }
            }
            return bestModules.values.toList()
        }

        @JvmStatic
        fun parseReleaseDates(json: String): Map<String, List<ReleaseDate>> {
            return runCatching {
                val array = JSONArray(json)
                val map = LinkedHashMap<String, LinkedHashMap<String, ReleaseDate>>()

                for (i in 0 until array.length()) {
                    val obj = array.optJSONObject(i) ?: continue
                    if (obj.optBoolean("hide", false)) continue

                    val pkg = getPackageName(obj) ?: continue
                    val date = obj.optJSONObject("release")?.optString("published_at")?.takeUnless { it.isBlank() || it == "null" }
                    val appName = obj.optJSONObject("metadata")?.optString("name")?.takeUnless { it.isBlank() || it == "null" }

                    // Repo paths come from three fields with duplicates removed. A package with
                    // none still appears in the map with an empty list.
                    val repoNames = buildList {
                        extractRepoPath(obj.optString("full_name"))?.let { add(it) }
                        extractRepoPath(obj.optString("source_url"))?.let { add(it) }
                        extractRepoPath(obj.optString("html_url"))?.let { add(it) }
                    }.distinct()

                    val packageDates = map.getOrPut(pkg) { LinkedHashMap() }

                    repoNames.forEach { repoName ->
                        val existing = packageDates[repoName]
                        // An unparsable new date never replaces an existing entry. A parsable one
                        // replaces an entry whose own date does not parse.
                        val shouldReplace = if (existing == null) {
                            true
                        } else {
                            InstantParser.parseInstant(date)?.let { newDate ->
                                InstantParser.parseInstant(existing.publishedAt)?.let { currentDate ->
                                    newDate.isAfter(currentDate)
                                }
                                ?: true
                            }
                            ?: false
                        }

                        if (shouldReplace) {
                            packageDates[repoName] = ReleaseDate(repoName, date, appName)
                        }
                    }
                }

                map.mapValues { it.value.values.sortedWith(KindComparator(17)) }
            }.getOrDefault(emptyMap())
        }

        @JvmStatic
        fun String.toTitleCase(): String {
            // For example, "my-cool_ModName" becomes "My cool Mod Name". Only the first character
            // is capitalised, using the default locale.
            return replace('-', ' ')
                .replace('_', ' ')
                .replace(Regex("(?<=[a-z])(?=[A-Z])"), " ")
                .replace(Regex("\\s+"), " ")
                .trim()
                .replaceFirstChar {
                    if (it.isLowerCase()) {
                        it.titlecase(Locale.getDefault())
                    } else {
                        it.toString()
                    }
                }
        }
    }
}
