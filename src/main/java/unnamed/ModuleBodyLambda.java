/*
 * One lambda class serves the whole module screen body, and its id decides which of three invoke
 * overloads applies and what it does. id 0 is the composable body that takes the Scaffold padding.
 * withId copies every captured value into a new instance with another id, and those copies become
 * the callbacks, so all of them act on the same module, release and vm. The body reads the
 * download, tab, translation and show-original states, which ties its recomposition to them.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * The body of the module screen's Scaffold (id 0): the install card of the module, the progress of
 * its download while one runs, and the selected tab: Overview (the readme, or its translation
 * unless the original is asked for), Releases, Information. Before the module is loaded it shows
 * a loading state. ids 1-4 are the install card's callbacks (install or app info, update, open,
 * uninstall), id 5 installs one asset picked on the Releases tab, ids 6-8 pause, resume and
 * cancel the download.
 */
public final class ModuleBodyLambda extends Lambda implements Function0, Function1, Function3 {
    /**
     * These captured values are shared by every id; module is null until the details are loaded.
     */
    public final RepoModule module;
    public final String installedVersion;
    public final boolean canLaunch;
    public final PackageRequest update;
    public final ReleaseAsset asset;
    public final VersionEntry release;
    public final InstallManager vm;
    public final String packageName;
    public final Function1 onOpenLink;
    /**
     * The State fields are read when the body runs, not at construction, so each run sees their
     * current values.
     */
    public final State detailsLoading;
    public final State downloadState;
    public final State updateChannel;
    /**
     * Its int value selects which tab section the body draws.
     */
    public final MutableIntState selectedTab;
    public final State readmeTranslation;
    public final MutableState showOriginal;
    public final int id;

    public ModuleBodyLambda(RepoModule module, String installedVersion, boolean canLaunch, PackageRequest update, ReleaseAsset asset, VersionEntry release,
               InstallManager vm, String packageName, Function1 onOpenLink, State detailsLoading, State downloadState, State updateChannel,
               MutableIntState selectedTab, State readmeTranslation, MutableState showOriginal) {
        this(module, installedVersion, canLaunch, update, asset, release, vm, packageName, onOpenLink, detailsLoading, downloadState, updateChannel,
                selectedTab, readmeTranslation, showOriginal, 0);
    }

    public ModuleBodyLambda(RepoModule module, String installedVersion, boolean canLaunch, PackageRequest update, ReleaseAsset asset, VersionEntry release,
               InstallManager vm, String packageName, Function1 onOpenLink, State detailsLoading, State downloadState, State updateChannel,
               MutableIntState selectedTab, State readmeTranslation, MutableState showOriginal, int id) {
        // The arity passed to Lambda follows the id: 3 for the composable body, 1 for the asset
        // callback, 0 for the button callbacks.
        super(id == 0 ? 3 : id == 5 ? 1 : 0);
        this.module = module;
        this.installedVersion = installedVersion;
        this.canLaunch = canLaunch;
        this.update = update;
        this.asset = asset;
        this.release = release;
        this.vm = vm;
        this.packageName = packageName;
        this.onOpenLink = onOpenLink;
        this.detailsLoading = detailsLoading;
        this.downloadState = downloadState;
        this.updateChannel = updateChannel;
        this.selectedTab = selectedTab;
        this.readmeTranslation = readmeTranslation;
        this.showOriginal = showOriginal;
        this.id = id;
    }

    /**
     * Copies all fifteen captured values; only the id differs, so a copy sees the same states as
     * this body.
     */
    private ModuleBodyLambda withId(int id) {
        return new ModuleBodyLambda(this.module, this.installedVersion, this.canLaunch, this.update, this.asset, this.release, this.vm, this.packageName,
                this.onOpenLink, this.detailsLoading, this.downloadState, this.updateChannel, this.selectedTab, this.readmeTranslation, this.showOriginal, id);
    }

    /** ids 1-4: the install card's buttons; 6-8 pause, resume and cancel the download. */
    @Override
    public final Object invoke() {
        // Any id outside 1-3 and 6-8, including 4, uninstalls; ids 0 and 5 are handled by the
        // other overloads.
        switch (this.id) {
            case 1:
                // The card shows App info for an installed module that cannot be launched.
                if (this.installedVersion != null) {
                    // Only installedVersion is tested: with one present this opens app info,
                    // otherwise it installs the release, as id 2 does.
                    this.vm.openAppInfo(this.packageName);
                } else {
                    this.vm.installRelease(this.module, this.release);
                }
                break;
            case 2:
                // Installs the captured release whether or not a version is already installed.
                this.vm.installRelease(this.module, this.release);
                break;
            case 3:
                this.vm.openModuleSettings(this.packageName);
                break;
            case 6:
                this.vm.pauseDownload();
                break;
            case 7:
                this.vm.resumeDownload();
                break;
            case 8:
                this.vm.cancelDownload();
                break;
            default:
                this.vm.uninstall(this.packageName);
                break;
        }
        return Unit.INSTANCE;
    }

    /** id 5: an asset of a release. */
    @Override
    public final Object invoke(Object asset) {
        // The picked asset goes to startInstall with the captured module, not through
        // installRelease.
        this.vm.startInstall(this.module, (ReleaseAsset) asset);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object paddingValues, Object composer, Object changed) {
        PaddingValues padding = (PaddingValues) paddingValues;
        Composer $composer = (Composer) composer;
        int $changed = ((Integer) changed).intValue();
        int $dirty = $changed;
        // padding's change bits come from the caller's $changed; only when they are zero is the
        // composer asked, recording 4 for changed or 2 for same.
        if (($changed & 6) == 0) {
            $dirty |= $composer.changed(padding) ? 4 : 2;
        }
        // When the body is skipped, skipToGroupEnd keeps the earlier output and the method returns
        // before opening the column.
        if (!$composer.shouldExecute(($dirty & 19) != 18, $dirty & 1)) {
            $composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        RepoModule module = this.module;
        // The column fills the space inside the Scaffold padding; its node is closed at the end on
        // both branches.
        CardKit.startColumn(SizeKt.fillMaxSize(PaddingKt.padding(Modifier.Companion, padding), 1.0f), $composer);
        // A null module shows only the placeholder; no card, progress or tabs are drawn.
        if (module == null) {
            $composer.startReplaceGroup(-1939440215);
            UiComponents.loadingPlaceholder("Loading module...", $composer, 6);
            $composer.endReplaceGroup();
        } else {
            $composer.startReplaceGroup(-1939322590);
            // Four copies of this lambda, with ids 1 to 4, become the card's button callbacks.
            ModuleUi.installCard(module, this.installedVersion, this.canLaunch, this.update, (UpdateChannel) this.updateChannel.getValue(), this.asset,
                    withId(1), withId(2), withId(3), withId(4), this.onOpenLink, $composer, 0);
            // downloadState holds one snapshot, so the bar shows only when its packageName matches
            // this screen's.
            ModuleSnapshotHolder download = (ModuleSnapshotHolder) this.downloadState.getValue();
            // The download of this package, if one runs: its share of the total, or an
            // indeterminate bar while the size is unknown.
            if (download != null && this.packageName.equals(download.packageName)) {
                $composer.startReplaceGroup(-1938964776);
                // The cast comes before the division, so 3000 of 12000 gives 0.25, not 0; a total
                // of 0 or less gives -1.
                float progress = download.total > 0 ? (float) download.downloaded / download.total : -1.0f;
                ModuleUiGlue.linearProgress(progress, Modifiers.paddingXY(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 20.0f, 0.0f), $composer, 0);
                // While it downloads: Pause (the partial file stays) or Resume, and Cancel.
                if (download.status == DownloadStatus.DOWNLOADING) {
                    // The buttons appear only while the status is DOWNLOADING; other statuses show
                    // the bar alone.
                    CardKit.startNode(RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), $composer, 0),
                            Modifiers.paddingXY(Modifier.Companion, 8.0f, 0.0f), $composer);
                    // One button toggles: while paused it is Resume with id 7, otherwise Pause
                    // with id 6.
                    ButtonKt.TextButton(withId(download.paused ? 7 : 6), null, false, null, null, null, null, null, null,
                            download.paused ? LambdaKit.RESUME_LABEL : LambdaKit.PAUSE_LABEL, $composer, 805306368, 510);
                    ButtonKt.TextButton(withId(8), null, false, null, null, null, null, null, null, LambdaKit.CANCEL_LABEL, $composer, 805306368, 510);
                    $composer.endNode();
                }
                $composer.endReplaceGroup();
            } else {
                // An empty group here keeps the group structure consistent whether or not the bar
                // is shown.
                $composer.startReplaceGroup(-1938672339);
                $composer.endReplaceGroup();
            }
            // Tab 0 is the readme, 1 the releases, and any other value the details.
            int tab = this.selectedTab.getIntValue();
            if (tab == 0) {
                $composer.startReplaceGroup(-1938570127);
                ModuleUi.readmeSection(module, this.canLaunch, (ReadmeTranslation) this.readmeTranslation.getValue(), (Boolean) this.showOriginal.getValue(),
                        this.onOpenLink, $composer, 0);
                $composer.endReplaceGroup();
            } else if (tab == 1) {
                $composer.startReplaceGroup(-1938360251);
                // withId(5) is the asset callback, and detailsLoading's current value is passed as
                // a Boolean.
                ModuleUi.releaseList(module, (Boolean) this.detailsLoading.getValue(), withId(5), this.onOpenLink, $composer, 0);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(-1938201950);
                ModuleUi.detailsContent(module, this.onOpenLink, $composer, 0);
                $composer.endReplaceGroup();
            }
            // Closes the group opened before installCard for a loaded module.
            $composer.endReplaceGroup();
        }
        // Closes the column node started before the null check, on both paths.
        $composer.endNode();
        return Unit.INSTANCE;
    }
}
