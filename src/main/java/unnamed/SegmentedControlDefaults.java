/*
 * Draws a switch-like toggle in Compose. ToggleSection resolves defaults, builds the toggleable
 * and sizing modifier chain, and hands off to ToggleItem, which emits an outer box for the track
 * and an inner box for the thumb. Colours come from the caller's SwitchColors or, on the default
 * path, from a set built from the theme's switch tokens and cached on the ColorScheme. Both
 * functions record change bits, skip their body when shouldExecute allows it, and register a
 * lambda that calls them again on recomposition. The static sizes are read once, when the class
 * loads.
 */
package unnamed;

import androidx.compose.animation.core.SnapSpec;
import androidx.compose.foundation.IndicationKt;
import androidx.compose.foundation.IndicationNodeFactory;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.InteractiveComponentSizeKt;
import androidx.compose.material3.MotionSchemeKt;
import androidx.compose.material3.ShapesKt;
import androidx.compose.material3.SwitchColors;
import androidx.compose.material3.SwitchKt;
import androidx.compose.material3.tokens.MotionSchemeKeyTokens;
import androidx.compose.material3.tokens.SwitchTokens;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public abstract class SegmentedControlDefaults {
    /**
     * Holds the checked thumb diameter; endPadding holds the unchecked one.
     */
    public static final float startPadding = SwitchKt.getThumbDiameter();
    public static final float endPadding = SwitchKt.getUncheckedThumbDiameter();
    /**
     * Track width and height; ToggleSection requires exactly this size for the control.
     */
    public static final float topPadding = SwitchTokenSizes.TRACK_WIDTH;
    public static final float bottomPadding = SwitchTokenSizes.TRACK_HEIGHT;
    /**
     * Half of the room left between track height and thumb diameter; for example, a track height
     * of 32 and a thumb of 24 give 4.
     */
    public static final float halfGap = (SegmentedControlDefaults.bottomPadding - SegmentedControlDefaults.startPadding) / 2.0f;
    /**
     * A snap animation with no delay.
     */
    public static final SnapSpec zeroPadding = new SnapSpec(0);

    public static final void ToggleSection(boolean checked, Function1 onCheckedChange, Modifier modifier, boolean enabled, SwitchColors toggleColors, Composer composer, int $dirty) {
        composer.startRestartGroup(-263339167);
        int $dirty1;
        // $dirty packs each parameter's change state in its own bit field. When the caller left
        // the field for checked unknown, checked is compared here, and the field records 4 if it
        // changed or 2 if it did not.
        if (($dirty & 6) == 0) {
            $dirty1 = $dirty | (composer.changed(checked) ? 4 : 2);
        } else {
            $dirty1 = $dirty;
        }
        // The same is done for onCheckedChange, which is compared by instance.
        if (($dirty & 0x30) == 0) {
            $dirty1 |= composer.changedInstance(onCheckedChange) ? 32 : 16;
        }
        // The other parameters are not compared; fixed bits are or-ed in, and which set is used
        // depends only on whether the caller set bit 0x30000.
        int $dirty2 = 0x180000 | (($dirty & 0x30000) == 0 ? 0x16d80 | $dirty1 : $dirty1 | 0x6d80);
        SwitchColors colors;
        Modifier resolvedModifier;
        if (composer.shouldExecute((0x92493 & $dirty2) != 599186, $dirty2 & 1)) {
            // Defaults are resolved inside their own group, so the skip path can keep the values
            // resolved earlier.
            composer.startDefaults();
            Modifier base = Modifier.Companion;
            int $dirty3;
            // With bit 0 of $dirty set and composer.getDefaultsInvalid() false, the caller's modifier and colours
            // are kept; otherwise defaults are applied.
            if (($dirty & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                $dirty3 = $dirty2 & ~0x70000;
                resolvedModifier = modifier;
                colors = toggleColors;
            } else {
                // Reads the current theme. The colour set is built only when the theme has none
                // cached, and later calls reuse the cached set.
                ColorScheme theme = (ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme());
                colors = theme.getDefaultSwitchColorsCached$material3();
                // The surface colour is the backdrop over which every disabled colour is
                // composited.
                long surface = ColorSchemes.surface(theme);
                if (colors == null) {
                    long base1 = ColorSchemeKt.fromToken(theme, SwitchTokens.INSTANCE.getSelectedHandleColor());
                    long base2 = ColorSchemeKt.fromToken(theme, SwitchTokens.INSTANCE.getSelectedTrackColor());
                    long clear = ColorUtils.TRANSPARENT;
                    long base3 = ColorSchemeKt.fromToken(theme, SwitchTokens.INSTANCE.getSelectedIconColor());
                    long base4 = ColorSchemeKt.fromToken(theme, SwitchTokens.INSTANCE.getUnselectedHandleColor());
                    long base5 = ColorSchemeKt.fromToken(theme, SwitchTokens.INSTANCE.getUnselectedTrackColor());
                    long base6 = ColorSchemeKt.fromToken(theme, SwitchTokens.INSTANCE.getUnselectedFocusTrackOutlineColor());
                    long base7 = ColorSchemeKt.fromToken(theme, SwitchTokens.INSTANCE.getUnselectedIconColor());
                    long raw1 = ColorSchemeKt.fromToken(theme, SwitchTokens.INSTANCE.getDisabledSelectedHandleColor());
                    // Each disabled colour applies the token opacity to the theme colour and
                    // composites the result over the surface, which gives an opaque colour that
                    // does not depend on what lies behind the switch.
                    long blended1 = ColorUtils.compositeOver(ColorUtils.withAlpha(SwitchTokens.INSTANCE.getDisabledSelectedHandleOpacity(), raw1), surface);
                    long raw2 = ColorSchemeKt.fromToken(theme, SwitchTokens.INSTANCE.getDisabledSelectedTrackColor());
                    // This one opacity is reused for both disabled track colours and for the
                    // disabled outline.
                    float alpha = SwitchTokens.INSTANCE.getDisabledTrackOpacity();
                    long blended2 = ColorUtils.compositeOver(ColorUtils.withAlpha(alpha, raw2), surface);
                    long raw3 = ColorSchemeKt.fromToken(theme, SwitchTokens.INSTANCE.getDisabledSelectedIconColor());
                    long blended3 = ColorUtils.compositeOver(ColorUtils.withAlpha(SwitchTokens.INSTANCE.getDisabledSelectedIconOpacity(), raw3), surface);
                    long raw4 = ColorSchemeKt.fromToken(theme, SwitchTokens.INSTANCE.getDisabledUnselectedHandleColor());
                    long blended4 = ColorUtils.compositeOver(ColorUtils.withAlpha(SwitchTokens.INSTANCE.getDisabledUnselectedHandleOpacity(), raw4), surface);
                    long blended5 = ColorUtils.compositeOver(ColorUtils.withAlpha(alpha, ColorSchemeKt.fromToken(theme, SwitchTokens.INSTANCE.getDisabledUnselectedTrackColor())), surface);
                    long blended6 = ColorUtils.compositeOver(ColorUtils.withAlpha(alpha, ColorSchemeKt.fromToken(theme, SwitchTokens.INSTANCE.getDisabledUnselectedTrackOutlineColor())), surface);
                    long raw5 = ColorSchemeKt.fromToken(theme, SwitchTokens.INSTANCE.getDisabledUnselectedIconColor());
                    long blended7 = ColorUtils.compositeOver(ColorUtils.withAlpha(SwitchTokens.INSTANCE.getDisabledUnselectedIconOpacity(), raw5), surface);
                    // Positions 9 to 16 combine a theme colour with the surface colour; Transparent
                    // fills positions 3 and 11.
                    theme.setDefaultSwitchColorsCached$material3(colors = SwitchParts.colors(base1, base2, clear, base3, base4, base5, base6, base7, blended1, blended2, clear, blended3, blended4, blended5, blended6, blended7));
                }
                // On the default path, enabled is forced to true and the modifier becomes
                // Modifier.Companion.
                $dirty3 = $dirty2 & ~0x70000;
                resolvedModifier = base;
                enabled = true;
            }
            composer.endDefaults();
            composer.startReplaceGroup(1768604058);
            // Remembered with no keys, so the same interaction source survives every recomposition
            // at this call site and is shared by the toggleable modifier and ToggleItem.
            Object remembered = composer.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = InteractionSourceKt.MutableInteractionSource();
                composer.updateRememberedValue(remembered);
            }
            MutableInteractionSource interactionSource = (MutableInteractionSource) remembered;
            composer.endReplaceGroup();
            // Without a callback, base stays Modifier.Companion and no toggleable modifier is added.
            if (onCheckedChange != null) {
                Modifier minimumSize = InteractiveComponentSizeKt.minimumInteractiveComponentSize(Modifier.Companion);
                base = ModifierOps.toggleable(minimumSize, checked, interactionSource, enabled, 2, onCheckedChange);
            }
            // wrapContentSize centres the control when the incoming constraints are larger, and
            // requiredSize then fixes it at the track width and height whatever the parent allows.
            Modifier sized = SizeKt.wrapContentSize(resolvedModifier.then(base), Alignment.Companion.getCenter(), false);
            float top = SegmentedControlDefaults.topPadding;
            float bottom = SegmentedControlDefaults.bottomPadding;
            Modifier padded = Sizes.requiredSize(sized, top, bottom);
            Shape shape = ShapesKt.getValue(SwitchTokens.INSTANCE.getHandleShape(), composer, 6);
            int $changed = $dirty3 << 3;
            ToggleItem(padded, checked, enabled, colors, interactionSource, shape, composer, $dirty3 >> 6 & 0x380 | $changed & 0x70 | $changed & 0xe000);
        } else {
            composer.skipToGroupEnd();
            resolvedModifier = modifier;
            colors = toggleColors;
        }
        // When the runtime returns a scope, the lambda re-runs ToggleSection with the modifier,
        // colours and enabled value resolved in this pass, together with the caller's original
        // $dirty.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ToggleSectionLambda(checked, onCheckedChange, resolvedModifier, enabled, colors, $dirty, 1));
        }
    }

    public static final void ToggleItem(Modifier modifier, boolean checked, boolean enabled, SwitchColors toggleColors, MutableInteractionSource interactionSource, Shape shape, Composer composer, int $dirty) {
        int $dirty2;
        composer.startRestartGroup(-670917213);
        // The same change-bit scheme covers seven parameters here, one bit field each.
        if (($dirty & 6) == 0) {
            $dirty2 = (composer.changed(modifier) ? 4 : 2) | $dirty;
        } else {
            $dirty2 = $dirty;
        }
        if (($dirty & 48) == 0) {
            $dirty2 |= composer.changed(checked) ? 32 : 16;
        }
        if (($dirty & 384) == 0) {
            $dirty2 |= composer.changed(enabled) ? 256 : 128;
        }
        if (($dirty & 3072) == 0) {
            $dirty2 |= composer.changed(toggleColors) ? 2048 : 1024;
        }
        if (($dirty & 24576) == 0) {
            // This field compares a fixed null instead of a parameter, so its result never depends
            // on the arguments.
            $dirty2 |= composer.changedInstance(null) ? 16384 : 8192;
        }
        if (($dirty & 196608) == 0) {
            $dirty2 |= composer.changed(interactionSource) ? 131072 : 65536;
        }
        if (($dirty & 1572864) == 0) {
            $dirty2 |= composer.changed(shape) ? 1048576 : 524288;
        }
        if (composer.shouldExecute((0x92493 & $dirty2) != 599186, $dirty2 & 1)) {
            // For example, disabled and unchecked selects the disabled unchecked track colour.
            long backgroundColor = enabled ? checked ? SwitchParts.checkedTrack(toggleColors) : SwitchParts.uncheckedTrack(toggleColors) : checked ? SwitchParts.disabledCheckedTrack(toggleColors) : SwitchParts.disabledUncheckedTrack(toggleColors);
            long thumbColor;
            // The thumb colour uses the same four-way choice as the track colour.
            if (enabled) {
                if (checked) {
                    thumbColor = SwitchParts.checkedThumb(toggleColors);
                } else {
                    thumbColor = SwitchParts.uncheckedThumb(toggleColors);
                }
            } else {
                if (checked) {
                    thumbColor = SwitchParts.disabledCheckedThumb(toggleColors);
                } else {
                    thumbColor = SwitchParts.disabledUncheckedThumb(toggleColors);
                }
            }
            // The theme's track shape is used for both the border and the background, so the two
            // line up.
            Shape borderShape = ShapesKt.getValue(SwitchTokens.INSTANCE.getTrackShape(), composer, 6);
            float borderWidth = SwitchTokenSizes.TRACK_OUTLINE_WIDTH;
            long borderColor;
            if (enabled) {
                borderColor = checked ? SwitchParts.checkedBorder(toggleColors) : SwitchParts.uncheckedBorder(toggleColors);
            } else {
                borderColor = checked ? SwitchParts.disabledCheckedBorder(toggleColors) : SwitchParts.disabledUncheckedBorder(toggleColors);
            }
            SolidColor brush = ImageVectorBuilder.solidColor(borderColor);
            Modifier outer = ModifierOps.background(ModifierOps.border(modifier, borderWidth, brush, borderShape), backgroundColor, borderShape);
            // The outer box is the track: content is aligned top-start, and minimum constraints
            // are not passed down.
            MeasurePolicy outerPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int outerHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap outerLocals = composer.getCurrentCompositionLocalMap();
            Modifier outerMaterialized = ComposedModifierKt.materializeModifier(composer, outer);
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            // When the composer is inserting, a node is created from the factory; otherwise the
            // existing node is reused, and only its properties are updated below.
            composer.startReusableNode();
            // When the composer is inserting, a new node is created from factory; otherwise the
            // existing node is reused and only updated below.
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            UiKit.set(setPolicy, composer, outerPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            UiKit.set(setLocals, composer, outerLocals);
            Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The composite key hash is applied to the node only when inserting or when it differs
            // from the remembered value, which avoids a redundant apply on every recomposition.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(outerHash))) {
                composer.updateRememberedValue(Integer.valueOf(outerHash));
                composer.apply(Integer.valueOf(outerHash), setHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            UiKit.set(setModifier, composer, outerMaterialized);
            // The thumb sits centre-start in the track. ClickableModifier receives the shared
            // interaction source, the checked state and the theme's FastSpatial motion spec.
            Modifier aligned = BoxScopeInstance.INSTANCE.align(Modifier.Companion, Alignment.Companion.getCenterStart());
            Modifier clickable = aligned.then(new ClickableModifier(interactionSource, checked, MotionSchemeKt.value(MotionSchemeKeyTokens.FastSpatial, composer, 6)));
            // The ripple radius is half of the state layer size; for instance 20 gives 10.
            IndicationNodeFactory ripple = SwitchParts.ripple(false, SwitchTokenSizes.STATE_LAYER_SIZE / 2.0f);
            Modifier indicated = IndicationKt.indication(clickable, interactionSource, ripple);
            // The thumb background uses the shape passed in by the caller; ToggleSection passes
            // the theme's handle shape.
            Modifier inner = ModifierOps.background(indicated, thumbColor, shape);
            MeasurePolicy innerPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int innerHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap innerLocals = composer.getCurrentCompositionLocalMap();
            Modifier innerMaterialized = ComposedModifierKt.materializeModifier(composer, inner);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            UiKit.set(setPolicy, composer, innerPolicy);
            UiKit.set(setLocals, composer, innerLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(innerHash))) {
                composer.updateRememberedValue(Integer.valueOf(innerHash));
                composer.apply(Integer.valueOf(innerHash), setHash);
            }
            UiKit.set(setModifier, composer, innerMaterialized);
            // An empty replace group, because the inner box has no children.
            composer.startReplaceGroup(1236071411);
            composer.endReplaceGroup();
            // Two endNode calls close the inner node and then the outer one, matching the two
            // startReusableNode calls.
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda receives the caller's $dirty, not the recomputed $dirty2.
            scope.updateScope(new ToggleItemLambda(modifier, checked, enabled, toggleColors, interactionSource, shape, $dirty));
        }
    }
}
