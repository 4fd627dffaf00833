/*
 * Click handler for one variant row. Invoking it hands the captured asset to
 * InstallManager.chooseVariant and returns Unit, as Function0 requires.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A row of the APK variant dialog: installs that asset and remembers it for the package. */
public final class VariantPickLambda implements Function0 {
    public final InstallManager manager;
    public final ReleaseAsset asset;

    public VariantPickLambda(InstallManager manager, ReleaseAsset asset) {
        this.manager = manager;
        this.asset = asset;
    }

    @Override
    public final Object invoke() {
        this.manager.chooseVariant(this.asset);
        return Unit.INSTANCE;
    }
}
