package unnamed;

import androidx.collection.MutableObjectIntMap;
import androidx.collection.MutableScatterMap;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.text.TextFieldScrollerPosition;
import androidx.compose.foundation.text.TextLayoutResultProxy;
import androidx.compose.runtime.Composition;
import androidx.compose.runtime.DerivedState;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.text.input.TransformedText;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Behaviour is picked by mode, and first and second are cast to that mode's types on every call. A
 * mismatched pair fails with ClassCastException only when invoke runs, not at construction.
 */
public final class DispatchFunction implements Function1 {
    public final int mode;
    public final Object first;
    public final int index;
    public final Object second;

    public DispatchFunction(int index, int mode, Object first, Object second) {
        this.mode = mode;
        this.first =  first;
        this.index = index;
        this.second = second;
    }


    /**
     * This constructor always sets mode 2, so it always runs the default branch.
     */
    public DispatchFunction(ScrollLayoutModifier first, Placeable second,int index){
        this.mode = 2;
        this.first =  first;
        this.second = second;
        this.index = index;
    }

    @Override
    public final Object invoke(Object payload) {
        switch (this.mode) {
            case 0: {
                RecomposeScopeState scope = (RecomposeScopeState) this.first;
                MutableObjectIntMap currentValues = (MutableObjectIntMap) this.second;
                Composition instance = (Composition) payload;

                // Entries are visited only when scope.currentToken equals index and scope.trackedInstances is currentValues; otherwise
                // nothing changes and Unit is returned.
                if (scope.currentToken == this.index && Intrinsics.areEqual(currentValues, scope.trackedInstances)) {
                    if (instance instanceof CompositionState) {
                        long[] metadata = currentValues.metadata;
                        int last = metadata.length - 2;
                        if (last >= 0) {
                            // Walks the control bytes group by group, visiting every occupied slot
                            for (int i = 0; ; i++) {
                                long element = metadata[i];
                                // A group is skipped only when every control byte has its high bit
                                // set and its low bit clear, so no byte in it marks an occupied
                                // slot.
                                if ((((~element) << 7) & element & -9187201950435737472L) != -9187201950435737472L) {
                                    // n is 8 for every group before last and 7 for the last one.
                                    // For example, with metadata.length 3, last is 1: group 0
                                    // scans 8 bytes and group 1 scans 7.
                                    int n = 8 - ((~(i - last)) >>> 31);
                                    for (int j = 0; j < n; j++) {
                                        // A control byte below 128 marks an occupied slot. The
                                        // slot number is i * 8 + j, so group 2, byte 3 is slot 19.
                                        if ((element & 255) < 128) {
                                            int slot = (i << 3) + j;
                                            Object nodeEntry = currentValues.keys[slot];
                                            // Entries whose value equals index are left in
                                            // place. Every other entry goes through the node
                                            // callbacks and is then removed with removeValueAt(slot).
                                            boolean isValid = currentValues.values[slot] != this.index;
                                            if (isValid) {
                                                CompositionState composition = (CompositionState) instance;
                                                MutableScatterMap node = composition.observations;
                                                ScopeMaps.remove(node, nodeEntry, scope);

                                                if (nodeEntry instanceof DerivedState) {
                                                    DerivedState nodeInstance = (DerivedState) nodeEntry;
                                                    if (!node.containsKey(nodeInstance)) {
                                                        ScopeMaps.removeScope(composition.derivedStates, nodeInstance);
                                                    }

                                                    MutableScatterMap nextNode = scope.trackedDependencies;
                                                    if (nextNode != null) {
                                                        nextNode.remove(nodeEntry);
                                                    }
                                                }
                                            }

                                            if (isValid) {
                                                currentValues.removeValueAt(slot);
                                            }
                                        }
                                        element >>= 8;
                                    }

                                    // Only the last group scans fewer than 8 bytes, so a short
                                    // group ends the walk.
                                    if (n != 8) {
                                        return Unit.INSTANCE;
                                    }
                                }

                                if (i == last) {
                                    return Unit.INSTANCE;
                                }
                            }
                        }
                    }
                }

                return Unit.INSTANCE;
            }
            case 1: {
                ScrollNodeState outer = (ScrollNodeState) this.first;
                Placeable candidatePass = (Placeable) this.second;
                Placeable.PlacementScope scope = (Placeable.PlacementScope) payload;
                // A negative range is clamped to 0. The offset is then -min(range, index): range
                // 30 with index 50 gives -30.
                int scrollRange = outer.state.getValue();
                if (scrollRange < 0) {
                    scrollRange = 0;
                }
                int delta = -(scrollRange <= this.index ? scrollRange : this.index);
                boolean isVertical = outer.vertical;
                // A vertical layout passes the offset as the y of placeRelativeWithLayer; otherwise
                // it goes as the x.
                int primaryDelta = isVertical ? 0 : delta;
                int crossAxisDelta = isVertical ? delta : 0;

                // The placement is in the motion frame of reference only around this call.
                scope.withMotionFrameOfReferencePlacement(placement -> {
                    placement.placeRelativeWithLayer(candidatePass, primaryDelta, crossAxisDelta, 0.0f, ScrollNodeState.DEFAULT_LAYER);
                    return Unit.INSTANCE;
                });
                return Unit.INSTANCE;
            }
            default: {
                ScrollLayoutModifier owner = (ScrollLayoutModifier) this.first;
                Placeable childPass = (Placeable) this.second;
                Placeable.PlacementScope scope = (Placeable.PlacementScope) payload;
                int source = owner.cursorOffset;
                TextFieldScrollerPosition node = owner.scrollerPosition;
                TransformedText placement = owner.transformedText;
                // A null text layout passes null to cursorRectInScroller instead of its value.
                TextLayoutResultProxy stickyState = (TextLayoutResultProxy) owner.textLayoutProvider.invoke();
                Rect relation = ScrollLayoutModifier.cursorRectInScroller(scope, source, placement, stickyState != null ? stickyState.getValue() : null, false, childPass.getWidth());

                node.update(Orientation.Vertical, relation, this.index, childPass.getHeight());

                // The child is placed at the negated, rounded offset. For example, an offset of 12.6
                // gives a y of -13.
                float translationY = -node.getOffset();
                scope.placeRelative(childPass, 0, Math.round(translationY), 0.0f);
                return Unit.INSTANCE;
            }
        }
    }
}
