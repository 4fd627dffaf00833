/*
 * Renders one of several fixed button captions chosen by kind, so a single class serves many
 * buttons.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Button labels (RowScope content of a TextButton), one class for several; kind picks the text:
 * 0 Cancel, 1 Clear, 2 Close, 3 Reset, 4 Save, 5 Update all, 6 Pause, 7 Resume.
 */
public final class ButtonLabelLambda implements Function3 {
    public final int kind;

    public ButtonLabelLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object rowScope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Unboxing assumes changedArg is a non-null Integer.
        int flags = (Integer) changedArg;
        // The RowScope slot is not read, so only bit 0 and the flags' own slot decide skipping.
        if (!composer.shouldExecute((flags & 17) != 16, flags & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        String text;
        // Kind 4 has no case of its own. Like any unknown kind, it falls to default and shows
        // Save; kind 9 would show Save too.
        switch (this.kind) {
            case 0:
                text = "Cancel";
                break;
            case 1:
                text = "Clear";
                break;
            case 2:
                text = "Close";
                break;
            case 3:
                text = "Reset";
                break;
            case 5:
                text = "Update all";
                break;
            case 6:
                text = "Pause";
                break;
            case 7:
                text = "Resume";
                break;
            default:
                text = "Save";
                break;
        }
        // Only the caption varies between kinds; every other parameter and the trailing masks
        // match the other label lambdas.
        Texts.text(text, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
        return Unit.INSTANCE;
    }
}
