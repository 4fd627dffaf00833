/*
 * Builds transitions for UI sections as ShowTransition or SectionBuilder objects. Each wraps a
 * TransitionData with one effect set: a size change, a fade or a scale. Builders that take a spec
 * and flags replace the given spec with a default spring when bit 0 of flags is set. The shared
 * springs and the two-way converter are created once, when the class loads.
 */
package unnamed;

import androidx.compose.animation.ChangeSize;
import androidx.compose.animation.Fade;
import androidx.compose.animation.TransitionData;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.animation.core.SpringSpec;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.animation.core.VectorConvertersKt;
import androidx.compose.animation.core.VisibilityThresholdsKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.TransformOriginKt;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

/**
 * Presets for transitions and section builders; each tween comes from AnimationSpecKt.spring(1.0f,
 * 400.0f, ...), with a null threshold where no threshold is given.
 */
public abstract class UiPresets {
    public static ShowTransition buildTopBar() {
        Map defaults = VisibilityThresholdsKt.getVisibilityThresholdMap();
        SpringSpec tween = AnimationSpecKt.spring(1.0f, 400.0f, ColorValue.box(0x100000001L));
        Alignment.Horizontal alignment = Alignment.Companion.getEnd();
        // alignment is End, so the first test fails and the second compares alignment with itself,
        // which always holds; placement is therefore CenterEnd.
        Alignment placement = alignment.equals(Alignment.Companion.getStart()) ? Alignment.Companion.getCenterStart() : alignment.equals(alignment) ? Alignment.Companion.getCenterEnd() : Alignment.Companion.getCenter();
        Padding padding = new Padding(1, 21);
        // The size change is anchored at placement, and clipping is on.
        return new ShowTransition(new TransitionData(null, null, new ChangeSize(
                placement,
                padding,
                tween,
                true
        ), null, null, false, MapsKt.emptyMap()));
    }

    public static ShowTransition buildSurfaceSection(FiniteAnimationSpec tween, int flags) {
        FiniteAnimationSpec spec = tween;
        // For example, flags 1 discards tween and uses the default spring, while flags 0 uses
        // tween as given.
        if ((flags & 1) != 0) {
            spec = AnimationSpecKt.spring(1.0f, 400.0f, null);
        }
        // A fade to or from alpha 0 with the resolved spec; every other effect slot is null.
        return new ShowTransition(new TransitionData(new Fade(0.0f, spec), null, null, null, null, false, MapsKt.emptyMap()));
    }

    public static SectionBuilder buildSectionHeader(FiniteAnimationSpec provider, int flags) {
        FiniteAnimationSpec spec = provider;
        if ((flags & 1) != 0) {
            spec = AnimationSpecKt.spring(1.0f, 400.0f, null);
        }
        // The same fade as buildSurfaceSection, wrapped in a SectionBuilder instead.
        return new SectionBuilder(new TransitionData(new Fade(0.0f, spec), null, null, null, null, false, MapsKt.emptyMap()));
    }

    public static ShowTransition buildPaddedBox(FiniteAnimationSpec provider, float elevation, int flags) {
        FiniteAnimationSpec spec = provider;
        if ((flags & 1) != 0) {
            spec = AnimationSpecKt.spring(1.0f, 400.0f, null);
        }
        // The origin is always the centre, whichever tween the caller supplies.
        long origin = TransformOriginKt.TransformOrigin(0.5f, 0.5f);
        // Only the scale part of the data from ShadowSpec.of is placed in the transition.
        return new ShowTransition(new TransitionData(null, null, null, ShadowSpec.of(elevation, origin, spec).getData$animation().getScale(), null, false, MapsKt.emptyMap()));
    }

    public static SectionBuilder buildSpacer() {
        SpringSpec tween = AnimationSpecKt.spring(1.0f, 400.0f, null);
        // Like buildPaddedBox with the value 0.8 and the default spring, wrapped in a
        // SectionBuilder.
        long origin = TransformOriginKt.TransformOrigin(0.5f, 0.5f);
        return new SectionBuilder(new TransitionData(null, null, null, ShadowSpec.of(0.8f, origin,
                tween).getData$animation().getScale(), null, false, MapsKt.emptyMap()));
    }

    static {
        Anchor first = Anchor.D;
        Anchor second = Anchor.E;
        // The two Anchor constants are used as functions: the first converts to the animation
        // vector and the second converts back.
        splitColors = VectorConvertersKt.TwoWayConverter((Function1) first, (Function1) second);
        tweenSpec = AnimationSpecKt.spring(1.0f, 400.0f, null);
        AnimationSpecKt.spring(1.0f, 400.0f, null);
        Map defaults = VisibilityThresholdsKt.getVisibilityThresholdMap();
        // shadowTween and rippleTween use the same raw long as their threshold, boxed as an offset
        // here and by box below.
        shadowTween = AnimationSpecKt.spring(1.0f, 400.0f, ColorValue.boxOffset(0x100000001L));
        rippleTween = AnimationSpecKt.spring(1.0f, 400.0f, ColorValue.box(0x100000001L));
    }

    public static final TwoWayConverter splitColors;

    public static final SpringSpec tweenSpec;

    public static final SpringSpec shadowTween;

    public static final SpringSpec rippleTween;
}
