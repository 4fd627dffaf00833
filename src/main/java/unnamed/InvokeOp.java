package unnamed;

public final class InvokeOp extends Operation {
    /**
     * The shared instance uses no int arguments and two object arguments: slot 0 holds the Effect
     * and slot 1 its target.
     */
    public static final InvokeOp INSTANCE = new InvokeOp(0, 2, 1);

    public InvokeOp(int intCount, int objectCount, int tag) {
        super(intCount, objectCount, tag);
    }

    @Override
    public final void execute(OperationCursor cursor, Applier applier, SlotWriter slots, Preferences preferences, ErrorContext errorContext) {
        ((Effect) cursor.getObject(0)).apply((EffectTarget) cursor.getObject(1));
    }
}
