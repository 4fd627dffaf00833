/*
 * Draws the text cursor's drag handle. cursorHandle puts a popup, anchored top centre, at the
 * position the OffsetProvider gives, with semantics derived from the provider, and
 * CursorHandleContent fills it. defaultCursorHandle is the handle's look: a fixed-size spacer
 * drawn in the selection handle colour. Both follow Compose's restartable-function protocol. They
 * merge their change bits, skip when nothing changed, and register a restart block that calls them
 * again with the same arguments.
 */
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

/**
 * Abstract and never instantiated; only its static members are used.
 */
public abstract class AndroidCursorHandle {

    /**
     * Evaluates to about 20.71 (50 / 2.4142137); defaultCursorHandle passes it with 25.0f to
     * Sizes.size.
     */
    public static final float cursorHandleWidth = 25.0f * 2.0f / 2.4142137f;

    public static final void cursorHandle(OffsetProvider offsetProvider, Modifier modifier, long minTouchTargetSize, Composer composer, int flags, int defaultsMask) {
        Modifier semanticsModifier;

        composer.startRestartGroup(1776202187);
        // Each parameter gets its own bit group: 4 or 2 for offsetProvider changed or unchanged, 32 or 16
        // for modifier, and 128 for minTouchTargetSize.
        int dirtyFlags = flags | (composer.changed(offsetProvider) ? 4 : 2) | (composer.changed(modifier) ? 32 : 16) | 128;
        // The body may be skipped only when the masked bits equal 146, that is 2 + 16 + 128 with
        // bit 0 clear: offsetProvider and modifier are both reported unchanged. The 128 bit is
        // always set, so minTouchTargetSize never forces the body to run.
        boolean shouldComposeSection = composer.shouldExecute((dirtyFlags & 147) != 146, dirtyFlags & 1);
        if (shouldComposeSection) {
            composer.startDefaults();
            // When bit 0 of flags is set and the defaults are still valid, the defaults were
            // applied on an earlier pass, so their block is skipped and minTouchTargetSize stays
            // as passed.
            boolean composedSection = (flags & 1) != 0 && !composer.getDefaultsInvalid();
            if (composedSection) {
                composer.skipToGroupEnd();
                // -897 clears bits 7 to 9, the minTouchTargetSize group, in both branches.
                dirtyFlags &= -897;
            } else {
                dirtyFlags &= -897;
                // When defaults run and bit 2 of defaultsMask says minTouchTargetSize was omitted, this
                // constant stands for it.
                if ((defaultsMask & 4) != 0) {
                    minTouchTargetSize = 9205357640488583168L;
                }
            }
            composer.endDefaults();
            // The offsetProvider bit group: 4 means offsetProvider changed.
            boolean offsetProviderChanged = (dirtyFlags & 14) == 4;
            Object semanticsBlock = composer.rememberedValue();
            // The callback is rebuilt on the first pass or when offsetProvider changes, so it never holds
            // a stale offsetProvider.
            if (offsetProviderChanged || semanticsBlock == Composer.Companion.getEmpty()) {
                semanticsBlock = new IndexedCallback(3, offsetProvider);
                composer.updateRememberedValue(semanticsBlock);
            }
            // false keeps the semantics from merging descendants. The resulting modifier is what
            // CursorHandleContent receives.
            semanticsModifier = SemanticsModifierKt.semantics(modifier, false, (Function1) semanticsBlock);
            long finalMinTouchTargetSize = minTouchTargetSize;

            // Only offsetProvider's change bits (mask 14) are passed on. The rest of the popup's
            // change value is the fixed 432.
            int popupChanged = (dirtyFlags & 14) | 432;
            // The content lambda is remembered under its own key and wraps a CursorHandleContent
            // that holds the resolved minTouchTargetSize and the semantics modifier.
            AndroidSelectionHandles_androidKt.HandlePopup(offsetProvider, Alignment.Companion.getTopCenter(), (Function2) ComposableLambdaKt.rememberComposableLambda(-1653527038, true, new CursorHandleContent(finalMinTouchTargetSize, semanticsModifier), composer, 54), composer, popupChanged);

        } else {
            // Nothing changed, so the content of the previous composition stays as it is.
            composer.skipToGroupEnd();
        }

        // endRestartGroup returns null when the group read nothing that could invalidate it, and
        // then no restart block is registered.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block captures the arguments so this group can recompose on its own.
            scope.updateScope(new CursorHandleRestart(offsetProvider, modifier, minTouchTargetSize, flags, defaultsMask));
        }
    }

    public static final void defaultCursorHandle(int flags, int defaultsMask, Composer composer, Modifier modifier) {
        composer.startRestartGroup(694251107);
        // Bit 0 of defaultsMask means modifier was omitted; it is then marked as handled and replaced
        // below.
        boolean modifierOmitted = (defaultsMask & 1) != 0;
        int dirtyFlags;
        if (modifierOmitted) {
            // Adding 6 fills modifier's bit group without asking the composer, because the default
            // replaces whatever was passed anyway.
            dirtyFlags = flags | 6;
        } else {
            dirtyFlags = (composer.changed(modifier) ? 4 : 2) | flags;
        }
        // Skipping needs the low two bits to be 2 with bit 0 clear. An omitted modifier gives 6,
        // and 6 & 3 is 2, so an omitted modifier can skip as well.
        boolean shouldComposeSection = composer.shouldExecute((dirtyFlags & 3) != 2, dirtyFlags & 1);
        if (shouldComposeSection) {
            if (modifierOmitted) {
                modifier = Modifier.Companion;
            }
            // The size comes first, so drawWithCache draws into that box and rebuilds its cache
            // when the size changes.
            Modifier sized = Sizes.size(modifier, cursorHandleWidth, 25.0f);
            // The colour comes from the current LocalTextSelectionColors, so whatever selection
            // colours surround the text also colour its handle.
            TextSelectionColors selectionColors = (TextSelectionColors) composer.consume(TextSelectionColorsKt.getLocalTextSelectionColors());
            CursorHandleDrawer drawer = new CursorHandleDrawer(0, CursorHandles.handleColor(selectionColors));
            Modifier handle = DrawModifierKt.drawWithCache(sized, drawer);
            SpacerKt.Spacer(handle, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // modifier may already have been replaced by the default here. defaultsMask is passed
            // unchanged, so the restart replaces it again and ends with the same result.
            scope.updateScope(new DefaultCursorHandleRestart(modifier, flags, defaultsMask));
        }
    }
}
