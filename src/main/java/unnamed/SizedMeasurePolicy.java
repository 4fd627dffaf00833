package unnamed;

import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.ConstraintsKt;
import coil.size.SizeResolver;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class SizedMeasurePolicy implements SizeResolver, MeasurePolicy {
    public final MutableStateFlow cache;

    public SizedMeasurePolicy() {
        // cache holds the zero constraints until the first measure pass replaces them.
        this.cache = StateFlowKt.MutableStateFlow(SizeResolvers.boxConstraints(ConstraintsKt.Constraints(0, 0, 0, 0)));
    }

    @Override
    public final Object size(Continuation constraints) {
        return FlowKt.first(SizeResolvers.sizes(cache), constraints);
    }

    @Override
    public final MeasureResult measure(MeasureScope scope, Measurable measurables, long constraints) {
        // The incoming constraints are stored on every pass before measuring, so size sees the latest
        // ones. The size is then taken from the single measured child.
        Object xwObj = SizeResolvers.boxConstraints(constraints);
        this.cache.setValue(xwObj);
        Placeable pRct = SizeResolvers.measure(measurables, constraints);
        int i = pRct.getWidth();
        int i_2 = pRct.getHeight();
        Function1 wl = placement -> {
            ((Placeable.PlacementScope) placement).place(pRct, 0, 0, 0f);
            return Unit.INSTANCE;
        };
        return scope.layout(i, i_2, MapsKt.emptyMap(), wl);
    }
}
