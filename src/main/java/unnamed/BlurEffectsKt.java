package unnamed;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.foundation.text.selection.TextSelectionColors;
import androidx.compose.foundation.text.selection.TextSelectionColorsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.DrawModifierKt;
import androidx.compose.ui.semantics.SemanticsModifierKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class BlurEffectsKt {

    /**
     * Evaluates to about 20.71 (50 / 2.4142137); blurBackdrop passes it with 25.0f to
     * Sizes.size.
     */
    public static final float blurSigma = 25.0f * 2.0f / 2.4142137f;

    public static final void blurredBox(OffsetProvider bounds, Modifier shape, long cornerRadius, Composer composer, int flags, int defaultsMask) {
        Modifier shapeWrapper;

        composer.startRestartGroup(1776202187);
        // Each parameter gets its own bit group: 4 or 2 for bounds changed or unchanged, 32 or 16
        // for shape, and 128 for cornerRadius.
        int dirtyFlags = flags | (composer.changed(bounds) ? 4 : 2) | (composer.changed(shape) ? 32 : 16) | 128;
        boolean shouldComposeSection = composer.shouldExecute((dirtyFlags & 147) != 146, dirtyFlags & 1);
        if (shouldComposeSection) {
            composer.startDefaults();
            boolean composedSection = (flags & 1) != 0 && !composer.getDefaultsInvalid();
            if (composedSection) {
                composer.skipToGroupEnd();
                // -897 clears bits 7 to 9, the cornerRadius group, in both branches.
                dirtyFlags &= -897;
            } else {
                dirtyFlags &= -897;
                // When defaults run and bit 2 of defaultsMask says cornerRadius was omitted, this
                // constant stands for it.
                if ((defaultsMask & 4) != 0) {
                    cornerRadius = 9205357640488583168L;
                }
            }
            composer.endDefaults();
            // Despite the name, this tests the bounds bit group, where 4 means bounds changed.
            boolean shapeChanged = (dirtyFlags & 14) == 4;
            Object shapeCacheKey = composer.rememberedValue();
            // The callback is rebuilt on the first pass or when bounds change, so it never holds
            // stale bounds.
            if (shapeChanged || shapeCacheKey == Composer.Companion.getEmpty()) {
                shapeCacheKey = new IndexedCallback(3, bounds);
                composer.updateRememberedValue(shapeCacheKey);
            }
            shapeWrapper = SemanticsModifierKt.semantics(shape, false, (Function1) shapeCacheKey);
            long finalCornerRadius = cornerRadius;

            int laneIndex = (dirtyFlags & 14) | 432;
            AndroidSelectionHandles_androidKt.HandlePopup(bounds, Alignment.Companion.getTopCenter(), (Function2) ComposableLambdaKt.rememberComposableLambda(-1653527038, true, new BlurredContent(finalCornerRadius, shapeWrapper), composer, 54), composer, laneIndex);

        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block captures the arguments so this group can recompose on its own.
            scope.updateScope(new BlurredBoxRestart(bounds, shape, cornerRadius, flags, defaultsMask));
        }
    }

    public static final void blurBackdrop(int flags, int defaultsMask, Composer composer, Modifier shape) {
        composer.startRestartGroup(694251107);
        // Bit 0 of defaultsMask means shape was omitted; it is then marked as handled and replaced
        // below.
        boolean shapeUsed = (defaultsMask & 1) != 0;
        int dirtyFlags;
        if (shapeUsed) {
            dirtyFlags = flags | 6;
        } else {
            dirtyFlags = (composer.changed(shape) ? 4 : 2) | flags;
        }
        boolean shouldComposeSection = composer.shouldExecute((dirtyFlags & 3) != 2, dirtyFlags & 1);
        if (shouldComposeSection) {
            if (shapeUsed) {
                shape = Modifier.Companion;
            }
            Modifier blurredShape = Sizes.size(shape, blurSigma, 25.0f);
            TextSelectionColors theme = (TextSelectionColors) composer.consume(TextSelectionColorsKt.getLocalTextSelectionColors());
            BackdropDrawer backdropConfig = new BackdropDrawer(0, CursorHandles.handleColor(theme));
            Modifier backdrop = DrawModifierKt.drawWithCache(blurredShape, backdropConfig);
            SpacerKt.Spacer(backdrop, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new BlurBackdropRestart(shape, flags, defaultsMask));
        }
    }
}
