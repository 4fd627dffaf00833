/*
 * Fetches a repository's releases and keeps only their APK downloads. It first uses the GitHub
 * REST API, and when that returns an error status it scrapes the public Atom feed and each
 * release's expanded assets page. API results are cached per request URL in a concurrent map
 * shared by all callers, while feed results are not cached. Both paths drop releases that have no
 * APK asset, and use the version tag when the title is blank. The public fetch methods switch to
 * the IO dispatcher before making any request.
 */
package unnamed

import java.io.IOException
import java.net.URLDecoder
import java.net.URLEncoder
import java.time.Instant
import java.util.concurrent.ConcurrentHashMap
import kotlin.text.Regex
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONArray
import org.json.JSONObject

class GithubReleases(@JvmField val httpClient: OkHttpClient) {
    @JvmField val apiBaseUrl = "https://api.github.com"
    @JvmField val githubUrl = "https://github.com"
    /**
     * Keyed by the full releases API URL. An empty list is cached too, so a repository with no APK
     * releases stays empty until a forceRefresh.
     */
    @JvmField val cache = ConcurrentHashMap<String, List<Release>>()
    /** The latest release that GithubRepoFetch read with the ETag it keeps in cache, by repository. */
    @JvmField val latest = ConcurrentHashMap<String, ReleaseInfo>()

    // Falls back to the public Atom feed when the API request fails.
    suspend fun fetchReleases(
        repo: String,
        forceRefresh: Boolean
    ): List<Release> {
        // Only GithubApiException leads to the feed, and fetchViaGithubApi throws it for a
        // non-success status. Errors from the feed itself propagate to the caller.
        return try {
            withContext(Dispatchers.IO) {
                fetchViaGithubApi(repo, forceRefresh)
            }
        } catch (e: GithubApiException) {
            withContext(Dispatchers.IO) {
                fetchViaAtomFeed(repo)
            }
        }
    }

    /** The latest release from the API (GithubRepoFetch 0, on IO): the one read before when unchanged (304); null when none. */
    suspend fun fetchLatest(repo: String): ReleaseInfo? =
        withContext(Dispatchers.IO, GithubRepoFetch(this, repo, null, 0) as suspend CoroutineScope.() -> Any?) as ReleaseInfo?

    suspend fun fetchLatestRelease(repo: String): Release? {
        // If the API answers with no APK releases, the result is null and the feed is not tried.
        // After an API error, an empty feed rethrows the original API error instead of returning
        // null.
        return try {
            withContext(Dispatchers.IO) {
                fetchViaGithubApi(repo, forceRefresh = false).firstOrNull()
            }
        } catch (e: GithubApiException) {
            withContext(Dispatchers.IO) {
                fetchViaAtomFeed(repo).firstOrNull()
            } ?: throw e
        }
    }

    private fun fetchViaGithubApi(
        repo: String,
        forceRefresh: Boolean
    ): List<Release> {
        val releasesUrl = "$apiBaseUrl/repos/$repo/releases"
        if (!forceRefresh) {
            cache[releasesUrl]?.let {
                return it
            }
        }
        val request = Request.Builder().apply {
            url(releasesUrl)
            header("User-Agent", "ModulesManager/1.0 (Android)")
        }.build()
        val json = httpClient.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw GithubApiException("Failed to fetch releases (HTTP ${response.code})")
            response.body?.string().orEmpty()
        }
        val array = JSONArray(json)
        val releases = mutableListOf<Release>()
        for (index in 0 until array.length()) {
            val release = array.optJSONObject(index) ?: continue
            val version = release.optString("tag_name")
            // Skips releases with no tag name or no APK asset. The rest keep the API's order.
            if (version.isBlank()) continue
            val assets = parseAssets(release)
            if (assets.isEmpty()) continue
            // isNull guards against a JSON null, which optString would turn into the text "null".
            val name = if (release.isNull("name")) "" else release.optString("name")
            val notes = if (release.isNull("body")) "" else release.optString("body")
            // A missing or unparseable timestamp becomes 0.
            val publishedAt = runCatching { Instant.parse(release.optString("published_at")).toEpochMilli() }
                .getOrDefault(0L)
            releases += Release(
                version = version,
                title = name.ifBlank { version },
                notes = notes.trim(),
                publishedAt = publishedAt,
                assets = assets,
                deviceCompatible = true,
            )
        }
        cache[releasesUrl] = releases
        return releases
    }

    private fun fetchViaAtomFeed(repo: String): List<Release> {
        val request = Request.Builder().apply {
            url("${githubUrl.trimEnd('/')}/$repo/releases.atom")
            header("User-Agent", "ModulesManager/1.0 (Android)")
        }.build()
        val xml = httpClient.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("Failed to fetch releases (HTTP ${response.code})")
            response.body?.string().orEmpty()
        }
        return parseAtomFeed(repo, xml)
    }

    private fun parseAtomFeed(repo: String, xml: String): List<Release> {
        val parsed = mutableListOf<Release>()
        // The feed is read with regexes over the raw text, not with an XML parser. The lazy match
        // reads each entry separately.
        for (match in entryRegex.findAll(xml)) {
            val entryXml = match.groupValues[1]
            val title = titleRegex.find(entryXml)?.groupValues?.get(1)?.let { unescape(it) }?.trim().orEmpty()
            val link = linkRegex.find(entryXml)?.value.orEmpty()
            val releasePageUrl = hrefRegex.find(link)?.groupValues?.get(1)?.let { unescape(it) }.orEmpty()
            // The version is the URL-decoded text after the last /tag/ in the entry's first link.
            // A link ending /tag/v1.0%20beta gives "v1.0 beta". A link without /tag/ gives a blank
            // version, and that entry is skipped.
            val version = URLDecoder.decode(releasePageUrl.substringAfterLast("/tag/", ""), "UTF-8")
            if (version.isBlank()) continue
            val publishedAt = updatedRegex.find(entryXml)?.groupValues?.get(1)?.trim()
                ?.let { runCatching { Instant.parse(it).toEpochMilli() }.getOrNull() }
                ?: 0L
            val notes = contentRegex.find(entryXml)?.groupValues?.get(1)
                ?.let { unescape(it) }
                ?.trim().orEmpty()
            // Each entry with a version costs one more request. The entry is dropped afterwards if
            // that request finds no APK.
            val assets = fetchExpandedAssets(repo, version)
            val rel = Release(
                version = version,
                title = title.ifBlank { version },
                notes = notes,
                publishedAt = publishedAt,
                assets = assets,
                deviceCompatible = true,
            )
            if (assets.isNotEmpty()) parsed += rel
        }
        return parsed
    }

    // Reads the APK links from the release page's expanded assets fragment.
    private fun fetchExpandedAssets(repo: String, tag: String): List<ReleaseAsset> {
        // URLEncoder turns spaces into +, which a path reads as a literal plus, so they are
        // changed to %20. The tag "v1 beta" becomes "v1%20beta". A real plus is already encoded as
        // %2B and is left alone.
        val tagPath = URLEncoder.encode(tag, "UTF-8").replace("+", "%20")
        val expandedAssetsUrl = githubUrl.trimEnd('/') + "/" + repo + "/releases/expanded_assets/" + tagPath
        val request = Request.Builder().apply {
            url(expandedAssetsUrl)
            header("User-Agent", "ModulesManager/1.0 (Android)")
        }.build()
        // Any failure, including a non-success status, yields an empty list rather than an error.
        // parseAtomFeed then drops that release.
        return runCatching {
            httpClient.newCall(request).execute().use { response ->
                if (!response.isSuccessful) return emptyList()
                val html = response.body?.string() ?: ""
                apkHrefRegex.findAll(html)
                    .mapNotNull { match ->
                        val href = unescape(match.groupValues[1])
                        // Relative links are joined to the site root, and the file name is the
                        // text after the last slash. When a name repeats, only its first link is
                        // kept. The page gives no type, size or count, so those are null or zero.
                        val url = if (href.startsWith("http")) href else githubUrl.trimEnd('/') + href
                        val name = url.substringAfterLast('/')
                        if (name.isBlank()) null else ReleaseAsset(name, null, url, 0, 0L, null)
                    }
                    .distinctBy { it.name }
                    .toList()
            }
        }.getOrDefault(emptyList())
    }

    fun parseAssets(release: JSONObject): List<ReleaseAsset> {
        val array = release.optJSONArray("assets") ?: return emptyList()
        val assets = ArrayList<ReleaseAsset>()
        for (index in 0 until array.length()) {
            val asset = array.optJSONObject(index) ?: continue
            val name = asset.optString("name")
            val browserDownloadUrl = asset.optString("browser_download_url")
            // Keeps only assets whose name ends in .apk (in any letter case) and that have a
            // download URL. A blank content type becomes null, and a missing count or size becomes
            // 0.
            if (name.endsWith(".apk", ignoreCase = true) && !browserDownloadUrl.isBlank()) {
                val contentType = asset.optString("content_type").ifBlank { null }
                val downloadCount = asset.optInt("download_count", 0)
                val sizeBytes = asset.optLong("size", 0L)
                assets.add(ReleaseAsset(name, contentType, browserDownloadUrl, downloadCount, sizeBytes, null))
            }
        }
        return assets
    }

    /**
     * &amp; is replaced last so that text escaped twice is undone only once: "&amp;lt;" becomes
     * "&lt;", not "<".
     */
    private fun unescape(value: String): String = value
        .replace("&lt;", "<").replace("&gt;", ">")
        .replace("&quot;", "\"").replace("&apos;", "'")
        .replace("&#39;", "'").replace("&amp;", "&")

    companion object {
        // Matches, in any case, alpha, beta, rc with optional digits, canary, snapshot, nightly or
        // preview. The word must have -, _, ., a space or a string end on both sides, so "1.0-rc2"
        // matches but "alphabet" does not.
        val prereleaseRegex = Regex("(?i)(^|[-_. ])(alpha|beta|rc\\d*|canary|snapshot|nightly|preview)([-_. ]|$)")
        @JvmField
        val entryRegex = Regex("<entry>(.*?)</entry>", RegexOption.DOT_MATCHES_ALL)
        val titleRegex = Regex("<title>(.*?)</title>", RegexOption.DOT_MATCHES_ALL)
        val updatedRegex = Regex("<updated>(.*?)</updated>", RegexOption.DOT_MATCHES_ALL)
        val contentRegex = Regex("<content[^>]*>(.*?)</content>", RegexOption.DOT_MATCHES_ALL)
        val linkRegex = Regex("<link\\b[^>]*>")
        val hrefRegex = Regex("href=\"([^\"]+)\"")
        // The capture stops at .apk, so a query string after it is not part of the link.
        val apkHrefRegex = Regex("href=\"([^\"]+\\.apk)", RegexOption.IGNORE_CASE)

        // Reads the number in the title attribute of the tag with the given id.
        @JvmStatic
        fun parseDownloadCount(html: String, assetName: String): Int? {
            // For a tag such as <span id="app" title="1,234">, the commas are removed and 1234 is
            // returned. The result is null when there is no such tag, no digits in its title, or a
            // count too large for Int.
            val tag = Regex("<[^>]*id=\"$assetName\"[^>]*>").find(html)?.value ?: return null
            val count = Regex("title=\"([\\d,]+)").find(tag)?.groupValues?.getOrNull(1) ?: return null
            return count.replace(",", "").toIntOrNull()
        }
    }
}
