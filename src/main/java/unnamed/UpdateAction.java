/*
 * Zero-argument action that applies one update decision to a RepoModule through an InstallManager.
 * The preference branches read the current value from a MutableStateFlow, build a new immutable
 * value, publish it, persist it and report the outcome with showMessage. Other branches delegate
 * straight to InstallManager methods.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * {@link #mode} selects the action run by {@link #invoke()}:
 * <pre>
 *  0, 6, 8 -> { updater.translateModule(item) }
 *  1, 7, 9 -> { updater.markTranslating(item) }
 *  2       -> { if item != null: skip latest version }
 *  3       -> { if item != null: clear skipped version }
 *  4       -> { if item != null: toggle ignore updates }
 *  5       -> { if item != null: toggle pre-release follow }
 *  other   -> { updater.toggleFavourite(item.packageName) }
 * </pre>
 */
public final class UpdateAction implements Function0<Object> {
    /**
     * Values 0 to 9 pick the actions listed above; any other value toggles the favourite.
     */
    public final int mode;
    public final RepoModule item;
    public final InstallManager updater;

    /**
     * This constructor and the one at the end differ only in argument order.
     */
    public UpdateAction(InstallManager updater, RepoModule item, int mode) {
        this.mode = mode;
        this.updater = updater;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        Unit result = Unit.INSTANCE;
        RepoModule item = this.item;
        InstallManager updater = this.updater;
        switch (mode) {
            case 0:
            case 6:
            case 8:
                updater.translateModule(item);
                break;
            case 1:
            case 7:
            case 9:
                updater.markTranslating(item);
                break;
            case 2:
                if (item != null) {
                    // The same pre-release choice is used both to pick the version to skip and to
                    // find its display name.
                    boolean allowPre = updater.usesPreReleases(item);
                    String version = (String) item.pickLatest(allowPre).getFirst();
                    // A null or blank version is reported and nothing is stored.
                    if (version == null || StringsKt.isBlank(version)) {
                        updater.showMessage("There is no version to skip");
                    } else {
                        Preferences prefs = updater.container.preferences;
                        String pkg = item.packageName;
                        MutableStateFlow skipped = (MutableStateFlow) prefs.skippedVersions;
                        Map<String, String> currentSkipped = (Map<String, String>) skipped.getValue();
                        Map<String, String> updatedSkipped;
                        // An empty map is replaced by a one-entry map; otherwise a copy keeps the
                        // existing order and overwrites any earlier skip for this package.
                        if (currentSkipped.isEmpty()) {
                            updatedSkipped = Collections.singletonMap(pkg, version);
                        } else {
                            LinkedHashMap<String, String> mutable = new LinkedHashMap<>(currentSkipped);
                            mutable.put(pkg, version);
                            updatedSkipped = mutable;
                        }
                        // The flow is published before persisting, so observers see the new map
                        // even if the save is deferred.
                        skipped.setValue(updatedSkipped);
                        prefs.saveMap("skipped_versions", updatedSkipped);
                        VersionNumber rel = item.getVersion(allowPre);
                        String display = version;
                        // The release name is preferred when present, e.g. version 1.2 with name
                        // v1.2-beta shows Skipped v1.2-beta, otherwise Skipped 1.2.
                        if (rel != null) {
                            String releaseName = rel.name;
                            if (releaseName != null) {
                                display = releaseName;
                            }
                        }
                        updater.showMessage("Skipped ".concat(display));
                    }
                }
                result = Unit.INSTANCE;
                break;
            case 3:
                if (item != null) {
                    Preferences prefs = updater.container.preferences;
                    String pkg = item.packageName;
                    MutableStateFlow skipped = (MutableStateFlow) prefs.skippedVersions;
                    // minus returns a map without the package; if none was skipped the contents
                    // are unchanged but the save and message still happen.
                    Map<String, String> updated = MapsKt.minus((Map<String, String>) skipped.getValue(), pkg);
                    skipped.setValue(updated);
                    prefs.saveMap("skipped_versions", updated);
                    updater.showMessage("Skipped version cleared");
                }
                result = Unit.INSTANCE;
                break;
            case 4:
                if (item != null) {
                    Preferences prefs = updater.container.preferences;
                    String pkg = item.packageName;
                    MutableStateFlow ignored = (MutableStateFlow) prefs.ignoredUpdates;
                    Set<String> current = (Set<String>) ignored.getValue();
                    Set<String> updated;
                    // Toggles membership, e.g. {a, b} with package b becomes {a} and is saved as
                    // the single line a.
                    if (current.contains(pkg)) {
                        updated = SetsKt.minus(current, pkg);
                    } else {
                        updated = SetsKt.plus(current, pkg);
                    }
                    // Saved as newline-joined names with limit -1, so the list is never truncated.
                    ignored.setValue(updated);
                    ((SharedPreferences) prefs.sharedPreferences).edit().putString("ignored_updates", CollectionsKt.joinToString(updated, "\n", "", "", -1, "...", null)).apply();
                    // The message follows the resulting membership, not the previous one.
                    updater.showMessage(updated.contains(pkg) ? "Updates ignored for " + item.displayName : "Updates restored");
                }
                result = Unit.INSTANCE;
                break;
            case 5:
                if (item != null) {
                    Preferences prefs = updater.container.preferences;
                    String pkg = item.packageName;
                    // Same toggle as for ignored updates, applied to the set of packages following
                    // pre-releases.
                    MutableStateFlow preRelease = (MutableStateFlow) prefs.preReleaseModules;
                    Set<String> current = (Set<String>) preRelease.getValue();
                    Set<String> updated;
                    if (current.contains(pkg)) {
                        updated = SetsKt.minus(current, pkg);
                    } else {
                        updated = SetsKt.plus(current, pkg);
                    }
                    // Saved under pre_release_modules as newline-joined names, like the ignored
                    // set.
                    preRelease.setValue(updated);
                    ((SharedPreferences) prefs.sharedPreferences).edit().putString("pre_release_modules", CollectionsKt.joinToString(updated, "\n", "", "", -1, "...", null)).apply();
                    updater.showMessage(updated.contains(pkg) ? "Following pre-releases for " + item.displayName : "Following stable releases");
                }
                result = Unit.INSTANCE;
                break;
            default:
                // Any mode outside 0 to 9 uses this branch and reads item directly.
                updater.toggleFavourite(item.packageName);
                break;
        }
        return result;
    }

    public UpdateAction(RepoModule item, InstallManager updater, int mode) {
        this.mode = mode;
        this.item = item;
        this.updater = updater;
    }
}
