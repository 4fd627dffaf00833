package unnamed;

/**
 * The variant picks the mode passed to BlockTask: 0 gives 0, 1 gives 3, and any other value gives
 * 4. Each call launches a new task in the scope and returns Unit at once.
 */
public final class ScopeLauncher implements ValueProvider {

    public final int variant;
    public final LaunchScope scope;
    public final Block block;

    public ScopeLauncher(LaunchScope coroutineScope, Block block, int i) {
        this.variant = i;
        this.scope = coroutineScope;
        this.block = block;
    }

    @Override // unnamed.ValueProvider
    public final Object run() {
        int i = this.variant;
        UnitValue unit = UnitValue.INSTANCE;
        Block block = this.block;
        LaunchScope coroutineScope = this.scope;
        switch (i) {
            case 0:
                CoroutineLauncher.launch(coroutineScope, null, new BlockTask(block, null, 0), 3);
                return unit;
            case 1:
                CoroutineLauncher.launch(coroutineScope, null, new BlockTask(block, null, 3), 3);
                return unit;
            default:
                CoroutineLauncher.launch(coroutineScope, null, new BlockTask(block, null, 4), 3);
                return unit;
        }
    }
}
