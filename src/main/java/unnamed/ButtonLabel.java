/*
 * Row content that shows one fixed string through UiKit.label.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** A button's RowScope content showing one text. */
public final class ButtonLabel implements Function3 {
    public final String text;

    public ButtonLabel(String text) {
        this.text = text;
    }

    @Override
    public final Object invoke(Object rowScope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changedFlags = ((Integer) changedArg).intValue();
        // Runs unless the flags mark the call as unchanged and unforced. For example, flags 16
        // skip, while 17 or 0 run.
        if (composer.shouldExecute((changedFlags & 17) != 16, changedFlags & 1)) {
            // UiKit.label returns a composable lambda, which is called at once with changed flags
            // 0.
            UiKit.label(this.text).invoke(composer, Integer.valueOf(0));
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
