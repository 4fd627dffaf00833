/*
 * The fields carry the slot reader, change-list writer, node count, invalidations and reuse flags.
 * Subclasses supply the skip, group and change calls that read and move that state.
 */
package unnamed;

import androidx.compose.runtime.SlotReader;
import androidx.compose.runtime.changelist.ComposerChangeListWriter;

import java.util.List;

/**
 * The private state and calls of compose-runtime's ComposerImpl that CaptureAction's inlined
 * ReusableContentHost / deactivateToEndGroup uses (not a composer: a holder of exactly those).
 * invalidations holds the invalidated group locations, in order.
 */
public abstract class ComposerImpl {
    public int groupNodeCount;
    public boolean inserting;
    public SlotReader reader;
    public ComposerChangeListWriter changeListWriter;
    public List<Integer> invalidations;
    public boolean reusing;
    /**
     * Starts at -1 rather than 0, so an unset value cannot be mistaken for the group at location
     * 0.
     */
    public int reusingGroup = -1;

    public abstract boolean shouldExecute(int parametersChanged, boolean flags);

    public abstract void startReusableGroup(Object dataKey);

    public abstract boolean changed(boolean value);

    public abstract void skipReaderToGroupEnd();

    public abstract void end(boolean isNode);

    public abstract void skipToGroupEnd();
}
