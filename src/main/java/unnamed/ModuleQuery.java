/*
 * Holds the query as four snapshot states, so composables reading them recompose on edits, and
 * filters modules by them in matches(). A module must pass every check in turn: the favourites
 * switch, the install filter, the update filter, then the search text. The first failing check
 * returns false.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import java.util.Locale;

/**
 * The module list's query, edited by the list header: the search text, the installed-state and
 * update-state filters and the favourites switch. matches() tells whether a module passes it.
 */
public final class ModuleQuery {
    public final MutableState text = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState installFilter = SnapshotStateKt.mutableStateOf(InstallFilter.ALL, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState updateFilter = SnapshotStateKt.mutableStateOf(UpdateFilter.ALL, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState favouritesOnly = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());

    /**
     * installed: the package is installed; hasUpdate: an update is available; skipped: its
     * latest version is skipped; tracked: the installed package is found in the index;
     * favourite: it is a favourite. The search text matches, ignoring case, the display name,
     * the package name or the summary.
     */
    public final boolean matches(RepoModule module, boolean installed, boolean hasUpdate, boolean skipped, boolean tracked,
            boolean favourite) {
        // The favourites switch only narrows: when it is off, every module passes this check.
        if (((Boolean) this.favouritesOnly.getValue()).booleanValue() && !favourite) {
            return false;
        }
        // ALL, and any value not listed, passes. UPDATES here keeps a module with an update even
        // when that version is skipped.
        switch ((InstallFilter) this.installFilter.getValue()) {
            case UPDATES:
                if (!hasUpdate) {
                    return false;
                }
                break;
            case INSTALLED:
                if (!installed) {
                    return false;
                }
                break;
            case NOT_INSTALLED:
                if (installed) {
                    return false;
                }
                break;
            default:
                break;
        }
        // UPDATES drops skipped updates. UNTRACKED keeps only installed modules the index does not
        // track, so a module that is installed and tracked is dropped.
        switch ((UpdateFilter) this.updateFilter.getValue()) {
            case UPDATES:
                if (!hasUpdate || skipped) {
                    return false;
                }
                break;
            case SKIPPED:
                if (!skipped) {
                    return false;
                }
                break;
            case UNTRACKED:
                if (!installed || tracked) {
                    return false;
                }
                break;
            default:
                break;
        }
        // Locale.ROOT keeps case folding independent of the device language. A blank query such as
        // two spaces trims to empty and matches every module.
        String query = ((String) this.text.getValue()).trim().toLowerCase(Locale.ROOT);
        if (query.isEmpty()) {
            return true;
        }
        // Example: the query "clock" matches the display name "Clock Tweaks".
        return contains(module.displayName, query) || contains(module.packageName, query) || contains(module.summary, query);
    }

    private static boolean contains(String field, String query) {
        // A null field never matches.
        return field != null && field.toLowerCase(Locale.ROOT).contains(query);
    }
}
