package unnamed;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * Mode 0 fetches the latest release of repoName. Any other mode fetches its star and fork counts.
 */
public final class GithubRepoFetch extends ContinuationImpl2 implements SuspendFunction2 {
    public final int mode;
    public final GithubReleases source;
    public final String repoName;

    public GithubRepoFetch(GithubReleases githubReleases, String str, BaseContinuation completion, int i) {
        super(2, completion);
        this.mode = i;
        this.source = githubReleases;
        this.repoName = str;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Each call runs a fresh instance made by create, which keeps the mode.
        return this.mode == 0 ? ((GithubRepoFetch) create((BaseContinuation) completion, (CoroutineScope) value)).invokeSuspend(Unit.INSTANCE) : ((GithubRepoFetch) create((BaseContinuation) completion, (CoroutineScope) value)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final BaseContinuation create(BaseContinuation completion, Object value) {
        GithubReleases githubReleases = this.source;
        String str = this.repoName;
        return this.mode == 0 ? new GithubRepoFetch(githubReleases, str, completion, 0) : new GithubRepoFetch(githubReleases, str, completion, 1);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            int i = this.mode;
            String str = this.repoName;
            GithubReleases githubReleases = this.source;
            switch (i) {
                case 0:
                    ResultChecks.throwOnFailure(obj);
                    RequestBuilder builder = new RequestBuilder(5);
                    // A trailing '/' is trimmed from the base URL so the path never doubles the
                    // slash.
                    builder.url(StringExtensions.trimEnd(githubReleases.apiBaseUrl, '/') + "/repos/" + str + "/releases/latest");
                    builder.header("User-Agent", "ModulesManager/1.0 (Android)");
                    builder.header("Accept", "application/vnd.github+json");
                    ConcurrentHashMap etags = githubReleases.cache;
                    // The ETag from an earlier success is sent back as If-None-Match, so an
                    // unchanged release comes back as 304 and yields null.
                    String cachedEtag = (String) etags.get(str);
                    if (cachedEtag != null) {
                        builder.header("If-None-Match", cachedEtag);
                    }
                    HttpRequest request = builder.build();
                    HttpClient httpClient = githubReleases.httpClient;
                    HttpResponse response = new HttpCall(httpClient, request).execute();
                    int code = response.code;
                    ReleaseInfo release = null;
                    // 304 (unchanged) and 404 yield no release.
                    if (code != 304 && code != 404) {
                        try {
                            parse:
                            {
                                // Rate-limit codes throw before any body is read.
                                if (code == 403 || code == 429) {
                                    throw new RateLimitException();
                                }
                                if (!response.isSuccessful()) {
                                    throw new IOException("HTTP " + code);
                                }
                                String etag = HttpResponse.header(response, "ETag");
                                if (etag != null) {
                                    // The ETag is stored before parsing. A later parse that yields
                                    // no release still leads the next call to a 304.
                                    etags.put(str, etag);
                                }
                                ResponseBody body = response.body;
                                if (body == null) {
                                    break parse;
                                }
                                JSONObject json = new JSONObject(body.string());
                                String tagName = json.optString("tag_name");
                                tagName.getClass();
                                // A blank tag, a missing body or an empty asset list each leave
                                // release null.
                                if (StringExtensions.isBlank(tagName)) {
                                    tagName = null;
                                }
                                if (tagName == null) {
                                    break parse;
                                }
                                List assets = GithubReleases.parseAssets(githubReleases, json);
                                if (assets.isEmpty()) {
                                    break parse;
                                }
                                String name = json.optString("name");
                                name.getClass();
                                // optString returns the text "null" for a JSON null, so that text
                                // is treated as absent too.
                                if (StringExtensions.isBlank(name) || name.equals("null")) {
                                    name = null;
                                }
                                String publishedAt = json.optString("published_at");
                                publishedAt.getClass();
                                if (StringExtensions.isBlank(publishedAt) || publishedAt.equals("null")) {
                                    publishedAt = null;
                                }
                                String htmlUrl = json.optString("html_url");
                                htmlUrl.getClass();
                                if (StringExtensions.isBlank(htmlUrl) || htmlUrl.equals("null")) {
                                    htmlUrl = null;
                                }
                                // A missing prerelease flag counts as false.
                                boolean prerelease = json.optBoolean("prerelease", false);
                                String notes = json.optString("body");
                                notes.getClass();
                                if (StringExtensions.isBlank(notes) || notes.equals("null")) {
                                    notes = null;
                                }
                                release = new ReleaseInfo(tagName, name, publishedAt, htmlUrl, notes, assets, prerelease);
                            }
                        } catch (Throwable th) {
                            // On any failure the response is closed together with the error, which
                            // is then rethrown.
                            CharCaseHelper.closeFinally(response, th);
                            throw th;
                        }
                    }
                    // Reached for 304, for 404 and for every break out of parse.
                    response.close();
                    return release;
                default:
                    ResultChecks.throwOnFailure(obj);
                    Regex regex = GithubReleases.entryRegex;
                    githubReleases.getClass();
                    HttpClient client = githubReleases.httpClient;
                    Object apiResult;
                    try {
                        RequestBuilder repoBuilder = new RequestBuilder(5);
                        repoBuilder.url(StringExtensions.trimEnd(githubReleases.apiBaseUrl, '/') + "/repos/" + str);
                        repoBuilder.header("User-Agent", "ModulesManager/1.0 (Android)");
                        repoBuilder.header("Accept", "application/vnd.github+json");
                        HttpRequest repoRequest = repoBuilder.build();
                        HttpResponse repoResponse = new HttpCall(client, repoRequest).execute();
                        try {
                            RepoStats apiStats = null;
                            if (repoResponse.isSuccessful()) {
                                ResponseBody repoBody = repoResponse.body;
                                if (repoBody != null) {
                                    JSONObject repoJson = new JSONObject(repoBody.string());
                                    // Missing counts default to 0.
                                    apiStats = new RepoStats(repoJson.optInt("stargazers_count", 0), repoJson.optInt("forks_count", 0));
                                }
                            }
                            apiResult = apiStats;
                        } catch (Throwable th) {
                            CharCaseHelper.closeFinally(repoResponse, th);
                            throw th;
                        }
                        repoResponse.close();
                    } catch (Throwable th) {
                        // Any failure of the API call, network or parsing, becomes a
                        // FailureResult, so the page fallback runs instead of throwing.
                        apiResult = new FailureResult(th);
                    }
                    RepoStats stats = (RepoStats) (apiResult instanceof FailureResult ? null : apiResult);
                    // Without API counts, the repository page is scraped instead.
                    if (stats == null) {
                        Object pageResult;
                        try {
                            RequestBuilder pageBuilder = new RequestBuilder(5);
                            // The page request goes to githubUrl rather than the API base and
                            // sends no Accept header.
                            pageBuilder.url(StringExtensions.trimEnd(githubReleases.githubUrl, '/') + "/" + str);
                            pageBuilder.header("User-Agent", "ModulesManager/1.0 (Android)");
                            HttpRequest pageRequest = pageBuilder.build();
                            HttpResponse pageResponse = new HttpCall(client, pageRequest).execute();
                            try {
                                RepoStats scrapedStats = null;
                                if (pageResponse.isSuccessful()) {
                                    ResponseBody pageBody = pageResponse.body;
                                    if (pageBody != null) {
                                        String html = pageBody.string();
                                        // Both counters must parse, or the scraped stats stay
                                        // null.
                                        Integer stars = GithubReleases.parseDownloadCount(html, "repo-stars-counter-star");
                                        if (stars != null) {
                                            int starCount = stars.intValue();
                                            Integer forks = GithubReleases.parseDownloadCount(html, "repo-network-counter");
                                            if (forks != null) {
                                                int forkCount = forks.intValue();
                                                scrapedStats = new RepoStats(starCount, forkCount);
                                            }
                                        }
                                    }
                                }
                                pageResult = scrapedStats;
                            } catch (Throwable th) {
                                CharCaseHelper.closeFinally(pageResponse, th);
                                throw th;
                            }
                            pageResponse.close();
                        } catch (Throwable th) {
                            // Scraping failures are swallowed as well.
                            pageResult = new FailureResult(th);
                        }
                        stats = (RepoStats) (!(pageResult instanceof FailureResult) ? pageResult : null);
                    }
                    // Null when neither source gives counts.
                    return stats;
            }
        } catch (Throwable th) {
            // Only failures not caught above reach here. They are rethrown unchanged.
            throw rethrowUnchecked(th);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
