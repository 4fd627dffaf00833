package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The app's static composable lambdas (labels and icons that capture nothing), created once:
 * Function2 for dialog titles and field labels, Function3 (RowScope) for button labels.
 */
public final class LambdaKit {
    /** "Set source repository", the source repository dialog's title. */
    public static final Function2 SOURCE_TITLE = ComposableLambdaKt.composableLambdaInstance(-1370447231, false, new ClickHandler(0));
    /** "owner/repo or https://github.com/owner/repo", the source repository field's placeholder. */
    public static final Function2 REPO_FIELD_LABEL = ComposableLambdaKt.composableLambdaInstance(-1462283937, false, new ClickHandler(1));
    public static final Function3 CANCEL_LABEL = ComposableLambdaKt.composableLambdaInstance(1620334870, false, new ButtonLabelLambda(0));
    /** Removes the stored source override. */
    public static final Function3 ACTION_LABEL = ComposableLambdaKt.composableLambdaInstance(-872043112, false, new ButtonLabelLambda(1));
    public static final Function3 CLOSE_LABEL = ComposableLambdaKt.composableLambdaInstance(-1089511645, false, new ButtonLabelLambda(2));
    public static final Function3 RESET_LABEL = ComposableLambdaKt.composableLambdaInstance(409723594, false, new ButtonLabelLambda(3));
    /** "Choose an APK", the APK variant dialog's title. */
    public static final Function2 VARIANT_TITLE = ComposableLambdaKt.composableLambdaInstance(-325180101, false, new DialogPartLambda(null, null, 7));
    public static final Function3 SAVE_LABEL = ComposableLambdaKt.composableLambdaInstance(-2005718226, false, new ButtonLabelLambda(4));
}
