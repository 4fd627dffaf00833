/*
 * Reads hints from release asset file names and ranks the assets for the running device.
 * toCandidate turns each asset's lower-cased name into a Candidate holding ABI tags, minimum SDK,
 * universal, debug and excluded flags, a vendor family tag, an Android version and an API level.
 * scoreCandidate turns a Candidate into a number, where any negative value means incompatible,
 * using the given SDK level and ABI list plus Build properties. rankAssets returns the top-scoring
 * compatible assets, while chooseAsset matches a DeviceInfo from parseDeviceInfo against asset
 * names, normalizeName output and fingerprint strings. The static lists and patterns are the
 * lookup tables all of these share.
 */
package unnamed;

import android.os.Build;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import kotlin.Pair;
import kotlin.Result;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

/**
 * Heuristic selector for the most appropriate release asset.
 */
@SuppressWarnings({"SpellCheckingInspection", "unused"})
public final class AssetSelector {

    // ── Static data ────────────────────────────────────────────────────────────

    public static final List<String> knownAbis =
            CollectionsKt.listOf(new String[]{"arm64-v8a", "armeabi-v7a", "x86_64", "x86"});

    // Keys are matched as substrings of the name with hyphens turned into underscores, and each
    // hit adds the mapped ABI to the tags. Several keys map to one ABI and the tag set drops
    // duplicates, so "aarch64" and "arm64" together still yield only arm64-v8a.
    public static final Map<String, String> abiAliases = MapsKt.mapOf(
            new Pair("arm64", "arm64-v8a"),
            new Pair("aarch64", "arm64-v8a"),
            new Pair("arm64v8a", "arm64-v8a"),
            new Pair("armv8", "arm64-v8a"),
            new Pair("armeabi", "armeabi-v7a"),
            new Pair("armv7", "armeabi-v7a"),
            new Pair("armv7a", "armeabi-v7a"),
            new Pair("x64", "x86_64")
    );

    // Any of these substrings anywhere in the name, extension included, marks the asset universal,
    // which scoreCandidate uses only when no ABI tag was found: 50 points instead of 10.
    public static final List<String> universalTags =
            CollectionsKt.listOf(new String[]{"universal", "allabi", "all-abi", "noarch"});

    // Searched in the name without its last extension; a hit costs 15 points and adds "d" to the
    // fingerprint.
    public static final List<String> debugTags =
            CollectionsKt.listOf(new String[]{"debug", "dev"});

    // Assets whose names contain any of these are left out of rankAssets, its fallback included,
    // and out of chooseAsset.
    public static final List<String> excludedTags =
            CollectionsKt.listOf(new String[]{"wearos", "wear_app", "bridge", "provider", "demo"});

    // Tried in list order; the first pattern that finds digits after its family text sets the
    // family tag to that text plus the number, so the text, an optional '_' or '-', then "14"
    // gives the text followed by "14".
    public static final List<Pair> vendorPatterns =
            CollectionsKt.listOf(new Pair[]{
                    new Pair("hyperos", new Regex("hyperos[_-]?(\\d+)")),
                    new Pair("miui", new Regex("miui[_-]?(\\d+)")),
                    new Pair("oneui", new Regex("oneui[_-]?(\\d+)")),
                    new Pair("coloros", new Regex("coloros[_-]?(\\d+)")),
                    new Pair("originos", new Regex("originos[_-]?(\\d+)"))
            });

    // ── Precompiled regexes ──────────────────────────────────────────────────────

    public static final Regex osPattern =
            new Regex("(?:^|[^a-z0-9])os([23])(?![0-9])");
    // Matches "android" or a lone "a", an optional separator, then 12 to 19 not followed by
    // another digit, at the start or after a non-alphanumeric: "app_a14" gives 14, while "a20",
    // "a140" and "data14" give nothing.
    public static final Regex androidPattern =
            new Regex("(?:^|[^a-z0-9])(?:android|a)[_-]?(1[2-9])(?![0-9])");
    // Two or three digits after "api" and an optional separator, e.g. "app-api34" gives 34; only
    // its presence is scored, +10.
    public static final Regex apiPattern =
            new Regex("(?:^|[^a-z0-9])api[_-]?(\\d{2,3})(?![0-9])");

    // ── Public API ───────────────────────────────────────────────────────────────

    /**
     * Returns the assets with the highest score, in comparator order; when none is compatible,
     * returns every asset that is not excluded.
     */
    public static List rankAssets(ArrayList<ReleaseAsset> assets, int sdkInt, List<String> abis) {
        if (assets.isEmpty()) {
            return EmptyList.INSTANCE;
        }
        // Each asset is paired with its Candidate and score in input order, so the filters below
        // can read the excluded flag and score together.
        List<Pair> scored = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(assets, 10));
        for (ReleaseAsset asset : assets) {
            Candidate candidate = toCandidate(asset);
            Integer score = scoreCandidate(toCandidate(asset), sdkInt, abis);
            scored.add(new Pair(candidate, score));
        }

        // Compatible means a non-negative score and not excluded, the same test chooseAsset uses.
        List<Pair> compatible = new ArrayList<>();
        for (Pair pair : scored) {
            Candidate candidate = (Candidate) pair.getFirst();
            if (((Number) pair.getSecond()).intValue() >= 0 && !candidate.excluded) {
                compatible.add(pair);
            }
        }

        // With nothing compatible the result is every non-excluded asset in input order, unscored
        // and unsorted; it is empty if all are excluded.
        if (compatible.isEmpty()) {
            List<ReleaseAsset> fallback = new ArrayList<>();
            for (ReleaseAsset asset : assets) {
                if (!toCandidate(asset).excluded) {
                    fallback.add(asset);
                }
            }
            return fallback;
        }

        // For scores 120, 95 and 120 the best is 120, and both assets scoring 120 are kept.
        Iterator<Pair> iterator = compatible.iterator();
        if (iterator.hasNext()) {
            int bestScore = ((Number) iterator.next().getSecond()).intValue();
            while (iterator.hasNext()) {
                int score = ((Number) iterator.next().getSecond()).intValue();
                if (bestScore < score) {
                    bestScore = score;
                }
            }
            List<Pair> best = new ArrayList<>();
            for (Pair pair : compatible) {
                if (((Number) pair.getSecond()).intValue() == bestScore) {
                    best.add(pair);
                }
            }
            // Ties are ordered by KindComparator(7) and mapped back to their assets, so only
            // top-scoring assets are returned.
            Iterable sorted = CollectionsKt.sortedWith(best, new KindComparator(7));
            List<ReleaseAsset> ranked = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sorted, 10));
            for (Pair pair : (Iterable<Pair>) sorted) {
                ranked.add(((Candidate) pair.getFirst()).asset);
            }
            return ranked;
        }
        throw new java.util.NoSuchElementException();
    }

    // optString gives "" for a missing key, so only a non-blank name is required; a blank name or
    // any exception while parsing, such as malformed JSON, yields null.
    public static DeviceInfo parseDeviceInfo(String raw) {
        Object result;
        try {
            JSONObject json = new JSONObject(raw);
            String name;
            result = new DeviceInfo(
                    Objects.requireNonNull(name = json.optString("name")),
                    Objects.requireNonNull(json.optString("traits")),
                    Objects.requireNonNull(json.optString("flavor"))
            );
            if (StringsKt.isBlank(name)) {
                result = null;
            }
        } catch (Throwable ex) {
            result = new Result.Failure(ex);
        }
        if (result instanceof Result.Failure) result = null;
        return (DeviceInfo) result;
    }

    // Produces the flavor string chooseAsset compares with DeviceInfo.flavor: for
    // "MyApp-v1.2.3-arm64.apk" the extension is dropped, the rest lower-cased and split into
    // myapp, v1, 2, 3 and arm64, and the all-digit pieces are discarded, giving "myapp_v1_arm64".
    public static String normalizeName(String raw) {
        String lower = StringsKt.substringBeforeLast(raw, '.', raw).toLowerCase(Locale.ROOT);
        Pattern separator = Pattern.compile("[^a-z0-9]+");
        StringsKt.requireNonNegativeLimit(0);
        Matcher matcher = separator.matcher(lower);
        Iterable<String> parts;
        if (!matcher.find()) {
            parts = CollectionsKt.listOf(lower.toString());
        } else {
            ArrayList<String> pieces = new ArrayList<>(10);
            int start = 0;
            do {
                // A leading or trailing separator produces an empty piece, which the filter below
                // drops.
                pieces.add(lower.subSequence(start, matcher.start()).toString());
                start = matcher.end();
            } while (matcher.find());
            pieces.add(lower.subSequence(start, lower.length()).toString());
            parts = pieces;
        }

        List<String> names = new ArrayList<>();
        for (String value : parts) {
            if (value.length() <= 0) continue;
            boolean numericOnly = true;
            for (int i = 0; i < value.length(); i++) {
                // A piece is dropped only when every character is a digit, so "v1" stays while "2"
                // goes.
                if (!Character.isDigit(value.charAt(i))) {
                    numericOnly = false;
                    break;
                }
            }
            if (!numericOnly) names.add(value);
        }

        // With limit -1 nothing is truncated; a name such as "1.2.apk" leaves no pieces and gives
        // "".
        return CollectionsKt.joinToString(names, "_", "", "", -1, "...", null);
    }

    /**
     * Picks the compatible asset matching the device by exact name, by name ignoring case, or by
     * a single unambiguous flavor and/or traits match.
     */
    public static ReleaseAsset chooseAsset(DeviceInfo info, List<ReleaseAsset> assets) {
        // SDK level and ABIs come from Build rather than the caller, so compatibility follows the
        // running device.
        int sdkInt = Build.VERSION.SDK_INT;
        List<String> abis = ArraysKt.asList(Build.SUPPORTED_ABIS);

        String deviceTraits = info.traits;
        String deviceFlavor = info.flavor;
        String deviceName = info.name;

        List<ReleaseAsset> compatible = new ArrayList<>();
        for (ReleaseAsset asset : assets) {
            Candidate candidate = toCandidate(asset);
            if (scoreCandidate(candidate, sdkInt, abis) >= 0 && !candidate.excluded) {
                compatible.add(asset);
            }
        }

        if (compatible.isEmpty()) return null;

        // Each step returns the first hit in list order: exact name first, then name ignoring
        // case.
        ReleaseAsset exactNameMatch = null;
        for (ReleaseAsset asset : compatible) {
            if (kotlin.jvm.internal.Intrinsics.areEqual(asset.name, deviceName)) {
                exactNameMatch = asset;
                break;
            }
        }
        if (exactNameMatch != null) return exactNameMatch;

        ReleaseAsset matchIgnoreCase = null;
        for (ReleaseAsset asset : compatible) {
            if (StringsKt.equals(asset.name, deviceName, true)) {
                matchIgnoreCase = asset;
                break;
            }
        }
        if (matchIgnoreCase != null) return matchIgnoreCase;

        List<ReleaseAsset> flavorMatched;
        // An empty flavor disables flavor matching, leaving only the traits comparison.
        if (deviceFlavor.length() > 0) {
            flavorMatched = new ArrayList<>();
            for (ReleaseAsset asset : compatible) {
                // The normalized name must equal the stored flavor exactly, e.g.
                // "MyApp-v1.2.3-arm64.apk" matches "myapp_v1_arm64".
                String flav = normalizeName(asset.name);
                if (flav.equals(deviceFlavor)) {
                    flavorMatched.add(asset);
                }
            }
        } else {
            flavorMatched = EmptyList.INSTANCE;
        }

        List<ReleaseAsset> traitsMatch = new ArrayList<>();
        for (ReleaseAsset asset : compatible) {
            String fp = fingerprint(toCandidate(asset));
            if (fp.equals(deviceTraits)) {
                traitsMatch.add(asset);
            }
        }

        List<ReleaseAsset> flavorTraitsMatch = new ArrayList<>();
        for (ReleaseAsset asset : flavorMatched) {
            String fp = fingerprint(toCandidate(asset));
            if (fp.equals(deviceTraits)) {
                flavorTraitsMatch.add(asset);
            }
        }

        // A level is used only when it holds exactly one asset: flavor and traits, then flavor
        // alone, then traits alone. If two assets share the flavor and only one has the stored
        // fingerprint, the first level returns it; ambiguity at every level gives null.
        if (flavorTraitsMatch.size() == 1) {
            ReleaseAsset single = CollectionsKt.singleOrNull(flavorTraitsMatch);
            if (single != null) return single;
        }
        if (flavorMatched.size() == 1) {
            ReleaseAsset single = CollectionsKt.singleOrNull(flavorMatched);
            if (single != null) return single;
        }
        if (traitsMatch.size() == 1) {
            ReleaseAsset single = CollectionsKt.singleOrNull(traitsMatch);
            if (single != null) return single;
        }
        return null;
    }

    // ── Scoring logic ────────────────────────────────────────────────────────────

    public static int scoreCandidate(
            Candidate c,
            int sdkInt,
            List<String> abis
    ) {
        // Returns -1 for an incompatible candidate, otherwise an ABI part plus bonuses.
        Integer minSdk = c.minSdk;
        String versionTag = c.family;
        Set<String> tags = c.tags;

        // A minimum SDK above the given level rejects the candidate; no minSdk in the name means
        // no limit.
        if (minSdk != null && minSdk > sdkInt) return -1;

        int score = 0;

        // ABI
        String bestAbi = null;
        // Picks the first of the candidate's own tags, in insertion order, that the device
        // supports, not the device's most preferred one.
        for (String abi : tags) {
            if (abis.contains(abi)) {
                bestAbi = abi;
                break;
            }
        }
        if (bestAbi != null) {
            // Earlier device ABIs score higher: with [arm64-v8a, armeabi-v7a], an armeabi-v7a-only
            // asset scores 100 - 1 = 99.
            score += 100 - abis.indexOf(bestAbi);
        } else if (tags.isEmpty()) {
            // No ABI named gives 50 when universal and 10 otherwise; naming only unsupported ABIs
            // rejects the asset.
            score += c.universal ? 50 : 10;
        } else {
            return -1;
        }

        // SDK
        if (minSdk != null) {
            // Integer division: minSdk 26 adds 20 + 2 = 22.
            score += 20 + minSdk / 10;
        }

        // Debug builds
        if (c.debug) score -= 15;

        // API level
        if (c.apiLevel != null) score += 10;

        // ROM matching
        String manufacturer = Build.MANUFACTURER + " " + Build.BRAND;
        String displayInfo = (Build.VERSION.INCREMENTAL + " " + Build.DISPLAY).toLowerCase(Locale.ROOT);

        Pair romMatch = null;

        // Manufacturer and brand text select at most one vendor family, whose version comes from
        // the first match in displayInfo and stays null when absent; other manufacturers leave
        // romMatch null and get no ROM bonus.
        String mfgLower = manufacturer.toLowerCase(Locale.ROOT);
        if (StringsKt.contains(mfgLower, "xiaomi", false) ||
                StringsKt.contains(mfgLower, "redmi", false) ||
                StringsKt.contains(mfgLower, "poco", false)) {
            Pattern miuiRegex = Pattern.compile("miui[_-]?(\\d+)");
            Matcher miuiMatcher = miuiRegex.matcher(displayInfo);
            java.util.regex.MatchResult miuiMatch = miuiMatcher.find() ? miuiMatcher.toMatchResult() : null;
            Integer miuiVer = null;
            if (miuiMatch != null) {
                String group = miuiMatch.group(1);
                if (group != null) miuiVer = StringsKt.toIntOrNull(group, 10);
            }
            // The first family of this branch is chosen only when its text and a number both
            // appear; otherwise the second family is used, even without a version.
            if (StringsKt.contains(displayInfo, "miui", false) && miuiVer != null) {
                romMatch = new Pair("miui", miuiVer);
            } else {
                Pattern hyperosRegex = Pattern.compile("hyperos[_-]?(\\d+)");
                Matcher hyperosMatcher = hyperosRegex.matcher(displayInfo);
                java.util.regex.MatchResult hyperosMatch = hyperosMatcher.find() ? hyperosMatcher.toMatchResult() : null;
                Integer hyperosVer = null;
                if (hyperosMatch != null) {
                    String group = hyperosMatch.group(1);
                    if (group != null) hyperosVer = StringsKt.toIntOrNull(group, 10);
                }
                romMatch = new Pair("hyperos", hyperosVer);
            }
        } else if (StringsKt.contains(mfgLower, "samsung", false)) {
            Pattern oneUiRegex = Pattern.compile("oneui[_-]?(\\d+)");
            Matcher oneUiMatcher = oneUiRegex.matcher(displayInfo);
            java.util.regex.MatchResult oneUiMatch = oneUiMatcher.find() ? oneUiMatcher.toMatchResult() : null;
            Integer ver = null;
            if (oneUiMatch != null) {
                String group = oneUiMatch.group(1);
                if (group != null) ver = StringsKt.toIntOrNull(group, 10);
            }
            romMatch = new Pair("oneui", ver);
        } else if (StringsKt.contains(mfgLower, "oppo", false) ||
                StringsKt.contains(mfgLower, "oneplus", false) ||
                StringsKt.contains(mfgLower, "realme", false)) {
            Pattern colorosRegex = Pattern.compile("coloros[_-]?(\\d+)");
            Matcher colorosMatcher = colorosRegex.matcher(displayInfo);
            java.util.regex.MatchResult colorosMatch = colorosMatcher.find() ? colorosMatcher.toMatchResult() : null;
            Integer ver = null;
            if (colorosMatch != null) {
                String group = colorosMatch.group(1);
                if (group != null) ver = StringsKt.toIntOrNull(group, 10);
            }
            romMatch = new Pair("coloros", ver);
        } else if (StringsKt.contains(mfgLower, "vivo", false) ||
                StringsKt.contains(mfgLower, "iqoo", false)) {
            Pattern originosRegex = Pattern.compile("originos[_-]?(\\d+)");
            Matcher originosMatcher = originosRegex.matcher(displayInfo);
            java.util.regex.MatchResult originosMatch = originosMatcher.find() ? originosMatcher.toMatchResult() : null;
            Integer ver = null;
            if (originosMatch != null) {
                String group = originosMatch.group(1);
                if (group != null) ver = StringsKt.toIntOrNull(group, 10);
            }
            romMatch = new Pair("originos", ver);
        }

        // Only a family tag starting with the device family name counts: +40 when its trailing
        // number equals the device version, +20 otherwise, including a bare tag or an unknown
        // device version. With device version 14, the family plus "14" gets 40 and plus "13" gets
        // 20.
        if (romMatch != null && versionTag != null) {
            String romName = (String) romMatch.getFirst();
            Integer romVer = (Integer) romMatch.getSecond();
            if (StringsKt.startsWith(versionTag, romName, false)) {
                String tagVersionStr = StringsKt.removePrefix(versionTag, romName);
                Integer tagVersion = StringsKt.toIntOrNull(tagVersionStr, 10);
                if (romVer != null && tagVersion != null && tagVersion.intValue() == romVer.intValue()) {
                    score += 40;
                } else {
                    score += 20;
                }
            }
        }

        // Android version
        int androidVer = Build.VERSION.SDK_INT;
        Integer expectedAndroid;
        // Maps SDK level to Android major version: 34 gives 14, 31 and 32 give 12, and below 26
        // the formula gives 5 for 21 and 6 for 23. It reads Build.VERSION.SDK_INT, not the sdkInt
        // argument.
        if (androidVer >= 33) expectedAndroid = androidVer - 20;
        else if (androidVer == 32 || androidVer == 31) expectedAndroid = 12;
        else if (androidVer == 30) expectedAndroid = 11;
        else if (androidVer == 29) expectedAndroid = 10;
        else if (androidVer == 28) expectedAndroid = 9;
        else if (androidVer == 27 || androidVer == 26) expectedAndroid = 8;
        else expectedAndroid = 5 + (androidVer - 21) / 2;

        if (c.androidVersion != null && c.androidVersion.intValue() == expectedAndroid.intValue()) {
            score += 30;
        }

        // A non-universal debug asset with no ABI tag and no bonus ends at 10 - 15 = -5, which
        // callers treat as incompatible.
        return score;
    }

    // ── Helpers ──────────────────────────────────────────────────────────────────

    public static String fingerprint(Candidate c) {
        // Builds the traits string compared with DeviceInfo.traits; sorting the tags makes it
        // independent of insertion order. Tags {armeabi-v7a, arm64-v8a}, minSdk 26, debug and
        // Android 14 give "arm64-v8a,armeabi-v7a|26|d|a14".
        StringBuilder sb = new StringBuilder();
        sb.append(CollectionsKt.joinToString(CollectionsKt.sorted(c.tags), ",", "", "", -1, "...", null));
        sb.append('|');
        sb.append(c.minSdk != null ? String.valueOf(c.minSdk) : "");
        sb.append('|');
        // The flag field is "u", "d", "ud" or empty, so an x86 asset with nothing else gives
        // "x86||".
        if (c.universal) sb.append('u');
        if (c.debug) sb.append('d');
        if (c.family != null) sb.append("|" + c.family);
        if (c.androidVersion != null) sb.append("|a" + c.androidVersion.intValue());
        if (c.apiLevel != null) sb.append("|api" + c.apiLevel.intValue());
        return sb.toString();
    }

    // Every hint comes from the lower-cased name; the underscored copy is used only for alias
    // lookups.
    public static Candidate toCandidate(ReleaseAsset asset) {
        String name = asset.name.toLowerCase(Locale.ROOT);
        String nameWithUnderscores = name.replace('-', '_');

        List<String> tagsList = new ArrayList<>();
        // Each known ABI is matched in its hyphen or underscore spelling, such as "arm64_v8a".
        // "x86" is looked for outside "x86_64", so an x86_64 name gets no x86 tag.
        for (String entry : knownAbis) {
            String haystack = entry.equals("x86") ? name.replace("x86_64", "") : name;
            boolean match = StringsKt.contains(haystack, entry, false)
                    || StringsKt.contains(haystack, entry.replace('-', '_'), false);
            if (match) tagsList.add(entry);
        }
        Set<String> abiTags = CollectionsKt.toSet(tagsList);

        Map<String, String> filtered = new LinkedHashMap<>();
        for (Map.Entry<String, String> e : abiAliases.entrySet()) {
            boolean containsKey = StringsKt.contains(nameWithUnderscores, e.getKey(), false);
            if (containsKey) filtered.put(e.getKey(), e.getValue());
        }
        Iterable<String> aliasValues = filtered.values();

        Integer aliasCount = aliasValues instanceof Collection ? ((Collection<?>) aliasValues).size() : null;
        int estimatedSize = aliasCount != null
                ? abiTags.size() + aliasCount
                : abiTags.size() * 2;
        // Insertion order puts knownAbis hits before alias values, and scoreCandidate relies on
        // that order when it picks the first supported tag.
        LinkedHashSet<String> tags = new LinkedHashSet<>(MapsKt.mapCapacity(estimatedSize));
        tags.addAll(abiTags);
        CollectionsKt.addAll(tags, aliasValues);

        // "app_minsdk26" and "app-min_sdk-26" both give 26; no match leaves minSdk null.
        Pattern minSdkPattern = Pattern.compile("(?:minsdk|min_sdk)[-_]?(\\d{2,3})");
        Matcher minSdkMatcher = minSdkPattern.matcher(name);
        java.util.regex.MatchResult minSdkMatch = minSdkMatcher.find() ? minSdkMatcher.toMatchResult() : null;
        Integer minSdkVal = null;
        if (minSdkMatch != null) {
            String txt = minSdkMatch.group(1);
            if (txt != null) minSdkVal = StringsKt.toIntOrNull(txt, 10);
        }

        boolean universal = false;
        for (String tag : universalTags) {
            if (StringsKt.contains(name, tag, false)) { universal = true; break; }
        }

        boolean debug = false;
        String cleanedName = StringsKt.substringBeforeLast(name, '.', name);
        for (String tag : debugTags) {
            if (StringsKt.contains(cleanedName, tag, false)) { debug = true; break; }
        }

        boolean excluded = false;
        for (String tag : excludedTags) {
            if (StringsKt.contains(name, tag, false)) { excluded = true; break; }
        }

        // Stops at the first vendor pattern whose match has a parsable number; family text without
        // digits does not stop it.
        String versionTag = null;
        for (Pair vendor : vendorPatterns) {
            String family = (String) vendor.getFirst();
            Regex regex = (Regex) vendor.getSecond();
            MatchResult m = regex.find(name, 0);
            Integer ver = null;
            if (m != null) {
                String txt = CollectionsKt.getOrNull(m.getGroupValues(), 1);
                if (txt != null) ver = StringsKt.toIntOrNull(txt, 10);
            }
            if (ver != null) {
                versionTag = family + ver;
                break;
            }
        }

        // Without a numbered family, the first two families' bare text becomes the tag; otherwise
        // a standalone "os2" or "os3" gives the first family plus that digit, while "hostos2"
        // gives nothing.
        if (versionTag == null) {
            if (StringsKt.contains(name, "hyperos", false)) {
                versionTag = "hyperos";
            } else if (StringsKt.contains(name, "miui", false)) {
                versionTag = "miui";
            } else {
                MatchResult osMatch = osPattern.find(name, 0);
                Integer osVer = null;
                if (osMatch != null) {
                    String txt = CollectionsKt.getOrNull(osMatch.getGroupValues(), 1);
                    if (txt != null) osVer = StringsKt.toIntOrNull(txt, 10);
                }
                if (osVer != null) {
                    versionTag = "hyperos" + osVer;
                }
            }
        }

        // The Android and API patterns are searched independently, so "app_a14_api34" gives both
        // 14 and 34.
        MatchResult androidMatch = androidPattern.find(name, 0);
        Integer androidVer = null;
        if (androidMatch != null) {
            String txt = CollectionsKt.getOrNull(androidMatch.getGroupValues(), 1);
            if (txt != null) androidVer = StringsKt.toIntOrNull(txt, 10);
        }

        MatchResult apiMatch = apiPattern.find(name, 0);
        Integer apiVer = null;
        if (apiMatch != null) {
            String txt = CollectionsKt.getOrNull(apiMatch.getGroupValues(), 1);
            if (txt != null) apiVer = StringsKt.toIntOrNull(txt, 10);
        }

        return new Candidate(asset, tags, universal, minSdkVal, debug, excluded, versionTag, androidVer, apiVer);
    }
}
