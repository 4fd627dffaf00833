package unnamed;

import rikka.shizuku.Shizuku;

/**
 * Shizuku binder listener: a binder that arrives or dies makes the owner refresh its Shizuku state.
 */
public final class ShizukuBinderListener implements Shizuku.OnBinderReceivedListener, Shizuku.OnBinderDeadListener {

    public final InstallManager owner;

    public ShizukuBinderListener(InstallManager owner) {
        super();
        this.owner = owner;
    }

    /**
     * Release only asks the owner to refresh its Shizuku state.
     */
    public final void release() {
        this.owner.updateShizukuState();
    }

    @Override
    public final void onBinderReceived() {
        release();
    }

    @Override
    public final void onBinderDead() {
        release();
    }
}
