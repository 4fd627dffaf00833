/*
 * Runs one of two blocking GitHub lookups for a repository as a coroutine body: mode 0 fetches the
 * latest release, and any other mode fetches star and fork counts. Both build OkHttp requests from
 * the GithubReleases settings and execute them synchronously on the calling thread. The release
 * lookup keeps per-repository ETags and parsed releases in the shared maps of GithubReleases, so
 * an unchanged release is served from a 304 reply. The counts lookup tries the REST API first and
 * scrapes the repository HTML page when that yields nothing; its network failures end as null
 * rather than as an exception.
 */
package unnamed;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class GithubRepoFetch extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * A mode of 0 selects the latest-release lookup. Any other value selects the repository counts
     * lookup.
     */
    public final int mode;
    public final GithubReleases source;
    public final String repoName;

    public GithubRepoFetch(GithubReleases githubReleases, String repo, Continuation completion, int fetchMode) {
        super(2, completion);
        this.mode = fetchMode;
        this.source = githubReleases;
        this.repoName = repo;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Builds a fresh instance bound to the given completion and runs it at once with Unit as
        // the resume value.
        return this.mode == 0 ? ((GithubRepoFetch) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE) : ((GithubRepoFetch) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        GithubReleases githubReleases = this.source;
        String repo = this.repoName;
        // The copy keeps the same source and repository, and any nonzero mode becomes 1; only the
        // completion differs.
        return this.mode == 0 ? new GithubRepoFetch(githubReleases, repo, completion, 0) : new GithubRepoFetch(githubReleases, repo, completion, 1);
    }

    @Override
    public final Object invokeSuspend(Object resumeResult) {
        // Every exception is rethrown unchecked by the outer catch, so IO and rate-limit errors
        // from the release lookup reach the coroutine caller.
        try {
            int fetchMode = this.mode;
            String repo = this.repoName;
            GithubReleases githubReleases = this.source;
            switch (fetchMode) {
                case 0:
                    // A failed resume value is rethrown before any request is made.
                    ResultKt.throwOnFailure(resumeResult);
                    Request.Builder builder = new Request.Builder();
                    // Trailing slashes are trimmed from the base URL, so a base with any number of
                    // them still joins /repos/ with a single slash, giving
                    // base/repos/owner/name/releases/latest for repo owner/name.
                    builder.url(StringsKt.trimEnd(githubReleases.apiBaseUrl, new char[]{'/'}) + "/repos/" + repo + "/releases/latest");
                    builder.header("User-Agent", "ModulesManager/1.0 (Android)");
                    builder.header("Accept", "application/vnd.github+json");
                    ConcurrentHashMap etags = githubReleases.cache;
                    // The ETag from an earlier success is sent back as If-None-Match, so an
                    // unchanged release comes back as 304 and yields the release read then.
                    String cachedEtag = (String) etags.get(repo);
                    if (cachedEtag != null) {
                        builder.header("If-None-Match", cachedEtag);
                    }
                    Request request = builder.build();
                    OkHttpClient httpClient = githubReleases.httpClient;
                    // This is a blocking call. The response is closed on every path: the catch
                    // closes it before rethrowing, and the close before the return covers normal
                    // exits.
                    Response response = httpClient.newCall(request).execute();
                    int code = response.code();
                    // The release is set here only for 304. For 404 it stays null, and the
                    // response is closed without its body being read.
                    ReleaseInfo release = code == 304 ? githubReleases.latest.get(repo) : null;
                    // 304 (unchanged) yields the release kept with the ETag; 404 yields none.
                    if (code != 304 && code != 404) {
                        try {
                            parse:
                            {
                                // Codes 403 and 429 are checked before the generic success test,
                                // so they surface as RateLimitException rather than as an HTTP
                                // error.
                                if (code == 403 || code == 429) {
                                    throw new RateLimitException();
                                }
                                if (!response.isSuccessful()) {
                                    // Any other non-2xx code becomes an IOException; a 500, for
                                    // example, gives the message HTTP 500.
                                    throw new IOException("HTTP " + code);
                                }
                                String etag = response.header("ETag");
                                if (etag != null) {
                                    // The ETag is stored before parsing. A later parse that yields
                                    // no release still leads the next call to a 304, and to no
                                    // release.
                                    etags.put(repo, etag);
                                    // A new ETag drops the release cached under the old one, so
                                    // the only release the map can hold for this repo afterwards
                                    // is the one parsed below.
                                    githubReleases.latest.remove(repo);
                                }
                                ResponseBody body = response.body();
                                if (body == null) {
                                    // A missing body leaves the release null, and the labeled
                                    // break skips straight to closing the response.
                                    break parse;
                                }
                                JSONObject json = new JSONObject(body.string());
                                String tagName = json.optString("tag_name");
                                tagName.getClass();
                                // A blank tag_name means there is no usable release.
                                if (StringsKt.isBlank(tagName)) {
                                    tagName = null;
                                }
                                if (tagName == null) {
                                    break parse;
                                }
                                List assets = githubReleases.parseAssets(json);
                                // A release whose assets parse to an empty list is treated as no
                                // release.
                                if (assets.isEmpty()) {
                                    break parse;
                                }
                                String name = json.optString("name");
                                name.getClass();
                                // Optional text fields become null when they are blank or hold the
                                // literal string null.
                                if (StringsKt.isBlank(name) || name.equals("null")) {
                                    name = null;
                                }
                                String publishedAt = json.optString("published_at");
                                publishedAt.getClass();
                                if (StringsKt.isBlank(publishedAt) || publishedAt.equals("null")) {
                                    publishedAt = null;
                                }
                                String htmlUrl = json.optString("html_url");
                                htmlUrl.getClass();
                                if (StringsKt.isBlank(htmlUrl) || htmlUrl.equals("null")) {
                                    htmlUrl = null;
                                }
                                // The prerelease flag defaults to false when the key is absent.
                                boolean prerelease = json.optBoolean("prerelease", false);
                                String notes = json.optString("body");
                                notes.getClass();
                                if (StringsKt.isBlank(notes) || notes.equals("null")) {
                                    notes = null;
                                }
                                release = new ReleaseInfo(tagName, name, publishedAt, htmlUrl, notes, assets, prerelease);
                                // The release is cached only together with an ETag, because it is
                                // read back only when a 304 answers that ETag.
                                if (etag != null) {
                                    githubReleases.latest.put(repo, release);
                                }
                            }
                        } catch (Throwable e) {
                            // Closes the response, attaching any close failure to e, and then
                            // rethrows e.
                            CloseableKt.closeFinally(response, e);
                            throw e;
                        }
                    }
                    response.close();
                    return release;
                default:
                    // The counts lookup: a failed resume value is rethrown, but request failures
                    // below are caught and turned into null.
                    ResultKt.throwOnFailure(resumeResult);
                    kotlin.text.Regex regex = GithubReleases.entryRegex;
                    githubReleases.getClass();
                    OkHttpClient client = githubReleases.httpClient;
                    // Holds RepoStats, null, or a Result.Failure wrapping any exception thrown by
                    // the API call.
                    Object apiResult;
                    try {
                        Request.Builder repoBuilder = new Request.Builder();
                        repoBuilder.url(StringsKt.trimEnd(githubReleases.apiBaseUrl, new char[]{'/'}) + "/repos/" + repo);
                        repoBuilder.header("User-Agent", "ModulesManager/1.0 (Android)");
                        repoBuilder.header("Accept", "application/vnd.github+json");
                        Request repoRequest = repoBuilder.build();
                        Response repoResponse = client.newCall(repoRequest).execute();
                        try {
                            RepoStats apiStats = null;
                            if (repoResponse.isSuccessful()) {
                                ResponseBody repoBody = repoResponse.body();
                                if (repoBody != null) {
                                    JSONObject repoJson = new JSONObject(repoBody.string());
                                    // Missing count fields read as 0. Any successful reply with a
                                    // body therefore yields stats, even 0 stars and 0 forks, and
                                    // the page scrape is skipped.
                                    apiStats = new RepoStats(repoJson.optInt("stargazers_count", 0), repoJson.optInt("forks_count", 0));
                                }
                            }
                            apiResult = apiStats;
                        } catch (Throwable e) {
                            CloseableKt.closeFinally(repoResponse, e);
                            throw e;
                        }
                        repoResponse.close();
                    } catch (Throwable failure) {
                        apiResult = new Result.Failure(failure);
                    }
                    // A failure and a null result both lead to the page fallback.
                    RepoStats stats = (RepoStats) (apiResult instanceof Result.Failure ? null : apiResult);
                    // Without API counts, the repository page is scraped instead.
                    if (stats == null) {
                        Object pageResult;
                        try {
                            Request.Builder pageBuilder = new Request.Builder();
                            // The page URL joins githubUrl, trimmed of trailing slashes, with the
                            // repo path.
                            pageBuilder.url(StringsKt.trimEnd(githubReleases.githubUrl, new char[]{'/'}) + "/" + repo);
                            pageBuilder.header("User-Agent", "ModulesManager/1.0 (Android)");
                            Request pageRequest = pageBuilder.build();
                            Response pageResponse = client.newCall(pageRequest).execute();
                            try {
                                RepoStats scrapedStats = null;
                                if (pageResponse.isSuccessful()) {
                                    ResponseBody pageBody = pageResponse.body();
                                    if (pageBody != null) {
                                        String html = pageBody.string();
                                        // Both counters must parse. If either is missing, the
                                        // scrape yields null.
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
                            } catch (Throwable e) {
                                CloseableKt.closeFinally(pageResponse, e);
                                throw e;
                            }
                            pageResponse.close();
                        } catch (Throwable failure) {
                            pageResult = new Result.Failure(failure);
                        }
                        // Failures in the scrape also collapse to null, so this mode returns null
                        // instead of throwing for network errors.
                        stats = (RepoStats) (!(pageResult instanceof Result.Failure) ? pageResult : null);
                    }
                    return stats;
            }
        } catch (Throwable e) {
            // Rethrows unchecked, so the signature need not declare IOException.
            throw rethrowUnchecked(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The generic cast is unchecked at runtime, so the original exception propagates with its
        // own type, checked or not. The return type only lets callers write throw.
        throw (T) thrown;
    }
}
