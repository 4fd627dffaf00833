/*
 * An immutable record of what an APK asset's name was parsed into, keeping the asset it came from.
 */
package unnamed;

import java.util.Set;

/**
 * What an APK's file name says about it: ABI tags, minSdk, universal/debug/excluded markers, ROM
 * family, Android version and API level.
 */
public final class Candidate {
    public final ReleaseAsset asset;
    public final Set<String> tags;
    public final boolean universal;
    /**
     * minSdk, androidVersion and apiLevel are boxed, so each can be null on its own, unlike the
     * boolean markers.
     */
    public final Integer minSdk;
    public final boolean debug;
    public final boolean excluded;
    public final String family;
    public final Integer androidVersion;
    public final Integer apiLevel;

    public Candidate(ReleaseAsset asset, Set<String> tags, boolean universal, Integer minSdk, boolean debug, boolean excluded,
                     String family, Integer androidVersion, Integer apiLevel) {
        this.asset = asset;
        this.tags = tags;
        this.universal = universal;
        this.minSdk = minSdk;
        this.debug = debug;
        this.excluded = excluded;
        this.family = family;
        this.androidVersion = androidVersion;
        this.apiLevel = apiLevel;
    }
}
