/*
 * Implements Function2 as a set of small lambda bodies, one picked by an int fixed at
 * construction. For variants 0 through 27, invoke treats its arguments as a Composer and Integer
 * flags, asks the Composer from the low flag bits whether to run, and either skips to the group
 * end or emits one label through Texts.text or one icon through IconElement.icon; variant 7 emits
 * nothing. Variants 6 and 21 build vector icons on first use and keep them in IconCache fields for
 * later calls. Variant 28 adds one element to a coroutine context, and any other value defers to
 * CoroutineContext.plus.
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material.icons.automirrored.outlined.OpenInNewKt;
import androidx.compose.material.icons.filled.CheckKt;
import androidx.compose.material.icons.filled.ClearKt;
import androidx.compose.material.icons.filled.KeyboardArrowUpKt;
import androidx.compose.material.icons.filled.MoreVertKt;
import androidx.compose.material.icons.filled.RefreshKt;
import androidx.compose.material.icons.outlined.ContentCopyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;
import kotlin.Unit;
import kotlin.coroutines.CombinedContext;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * A single class holds several two-argument lambdas, chosen by variant. Variants 0 to 27 take a
 * Composer and Integer flags, while 28 and the default combine execution contexts.
 */
public final class ClickHandler implements Function2 {
    /**
     * Read on every invoke to pick the switch branch; it is final, so one instance always runs the
     * same body. Values other than 0 through 28, including negatives, fall to the default branch.
     */
    public final int variant;

    /**
     * Stores the variant without a range check. The caller must pass invoke arguments whose types
     * match the branch this value selects, or the casts inside invoke throw ClassCastException.
     */
    public ClickHandler(int i) {
        this.variant = i;
    }

    // each variant is the body of a different lambda
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerOrContext, Object flagsOrElement) {
        int i = this.variant;
        // Every composable branch returns this Unit whether it rendered or skipped; only variant
        // 28 and the default return a CoroutineContext instead.
        Object unit = Unit.INSTANCE;
        // Each case returns directly, so no branch falls through to the next.
        switch (i) {
            case 0:
                // The cast and the unboxing below assume a non-null Integer; a null flags argument
                // would throw NullPointerException at the unboxing.
                Composer composer = (Composer) composerOrContext;
                // Only the low bits of flags reach shouldExecute. For example, flags 2 passes 0
                // and false, and flags 3 passes 1 and true (as its second and first argument).
                int flags = (Integer) flagsOrElement;
                // Every branch from 0 through 27 opens with this same guard and differs only in
                // what it emits when the guard passes.
                if (!composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // When shouldExecute returns false, the group is skipped and nothing is
                    // rendered. The lambda still returns Unit.
                    composer.skipToGroupEnd();
                } else {
                    // Only the label string and the Composer change between the text branches; the
                    // other arguments, including the trailing 6, 0 and 262142, are the same in
                    // each Texts.text call here, so a new label can copy this line and swap the
                    // string.
                    Texts.text("Set source repository", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                }
                return unit;
            case 1:
                Composer composer2 = (Composer) composerOrContext;
                int flags2 = (Integer) flagsOrElement;
                if (!composer2.shouldExecute((flags2 & 3) != 2, flags2 & 1)) {
                    composer2.skipToGroupEnd();
                } else {
                    // The label is a literal hint naming both accepted input forms, a short
                    // owner/repo pair and a full repository URL; nothing is parsed here.
                    Texts.text("owner/repo or https://github.com/owner/repo", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 6, 0, 262142);
                }
                return unit;
            case 2:
                Composer composer3 = (Composer) composerOrContext;
                int flags3 = (Integer) flagsOrElement;
                if (!composer3.shouldExecute((flags3 & 3) != 2, flags3 & 1)) {
                    composer3.skipToGroupEnd();
                } else {
                    // Icon branches pass an ImageVector and a content description; the trailing 48
                    // and 12 recur in every icon call that has no modifier. Variant 4 differs from
                    // this one only in the description text.
                    IconElement.icon(OpenInNewKt.getOpenInNew(Icons.AutoMirrored.Outlined.INSTANCE), "Open release page", null, 0L, composer3, 48, 12);
                }
                return unit;
            case 3:
                Composer composer4 = (Composer) composerOrContext;
                int flags4 = (Integer) flagsOrElement;
                if (!composer4.shouldExecute((flags4 & 3) != 2, flags4 & 1)) {
                    composer4.skipToGroupEnd();
                } else {
                    IconElement.icon(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Back", null, 0L, composer4, 48, 12);
                }
                return unit;
            case 4:
                Composer composer5 = (Composer) composerOrContext;
                int flags5 = (Integer) flagsOrElement;
                if (!composer5.shouldExecute((flags5 & 3) != 2, flags5 & 1)) {
                    composer5.skipToGroupEnd();
                } else {
                    IconElement.icon(OpenInNewKt.getOpenInNew(Icons.AutoMirrored.Outlined.INSTANCE), "Open releases page", null, 0L, composer5, 48, 12);
                }
                return unit;
            case 5:
                Composer composer6 = (Composer) composerOrContext;
                int flags6 = (Integer) flagsOrElement;
                if (!composer6.shouldExecute((flags6 & 3) != 2, flags6 & 1)) {
                    composer6.skipToGroupEnd();
                } else {
                    IconElement.icon(ContentCopyKt.getContentCopy(Icons.Outlined.INSTANCE), "Copy package name", null, 0L, composer6, 48, 12);
                }
                return unit;
            case 6:
                Composer composer7 = (Composer) composerOrContext;
                int flags7 = (Integer) flagsOrElement;
                if (!composer7.shouldExecute((flags7 & 3) != 2, flags7 & 1)) {
                    composer7.skipToGroupEnd();
                } else {
                    // Reads the shared IconCache.edit field; the builder block below runs only
                    // while that field is null, and otherwise the cached vector is used as is.
                    ImageVector vectorIcon = IconCache.edit;
                    if (vectorIcon == null) {
                        // All path coordinates below lie between 0 and 24, matching the four 24.0f
                        // values passed here. The boolean argument is false here and true for the
                        // sort icon in variant 21.
                        ImageVector.Builder vectorIconBuilder = ImageVectorBuilder.create("Outlined.Edit", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = VectorKt.getDefaultFillType();
                        // Every path in this icon is filled with a solid ColorUtils.BLACK brush,
                        // using the default fill type read on the line above.
                        SolidColor solidFill = ImageVectorBuilder.solidColor(ColorUtils.BLACK);
                        PathBuilder pathCommands = new PathBuilder();
                        // Three subpaths follow, each begun by moveTo; relative calls add their
                        // offsets to the current point, so lineToRelative(0.92, 0.92) from
                        // 14.06,9.02 reaches 14.98,9.94.
                        pathCommands.moveTo(14.06f, 9.02f);
                        pathCommands.lineToRelative(0.92f, 0.92f);
                        pathCommands.lineTo(5.92f, 19.0f);
                        pathCommands.lineTo(5.0f, 19.0f);
                        pathCommands.verticalLineToRelative(-0.92f);
                        pathCommands.lineToRelative(9.06f, -9.06f);
                        // Second subpath starts at 17.66,3 and is closed at the close call below;
                        // each curveToRelative takes two control points and an end point, all
                        // relative to the current point.
                        pathCommands.moveTo(17.66f, 3.0f);
                        pathCommands.curveToRelative(-0.25f, 0.0f, -0.51f, 0.1f, -0.7f, 0.29f);
                        pathCommands.lineToRelative(-1.83f, 1.83f);
                        pathCommands.lineToRelative(3.75f, 3.75f);
                        pathCommands.lineToRelative(1.83f, -1.83f);
                        pathCommands.curveToRelative(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f);
                        pathCommands.lineToRelative(-2.34f, -2.34f);
                        pathCommands.curveToRelative(-0.2f, -0.2f, -0.45f, -0.29f, -0.71f, -0.29f);
                        pathCommands.close();
                        // Third subpath traces a closed outline from 14.06,6.19 down to 3,21;
                        // horizontalLineToRelative(3.75) moves from 3,21 to 6.75,21 before the
                        // line to 17.81,9.94.
                        pathCommands.moveTo(14.06f, 6.19f);
                        pathCommands.lineTo(3.0f, 17.25f);
                        pathCommands.lineTo(3.0f, 21.0f);
                        pathCommands.horizontalLineToRelative(3.75f);
                        pathCommands.lineTo(17.81f, 9.94f);
                        pathCommands.lineToRelative(-3.75f, -3.75f);
                        pathCommands.close();
                        // The nodes must be added before build on the next line, or the built
                        // vector would not contain this path.
                        ImageVectorBuilder.addPath(vectorIconBuilder, pathCommands.getNodes(), fillType, solidFill);
                        vectorIcon = vectorIconBuilder.build();
                        // Storing the result makes later invocations of this variant, on any
                        // instance, go straight to the icon call with the cached vector.
                        IconCache.edit = vectorIcon;
                    }
                    // Uses the same string as the label emitted by variant 0.
                    IconElement.icon(vectorIcon, "Set source repository", null, 0L, composer7, 48, 12);
                }
                return unit;
            case 7:
                Composer composer8 = (Composer) composerOrContext;
                int flags8 = (Integer) flagsOrElement;
                // Nothing is drawn in this variant, even when shouldExecute returns true.
                if (!composer8.shouldExecute((flags8 & 3) != 2, flags8 & 1)) {
                    composer8.skipToGroupEnd();
                }
                return unit;
            case 8:
                Composer composer9 = (Composer) composerOrContext;
                int flags9 = (Integer) flagsOrElement;
                if (!composer9.shouldExecute((flags9 & 3) != 2, flags9 & 1)) {
                    composer9.skipToGroupEnd();
                } else {
                    Texts.text("Search modules", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer9, 6, 0, 262142);
                }
                return unit;
            case 9:
                Composer composer10 = (Composer) composerOrContext;
                int flags10 = (Integer) flagsOrElement;
                if (!composer10.shouldExecute((flags10 & 3) != 2, flags10 & 1)) {
                    composer10.skipToGroupEnd();
                } else {
                    // Variants 9 through 12 each emit one sort option label; variant 13 follows
                    // with one more label in the same form.
                    Texts.text("Sort by name", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer10, 6, 0, 262142);
                }
                return unit;
            case 10:
                Composer composer11 = (Composer) composerOrContext;
                int flags11 = (Integer) flagsOrElement;
                if (!composer11.shouldExecute((flags11 & 3) != 2, flags11 & 1)) {
                    composer11.skipToGroupEnd();
                } else {
                    Texts.text("Sort by last update", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer11, 6, 0, 262142);
                }
                return unit;
            case 11:
                Composer composer12 = (Composer) composerOrContext;
                int flags12 = (Integer) flagsOrElement;
                if (!composer12.shouldExecute((flags12 & 3) != 2, flags12 & 1)) {
                    composer12.skipToGroupEnd();
                } else {
                    Texts.text("Sort by recently added", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer12, 6, 0, 262142);
                }
                return unit;
            case 12:
                Composer composer13 = (Composer) composerOrContext;
                int flags13 = (Integer) flagsOrElement;
                if (!composer13.shouldExecute((flags13 & 3) != 2, flags13 & 1)) {
                    composer13.skipToGroupEnd();
                } else {
                    Texts.text("Sort by stars", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer13, 6, 0, 262142);
                }
                return unit;
            case 13:
                Composer composer14 = (Composer) composerOrContext;
                int flags14 = (Integer) flagsOrElement;
                if (!composer14.shouldExecute((flags14 & 3) != 2, flags14 & 1)) {
                    composer14.skipToGroupEnd();
                } else {
                    Texts.text("Updates first", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer14, 6, 0, 262142);
                }
                return unit;
            case 14:
                Composer composer15 = (Composer) composerOrContext;
                int flags15 = (Integer) flagsOrElement;
                if (!composer15.shouldExecute((flags15 & 3) != 2, flags15 & 1)) {
                    composer15.skipToGroupEnd();
                } else {
                    // The only icon here given a modifier, built by Sizes.size from
                    // Modifier.Companion and 18.0f, and its trailing arguments are 432 and 8
                    // rather than the 48 and 12 of the other icon calls.
                    IconElement.icon(MoreVertKt.getMoreVert(Icons.Filled.INSTANCE), "More actions", Sizes.size(Modifier.Companion, 18.0f), 0L, composer15, 432, 8);
                }
                return unit;
            case 15:
                Composer composer16 = (Composer) composerOrContext;
                int flags16 = (Integer) flagsOrElement;
                if (!composer16.shouldExecute((flags16 & 3) != 2, flags16 & 1)) {
                    composer16.skipToGroupEnd();
                } else {
                    // Same string as the icon description in variant 5; variant 16 likewise
                    // repeats the description of variant 4.
                    Texts.text("Copy package name", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer16, 6, 0, 262142);
                }
                return unit;
            case 16:
                Composer composer17 = (Composer) composerOrContext;
                int flags17 = (Integer) flagsOrElement;
                if (!composer17.shouldExecute((flags17 & 3) != 2, flags17 & 1)) {
                    composer17.skipToGroupEnd();
                } else {
                    Texts.text("Open releases page", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer17, 6, 0, 262142);
                }
                return unit;
            case 17:
                Composer composer18 = (Composer) composerOrContext;
                int flags18 = (Integer) flagsOrElement;
                if (!composer18.shouldExecute((flags18 & 3) != 2, flags18 & 1)) {
                    composer18.skipToGroupEnd();
                } else {
                    // The description is null here, unlike every other icon branch, so this icon
                    // carries no text of its own.
                    IconElement.icon(CheckKt.getCheck(Icons.Filled.INSTANCE), null, null, 0L, composer18, 48, 12);
                }
                return unit;
            case 18:
                Composer composer19 = (Composer) composerOrContext;
                int flags19 = (Integer) flagsOrElement;
                if (!composer19.shouldExecute((flags19 & 3) != 2, flags19 & 1)) {
                    composer19.skipToGroupEnd();
                } else {
                    IconElement.icon(ClearKt.getClear(Icons.Filled.INSTANCE), "Clear search", null, 0L, composer19, 48, 12);
                }
                return unit;
            case 19:
                Composer composer20 = (Composer) composerOrContext;
                int flags20 = (Integer) flagsOrElement;
                if (!composer20.shouldExecute((flags20 & 3) != 2, flags20 & 1)) {
                    composer20.skipToGroupEnd();
                } else {
                    // Variant 22 repeats this branch exactly, with the same icon and description.
                    IconElement.icon(KeyboardArrowUpKt.getKeyboardArrowUp(Icons.Filled.INSTANCE), "Scroll to top", null, 0L, composer20, 48, 12);
                }
                return unit;
            case 20:
                Composer composer21 = (Composer) composerOrContext;
                int flags21 = (Integer) flagsOrElement;
                if (!composer21.shouldExecute((flags21 & 3) != 2, flags21 & 1)) {
                    composer21.skipToGroupEnd();
                } else {
                    IconElement.icon(RefreshKt.getRefresh(Icons.Filled.INSTANCE), "Refresh", null, 0L, composer21, 48, 12);
                }
                return unit;
            case 21:
                Composer composer22 = (Composer) composerOrContext;
                int flags22 = (Integer) flagsOrElement;
                if (!composer22.shouldExecute((flags22 & 3) != 2, flags22 & 1)) {
                    composer22.skipToGroupEnd();
                } else {
                    // Cached in IconCache.sort with the same build-once pattern as the edit
                    // icon.
                    ImageVector vectorIcon2 = IconCache.sort;
                    if (vectorIcon2 == null) {
                        // Differs from the edit icon's create call in the name and in passing true
                        // for the boolean argument.
                        ImageVector.Builder vectorIconBuilder2 = ImageVectorBuilder.create("AutoMirrored.Outlined.Sort", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
                        int fillType2 = VectorKt.getDefaultFillType();
                        SolidColor solidFill2 = ImageVectorBuilder.solidColor(ColorUtils.BLACK);
                        PathBuilder pathCommands2 = new PathBuilder();
                        // Three closed rectangles, each two units tall and starting at x 3: 6 wide
                        // at y 16 to 18, 18 wide at y 6 to 8, and 12 wide at y 11 to 13.
                        pathCommands2.moveTo(3.0f, 18.0f);
                        pathCommands2.horizontalLineToRelative(6.0f);
                        pathCommands2.verticalLineToRelative(-2.0f);
                        pathCommands2.lineTo(3.0f, 16.0f);
                        pathCommands2.verticalLineToRelative(2.0f);
                        pathCommands2.close();
                        pathCommands2.moveTo(3.0f, 6.0f);
                        pathCommands2.verticalLineToRelative(2.0f);
                        pathCommands2.horizontalLineToRelative(18.0f);
                        pathCommands2.lineTo(21.0f, 6.0f);
                        pathCommands2.lineTo(3.0f, 6.0f);
                        pathCommands2.close();
                        pathCommands2.moveTo(3.0f, 13.0f);
                        pathCommands2.horizontalLineToRelative(12.0f);
                        pathCommands2.verticalLineToRelative(-2.0f);
                        pathCommands2.lineTo(3.0f, 11.0f);
                        pathCommands2.verticalLineToRelative(2.0f);
                        pathCommands2.close();
                        ImageVectorBuilder.addPath(vectorIconBuilder2, pathCommands2.getNodes(), fillType2, solidFill2);
                        vectorIcon2 = vectorIconBuilder2.build();
                        // Written back so the next call finds a non-null IconCache.sort and skips
                        // the builder.
                        IconCache.sort = vectorIcon2;
                    }
                    IconElement.icon(vectorIcon2, "Sort", null, 0L, composer22, 48, 12);
                }
                return unit;
            case 22:
                Composer composer23 = (Composer) composerOrContext;
                int flags23 = (Integer) flagsOrElement;
                if (!composer23.shouldExecute((flags23 & 3) != 2, flags23 & 1)) {
                    composer23.skipToGroupEnd();
                } else {
                    IconElement.icon(KeyboardArrowUpKt.getKeyboardArrowUp(Icons.Filled.INSTANCE), "Scroll to top", null, 0L, composer23, 48, 12);
                }
                return unit;
            case 23:
                Composer composer24 = (Composer) composerOrContext;
                int flags24 = (Integer) flagsOrElement;
                if (!composer24.shouldExecute((flags24 & 3) != 2, flags24 & 1)) {
                    composer24.skipToGroupEnd();
                } else {
                    // Variants 23 through 27 each emit a single label in the same form as variant
                    // 0.
                    Texts.text("Installer", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer24, 6, 0, 262142);
                }
                return unit;
            case 24:
                Composer composer25 = (Composer) composerOrContext;
                int flags25 = (Integer) flagsOrElement;
                if (!composer25.shouldExecute((flags25 & 3) != 2, flags25 & 1)) {
                    composer25.skipToGroupEnd();
                } else {
                    Texts.text("Update channel", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer25, 6, 0, 262142);
                }
                return unit;
            case 25:
                Composer composer26 = (Composer) composerOrContext;
                int flags26 = (Integer) flagsOrElement;
                if (!composer26.shouldExecute((flags26 & 3) != 2, flags26 & 1)) {
                    composer26.skipToGroupEnd();
                } else {
                    Texts.text("Theme", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer26, 6, 0, 262142);
                }
                return unit;
            case 26:
                Composer composer27 = (Composer) composerOrContext;
                int flags27 = (Integer) flagsOrElement;
                if (!composer27.shouldExecute((flags27 & 3) != 2, flags27 & 1)) {
                    composer27.skipToGroupEnd();
                } else {
                    Texts.text("Translation language", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer27, 6, 0, 262142);
                }
                return unit;
            case 27:
                Composer composer28 = (Composer) composerOrContext;
                int flags28 = (Integer) flagsOrElement;
                if (!composer28.shouldExecute((flags28 & 3) != 2, flags28 & 1)) {
                    composer28.skipToGroupEnd();
                } else {
                    Texts.text("Concurrent downloads", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer28, 6, 0, 262142);
                }
                return unit;
            case 28:
                // Adds one element to an accumulated context. Any existing element with the same
                // key is replaced, and the ContinuationInterceptor element stays outermost in the
                // joined chain.
                CoroutineContext coroutineContext = (CoroutineContext) composerOrContext;
                CoroutineContext.Element element = (CoroutineContext.Element) flagsOrElement;
                // The result starts as the bare element, which is what comes back when removing
                // the element's key leaves nothing, for example an empty accumulated context or
                // one holding only an element with that key.
                CoroutineContext result = element;
                // These two calls dereference both arguments, so a null context or element throws
                // NullPointerException here before any combining.
                coroutineContext.getClass();
                result.getClass();
                // Removing the element's key first means that adding an element whose key is
                // already present replaces the old one rather than duplicating it.
                CoroutineContext minusKey = coroutineContext.minusKey(element.getKey());
                EmptyCoroutineContext emptyCoroutineContext = EmptyCoroutineContext.INSTANCE;
                // Identity comparison is enough because EmptyCoroutineContext is a single shared
                // instance.
                if (minusKey != emptyCoroutineContext) {
                    ContinuationInterceptor.Key key = ContinuationInterceptor.Key;
                    // Looked up so it can be put back at the outer end after the new element is
                    // inserted.
                    CoroutineContext.Element interceptor = minusKey.get(key);
                    // With no ContinuationInterceptor entry, the new element simply wraps what remains.
                    if (interceptor == null) {
                        result = new CombinedContext(minusKey, element);
                    } else {
                        // The remainder with both the new element's key and the interceptor
                        // removed.
                        CoroutineContext withoutInterceptor = minusKey.minusKey(key);
                        if (withoutInterceptor == emptyCoroutineContext) {
                            // Example: a context holding only interceptor D, plus element B, gives
                            // CombinedContext(B, D), so D stays last.
                            result = new CombinedContext(result, interceptor);
                        } else {
                            // Example: context A + D plus element B gives
                            // CombinedContext(CombinedContext(A, B), D). If B were itself the
                            // interceptor, the minusKey step would remove D, no interceptor would
                            // be found, and the other branch would put B last.
                            result = new CombinedContext(new CombinedContext(withoutInterceptor, element), interceptor);
                        }
                    }
                }
                // Returned as a CoroutineContext, not Unit, so callers of this variant get the
                // combined context back.
                return result;
            default:
                CoroutineContext coroutineContext3 = (CoroutineContext) composerOrContext;
                CoroutineContext.Element element3 = (CoroutineContext.Element) flagsOrElement;
                // Every variant value other than 0 through 28 lands here and hands the whole
                // combination to the context's own plus, after the same argument casts as variant
                // 28.
                return coroutineContext3.plus(element3);
        }
    }
}
