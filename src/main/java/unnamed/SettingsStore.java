package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Holds the module manager settings, each loaded once from "modules_manager" at construction into
 * an observable state with a matching delegate.
 */
public final class SettingsStore {
    public final SharedPreferences modulesPrefs;
    public final SharedPreferences translationCachePrefs;

    public final ObservableState updateChannelFlow;
    public final PrefDelegate updateChannelDelegate;

    public final ObservableState sortModeFlow;
    public final PrefDelegate sortModeDelegate;

    public final ObservableState installerTypeFlow;
    public final PrefDelegate installerTypeDelegate;

    public final ObservableState appThemeFlow;
    public final PrefDelegate appThemeDelegate;

    public final ObservableState amoledModeFlow;
    public final PrefDelegate amoledModeDelegate;

    public final ObservableState systemColorsFlow;
    public final PrefDelegate systemColorsDelegate;

    public final ObservableState updatesFirstFlow;
    public final PrefDelegate updatesFirstDelegate;

    public final ObservableState autoTranslateFlow;
    public final PrefDelegate autoTranslateDelegate;

    public final ObservableState concurrentDownloadsFlow;
    public final PrefDelegate concurrentDownloadsDelegate;

    public final ObservableState translateLanguageFlow;
    public final PrefDelegate translateLanguageDelegate;

    public SettingsStore(Context context) {
        // Both stores are private to the app; translation data lives in its own file, so it can be
        // cleared without losing settings.
        modulesPrefs = context.getSharedPreferences("modules_manager", android.content.Context.MODE_PRIVATE);
        translationCachePrefs = context.getSharedPreferences("translation_cache", android.content.Context.MODE_PRIVATE);

        String updateChannelKey = modulesPrefs.getString("update_channel", null);
        UpdateChannel initialUpdateChannel;
        // A missing channel means the user never chose one, so it starts on STABLE.
        if (updateChannelKey == null) {
            initialUpdateChannel = UpdateChannel.STABLE;
        } else {
            // Every non-stable channel name maps to the pre-release channel
            switch (updateChannelKey) {
                case "prerelease":
                    initialUpdateChannel = UpdateChannel.PRE_RELEASE;
                    break;
                case "snapshot":
                    initialUpdateChannel = UpdateChannel.PRE_RELEASE;
                    break;
                case "beta":
                    initialUpdateChannel = UpdateChannel.PRE_RELEASE;
                    break;
                // Unknown or renamed channel names fall back to STABLE rather than failing.
                default:
                    initialUpdateChannel = UpdateChannel.STABLE;
            }
        }
        ObservableState updateChannelState = CollectionUtils.toMutableState(initialUpdateChannel);
        updateChannelFlow = updateChannelState;
        updateChannelDelegate = new PrefDelegate(updateChannelState);

        String sortModeKey = modulesPrefs.getString("sort_mode", null);
        SortMode sortMode = null;
        for (Object mode : SortMode.entries) {
            // A missing key reads as null and matches no entry, so the loop ends with sortMode
            // still null.
            if (((SortMode) mode).key.equals(sortModeKey)) {
                sortMode = (SortMode) mode;
                break;
            }
        }
        // An unknown or absent sort key falls back to UPDATED.
        SortMode initialSortMode = sortMode != null ? sortMode : SortMode.UPDATED;
        ObservableState sortModeState = CollectionUtils.toMutableState(initialSortMode);
        sortModeFlow = sortModeState;
        sortModeDelegate = new PrefDelegate(sortModeState);

        String installerTypeKey = modulesPrefs.getString("installer_type", null);
        InstallerType installerType = null;
        for (Object type : InstallerType.entries) {
            if (((InstallerType) type).key.equals(installerTypeKey)) {
                installerType = (InstallerType) type;
                break;
            }
        }
        // An unknown or absent installer key falls back to SESSION.
        InstallerType initialInstallerType = installerType != null ? installerType : InstallerType.SESSION;
        ObservableState installerTypeState = CollectionUtils.toMutableState(initialInstallerType);
        installerTypeFlow = installerTypeState;
        installerTypeDelegate = new PrefDelegate(installerTypeState);

        String appThemeKey = modulesPrefs.getString("app_theme", null);
        AppTheme theme = null;
        for (Object t : AppTheme.entries) {
            if (((AppTheme) t).key.equals(appThemeKey)) {
                theme = (AppTheme) t;
                break;
            }
        }
        // An unknown or absent theme key falls back to SYSTEM.
        AppTheme initialTheme = theme != null ? theme : AppTheme.SYSTEM;
        ObservableState appThemeState = CollectionUtils.toMutableState(initialTheme);
        appThemeFlow = appThemeState;
        appThemeDelegate = new PrefDelegate(appThemeState);

        ObservableState amoledState = CollectionUtils.toMutableState(modulesPrefs.getBoolean("amoled_mode", false));
        amoledModeFlow = amoledState;
        amoledModeDelegate = new PrefDelegate(amoledState);

        // Unlike the other flags, system colors are on by default.
        ObservableState systemColorsState = CollectionUtils.toMutableState(modulesPrefs.getBoolean("system_colors", true));
        systemColorsFlow = systemColorsState;
        systemColorsDelegate = new PrefDelegate(systemColorsState);

        ObservableState updatesFirstState = CollectionUtils.toMutableState(modulesPrefs.getBoolean("updates_first", false));
        updatesFirstFlow = updatesFirstState;
        updatesFirstDelegate = new PrefDelegate(updatesFirstState);

        ObservableState autoTranslateState = CollectionUtils.toMutableState(modulesPrefs.getBoolean("auto_translate", false));
        autoTranslateFlow = autoTranslateState;
        autoTranslateDelegate = new PrefDelegate(autoTranslateState);

        int concurrentDownloads = modulesPrefs.getInt("concurrent_downloads", 3);
        // Out-of-range stored counts are pulled into 1..5, so 0 becomes 1 and 8 becomes 5; absent
        // means 3.
        ObservableState concurrentDownloadsState = CollectionUtils.toMutableState(MapUtils.clamp(concurrentDownloads, 1, 5));
        concurrentDownloadsFlow = concurrentDownloadsState;
        concurrentDownloadsDelegate = new PrefDelegate(concurrentDownloadsState);

        String translateLanguage = modulesPrefs.getString("translate_language", null);
        // A missing, empty or whitespace-only language is stored as null, so callers see one
        // "unset" value.
        ObservableState translateLanguageState = CollectionUtils.toMutableState(translateLanguage != null && !StringExtensions.isBlank(translateLanguage) ? translateLanguage : null);
        translateLanguageFlow = translateLanguageState;
        translateLanguageDelegate = new PrefDelegate(translateLanguageState);
    }
}
