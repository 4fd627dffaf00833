/*
 * Carries one module's card actions. With no argument, it picks the action by variant and hands it
 * to InstallManager or onOpen. With one argument, it ignores variant and runs UpdateAction with
 * that mode for the module.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The click actions of a module card: 0 toggles the module's favourite, 1 installs its latest
 * release (install or update), 3 shows the original description instead of its translation, any
 * other variant opens the module through onOpen. As a Function1 (variant 5, the row menu's) it
 * runs the UpdateAction mode it is given for the module.
 */
public final class ModuleRowAction implements Function0, Function1 {
    public final InstallManager manager;
    public final RepoModule module;
    public final Function1 onOpen;
    public final int variant;

    public ModuleRowAction(InstallManager manager, RepoModule module, Function1 onOpen, int variant) {
        this.manager = manager;
        this.module = module;
        this.onOpen = onOpen;
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        // Variant 2, or any value not listed, opens the module.
        switch (this.variant) {
            case 0:
                this.manager.toggleFavourite(this.module.packageName);
                break;
            case 1:
                this.manager.installRelease(this.module, null);
                break;
            case 3:
                this.manager.resetTranslation(this.module);
                break;
            default:
                this.onOpen.invoke(this.module);
                break;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object mode) {
        // The mode must be an Integer; the UpdateAction's result is returned as is.
        return new UpdateAction(this.manager, this.module, ((Integer) mode).intValue()).invoke();
    }
}
