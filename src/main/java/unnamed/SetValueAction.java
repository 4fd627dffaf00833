package unnamed;

public final class SetValueAction implements si0 {
    public final int mode;
    public final dt0 value;
    public final eb1 state;

    public SetValueAction(dt0 value, eb1 state, int mode) {
        this.mode = mode;
        this.value = value;

        this.state = state;
    }

    @Override
    public final Object a() {
        // Both modes write value into state the same way, so mode has no effect on the result.
        switch (this.mode){
            case 0:
                this.state.setValue(this.value);
                break;
            default: {
                this.state.setValue(this.value);
                break;
            }
        }
        return tl2.a;
    }
}
