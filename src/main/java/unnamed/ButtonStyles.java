/*
 * Supplies padding values, a composition local and four composables for buttons. Button draws a
 * Surface whose content is a remembered lambda built from ClickableNeverImpl. TextButton emits one
 * layout node with a remembered measure policy and composes content inside it. ButtonWithLabel
 * wraps its arguments in a LabeledButtonContent lambda and hands it to ButtonContainer, which
 * takes a BasicAlertDialogOverride from buttonColors and renders through it. Each function follows
 * the Compose restart-group pattern: change bits for each parameter decide whether to run or skip,
 * and the scope returned at the end gets a block built from the same arguments.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.BasicAlertDialogOverride;
import androidx.compose.material3.BasicAlertDialogOverrideScope;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.window.DialogProperties;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

// Layout defaults and composables for buttons.
public abstract class ButtonStyles {
    public static final PaddingValues DefaultContentPadding;

    // Composition local holding the renderer used by ButtonContainer.
    public static final ProvidableCompositionLocal buttonColors;

    public static final PaddingValues LargePadding;

    public static final PaddingValues SmallPadding;

    static {
        // All four values are 24; SmallPadding and LargePadding set only the last value, to 16 and
        // 24.
        DefaultContentPadding = ContentPadding.of(24.0f, 24.0f, 24.0f, 24.0f);
        ContentPadding.of(0.0f, 0.0f, 0.0f, 16.0f);
        SmallPadding = ContentPadding.of(0.0f, 0.0f, 0.0f, 16.0f);
        LargePadding = ContentPadding.of(0.0f, 0.0f, 0.0f, 24.0f);

        // With structuralEqualityPolicy, readers recompose only when a newly provided value is not
        // equal to the previous one. IntSource(1) supplies the value read when no provider is
        // above.
        buttonColors = CompositionLocalKt.compositionLocalOf(SnapshotStateKt.structuralEqualityPolicy(), new IntSource(1));
    }

    /**
     * Change-mask slots follow the argument order, plus two fixed slots for null and 0.0f. The two
     * disabled colors go into a second mask because one int holds only ten slots.
     */
    public static final void Button(Function2 content, Modifier modifier, Function2 onClick, Function2 onLongClick, Shape shape, long backgroundColor, long contentColor, long elevation, long disabledBackgroundColor, long disabledContentColor, Composer composer, int changed) {
        composer.startRestartGroup(1378716401);
        // Each slot is three bits starting at bit 1. A true result from changed() sets the slot's
        // middle bit and a false one sets its low bit, so for modifier in slot 1 that is 32 or 16.
        // Slot 0, for content, is taken from the caller's changed as it is.
        int rememberedChanged = changed | (composer.changed(modifier) ? 32 : 16) | (composer.changed(null) ? 256 : 128) | (composer.changed(onClick) ? 2048 : 1024) | (composer.changed(onLongClick) ? 16384 : 8192) | (composer.changedInstance(shape) ? 131072 : 65536) | (composer.changed(backgroundColor) ? 1048576 : 524288) | (composer.changed(0.0f) ? 8388608 : 4194304) | (composer.changed(contentColor) ? 67108864 : 33554432) | (composer.changed(elevation) ? 536870912 : 268435456);
        int disabledBackgroundChanged = composer.changed(disabledBackgroundColor) ? 4 : 2;
        int rememberedChanged1 = (composer.changed(disabledContentColor) ? 32 : 16) | disabledBackgroundChanged;
        // 0x12492493 keeps bit 0 and the low bit of slots 0 to 9, and 306783378 (0x12492492) means
        // all ten are unchanged with bit 0 clear. 19 against 18 does the same for the second
        // mask's two slots.
        if (composer.shouldExecute((0x12492493 & rememberedChanged) != 306783378 || (rememberedChanged1 & 19) != 18, rememberedChanged & 1)) {
            // Under its fixed key, rememberComposableLambda keeps one lambda instance across
            // recompositions and updates the block it wraps, so Surface gets a stable content
            // argument.
            ClickableNeverImpl clickableArgs = new ClickableNeverImpl(onClick, onLongClick, elevation, disabledBackgroundColor, disabledContentColor, contentColor, content);
            Function2 composableLambda = (Function2) ComposableLambdaKt.rememberComposableLambda(-652798794, true, clickableArgs, composer, 54);
            int shifted = rememberedChanged >> 12;
            // The shifts move slots into Surface's order. >>3 & 0xe moves modifier from slot 1 to
            // slot 0. >>12 moves shape from slot 5 to slot 1 (0x70) and backgroundColor from slot
            // 6 to slot 2 (0x380). >>9 & 0xe000 moves the 0.0f slot 7 to slot 4. 0xc00000 writes
            // 0b011 into slot 7, marking the lambda as static.
            Surfaces.surface(modifier, shape, backgroundColor, 0L, 0.0f, 0.0f, null, composableLambda, composer, shifted & 0x380 | (shifted & 0x70 | 0xc00000 | rememberedChanged >> 3 & 0xe) | rememberedChanged >> 9 & 0xe000, 104);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The block gets the caller's changed, not rememberedChanged, so each rerun works out
            // the change bits again.
            scope.updateScope(new ButtonBlock(content, modifier, onClick, onLongClick, shape, backgroundColor, contentColor, elevation, disabledBackgroundColor, disabledContentColor, changed));
        }
    }

    public static final void TextButton(Function2 content, Composer composer, int changed) {
        composer.startRestartGroup(-917637668);
        // 147 against 146 covers bit 0 and slots 0 to 2, all taken from the caller, because
        // TextButton never calls changed() itself.
        if (composer.shouldExecute((changed & 147) != 146, changed & 1)) {
            Object remembered = composer.rememberedValue();
            // The ValueHolder(10) policy is created on first composition and reused after that;
            // the Empty marker means nothing has been stored yet.
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = new ValueHolder(10);
                composer.updateRememberedValue(remembered);
            }
            MeasurePolicy layoutPolicy = (MeasurePolicy) remembered;
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier modifier = ComposedModifierKt.materializeModifier(composer, Modifier.Companion);
            ComposeUiNode.Companion.getClass();
            Function0 composeConstructor = ComposeUiNode.Companion.getConstructor();
            // startNode and endNode bracket one layout node. A new node is created while
            // inserting, otherwise the existing node is reused, and the setters below run on it in
            // both cases.
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(composeConstructor);
            } else {
                composer.useNode();
            }
            UiKit.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, layoutPolicy);
            UiKit.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
            Function2 compositeKeySetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is applied only on first insertion or when it differs from the
            // remembered value.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                composer.updateRememberedValue(Integer.valueOf(compositeKeyHash));
                composer.apply(Integer.valueOf(compositeKeyHash), compositeKeySetter);
            }
            UiKit.set(ComposeUiNode.Companion.getSetModifier(), composer, modifier);
            content.invoke(composer, 6);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ContentBlock(content, changed, 0));
        }
    }

    /**
     * Ten slots fit in changed, and elevation, disabledBackgroundColor, 0.0f and style fill four
     * slots of changed1; slot 4 of changed is a fixed null.
     */
    public static final void ButtonWithLabel(Function0 label, Function2 content, Modifier modifier, Function2 onClick, Function2 argsProvider, Function2 handleResult, Shape shape, long backgroundColor, long contentColor, long elevation, long disabledBackgroundColor, DialogProperties style, Composer composer, int changed, int changed1) {
        composer.startRestartGroup(-867616355);
        int rememberedChanged;
        // A slot the caller already filled is kept as it is; changed() is asked only for slots
        // whose bits are zero, as checked here with changed & 6 for label.
        if ((changed & 6) == 0) {
            rememberedChanged = (composer.changed(label) ? 4 : 2) | changed;
        } else {
            rememberedChanged = changed;
        }
        if ((changed & 48) == 0) {
            rememberedChanged |= composer.changed(content) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            rememberedChanged |= composer.changedInstance(modifier) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            rememberedChanged |= composer.changed(onClick) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            rememberedChanged |= composer.changed(null) ? 16384 : 8192;
        }
        if ((changed & 196608) == 0) {
            rememberedChanged |= composer.changed(argsProvider) ? 131072 : 65536;
        }
        if ((changed & 1572864) == 0) {
            rememberedChanged |= composer.changed(handleResult) ? 1048576 : 524288;
        }
        if ((changed & 12582912) == 0) {
            rememberedChanged |= composer.changedInstance(shape) ? 8388608 : 4194304;
        }
        if ((changed & 100663296) == 0) {
            rememberedChanged |= composer.changed(backgroundColor) ? 67108864 : 33554432;
        }
        if ((changed & 805306368) == 0) {
            rememberedChanged |= composer.changed(contentColor) ? 536870912 : 268435456;
        }
        int rememberedChanged1;
        if ((changed1 & 6) == 0) {
            rememberedChanged1 = changed1 | (composer.changed(elevation) ? 4 : 2);
        } else {
            rememberedChanged1 = changed1;
        }
        if ((changed1 & 48) == 0) {
            rememberedChanged1 |= composer.changed(disabledBackgroundColor) ? 32 : 16;
        }
        if ((changed1 & 384) == 0) {
            rememberedChanged1 |= composer.changed(0.0f) ? 256 : 128;
        }
        int rememberedChanged2 = (changed1 & 3072) == 0 ? rememberedChanged1 | (composer.changedInstance(style) ? 2048 : 1024) : rememberedChanged1;
        // Skips only when all ten slots of the first mask and all four of the second (1171 against
        // 1170) read unchanged with bit 0 clear.
        if (composer.shouldExecute((rememberedChanged & 0x12492493) != 306783378 || (rememberedChanged2 & 1171) != 1170, rememberedChanged & 1)) {
            LabeledButtonContent labeledContent = new LabeledButtonContent(argsProvider, handleResult, shape, backgroundColor, contentColor, elevation, disabledBackgroundColor, onClick, content);
            Function2 composableLambda = (Function2) ComposableLambdaKt.rememberComposableLambda(527420759, true, labeledContent, composer, 54);
            // label keeps slot 0 (& 14), and modifier moves from slot 2 to slot 1 (>>3 & 112).
            // style moves from changed1's slot 3 to slot 2 (>>3 & 896), and 3072 marks the content
            // lambda in slot 3 as static.
            ButtonContainer(label, modifier, style, composableLambda, composer, rememberedChanged & 14 | 3072 | rememberedChanged >> 3 & 112 | rememberedChanged2 >> 3 & 896);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ButtonWithLabelBlock(label, content, modifier, onClick, argsProvider, handleResult, shape, backgroundColor, contentColor, elevation, disabledBackgroundColor, style, changed, changed1, 0));
        }
    }

    public static final void ButtonContainer(Function0 label, Modifier modifier, DialogProperties style, Function2 content, Composer composer, int changed) {
        composer.startRestartGroup(24925658);
        int rememberedChanged = changed;
        if ((changed & 6) == 0) {
            rememberedChanged = (composer.changed(label) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            rememberedChanged |= composer.changedInstance(modifier) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            rememberedChanged |= composer.changedInstance(style) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            rememberedChanged |= composer.changed(content) ? 2048 : 1024;
        }
        // label, modifier, style and content fill slots 0 to 3, and 1171 against 1170 skips only
        // when all four read unchanged.
        if (composer.shouldExecute((rememberedChanged & 1171) != 1170, rememberedChanged & 1)) {
            // The renderer comes from the buttonColors composition local. The scope takes label as
            // onDismissRequest, then the modifier, style as properties, and the composable content.
            BasicAlertDialogOverride buttonRenderer = (BasicAlertDialogOverride) composer.consume(ButtonStyles.buttonColors);
            BasicAlertDialogOverrideScope source = new BasicAlertDialogOverrideScope(label, modifier, style, content);
            buttonRenderer.BasicAlertDialog(source, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ButtonContainerBlock(label, modifier, style, content, changed, 0));
        }
    }
}
