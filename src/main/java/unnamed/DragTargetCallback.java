package unnamed;

public final class DragTargetCallback extends LambdaBase implements Predicate {
    public final int mode;
    public final DragState state;

    /**
     * detector and destination are not stored; this constructor always selects mode 0.
     */
    public DragTargetCallback(DragOwner detector, DragTargetNode destination, DragState state) {
        super(1);
        this.mode = 0;
        this.state = state;
    }

    public DragTargetCallback(DragState state) {
        super(1);
        this.mode = 1;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        int mode = this.mode;
        TraversalResult result = TraversalResult.ContinueTraversal;
        DragState state = this.state;
        switch (mode) {
            case 0:
                DragTargetNode node = (DragTargetNode) obj;
                // Detached nodes and their whole subtrees are skipped.
                if (!node.isAttached) {
                    result = TraversalResult.SkipSubtreeAndContinueTraversal;
                    return result;
                }
                if (node.selfTarget != null) {
                    DebugLog.fail("DragAndDropTarget self reference must be null at the start of a drag and drop session");
                }
                node.selfTarget = null;
                boolean was_active = state.value;
                state.value = was_active;
                return result;
            default:
                // The first active event clears state.value and cancels the traversal; inactive
                // events let it continue.
                if (((DragEventData) obj).isActive) {
                    state.value = false;
                    result = TraversalResult.CancelTraversal;
                    return result;
                }
                return result;
        }
    }
}
