/*
 * Builds small reusable Compose pieces and a few helpers. The pieces are outlined circular icon
 * badges, a themed status card, a centred header with icon, title, description and an optional
 * button, an error-toned section title, a divider, app and repository avatars, a loading column
 * and pill-shaped text labels. The helpers format counts, pull a version number out of a name and
 * pick colors by surface luminance. Each composable opens a restart group, folds per-argument
 * change checks into a dirty bit mask, runs its body only when shouldExecute allows it, and
 * registers a restart action carrying the same arguments. The fork and star badges both go through
 * themedIcon, and forkRight is a static cache shared by every forkRightIcon call.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.StarKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.AndroidImageBitmap;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.text.TextStyle;
import coil.Coil;
import coil.ImageLoader;
import coil.compose.AsyncImagePainter;
import coil.compose.EqualityDelegate;
import coil.compose.EqualityDelegateKt;
import coil.compose.LocalImageLoaderKt;
import coil.request.ImageRequest;
import java.util.Arrays;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public abstract class UiComponents {
    /**
     * Matches the first run of digits joined by single dots, such as 1.2.3 inside v1.2.3-beta;
     * extractVersion searches with it.
     */
    public static final Regex versionRegex = new Regex("\\d+(?:\\.\\d+)*");

    /**
     * Holds the fork vector once forkRightIcon has built it; being static, it is shared by all
     * later calls while the class stays loaded.
     */
    private static ImageVector forkRight;

    /**
     * Draws a circular transparent surface with a 1-wide border in borderColor and tint as content
     * color, and hands imageVector, tint and count to IconBadgeContent. Each argument owns a
     * three-bit field in changed, at bits 1-3, 4-6, 7-9, 10-12 and 13-15. A field the caller
     * already filled is kept. Otherwise the argument is compared with its last value and 4
     * (changed) or 2 (same) is stored, shifted into that slot.
     */
    public static final void themedIcon(int count, ImageVector imageVector, long tint, long borderColor, Composer composer, int changed) {
        int dirty;
        composer.startRestartGroup(-2142515653);
        if ((changed & 6) == 0) {
            dirty = (composer.changed(count) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(imageVector) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changed(tint) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.changed(borderColor) ? 2048 : 1024;
        }
        // The modifier is always Modifier.Companion, but its field is still filled so the skip
        // test covers all five slots.
        int modifierChanged = changed & 24576;
        Modifier.Companion modifier = Modifier.Companion;
        if (modifierChanged == 0) {
            dirty |= composer.changed(modifier) ? 16384 : 8192;
        }
        // 9363 keeps bit 0 plus the low bits of each of the five fields. It equals 9362 (2 + 16 +
        // 128 + 1024 + 8192) only when every field reads same and bit 0 is clear, and only then is
        // the body skipped.
        if (composer.shouldExecute((dirty & 9363) != 9362, dirty & 1)) {
            long background = ColorUtils.TRANSPARENT;
            // (dirty << 3) & 7168 moves the tint field from bits 7-9 up to bits 10-12, surface's
            // content-color slot. (dirty >> 12) & 14 moves the modifier field from bits 13-15 down
            // to slot 0. Together they let surface reuse the comparisons made here.
            Surfaces.surface(modifier, RoundedCornerShapeKt.getCircleShape(), background, tint, 0.0f, 0.0f, UiDefaults.border(1.0f, borderColor), (Function2) ComposableLambdaKt.rememberComposableLambda(1900276096, true, new IconBadgeContent(imageVector, tint, count), composer, 54), composer, ((dirty << 3) & 7168) | ((dirty >> 12) & 14 | 12583296), 48);
        } else {
            composer.skipToGroupEnd();
        }
        // When a scope comes back, it is given an action that reruns this function with the same
        // arguments and the caller's original changed bits.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new BadgeRestartAction(count, imageVector, tint, borderColor, changed));
        }
    }

    /**
     * All four fields are compared here even when the caller already set them. The container
     * depends on the black-theme local. When it is true, the container is black with a 1-wide
     * outlineVariant border; otherwise it is surfaceContainerHighest with no border. The content
     * color is onSurface and the elevation 3 in both cases.
     */
    public static final void statusCard(final StatusStyle color, final Function2 title, final Function2 summary, final Function2 content, Composer composer, final int changed) {
        composer.startRestartGroup(-975853978);
        int dirty = changed | (composer.changed(color) ? 4 : 2) | (composer.changedInstance(title) ? 32 : 16) | (composer.changedInstance(summary) ? 256 : 128) | (composer.changedInstance(content) ? 2048 : 1024);
        // 1171 covers bit 0 and the four fields; a result of 1170 (2 + 16 + 128 + 1024) means no
        // argument changed.
        if (composer.shouldExecute((dirty & 1171) != 1170, dirty & 1)) {
            // Read once, this flag drives both the container color and the border choice below.
            boolean blackTheme = (Boolean) composer.consume(ThemeLocals.LOCAL_BLACK_THEME);
            long containerColor;
            if (blackTheme) {
                // Each branch opens its own replace group with a distinct key, so flipping the
                // theme swaps that region of the slot table instead of misaligning it; the black
                // branch reads no locals, so its group is empty.
                composer.startReplaceGroup(-1492795349);
                composer.endReplaceGroup();
                containerColor = ColorUtils.BLACK;
            } else {
                composer.startReplaceGroup(-1492794150);
                containerColor = ColorSchemes.surfaceContainerHighest((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()));
                composer.endReplaceGroup();
            }
            CompositionLocal colorSchemeLocal = ColorSchemeKt.getLocalColorScheme();
            long contentColor = ColorSchemes.onSurface((ColorScheme) composer.consume(colorSchemeLocal));
            BorderStroke border;
            if (blackTheme) {
                composer.startReplaceGroup(968133704);
                border = UiDefaults.border(1.0f, ColorSchemes.outlineVariant((ColorScheme) composer.consume(colorSchemeLocal)));
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(968221248);
                composer.endReplaceGroup();
                border = null;
            }
            // Modifier and shape are passed as null, and the card's content is composed through
            // CardLambda with color, content, summary and title.
            Surfaces.surface(null, null, containerColor, contentColor, 3.0f, 0.0f, border, (Function2) ComposableLambdaKt.rememberComposableLambda(-1639773951, true, new CardLambda(color, content, summary, title), composer, 54), composer, 12607488, 35);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new CardLambda(color, title, summary, content, changed));
        }
    }

    /**
     * Lays out a full-width, centred column holding, in order: a 64-size circular
     * secondaryContainer box with the icon, the text in titleMedium, and the description in
     * bodySmall capped at 320 width. Bits 8 and 16 of defaults mark buttonText and onClick as
     * omitted. An omitted one is treated as null.
     */
    public static final void headerItem(final ImageVector icon, final String text, final String description, String buttonText, Function0 onClick, Composer composer, final int changed, final int defaults) {
        String label;
        Function0 click;
        int dirty;
        composer.startRestartGroup(1180401844);
        // The icon is compared even when the caller already set its field, unlike the fields after
        // it.
        int dirtyBase = (composer.changed(icon) ? 4 : 2) | changed;
        if ((changed & 48) == 0) {
            dirtyBase |= composer.changed(text) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirtyBase |= composer.changed(description) ? 256 : 128;
        }
        int buttonTextDefault = defaults & 8;
        if (buttonTextDefault != 0) {
            // An omitted argument is stored as static (3 in its field, 3072 at bits 10-12), so it
            // never counts as changed.
            dirtyBase |= 3072;
            label = buttonText;
        } else if ((changed & 3072) == 0) {
            label = buttonText;
            dirtyBase |= composer.changed(buttonText) ? 2048 : 1024;
        } else {
            label = buttonText;
        }
        int onClickDefault = defaults & 16;
        if (onClickDefault != 0) {
            dirty = dirtyBase | 24576;
            click = onClick;
        } else {
            click = onClick;
            dirty = dirtyBase | (composer.changedInstance(onClick) ? 16384 : 8192);
        }
        // Skips only when all five fields read same (their sum is 9362) and bit 0 is clear.
        if (composer.shouldExecute((dirty & 9363) != 9362, dirty & 1)) {
            label = buttonTextDefault != 0 ? null : label;
            if (onClickDefault != 0) {
                click = null;
            }
            Modifier columnModifier = Modifiers.paddingXY(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 24.0f, 40.0f);
            Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getCenter(), centerHorizontally, composer, 48);
            // The node setup follows a fixed order: start a reusable node, create it when
            // inserting or reuse the existing one, then set the measure policy, composition
            // locals, key hash and modifier. Everything emitted before the matching endNode
            // becomes a child of that node.
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            UiKit.set(setMeasurePolicy, composer, columnPolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            UiKit.set(setLocalMap, composer, localMap);
            Integer hashValue = hashCode;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            UiKit.set(setKeyHash, composer, hashValue);
            Function1 applyKeyHash = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            UiKit.run(composer, applyKeyHash);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            UiKit.set(setModifier, composer, materialized);
            Modifier.Companion base = Modifier.Companion;
            // Clipping to the circle comes before the background, so the rectangular
            // secondaryContainer fill shows only inside the circle.
            Modifier clipped = ClipKt.clip(Sizes.size(base, 64.0f), RoundedCornerShapeKt.getCircleShape());
            CompositionLocal colorSchemeLocal = ColorSchemeKt.getLocalColorScheme();
            Modifier boxModifier = ModifierOps.background(clipped, ColorSchemes.secondaryContainer((ColorScheme) composer.consume(colorSchemeLocal)), RectangleShapeKt.getRectangleShape());
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int boxHashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap boxLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier boxMaterialized = ComposedModifierKt.materializeModifier(composer, boxModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            UiKit.set(setMeasurePolicy, composer, boxPolicy);
            UiKit.set(setLocalMap, composer, boxLocalMap);
            NodeHelpers.applyKeyHash(boxHashCode, composer, setKeyHash, composer, applyKeyHash);
            UiKit.set(setModifier, composer, boxMaterialized);

            IconElement.icon(icon, null, Sizes.size(base, 28.0f), ColorSchemes.onSecondaryContainer((ColorScheme) composer.consume(colorSchemeLocal)), composer, (dirty & 14) | 432, 0);
            // Closes the icon box; the spacers, texts and button that follow belong to the column,
            // which closes at the last endNode.
            composer.endNode();

            SpacerKt.Spacer(Sizes.height(base, 16.0f), composer, 0);
            CompositionLocal typographyLocal = TypographyKt.getLocalTypography();
            TextStyle titleStyle = ((Typography) composer.consume(typographyLocal)).getTitleMedium();
            // (dirty >> 3) & 14 moves the text field from bits 4-6 into slot 0 of Texts.text.
            Texts.text(text, null, 0L, null, 0L, null, null, null, 0L, null, Texts.align(3), 0L, 0, false, 0, 0, null, titleStyle, composer, (dirty >> 3) & 14, 0, 130046);

            SpacerKt.Spacer(Sizes.height(base, 6.0f), composer, 0);
            TextStyle bodyStyle = ((Typography) composer.consume(typographyLocal)).getBodySmall();
            long descriptionColor = ColorSchemes.onSurfaceVariant((ColorScheme) composer.consume(colorSchemeLocal));
            // (dirty >> 6) & 14 moves the description field from bits 7-9 into slot 0; widthIn
            // limits the text to at most 320.
            Texts.text(description, Sizes.widthIn(base, 0.0f, 320.0f, 1), descriptionColor, null, 0L, null, null, null, 0L, null, Texts.align(3), 0L, 0, false, 0, 0, null, bodyStyle, composer, (dirty >> 6) & 14 | 48, 0, 130040);
            // Both values must be non-null, so an omitted or null label or click removes the
            // spacer and the button. The empty else group keeps the slot layout aligned when this
            // condition flips.
            if (label != null && click != null) {
                composer.startReplaceGroup(1149876235);

                SpacerKt.Spacer(Sizes.height(base, 16.0f), composer, 0);
                // (dirty >> 12) & 14 passes the onClick field from bits 13-15 into the button's
                // slot 0.
                ButtonKt.Button(click, null, false, null, null, null, null, null, null, (Function3) ComposableLambdaKt.rememberComposableLambda(736567729, true, new ButtonLabelContent(label, 0), composer, 54), composer, (dirty >> 12) & 14 | 805306368, 510);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1150023268);
                composer.endReplaceGroup();
            }

            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart action receives label and click after defaults were resolved, along with
            // the original defaults bits, so an omitted argument is nulled again on rerun.
            scope.updateScope(new HeaderRestartAction(icon, text, description, label, click, changed, defaults));
        }
    }

    /**
     * Shows the text inside a full-width surface with 16 rounded corners, colored errorContainer
     * with onErrorContainer content. SectionTitleLambda receives text and action. Skipping needs
     * both fields at same (2 + 16 = 18) and bit 0 clear.
     */
    public static final void sectionTitle(final String text, final Function2 action, Composer composer, final int changed) {
        composer.startRestartGroup(-548829418);
        int dirty = (composer.changed(text) ? 4 : 2) | changed | (composer.changedInstance(action) ? 32 : 16);
        if (composer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            CompositionLocal colorSchemeLocal = ColorSchemeKt.getLocalColorScheme();
            long containerColor = ColorSchemes.errorContainer((ColorScheme) composer.consume(colorSchemeLocal));
            long contentColor = ColorSchemes.onErrorContainer((ColorScheme) composer.consume(colorSchemeLocal));
            RoundedCornerShape shape = Shapes.rounded(16.0f);
            Surfaces.surface(Modifiers.paddingXY(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 16.0f, 6.0f), shape, containerColor, contentColor, 0.0f, 0.0f, null, (Function2) ComposableLambdaKt.rememberComposableLambda(99536881, true, new SectionTitleLambda(text, action), composer, 54), composer, 12582918, 112);
        }
        else {
            composer.skipToGroupEnd();
        }

        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SectionTitleLambda(text, action, changed));
        }
    }

    /**
     * Draws the fork vector through themedIcon, tinted onSurfaceVariant with an outlineVariant
     * border. OR-ing 48 marks the modifier field static, and 48 & 19 contributes 16, so the skip
     * test depends only on count. For example, 2 | 48 masked by 19 gives 18 and the body is
     * skipped. After a run, Modifier.Companion is what the restart action carries.
     */
    public static final void forkRightIcon(int count, int changed, Composer composer, Modifier modifier) {
        Modifier resultModifier;
        composer.startRestartGroup(14232620);
        int dirty = (composer.changed(count) ? 4 : 2) | changed | 48;
        if (composer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            CompositionLocal colorSchemeLocal = ColorSchemeKt.getLocalColorScheme();
            long tint = ColorSchemes.onSurfaceVariant((ColorScheme) composer.consume(colorSchemeLocal));
            ImageVector imageVector = forkRight;
            // The vector is built on first use and stored in forkRight. Later calls reuse
            // it without rebuilding the path. The path is drawn in a 24 by 24 viewport.
            if (imageVector == null) {
                ImageVector.Builder builder = ImageVectorBuilder.create("Outlined.ForkRight", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int fillType = VectorKt.getDefaultFillType();
                SolidColor fill = ImageVectorBuilder.solidColor(ColorUtils.BLACK);
                PathBuilder path = new PathBuilder();
                path.moveTo(14.59f, 15.59f);
                path.lineTo(16.0f, 17.0f);
                path.lineToRelative(4.0f, -4.0f);
                path.lineToRelative(-4.0f, -4.0f);
                path.lineToRelative(-1.41f, 1.41f);
                path.lineTo(16.17f, 12.0f);
                path.curveToRelative(-1.51f, -0.33f, -3.73f, 0.08f, -5.17f, 1.36f);
                path.lineToRelative(0.0f, -6.53f);
                path.lineToRelative(1.59f, 1.59f);
                path.lineTo(14.0f, 7.0f);
                path.lineToRelative(-4.0f, -4.0f);
                path.lineTo(6.0f, 7.0f);
                path.lineToRelative(1.41f, 1.41f);
                path.lineTo(9.0f, 6.83f);
                path.verticalLineTo(21.0f);
                path.lineToRelative(2.0f, 0.0f);
                path.verticalLineToRelative(-4.0f);
                path.curveToRelative(0.73f, -2.58f, 3.07f, -3.47f, 5.17f, -3.0f);
                path.lineTo(14.59f, 15.59f);
                path.close();
                ImageVectorBuilder.addPath(builder, path.getNodes(), fillType, fill);
                imageVector = builder.build();
                forkRight = imageVector;
            }
            // (dirty & 14) forwards the count field; 24576 marks themedIcon's modifier field as
            // static.
            themedIcon(count, imageVector, tint, ColorSchemes.outlineVariant((ColorScheme) composer.consume(colorSchemeLocal)), composer, (dirty & 14) | 24576);
            resultModifier = Modifier.Companion;
        } else {
            composer.skipToGroupEnd();
            resultModifier = modifier;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new IntModifierRestartAction(count, resultModifier, changed, 1));
        }
    }

    public static final void divider(int changed, Composer composer) {
        composer.startRestartGroup(-2121046485);
        if (composer.shouldExecute(changed != 0, changed & 1)) {
            Modifiers.divider(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 1.0f, ColorUtils.withAlpha(0.6f, ColorSchemes.outlineVariant((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()))), composer, 54, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new DividerRestartAction(changed));
        }
    }

    /**
     * Shows an installed app's icon clipped to a rounded square of the given size. When no usable
     * icon exists, it shows a letter avatar from the label instead. The icon is turned into a 96
     * by 96 ImageBitmap and remembered.
     */
    public static final void appIcon(final InstalledModule app, final float size, Composer composer, final int changed) {
        final String contentDescription = app.label;
        composer.startRestartGroup(-344425952);
        int dirty = (composer.changedInstance(app) ? 4 : 2) | changed;
        if (composer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            // The corner radius is 0.32 of the size, so size = 48 gives about 15.36.
            RoundedCornerShape shape = Shapes.rounded(0.32f * size);
            // The remembered bitmap is keyed on the label alone: it is rebuilt when the label
            // changes or the slot is still empty, so a new icon under the same label keeps the old
            // bitmap.
            boolean descriptionChanged = composer.changed(contentDescription);
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The first time this slot is read it holds Composer's empty marker, which forces the
            // build.
            if (descriptionChanged || remembered == empty) {
                Drawable drawable = app.icon;
                // A bitmap drawable without a bitmap counts as a missing icon.
                if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() == null) {
                    drawable = null;
                }
                if (drawable != null) {
                    Bitmap bitmap;
                    if (drawable instanceof BitmapDrawable) {
                        BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                        // A bitmap that is already 96 by 96 is used as is. Any other size is
                        // scaled to 96 by 96 with filtering, so a 192 by 192 icon is halved.
                        if (96 == bitmapDrawable.getBitmap().getWidth() && 96 == bitmapDrawable.getBitmap().getHeight()) {
                            bitmap = bitmapDrawable.getBitmap();
                        } else {
                            bitmap = Bitmap.createScaledBitmap(bitmapDrawable.getBitmap(), 96, 96, true);
                        }
                    } else {
                        Rect bounds = drawable.getBounds();
                        int left = bounds.left;
                        int top = bounds.top;
                        int right = bounds.right;
                        int bottom = bounds.bottom;
                        // Other drawables are drawn into a new 96 by 96 ARGB_8888 bitmap. Their
                        // bounds are saved first and restored after drawing, because setBounds
                        // changes the drawable object itself.
                        bitmap = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
                        drawable.setBounds(0, 0, 96, 96);
                        drawable.draw(new Canvas(bitmap));
                        drawable.setBounds(left, top, right, bottom);
                    }
                    remembered = new AndroidImageBitmap(bitmap);
                } else {
                    // Null is remembered as well, so a missing icon is not examined again until
                    // the label changes.
                    remembered = null;
                }
                composer.updateRememberedValue(remembered);
            }
            // A null here selects the letter-avatar branch below.
            ImageBitmap image = (ImageBitmap) remembered;
            Modifier boxModifier = ClipKt.clip(Sizes.size(Modifier.Companion, size), shape);
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, boxModifier);
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            UiKit.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, boxPolicy);
            UiKit.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
            Integer hashValue = hashCode;
            UiKit.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, hashValue);
            UiKit.run(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            UiKit.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            if (image != null) {
                composer.startReplaceGroup(-508577041);
                // matchParentSize sizes the image to the box without affecting the box's own size,
                // which comes from the size and clip modifier.
                Modifier fill = boxScope.matchParentSize(Modifier.Companion);
                Alignment center = Alignment.Companion.getCenter();
                // The painter is remembered per bitmap, so it is recreated only when a new bitmap
                // has been produced.
                boolean imageChanged = composer.changed(image);
                Object painter = composer.rememberedValue();
                if (imageChanged || painter == empty) {
                    painter = GraphicsDefaults.bitmapPainter(image, 1);
                    composer.updateRememberedValue(painter);
                }
                // Crop scaling fills the clipped box from the centre, cutting off overflow instead
                // of leaving gaps.
                ImageKt.Image((Painter) painter, null, fill, center, ContentScale.Companion.getCrop(), 0.0f, null, composer, 24632, 96);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-508361095);
                LetterAvatars.letterAvatar(contentDescription, boxScope.matchParentSize(Modifier.Companion), composer, 0);
                composer.endReplaceGroup();
            }

            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new AvatarRestartAction(app, size, changed, 0));
        }
    }

    /**
     * Shows a full-width centred column, padded by 32 and 56, with a circular progress indicator
     * above the text. The text is set in bodyMedium and onSurfaceVariant, and the two items are
     * spaced 14 apart. The skip test reads only the caller's bits for text (changed & 3); the text
     * is never compared here.
     */
    public static final void loadingPlaceholder(final String text, Composer composer, final int changed) {
        composer.startRestartGroup(792305183);
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            Modifier columnModifier = Modifiers.paddingXY(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 32.0f, 56.0f);
            Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(SpacedArrangement.spacedBy(14.0f), centerHorizontally, composer, 54);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            UiKit.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, columnPolicy);
            UiKit.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
            Integer hashValue = hashCode;
            UiKit.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, hashValue);
            UiKit.run(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            UiKit.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
            ProgressIndicators.circular(null, 0L, 0.0f, 0L, 0, 0.0f, composer, 0, 63);
            TextStyle style = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodyMedium();
            Texts.text(text, null, ColorSchemes.onSurfaceVariant((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 6, 0, 131066);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new TextLambda(changed, 0, text));
        }
    }

    /**
     * Shows a letter avatar from displayName and, when an owner can be read from the module's
     * links, lays that owner's profile image over it. Only the first non-null of sourceUrl,
     * homepageUrl and url is searched. A non-null sourceUrl without a match therefore leaves the
     * other two untried.
     */
    public static final void githubAvatar(RepoModule module, float size, Composer composer, final int changed) {
        composer.startRestartGroup(976345648);
        int dirty = (composer.changed(module) ? 4 : 2) | changed;
        if (composer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            RoundedCornerShape shape = Shapes.rounded(0.32f * size);
            String link = module.sourceUrl;
            String avatarUrl = null;
            if (link != null || (link = module.homepageUrl) != null || (link = module.url) != null) {
                // Group 1 is the path segment right after github.com, ending at a slash, question
                // mark or hash; for text ending in github.com/Owner/repo it is Owner.
                Pattern pattern = Pattern.compile("github\\.com/([^/?#]+)");
                MatchResult match = new Regex(pattern).find(link, 0);
                if (match != null) {
                    String owner = (String) CollectionsKt.getOrNull(match.getGroupValues(), 1);
                    if (owner != null) {
                        // Organisation accounts that host shared repositories get no avatar
                        Set excluded = SetsKt.setOf(new String[]{"releases", "apps", "xposed-modules-repo", "lsposed"});
                        // Lowercasing with Locale.ROOT makes the exclusion ignore case. The image
                        // address keeps the owner's original case and requests size 192.
                        String lowerOwner = owner.toLowerCase(Locale.ROOT);
                        if (!excluded.contains(lowerOwner)) {
                            avatarUrl = "https://github.com/" + owner + ".png?size=192";
                        }
                    }
                }
            }
            Modifier boxModifier = ClipKt.clip(Sizes.size(Modifier.Companion, size), shape);
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, boxModifier);
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            UiKit.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, boxPolicy);
            UiKit.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
            Integer hashValue = hashCode;
            UiKit.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, hashValue);
            UiKit.run(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            UiKit.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // The letter avatar is emitted first, so the remote image, when one is requested, is
            // placed over it in the same box.
            LetterAvatars.letterAvatar(module.displayName, boxScope.matchParentSize(Modifier.Companion), composer, 0);
            if (avatarUrl != null) {
                composer.startReplaceGroup(-109982380);
                CompositionLocal contextLocal;
                ImageRequest.Builder requestBuilder = new ImageRequest.Builder((Context) composer.consume(contextLocal = AndroidCompositionLocals_androidKt.getLocalContext()));
                requestBuilder.data(avatarUrl);
                requestBuilder.transitionFactory(new TimedCacheFactory(100));
                ImageRequest request = requestBuilder.build();
                ContentScale contentScale = ContentScale.Companion.getCrop();
                Modifier fill = boxScope.matchParentSize(Modifier.Companion);
                // The two replaceable groups opened here are closed in reverse order right after
                // asyncImage, inside the outer replace group.
                composer.startReplaceableGroup(1451072229);
                Function1 defaultTransform = AsyncImagePainter.Companion.getDefaultTransform();
                Alignment center = Alignment.Companion.getCenter();
                EqualityDelegate equalityDelegate = EqualityDelegateKt.getDefaultModelEqualityDelegate();
                ImageLoader engine = (ImageLoader) composer.consume(LocalImageLoaderKt.getLocalImageLoader());
                // A loader from the composition local wins. Otherwise Coil's one process-wide loader
                // is created lazily, with a second check inside its lock, so concurrent first calls
                // create only one.
                if (engine == null) {
                    Context context = (Context) composer.consume(contextLocal);
                    engine = Coil.imageLoader(context);
                }
                composer.startReplaceableGroup(2032051394);
                AsyncImages.asyncImage(request, null, engine, fill, defaultTransform, null, center, contentScale, 1.0f, null, 1, true, equalityDelegate, composer, 12582960, 0, 0);
                composer.endReplaceableGroup();
                composer.endReplaceableGroup();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-109641876);
                composer.endReplaceGroup();
            }

            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // AvatarRestartAction takes a trailing code, 1 here and 0 in appIcon, alongside the
            // same item, size and changed.
            scope.updateScope(new AvatarRestartAction(module, size, changed, 1));
        }
    }

    /**
     * Shows text in a transparent pill with a 1-wide outlineVariant border and onSurfaceVariant
     * content. The modifier argument is not applied while composing; Modifier.Companion is used
     * and then handed to the restart action. On a skipped pass, the caller's modifier is passed
     * back instead.
     */
    public static final void labelBadge(final String text, Modifier modifier, Composer composer, int changed) {
        Modifier resultModifier;
        composer.startRestartGroup(54600143);
        int dirty = (composer.changed(text) ? 4 : 2) | changed | 48;
        if (composer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            long containerColor = ColorUtils.TRANSPARENT;
            CompositionLocal colorSchemeLocal = ColorSchemeKt.getLocalColorScheme();
            long contentColor = ColorSchemes.onSurfaceVariant((ColorScheme) composer.consume(colorSchemeLocal));
            RoundedCornerShape shape = RoundedCornerShapeKt.getCircleShape();
            BorderStroke border = UiDefaults.border(1.0f, ColorSchemes.outlineVariant((ColorScheme) composer.consume(colorSchemeLocal)));
            ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(702966442, true, new TextLambda(text, 1), composer, 54);
            resultModifier = Modifier.Companion;
            Surfaces.surface(resultModifier, shape, containerColor, contentColor, 0.0f, 0.0f, border, (Function2) content, composer, 12583302, 48);
        }
        else {
            composer.skipToGroupEnd();
            resultModifier = modifier;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new BadgeRestartWithModifier(text, resultModifier, changed, 0));
        }
    }

    /**
     * Draws the outlined star through themedIcon. The tint is warningColor and the border is the
     * same color at 0.55 alpha, so both follow the surface luminance. As in forkRightIcon, the 48
     * fixes the modifier field, so only count decides skipping.
     */
    public static final void tintedBackground(int count, int changed, Composer composer, Modifier modifier) {
        composer.startRestartGroup(-411564900);
        int dirty = (composer.changed(count) ? 4 : 2) | changed | 48;
        if (composer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            long warning = warningColor(composer);
            themedIcon(count, StarKt.getStar(Icons.Outlined.INSTANCE), warning, ColorUtils.withAlpha(0.55f, warning), composer, (dirty & 14) | 24576);
            modifier = Modifier.Companion;
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new IntModifierRestartAction(count, modifier, changed, 2));
        }
    }

    /**
     * Shows text in a pill surface colored containerColor with contentColor. Bits 2 and 4 of
     * defaults mark the colors as omitted; they are then filled from surfaceVariant and
     * onSurfaceVariant.
     */
    public static final void styledText(final String text, long containerColor, long contentColor, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(1202777863);
        // Only the text honors a field the caller already set. An omitted color is never compared
        // and gets 16 or 128, the same code as unchanged.
        int dirty = (changed & 6) == 0 ? changed | (composer.changed(text) ? 4 : 2) : changed;
        int containerBits;
        if ((defaults & 2) == 0 && composer.changed(containerColor)) {
            containerBits = 32;
        } else {
            containerBits = 16;
        }
        int withContainer = dirty | containerBits;
        int contentBits;
        if ((defaults & 4) == 0 && composer.changed(contentColor)) {
            contentBits = 256;
        } else {
            contentBits = 128;
        }
        int allDirty = withContainer | contentBits;
        if (composer.shouldExecute((allDirty & 147) != 146, allDirty & 1)) {
            // Inside the defaults group, when bit 0 of changed is set and defaults are still
            // valid, the group is skipped and the colors keep their passed values. Otherwise the
            // omitted colors are read from the color scheme now. In both cases the omitted colors'
            // fields are cleared: -113 clears bits 4-6 and -897 clears bits 7-9.
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((defaults & 2) != 0) {
                    allDirty &= -113;
                }
                if ((defaults & 4) != 0) {
                    allDirty &= -897;
                }
            } else {
                if ((defaults & 2) != 0) {
                    containerColor = ColorSchemes.surfaceVariant((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()));
                    allDirty &= -113;
                }
                if ((defaults & 4) != 0) {
                    contentColor = ColorSchemes.onSurfaceVariant((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()));
                    allDirty &= -897;
                }
            }
            composer.endDefaults();
            RoundedCornerShape shape = RoundedCornerShapeKt.getCircleShape();
            ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(-172703348, true, new TextLambda(text, 2), composer, 54);
            int shiftedDirty = allDirty << 3;
            // allDirty << 3 lifts the container field to bits 7-9 (896) and the content field to
            // bits 10-12 (7168), surface's two color slots. A cleared field stays 0 there, meaning
            // surface must compare the color itself.
            Surfaces.surface(null, shape, containerColor, contentColor, 0.0f, 0.0f, null, (Function2) content, composer, shiftedDirty & 896 | 12582912 | (shiftedDirty & 7168), 113);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new BadgeRestartAction(text, containerColor, contentColor, changed, defaults));
        }
    }

    /**
     * Shows text in a transparent pill with a 1-wide border, taking both the border and the text
     * color from one of two pairs depending on how dark the surface is.
     */
    public static final void contrastText(final String text, Composer composer, final int changed) {
        composer.startRestartGroup(-1883876737);
        int dirty = (composer.changed(text) ? 4 : 2) | changed;
        int darkSurface = 0;
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            // A surface luminance below 0.5 counts as dark; for example, 0.2 selects the first
            // value of each pair and 0.8 the second.
            if (ColorUtils.luminance(ColorSchemes.surface((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()))) < 0.5f) {
                darkSurface = 1;
            }
            long borderColor = ColorKt.Color(darkSurface != 0 ? 4280518198L : 4281181262L);
            long textColor = ColorKt.Color(darkSurface != 0 ? 4282366288L : 4279926583L);
            long background = ColorUtils.TRANSPARENT;
            Surfaces.surface(null, RoundedCornerShapeKt.getCircleShape(), background, textColor, 0.0f, 0.0f, UiDefaults.border(1.0f, borderColor), (Function2) ComposableLambdaKt.rememberComposableLambda(607969562, true, new TextLambda(text, 3), composer, 54), composer, 12583296, 49);
        }
        else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new TextLambda(changed, 4, text));
        }
    }

    /**
     * Values of 100 or more get no decimals and smaller ones get one, both with Locale.US so the
     * separator is a dot; a trailing .0 is then dropped. For example, 1234.6 gives 1235, 12.34
     * gives 12.3, 5.0 gives 5, and 99.96 rounds to 100.0 and becomes 100. Negative values always
     * take the one-decimal branch.
     */
    public static final String formatCount(double value) {
        if (value >= 100.0d) {
            String formatted = String.format(Locale.US, "%.0f", Arrays.copyOf(new Object[]{Double.valueOf(value)}, 1));
            return StringsKt.removeSuffix(formatted, ".0");
        }
        String formatted = String.format(Locale.US, "%.1f", Arrays.copyOf(new Object[]{Double.valueOf(value)}, 1));
        return StringsKt.removeSuffix(formatted, ".0");
    }

    /**
     * Picks the first color when the surface luminance is below 0.5 and the second otherwise. It
     * consumes the color-scheme local, so it can only be called during composition.
     */
    public static final long secondaryColor(Composer composer) {
        return ColorKt.Color(ColorUtils.luminance(ColorSchemes.surface((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()))) < 0.5f ? 4294463817L : 4291764782L);
    }

    /**
     * Trims the name and returns an empty string for null or blank input. Otherwise it returns the
     * first dotted number run, falling back to the first 12 characters when there are no digits.
     * For example, " v1.2.3-beta " gives 1.2.3, nightly stays nightly, and a 20-letter word
     * without digits gives its first 12 letters.
     */
    public static final String extractVersion(String versionName) {
        String trimmed;
        if (versionName != null) {
            trimmed = StringsKt.trim(versionName).toString();
        } else {
            trimmed = null;
        }
        String text = trimmed == null ? "" : trimmed;
        if (text.length() == 0) {
            return text;
        }
        MatchResult result = versionRegex.find(text, 0);
        if (result != null) {
            return result.getValue();
        }
        return StringsKt.take(text, 12);
    }

    /**
     * Uses the same luminance switch as secondaryColor with its own pair of colors;
     * tintedBackground uses it for the star's tint and border.
     */
    public static final long warningColor(Composer composer) {
        return ColorKt.Color(ColorUtils.luminance(ColorSchemes.surface((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()))) < 0.5f ? 4293112641L : 4288308992L);
    }
}
