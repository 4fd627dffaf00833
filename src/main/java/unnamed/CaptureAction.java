/*
 * One Function2 whose behavior is chosen by kind, with source and target holding whatever objects
 * that kind needs. Kind 0 inserts a list item unless a filter already knows its key. Kind 1
 * composes or deactivates a reusable group driven by a boolean state. Any other kind records a
 * measure policy and constraints on a layout observer and observes snapshot reads while running
 * target.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.SlotReader;
import androidx.compose.runtime.changelist.ComposerChangeListWriter;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.DelegatableNodeKt;
import androidx.compose.ui.node.OwnerSnapshotObserver;
import androidx.compose.ui.platform.AndroidComposeView;
import androidx.compose.ui.unit.Constraints;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class CaptureAction extends Lambda implements Function2 {

    /**
     * Selects the branch in invoke: 0 for list insertion, 1 for the boolean-driven group, and any
     * other value for layout observation.
     */
    public final int kind;
    public final Object source;
    public final Object target;

    public CaptureAction(int kind, Object source, Object target) {
        super(2);
        this.kind = kind;
        this.source = source;
        this.target = target;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int mode = this.kind;
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        Object source = this.source;
        switch (mode) {
            case 0: {
                // Kind 0 expects an index and a LazyListItem; source is the key filter and target
                // is the scope that receives the item.
                int index = ((Number) first).intValue();
                LazyListItem item = (LazyListItem) second;
                LazyListScope scope = (LazyListScope) target;
                LazyItemFilter filter = (LazyItemFilter) source;
                // An item whose key is already in the filter is dropped silently, so duplicates
                // are neither inserted nor announced on updates.
                if (!filter.keys.contains(item.key)) {
                    scope.insert(index, item);
                    scope.updates.tryEmit(unit);
                }
                break;
            }
            case 1: {
                ComposerImpl composer = (ComposerImpl) first;
                int flags = ((Number) second).intValue();
                // The low two flag bits drive the check, e.g. flags 3 passes 1 and true, flags 2
                // passes 0 and false.
                if (composer.shouldExecute(1 & flags, (flags & 3) != 2)) {
                    BooleanStateHolder holder = (BooleanStateHolder) source;
                    Boolean value = (Boolean) holder.state.getValue();
                    boolean force = value;
                    // The group is keyed by the boolean itself, so true and false open distinct
                    // groups.
                    composer.startReusableGroup(value);
                    boolean changed;
                    changed = composer.changed(force);
                    if (!force) {
                        // Deactivation is only valid when no nodes were emitted in this group yet.
                        if (composer.groupNodeCount != 0) {
                            ComposerKt.composeImmediateRuntimeError("No nodes can be emitted before calling deactivateToEndGroup");
                        }
                        if (!composer.inserting) {
                            // If the value did not change, the already deactivated content is
                            // skipped as it stands.
                            if (!changed) {
                                composer.skipReaderToGroupEnd();
                            } else {
                                // On a change to false, the group's slot range is captured first
                                // so its pending invalidations in start to end can be removed
                                // along with the group.
                                SlotReader slots = composer.reader;
                                int start = slots.getCurrentGroup();
                                int end = slots.getCurrentEnd();
                                ComposerChangeListWriter writer = composer.changeListWriter;
                                writer.getClass();
                                writer.deactivateCurrentGroup();
                                GroupUtils.removeRange(composer.invalidations, start, end);
                                composer.reader.skipToGroupEnd();
                            }
                        }
                    } else {
                        // When the value is true, target is invoked as the composable content with
                        // the composer and 0 flags.
                        Function2 content = (Function2) target;
                        content.invoke(composer, 0);
                    }
                    // Reuse mode ends once the reader is back at the parent that started reuse, so
                    // later groups are composed normally.
                    if (composer.reusing && composer.reader.getParent() == composer.reusingGroup) {
                        composer.reusingGroup = -1;
                        composer.reusing = false;
                    }
                    composer.end(false);
                } else {
                    // When execution is not needed, the whole group is skipped untouched.
                    composer.skipToGroupEnd();
                }
                break;
            }
            default: {
                MeasurePolicy policy = (MeasurePolicy) first;
                Constraints constraints = (Constraints) second;
                LayoutNodeObserver observer = (LayoutNodeObserver) source;
                Modifier.Node os = observer.node;
                // Values are stored and reads observed only while the node is attached; otherwise
                // the update is deferred via pendingUpdate.
                if (os.isAttached()) {
                    observer.policy = policy;
                    observer.constraints = constraints;
                    AndroidComposeView owner_view = (AndroidComposeView) DelegatableNodeKt.requireOwner(os);
                    OwnerSnapshotObserver snapshot_observer = owner_view.getSnapshotObserver();
                    Function1 key = LayoutNodeObserver.KEY;
                    Function1 scope = SnapshotScope.DEFAULT;
                    Function0 view = (Function0) target;
                    // Reads done by target during this call are recorded against the observer
                    // under SnapshotScope.DEFAULT.
                    snapshot_observer.observeReads$ui(observer, scope, view);
                    observer.pendingUpdate = false;
                } else {
                    observer.pendingUpdate = true;
                }
                break;
            }
        }
        return unit;
    }
}
