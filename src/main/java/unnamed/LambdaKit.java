package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * The app's static composable lambdas (labels and icons that capture nothing), created once.
 */
public final class LambdaKit {
    /** "owner/repo or https://github.com/owner/repo", the source repository field's placeholder. */
    public static final ComposableLambda REPO_FIELD_LABEL = ComposableLambdaKt.composableLambdaInstance(-1462283937, false, new ClickHandler(1));
    public static final ComposableLambda CANCEL_LABEL = ComposableLambdaKt.composableLambdaInstance(1620334870, false, new ButtonLabelLambda(0));
    /** Removes the stored source override. */
    public static final ComposableLambda ACTION_LABEL = ComposableLambdaKt.composableLambdaInstance(-872043112, false, new ButtonLabelLambda(1));
    public static final ComposableLambda CLOSE_LABEL = ComposableLambdaKt.composableLambdaInstance(-1089511645, false, new ButtonLabelLambda(2));
    public static final ComposableLambda RESET_LABEL = ComposableLambdaKt.composableLambdaInstance(409723594, false, new ButtonLabelLambda(3));
}
