/*
 * Holds one module's repository data in final fields and derives from it the version, release,
 * author and GitHub repository a caller needs. pickLatest decides between the stable and the beta
 * channel and feeds getVersion and getLatestReleaseTime, while getGithubRepo feeds getAuthor and
 * getReleasesUrl. getAllReleases merges every release list for findReleaseByVersion, which falls
 * back to the channel pick of findRelease. New instances come from copy, whose bit mask chooses
 * kept fields, or from fromRepoName, which fills names and GitHub links from an owner/repo string.
 * equals, hashCode and toString cover every field.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * A module entry of the Xposed modules repository.
 *
 * pickLatest picks the stable or the beta version: it compares version
 * codes and, when they are equal, the release times.
 */
public final class RepoModule {
    /**
     * Compared like the other fields, but hashCode calls its hashCode directly, so it must not be
     * null.
     */
    public final String packageName;
    public final String displayName;
    public final String summary;
    public final String url;
    public final String homepageUrl;
    public final String sourceUrl;
    /**
     * Version names of the newest stable, beta and snapshot releases, each followed by a time
     * string; pickLatest compares the times as plain strings.
     */
    public final String latestRelease;
    public final String latestReleaseTime;
    public final String latestBetaRelease;
    public final String latestBetaReleaseTime;
    public final String latestSnapshotRelease;
    public final String latestSnapshotReleaseTime;
    /**
     * Lists of VersionEntry; getAllReleases merges them with releaseHistory in this order, so an
     * entry here beats a later entry with the same key.
     */
    public final List releases;
    public final List betaReleases;
    public final List snapshotReleases;
    public final String readme;
    public final String readmeHtml;
    /**
     * Collaborator entries; getAuthor takes the first one whose login is not blank.
     */
    public final List collaborators;
    public final List scope;
    public final boolean hide;
    public final String updatedAt;
    public final int stargazerCount;
    public final int forkCount;
    public final String addedAt;
    /**
     * An owner/repo name that getGithubRepo prefers over any link unless it lacks '/' or lies
     * under Xposed-Modules-Repo/.
     */
    public final String repoFullName;
    /**
     * Extra VersionEntry items, appended last when getAllReleases merges the lists.
     */
    public final List releaseHistory;

    // forkCount, addedAt, repoFullName and releaseHistory take their defaults when their mask bit is set
    public RepoModule(String packageName, String displayName, String summary, String url, String homepageUrl, String sourceUrl,
                       String latestRelease, String latestReleaseTime, String latestBetaRelease, String latestBetaReleaseTime,
                       String latestSnapshotRelease, String latestSnapshotReleaseTime, List releases, List betaReleases,
                       List snapshotReleases, String readme, String readmeHtml, List collaborators, List scope,
                       boolean hide, String updatedAt, int stargazerCount, int forkCount, String addedAt,
                       String repoFullName, ArrayList releaseHistory, int mask) {
        // Only four mask bits are read, 4194304, 8388608, 16777216 and 33554432; a set bit
        // replaces the passed value by 0, null, null or an empty list, and every other argument
        // passes through unchanged. For example mask 4194304 alone sets forkCount to 0.
        this(packageName, displayName, summary, url, homepageUrl, sourceUrl, latestRelease, latestReleaseTime, latestBetaRelease, latestBetaReleaseTime, latestSnapshotRelease, latestSnapshotReleaseTime, releases, betaReleases, snapshotReleases, readme, readmeHtml, collaborators, scope, hide, updatedAt, stargazerCount,
                (mask & 4194304) != 0 ? 0 : forkCount,
                (mask & 8388608) != 0 ? null : addedAt,
                (mask & 16777216) != 0 ? null : repoFullName,
                (mask & 33554432) != 0 ? EmptyList.INSTANCE : releaseHistory);
    }

    // fields whose mask bit is set keep the module's value; readme is cleared unless its bit is set
    public static RepoModule copy(RepoModule module, String displayName, String url, String sourceUrl, String latestRelease,
                                   String latestReleaseTime, List releases, String readmeHtml, List collaborators,
                                   String repoFullName, ArrayList releaseHistory, int mask) {
        // packageName, summary, homepageUrl and the other fields without a parameter always come
        // from module. With mask 10 (bits 2 and 8), displayName and url are kept, every other
        // parameter field takes its argument, and readme becomes null.
        String newDisplayName = (mask & 2) != 0 ? module.displayName : displayName;
        String newUrl = (mask & 8) != 0 ? module.url : url;
        String newSourceUrl = (mask & 32) != 0 ? module.sourceUrl : sourceUrl;
        String newLatestRelease = (mask & 64) != 0 ? module.latestRelease : latestRelease;
        String newLatestReleaseTime = (mask & 128) != 0 ? module.latestReleaseTime : latestReleaseTime;
        List newReleases = (mask & 4096) != 0 ? module.releases : releases;
        String newReadme = (mask & 32768) != 0 ? module.readme : null;
        String newReadmeHtml = (mask & 65536) != 0 ? module.readmeHtml : readmeHtml;
        List newCollaborators;
        if ((mask & 131072) != 0) {
            newCollaborators = module.collaborators;
        } else {
            newCollaborators = collaborators;
        }
        String newRepoFullName;
        if ((mask & 16777216) != 0) {
            newRepoFullName = module.repoFullName;
        } else {
            newRepoFullName = repoFullName;
        }
        List newReleaseHistory;
        if ((mask & 33554432) != 0) {
            newReleaseHistory = module.releaseHistory;
        } else {
            newReleaseHistory = releaseHistory;
        }
        return new RepoModule(module.packageName, newDisplayName, module.summary, newUrl, module.homepageUrl,
                newSourceUrl, newLatestRelease, newLatestReleaseTime, module.latestBetaRelease, module.latestBetaReleaseTime,
                module.latestSnapshotRelease, module.latestSnapshotReleaseTime, newReleases,
                module.betaReleases, module.snapshotReleases, newReadme, newReadmeHtml, newCollaborators,
                module.scope, module.hide, module.updatedAt, module.stargazerCount, module.forkCount,
                module.addedAt, newRepoFullName, newReleaseHistory);
    }

    // releases of all channels, one per url, tag name or name, sorted
    public final List getAllReleases() {
        // Joins releases, betaReleases, snapshotReleases and releaseHistory into one list in that
        // order, so the first occurrence of a key is the one kept.
        List all = CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) this.releases, (Iterable) this.betaReleases), (Iterable) this.snapshotReleases), (Iterable) this.releaseHistory);
        HashSet seen = new HashSet<>();
        ArrayList distinct = new ArrayList<>();
        int size = all.size();
        int index = 0;
        while (index < size) {
            Object element = all.get(index);
            index++;
            VersionEntry entry = (VersionEntry) element;
            // The key is url, else tagName, else name; entries sharing a url count as one even if
            // their names differ, and entries whose three fields are all null collapse into the
            // first of them, since the set holds a single null.
            String key = entry.url;
            if (key == null) {
                key = entry.tagName;
                if (key == null) {
                    key = entry.name;
                }
            }
            if (seen.add(key)) {
                distinct.add(element);
            }
        }
        // Sorting runs after duplicates are removed, so which duplicate survives depends on list
        // order, not on the comparator.
        return CollectionsKt.sortedWith(distinct, new KindComparator(22));
    }

    // stable version and time, or the beta ones when preferred and newer - see the comment on the class
    public final Pair pickLatest(boolean preferPrerelease) {
        String stableTime = this.latestReleaseTime;
        String stableName = this.latestRelease;
        // Without the preference the stable pair is returned as it is, even when it is null and a
        // beta exists.
        if (!preferPrerelease) {
            return new Pair(stableName, stableTime);
        }
        String betaName = this.latestBetaRelease;
        if (betaName == null) {
            return new Pair(stableName, stableTime);
        }
        // A beta without its own time borrows the stable time, so a same-code comparison below
        // finds equal times and keeps the stable pair.
        String betaTime = this.latestBetaReleaseTime;
        if (betaTime == null) {
            betaTime = stableTime;
        }
        // With no stable name the beta pair wins without any parsing.
        if (stableName == null) {
            return new Pair(betaName, betaTime);
        }

        VersionNumber stableVersion = VersionParser.parse(stableName);
        VersionNumber betaVersion = VersionParser.parse(betaName);

        if (stableVersion == null || betaVersion == null) {
            // a version that cannot be parsed keeps the stable one
            return new Pair(stableName, stableTime);
        }
        // Example: stable code 10 and beta code 12 returns the beta pair; beta 10 against stable
        // 12 returns the stable pair.
        if (betaVersion.code > stableVersion.code) {
            return new Pair(betaName, betaTime);
        }

        if (betaVersion.code < stableVersion.code) {
            return new Pair(stableName, stableTime);
        }

        // same version code: the later release time wins
        String betaTimeOrStable = betaTime;
        // betaTime can be null here only when the stable time is null too, and then both compare
        // as empty strings and the stable pair is kept.
        if (betaTime == null) {
            betaTimeOrStable = "";
        }
        String stableTimeOrEmpty = stableTime != null ? stableTime : "";
        // Times compare character by character as strings; a tie keeps the stable pair.
        if (betaTimeOrStable.compareTo(stableTimeOrEmpty) > 0) {
            return new Pair(betaName, betaTime);
        }

        return new Pair(stableName, stableTime);
    }

    // login of the first named collaborator, else the owner of the GitHub repo.
    // owners that are placeholders rather than authors are not shown
    public final String getAuthor() {
        // The loop stops at the first collaborator whose login is not blank; a list of only blank
        // logins, or an empty one, falls through to the repo owner.
        Iterator iterator = this.collaborators.iterator();
        Object found;
        do {
            if (!iterator.hasNext()) {
                found = null;
                break;
            }
            found = iterator.next();
        } while (StringsKt.isBlank(((Collaborator) found).login));
        Collaborator collaborator = (Collaborator) found;
        String author;
        if (collaborator != null) {
            author = collaborator.login;
        } else {
            String githubRepo = getGithubRepo();
            if (githubRepo == null) {
                return null;
            }
            // Every value getGithubRepo returns contains '/', so this is the text before the first
            // one, for example "Foo" from "Foo/bar".
            author = StringsKt.substringBefore(githubRepo, '/', githubRepo);
        }
        Set ignoredOwners = SetsKt.setOf(new String[]{"releases", "apps", "xposed-modules-repo", "lsposed"});
        // The lower-cased text is compared using Locale.ROOT, so "LSPosed" or "Apps" also give
        // null, and a collaborator login is filtered the same way as a repo owner.
        String lowercase = author.toLowerCase(Locale.ROOT);
        if (!ignoredOwners.contains(lowercase)) {
            return author;
        }
        return null;
    }

    // owner/repo from repoFullName, else from a GitHub link in sourceUrl, url or homepageUrl.
    // a repoFullName under Xposed-Modules-Repo/ is the last resort
    public final String getGithubRepo() {
        String nameFromJson = this.repoFullName;
        if (nameFromJson != null) {
            String candidate;
            // A name without '/' is never returned by any branch; one under Xposed-Modules-Repo/
            // in any case is held back until the links have been tried.
            if (StringsKt.contains(nameFromJson, '/', false) && !StringsKt.startsWith(nameFromJson, "Xposed-Modules-Repo/", true)) {
                candidate = nameFromJson;
            } else {
                candidate = null;
            }
            if (candidate != null) {
                return candidate;
            }
        }
        String[] links = new String[3];
        String url = this.url;
        String homepageUrl = this.homepageUrl;
        // Links are tried in the order sourceUrl, url, homepageUrl, while getReleasesUrl starts
        // from url.
        links[0] = sourceUrl;
        links[1] = url;
        links[2] = homepageUrl;
        for (String link : (List<String>) ArraysKt.asList(links)) {
            // Flags 66 are CASE_INSENSITIVE and UNICODE_CASE. Group 1 is the owner and group 2 the
            // repo up to the next '/', '?' or '#', so github.com/foo/bar.git/releases gives foo
            // and bar.git, returned as foo/bar.
            Pattern githubUrlPattern = Pattern.compile("github\\.com/([^/]+)/([^/?#]+)", 66);
            if (link == null) {
                // A null link becomes empty text, which never matches.
                link = "";
            }
            Matcher matcher = githubUrlPattern.matcher(link);
            if (!matcher.find()) {
                continue;
            }
            String owner = matcher.group(1);
            // A link whose owner is Xposed-Modules-Repo in any case is skipped and the next link
            // is tried.
            if (!StringsKt.equals(owner, "Xposed-Modules-Repo", true)) {
                return owner + "/" + StringsKt.removeSuffix(matcher.group(2), ".git");
            }
        }
        if (nameFromJson != null) {
            // Reached when repoFullName had no '/' or lay under Xposed-Modules-Repo/; only the
            // latter is returned.
            if (!StringsKt.startsWith(nameFromJson, "Xposed-Modules-Repo/", true)) {
                nameFromJson = null;
            }
            if (nameFromJson != null) {
                return nameFromJson;
            }
        }
        return null;
    }

    public final VersionNumber getVersion(boolean preReleaseChannel) {
        // The version name comes from pickLatest, so the flag chooses between the stable name and
        // a newer beta.
        String version = (String) pickLatest(preReleaseChannel).getFirst();
        if (version != null && !StringsKt.isBlank(version)) {
            // Splits at the first '-' only: "120-1.2-beta" gives code 120 and name "1.2-beta";
            // "v1.2" or "abc-1" has no numeric prefix and becomes code 0 with the whole text as
            // name.
            List parts = StringsKt.split(version, new char[]{'-'}, false, 2);
            if (parts.size() == 2) {
                Long rawCode = StringsKt.toLongOrNull((String) parts.get(0));
                if (rawCode != null) {
                    return new VersionNumber(rawCode, (String) parts.get(1));
                }
            }
            return new VersionNumber(0L, version);
        }
        // A null or blank name gives null rather than a zero version.
        return null;
    }

    public final String getLatestReleaseTime(UpdateChannel currentVersionHint) {
        // Only PRE_RELEASE asks pickLatest for a beta; STABLE and a null hint both take the stable
        // time.
        return (String) pickLatest(currentVersionHint == UpdateChannel.PRE_RELEASE).getSecond();
    }

    public final VersionEntry findRelease(UpdateChannel updateChannel) {
        List<VersionEntry> searchList;
        // A null channel throws NullPointerException at this switch, before any list is read.
        switch (updateChannel) {
            case STABLE:
                searchList = this.releases;
                break;
            case PRE_RELEASE:
                searchList = this.betaReleases;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // An empty beta list falls back to the stable releases, and the PRE_RELEASE filter below
        // then keeps all of them, pre-releases included.
        if (searchList.isEmpty()) {
            searchList = this.releases;
        }
        // the stable channel skips pre-releases; then a release with assets is preferred
        List<VersionEntry> filtered = new ArrayList<>();
        for (Object element : searchList) {
            boolean keep;
            VersionEntry it = (VersionEntry) element;
            switch (updateChannel) {
                case STABLE:
                    // The stable channel drops entries flagged prerelease or reported non-stable
                    // by isNonStable.
                    keep = !(it.prerelease || it.isNonStable());
                    break;
                case PRE_RELEASE:
                    keep = true;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            if (keep) {
                filtered.add(it);
            }
        }

        // If filtering removed everything, the unfiltered list is used, so the stable channel can
        // still return a pre-release rather than nothing.
        final List<VersionEntry> releaseList = filtered.isEmpty() ? searchList : filtered;
        for (VersionEntry entry : releaseList) {
            // The first entry with assets wins; otherwise the first entry of the list, or null
            // when the list is empty.
            if (!entry.assets.isEmpty()) {
                return entry;
            }
        }
        return (VersionEntry) CollectionsKt.firstOrNull(releaseList);
    }

    public final VersionEntry findReleaseByVersion(VersionNumber versionNumber, boolean fallbackToPreRelease) {
        // Searches the merged, sorted list from getAllReleases, so the first match in comparator
        // order is returned.
        Iterator iterator = getAllReleases().iterator();
        VersionEntry candidate = null;
        while (iterator.hasNext()) {
            VersionEntry entry = (VersionEntry) iterator.next();
            if (entry.matches(versionNumber)) {
                candidate = entry;
                break;
            }
        }
        if (candidate == null) {
            // With no match, findRelease's pick for the chosen channel is returned, which need not
            // match versionNumber.
            return findRelease(fallbackToPreRelease ? UpdateChannel.PRE_RELEASE : UpdateChannel.STABLE);
        }
        return candidate;
    }

    public final String getReleasesUrl() {
        String githubRepo = getGithubRepo();
        if (githubRepo != null) {
            return "https://github.com/" + githubRepo + "/releases";
        }
        String link = this.url;
        // Only the first non-null of url, homepageUrl and sourceUrl is examined, not each in turn.
        if (link == null) {
            link = this.homepageUrl;
            if (link == null) {
                link = this.sourceUrl;
                if (link == null) {
                    return null;
                }
            }
        }
        Pattern githubUrlPattern = Pattern.compile("github\\.com/([^/]+)/([^/?#]+)", 66);
        Matcher matcher = githubUrlPattern.matcher(link);
        // getGithubRepo returned null after checking these same links, so a match here always has
        // Xposed-Modules-Repo in some case as owner, and group 2 keeps any .git suffix.
        if (matcher.find()) {
            Object owner = matcher.group(1);
            Object repoName = matcher.group(2);
            return "https://github.com/" + owner + "/" + repoName + "/releases";
        }
        return null;
    }

    // display name, links and owner taken from an owner/repo name
    public final RepoModule fromRepoName(String name) {
        // Both splits use the first '/'; a name without one is used whole as uploader and as the
        // display source.
        String uploader = StringsKt.substringBefore(name, '/', name);
        String prettyName = StringsKt.substringAfter(name, '/', name).replace('-', ' ');
        String prettyName1 = prettyName.replace('_', ' ');
        // camelCase words are split, then runs of spaces collapse, as in toTitleCase
        final Pattern firstSpacer = Pattern.compile("(?<=[a-z])(?=[A-Z])");
        // Inserts a space between a lower-case and an upper-case letter: "my-coolMod" has become
        // "my coolMod" and now becomes "my cool Mod".
        String prettyName2 = firstSpacer.matcher(prettyName1).replaceAll(" ");
        final Pattern secondSpacer = Pattern.compile("\\s+");
        String prettyName3 = secondSpacer.matcher(prettyName2).replaceAll(" ");
        // The trimmed text is split on single spaces and rejoined with spaces, each word passing
        // through TokenTransform(9); the limit of -1 means no truncation, so "..." never appears.
        String prettyName4 = CollectionsKt.joinToString(StringsKt.split(StringsKt.trim(prettyName3).toString(), new char[]{' '}, false, 0), " ", "", "", -1, "...", new TokenTransform(9));
        String sourceUrl = "https://github.com/".concat(name);
        // Each argument, null ones included, only replaces a field whose mask bit is clear,
        // following the rules in copy; packageName, summary and the other fields copy has no
        // parameter for always stay this module's.
        return copy(this, prettyName4,
                "https://github.com/" + name + "/releases",
                sourceUrl, null, null, null, null,
                CollectionsKt.listOf(new Collaborator(uploader, null)),
                name, null, 50102229);
    }

    @Override
    public final boolean equals(Object other) {
        // Fields compare in declaration order through Intrinsics.areEqual, which treats two nulls
        // as equal; lists compare by their own equals.
        if (this == other) {
            return true;
        } else {
            if (!(other instanceof RepoModule)) {
                return false;
            }
        }
        final RepoModule result = (RepoModule) other;
        if (!Intrinsics.areEqual(this.packageName, result.packageName)) return false;
        if (!Intrinsics.areEqual(this.displayName, result.displayName)) return false;
        if (!Intrinsics.areEqual(this.summary, result.summary)) return false;
        if (!Intrinsics.areEqual(this.url, result.url)) return false;
        if (!Intrinsics.areEqual(this.homepageUrl, result.homepageUrl)) return false;
        if (!Intrinsics.areEqual(this.sourceUrl, result.sourceUrl)) return false;
        if (!Intrinsics.areEqual(this.latestRelease, result.latestRelease)) return false;
        if (!Intrinsics.areEqual(this.latestReleaseTime, result.latestReleaseTime)) return false;
        if (!Intrinsics.areEqual(this.latestBetaRelease, result.latestBetaRelease)) return false;
        if (!Intrinsics.areEqual(this.latestBetaReleaseTime, result.latestBetaReleaseTime)) return false;
        if (!Intrinsics.areEqual(this.latestSnapshotRelease, result.latestSnapshotRelease)) return false;
        if (!Intrinsics.areEqual(this.latestSnapshotReleaseTime, result.latestSnapshotReleaseTime)) return false;
        if (!Intrinsics.areEqual(this.releases, result.releases)) return false;
        if (!Intrinsics.areEqual(this.betaReleases, result.betaReleases)) return false;
        if (!Intrinsics.areEqual(this.snapshotReleases, result.snapshotReleases)) return false;
        if (!Intrinsics.areEqual(this.readme, result.readme)) return false;
        if (!Intrinsics.areEqual(this.readmeHtml, result.readmeHtml)) return false;
        if (!Intrinsics.areEqual(this.collaborators, result.collaborators)) return false;
        if (!Intrinsics.areEqual(this.scope, result.scope)) return false;
        if (this.hide != result.hide) return false;
        if (!Intrinsics.areEqual(this.updatedAt, result.updatedAt)) return false;
        if (this.stargazerCount != result.stargazerCount) return false;
        if (this.forkCount != result.forkCount) return false;
        if (!Intrinsics.areEqual(this.addedAt, result.addedAt)) return false;
        if (!Intrinsics.areEqual(this.repoFullName, result.repoFullName)) return false;
        if (!Intrinsics.areEqual(this.releaseHistory, result.releaseHistory)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds every field used by equals with factor 31, null counting as 0, so equal modules
        // hash alike; packageName and the six lists are dereferenced directly and must not be
        // null.
        int hash = (this.packageName.hashCode() * 31 + (displayName == null ? 0 : displayName.hashCode())) * 31;
        hash = (hash + (summary == null ? 0 : summary.hashCode())) * 31;
        hash = (hash + (url == null ? 0 : url.hashCode())) * 31;
        hash = (hash + (homepageUrl == null ? 0 : homepageUrl.hashCode())) * 31;
        hash = (hash + (sourceUrl == null ? 0 : sourceUrl.hashCode())) * 31;
        hash = (hash + (latestRelease == null ? 0 : latestRelease.hashCode())) * 31;
        hash = (hash + (latestReleaseTime == null ? 0 : latestReleaseTime.hashCode())) * 31;
        hash = (hash + (latestBetaRelease == null ? 0 : latestBetaRelease.hashCode())) * 31;
        hash = (hash + (latestBetaReleaseTime == null ? 0 : latestBetaReleaseTime.hashCode())) * 31;
        hash = (hash + (latestSnapshotRelease == null ? 0 : latestSnapshotRelease.hashCode())) * 31;
        hash = (hash + (latestSnapshotReleaseTime == null ? 0 : latestSnapshotReleaseTime.hashCode())) * 31;
        hash = (releases.hashCode() + hash) * 31;
        hash = (betaReleases.hashCode() + hash) * 31;
        hash = (snapshotReleases.hashCode() + hash) * 31;
        hash = (hash + (readme == null ? 0 : readme.hashCode())) * 31;
        hash = (hash + (readmeHtml == null ? 0 : readmeHtml.hashCode())) * 31;
        hash = (collaborators.hashCode() + hash) * 31;
        // hide contributes 1231 or 1237 through Boolean.hashCode.
        hash = ((scope.hashCode() + hash) * 31 + Boolean.hashCode(hide)) * 31;
        hash = (hash + (updatedAt == null ? 0 : updatedAt.hashCode())) * 31;
        hash = (hash + stargazerCount) * 31;
        hash = (hash + forkCount) * 31;
        hash = (hash + (addedAt == null ? 0 : addedAt.hashCode())) * 31;
        hash = (hash + (repoFullName == null ? 0 : repoFullName.hashCode())) * 31;
        return releaseHistory.hashCode() + hash;
    }

    @Override
    public final String toString() {
        // Prints every field in declaration order, including the full readme and readmeHtml text.
        return "RepoModule(packageName=" + packageName + ", displayName=" + displayName + ", summary=" + summary + ", url=" + url
                + ", homepageUrl=" + homepageUrl + ", sourceUrl=" + sourceUrl + ", latestRelease=" + latestRelease + ", latestReleaseTime=" + latestReleaseTime
                + ", latestBetaRelease=" + latestBetaRelease + ", latestBetaReleaseTime=" + latestBetaReleaseTime + ", latestSnapshotRelease=" + latestSnapshotRelease
                + ", latestSnapshotReleaseTime=" + latestSnapshotReleaseTime + ", releases=" + releases + ", betaReleases=" + betaReleases + ", snapshotReleases="
                + snapshotReleases + ", readme=" + readme + ", readmeHtml=" + readmeHtml + ", collaborators=" + collaborators + ", scope=" + scope + ", hide=" + hide
                + ", updatedAt=" + updatedAt + ", stargazerCount=" + stargazerCount + ", forkCount=" + forkCount + ", addedAt=" + addedAt
                + ", repoFullName=" + repoFullName + ", releaseHistory=" + releaseHistory + ")";
    }

    /**
     * Stores every argument as given, with no null checks and no copies, so the lists are shared
     * with the caller.
     */
    public RepoModule(String packageName, String displayName, String summary, String url, String homepageUrl, String sourceUrl,
                       String latestRelease, String latestReleaseTime, String latestBetaRelease, String latestBetaReleaseTime,
                       String latestSnapshotRelease, String latestSnapshotReleaseTime, List releases, List betaReleases,
                       List snapshotReleases, String readme, String readmeHtml, List collaborators, List scope,
                       boolean hide, String updatedAt, int stargazerCount, int forkCount, String addedAt,
                       String repoFullName, List releaseHistory) {
        this.packageName = packageName;
        this.displayName = displayName;
        this.summary = summary;
        this.url = url;
        this.homepageUrl = homepageUrl;
        this.sourceUrl = sourceUrl;
        this.latestRelease = latestRelease;
        this.latestReleaseTime = latestReleaseTime;
        this.latestBetaRelease = latestBetaRelease;
        this.latestBetaReleaseTime = latestBetaReleaseTime;
        this.latestSnapshotRelease = latestSnapshotRelease;
        this.latestSnapshotReleaseTime = latestSnapshotReleaseTime;
        this.releases = releases;
        this.betaReleases = betaReleases;
        this.snapshotReleases = snapshotReleases;
        this.readme = readme;
        this.readmeHtml = readmeHtml;
        this.collaborators = collaborators;
        this.scope = scope;
        this.hide = hide;
        this.updatedAt = updatedAt;
        this.stargazerCount = stargazerCount;
        this.forkCount = forkCount;
        this.addedAt = addedAt;
        this.repoFullName = repoFullName;
        this.releaseHistory = releaseHistory;
    }
}
