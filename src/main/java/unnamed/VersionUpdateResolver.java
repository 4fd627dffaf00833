package unnamed;

import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Builds update requests for installed dependencies, sorted by RequestComparator(11).
 */
public final class VersionUpdateResolver extends SuspendLambda implements Function6 {
    public List extraCandidates;
    public List dependencies;
    public UpdateChannel releaseChannel;
    public UpdateRules resolutionRules;
    public Map overrideMap;
    public final InstallManager owner;

    public VersionUpdateResolver(InstallManager installManager, Continuation continuation) {
        super(6, continuation);
        this.owner = installManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        List extraCandidates = this.extraCandidates;
        Iterable dependencies = this.dependencies;
        UpdateChannel releaseChannel = this.releaseChannel;
        UpdateRules resolutionRules = this.resolutionRules;
        Map overrideMap = this.overrideMap;
        CoroutineLauncher.T(result);
        // Overrides follow extraCandidates, so a repeated package name maps to the override.
        ArrayList candidates = ListUtils.N0(extraCandidates, (Iterable) overrideMap.values());
        // Capacity never drops below 16; five candidates still allocate 16.
        int capacity = MapUtils.F(CollectionUtils.t(candidates, 10));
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
            String packageName = dependency.a;
            RepoModule candidate = (RepoModule) candidateMap.get(packageName);
            // Falls back to the name mapped in resolutionRules.d; a dependency with no candidate
            // either way is skipped.
            if (candidate == null) {
                String alias = (String) resolutionRules.d.get(packageName);
                candidate = alias != null ? (RepoModule) candidateMap.get(alias) : null;
                if (candidate == null) {
                    continue;
                }
            }
            String candidateName = candidate.packageName;
            Set forwardFlagged = resolutionRules.b;
            Map forwardMap = resolutionRules.a;
            Set preReleaseEligible = resolutionRules.c;
            // Skipped when either the installed name or the candidate name is in
            // resolutionRules.b.
            if (forwardFlagged.contains(packageName) || resolutionRules.b.contains(candidateName)) {
                continue;
            }
            boolean newer = true;
            // Pre-release versions count when the channel is PRE_RELEASE or either name is in
            // resolutionRules.c.
            boolean preRelease = releaseChannel == UpdateChannel.PRE_RELEASE || preReleaseEligible.contains(candidateName) || preReleaseEligible.contains(packageName);
            VersionEntry version = candidate.getVersion(preRelease);
            if (version == null) {
                continue;
            }
            String versionName = version.b;
            // A pin for the installed name wins over one for the candidate name; a pin equal to
            // the latest entry skips the package.
            String pinned = (String) forwardMap.get(packageName);
            if (pinned == null) {
                pinned = (String) forwardMap.get(candidateName);
            }
            if (pinned != null && pinned.equals((String) candidate.pickLatest(preRelease).e)) {
                continue;
            }
            ModuleSnapshot localSnap = (ModuleSnapshot) ((Map) this.owner.moduleSnapshots.getValue()).get(packageName);
            if (localSnap != null) {
                String releaseDate = (String) candidate.pickLatest(preRelease).f;
                String localName = localSnap.versionName;
                long versionCode = version.a;
                long localCode;
                // Codes are compared only when both are positive; 12 against 10 is newer, 10
                // against 12 is not.
                if (versionCode > 0L && (localCode = localSnap.versionCode) > 0L) {
                    if (versionCode != localCode) {
                        if (versionCode <= localCode) {
                            newer = false;
                        }
                    } else {
                        // With equal codes, matching names after normalising spaces means no
                        // update; a null local name compares as empty.
                        String normalizedName = InstallManagerText.f0(versionName, ' ', '_');
                        if (localName == null) {
                            localName = "";
                        }
                        String normalizedLocal = localName.replace(' ', '_');
                        normalizedLocal.getClass();
                        if (normalizedName.equals(normalizedLocal)) {
                            newer = false;
                        } else {
                            // Different names count as newer only with a parseable release date
                            // later than a positive local updatedAt.
                            Instant instant = InstantParser.L(releaseDate);
                            if (instant != null) {
                                long millis = instant.toEpochMilli();
                                long localUpdatedAt = localSnap.updatedAt;
                                if (localUpdatedAt <= 0L || millis <= localUpdatedAt) {
                                    newer = false;
                                }
                            } else {
                                newer = false;
                            }
                        }
                    }
                } else if (InstantParser.f(versionName, localName) <= 0) {
                    newer = false;
                }
            } else {
                // With no local snapshot, the version entry decides using the dependency's own
                // fields.
                newer = version.a(dependency.d, dependency.c);
            }
            if (newer) {
                results.add(new PackageRequest(dependency, candidate, version));
            }
        }
        return ListUtils.R0(results, new RequestComparator(11));
    }
}
