/*
 * Loads user settings once, at construction, from the private "modules_manager" preferences file
 * and exposes each one as a StateFlow. Each setting has its own fallback: enum settings match the
 * stored string against their entries' keys, booleans and the download count have fixed defaults,
 * and the language becomes null when blank. Every setting gets a MutableStateFlow for updates plus
 * a read-only view built by asStateFlow over the same state, so observers of the view see any
 * value pushed into the mutable flow. Nothing here writes back to preferences.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class SettingsStore {
    public final SharedPreferences modulesPrefs;
    /**
     * Opened alongside the settings file but not read during construction.
     */
    public final SharedPreferences translationCachePrefs;

    /**
     * Each setting is a pair: this mutable flow is the writable source, and the following field is
     * a read-only view of the same state.
     */
    public final MutableStateFlow<UpdateChannel> updateChannelFlow;
    public final StateFlow<UpdateChannel> updateChannelDelegate;

    public final MutableStateFlow<SortMode> sortModeFlow;
    public final StateFlow<SortMode> sortModeDelegate;

    public final MutableStateFlow<InstallerType> installerTypeFlow;
    public final StateFlow<InstallerType> installerTypeDelegate;

    public final MutableStateFlow<AppTheme> appThemeFlow;
    public final StateFlow<AppTheme> appThemeDelegate;

    public final MutableStateFlow<Boolean> amoledModeFlow;
    public final StateFlow<Boolean> amoledModeDelegate;

    public final MutableStateFlow<Boolean> systemColorsFlow;
    public final StateFlow<Boolean> systemColorsDelegate;

    public final MutableStateFlow<Boolean> updatesFirstFlow;
    public final StateFlow<Boolean> updatesFirstDelegate;

    public final MutableStateFlow<Boolean> autoTranslateFlow;
    public final StateFlow<Boolean> autoTranslateDelegate;

    public final MutableStateFlow<Integer> concurrentDownloadsFlow;
    public final StateFlow<Integer> concurrentDownloadsDelegate;

    public final MutableStateFlow<String> translateLanguageFlow;
    public final StateFlow<String> translateLanguageDelegate;

    public SettingsStore(Context context) {
        // MODE_PRIVATE restricts both files to the calling application.
        modulesPrefs = context.getSharedPreferences("modules_manager", android.content.Context.MODE_PRIVATE);
        translationCachePrefs = context.getSharedPreferences("translation_cache", android.content.Context.MODE_PRIVATE);

        // getString yields null when the key is absent, which selects STABLE below.
        String updateChannelKey = modulesPrefs.getString("update_channel", null);
        UpdateChannel initialUpdateChannel;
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
                // Any other stored string, including an unrecognised one, falls back to STABLE;
                // for example "snapshot" gives PRE_RELEASE while "nightly" gives STABLE.
                default:
                    initialUpdateChannel = UpdateChannel.STABLE;
            }
        }
        MutableStateFlow updateChannelState = StateFlowKt.MutableStateFlow(initialUpdateChannel);
        updateChannelFlow = updateChannelState;
        updateChannelDelegate = FlowKt.asStateFlow(updateChannelState);

        String sortModeKey = modulesPrefs.getString("sort_mode", null);
        SortMode sortMode = null;
        // Linear search for the entry whose key equals the stored string; a missing preference
        // leaves sortMode null because equals(null) is false, which gives UPDATED.
        for (Object mode : SortMode.getEntries()) {
            if (((SortMode) mode).key.equals(sortModeKey)) {
                sortMode = (SortMode) mode;
                break;
            }
        }
        SortMode initialSortMode = sortMode != null ? sortMode : SortMode.UPDATED;
        MutableStateFlow sortModeState = StateFlowKt.MutableStateFlow(initialSortMode);
        sortModeFlow = sortModeState;
        sortModeDelegate = FlowKt.asStateFlow(sortModeState);

        String installerTypeKey = modulesPrefs.getString("installer_type", null);
        InstallerType installerType = null;
        for (Object type : InstallerType.getEntries()) {
            if (((InstallerType) type).key.equals(installerTypeKey)) {
                installerType = (InstallerType) type;
                break;
            }
        }
        // Same lookup pattern as sort mode, with SESSION as the fallback for missing or unknown
        // keys.
        InstallerType initialInstallerType = installerType != null ? installerType : InstallerType.SESSION;
        MutableStateFlow installerTypeState = StateFlowKt.MutableStateFlow(initialInstallerType);
        installerTypeFlow = installerTypeState;
        installerTypeDelegate = FlowKt.asStateFlow(installerTypeState);

        String appThemeKey = modulesPrefs.getString("app_theme", null);
        AppTheme theme = null;
        for (Object t : AppTheme.getEntries()) {
            if (((AppTheme) t).key.equals(appThemeKey)) {
                theme = (AppTheme) t;
                break;
            }
        }
        // Unknown or missing theme keys fall back to SYSTEM.
        AppTheme initialTheme = theme != null ? theme : AppTheme.SYSTEM;
        MutableStateFlow appThemeState = StateFlowKt.MutableStateFlow(initialTheme);
        appThemeFlow = appThemeState;
        appThemeDelegate = FlowKt.asStateFlow(appThemeState);

        MutableStateFlow amoledState = StateFlowKt.MutableStateFlow(modulesPrefs.getBoolean("amoled_mode", false));
        amoledModeFlow = amoledState;
        amoledModeDelegate = FlowKt.asStateFlow(amoledState);

        // Unlike the other flags, system colors default to on when never stored.
        MutableStateFlow systemColorsState = StateFlowKt.MutableStateFlow(modulesPrefs.getBoolean("system_colors", true));
        systemColorsFlow = systemColorsState;
        systemColorsDelegate = FlowKt.asStateFlow(systemColorsState);

        MutableStateFlow updatesFirstState = StateFlowKt.MutableStateFlow(modulesPrefs.getBoolean("updates_first", false));
        updatesFirstFlow = updatesFirstState;
        updatesFirstDelegate = FlowKt.asStateFlow(updatesFirstState);

        MutableStateFlow autoTranslateState = StateFlowKt.MutableStateFlow(modulesPrefs.getBoolean("auto_translate", false));
        autoTranslateFlow = autoTranslateState;
        autoTranslateDelegate = FlowKt.asStateFlow(autoTranslateState);

        int concurrentDownloads = modulesPrefs.getInt("concurrent_downloads", 3);
        // The stored count, or 3 when absent, is clamped to 1..5: a stored 8 becomes 5 and a
        // stored 0 becomes 1, so the initial value is always in that range.
        MutableStateFlow concurrentDownloadsState = StateFlowKt.MutableStateFlow(RangesKt.coerceIn(concurrentDownloads, 1, 5));
        concurrentDownloadsFlow = concurrentDownloadsState;
        concurrentDownloadsDelegate = FlowKt.asStateFlow(concurrentDownloadsState);

        String translateLanguage = modulesPrefs.getString("translate_language", null);
        // Missing, empty or whitespace-only values such as "  " are stored as null, so the flow
        // starts with either a non-blank language string or null.
        MutableStateFlow translateLanguageState = StateFlowKt.MutableStateFlow(translateLanguage != null && !StringsKt.isBlank(translateLanguage) ? translateLanguage : null);
        translateLanguageFlow = translateLanguageState;
        translateLanguageDelegate = FlowKt.asStateFlow(translateLanguageState);
    }
}
