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

/**
 * Heuristic selector for the most appropriate release asset.
 */
@SuppressWarnings({"SpellCheckingInspection", "unused"})
public final class AssetSelector {

    // ── Static data ────────────────────────────────────────────────────────────

    public static final List<String> knownAbis =
            CollectionUtils.listOf(new String[]{"arm64-v8a", "armeabi-v7a", "x86_64", "x86"});

    public static final Map<String, String> abiAliases = MapUtils.mapOf(
            new NameValuePair("arm64", "arm64-v8a"),
            new NameValuePair("aarch64", "arm64-v8a"),
            new NameValuePair("arm64v8a", "arm64-v8a"),
            new NameValuePair("armv8", "arm64-v8a"),
            new NameValuePair("armeabi", "armeabi-v7a"),
            new NameValuePair("armv7", "armeabi-v7a"),
            new NameValuePair("armv7a", "armeabi-v7a"),
            new NameValuePair("x64", "x86_64")
    );

    public static final List<String> universalTags =
            CollectionUtils.listOf(new String[]{"universal", "allabi", "all-abi", "noarch"});

    public static final List<String> debugTags =
            CollectionUtils.listOf(new String[]{"debug", "dev"});

    public static final List<String> excludedTags =
            CollectionUtils.listOf(new String[]{"wearos", "wear_app", "bridge", "provider", "demo"});

    public static final List<NameValuePair> vendorPatterns =
            CollectionUtils.listOf(new NameValuePair[]{
                    new NameValuePair("hyperos", new CompiledRegex("hyperos[_-]?(\\d+)")),
                    new NameValuePair("miui", new CompiledRegex("miui[_-]?(\\d+)")),
                    new NameValuePair("oneui", new CompiledRegex("oneui[_-]?(\\d+)")),
                    new NameValuePair("coloros", new CompiledRegex("coloros[_-]?(\\d+)")),
                    new NameValuePair("originos", new CompiledRegex("originos[_-]?(\\d+)"))
            });

    // ── Precompiled regexes ──────────────────────────────────────────────────────

    public static final CompiledRegex osPattern =
            new CompiledRegex("(?:^|[^a-z0-9])os([23])(?![0-9])");
    public static final CompiledRegex androidPattern =
            new CompiledRegex("(?:^|[^a-z0-9])(?:android|a)[_-]?(1[2-9])(?![0-9])");
    public static final CompiledRegex apiPattern =
            new CompiledRegex("(?:^|[^a-z0-9])api[_-]?(\\d{2,3})(?![0-9])");

    // ── Public API ───────────────────────────────────────────────────────────────

    /**
     * Returns the assets with the highest score, in comparator order; when none is compatible,
     * returns every asset that is not excluded.
     */
    public static List rankAssets(ArrayList<Asset> assets, int sdkInt, List<String> abis) {
        // An empty input returns the shared empty list without scoring anything.
        if (assets.isEmpty()) {
            return EmptyListSingleton.INSTANCE;
        }
        // Each entry pairs a Candidate with its score. A score of -1 means the asset cannot run on
        // this device.
        List<NameValuePair> scored = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(assets, 10));
        for (Asset asset : assets) {
            Candidate candidate = toCandidate(asset);
            // The score comes from a second toCandidate call on the same asset. The stored
            // candidate and the scored one hold the same derived fields.
            Integer score = scoreCandidate(toCandidate(asset), sdkInt, abis);
            scored.add(new NameValuePair(candidate, score));
        }

        List<NameValuePair> compatible = new ArrayList<>();
        for (NameValuePair pair : scored) {
            Candidate candidate = (Candidate) pair.first;
            // An asset is compatible only when its score is non-negative and its name has no
            // excluded tag.
            if (((Number) pair.second).intValue() >= 0 && !candidate.excluded) {
                compatible.add(pair);
            }
        }

        // When nothing is compatible, every non-excluded asset is returned in input order,
        // whatever its score. The result is empty if all assets are excluded.
        if (compatible.isEmpty()) {
            List<Asset> fallback = new ArrayList<>();
            for (Asset asset : assets) {
                if (!toCandidate(asset).excluded) {
                    fallback.add(asset);
                }
            }
            return fallback;
        }

        Iterator<NameValuePair> iterator = compatible.iterator();
        // compatible is non-empty at this point, so the first next() always succeeds.
        if (iterator.hasNext()) {
            int bestScore = ((Number) iterator.next().second).intValue();
            while (iterator.hasNext()) {
                int score = ((Number) iterator.next().second).intValue();
                if (bestScore < score) {
                    bestScore = score;
                }
            }
            // All assets tied at the top score are kept. The comparator then decides their order.
            List<NameValuePair> best = new ArrayList<>();
            for (NameValuePair pair : compatible) {
                if (((Number) pair.second).intValue() == bestScore) {
                    best.add(pair);
                }
            }
            Iterable sorted = ListUtils.sortedWith(best, new PairComparator(7));
            List<Asset> ranked = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(sorted, 10));
            for (NameValuePair pair : (Iterable<NameValuePair>) sorted) {
                ranked.add(((Candidate) pair.first).asset);
            }
            return ranked;
        }
        ErrorLogger.noSuchElement();
        return null;
    }

    // Reads "name", "traits" and "flavor" from a JSON object. Returns null on a blank name or on
    // any parse failure, so callers never see an exception.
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
            if (StringExtensions.isBlank(name)) {
                result = null;
            }
        } catch (Throwable ex) {
            // Throwable is caught, so errors are also turned into a null result.
            result = new FailureResult(ex);
        }
        if (result instanceof FailureResult) result = null;
        return (DeviceInfo) result;
    }

    // Drops the last extension, lowercases, splits on runs of non-alphanumerics, then drops empty
    // and all-digit parts. For example, "App-v1.2-arm64.apk" gives "app_v1_arm64": the part "2" is
    // dropped.
    public static String normalizeName(String raw) {
        String lower = StringExtensions.substringBeforeLast(raw, '.').toLowerCase(Locale.ROOT);
        Pattern separator = Pattern.compile("[^a-z0-9]+");
        StringExtensions.requireNonNegativeLimit(0);
        Matcher matcher = separator.matcher(lower);
        Iterable<String> parts;
        // With no separator, the whole lowercased name is the only part.
        if (!matcher.find()) {
            parts = CollectionUtils.listOfOne(lower.toString());
        } else {
            ArrayList<String> pieces = new ArrayList<>(10);
            int start = 0;
            do {
                pieces.add(lower.subSequence(start, matcher.start()).toString());
                start = matcher.end();
            } while (matcher.find());
            pieces.add(lower.subSequence(start, lower.length()).toString());
            parts = pieces;
        }

        List<String> names = new ArrayList<>();
        for (String value : parts) {
            // Leading or trailing separators produce empty pieces, and they are skipped here.
            if (value.length() <= 0) continue;
            boolean numericOnly = true;
            for (int i = 0; i < value.length(); i++) {
                if (!Character.isDigit(value.charAt(i))) {
                    numericOnly = false;
                    break;
                }
            }
            if (!numericOnly) names.add(value);
        }

        return ListUtils.joinToString(names, "_", null, null, null, 62);
    }

    /**
     * Picks the compatible asset matching the device by exact name, by name ignoring case, or by
     * a single unambiguous flavor and/or traits match.
     */
    public static Asset chooseAsset(DeviceInfo info, List<Asset> assets) {
        // The check uses the running device's SDK level and ABI list, not values passed by the
        // caller.
        int sdkInt = Build.VERSION.SDK_INT;
        List<String> abis = ArraysUtils.asList(Build.SUPPORTED_ABIS);

        String deviceTraits = info.traits;
        String deviceFlavor = info.flavor;
        String deviceName = info.name;

        List<Asset> compatible = new ArrayList<>();
        for (Asset asset : assets) {
            Candidate candidate = toCandidate(asset);
            if (scoreCandidate(candidate, sdkInt, abis) >= 0 && !candidate.excluded) {
                compatible.add(asset);
            }
        }

        // If no asset is compatible, no name or trait matching is tried.
        if (compatible.isEmpty()) return null;

        Asset exactNameMatch = null;
        for (Asset asset : compatible) {
            // A name match wins before any flavor or traits logic. Exact case is tried before
            // ignoring case.
            if (Equality.areEqual(asset.name, deviceName)) {
                exactNameMatch = asset;
                break;
            }
        }
        if (exactNameMatch != null) return exactNameMatch;

        Asset matchIgnoreCase = null;
        for (Asset asset : compatible) {
            if (StringPrefixHelper.textEquals(asset.name, deviceName, true)) {
                matchIgnoreCase = asset;
                break;
            }
        }
        if (matchIgnoreCase != null) return matchIgnoreCase;

        List<Asset> flavorMatched;
        // An empty flavor matches nothing, so only the traits-only rule below can apply.
        if (deviceFlavor.length() > 0) {
            flavorMatched = new ArrayList<>();
            for (Asset asset : compatible) {
                String flav = normalizeName(asset.name);
                // The flavor is compared with the normalized asset name, so it must already be in
                // normalizeName form, such as "app_v1_arm64".
                if (flav.equals(deviceFlavor)) {
                    flavorMatched.add(asset);
                }
            }
        } else {
            flavorMatched = EmptyListSingleton.INSTANCE;
        }

        List<Asset> traitsMatch = new ArrayList<>();
        for (Asset asset : compatible) {
            String fp = fingerprint(toCandidate(asset));
            // traits must equal the fingerprint string exactly, including field order and the
            // sorted tag order.
            if (fp.equals(deviceTraits)) {
                traitsMatch.add(asset);
            }
        }

        List<Asset> flavorTraitsMatch = new ArrayList<>();
        for (Asset asset : flavorMatched) {
            String fp = fingerprint(toCandidate(asset));
            if (fp.equals(deviceTraits)) {
                flavorTraitsMatch.add(asset);
            }
        }

        // Each rule returns only a single unambiguous match. Two or more matches fall through to
        // the next, weaker rule.
        if (flavorTraitsMatch.size() == 1) {
            Asset single = (Asset) ListUtils.singleOrNull(flavorTraitsMatch);
            if (single != null) return single;
        }
        if (flavorMatched.size() == 1) {
            Asset single = (Asset) ListUtils.singleOrNull(flavorMatched);
            if (single != null) return single;
        }
        if (traitsMatch.size() == 1) {
            Asset single = (Asset) ListUtils.singleOrNull(traitsMatch);
            if (single != null) return single;
        }
        // When no rule gives exactly one asset, the result is null, not a guess.
        return null;
    }

    // ── Scoring logic ────────────────────────────────────────────────────────────

    public static int scoreCandidate(
            Candidate c,
            int sdkInt,
            List<String> abis
    ) {
        // Returns -1 when minSdk exceeds sdkInt or when the name has ABI tags the device lacks.
        // Otherwise a higher score means a better fit.
        Integer minSdk = c.minSdk;
        String versionTag = c.family;
        Set<String> tags = c.tags;

        if (minSdk != null && minSdk > sdkInt) return -1;

        int score = 0;

        // ABI
        String bestAbi = null;
        // The first tag in the candidate's set order that the device supports is used. That order
        // is knownAbis first, then alias targets.
        for (String abi : tags) {
            if (abis.contains(abi)) {
                bestAbi = abi;
                break;
            }
        }
        if (bestAbi != null) {
            // The device's first ABI earns 100 and its second earns 99, so the primary ABI is
            // preferred.
            score += 100 - abis.indexOf(bestAbi);
        } else if (tags.isEmpty()) {
            // A name with no ABI tags is treated as loose. It earns 50 when marked universal and
            // 10 otherwise.
            score += c.universal ? 50 : 10;
        } else {
            // The name has ABI tags but none is supported, so the asset is incompatible.
            return -1;
        }

        // SDK
        if (minSdk != null) {
            // Integer division applies here. For example, minSdk 26 adds 20 + 2 = 22.
            score += 20 + minSdk / 10;
        }

        // Debug builds
        if (c.debug) score -= 15;

        // API level
        if (c.apiLevel != null) score += 10;

        // ROM matching
        String manufacturer = Build.MANUFACTURER + " " + Build.BRAND;
        // The ROM and Android-version bonuses below read the running device, not the sdkInt
        // argument.
        String displayInfo = (Build.VERSION.INCREMENTAL + " " + Build.DISPLAY).toLowerCase(Locale.ROOT);

        NameValuePair romMatch = null;

        String mfgLower = manufacturer.toLowerCase(Locale.ROOT);
        // Manufacturer and brand are joined, so a match in either one selects the ROM family.
        if (StringExtensions.contains(mfgLower, "xiaomi", false) ||
                StringExtensions.contains(mfgLower, "redmi", false) ||
                StringExtensions.contains(mfgLower, "poco", false)) {
            Pattern miuiRegex = Pattern.compile("miui[_-]?(\\d+)");
            Matcher miuiMatcher = miuiRegex.matcher(displayInfo);
            RegexMatch miuiMatch = MatcherUtils.findNext(miuiMatcher, 0, displayInfo);
            Integer miuiVer = null;
            if (miuiMatch != null) {
                String group = (String) ((MatchGroups) miuiMatch.groupValues()).get(1);
                if (group != null) miuiVer = StringPrefixHelper.toIntOrNull(group, 10);
            }
            if (StringExtensions.contains(displayInfo, "miui", false) && miuiVer != null) {
                romMatch = new NameValuePair("miui", miuiVer);
            } else {
                Pattern hyperosRegex = Pattern.compile("hyperos[_-]?(\\d+)");
                Matcher hyperosMatcher = hyperosRegex.matcher(displayInfo);
                RegexMatch hyperosMatch = MatcherUtils.findNext(hyperosMatcher, 0, displayInfo);
                Integer hyperosVer = null;
                if (hyperosMatch != null) {
                    String group = (String) ((MatchGroups) hyperosMatch.groupValues()).get(1);
                    if (group != null) hyperosVer = StringPrefixHelper.toIntOrNull(group, 10);
                }
                // hyperos is chosen even when no version number is found. A hyperos-tagged asset
                // then still earns the +20 partial bonus.
                romMatch = new NameValuePair("hyperos", hyperosVer);
            }
        } else if (StringExtensions.contains(mfgLower, "samsung", false)) {
            Pattern oneUiRegex = Pattern.compile("oneui[_-]?(\\d+)");
            Matcher oneUiMatcher = oneUiRegex.matcher(displayInfo);
            RegexMatch oneUiMatch = MatcherUtils.findNext(oneUiMatcher, 0, displayInfo);
            Integer ver = null;
            if (oneUiMatch != null) {
                String group = (String) ((MatchGroups) oneUiMatch.groupValues()).get(1);
                if (group != null) ver = StringPrefixHelper.toIntOrNull(group, 10);
            }
            romMatch = new NameValuePair("oneui", ver);
        } else if (StringExtensions.contains(mfgLower, "oppo", false) ||
                StringExtensions.contains(mfgLower, "oneplus", false) ||
                StringExtensions.contains(mfgLower, "realme", false)) {
            Pattern colorosRegex = Pattern.compile("coloros[_-]?(\\d+)");
            Matcher colorosMatcher = colorosRegex.matcher(displayInfo);
            RegexMatch colorosMatch = MatcherUtils.findNext(colorosMatcher, 0, displayInfo);
            Integer ver = null;
            if (colorosMatch != null) {
                String group = (String) ((MatchGroups) colorosMatch.groupValues()).get(1);
                if (group != null) ver = StringPrefixHelper.toIntOrNull(group, 10);
            }
            romMatch = new NameValuePair("coloros", ver);
        } else if (StringExtensions.contains(mfgLower, "vivo", false) ||
                StringExtensions.contains(mfgLower, "iqoo", false)) {
            Pattern originosRegex = Pattern.compile("originos[_-]?(\\d+)");
            Matcher originosMatcher = originosRegex.matcher(displayInfo);
            RegexMatch originosMatch = MatcherUtils.findNext(originosMatcher, 0, displayInfo);
            Integer ver = null;
            if (originosMatch != null) {
                String group = (String) ((MatchGroups) originosMatch.groupValues()).get(1);
                if (group != null) ver = StringPrefixHelper.toIntOrNull(group, 10);
            }
            romMatch = new NameValuePair("originos", ver);
        }

        // Makers not listed above leave romMatch null, and such devices get no ROM bonus.
        if (romMatch != null && versionTag != null) {
            String romName = (String) romMatch.first;
            Integer romVer = (Integer) romMatch.second;
            // A family tag whose number equals the device ROM version earns +40. A family tag with
            // no number or a different number earns +20.
            if (StringPrefixHelper.startsWith(versionTag, romName, false)) {
                String tagVersionStr = StringExtensions.removePrefix(versionTag, romName);
                Integer tagVersion = StringPrefixHelper.toIntOrNull(tagVersionStr, 10);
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
        // Maps the API level to an Android major version. For example, 33 gives 13 and 34 gives
        // 14; below 26 the formula 5 + (sdk - 21) / 2 applies, so 23 gives 6.
        if (androidVer >= 33) expectedAndroid = androidVer - 20;
        else if (androidVer == 32 || androidVer == 31) expectedAndroid = 12;
        else if (androidVer == 30) expectedAndroid = 11;
        else if (androidVer == 29) expectedAndroid = 10;
        else if (androidVer == 28) expectedAndroid = 9;
        else if (androidVer == 27 || androidVer == 26) expectedAndroid = 8;
        else expectedAndroid = 5 + (androidVer - 21) / 2;

        // An asset naming the device's Android version, such as "_a14" on API 34, earns +30.
        if (c.androidVersion != null && c.androidVersion.intValue() == expectedAndroid.intValue()) {
            score += 30;
        }

        return score;
    }

    // ── Helpers ──────────────────────────────────────────────────────────────────

    public static String fingerprint(Candidate c) {
        // The format is "sortedTags|minSdk|flags", then optional "|family", "|aN" and "|apiN"
        // fields. For example: "arm64-v8a|26|d|miui14".
        StringBuilder sb = new StringBuilder();
        sb.append(ListUtils.joinToString(ListUtils.sorted(c.tags), ",", null, null, null, 62));
        sb.append('|');
        sb.append(c.minSdk != null ? String.valueOf(c.minSdk) : "");
        sb.append('|');
        if (c.universal) sb.append('u');
        if (c.debug) sb.append('d');
        if (c.family != null) sb.append("|" + c.family);
        if (c.androidVersion != null) sb.append("|a" + c.androidVersion.intValue());
        if (c.apiLevel != null) sb.append("|api" + c.apiLevel.intValue());
        return sb.toString();
    }

    // Derives every field from the lowercased file name.
    public static Candidate toCandidate(Asset asset) {
        String name = asset.name.toLowerCase(Locale.ROOT);
        String nameWithUnderscores = name.replace('-', '_');

        List<String> tagsList = new ArrayList<>();
        // Each known ABI is matched in its hyphen or underscore spelling, such as "arm64_v8a".
        // Because "x86" is a substring of "x86_64", an x86_64 name gets both tags.
        for (String entry : knownAbis) {
            boolean match = StringExtensions.contains(name, entry, false)
                    || StringExtensions.contains(name, StringPrefixHelper.replaceChar(entry, '-', '_'), false);
            if (match) tagsList.add(entry);
        }
        Set<String> abiTags = ListUtils.toSet(tagsList);

        Map<String, String> filtered = new LinkedHashMap<>();
        for (Map.Entry<String, String> e : abiAliases.entrySet()) {
            boolean containsKey = StringExtensions.contains(nameWithUnderscores, e.getKey(), false);
            if (containsKey) filtered.put(e.getKey(), e.getValue());
        }
        Iterable<String> aliasValues = filtered.values();

        Integer aliasCount = aliasValues instanceof Collection ? ((Collection<?>) aliasValues).size() : null;
        int estimatedSize = aliasCount != null
                ? abiTags.size() + aliasCount
                : abiTags.size() * 2;
        // Insertion order is kept. scoreCandidate relies on it when picking the first supported
        // ABI.
        LinkedHashSet<String> tags = new LinkedHashSet<>(MapUtils.mapCapacity(estimatedSize));
        tags.addAll(abiTags);
        CollectionOps.addAllTo(aliasValues, tags);

        // Only the "minsdk" and "min_sdk" spellings with 2 or 3 digits are read, such as
        // "min_sdk_26" giving 26.
        Pattern minSdkPattern = Pattern.compile("(?:minsdk|min_sdk)[-_]?(\\d{2,3})");
        Matcher minSdkMatcher = minSdkPattern.matcher(name);
        RegexMatch minSdkMatch = MatcherUtils.findNext(minSdkMatcher, 0, name);
        Integer minSdkVal = null;
        if (minSdkMatch != null) {
            String txt = (String) ListUtils.getOrNull(1, minSdkMatch.groupValues());
            if (txt != null) minSdkVal = StringPrefixHelper.toIntOrNull(txt, 10);
        }

        boolean universal = false;
        for (String tag : universalTags) {
            if (StringExtensions.contains(name, tag, false)) { universal = true; break; }
        }

        boolean debug = false;
        // Debug tags are matched as plain substrings of the name without its extension. Any name
        // containing "dev" anywhere counts as debug.
        String cleanedName = StringExtensions.substringBeforeLast(name, '.');
        for (String tag : debugTags) {
            if (StringExtensions.contains(cleanedName, tag, false)) { debug = true; break; }
        }

        boolean excluded = false;
        for (String tag : excludedTags) {
            if (StringExtensions.contains(name, tag, false)) { excluded = true; break; }
        }

        String versionTag = null;
        // Vendors are checked in list order, and the first one with a numeric version wins, giving
        // a tag such as "oneui6".
        for (NameValuePair vendor : vendorPatterns) {
            String family = (String) vendor.first;
            CompiledRegex regex = (CompiledRegex) vendor.second;
            RegexMatch m = CompiledRegex.find(regex, name);
            Integer ver = null;
            if (m != null) {
                String txt = (String) ListUtils.getOrNull(1, m.groupValues());
                if (txt != null) ver = StringPrefixHelper.toIntOrNull(txt, 10);
            }
            if (ver != null) {
                versionTag = family + ver;
                break;
            }
        }

        // When no versioned tag is found, a bare "hyperos" or "miui" is kept without a number.
        // Failing that, "os2" or "os3" standing alone becomes "hyperos2" or "hyperos3".
        if (versionTag == null) {
            if (StringExtensions.contains(name, "hyperos", false)) {
                versionTag = "hyperos";
            } else if (StringExtensions.contains(name, "miui", false)) {
                versionTag = "miui";
            } else {
                RegexMatch osMatch = CompiledRegex.find(osPattern, name);
                Integer osVer = null;
                if (osMatch != null) {
                    String txt = (String) ListUtils.getOrNull(1, osMatch.groupValues());
                    if (txt != null) osVer = StringPrefixHelper.toIntOrNull(txt, 10);
                }
                if (osVer != null) {
                    versionTag = "hyperos" + osVer;
                }
            }
        }

        // Matches android12 to android19 or a12 to a19 after a non-alphanumeric character. For
        // example, "app_a14" gives 14.
        RegexMatch androidMatch = CompiledRegex.find(androidPattern, name);
        Integer androidVer = null;
        if (androidMatch != null) {
            String txt = (String) ListUtils.getOrNull(1, androidMatch.groupValues());
            if (txt != null) androidVer = StringPrefixHelper.toIntOrNull(txt, 10);
        }

        RegexMatch apiMatch = CompiledRegex.find(apiPattern, name);
        Integer apiVer = null;
        if (apiMatch != null) {
            String txt = (String) ListUtils.getOrNull(1, apiMatch.groupValues());
            if (txt != null) apiVer = StringPrefixHelper.toIntOrNull(txt, 10);
        }

        return new Candidate(asset, tags, universal, minSdkVal, debug, excluded, versionTag, androidVer, apiVer);
    }
}
