package unnamed;

/**
 * Each instance owns a new fa1, and the field is never reassigned.
 */
public final class StateHolder {
       public final fa1 state;


    public StateHolder() {
        this.state = new fa1();

    }
}
