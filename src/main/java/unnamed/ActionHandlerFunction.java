package unnamed;

public final class ActionHandlerFunction implements Function2 {
    public final int mode;
    public final InstallManager owner;

    // The mode argument is ignored; this constructor always selects mode 1.
    public ActionHandlerFunction(InstallManager owner, int mode) {
        this.mode = 1;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        int mode = this.mode;
        InstallManager owner = this.owner;
        Unit unit = Unit.a;
        switch (mode) {
            case 0: {
                Composer composer = (Composer) arg1;
                int changed = ((Integer) arg2).intValue();
                // Body runs only if the changed bits report a change or composer.O still requests
                // execution.
                if (composer.O(changed & 1, (changed & 3) != 2)) {
                    InstallManager manager = this.owner;
                    boolean invalid = composer.h(manager);
                    Object remembered = composer.L();
                    // The cancelVariantChoice reference is rebuilt only when the manager changed
                    // or the slot is empty, so the remembered callback always targets the current
                    // manager.
                    if (invalid || remembered == Composition.Empty) {
                        FunctionReference reference = new FunctionReference(0, manager, InstallManager.class, "cancelVariantChoice", "cancelVariantChoice()V", 0, 0, 11);
                        composer.i0(reference);
                        remembered = reference;
                    }
                    StatusUpdate.i((Function0) remembered, null, false, null, null, null, DefaultThreshold.d, composer, 805306368, 510);
                } else {
                    composer.R();
                }
                return unit;
            }
            case 1: {
                Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                CollectionUtils.c(owner, composer, IntUtils.J(9));
                return unit;
            }
            // Other modes take two Long values and update the download progress; with no current
            // progress, the state is set to null.
            default: {
                long total = ((Long) arg1).longValue();
                long bytes = ((Long) arg2).longValue();
                MutableState state = (MutableState) owner.container.chunkMapper.state;
                DownloadProgress value = (DownloadProgress) state.getValue();
                state.i(value != null ? DownloadProgress.a(value, total, bytes, null, false, 103) : null);
                return unit;
            }
        }
    }

    /**
     * The byte parameter only selects this overload, which keeps the given mode.
     */
    public ActionHandlerFunction(InstallManager owner, int mode, byte marker) {
        this.mode = mode;
        this.owner = owner;
    }
}
