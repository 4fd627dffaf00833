package unnamed;

public final class InputOwner {

    public final InstallManager owner;

    public InputOwner(InstallManager owner) {
        super();
        this.owner = owner;
    }

    /**
     * Release only asks the owner to refresh its Shizuku state.
     */
    public final void release() {
        this.owner.updateShizukuState();
    }
}
