/*
 * Two composable dialog functions built on Dialogs.alertDialog, each filling its slots with
 * DialogPartLambda instances picked by kind. Both follow one shape: open a restart group, compute
 * dirty bits for three parameters, run or skip the body, then close the group and register a
 * restart. batchDialog derives everything from BatchProgress on each pass. inputDialog keeps its
 * text in remembered state owned by its call site.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

/**
 * App dialogs: the batch update dialog and a one-line text input dialog.
 */
public final class DefaultThreshold {
    /**
     * The batch update: its state as a title, every item with what it is doing, and Cancel while
     * it runs (onCancel) or Close after (onDismiss).
     */
    public static final void batchDialog(BatchProgress progress, Function0 onDismiss, Function0 onCancel, Composer composer, int changed) {
        // Every startRestartGroup needs the endRestartGroup below on both the run path and the
        // skip path, or the composer's group stack goes out of step.
        composer = composer.startRestartGroup(-1083711424);
        int dirty = changed;
        // When bits 6 are zero, the caller did not say whether progress changed, so the composer
        // compares it with the stored value: 4 if different, 2 if equal. onDismiss and onCancel
        // follow with bits 48 and 384, compared by identity.
        if ((changed & 6) == 0) {
            dirty |= composer.changed(progress) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changedInstance(onDismiss) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changedInstance(onCancel) ? 256 : 128;
        }
        // 147 keeps the force bit and the three same-as-before bits. All three unchanged and not
        // forced gives 2|16|128 = 146, the only case where the body may be skipped.
        if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            // The action is chosen on every recomposition, so the button switches from Cancel to
            // Close once running turns false.
            Function0 buttonAction = progress.running ? onCancel : onDismiss;
            // Tapping outside calls onDismiss, which leaves a running batch shown.
            Dialogs.alertDialog(onDismiss,
                    (Function2) ComposableLambdaKt.rememberComposableLambda(-1530021594, true, new DialogPartLambda(progress, buttonAction, 0), composer, 54),
                    null, null, null,
                    (Function2) ComposableLambdaKt.rememberComposableLambda(1416785190, true, new DialogPartLambda(progress, null, 1), composer, 54),
                    (Function2) ComposableLambdaKt.rememberComposableLambda(-126012571, true, new DialogPartLambda(progress, null, 2), composer, 54),
                    null, 0L, 0L, 0L, 0L, 0.0f, null, composer, (dirty >> 3) & 14 | 1769520, 0, 16284);
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when there is no scope to restart. Otherwise the lambda
        // given here holds the arguments and the caller's changed value, not dirty.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new RepositoryScreenLambda(progress, onDismiss, onCancel, changed, 7));
        }
    }

    /**
     * A dialog with a title and one text field; Save hands the text to onConfirm, Cancel and
     * tapping outside call onDismiss. The text starts empty each time the dialog appears.
     */
    public static final void inputDialog(String title, Function0 onDismiss, Function1 onConfirm, Composer composer, int changed) {
        composer = composer.startRestartGroup(1973457046);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.changed(title) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changedInstance(onDismiss) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changedInstance(onConfirm) ? 256 : 128;
        }
        if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            // An Empty value means this call site's first composition. The new state is stored so
            // that later recompositions get the same instance back.
            Object remembered = composer.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(remembered);
            }
            // The same MutableState goes to the field (kind 4) and to Save (kind 5), so Save reads
            // what the field last wrote.
            MutableState text = (MutableState) remembered;
            // The lambdas go in as Save, Cancel, title and field. Each is remembered under its own
            // key, so its identity holds across recompositions while its block is updated.
            Dialogs.alertDialog(onDismiss,
                    (Function2) ComposableLambdaKt.rememberComposableLambda(-455236271, true, new DialogPartLambda(onConfirm, text, 5), composer, 54),
                    null,
                    (Function2) ComposableLambdaKt.rememberComposableLambda(1217604593, true, new DialogPartLambda(onDismiss, null, 6), composer, 54),
                    null,
                    (Function2) ComposableLambdaKt.rememberComposableLambda(-1404521391, true, new DialogPartLambda(title, null, 3), composer, 54),
                    (Function2) ComposableLambdaKt.rememberComposableLambda(263398705, true, new DialogPartLambda(text, null, 4), composer, 54),
                    null, 0L, 0L, 0L, 0L, 0.0f, null, composer, (dirty >> 3) & 14 | 1772592, 0, 16276);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new RepositoryScreenLambda(title, onDismiss, onConfirm, changed, 9));
        }
    }
}
