/*
 * A single Function2 serves as every slot body of three dialogs. first and second are untyped, and
 * each kind casts them to what it needs, so a kind paired with the wrong arguments fails with
 * ClassCastException only when that slot composes. invoke first lets the composer skip the whole
 * body, then switches on kind. The list kinds open a column with CardKit.startColumn and close it
 * with endNode. phaseText turns one batch item's phase into its status line.
 */
package unnamed;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import java.util.Iterator;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The slots of the app's dialogs (composable lambdas), one class for several; kind picks the
 * body. Batch dialog: 0 button (Cancel while running, else Close), 1 title, 2 items. Input
 * dialog: 3 title, 4 field, 5 Save, 6 Cancel. APK variant dialog: 7 title, 8 the assets.
 */
public final class DialogPartLambda implements Function2 {
    public final Object first;
    public final Object second;
    public final int kind;

    public DialogPartLambda(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int flags = (Integer) changedArg;
        Unit unit = Unit.INSTANCE;
        if (!composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            composer.skipToGroupEnd();
            return unit;
        }
        // Composer Empty marks a remembered slot that was never written. The handlers below
        // compare against it to know when to create and store a new lambda.
        Object empty = Composer.Companion.getEmpty();
        switch (this.kind) {
            case 0: {
                BatchProgress progress = (BatchProgress) this.first;
                // The label follows progress.running on each recomposition, in step with the
                // action batchDialog chose.
                ButtonKt.TextButton((Function0) this.second, null, false, null, null, null, null, null, null, progress.running ? LambdaKit.CANCEL_LABEL : LambdaKit.CLOSE_LABEL, composer, 805306368, 510);
                return unit;
            }
            case 1: {
                BatchProgress progress = (BatchProgress) this.first;
                String title;
                if (progress.running) {
                    // Items that reached an end state count as done.
                    int done = 0;
                    // For example, phases COMPLETED, FAILED and DOWNLOADING give done = 2; the
                    // count walks all items on every recomposition.
                    for (BatchItem item : progress.items.values()) {
                        InstallPhase phase = item.phase;
                        if (phase == InstallPhase.COMPLETED || phase == InstallPhase.FAILED || phase == InstallPhase.CANCELLED) {
                            done++;
                        }
                    }
                    // For example, done 2 and total 5 give "Updating modules (2 of 5)". running is
                    // tested before interrupted, so a running batch never shows as interrupted.
                    title = "Updating modules (" + done + " of " + progress.total + ")";
                } else if (progress.interrupted) {
                    title = "Update interrupted";
                } else {
                    title = "Update finished";
                }
                Texts.text(title, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                return unit;
            }
            case 2: {
                BatchProgress progress = (BatchProgress) this.first;
                // The list grows up to 320 high and scrolls beyond that.
                Modifier listModifier = ScrollKt.verticalScroll(Sizes.heightIn(Modifier.Companion, 0.0f, 320.0f, 1), ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false);
                // startColumn is paired with the endNode at the end of this case; both must run on
                // every path, or the composer's node stack goes out of step.
                CardKit.startColumn(listModifier, composer);
                Typography typography = (Typography) composer.consume(TypographyKt.getLocalTypography());
                // The secondary colour is read once and used for every status line.
                long secondary = ColorSchemes.onSurfaceVariant((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()));
                // Wrapping the loop in one replace group keeps a change in item count from
                // misaligning the slots that follow.
                composer.startReplaceGroup(-1319566357);
                // Items appear in the iteration order of the items map, each as two lines: the
                // title, then the status.
                for (BatchItem item : progress.items.values()) {
                    Texts.text(item.title, Modifiers.paddingMasked(Modifier.Companion, 0.0f, 4.0f, 1), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.getBodyLarge(), composer, 0, 0, 131068);
                    Texts.text(phaseText(item), null, secondary, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.getBodySmall(), composer, 0, 0, 131066);
                }
                composer.endReplaceGroup();
                composer.endNode();
                return unit;
            }
            case 3: {
                Texts.text((String) this.first, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                return unit;
            }
            case 4: {
                MutableState text = (MutableState) this.first;
                // The change handler is rebuilt only when a different MutableState arrives or the
                // slot is still empty. Otherwise the remembered one is reused, so the text field
                // gets a stable instance.
                boolean textChanged = composer.changed(text);
                Object onValueChange = composer.rememberedValue();
                if (textChanged || onValueChange == empty) {
                    onValueChange = new StateUpdateLambda(text, 7);
                    composer.updateRememberedValue(onValueChange);
                }
                OutlinedTextFieldKt.OutlinedTextField((String) text.getValue(), (Function1) onValueChange, SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), false, false, null, null, null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composer, 0, 0, 0, 8257528);
                return unit;
            }
            case 5: {
                Function1 onConfirm = (Function1) this.first;
                MutableState text = (MutableState) this.second;
                // The checks are joined with | rather than ||, so both changed calls always run.
                // The composer expects every check on every pass to keep its slots aligned.
                boolean invalid = composer.changedInstance(onConfirm) | composer.changed(text);
                Object onClick = composer.rememberedValue();
                if (invalid || onClick == empty) {
                    onClick = new ConfirmTextLambda(onConfirm, text);
                    composer.updateRememberedValue(onClick);
                }
                // Save passes the text as it is, empty or blank included; nothing checks it here.
                ButtonKt.TextButton((Function0) onClick, null, false, null, null, null, null, null, null, LambdaKit.SAVE_LABEL, composer, 805306368, 510);
                return unit;
            }
            case 6: {
                ButtonKt.TextButton((Function0) this.first, null, false, null, null, null, null, null, null, LambdaKit.CANCEL_LABEL, composer, 805306368, 510);
                return unit;
            }
            case 7: {
                Texts.text("Choose an APK", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                return unit;
            }
            default: {
                AssetChoice choice = (AssetChoice) this.first;
                InstallManager manager = (InstallManager) this.second;
                // Unlike kind 2, this list has no height limit and no scroll, so a long asset list
                // is as tall as its items.
                CardKit.startColumn(Modifier.Companion, composer);
                Typography typography = (Typography) composer.consume(TypographyKt.getLocalTypography());
                composer.startReplaceGroup(-1547760811);
                Iterator iterator = choice.assets.iterator();
                while (iterator.hasNext()) {
                    ReleaseAsset asset = (ReleaseAsset) iterator.next();
                    // The pick handler is remembered per loop position, and rebuilt when the
                    // manager instance or the asset changes.
                    boolean invalid = composer.changedInstance(manager) | composer.changed(asset);
                    Object onPick = composer.rememberedValue();
                    if (invalid || onPick == empty) {
                        onPick = new VariantPickLambda(manager, asset);
                        composer.updateRememberedValue(onPick);
                    }
                    // The whole row is the click target: full width, clickable, then padded, so
                    // taps on the padding also count.
                    Modifier row = Modifiers.paddingMasked(Modifiers.clickable(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), true, null, (Function0) onPick, 0), 0.0f, 12.0f, 1);
                    Texts.text(asset.name, row, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.getBodyLarge(), composer, 0, 0, 131068);
                }
                composer.endReplaceGroup();
                composer.endNode();
                return unit;
            }
        }
    }

    /** What a batch item is doing, e.g. "Downloading 40%" or "Failed: <error>". */
    public static final String phaseText(BatchItem item) {
        switch (item.phase) {
            case QUEUED:
                return "Waiting";
            case DOWNLOADING:
                // A total of 0 or less shows plain Downloading, so an unknown size never divides
                // by zero; the percentage multiplies before dividing.
                return item.total > 0 ? "Downloading " + (item.downloaded * 100 / item.total) + "%" : "Downloading";
            case WAITING_TO_INSTALL:
                return "Waiting to install";
            case INSTALLING:
                return "Installing";
            case COMPLETED:
                return "Installed";
            case FAILED:
                // A null error shows plain Failed rather than "Failed: null".
                return item.error != null ? "Failed: " + item.error : "Failed";
            default:
                // default covers CANCELLED and any phase not listed above.
                return "Cancelled";
        }
    }
}
