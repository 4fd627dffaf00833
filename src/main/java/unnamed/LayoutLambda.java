package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * One lambda class whose behavior is chosen by id, which each constructor fixes: 0 places wrapped
 * rows, 1 records derived-state reads, 2 places scrolled text, and 3 places a single row.
 */
public final class LayoutLambda implements Predicate {
    public final int id;
    public final Object state;
    public final Object extra;
    public final int index;
    public final Object holder;

    public LayoutLambda(DerivedState sl, IntHolder st, ObjectIntMap ns, int obs) {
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
        TextLayout textLayout = null;
        Object obj = null;
        Unit unit = Unit.INSTANCE;
        int index = this.index;
        Object holder = this.holder;
        Object extra = this.extra;
        Object state = this.state;
        // id 3 is handled by the default branch.
        switch (id) {
            case 0:
                ArrayList rows = (ArrayList) state;
                MeasureScope measureScope = (MeasureScope) extra;
                ArrayList rowOffsets = (ArrayList) holder;
                PlacementScope receiver2 = (PlacementScope) value;
                int rowCount = rows.size();
                for (int row = 0; row < rowCount; row++) {
                    List rowItems = (List) rows.get(row);
                    int itemCount = rowItems.size();
                    int[] widths = new int[itemCount];
                    // Every item but the last is followed by an 8 dp gap.
                    for (int item = 0; item < itemCount; item++) {
                        widths[item] = ((Placeable) rowItems.get(item)).width + (item < rowItems.size() - 1 ? measureScope.roundToPx(8.0f) : 0);
                    }
                    int[] positions = new int[itemCount];
                    if (measureScope.getLayoutDirection() == ltr) {
                        int total = 0;
                        for (int item = 0; item < itemCount; item++) {
                            total += widths[item];
                        }
                        // In left-to-right layout the row ends at index. With widths [108, 50]
                        // (100 plus gap, then 50) and index 300, the items land at 142 and 250.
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
                        // In right-to-left layout the last item starts at 0. The same widths give
                        // positions [50, 0].
                        int x = 0;
                        for (int item = itemCount - 1; -1 < item; item--) {
                            int itemWidth = widths[item];
                            positions[item] = x;
                            x += itemWidth;
                        }
                    }
                    int placedCount = rowItems.size();
                    for (int item = 0; item < placedCount; item++) {
                        // rowOffsets holds the y of each row and needs an entry for every row.
                        PlacementScope.place(receiver2, (Placeable) rowItems.get(item), positions[item], ((Number) rowOffsets.get(row)).intValue());
                    }
                }
                return unit;
            case 1:
                DerivedState sl = (DerivedState) state;
                IntHolder st = (IntHolder) holder;
                ObjectIntMap ns = (ObjectIntMap) extra;
                // A derived state that reads itself is reported as an error instead of being
                // recorded.
                if (value != sl) {
                    if (value instanceof StateObject) {
                        // ns keeps the smallest depth seen per state object, and an absent key
                        // counts as Integer.MAX_VALUE. With st.value 5 and index 2 the depth is 3,
                        // and an existing 1 is kept.
                        int depth = st.value - index;
                        int keyIndex = ns.indexOf(value);
                        ns.put(Math.min(depth, keyIndex >= 0 ? ns.values[keyIndex] : Integer.MAX_VALUE), value);
                    }
                    return unit;
                }
                ErrorLogger.illegalState("A derived state calculation cannot read itself");
                // Null is returned if illegalState returns.
                return obj;
            case 2:
                ScrollLayoutModifier scrollModifier = (ScrollLayoutModifier) state;
                LayoutScope layoutScope = (MeasureScope) extra;
                Placeable scrolled = (Placeable) holder;
                PlacementScope receiver = (PlacementScope) value;
                int cursorOffset = scrollModifier.cursorOffset;
                ScrollerPosition scrollerPosition = scrollModifier.scrollerPosition;
                TransformedText transformedText = scrollModifier.transformedText;
                TextLayoutHolder layoutHolder = (TextLayoutHolder) scrollModifier.textLayoutProvider.run();
                if (layoutHolder != null) {
                    textLayout = layoutHolder.value;
                }
                // textLayout stays null when the provider yields no holder.
                Bounds cursorRect = InstantParser.cursorRectInScroller(receiver, cursorOffset, transformedText, textLayout, layoutScope.getLayoutDirection() == LayoutDirection.Rtl, scrolled.width);
                // The scroller is updated before placement, so the offset used below already
                // follows the cursor.
                scrollerPosition.update(Orientation.Horizontal, cursorRect, index, scrolled.width);
                // A growing offset shifts the content left. placeRelative mirrors this in
                // right-to-left layout.
                PlacementScope.placeRelative(receiver, scrolled, Math.round(-scrollerPosition.offset.floatValue()), 0);
                return unit;
            default:
                Placeable[] placeables = (Placeable[]) state;
                RowMeasurePolicy policy = (RowMeasurePolicy) holder;
                int[] offsets = (int[]) extra;
                PlacementScope receiver3 = (PlacementScope) value;
                int count = placeables.length;
                int position = 0;
                while (placeableIndex < count) {
                    Placeable placeable = placeables[placeableIndex];
                    // position and placeableIndex advance together, so offsets needs one entry per
                    // placeable.
                    int nextPosition = position + 1;
                    placeable.getClass();
                    Object parentData = placeable.parentData();
                    ChildLayoutData layoutData = parentData instanceof ChildLayoutData ? (ChildLayoutData) parentData : null;
                    CrossAxisAlign crossAxis = layoutData != null ? layoutData.crossAxisAlignment : null;
                    int crossPosition;
                    if (crossAxis != null) {
                        // A per-child cross-axis alignment overrides the policy's vertical
                        // alignment. index is the space being aligned in.
                        crossPosition = crossAxis.alignment.align(placeable.height, index, ltr);
                    } else {
                        crossPosition = policy.verticalAlignment.align(placeable.height, index);
                    }
                    PlacementScope.place(receiver3, placeable, offsets[position], crossPosition);
                    placeableIndex++;
                    position = nextPosition;
                }
                return unit;
        }
    }

    public LayoutLambda(ScrollLayoutModifier st, MeasureScope ns, Placeable obs, int i) {
        this.id = 2;
        this.state = st;
        this.extra = ns;
        this.holder = obs;
        this.index = i;
    }

    public LayoutLambda(ArrayList rows, MeasureScope measureScope, int i, ArrayList rowOffsets) {
        this.id = 0;
        this.state = rows;
        this.extra = measureScope;
        this.index = i;
        this.holder = rowOffsets;
    }

    public LayoutLambda(Placeable[] placeables, RowMeasurePolicy policy, int i, int[] offsets) {
        this.id = 3;
        this.state = placeables;
        this.holder = policy;
        this.index = i;
        this.extra = offsets;
    }
}
