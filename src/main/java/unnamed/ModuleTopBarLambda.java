/*
 * Builds the module screen's top bar from one class that plays every piece. id decides whether an
 * instance is a click handler with no arguments, a plain composable taking composer and flags, or
 * a row-scoped composable. index carries the on/off choice for icons and labels. The id 0 instance
 * composes a column and, through part, creates the title, navigation and actions instances, which
 * in turn create their icon, label and click instances. All instances share the same captured
 * states, so a value one piece writes, such as showOriginal or the favourites in vm, is read by
 * the others on recomposition.
 */
package unnamed;

import android.content.Context;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material.icons.filled.FavoriteBorderKt;
import androidx.compose.material.icons.filled.FavoriteKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import java.util.Set;

/**
 * The top bar of the module screen (id 0): an app bar with back, the module's name and its
 * actions (favourite, readme translation, GitHub source), the details error when there is one, and
 * the tabs (CollectionUtils.tabs). Other ids are its pieces: 1 title, 2 navigation icon, 3 actions,
 * 5-7 icon and label contents (the source icon is LambdaKit.SOURCE_ICON), 20-22 the clicks (favourite, translation, source dialog).
 */
public final class ModuleTopBarLambda extends Lambda implements Function0, Function2, Function3 {
    public final Function0 onBack;
    public final InstallManager vm;
    public final String packageName;
    public final RepoModule module;
    /**
     * Boolean state: true while the original readme is shown even though a translation exists.
     */
    public final MutableState showOriginal;
    public final Context context;
    public final State error;
    public final MutableIntState selectedTab;
    public final State readmeTranslation;
    /**
     * selectedKey and repoKey are written by the source click (id 22), which stores the module's
     * GitHub repo and sets repoKey to true.
     */
    public final MutableState selectedKey;
    public final MutableState repoKey;
    public final int id;
    /**
     * Only ids 6 and 7 read index: 1 means on (favourite, or translation shown) and 0 means off.
     */
    public final int index;

    public ModuleTopBarLambda(Function0 onBack, InstallManager vm, String packageName, RepoModule module, MutableState showOriginal, Context context, State error,
               MutableIntState selectedTab, State readmeTranslation, MutableState selectedKey, MutableState repoKey) {
        this(onBack, vm, packageName, module, showOriginal, context, error, selectedTab, readmeTranslation, selectedKey, repoKey, 0, 0);
    }

    public ModuleTopBarLambda(Function0 onBack, InstallManager vm, String packageName, RepoModule module, MutableState showOriginal, Context context, State error,
               MutableIntState selectedTab, State readmeTranslation, MutableState selectedKey, MutableState repoKey, int id, int index) {
        // The Lambda arity must match the invoke that will run. Ids 20 and up are clicks (0), ids
        // 3 and 7 take a RowScope (3), and the rest are plain composables (2). For example, id 22
        // gets 0 and id 5 gets 2.
        super(id >= 20 ? 0 : id == 3 || id == 7 ? 3 : 2);
        this.onBack = onBack;
        this.vm = vm;
        this.packageName = packageName;
        this.module = module;
        this.showOriginal = showOriginal;
        this.context = context;
        this.error = error;
        this.selectedTab = selectedTab;
        this.readmeTranslation = readmeTranslation;
        this.selectedKey = selectedKey;
        this.repoKey = repoKey;
        this.id = id;
        this.index = index;
    }

    /**
     * Copies every captured reference into a new instance, so all pieces read and write the same
     * MutableState objects rather than separate copies.
     */
    private ModuleTopBarLambda part(int id, int index) {
        return new ModuleTopBarLambda(this.onBack, this.vm, this.packageName, this.module, this.showOriginal, this.context, this.error, this.selectedTab,
                this.readmeTranslation, this.selectedKey, this.repoKey, id, index);
    }

    /** The translation shown instead of the readme, or null. */
    private String translatedMarkdown() {
        // A null state value and a translation whose text is null both give null.
        ReadmeTranslation translation = (ReadmeTranslation) this.readmeTranslation.getValue();
        return translation != null ? translation.text : null;
    }

    /** ids 20-22: the clicks. */
    @Override
    public final Object invoke() {
        // Ids other than 20 and 21 run the source click; among the click ids, part only builds 20,
        // 21 and 22.
        switch (this.id) {
            case 20:
                this.vm.toggleFavourite(this.packageName);
                break;
            case 21:
                // With a translation shown, the button goes back to the original; otherwise it
                // shows the translation, asking for one when there is none yet.
                if (translatedMarkdown() != null && !((Boolean) this.showOriginal.getValue())) {
                    // Example: with a translation present and showOriginal false, a click sets it
                    // true and the label becomes Translate on the next composition. A second click
                    // sets it false and asks vm for a translation again.
                    this.showOriginal.setValue(Boolean.TRUE);
                } else {
                    this.showOriginal.setValue(Boolean.FALSE);
                    this.vm.translateReadme(true);
                }
                break;
            default: {
                // module is not null here, because the source button that creates id 22 is
                // composed only when module is set.
                String current = this.module.getGithubRepo();
                this.selectedKey.setValue(current != null ? current : "");
                this.repoKey.setValue(Boolean.TRUE);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /** id 3: the actions (RowScope); 7: the translation button's label (RowScope). */
    @Override
    public final Object invoke(Object rowScope, Object composer, Object changed) {
        Composer $composer = (Composer) composer;
        int $changed = ((Integer) changed).intValue();
        // Skips the body and keeps the previous output when the composer reports no relevant
        // change in the arguments.
        if (!$composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
            $composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (this.id == 7) {
            // index 1 means the translation is on screen, so the button offers the original.
            String label = this.index == 1 ? "Original" : "Translate";
            Texts.text(label, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 262142);
            return Unit.INSTANCE;
        }
        // Collecting the favourites flow here recomposes the actions whenever the set changes. The
        // membership test becomes index 1 or 0 of the icon piece (id 6).
        Set favourites = (Set) SnapshotStateKt.collectAsState(this.vm.getFavourites(), null, $composer, 0, 1).getValue();
        boolean favourite = favourites.contains(this.packageName);
        // 1572864 marks the content static; modifier, enabled, colors, interactionSource and shape
        // defaulted.
        IconButtonKt.IconButton(part(20, 0), null, false, null, null, null, (Function2) ComposableLambdaKt.rememberComposableLambda(-1090421370, true, part(6, favourite ? 1 : 0), $composer, 54),
                $composer, 1572864, 62);
        // The translate button appears only when the module has a readme. Both branches open a
        // replace group, so the slots after it stay in the same place either way.
        if (this.module != null && this.module.readmeHtml != null) {
            $composer.startReplaceGroup(-1090101211);
            // Same test as the click in invoke(): translated only when a translation exists and
            // showOriginal is false. For example, a translation with showOriginal true gives index
            // 0 and the label Translate.
            boolean translated = translatedMarkdown() != null && !((Boolean) this.showOriginal.getValue());
            ButtonKt.TextButton(part(21, 0), null, false, null, null, null, null, null, null,
                    (Function3) ComposableLambdaKt.rememberComposableLambda(-1089917652, true, part(7, translated ? 1 : 0), $composer, 54), $composer, 805306368, 510);
            $composer.endReplaceGroup();
        } else {
            $composer.startReplaceGroup(-1089705490);
            $composer.endReplaceGroup();
        }
        if (this.module != null) {
            $composer.startReplaceGroup(-1089589331);
            // The source button's content is the shared LambdaKit.SOURCE_ICON rather than a piece
            // of this class.
            IconButtonKt.IconButton(part(22, 0), null, false, null, null, null, LambdaKit.SOURCE_ICON, $composer, 1572864, 62);
            $composer.endReplaceGroup();
        } else {
            $composer.startReplaceGroup(-1089312724);
            $composer.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer $composer = (Composer) composer;
        int $changed = ((Integer) changed).intValue();
        if (!$composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            $composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        switch (this.id) {
            case 0: {
                // startColumn opens the column node that endNode closes below; the app bar, the
                // error and the tabs are its children in that order.
                CardKit.startColumn(Modifier.Companion, $composer);
                ModuleUiGlue.topAppBar((Function2) ComposableLambdaKt.rememberComposableLambda(1283052710, true, part(1, 0), $composer, 54),
                        (Function2) ComposableLambdaKt.rememberComposableLambda(1283157287, true, part(2, 0), $composer, 54),
                        (Function3) ComposableLambdaKt.rememberComposableLambda(1283261864, true, part(3, 0), $composer, 54), $composer, 438);
                // Reading the error state here ties recomposition of the column to it. A null
                // error draws nothing but still opens an empty group to keep the slots aligned.
                String error = (String) this.error.getValue();
                if (error != null) {
                    $composer.startReplaceGroup(1283470217);
                    long color = ModuleUiGlue.error((ColorScheme) $composer.consume(ColorSchemeKt.getLocalColorScheme()));
                    Typography typography = (Typography) $composer.consume(TypographyKt.getLocalTypography());
                    Texts.text(error, Modifiers.paddingXY(Modifier.Companion, 16.0f, 4.0f), color, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, typography.getBodySmall(), $composer, 0, 0, 131064);
                    $composer.endReplaceGroup();
                } else {
                    $composer.startReplaceGroup(1283779003);
                    $composer.endReplaceGroup();
                }
                // Passes the MutableIntState itself, not its current int.
                CollectionUtils.tabs(this.selectedTab, this.vm, Modifier.Companion, $composer, 64);
                $composer.endNode();
                break;
            }
            case 1: {
                // Without a loaded module, the package name is used as the title.
                String title = this.module != null ? this.module.displayName : this.packageName;
                // One line, cut with an ellipsis (overflow 2).
                Texts.text(title, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, $composer, 0, 24960, 241662);
                break;
            }
            case 2:
                // The back button calls onBack directly; its icon is the id 5 piece.
                IconButtonKt.IconButton(this.onBack, null, false, null, null, null, (Function2) ComposableLambdaKt.rememberComposableLambda(1283988157, true, part(5, 0), $composer, 54),
                        $composer, 1572864, 62);
                break;
            default: {
                ImageVector icon;
                String description;
                // Ids 5 and 6 share this branch: 5 is the back arrow, and any other id here is the
                // favourite icon, filled when index is 1.
                if (this.id == 5) {
                    icon = ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE);
                    description = "Back";
                } else {
                    icon = this.index == 1 ? FavoriteKt.getFavorite(Icons.Filled.INSTANCE) : FavoriteBorderKt.getFavoriteBorder(Icons.Filled.INSTANCE);
                    description = this.index == 1 ? "Remove from favourites" : "Add to favourites";
                }
                IconElement.icon(icon, description, null, 0L, $composer, 0, 12);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
