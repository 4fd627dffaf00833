package unnamed;

public final class TileStateHolder implements TileState {
    /**
     * Each holder gets its own flow, starting from ColorValue(0L).
     */
    public final ColorStateHolder stateFlow = CoroutineLauncher.N(new ColorValue(0L));
}
