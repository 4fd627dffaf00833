/*
 * Packs four Compose layout callbacks into one Function1, chosen by the id that each constructor
 * sets. Id 0 places wrapped rows of items against one edge. Id 1 records state reads for a
 * derived-state calculation. Id 2 places a horizontally scrolled text field at its
 * cursor-following offset. Id 3 places row children at precomputed x offsets with per-child
 * vertical alignment. Each constructor fixes how the generic state, extra, holder and index fields
 * are cast in invoke, so the id and the field types must stay in step.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import androidx.collection.MutableObjectIntMap;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.layout.CrossAxisAlignment;
import androidx.compose.foundation.layout.RowColumnParentData;
import androidx.compose.foundation.text.TextFieldScrollerPosition;
import androidx.compose.foundation.text.TextLayoutResultProxy;
import androidx.compose.runtime.DerivedState;
import androidx.compose.runtime.internal.IntRef;
import androidx.compose.runtime.snapshots.StateObject;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.input.TransformedText;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LayoutLambda implements Function1 {
    /**
     * Selects the branch in invoke and is set only by the constructors: 0 for rows, 1 for
     * derived-state reads, 2 for the scroller, 3 for row placement.
     */
    public final int id;
    public final Object state;
    public final Object extra;
    /**
     * Its meaning depends on id: the container width for 0, a starting nesting count for 1, the
     * container size passed to update for 2, and the row height for 3.
     */
    public final int index;
    public final Object holder;

    /**
     * Builds the derived-state read observer (id 1). obs is the nesting count at which the
     * calculation started.
     */
    public LayoutLambda(DerivedState sl, IntRef st, MutableObjectIntMap ns, int obs) {
        this.id = 1;
        this.state = sl;
        this.holder = st;
        this.extra = ns;
        this.index = obs;
    }

    @Override
    public final Object invoke(Object value) {
        int id = this.id;
        LayoutDirection ltr = LayoutDirection.Ltr;
        int placeableIndex = 0;
        TextLayoutResult textLayout = null;
        Object obj = null;
        Unit unit = Unit.INSTANCE;
        int index = this.index;
        Object holder = this.holder;
        Object extra = this.extra;
        Object state = this.state;
        switch (id) {
            case 0:
                ArrayList rows = (ArrayList) state;
                MeasureScope measureScope = (MeasureScope) extra;
                ArrayList rowOffsets = (ArrayList) holder;
                Placeable.PlacementScope receiver2 = (Placeable.PlacementScope) value;
                int rowCount = rows.size();
                for (int row = 0; row < rowCount; row++) {
                    List rowItems = (List) rows.get(row);
                    int itemCount = rowItems.size();
                    int[] widths = new int[itemCount];
                    // Every item but the last is followed by an 8 dp gap.
                    for (int item = 0; item < itemCount; item++) {
                        // Each width includes its trailing gap. For example, items 30 and 40 px
                        // wide with an 8 dp gap at density 2 get widths 46 and 40.
                        widths[item] = ((Placeable) rowItems.get(item)).getWidth() + (item < rowItems.size() - 1 ? Sizes.roundToPx(measureScope, 8.0f) : 0);
                    }
                    int[] positions = new int[itemCount];
                    // Left to right, positions start at index minus the total width, so the row
                    // ends at the right edge: with a container of 200 and widths 46 and 40, the
                    // total of 86 gives positions 114 and 160.
                    if (measureScope.getLayoutDirection() == ltr) {
                        int total = 0;
                        for (int item = 0; item < itemCount; item++) {
                            total += widths[item];
                        }
                        int x = index - total;
                        int source = 0;
                        int target = 0;
                        while (source < itemCount) {
                            int itemWidth = widths[source];
                            positions[target] = x;
                            x += itemWidth;
                            source++;
                            target++;
                        }
                    } else {
                        // Right to left, the last item starts at x 0 and earlier items follow it,
                        // so the row hugs the left edge: widths 46 and 40 give positions 40 and 0.
                        int x = 0;
                        for (int item = itemCount - 1; -1 < item; item--) {
                            int itemWidth = widths[item];
                            positions[item] = x;
                            x += itemWidth;
                        }
                    }
                    int placedCount = rowItems.size();
                    for (int item = 0; item < placedCount; item++) {
                        // Each row's y comes from rowOffsets at the same index, so rowOffsets
                        // needs one entry per row.
                        receiver2.place((Placeable) rowItems.get(item), positions[item], ((Number) rowOffsets.get(row)).intValue(), 0.0f);
                    }
                }
                return unit;
            case 1:
                DerivedState sl = (DerivedState) state;
                IntRef st = (IntRef) holder;
                MutableObjectIntMap ns = (MutableObjectIntMap) extra;
                // Reading the derived state itself during its own calculation throws.
                if (value != sl) {
                    if (value instanceof StateObject) {
                        // Depth is the current nesting count minus the starting count. The map
                        // keeps the smallest depth seen per state object, treating an absent key
                        // as Integer.MAX_VALUE, so a stored 3 and a new 1 leave 1. Values that are
                        // not StateObjects are ignored.
                        int depth = st.getElement() - index;
                        int keyIndex = ns.findKeyIndex(value);
                        ns.put(value, Math.min(depth, keyIndex >= 0 ? ns.values[keyIndex] : Integer.MAX_VALUE));
                    }
                    return unit;
                }
                throw new IllegalStateException("A derived state calculation cannot read itself");
            case 2:
                ScrollLayoutModifier scrollModifier = (ScrollLayoutModifier) state;
                MeasureScope layoutScope = (MeasureScope) extra;
                Placeable scrolled = (Placeable) holder;
                Placeable.PlacementScope receiver = (Placeable.PlacementScope) value;
                int cursorOffset = scrollModifier.cursorOffset;
                TextFieldScrollerPosition scrollerPosition = scrollModifier.scrollerPosition;
                TransformedText transformedText = scrollModifier.transformedText;
                // The layout result may be absent, in which case textLayout stays null when passed
                // to cursorRectInScroller.
                TextLayoutResultProxy layoutHolder = (TextLayoutResultProxy) scrollModifier.textLayoutProvider.invoke();
                if (layoutHolder != null) {
                    textLayout = layoutHolder.getValue();
                }
                Rect cursorRect = ScrollLayoutModifier.cursorRectInScroller(receiver, cursorOffset, transformedText, textLayout, layoutScope.getLayoutDirection() == LayoutDirection.Rtl, scrolled.getWidth());
                // Updates the scroll position from the cursor rectangle, the container size and
                // the content width. This must happen before the offset is read on the next line.
                scrollerPosition.update(Orientation.Horizontal, cursorRect, index, scrolled.getWidth());
                // The content shifts left by the rounded scroll offset, and placeRelative mirrors
                // the shift in right-to-left layouts.
                receiver.placeRelative(scrolled, Math.round(-scrollerPosition.getOffset()), 0, 0.0f);
                return unit;
            default:
                Placeable[] placeables = (Placeable[]) state;
                RowMeasurePolicy policy = (RowMeasurePolicy) holder;
                int[] offsets = (int[]) extra;
                Placeable.PlacementScope receiver3 = (Placeable.PlacementScope) value;
                int count = placeables.length;
                int position = 0;
                // placeableIndex and position advance together, so offsets[i] is the x of
                // placeables[i] and offsets must be at least as long as placeables.
                while (placeableIndex < count) {
                    Placeable placeable = placeables[placeableIndex];
                    int nextPosition = position + 1;
                    placeable.getClass();
                    Object parentData = placeable.getParentData();
                    RowColumnParentData layoutData = parentData instanceof RowColumnParentData ? (RowColumnParentData) parentData : null;
                    CrossAxisAlignment crossAxis = layoutData != null ? layoutData.getCrossAxisAlignment() : null;
                    int crossPosition;
                    // A child's own cross-axis alignment from RowColumnParentData takes precedence
                    // over the policy's vertical alignment. The child alignment gets the free
                    // space, index minus the child height, while the policy alignment gets the
                    // child height and index.
                    if (crossAxis != null) {
                        crossPosition = crossAxis.align$foundation_layout(index - placeable.getHeight(), ltr, placeable, 0);
                    } else {
                        crossPosition = policy.verticalAlignment.align(placeable.getHeight(), index);
                    }
                    receiver3.place(placeable, offsets[position], crossPosition, 0.0f);
                    placeableIndex++;
                    position = nextPosition;
                }
                return unit;
        }
    }

    /**
     * Builds the scroller placement callback (id 2). i is the container size handed to the
     * scroller position.
     */
    public LayoutLambda(ScrollLayoutModifier st, MeasureScope ns, Placeable obs, int i) {
        this.id = 2;
        this.state = st;
        this.extra = ns;
        this.holder = obs;
        this.index = i;
    }

    /**
     * Builds the row placement callback (id 0). i is the container width against which each row is
     * aligned.
     */
    public LayoutLambda(ArrayList rows, MeasureScope measureScope, int i, ArrayList rowOffsets) {
        this.id = 0;
        this.state = rows;
        this.extra = measureScope;
        this.index = i;
        this.holder = rowOffsets;
    }

    /**
     * Builds the row-children placement callback (id 3). i is the row height, and offsets holds
     * one x per placeable.
     */
    public LayoutLambda(Placeable[] placeables, RowMeasurePolicy policy, int i, int[] offsets) {
        this.id = 3;
        this.state = placeables;
        this.holder = policy;
        this.index = i;
        this.extra = offsets;
    }
}
