/*
 * Row content that renders label as plain text, leaving every other text parameter unset.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** Label of a button (RowScope content): Text(label). */
public final class ButtonLabelContent implements Function3 {
    public final String label;
    public final int variant;

    public ButtonLabelContent(String label, int variant) {
        this.label = label;
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int flags = ((Integer) changedArg).intValue();
        // Skips only when the flags say unchanged and not forced. For example, flags 16 skip,
        // while 17 or 0 run.
        if (composer.shouldExecute((flags & 17) != 16, flags & 1)) {
            // The composer passed on is the one this lambda received, so the text joins the
            // caller's group.
            Texts.text(this.label, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
