package unnamed;

/**
 * Each instance owns a new StateHolderState, and the field is never reassigned.
 */
public final class StateHolder {
       public final StateHolderState state;


    public StateHolder() {
        this.state = new StateHolderState();

    }
}
