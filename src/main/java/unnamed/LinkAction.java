/*
 * Click handler for Function0: invoke opens one of two fixed links through manager.openLink,
 * picked by index, and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The link rows of the settings About section: index 0 opens the coffee page, any other index
 * the source repository, both through InstallManager.openLink.
 */
public final class LinkAction implements Function0 {
    public final InstallManager manager;
    public final int index;

    public LinkAction(InstallManager manager, int index) {
        this.manager = manager;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Only index 0 is special; every other value, negative ones included, falls to the default
        // link.
        switch (this.index) {
            case 0:
                this.manager.openLink("https://buymeacoffee.com/sample-dev");
                break;
            default:
                this.manager.openLink("https://github.com/sample-dev/lsposed-modules-manager");
                break;
        }
        return Unit.INSTANCE;
    }
}
