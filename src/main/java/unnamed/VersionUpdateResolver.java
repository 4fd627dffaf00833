/*
 * Turns the latest values of five inputs into a sorted list of pending updates. invoke copies the
 * values into a new instance. Its invokeSuspend indexes repository modules by package name,
 * matches each installed module to a candidate, and applies the ignore, skip and pre-release rules
 * from ModulePrefs. It then compares versions with the installed state held by InstallManager and
 * returns a PackageRequest for each newer version, sorted with KindComparator(11).
 */
package unnamed;

import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function6;
import kotlin.text.StringsKt;

public final class VersionUpdateResolver extends SuspendLambda implements Function6<Object, Object, Object, Object, Object, Object, Object> {
    /**
     * These fields are set only by invoke on the new instance, and invokeSuspend reads them once
     * at its start.
     */
    public List extraCandidates;
    public List dependencies;
    public UpdateChannel releaseChannel;
    public ModulePrefs resolutionRules;
    public Map overrideMap;
    public final InstallManager owner;

    public VersionUpdateResolver(InstallManager installManager, Continuation continuation) {
        super(6, continuation);
        this.owner = installManager;
    }

    // The combine transform: a fresh instance holds the five values, then runs.
    @Override
    public final Object invoke(Object modules, Object installed, Object channel, Object rules, Object resolved, Object completion) {
        VersionUpdateResolver resolver = new VersionUpdateResolver(this.owner, (Continuation) completion);
        resolver.extraCandidates = (List) modules;
        resolver.dependencies = (List) installed;
        resolver.releaseChannel = (UpdateChannel) channel;
        resolver.resolutionRules = (ModulePrefs) rules;
        resolver.overrideMap = (Map) resolved;
        return resolver.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        List extraCandidates = this.extraCandidates;
        Iterable dependencies = this.dependencies;
        UpdateChannel releaseChannel = this.releaseChannel;
        ModulePrefs resolutionRules = this.resolutionRules;
        Map overrideMap = this.overrideMap;
        ResultKt.throwOnFailure(result);
        // The values of overrideMap come after extraCandidates, so when both lists hold the same
        // package name, the entry from overrideMap wins in candidateMap.
        List candidates = CollectionsKt.plus((java.util.Collection) extraCandidates, (Iterable) overrideMap.values());
        // Sized so the map holds every candidate without resizing, and never below 16; for
        // example, 30 candidates give mapCapacity(30) = 41.
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(candidates, 10));
        if (capacity < 16) {
            capacity = 16;
        }
        LinkedHashMap candidateMap = new LinkedHashMap<>(capacity);
        int size = candidates.size();
        int index = 0;
        while (index < size) {
            Object next = candidates.get(index);
            index++;
            candidateMap.put(((RepoModule) next).packageName, next);
        }
        ArrayList results = new ArrayList<>();
        for (InstalledModule dependency : (Iterable<InstalledModule>) dependencies) {
            String packageName = dependency.packageName;
            RepoModule candidate = (RepoModule) candidateMap.get(packageName);
            // Falls back to the name mapped in resolutionRules.customSources; a dependency with no candidate
            // either way is skipped.
            if (candidate == null) {
                String alias = (String) resolutionRules.customSources.get(packageName);
                candidate = alias != null ? (RepoModule) candidateMap.get(alias) : null;
                if (candidate == null) {
                    continue;
                }
            }
            String candidateName = candidate.packageName;
            Set forwardFlagged = resolutionRules.ignoredUpdates;
            Map forwardMap = resolutionRules.skippedVersions;
            Set preReleaseEligible = resolutionRules.preReleaseModules;
            // Skipped when either the installed name or the candidate name is in
            // resolutionRules.ignoredUpdates.
            if (forwardFlagged.contains(packageName) || resolutionRules.ignoredUpdates.contains(candidateName)) {
                continue;
            }
            boolean newer = true;
            // Pre-release versions count when the channel is PRE_RELEASE or either name is in
            // resolutionRules.preReleaseModules.
            boolean preRelease = releaseChannel == UpdateChannel.PRE_RELEASE || preReleaseEligible.contains(candidateName) || preReleaseEligible.contains(packageName);
            VersionNumber version = candidate.getVersion(preRelease);
            if (version == null) {
                continue;
            }
            String versionName = version.name;
            // A skipped version is looked up by the installed name first and then by the candidate
            // name. The update is dropped when that version equals the first element reported by
            // pickLatest.
            String pinned = (String) forwardMap.get(packageName);
            if (pinned == null) {
                pinned = (String) forwardMap.get(candidateName);
            }
            if (pinned != null && pinned.equals((String) candidate.pickLatest(preRelease).getFirst())) {
                continue;
            }
            // When the owner holds installed state for the package, it decides; the dependency's
            // own fields are used only when no such state exists.
            InstalledVersion localSnap = (InstalledVersion) ((Map) this.owner.getInstalledVersionsState().getValue()).get(packageName);
            if (localSnap != null) {
                String releaseDate = (String) candidate.pickLatest(preRelease).getSecond();
                String localName = localSnap.versionName;
                long versionCode = version.code;
                long localCode;
                // When both codes are positive, the codes decide: 120 against an installed 118 is
                // newer, and 118 against 120 is not.
                if (versionCode > 0L && (localCode = localSnap.versionCode) > 0L) {
                    if (versionCode != localCode) {
                        if (versionCode <= localCode) {
                            newer = false;
                        }
                    } else {
                        // With equal codes, names are compared after spaces become underscores, so
                        // "1.0 beta" equals "1.0_beta"; a null local name counts as empty.
                        String normalizedName = versionName.replace(' ', '_');
                        if (localName == null) {
                            localName = "";
                        }
                        String normalizedLocal = localName.replace(' ', '_');
                        normalizedLocal.getClass();
                        if (normalizedName.equals(normalizedLocal)) {
                            newer = false;
                        } else {
                            // With the same code and a different name, the update is newer only if
                            // the release date parses and is later than a positive local update
                            // time. For example, a release at 2000 ms against a local time of 1500
                            // ms counts as newer.
                            Instant instant = InstantParser.parseInstant(releaseDate);
                            if (instant != null) {
                                long millis = instant.toEpochMilli();
                                long localUpdatedAt = localSnap.lastUpdateTime;
                                if (localUpdatedAt <= 0L || millis <= localUpdatedAt) {
                                    newer = false;
                                }
                            } else {
                                newer = false;
                            }
                        }
                    }
                } else if (VersionParser.compareNames(versionName, localName) <= 0) {
                    newer = false;
                }
            } else {
                // With no installed state, the version is compared with the dependency's own code
                // and name.
                newer = version.isNewerThan(dependency.versionCode, dependency.versionName);
            }
            if (newer) {
                results.add(new PackageRequest(dependency, candidate, version));
            }
        }
        // The result is a new list sorted with KindComparator(11).
        return CollectionsKt.sortedWith(results, new KindComparator(11));
    }
}
