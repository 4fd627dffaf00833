/*
 * Runs exactly one of three callbacks when the install card's main button is clicked, chosen from
 * the flags captured at construction. InstallButtonContent uses the same order to pick the
 * matching icon.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The main button of ModuleUi.installCard, in the order of its label: Update when there is an
 * update, Open when installed with a launcher, otherwise onInstall (the caller's onInstall shows
 * App info for a module installed without a launcher, and installs one that is not installed).
 */
public final class InstallButtonAction implements Function0 {
    public final boolean hasUpdate;
    public final boolean isInstalled;
    public final Function0 onInstall;
    public final boolean canOpen;
    public final Function0 onUpdate;
    public final Function0 onOpen;

    public InstallButtonAction(boolean hasUpdate, boolean isInstalled, Function0 onInstall, boolean canOpen, Function0 onUpdate, Function0 onOpen) {
        this.hasUpdate = hasUpdate;
        this.isInstalled = isInstalled;
        this.onInstall = onInstall;
        this.canOpen = canOpen;
        this.onUpdate = onUpdate;
        this.onOpen = onOpen;
    }

    @Override
    public final Object invoke() {
        // An update wins even over an openable install: hasUpdate=true, isInstalled=true and
        // canOpen=true runs onUpdate, not onOpen.
        if (this.hasUpdate) {
            this.onUpdate.invoke();
        } else if (this.isInstalled && this.canOpen) {
            this.onOpen.invoke();
        } else {
            this.onInstall.invoke();
        }
        return Unit.INSTANCE;
    }
}
