/*
 * Builds the app's screen tree from a single class whose instances differ by id. Each id is a
 * composable body or a click, and the invoke with the matching number of arguments runs it. Bodies
 * nest by creating new instances with another id and the same captured values: the container leads
 * to the view model and theme (0), then the theme (1), the frame (2), the NavHost (4), its graph
 * (5) and the destinations (6-8). The destinations build SettingsScreen content and dialogs whose
 * open flags are remembered MutableStates, flipped by the click ids.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import androidx.compose.foundation.DarkThemeKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.WindowInsetsKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.SettingsKt;
import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.DynamicTonalPaletteKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.RadioButtonKt;
import androidx.compose.material3.SnackbarHostKt;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;
import androidx.navigation.Navigator;
import androidx.navigation.compose.NavGraphBuilderKt;
import androidx.navigation.compose.NavHostControllerKt;
import androidx.navigation.compose.NavHostKt;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlinx.coroutines.CoroutineScope;

/**
 * The app's root composable, set as MainActivity's content (id 0, with the container), and its
 * pieces; id picks the body. 0 takes the view model from the container (one per activity) and the
 * theme from the settings (theme, AMOLED black, system colours) and provides ThemeLocals; 1 the
 * MaterialTheme; 2 the frame: snackbars of InstallManager.messages, the navigation between the
 * module list ("modules"), a module's screen ("module/{packageName}") and the settings
 * ("settings"), and the app dialogs (APK variant, batch update, PendingDialog); 3 the snackbar
 * host; 4 the NavHost; 5 its graph; 6-8 the destinations; 9-13 the module list's top bar and sort
 * menu; 14 a choice dialog's options; 15-18 the settings top bar; 19 a choice dialog's Cancel;
 * 20-26 and 30-34 clicks; 40-44 the settings choices; 50 a choice dialog row's click; 60-61 the
 * diagnostics dialog's title, text, buttons and their labels. A Lambda of the id's arity, so
 * Compose, which checks the arity of a composable lambda, can call it.
 */
public final class AppContent extends Lambda implements Function0, Function1, Function2, Function3, Function4 {
    /**
     * id chooses both the arity passed to Lambda and the branch each invoke takes. An id that
     * reaches an invoke with the wrong number of arguments falls into that invoke's default
     * branch.
     */
    public final int id;
    /**
     * first, second and third hold whatever the id needs, such as the view model, the navigation
     * controller, a state or a callback. They are cast only where they are used, so a wrong type
     * fails with ClassCastException only when that branch runs.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * index is a position: the sort order for 30-33, the option row for 50, the selected row for
     * 14, and the part of the diagnostics dialog for 60 and 61.
     */
    public final int index;

    /**
     * Used for id 0, with the container as first and nothing else captured.
     */
    public AppContent(AppContainer appState, int id) {
        this(appState, null, null, 0, id);
    }

    public AppContent(Object first, Object second, Object third, int index, int id) {
        // The arity has to come from the id alone, because the Lambda constructor runs before any
        // field is set.
        super(arity(id));
        this.id = id;
        this.first = first;
        this.second = second;
        this.third = third;
        this.index = index;
    }

    /** The function arity of an id, which Compose checks when it calls a composable lambda. */
    private static int arity(int id) {
        // Example: 6 gives 4 (scope, back-stack entry, composer, change bits); 4 gives 3 (padding,
        // composer, change bits); 9 falls to the default and gives 2; 23 and 50 give 0.
        switch (id) {
            case 5:
            case 22:
            case 26:
            case 40:
            case 41:
            case 42:
            case 43:
            case 44:
                return 1;
            case 4:
            case 11:
            case 12:
            case 13:
                return 3;
            case 6:
            case 7:
            case 8:
                return 4;
            case 60:
                return 2;
            case 61:
                return 3;
            default:
                // Unlisted ids from 20 up are clicks that take no arguments. Those below 20 are
                // composables that take a composer and change bits.
                return id >= 20 ? 0 : 2;
        }
    }

    /** Remembers value (built by the caller) unless the slot already holds one and invalid is false. */
    private static Object remember(Composer composer, boolean invalid, Object value) {
        // invalid is the caller's combined change check. The caller builds value on every call,
        // and the value is simply dropped when the slot keeps its old one.
        Object remembered = composer.rememberedValue();
        if (invalid || remembered == Composer.Companion.getEmpty()) {
            remembered = value;
            composer.updateRememberedValue(remembered);
        }
        return remembered;
    }

    private static MutableState rememberState(Composer composer, Object initial) {
        // Unlike remember, this never replaces the state, so initial counts only on first
        // composition and later changes come through setValue. Structural equality means that
        // setting an equal value does not recompose.
        Object remembered = composer.rememberedValue();
        if (remembered == Composer.Companion.getEmpty()) {
            remembered = SnapshotStateKt.mutableStateOf(initial, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(remembered);
        }
        return (MutableState) remembered;
    }

    private static CoroutineScope rememberScope(Composer composer) {
        // Created once at this point of the composition and then reused on every recomposition.
        Object remembered = composer.rememberedValue();
        if (remembered == Composer.Companion.getEmpty()) {
            remembered = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
            composer.updateRememberedValue(remembered);
        }
        return (CoroutineScope) remembered;
    }

    private static State collect(kotlinx.coroutines.flow.StateFlow flow, Composer composer) {
        // The State starts at the StateFlow's current value, so reading it never waits for a first
        // emission.
        return SnapshotStateKt.collectAsState(flow, null, composer, 0, 1);
    }

    /** Ids 20-26, 30-34 and 50: the clicks. */
    @Override
    public final Object invoke() {
        switch (this.id) {
            case 20:
                ((NavController) this.first).popBackStack();
                break;
            case 21:
                ((NavController) this.first).navigate("settings");
                break;
            case 23:
                // The Diagnostics row: the caches are measured for the dialog it opens.
                ((InstallManager) this.first).loadStorageSizes();
                ((MutableState) this.second).setValue(Boolean.TRUE);
                break;
            case 24:
                ((InstallManager) this.first).clearCaches();
                break;
            case 34: {
                // Id 34 flips Updates first from the flow's current value and closes the sort
                // menu.
                InstallManager vm = (InstallManager) this.first;
                vm.setUpdatesFirst(!((Boolean) vm.getToggleFlow().getValue()).booleanValue());
                ((MutableState) this.second).setValue(Boolean.FALSE);
                break;
            }
            case 50:
                ((Function1) this.first).invoke(Integer.valueOf(this.index));
                break;
            default:
                // 30-33: a sort order of the sort menu.
                ((InstallManager) this.first).setSortMode(SortMode.getEntries().get(this.index));
                ((MutableState) this.second).setValue(Boolean.FALSE);
                break;
        }
        return Unit.INSTANCE;
    }

    /** Id 5: the navigation graph; 22: open a module; 26: the PendingDialog's text; 40-44: a choice. */
    @Override
    public final Object invoke(Object arg) {
        switch (this.id) {
            case 5: {
                // Id 5 registers the three routes. Each destination is a new instance with the
                // same view model, controller and pending state, and id 6, 7 or 8.
                NavGraphBuilder graph = (NavGraphBuilder) arg;
                // Empty argument and deep-link lists and null transitions leave the NavHost's
                // defaults in force.
                NavGraphBuilderKt.composable(graph, "modules", CollectionsKt.emptyList(), CollectionsKt.emptyList(), null, null, null, null, null,
                        (Function4) ComposableLambdaKt.composableLambdaInstance(-1462791042, true, new AppContent(this.first, this.second, this.third, 0, 6)));
                // Id 7 reads packageName back from the entry's arguments as a string.
                NavGraphBuilderKt.composable(graph, "module/{packageName}", CollectionsKt.emptyList(), CollectionsKt.emptyList(), null, null, null, null, null,
                        (Function4) ComposableLambdaKt.composableLambdaInstance(1043108645, true, new AppContent(this.first, this.second, this.third, 0, 7)));
                NavGraphBuilderKt.composable(graph, "settings", CollectionsKt.emptyList(), CollectionsKt.emptyList(), null, null, null, null, null,
                        (Function4) ComposableLambdaKt.composableLambdaInstance(-746012964, true, new AppContent(this.first, this.second, this.third, 0, 8)));
                return Unit.INSTANCE;
            }
            case 22:
                ((NavController) this.first).navigate("module/" + ((RepoModule) arg).packageName);
                return Unit.INSTANCE;
            case 26:
                // The dialog closes first, so onConfirm may open the next one.
                ((MutableState) this.first).setValue(null);
                ((PendingDialog) this.second).onConfirm.invoke(arg);
                return Unit.INSTANCE;
            default: {
                // Ids 40-44: arg is the row position that id 50 passes. Each choice is stored
                // through the view model, and then its dialog closes.
                InstallManager vm = (InstallManager) this.first;
                int choice = ((Integer) arg).intValue();
                switch (this.id) {
                    case 40:
                        vm.setAppTheme(AppTheme.getEntries().get(choice));
                        break;
                    // Example: with the device language in row 0, row 3 picks element 2 of
                    // LanguageCodes.supported.
                    case 41:
                        // Row 0 is the device language (stored as null).
                        vm.setTranslateLanguage(choice == 0 ? null : (String) CollectionsKt.elementAt(LanguageCodes.supported, choice - 1));
                        break;
                    case 42:
                        vm.setInstallerType(InstallerType.getEntries().get(choice));
                        break;
                    case 43:
                        vm.setUpdateChannel(UpdateChannel.getEntries().get(choice));
                        break;
                    // Id 44: the rows show 1 to 5, so row positions 0 to 4 become 1 to 5
                    // concurrent downloads.
                    default:
                        vm.setConcurrentDownloads(choice + 1);
                        break;
                }
                ((MutableState) this.second).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
        }
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        // Only the low two bits matter here. 2 means nothing the body takes from its caller
        // changed, and the composer may then skip the body.
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        Object empty = Composer.Companion.getEmpty();
        switch (this.id) {
            case 0: {
                AppContainer container = (AppContainer) this.first;
                // The owner is normally the activity that hosts the composition. Without one there
                // is no store for the view model, so composition fails at once.
                ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 6);
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                // One InstallManager per owner (the activity): the provider keeps it in the owner's store.
                boolean ownerChanged = composer.changed(owner);
                Object model = composer.rememberedValue();
                if (ownerChanged || model == empty) {
                    // ViewModelProvider returns the InstallManager already in the owner's store
                    // when there is one, so the view model outlives recompositions and
                    // configuration changes. Only a missing one is made by the container's
                    // factory.
                    model = new ViewModelProvider(owner, container.viewModelFactory).get(InstallManager.class);
                    composer.updateRememberedValue(model);
                }
                InstallManager vm = (InstallManager) model;
                AppTheme theme = (AppTheme) collect(vm.getAppTheme(), composer).getValue();
                boolean amoled = ((Boolean) collect(vm.getPreferenceFlow(), composer).getValue()).booleanValue();
                boolean systemColors = ((Boolean) collect(vm.getOptionFlow(), composer).getValue()).booleanValue();
                boolean systemDark = DarkThemeKt.isSystemInDarkTheme(composer, 0);
                // SYSTEM follows the device. Otherwise only DARK counts as dark, and any other
                // theme gives light.
                boolean dark = theme == AppTheme.SYSTEM ? systemDark : theme == AppTheme.DARK;
                Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
                ColorScheme scheme;
                // System (dynamic) colours exist from Android 12.
                if (systemColors && Build.VERSION.SDK_INT >= 31) {
                    scheme = dark ? DynamicTonalPaletteKt.dynamicDarkColorScheme(context) : DynamicTonalPaletteKt.dynamicLightColorScheme(context);
                } else {
                    // Without system colours, or below Android 12, the app's own light and dark
                    // schemes apply.
                    scheme = dark ? ColorSchemes.dark() : ColorSchemes.light();
                }
                // AMOLED black applies only while the theme is dark.
                boolean black = dark && amoled;
                if (black) {
                    // The black variant is built on whichever scheme was chosen, dynamic or fixed.
                    scheme = ColorSchemes.black(scheme);
                }
                // Descendants read LOCAL_BLACK_THEME from ThemeLocals. The rest of the tree is id
                // 1, holding the view model and the scheme.
                CompositionLocalKt.CompositionLocalProvider(ThemeLocals.LOCAL_BLACK_THEME.provides(Boolean.valueOf(black)),
                        (Function2) ComposableLambdaKt.rememberComposableLambda(-1093524770, true, new AppContent(vm, scheme, null, 0, 1), composer, 54), composer, 48);
                break;
            }
            case 1:
                // Id 1 applies the scheme with the default shapes and typography, then composes
                // the frame, id 2.
                MaterialThemeKt.MaterialTheme((ColorScheme) this.second, null, null,
                        (Function2) ComposableLambdaKt.rememberComposableLambda(-1380916612, true, new AppContent(this.first, null, null, 0, 2), composer, 54), composer, 3072, 6);
                break;
            case 2: {
                InstallManager vm = (InstallManager) this.first;
                // The snackbar host state is created once and then kept, so queued messages
                // survive recomposition.
                Object host = composer.rememberedValue();
                if (host == empty) {
                    host = new SnackbarHostState();
                    composer.updateRememberedValue(host);
                }
                SnackbarHostState hostState = (SnackbarHostState) host;
                boolean vmChanged = composer.changedInstance(vm);
                // The message task is rebuilt only when the view model instance changes.
                // LaunchedEffect, keyed on vm, restarts it then and cancels it when the frame
                // leaves the composition.
                Object showMessages = remember(composer, vmChanged, new MessagesTask(vm, hostState, null));
                EffectsKt.LaunchedEffect(vm, (Function2) showMessages, composer, 0);
                // A single controller for the whole app. The NavHost (id 4) and the destinations
                // reach it through the instances that capture it.
                NavHostController nav = NavHostControllerKt.rememberNavController(new Navigator[0], composer, 0);
                // pending holds the PendingDialog to show, or null for none. It goes to the
                // destinations, and id 26 clears it on confirm.
                MutableState pending = rememberState(composer, null);
                // The screens draw their own bars and insets; this scaffold holds the snackbars.
                ModuleUiGlue.scaffold(null, null, null,
                        (Function2) ComposableLambdaKt.rememberComposableLambda(1755623141, true, new AppContent(hostState, null, null, 0, 3), composer, 54),
                        null, 0, 0L, 0L, WindowInsetsKt.WindowInsets(0, 0, 0, 0),
                        (Function3) ComposableLambdaKt.rememberComposableLambda(-1870421300, true, new AppContent(vm, nav, pending, 0, 4), composer, 54),
                        composer, 805309440, 247);
                // The APK variant dialog shows itself while the manager asks for a choice.
                CollectionUtils.assetChoiceDialog(vm, composer, 0);
                BatchProgress batch = (BatchProgress) collect(vm.getBatchFlow(), composer).getValue();
                // A non-null batch shows the batch dialog with dismiss and cancel bound to the
                // view model. Each branch has its own replace group, so the dialog's remembered
                // values never take the slots of what follows.
                if (batch != null) {
                    composer.startReplaceGroup(-1188437286);
                    // Both references are remembered against vm, so the dialog keeps the same
                    // function objects for as long as the view model stays the same.
                    Object onDismiss = remember(composer, vmChanged, new ActionReference(0, vm, InstallManager.class, "dismissBatch", "dismissBatch()V", 0, 0, 12));
                    Object onCancel = remember(composer, vmChanged, new ActionReference(0, vm, InstallManager.class, "cancelBatch", "cancelBatch()V", 0, 0, 13));
                    DefaultThreshold.batchDialog(batch, (Function0) onDismiss, (Function0) onCancel, composer, 0);
                    composer.endReplaceGroup();
                } else {
                    // This empty group, under its own key, marks the case of no batch, so the
                    // composer can tell the two branches apart.
                    composer.startReplaceGroup(-1188072520);
                    composer.endReplaceGroup();
                }
                PendingDialog dialog = (PendingDialog) pending.getValue();
                if (dialog != null) {
                    composer.startReplaceGroup(-1187919845);
                    // invalid is false because pending comes from rememberState and never changes
                    // identity, so a single setter is enough.
                    Object onDismiss = remember(composer, false, new StateSetterLambda(pending, 12));
                    // onConfirm is rebuilt whenever another dialog is shown, so a confirm never
                    // runs a previous dialog's handler.
                    Object onConfirm = remember(composer, composer.changed(dialog), new AppContent(pending, dialog, null, 0, 26));
                    // Only the title is taken from the dialog. Whatever the user enters reaches id
                    // 26 as its argument.
                    DefaultThreshold.inputDialog(dialog.title, (Function0) onDismiss, (Function1) onConfirm, composer, 0);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1187572313);
                    composer.endReplaceGroup();
                }
                break;
            }
            case 3:
                // Id 3 shows the snackbars of the frame's hostState.
                SnackbarHostKt.SnackbarHost((SnackbarHostState) this.first, null, null, composer, 0, 6);
                break;
            // moduleList builds id 9 with the view model, the controller and the sort menu flag as
            // first to third.
            case 9:
                // The module list's top bar: the title, sort, refresh and settings.
                ModuleUiGlue.topAppBar((Function2) ComposableLambdaKt.rememberComposableLambda(-2121170915, true, new AppContent(null, null, null, 0, 10), composer, 54),
                        LambdaKit.NO_ICON,
                        (Function3) ComposableLambdaKt.rememberComposableLambda(1129411742, true, new AppContent(this.first, this.second, this.third, 0, 11), composer, 54),
                        composer, 438);
                break;
            case 10:
                // Id 10 is the module list's title.
                Texts.text("Modules Manager", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                break;
            case 14: {
                // A choice dialog's options: one row per label, the selected one marked.
                List labels = (List) this.first;
                Function1 onSelect = (Function1) this.second;
                // The option rows scroll, so long lists such as the languages still fit in the
                // dialog.
                CardKit.startColumn(ScrollKt.verticalScroll(Modifier.Companion, ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false), composer);
                for (int i = 0; i < labels.size(); i++) {
                    // Each row's click is remembered at its position and rebuilt when onSelect
                    // changes, so row i always reports i.
                    Object onClick = remember(composer, composer.changedInstance(onSelect), new AppContent(onSelect, null, null, i, 50));
                    // The row is clickable across its full width, and the radio button uses the
                    // same onClick, so tapping the label or the button does the same.
                    Modifier rowModifier = Modifiers.paddingMasked(Modifiers.clickable(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), false, null, (Function0) onClick, 15),
                            0.0f, 4.0f, 1);
                    CardKit.startNode(RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(), composer, 48), rowModifier, composer);
                    // The row whose position equals index shows as selected. An index outside 0 to
                    // size - 1 selects no row.
                    RadioButtonKt.RadioButton(i == this.index, (Function0) onClick, null, false, null, null, composer, 0, 60);
                    Texts.text((String) labels.get(i), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    composer.endNode();
                }
                // After the loop, this endNode closes the column that startColumn opened; each row
                // was closed inside the loop.
                composer.endNode();
                break;
            }
            case 15:
                Texts.text("Settings", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                break;
            case 16: {
                // Id 16 is the settings back arrow. first is the navigation controller, and the
                // click is id 20.
                Object onBack = remember(composer, composer.changedInstance(this.first), new AppContent(this.first, null, null, 0, 20));
                IconButtonKt.IconButton((Function0) onBack, null, false, null, null, null, LambdaKit.BACK_ICON, composer, 1572864, 62);
                break;
            }
            case 17:
                // Id 17 is the settings icon in the module list's top bar.
                IconElement.icon(SettingsKt.getSettings(Icons.Outlined.INSTANCE), "Settings", null, 0L, composer, 48, 12);
                break;
            case 60:
                // The diagnostics dialog: 0 its title, 1 its text, 2 Share, 3 Clear caches.
                if (this.index < 2) {
                    // Index 1 shows first as its text, the diagnostics string that settings
                    // builds.
                    Texts.text(this.index == 0 ? "Diagnostics" : (String) this.first, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 262142);
                } else {
                    // Each button adds its index to the key, so the Share and Clear caches label
                    // lambdas never share one remembered slot.
                    ButtonKt.TextButton((Function0) this.first, null, false, null, null, null, null, null, null,
                            (Function3) ComposableLambdaKt.rememberComposableLambda(-1190000361 + this.index, true, new AppContent(null, null, null, this.index, 61), composer, 54),
                            composer, 805306368, 510);
                }
                break;
            // settings builds id 18 with the controller. Its action slot gets id 13, which draws
            // nothing.
            case 18:
                // The settings top bar: back and the title.
                ModuleUiGlue.topAppBar((Function2) ComposableLambdaKt.rememberComposableLambda(-1506433297, true, new AppContent(null, null, null, 0, 15), composer, 54),
                        (Function2) ComposableLambdaKt.rememberComposableLambda(2029391922, true, new AppContent(this.first, null, null, 0, 16), composer, 54),
                        (Function3) ComposableLambdaKt.rememberComposableLambda(1269847107, true, new AppContent(null, null, null, 0, 13), composer, 54),
                        composer, 438);
                break;
            default:
                // 19: a choice dialog's Cancel.
                ButtonKt.TextButton((Function0) this.first, null, false, null, null, null, null, null, null, LambdaKit.CANCEL_LABEL, composer, 805306368, 510);
                break;
        }
        return Unit.INSTANCE;
    }

    /** Id 4: the NavHost in the frame's padding; 11: the module list's actions (update all, sort, refresh, settings); 12: the sort menu; 13: no actions; 61: a diagnostics button's label. */
    @Override
    public final Object invoke(Object paddingOrScope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        // The NavHost content gets its padding from the scaffold. When the caller reports nothing
        // for it (bits 1 and 2 clear), the composer is asked, giving 4 if changed and 2 if not.
        if (this.id == 4 && (changed & 6) == 0) {
            changed |= composer.changed(paddingOrScope) ? 4 : 2;
        }
        // The same skip rule as the two-argument invoke, except that mask 19 also takes in the
        // argument's change bits.
        if (!composer.shouldExecute((changed & 19) != 18, changed & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        switch (this.id) {
            case 4: {
                // The graph builder is rebuilt only when the view model, the controller or the
                // pending state changes.
                boolean invalid = composer.changedInstance(this.first) | composer.changedInstance(this.second) | composer.changed(this.third);
                Object graph = remember(composer, invalid, new AppContent(this.first, this.second, this.third, 0, 5));
                // The module list is the start destination. The frame's padding applies to the
                // NavHost as a whole.
                NavHostKt.NavHost((NavHostController) this.second, "modules", PaddingKt.padding(Modifier.Companion, (PaddingValues) paddingOrScope), null, null, null, null, null, null, null,
                        (Function1) graph, composer, 48, 0, 1016);
                break;
            }
            case 11: {
                InstallManager vm = (InstallManager) this.first;
                MutableState menu = (MutableState) this.third;
                // menuChanged guards both menu setters. The menu state is remembered by moduleList
                // for the list's life, so the setters are normally built once.
                boolean menuChanged = composer.changed(menu);
                // "Update all" while updates are listed: one batch downloads and installs them in turn.
                if (!((List) collect(vm.getUpdates(), composer).getValue()).isEmpty()) {
                    composer.startReplaceGroup(-1622368155);
                    Object onUpdateAll = remember(composer, composer.changedInstance(vm), new ActionReference(0, vm, InstallManager.class, "updateAll", "updateAll()V", 0, 0, 14));
                    ButtonKt.TextButton((Function0) onUpdateAll, null, false, null, null, null, null, null, null, LambdaKit.UPDATE_ALL_LABEL, composer, 805306368, 510);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1622368156);
                    composer.endReplaceGroup();
                }
                Object onSort = remember(composer, menuChanged, new StateSetterLambda(menu, 16));
                IconButtonKt.IconButton((Function0) onSort, null, false, null, null, null, LambdaKit.SORT_ICON, composer, 1572864, 62);
                Object onDismiss = remember(composer, menuChanged, new StateSetterLambda(menu, 10));
                // The menu opens from the stored flag. Its items are id 12 with the view model and
                // the flag, so a choice can close the menu.
                Menus.dropdownMenu(((Boolean) menu.getValue()).booleanValue(), (Function0) onDismiss, null, 0L, null, null, null, 0L, 0.0F, 0.0F, null,
                        (Function3) ComposableLambdaKt.rememberComposableLambda(-1622368154, true, new AppContent(vm, menu, null, 0, 12), composer, 54),
                        composer, 48, 0, 2044);
                // Variant 21 falls into ActionReference's default branch, which calls refresh.
                Object onRefresh = remember(composer, composer.changedInstance(vm), new ActionReference(0, vm, InstallManager.class, "refresh", "refresh()V", 0, 0, 21));
                IconButtonKt.IconButton((Function0) onRefresh, null, false, null, null, null, LambdaKit.REFRESH_ICON, composer, 1572864, 62);
                // The settings icon's click is id 21 over the controller, which is second here,
                // and it is remembered against that controller.
                Object onSettings = remember(composer, composer.changedInstance(this.second), new AppContent(this.second, null, null, 0, 21));
                IconButtonKt.IconButton((Function0) onSettings, null, false, null, null, null,
                        (Function2) ComposableLambdaKt.rememberComposableLambda(-1250130391, true, new AppContent(null, null, null, 0, 17), composer, 54), composer, 1572864, 62);
                break;
            }
            case 12: {
                // The sort orders, the current one checked, then "Updates first".
                InstallManager vm = (InstallManager) this.first;
                SortMode current = (SortMode) collect(vm.getSortMode(), composer).getValue();
                boolean updatesFirst = ((Boolean) collect(vm.getToggleFlow(), composer).getValue()).booleanValue();
                List modes = SortMode.getEntries();
                // Item i gets id 30 + i and position i, so its click sets SortMode entry i. The
                // label after the sort orders, SORT_LABELS[4], is Updates first.
                for (int i = 0; i < modes.size(); i++) {
                    AndroidMenu_androidKt.DropdownMenuItem(LambdaKit.SORT_LABELS[i], new AppContent(vm, this.second, null, i, 30 + i), null, null,
                            modes.get(i) == current ? LambdaKit.CHECK_ICON : null, false, null, null, null, composer, 6, 492);
                }
                // Updates first shows a check mark while the toggle flow is true; its click is id
                // 34.
                AndroidMenu_androidKt.DropdownMenuItem(LambdaKit.SORT_LABELS[4], new AppContent(vm, this.second, null, 0, 34), null, null,
                        updatesFirst ? LambdaKit.CHECK_ICON : null, false, null, null, null, composer, 6, 492);
                break;
            }
            case 61:
                // Id 61 is a diagnostics button's label: index 2 is Share, and any other index is
                // Clear caches.
                Texts.text(this.index == 2 ? "Share" : "Clear caches", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 262142);
                break;
            // Id 13, and any other id here, draws nothing.
            default:
                break;
        }
        return Unit.INSTANCE;
    }

    /** Ids 6-8: the destinations (module list, a module's screen, settings). */
    @Override
    public final Object invoke(Object scope, Object entry, Object composerArg, Object changedArg) {
        // The destinations ignore the AnimatedContent scope and the change bits and always run.
        // Only id 7 reads the back-stack entry.
        Composer composer = (Composer) composerArg;
        InstallManager vm = (InstallManager) this.first;
        NavHostController nav = (NavHostController) this.second;
        MutableState pending = (MutableState) this.third;
        switch (this.id) {
            case 6:
                moduleList(vm, nav, pending, composer);
                break;
            case 7: {
                // This is the name after module/ in the path that id 22 navigated to.
                String packageName = ((NavBackStackEntry) entry).getArguments().getString("packageName");
                Object onBack = remember(composer, composer.changedInstance(nav), new AppContent(nav, null, null, 0, 20));
                // openLink is bound to the view model as a one-argument reference.
                Object onOpenLink = remember(composer, composer.changedInstance(vm),
                        new SetterReference(1, vm, InstallManager.class, "openLink", "openLink(Ljava/lang/String;)V", 0, 0, 13));
                ModuleUi.moduleScreen(vm, packageName, (Function0) onBack, (Function1) onOpenLink, composer, 0);
                break;
            }
            default:
                settings(vm, nav, pending, composer);
                break;
        }
        return Unit.INSTANCE;
    }

    /** The module list: its top bar and SettingsScreen kind 0 over the index, queried and sorted. */
    private static void moduleList(InstallManager vm, NavHostController nav, MutableState pending, Composer composer) {
        composer.startReplaceGroup(-1617431360);
        // Every flow is collected here, so a change in any of them recomposes the list screen and
        // recomputes the shown modules.
        State modules = collect(vm.getModuleList(), composer);
        State syncError = collect(vm.getSyncError(), composer);
        State favourites = collect(vm.getFavourites(), composer);
        State updates = collect(vm.getUpdates(), composer);
        State installed = collect(vm.getInstalledVersions(), composer);
        State translations = collect(vm.getTranslations(), composer);
        State channel = collect(vm.getUpdateChannel(), composer);
        State amoled = collect(vm.getPreferenceFlow(), composer);
        State sortMode = collect(vm.getSortMode(), composer);
        State updatesFirst = collect(vm.getToggleFlow(), composer);
        State prefs = collect(vm.getModulePrefsState(), composer);
        Object remembered = composer.rememberedValue();
        if (remembered == Composer.Companion.getEmpty()) {
            // Created once, so the same query object, and any filter held in it, survives
            // recomposition.
            remembered = new ModuleQuery();
            composer.updateRememberedValue(remembered);
        }
        ModuleQuery query = (ModuleQuery) remembered;
        LazyListState listState = LazyListStateKt.rememberLazyListState(0, 0, composer, 0, 3);
        CoroutineScope scope = rememberScope(composer);
        // Updates are keyed by package name for the lookups below. A later entry for the same
        // package replaces an earlier one.
        LinkedHashMap updatesByPackage = new LinkedHashMap();
        for (Object update : (List) updates.getValue()) {
            updatesByPackage.put(((PackageRequest) update).getPackageName(), update);
        }
        // Code that runs later reads the latest map through this State without having to be
        // rebuilt.
        State updatesState = SnapshotStateKt.rememberUpdatedState(updatesByPackage, composer, 0);
        List all = (List) modules.getValue();
        // The shown list is worked out again in full on every recomposition.
        ArrayList shown = shownModules(all, query, (Map) installed.getValue(), updatesByPackage, (ModulePrefs) prefs.getValue(), (Set) favourites.getValue(),
                (SortMode) sortMode.getValue(), ((Boolean) updatesFirst.getValue()).booleanValue(), (UpdateChannel) channel.getValue());
        ModuleListMode mode;
        // Example: no modules with a sync error gives ERROR, and without an error LOADING. Modules
        // with none passing the query give EMPTY, and otherwise LIST.
        if (all.isEmpty()) {
            mode = syncError.getValue() != null ? ModuleListMode.ERROR : ModuleListMode.LOADING;
        } else {
            mode = shown.isEmpty() ? ModuleListMode.EMPTY : ModuleListMode.LIST;
        }
        // sourceDialog starts as null, meaning no dialog. menu starts closed and is shared with
        // the top bar, id 9.
        MutableState sourceDialog = rememberState(composer, null);
        MutableState menu = rememberState(composer, Boolean.FALSE);
        Object onOpen = remember(composer, composer.changedInstance(nav), new AppContent(nav, null, null, 0, 22));
        Object onSelect = remember(composer, composer.changedInstance(vm),
                new SetterReference(1, vm, InstallManager.class, "openLink", "openLink(Ljava/lang/String;)V", 0, 0, 13));
        // amoled, favourites, installed, channel and syncError go in as State objects and the
        // updates as their updated State. The translations map and the lists go in as current
        // values.
        SettingsScreen content = new SettingsScreen(mode, query, all, listState, shown, amoled, favourites, vm, updatesState, installed,
                (Map) translations.getValue(), channel, syncError, sourceDialog, (Function1) onOpen, (Function1) onSelect, scope, pending);
        // The top bar is id 9 with the menu flag, and the body is the SettingsScreen content.
        ModuleUiGlue.scaffold(null,
                (Function2) ComposableLambdaKt.rememberComposableLambda(-357001802, true, new AppContent(vm, nav, menu, 0, 9), composer, 54),
                null, null, null, 0, 0L, 0L, null,
                (Function3) ComposableLambdaKt.rememberComposableLambda(1418386221, true, content, composer, 54),
                composer, 805306416, 509);
        composer.endReplaceGroup();
    }

    /**
     * The modules the list shows: those passing the query (installed, update, skipped, tracked and
     * favourite as the preferences say), in the chosen order, modules with an update first when
     * that is on.
     */
    private static ArrayList shownModules(List all, ModuleQuery query, Map installed, Map updates, ModulePrefs prefs, Set favourites, SortMode sort,
            boolean updatesFirst, UpdateChannel channel) {
        ArrayList shown = new ArrayList();
        for (Object item : all) {
            RepoModule module = (RepoModule) item;
            String packageName = module.packageName;
            // The query gets, in order: installed, has an update, has a skipped version, not among
            // the ignored updates, and favourite.
            if (query.matches(module, installed.containsKey(packageName), updates.containsKey(packageName), prefs.skippedVersions.containsKey(packageName),
                    !prefs.ignoredUpdates.contains(packageName), favourites.contains(packageName))) {
                shown.add(module);
            }
        }
        Comparator order;
        switch (sort) {
            case UPDATED:
                // newestFirst returns negative when x's date is later, so the most recent release
                // comes first.
                order = (x, y) -> newestFirst(releaseTime((RepoModule) x, channel), releaseTime((RepoModule) y, channel));
                break;
            case ADDED:
                order = (x, y) -> newestFirst(((RepoModule) x).addedAt, ((RepoModule) y).addedAt);
                break;
            case STARS:
                // The arguments are swapped, so more stars come first.
                order = (x, y) -> Integer.compare(((RepoModule) y).stargazerCount, ((RepoModule) x).stargazerCount);
                break;
            default:
                // Any other sort mode orders by display name, ignoring case.
                order = (x, y) -> String.CASE_INSENSITIVE_ORDER.compare(((RepoModule) x).displayName, ((RepoModule) y).displayName);
                break;
        }
        if (updatesFirst) {
            Comparator base = order;
            order = (x, y) -> {
                // Boolean.compare puts false first, and negating "has update" makes modules with
                // an update false. Example: x with an update and y without gives -1, so x leads; a
                // tie falls back to the chosen order.
                int first = Boolean.compare(!updates.containsKey(((RepoModule) x).packageName), !updates.containsKey(((RepoModule) y).packageName));
                return first != 0 ? first : base.compare(x, y);
            };
        }
        // List.sort is stable, so modules that compare equal keep the index order.
        shown.sort(order);
        return shown;
    }

    /** The date the module row shows: its latest release on the channel, else its last update. */
    private static String releaseTime(RepoModule module, UpdateChannel channel) {
        String time = module.getLatestReleaseTime(channel);
        // With no release on the channel the date falls back to updatedAt, which may also be null
        // and then sorts last.
        return time != null ? time : module.updatedAt;
    }

    /** ISO dates, newest first, undated last. */
    private static int newestFirst(String x, String y) {
        if (x == null || y == null) {
            // Example: x null and y set gives 1, so x goes after y; two nulls compare equal.
            return x == null ? (y == null ? 0 : 1) : -1;
        }
        // The reversed string comparison puts later ISO dates first, which holds only when both
        // dates share the same format.
        return y.compareTo(x);
    }

    /** The settings: their top bar, SettingsScreen kind 1 and the choice dialogs its rows open. */
    private static void settings(InstallManager vm, NavHostController nav, MutableState pending, Composer composer) {
        composer.startReplaceGroup(1390542712);
        // One scroll state and one coroutine scope for the settings screen, kept across
        // recompositions.
        ScrollState scroll = ScrollKt.rememberScrollState(0, composer, 0, 1);
        CoroutineScope scope = rememberScope(composer);
        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        MutableState diagnosticsDialog = rememberState(composer, Boolean.FALSE);
        // The Diagnostics row's click, id 23, measures the caches and opens the dialog.
        Object onDiagnostics = remember(composer, composer.changedInstance(vm), new AppContent(vm, diagnosticsDialog, null, 0, 23));
        State amoled = collect(vm.getPreferenceFlow(), composer);
        State systemColors = collect(vm.getOptionFlow(), composer);
        State theme = collect(vm.getAppTheme(), composer);
        State autoTranslate = collect(vm.getSettingFlow(), composer);
        State language = collect(vm.getTranslateLanguage(), composer);
        State installer = collect(vm.getInstallerType(), composer);
        State channel = collect(vm.getUpdateChannel(), composer);
        State downloads = collect(vm.getConcurrentDownloads(), composer);
        // One open flag per choice dialog, each starting closed. Each goes to SettingsScreen next
        // to its value, and its dialog below reads it.
        MutableState themeDialog = rememberState(composer, Boolean.FALSE);
        MutableState languageDialog = rememberState(composer, Boolean.FALSE);
        MutableState installerDialog = rememberState(composer, Boolean.FALSE);
        MutableState channelDialog = rememberState(composer, Boolean.FALSE);
        MutableState downloadsDialog = rememberState(composer, Boolean.FALSE);
        SettingsScreen content = new SettingsScreen(scroll, scope, vm, (Function0) onDiagnostics, amoled, systemColors, theme, themeDialog, autoTranslate, language,
                languageDialog, installer, installerDialog, channel, channelDialog, downloads, downloadsDialog, pending);
        ModuleUiGlue.scaffold(null,
                (Function2) ComposableLambdaKt.rememberComposableLambda(-1904611473, true, new AppContent(nav, null, null, 0, 18), composer, 54),
                null, null, null, 0, 0L, 0L, null,
                (Function3) ComposableLambdaKt.rememberComposableLambda(-196744014, true, content, composer, 54),
                composer, 805306416, 509);
        // The labels are rebuilt in entry order on each recomposition, so row i is entry i, which
        // is what ids 40, 42 and 43 expect.
        ArrayList labels = new ArrayList();
        for (Object entry : AppTheme.getEntries()) {
            labels.add(((AppTheme) entry).label);
        }
        // The selected row is the ordinal of the current theme.
        choiceDialog(LambdaKit.THEME_TITLE, labels, ((AppTheme) theme.getValue()).ordinal(), new AppContent(vm, themeDialog, null, 0, 40), themeDialog, composer);
        ArrayList languages = new ArrayList();
        // Device language is row 0, so every language sits one row after its position in
        // LanguageCodes.supported.
        languages.add("Device language");
        for (Object code : LanguageCodes.supported) {
            languages.add(LanguageCodes.displayName((String) code));
        }
        String current = (String) language.getValue();
        // Example: a stored code at position 2 selects row 3 and no code selects row 0. A code
        // missing from the list gives -1 + 1 = 0, the device row.
        choiceDialog(LambdaKit.LANGUAGE_TITLE, languages, current == null ? 0 : CollectionsKt.indexOf(LanguageCodes.supported, current) + 1,
                new AppContent(vm, languageDialog, null, 0, 41), languageDialog, composer);
        ArrayList installers = new ArrayList();
        for (Object entry : InstallerType.getEntries()) {
            installers.add(((InstallerType) entry).label);
        }
        choiceDialog(LambdaKit.INSTALLER_TITLE, installers, ((InstallerType) installer.getValue()).ordinal(), new AppContent(vm, installerDialog, null, 0, 42),
                installerDialog, composer);
        ArrayList channels = new ArrayList();
        for (Object entry : UpdateChannel.getEntries()) {
            channels.add(((UpdateChannel) entry).label);
        }
        choiceDialog(LambdaKit.CHANNEL_TITLE, channels, ((UpdateChannel) channel.getValue()).ordinal(), new AppContent(vm, channelDialog, null, 0, 43), channelDialog,
                composer);
        // Rows read 1 to 5, so the stored count minus one is the row, and 3 selects row 2.
        choiceDialog(LambdaKit.DOWNLOADS_TITLE, CollectionsKt.listOf(new String[]{"1", "2", "3", "4", "5"}), ((Integer) downloads.getValue()).intValue() - 1,
                new AppContent(vm, downloadsDialog, null, 0, 44), downloadsDialog, composer);
        // The text is built on every recomposition, whether or not the dialog is open. The sizes
        // stay out of it while the storage sizes are null.
        String details = diagnostics((StorageSizes) collect(vm.getStorageSizes(), composer).getValue());
        if (((Boolean) diagnosticsDialog.getValue()).booleanValue()) {
            composer.startReplaceGroup(-1190413311);
            Object onDismiss = remember(composer, composer.changed(diagnosticsDialog), new StateSetterLambda(diagnosticsDialog, 10));
            // Share is rebuilt when the context or the text changes, so it always shares what the
            // dialog shows.
            Object onShare = remember(composer, composer.changedInstance(context) | composer.changed(details), new ClipboardShareAction(context, details, 0));
            Object onClear = remember(composer, composer.changedInstance(vm), new AppContent(vm, null, null, 0, 24));
            // Share and Clear caches fill the two button slots, followed by the title (index 0)
            // and the text (index 1), all drawn by id 60.
            Dialogs.alertDialog((Function0) onDismiss,
                    (Function2) ComposableLambdaKt.rememberComposableLambda(-1190413310, true, new AppContent(onShare, null, null, 2, 60), composer, 54),
                    null,
                    (Function2) ComposableLambdaKt.rememberComposableLambda(-1190413309, true, new AppContent(onClear, null, null, 3, 60), composer, 54),
                    null,
                    (Function2) ComposableLambdaKt.rememberComposableLambda(-1190413308, true, new AppContent(null, null, null, 0, 60), composer, 54),
                    (Function2) ComposableLambdaKt.rememberComposableLambda(-1190413307, true, new AppContent(details, null, null, 1, 60), composer, 54),
                    null, 0L, 0L, 0L, 0L, 0.0f, null, composer, 1772592, 0, 16276);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-1190413306);
            composer.endReplaceGroup();
        }
        composer.endReplaceGroup();
    }

    /** Device and build details and the caches' sizes (once measured), the text the Diagnostics dialog shows and shares. */
    private static String diagnostics(StorageSizes sizes) {
        // The text always has four lines: the app line, the Android release with its API level,
        // the device maker and model, and the supported ABIs joined by comma and space.
        String text = "Modules Manager 2.2.2\nAndroid " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")\nDevice: " + Build.MANUFACTURER + " " + Build.MODEL
                + "\nABIs: " + String.join(", ", Build.SUPPORTED_ABIS);
        // With sizes present, three lines follow for the index cache, the README cache and the
        // downloaded APKs, each formatted by Formatters.formatSize.
        return sizes == null ? text : text + "\nIndex cache: " + Formatters.formatSize(sizes.repoCache) + "\nREADME cache: "
                + Formatters.formatSize(sizes.readmeCache) + "\nDownloaded APKs: " + Formatters.formatSize(sizes.apkCache);
    }

    /**
     * A dialog of options while open is true: a tap on one hands its index to onSelect (which
     * closes the dialog); Cancel and tapping outside close it.
     */
    private static void choiceDialog(Function2 title, List labels, int selected, Function1 onSelect, MutableState open, Composer composer) {
        // While closed, only an empty group is composed, so the dismiss setter and the rows'
        // remembered values are dropped. Reopening therefore starts fresh, scrolled to the top.
        if (!((Boolean) open.getValue()).booleanValue()) {
            composer.startReplaceGroup(-1751221030);
            composer.endReplaceGroup();
            return;
        }
        composer.startReplaceGroup(-1750945671);
        // Dismissing from outside and Cancel (id 19) share this one setter, so both only close the
        // dialog.
        Object onDismiss = remember(composer, composer.changed(open), new StateSetterLambda(open, 10));
        // The options are id 14, which holds the labels, onSelect and the selected row.
        Dialogs.alertDialog((Function0) onDismiss,
                (Function2) ComposableLambdaKt.rememberComposableLambda(-1013553925, true, new AppContent(onDismiss, null, null, 0, 19), composer, 54),
                null, null, null, title,
                (Function2) ComposableLambdaKt.rememberComposableLambda(1571606594, true, new AppContent(labels, onSelect, null, selected, 14), composer, 54),
                null, 0L, 0L, 0L, 0L, 0.0f, null, composer, 1769520, 0, 16284);
        composer.endReplaceGroup();
    }
}
