package unnamed;

/** StateHolder's state object (library class unidentified): StateHolder only creates it. */
public final class StateHolderState {
}
