package unnamed;

import android.content.SharedPreferences;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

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
public final class UpdateAction implements CompletionCallback {
    public final int mode;
    public final RepoModule item;
    public final InstallManager updater;

    public UpdateAction(InstallManager updater, RepoModule item, int mode) {
        this.mode = mode;
        this.updater = updater;
        this.item = item;
    }

    /**
     * Always returns Unit. Modes 2 to 5 do nothing for a null item, while the other modes pass
     * item on and the default branch needs it non-null.
     */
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
                    boolean allowPre = updater.allowsPreRelease(item);
                    // The same pre-release setting later picks the release whose name is shown, so
                    // the message names the skipped version.
                    String version = (String) item.pickLatest(allowPre).version;
                    if (version == null || StringUtils.isBlank(version)) {
                        updater.showMessage("There is no version to skip");
                    } else {
                        Preferences prefs = updater.container.preferences;
                        String pkg = item.packageName;
                        StateHolder skipped = (StateHolder) prefs.skippedVersions;
                        Map<String, String> currentSkipped = (Map<String, String>) skipped.getValue();
                        Map<String, String> updatedSkipped;
                        // An empty map becomes a one-entry map; otherwise a copy is changed,
                        // keeping insertion order, and put replaces an earlier skipped version for
                        // the package.
                        if (currentSkipped.isEmpty()) {
                            updatedSkipped = Collections.singletonMap(pkg, version);
                        } else {
                            LinkedHashMap<String, String> mutable = new LinkedHashMap<>(currentSkipped);
                            mutable.put(pkg, version);
                            updatedSkipped = mutable;
                        }
                        // The in-memory state and the stored "skipped_versions" entry get the same
                        // map, so they stay consistent.
                        skipped.update(null, updatedSkipped);
                        prefs.saveMap("skipped_versions", updatedSkipped);
                        RepoRelease rel = item.getVersion(allowPre);
                        // The release name is shown when one exists, otherwise the raw version,
                        // e.g. "Skipped 1.2".
                        String display = version;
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
                    StateHolder skipped = (StateHolder) prefs.skippedVersions;
                    // As in mode 2, the same new map goes to the state and to storage.
                    Map<String, String> updated = MapUtils.without(pkg, (Map<String, String>) skipped.getValue());
                    skipped.update(null, updated);
                    prefs.saveMap("skipped_versions", updated);
                    updater.showMessage("Skipped version cleared");
                }
                result = Unit.INSTANCE;
                break;
            case 4:
                if (item != null) {
                    Preferences prefs = updater.container.preferences;
                    String pkg = item.packageName;
                    StateHolder ignored = (StateHolder) prefs.ignoredUpdates;
                    Set<String> current = (Set<String>) ignored.getValue();
                    Set<String> updated;
                    // Toggle: a present package is removed and an absent one added; the message
                    // checks the new set to say which happened.
                    if (current.contains(pkg)) {
                        updated = SetUtils.minus(current, pkg);
                    } else {
                        updated = SetUtils.plus(current, pkg);
                    }
                    ignored.update(null, updated);
                    ((SharedPreferences) prefs.sharedPreferences).edit().putString("ignored_updates", ListUtils.joinToString(updated, "\n", null, null, null, 62)).apply();
                    updater.showMessage(updated.contains(pkg) ? "Updates ignored for " + item.displayName : "Updates restored");
                }
                result = Unit.INSTANCE;
                break;
            case 5:
                if (item != null) {
                    Preferences prefs = updater.container.preferences;
                    String pkg = item.packageName;
                    StateHolder preRelease = (StateHolder) prefs.preReleaseModules;
                    Set<String> current = (Set<String>) preRelease.getValue();
                    Set<String> updated;
                    if (current.contains(pkg)) {
                        updated = SetUtils.minus(current, pkg);
                    } else {
                        updated = SetUtils.plus(current, pkg);
                    }
                    // Same toggle and newline-joined storage as mode 4, under the
                    // "pre_release_modules" key.
                    preRelease.update(null, updated);
                    ((SharedPreferences) prefs.sharedPreferences).edit().putString("pre_release_modules", ListUtils.joinToString(updated, "\n", null, null, null, 62)).apply();
                    updater.showMessage(updated.contains(pkg) ? "Following pre-releases for " + item.displayName : "Following stable releases");
                }
                result = Unit.INSTANCE;
                break;
            default:
                updater.toggleFavourite(item.packageName);
                break;
        }
        return result;
    }

    /**
     * Sets the same fields as the other constructor; only the parameter order differs.
     */
    public UpdateAction(RepoModule item, InstallManager updater, int mode) {
        this.mode = mode;
        this.item = item;
        this.updater = updater;
    }
}
