package unnamed;

/**
 * Sets a ModuleSource to a fixed Boolean. Kinds 0 to 4 set TRUE, and every other kind sets FALSE,
 * including values above 12 and negatives.
 */
public final class SetFlagAction implements Supplier {
    public final int kind;
    public final ModuleSource flag;

    public SetFlagAction(ModuleSource moduleSource, int kind) {
        this.kind = kind;
        this.flag = moduleSource;
    }

    @Override
    public final Object run() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        ModuleSource moduleSource = this.flag;
        switch (kind) {
            case 0:
                moduleSource.setValue(Boolean.TRUE);
                return unit;
            case 1:
                moduleSource.setValue(Boolean.TRUE);
                return unit;
            case 2:
                moduleSource.setValue(Boolean.TRUE);
                return unit;
            case 3:
                moduleSource.setValue(Boolean.TRUE);
                return unit;
            case 4:
                moduleSource.setValue(Boolean.TRUE);
                return unit;
            case 5:
                // From kind 5 on, every branch, default included, sets FALSE. The kinds stay
                // distinct, so merging branches changes nothing here.
                moduleSource.setValue(Boolean.FALSE);
                return unit;
            case 6:
                moduleSource.setValue(Boolean.FALSE);
                return unit;
            case 7:
                moduleSource.setValue(Boolean.FALSE);
                return unit;
            case 8:
                moduleSource.setValue(Boolean.FALSE);
                return unit;
            case 9:
                moduleSource.setValue(Boolean.FALSE);
                return unit;
            case 10:
                moduleSource.setValue(Boolean.FALSE);
                return unit;
            case 11:
                moduleSource.setValue(Boolean.FALSE);
                return unit;
            case 12:
                moduleSource.setValue(Boolean.FALSE);
                return unit;
            default:
                moduleSource.setValue(Boolean.FALSE);
                return unit;
        }
    }
}
