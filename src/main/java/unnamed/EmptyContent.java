/*
 * A stateless composable body shared as one instance. When the composer asks it to run, it emits
 * nothing. Otherwise it skips to the end of its group.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** A composable body that emits nothing (the body of compose-ui's popup singleton lambda). */
public final class EmptyContent implements Function2 {
    public static final EmptyContent INSTANCE = new EmptyContent();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changedFlags = ((Integer) changedArg).intValue();
        // (flags & 3) == 2 means no parameter changed and the call is not forced. In that case
        // shouldExecute may return false, and the group is skipped.
        if (!composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
