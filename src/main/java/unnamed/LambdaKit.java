/*
 * Holds process-wide composable lambdas for fixed labels and icons. Each is built once in the
 * static initializer with its own key and created untracked, since it captures nothing. The first
 * use of any field builds all of them. Callers pass these instances straight into slots, so every
 * composition reuses the same object instead of allocating one. The handler class and its kind
 * number decide what each lambda draws; a field only names that choice.
 */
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
    /** The module screen's source repository button: Outlined.Edit, "Set source repository". */
    public static final Function2 SOURCE_ICON = ComposableLambdaKt.composableLambdaInstance(-1089480154, false, new ClickHandler(6));
    /** "owner/repo or https://github.com/owner/repo", the source repository field's placeholder. */
    public static final Function2 REPO_FIELD_LABEL = ComposableLambdaKt.composableLambdaInstance(-1462283937, false, new ClickHandler(1));
    /**
     * Button labels come from ButtonLabelLambda, whose kind picks the text: kind 0 here, and 1 to
     * 3 in the next three fields.
     */
    public static final Function3 CANCEL_LABEL = ComposableLambdaKt.composableLambdaInstance(1620334870, false, new ButtonLabelLambda(0));
    /** Removes the stored source override. */
    public static final Function3 ACTION_LABEL = ComposableLambdaKt.composableLambdaInstance(-872043112, false, new ButtonLabelLambda(1));
    /**
     * Kind 2; RESET_LABEL below uses kind 3.
     */
    public static final Function3 CLOSE_LABEL = ComposableLambdaKt.composableLambdaInstance(-1089511645, false, new ButtonLabelLambda(2));
    public static final Function3 RESET_LABEL = ComposableLambdaKt.composableLambdaInstance(409723594, false, new ButtonLabelLambda(3));
    /** "Choose an APK", the APK variant dialog's title. */
    public static final Function2 VARIANT_TITLE = ComposableLambdaKt.composableLambdaInstance(-325180101, false, new DialogPartLambda(null, null, 7));
    /** The module list's "Update all" action. */
    public static final Function3 UPDATE_ALL_LABEL = ComposableLambdaKt.composableLambdaInstance(-2005718227, false, new ButtonLabelLambda(5));
    /**
     * These four labels share consecutive keys: update all, save, pause and resume in key order,
     * while their ButtonLabelLambda kinds run 5, 4, 6 and 7.
     */
    public static final Function3 PAUSE_LABEL = ComposableLambdaKt.composableLambdaInstance(-2005718225, false, new ButtonLabelLambda(6));
    public static final Function3 RESUME_LABEL = ComposableLambdaKt.composableLambdaInstance(-2005718224, false, new ButtonLabelLambda(7));
    public static final Function3 SAVE_LABEL = ComposableLambdaKt.composableLambdaInstance(-2005718226, false, new ButtonLabelLambda(4));
    /** Draws nothing: the home top bar's navigation icon slot. */
    public static final Function2 NO_ICON = ComposableLambdaKt.composableLambdaInstance(-1121410329, false, new ClickHandler(7));
    /**
     * The back, check and refresh icons use ClickHandler kinds 3, 17 and 20. REFRESH_ICON's key is
     * one above CLEAR_ICON's.
     */
    public static final Function2 BACK_ICON = ComposableLambdaKt.composableLambdaInstance(1994523713, false, new ClickHandler(3));
    public static final Function2 CHECK_ICON = ComposableLambdaKt.composableLambdaInstance(-2057405130, false, new ClickHandler(17));
    public static final Function2 REFRESH_ICON = ComposableLambdaKt.composableLambdaInstance(-897563905, false, new ClickHandler(20));
    /** The module row menu's items and their icons. */
    public static final Function2 RELEASES_LABEL = ComposableLambdaKt.composableLambdaInstance(-1262838520, false, new ClickHandler(16));
    /**
     * RELEASES and COPY use keys -1262838520 to -1262838523. menuItem builds its own text lambdas
     * at -1262838517 plus action 0 to 5, that is -1262838517 to -1262838512, so the two ranges
     * never clash.
     */
    public static final Function2 RELEASES_ICON = ComposableLambdaKt.composableLambdaInstance(-1262838521, false, new ClickHandler(4));
    public static final Function2 COPY_LABEL = ComposableLambdaKt.composableLambdaInstance(-1262838522, false, new ClickHandler(15));
    public static final Function2 COPY_ICON = ComposableLambdaKt.composableLambdaInstance(-1262838523, false, new ClickHandler(5));
    /** The search field's trailing icon: Clear, "Clear search". */
    public static final Function2 CLEAR_ICON = ComposableLambdaKt.composableLambdaInstance(-897563906, false, new ClickHandler(18));
    /**
     * ClickHandler kind 21, following the sort menu item kinds 9 to 13.
     */
    public static final Function2 SORT_ICON = ComposableLambdaKt.composableLambdaInstance(1630914318, false, new ClickHandler(21));
    /** The sort menu's items in SortMode order, then "Updates first". */
    public static final Function2[] SORT_LABELS = {
            ComposableLambdaKt.composableLambdaInstance(-1768245092, false, new ClickHandler(9)),
            ComposableLambdaKt.composableLambdaInstance(-1768245091, false, new ClickHandler(10)),
            ComposableLambdaKt.composableLambdaInstance(-1768245090, false, new ClickHandler(11)),
            ComposableLambdaKt.composableLambdaInstance(-1768245089, false, new ClickHandler(12)),
            ComposableLambdaKt.composableLambdaInstance(-1768245088, false, new ClickHandler(13))};
    /** The settings choice dialogs' titles. */
    public static final Function2 THEME_TITLE = ComposableLambdaKt.composableLambdaInstance(-1311934650, false, new ClickHandler(25));
    /**
     * The five titles use consecutive keys, but their ClickHandler kinds follow another order:
     * installer 23, channel 24, theme 25, language 26, downloads 27.
     */
    public static final Function2 LANGUAGE_TITLE = ComposableLambdaKt.composableLambdaInstance(-1311934649, false, new ClickHandler(26));
    public static final Function2 INSTALLER_TITLE = ComposableLambdaKt.composableLambdaInstance(-1311934648, false, new ClickHandler(23));
    public static final Function2 CHANNEL_TITLE = ComposableLambdaKt.composableLambdaInstance(-1311934647, false, new ClickHandler(24));
    public static final Function2 DOWNLOADS_TITLE = ComposableLambdaKt.composableLambdaInstance(-1311934646, false, new ClickHandler(27));
}
