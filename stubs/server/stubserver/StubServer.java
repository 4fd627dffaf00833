/*
 * Stand-in for the network hosts the app talks to, which are out of reach here: GitHub
 * (api.github.com, github.com, raw.githubusercontent.com) and the translation host
 * (translate.googleapis.com, clients5.google.com). One local HTTPS server, on port 443 of the
 * address the hosts file gives those names (127.0.0.1), answers for all of them; every answer is
 * computed from the request and the data folder (stubs/data, laid out as stubs/data/README.md
 * says). Translations come from Debian's apertium.
 * The JVM reaches it under the real host names through -Djdk.net.hosts.file=stubs/tls/hosts and
 * trusts its certificate through -Djavax.net.ssl.trustStore=stubs/tls/truststore.p12.
 */
package stubserver;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.text.NumberFormat;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubServer {
    private static final String PASSWORD = "changeit";
    // The switches live in system properties, so one server per JVM obeys them even when
    // Robolectric loads this class in several sandboxes; a run can also set them with -D.
    private static final String RATE_LIMIT = "stubserver.rateLimit";
    private static final String FAIL = "stubserver.fail";
    private static final String RUNNING = "stubserver.running";
    private static final String LOG = "stubserver.log";
    private static final String APK_TYPE = "application/vnd.android.package-archive";
    private static final String SEPARATOR = "\n\n<<<0>>>\n\n";
    private static HttpsServer server;
    private static List<String[]> pairs;

    private final File data;

    private StubServer(File data) {
        this.data = data;
    }

    /** Starts the server on the data folder named by -Dstubserver.data (default ../stubs/data). */
    public static void start() throws IOException {
        start(new File(System.getProperty("stubserver.data", "../stubs/data")));
    }

    /**
     * Starts the server on 127.0.0.1:443 serving dataDir; its key is dataDir/../tls/server.p12.
     * Does nothing when this JVM already runs one.
     */
    public static synchronized void start(File dataDir) throws IOException {
        if (server != null) return;
        try {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (FileInputStream in = new FileInputStream(new File(dataDir.getAbsoluteFile().getParentFile(), "tls/server.p12"))) {
                keys.load(in, PASSWORD.toCharArray());
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, PASSWORD.toCharArray());
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            // The address the hosts file gives the served names (127.0.0.1 in stubs/tls/hosts).
            HttpsServer s = HttpsServer.create(new InetSocketAddress(java.net.InetAddress.getByName("github.com"), 443), 50);
            s.setHttpsConfigurator(new HttpsConfigurator(ssl));
            s.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            }));
            StubServer handler = new StubServer(dataDir.getCanonicalFile());
            s.createContext("/", handler::handle);
            s.start();
            server = s;
            System.setProperty(RUNNING, dataDir.getPath());
        } catch (BindException e) {
            // Another class loader of this JVM (a second Robolectric sandbox) already serves.
            if (System.getProperty(RUNNING) == null) throw e;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    public static synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        server = null;
        System.clearProperty(RUNNING);
    }

    /** While on, every api.github.com request answers 403 with GitHub's rate-limit headers. */
    public static void rateLimit(boolean on) {
        if (on) System.setProperty(RATE_LIMIT, "true");
        else System.clearProperty(RATE_LIMIT);
    }

    /** Requests whose "host/path?query" matches regex answer the given status from now on. */
    public static synchronized void fail(String regex, int status) {
        System.setProperty(FAIL, System.getProperty(FAIL, "") + status + " " + regex + "\n");
    }

    /** Clears fail, rateLimit and the request log. */
    public static synchronized void reset() {
        System.clearProperty(FAIL);
        System.clearProperty(RATE_LIMIT);
        System.clearProperty(LOG);
    }

    /**
     * The requests since the last reset whose "host/path?query" matches regex, in order, each as
     * "host/path?query Range-header-or-'-' status" (e.g. "github.com/o/r/releases/download/t/a.apk bytes=400- 206").
     */
    public static List<String> requests(String regex) {
        List<String> out = new ArrayList<>();
        Pattern pattern = Pattern.compile(regex);
        for (String line : System.getProperty(LOG, "").split("\n")) {
            if (!line.isEmpty() && pattern.matcher(line.substring(0, line.indexOf(' '))).matches()) out.add(line);
        }
        return out;
    }

    /** Every answer is logged before it is sent: a test holding the class's lock holds the answers back. */
    private static synchronized void log(String target, String range, int status) {
        System.setProperty(LOG, System.getProperty(LOG, "") + target + " " + (range == null ? "-" : range) + " " + status + "\n");
    }

    public static void main(String[] args) throws Exception {
        if (args.length > 0) start(new File(args[0]));
        else start();
        System.out.println("stand-in server on https://" + java.net.InetAddress.getByName("github.com").getHostAddress() + ":443");
        Thread.currentThread().join();
    }

    /** One answer: status, type, body, extra headers; ranged bodies honour Range. */
    private static final class Answer {
        int status;
        String type;
        byte[] body;
        boolean ranged;
        final Map<String, String> headers = new LinkedHashMap<>();

        Answer(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Answer a;
        String target = "?";
        try {
            String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
            String path = ex.getRequestURI().getPath();
            String query = ex.getRequestURI().getRawQuery();
            target = host + ex.getRequestURI().getRawPath() + (query == null ? "" : "?" + query);
            a = failure(target);
            if (a == null && host.equals("api.github.com") && System.getProperty(RATE_LIMIT) != null) {
                a = rateLimited(ex);
            }
            if (a == null) a = route(ex, host, path, query);
            if (a == null) {
                a = host.equals("api.github.com")
                        ? json(404, obj("message", "Not Found", "documentation_url", "https://docs.github.com/rest", "status", "404"))
                        : new Answer(404, "text/plain; charset=utf-8", "404: Not Found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            a = new Answer(500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        send(ex, a, target);
    }

    private static Answer failure(String target) {
        for (String line : System.getProperty(FAIL, "").split("\n")) {
            int space = line.indexOf(' ');
            // Fail rules are checked before rate limiting and routing, for every host, and the
            // first rule added whose regex matches the whole target wins; GitHub has no such
            // switch.
            if (space > 0 && Pattern.compile(line.substring(space + 1)).matcher(target).matches()) {
                int status = Integer.parseInt(line.substring(0, space));
                return new Answer(status, "text/plain; charset=utf-8", ("stand-in failure " + status).getBytes(StandardCharsets.UTF_8));
            }
        }
        return null;
    }

    /**
     * Only this answer carries X-RateLimit headers; GitHub's API also sends them on its ordinary
     * answers, so a client reading them there finds none here.
     */
    private static Answer rateLimited(HttpExchange ex) {
        Answer a = json(403, obj(
                "message", "API rate limit exceeded for " + ex.getRemoteAddress().getAddress().getHostAddress()
                        + ". (But here's the good news: Authenticated requests get a higher rate limit. Check out the documentation for more details.)",
                "documentation_url", "https://docs.github.com/rest/overview/resources-in-the-rest-api#rate-limiting"));
        a.headers.put("X-RateLimit-Limit", "60");
        a.headers.put("X-RateLimit-Remaining", "0");
        a.headers.put("X-RateLimit-Used", "60");
        a.headers.put("X-RateLimit-Reset", String.valueOf(Instant.now().getEpochSecond() / 3600 * 3600 + 3600));
        a.headers.put("X-RateLimit-Resource", "core");
        return a;
    }

    private Answer route(HttpExchange ex, String host, String path, String query) throws Exception {
        List<String> p = new ArrayList<>(Arrays.asList(path.replaceFirst("^/", "").split("/", -1)));
        if (p.contains("..")) return null;
        switch (host) {
            case "api.github.com": {
                // Under api.github.com only the repository, releases, releases/latest and readme
                // are served; every other API path gets the 404 answer.
                if (p.size() < 3 || !p.get(0).equals("repos") || repo(p.get(1), p.get(2)) == null) return null;
                String o = p.get(1), r = p.get(2), rest = String.join("/", p.subList(3, p.size()));
                if (rest.isEmpty()) return json(200, repoInfo(o, r));
                // Every release comes in one answer: page and per_page are ignored and no Link
                // header is sent, whereas GitHub pages the list, 30 to a page by default.
                if (rest.equals("releases")) return json(200, releases(o, r));
                if (rest.equals("releases/latest")) {
                    for (Map<String, Object> rel : releases(o, r)) {
                        if (!Boolean.TRUE.equals(rel.get("prerelease"))) return json(200, rel);
                    }
                    return null;
                }
                // Any ref query is ignored: the readme always comes from the files folder, whereas
                // GitHub looks it up on the named ref.
                if (rest.equals("readme")) return readme(ex, o, r);
                return null;
            }
            case "raw.githubusercontent.com":
                if (p.size() < 4 || repo(p.get(0), p.get(1)) == null) return null;
                return rawFile(p.get(0), p.get(1), p.get(2), String.join("/", p.subList(3, p.size())));
            case "github.com":
                return github(p, query);
            case "translate.googleapis.com":
            case "clients5.google.com":
                return path.equals("/translate_a/t") ? translate(ex, query) : null;
            default:
                return null;
        }
    }

    private Answer github(List<String> p, String query) throws Exception {
        // Every avatar is a generated identicon, even for accounts that have a picture on GitHub.
        // size or s sets the edge in pixels, 460 by default and clamped to 1..460, so size=60
        // gives a 60-pixel square.
        if (p.size() == 1 && p.get(0).endsWith(".png")) {
            String login = p.get(0).substring(0, p.get(0).length() - 4);
            if (!new File(data, "repos/" + login).isDirectory()) return null;
            String size = form(query).getOrDefault("size", form(query).getOrDefault("s", List.of("460"))).get(0);
            return new Answer(200, "image/png", avatar(login, Math.max(1, Math.min(460, Integer.parseInt(size)))));
        }
        if (p.size() < 2) return null;
        String o = p.get(0), r = p.get(1);
        if (repo(o, r) == null) return null;
        String rest = String.join("/", p.subList(2, p.size()));
        if (rest.isEmpty()) return repoPage(o, r);
        if (rest.equals("releases.atom")) return releasesFeed(o, r);
        // The fragment lists only the uploaded assets, without the source-code zip and tar.gz
        // entries that GitHub adds to it.
        if (p.size() == 5 && rest.startsWith("releases/expanded_assets/")) return expandedAssets(o, r, p.get(4));
        if (p.size() == 6 && rest.startsWith("releases/download/")) {
            // The file is answered here directly, with Range support, whereas GitHub answers a
            // release download with a redirect to its storage host.
            File f = new File(repo(o, r), "assets/" + p.get(4) + "/" + p.get(5));
            if (!f.isFile()) return null;
            Answer a = new Answer(200, p.get(5).endsWith(".apk") ? APK_TYPE : "application/octet-stream", Files.readAllBytes(f.toPath()));
            a.ranged = true;
            return a;
        }
        if (p.size() == 4 && p.get(2).equals("commits") && p.get(3).endsWith(".atom")) {
            List<String> paths = form(query).get("path");
            return commitsFeed(o, r, p.get(3).substring(0, p.get(3).length() - 5), paths == null ? null : paths.get(0));
        }
        // Served directly as well; GitHub redirects a github.com raw link to
        // raw.githubusercontent.com.
        if (p.size() >= 5 && p.get(2).equals("raw")) return rawFile(o, r, p.get(3), String.join("/", p.subList(4, p.size())));
        return null;
    }

    // ---- the data folder: repos/<owner>/<repo>/{repo.json, releases.json, files/, assets/<tag>/}

    private File repo(String o, String r) {
        File d = new File(data, "repos/" + o + "/" + r);
        return new File(d, "repo.json").isFile() ? d : null;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> meta(String o, String r) throws IOException {
        return (Map<String, Object>) Json.parse(Files.readString(new File(repo(o, r), "repo.json").toPath()));
    }

    private Map<String, Object> repoInfo(String o, String r) throws IOException {
        Map<String, Object> m = meta(o, r);
        return obj("id", id(o + "/" + r), "name", r, "full_name", o + "/" + r, "owner", owner(o),
                "html_url", "https://github.com/" + o + "/" + r, "description", m.get("description"),
                "fork", false, "url", "https://api.github.com/repos/" + o + "/" + r,
                "created_at", m.get("created_at"), "pushed_at", m.get("pushed_at"), "homepage", m.get("homepage"),
                "stargazers_count", m.get("stars"), "watchers_count", m.get("stars"), "forks_count", m.get("forks"),
                "default_branch", m.get("default_branch"));
    }

    private static Map<String, Object> owner(String o) {
        return obj("login", o, "id", id(o), "avatar_url", "https://github.com/" + o + ".png",
                "html_url", "https://github.com/" + o, "type", "User");
    }

    /** The releases in GitHub's REST form, newest first. */
    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> releases(String o, String r) throws IOException {
        File f = new File(repo(o, r), "releases.json");
        List<Map<String, Object>> out = new ArrayList<>();
        if (!f.isFile()) return out;
        String site = "https://github.com/" + o + "/" + r, api = "https://api.github.com/repos/" + o + "/" + r;
        for (Object x : (List<Object>) Json.parse(Files.readString(f.toPath()))) {
            Map<String, Object> rel = (Map<String, Object>) x;
            String tag = (String) rel.get("tag_name");
            Object date = rel.get("published_at");
            List<Object> assets = new ArrayList<>();
            for (Object y : (List<Object>) rel.getOrDefault("assets", List.of())) {
                Map<String, Object> as = (Map<String, Object>) y;
                String name = (String) as.get("name");
                long aid = id(o + r + tag + name);
                assets.add(obj("url", api + "/releases/assets/" + aid, "id", aid, "name", name, "label", null,
                        "uploader", owner(o), "content_type", name.endsWith(".apk") ? APK_TYPE : "application/octet-stream",
                        "state", "uploaded", "size", new File(repo(o, r), "assets/" + tag + "/" + name).length(),
                        "download_count", as.getOrDefault("download_count", 0.0), "created_at", date, "updated_at", date,
                        "browser_download_url", site + "/releases/download/" + seg(tag) + "/" + seg(name)));
            }
            long rid = id(o + r + tag);
            out.add(obj("url", api + "/releases/" + rid, "html_url", site + "/releases/tag/" + seg(tag), "id", rid,
                    "author", owner(o), "tag_name", tag, "target_commitish", meta(o, r).get("default_branch"),
                    "name", rel.get("name"), "draft", false, "prerelease", rel.getOrDefault("prerelease", false),
                    "created_at", date, "published_at", date, "assets", assets,
                    "tarball_url", api + "/tarball/" + seg(tag), "zipball_url", api + "/zipball/" + seg(tag),
                    "body", rel.get("body")));
        }
        out.sort(Comparator.comparing((Map<String, Object> m) -> String.valueOf(m.get("published_at"))).reversed());
        return out;
    }

    private Answer rawFile(String o, String r, String ref, String path) throws IOException {
        // Only HEAD or the default branch's name resolves; GitHub's raw host also serves other
        // branches, tags and commit SHAs.
        if (!ref.equals("HEAD") && !ref.equals(meta(o, r).get("default_branch"))) return null;
        File f = new File(repo(o, r), "files/" + path);
        if (!f.isFile()) return null;
        String type = path.endsWith(".png") ? "image/png" : "text/plain; charset=utf-8";
        Answer a = new Answer(200, type, Files.readAllBytes(f.toPath()));
        a.ranged = true;
        return a;
    }

    private File readmeFile(String o, String r) {
        File[] files = new File(repo(o, r), "files").listFiles((d, n) -> n.matches("(?i)readme(\\.(md|markdown|txt))?"));
        if (files == null || files.length == 0) return null;
        Arrays.sort(files);
        return files[0];
    }

    private Answer readme(HttpExchange ex, String o, String r) throws IOException {
        File f = readmeFile(o, r);
        if (f == null) return null;
        String text = Files.readString(f.toPath());
        String accept = String.valueOf(ex.getRequestHeaders().getFirst("Accept"));
        // Any Accept without html, including application/vnd.github.raw, gets the JSON form below,
        // whereas GitHub answers the raw media type with the file itself.
        if (accept.contains("html")) {
            String html = "<div id=\"readme\" class=\"md\" data-path=\"" + f.getName() + "\"><article class=\"markdown-body entry-content container-lg\" itemprop=\"text\">"
                    + markdown(text) + "</article></div>";
            return new Answer(200, "application/vnd.github.html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }
        String branch = (String) meta(o, r).get("default_branch");
        // sha is the plain SHA-1 of the file bytes, not the git blob hash GitHub gives, which
        // hashes a blob header ahead of the bytes.
        return json(200, obj("type", "file", "encoding", "base64", "size", f.length(), "name", f.getName(), "path", f.getName(),
                "content", Base64.getMimeEncoder(60, "\n".getBytes()).encodeToString(Files.readAllBytes(f.toPath())) + "\n",
                "sha", sha1(Files.readAllBytes(f.toPath())),
                "url", "https://api.github.com/repos/" + o + "/" + r + "/contents/" + f.getName() + "?ref=" + branch,
                "html_url", "https://github.com/" + o + "/" + r + "/blob/" + branch + "/" + f.getName(),
                "download_url", "https://raw.githubusercontent.com/" + o + "/" + r + "/" + branch + "/" + f.getName()));
    }

    private Answer repoPage(String o, String r) throws IOException {
        Map<String, Object> m = meta(o, r);
        NumberFormat n = NumberFormat.getIntegerInstance(Locale.US);
        long stars = ((Double) m.get("stars")).longValue(), forks = ((Double) m.get("forks")).longValue();
        String html = "<!DOCTYPE html>\n<html lang=\"en\"><head><title>GitHub - " + o + "/" + r + ": " + esc(String.valueOf(m.get("description")))
                + "</title></head><body>\n<p class=\"f4 my-3\">" + esc(String.valueOf(m.get("description"))) + "</p>\n"
                + "<span id=\"repo-stars-counter-star\" aria-label=\"" + stars + " users starred this repository\" title=\"" + n.format(stars)
                + "\" class=\"Counter js-social-count\">" + stars + "</span>\n"
                + "<span id=\"repo-network-counter\" title=\"" + n.format(forks) + "\" class=\"Counter\">" + forks + "</span>\n</body></html>\n";
        return new Answer(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private Answer releasesFeed(String o, String r) throws IOException {
        String site = "https://github.com/" + o + "/" + r;
        List<Map<String, Object>> rels = releases(o, r);
        StringBuilder b = feedHead("tag:github.com,2008:" + site + "/releases", site + "/releases", site + "/releases.atom",
                "Release notes from " + r, rels.isEmpty() ? null : (String) rels.get(0).get("published_at"));
        for (Map<String, Object> rel : rels) {
            String tag = (String) rel.get("tag_name");
            b.append("  <entry>\n    <id>tag:github.com,2008:Repository/").append(id(o + "/" + r)).append('/').append(esc(tag)).append("</id>\n")
                    .append("    <updated>").append(rel.get("published_at")).append("</updated>\n")
                    .append("    <link rel=\"alternate\" type=\"text/html\" href=\"").append(site).append("/releases/tag/").append(seg(tag)).append("\"/>\n")
                    .append("    <title>").append(esc(String.valueOf(rel.get("name") == null ? tag : rel.get("name")))).append("</title>\n")
                    .append("    <content type=\"html\">").append(esc(markdown(String.valueOf(rel.get("body") == null ? "" : rel.get("body"))))).append("</content>\n")
                    .append("    <author>\n      <name>").append(o).append("</name>\n    </author>\n")
                    .append("    <media:thumbnail height=\"30\" width=\"30\" url=\"https://github.com/").append(o).append(".png?size=60\"/>\n  </entry>\n");
        }
        return atom(b);
    }

    @SuppressWarnings("unchecked")
    private Answer commitsFeed(String o, String r, String branch, String path) throws IOException {
        Map<String, Object> m = meta(o, r);
        if (!branch.equals(m.get("default_branch"))) return null;
        List<Map<String, Object>> commits = new ArrayList<>();
        for (Object c : (List<Object>) m.getOrDefault("commits", List.of())) {
            Map<String, Object> commit = (Map<String, Object>) c;
            if (path == null || ((List<Object>) commit.get("files")).contains(path)) commits.add(commit);
        }
        commits.sort(Comparator.comparing((Map<String, Object> x) -> (String) x.get("date")).reversed());
        String site = "https://github.com/" + o + "/" + r;
        StringBuilder b = feedHead("tag:github.com,2008:/" + o + "/" + r + "/commits/" + branch, site + "/commits/" + branch,
                site + "/commits/" + branch + ".atom", "Recent Commits to " + r + ":" + branch,
                commits.isEmpty() ? null : (String) commits.get(0).get("date"));
        for (Map<String, Object> c : commits) {
            // Commit ids are the SHA-1 of date, newline and message rather than git commit hashes,
            // so two commits with the same date and message share an id and a link.
            String sha = sha1((c.get("date") + "\n" + c.get("message")).getBytes(StandardCharsets.UTF_8));
            String author = String.valueOf(c.getOrDefault("author", o));
            b.append("  <entry>\n    <id>tag:github.com,2008:Grit::Commit/").append(sha).append("</id>\n")
                    .append("    <link type=\"text/html\" rel=\"alternate\" href=\"").append(site).append("/commit/").append(sha).append("\"/>\n")
                    .append("    <title>\n        ").append(esc(String.valueOf(c.get("message")))).append("\n    </title>\n")
                    .append("    <updated>").append(c.get("date")).append("</updated>\n")
                    .append("    <media:thumbnail height=\"30\" width=\"30\" url=\"https://github.com/").append(author).append(".png?size=60\"/>\n")
                    .append("    <author>\n      <name>").append(author).append("</name>\n      <uri>https://github.com/").append(author).append("</uri>\n    </author>\n")
                    .append("    <content type=\"html\">\n      ").append(esc("<pre style='white-space:pre-wrap;width:81ex'>" + esc(String.valueOf(c.get("message"))) + "</pre>"))
                    .append("\n    </content>\n  </entry>\n");
        }
        return atom(b);
    }

    private static StringBuilder feedHead(String id, String html, String self, String title, String updated) {
        StringBuilder b = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<feed xmlns=\"http://www.w3.org/2005/Atom\" xmlns:media=\"http://search.yahoo.com/mrss/\" xml:lang=\"en-US\">\n");
        b.append("  <id>").append(id).append("</id>\n")
                .append("  <link type=\"text/html\" rel=\"alternate\" href=\"").append(html).append("\"/>\n")
                .append("  <link type=\"application/atom+xml\" rel=\"self\" href=\"").append(self).append("\"/>\n")
                .append("  <title>").append(esc(title)).append("</title>\n");
        if (updated != null) b.append("  <updated>").append(updated).append("</updated>\n");
        return b;
    }

    private static Answer atom(StringBuilder b) {
        return new Answer(200, "application/atom+xml; charset=utf-8", b.append("</feed>\n").toString().getBytes(StandardCharsets.UTF_8));
    }

    @SuppressWarnings("unchecked")
    private Answer expandedAssets(String o, String r, String tag) throws IOException {
        for (Map<String, Object> rel : releases(o, r)) {
            if (!tag.equals(rel.get("tag_name"))) continue;
            StringBuilder b = new StringBuilder("<div data-view-component=\"true\" class=\"Box Box--condensed mt-3\">\n  <ul data-view-component=\"true\">\n");
            for (Object x : (List<Object>) rel.get("assets")) {
                Map<String, Object> as = (Map<String, Object>) x;
                String href = ((String) as.get("browser_download_url")).substring("https://github.com".length());
                b.append("    <li class=\"Box-row d-flex flex-column flex-md-row\">\n")
                        .append("      <a href=\"").append(esc(href)).append("\" rel=\"nofollow\" data-turbo=\"false\" class=\"Truncate\">")
                        .append("<span class=\"Truncate-text text-bold\">").append(esc((String) as.get("name"))).append("</span></a>\n")
                        .append("      <span class=\"color-fg-muted text-sm-left flex-auto ml-md-3 nowrap\">")
                        .append(String.format(Locale.US, "%.1f KB", ((Long) as.get("size")) / 1024.0)).append("</span>\n    </li>\n");
            }
            b.append("  </ul>\n</div>\n");
            return new Answer(200, "text/html; charset=utf-8", b.toString().getBytes(StandardCharsets.UTF_8));
        }
        return null;
    }

    /** An identicon: a mirrored 5x5 pattern in a colour, both taken from the login's hash. */
    private static byte[] avatar(String login, int size) throws IOException {
        byte[] h = sha1Bytes(login.getBytes(StandardCharsets.UTF_8));
        int fg = Color.HSBtoRGB((h[0] & 0xff) / 255f, 0.55f, 0.8f);
        BufferedImage img = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                int cx = x * 5 / size, cy = y * 5 / size;
                boolean on = (h[1 + cy * 3 + Math.min(cx, 4 - cx)] & 1) != 0;
                img.setRGB(x, y, on ? fg : 0xf0f0f0);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ---- translation: translate_a/t?client=dict-chrome-ex&sl=auto&tl=<code>, form body q=...&q=...
    // answers [[translation, source language], ...], one per q, as Google's endpoint does with sl=auto.

    private Answer translate(HttpExchange ex, String query) throws Exception {
        Map<String, List<String>> params = form(query);
        if (ex.getRequestMethod().equals("POST")) {
            form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8))
                    .forEach((k, v) -> params.computeIfAbsent(k, x -> new ArrayList<>()).addAll(v));
        }
        List<String> q = params.get("q");
        String tl = params.containsKey("tl") ? params.get("tl").get(0) : null;
        String sl = params.containsKey("sl") ? params.get("sl").get(0) : "auto";
        if (q == null || tl == null) return new Answer(400, "text/html; charset=utf-8", "Bad Request".getBytes(StandardCharsets.UTF_8));
        String to = iso3(tl), reverse = null;
        List<String> sources = new ArrayList<>();
        for (String[] pair : pairs()) {
            if (pair[1].equals(to)) sources.add(pair[0]);
            if (pair[0].equals(to) && reverse == null) reverse = pair[0] + "-" + pair[1];
        }
        List<String> candidates = new ArrayList<>(sources);
        if (reverse != null) candidates.add(to);
        if (!sl.equals("auto")) candidates.retainAll(List.of(iso3(sl)));
        // A language the engine has no pair into is answered as Google answers an unknown one.
        if (sources.isEmpty() || candidates.isEmpty()) return new Answer(400, "text/html; charset=utf-8", "Bad Request".getBytes(StandardCharsets.UTF_8));
        // The source language of a text is the candidate whose pair leaves the fewest unknown words.
        int n = q.size();
        String[] from = new String[n];
        int[] unknown = new int[n];
        Arrays.fill(from, candidates.get(0));
        Arrays.fill(unknown, Integer.MAX_VALUE);
        for (String c : candidates.size() > 1 ? candidates : List.<String>of()) {
            List<String> marked = apertium(c.equals(to) ? reverse : c + "-" + to, true, q);
            for (int k = 0; k < n; k++) {
                // Apertium run without -u marks each word it does not know with an asterisk, so
                // the score counts the asterisks it added. If spa-eng adds none to a text and
                // cat-eng adds two, that text counts as Spanish. Google detects the language
                // itself; here the result depends on the installed pairs, and with a single
                // candidate no scoring run happens at all.
                int score = count(marked.get(k), '*') - count(q.get(k), '*');
                if (score < unknown[k]) {
                    unknown[k] = score;
                    from[k] = c;
                }
            }
        }
        String[] out = q.toArray(new String[0]);
        for (String c : new LinkedHashSet<>(Arrays.asList(from))) {
            if (c.equals(to)) continue;
            List<Integer> idx = new ArrayList<>();
            for (int k = 0; k < n; k++) if (from[k].equals(c)) idx.add(k);
            List<String> texts = new ArrayList<>();
            for (int k : idx) texts.add(q.get(k));
            List<String> done = apertium(c + "-" + to, false, texts);
            for (int k = 0; k < idx.size(); k++) out[idx.get(k)] = done.get(k);
        }
        List<Object> answer = new ArrayList<>();
        for (int k = 0; k < n; k++) answer.add(List.of(out[k], iso2(from[k])));
        return json(200, answer);
    }

    /** The engine's language pairs (apertium -l), as {from, to} ISO 639-2 codes. */
    private static synchronized List<String[]> pairs() {
        if (pairs != null) return pairs;
        pairs = new ArrayList<>();
        try {
            Process p = new ProcessBuilder("apertium", "-l").redirectError(ProcessBuilder.Redirect.DISCARD).start();
            for (String line : new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8).split("\n")) {
                if (line.trim().matches("[a-z]{2,3}-[a-z]{2,3}")) pairs.add(line.trim().split("-"));
            }
            p.waitFor();
        } catch (IOException | InterruptedException e) {
            // no engine: every language is unsupported
        }
        return pairs;
    }

    /** Translates the texts in one run, split on a separator line; one run each if it got lost. */
    private static List<String> apertium(String mode, boolean marks, List<String> texts) throws IOException, InterruptedException {
        String[] parts = run(mode, marks, String.join(SEPARATOR, texts)).split(Pattern.quote(SEPARATOR), -1);
        if (parts.length == texts.size()) return Arrays.asList(parts);
        List<String> out = new ArrayList<>();
        for (String t : texts) out.add(run(mode, marks, t));
        return out;
    }

    private static String run(String mode, boolean marks, String text) throws IOException, InterruptedException {
        Process p = new ProcessBuilder(marks ? List.of("apertium", mode) : List.of("apertium", "-u", mode))
                .redirectError(ProcessBuilder.Redirect.DISCARD).start();
        try (OutputStream in = p.getOutputStream()) {
            in.write(text.getBytes(StandardCharsets.UTF_8));
        }
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new IOException("apertium " + mode + " failed");
        return out;
    }

    private static String iso3(String code) {
        try {
            return Locale.forLanguageTag(code).getISO3Language();
        } catch (RuntimeException e) {
            return code;
        }
    }

    private static String iso2(String iso3) {
        for (String l : Locale.getISOLanguages()) {
            if (new Locale(l).getISO3Language().equals(iso3)) return l;
        }
        return iso3;
    }

    private static int count(String s, char c) {
        return (int) s.chars().filter(x -> x == c).count();
    }

    // ---- markdown to HTML, for the readme's HTML form and the feeds' content (what the data uses)

    static String markdown(String md) {
        StringBuilder out = new StringBuilder(), para = new StringBuilder();
        boolean list = false, code = false;
        for (String line : md.split("\n", -1)) {
            if (line.startsWith("```")) {
                paragraph(out, para);
                if (list) out.append("</ul>\n");
                list = false;
                out.append(code ? "</code></pre>\n" : "<pre><code>");
                code = !code;
                continue;
            }
            if (code) {
                out.append(esc(line)).append('\n');
                continue;
            }
            Matcher h = Pattern.compile("(#{1,6})\\s+(.*)").matcher(line);
            boolean item = line.matches("\\s*[-*]\\s+.*"), heading = h.matches();
            if (line.isBlank() || heading || item) paragraph(out, para);
            if (list && !item) {
                out.append("</ul>\n");
                list = false;
            }
            if (heading) {
                int level = h.group(1).length();
                out.append("<h").append(level).append('>').append(inline(h.group(2))).append("</h").append(level).append(">\n");
            } else if (item) {
                if (!list) out.append("<ul>\n");
                list = true;
                out.append("<li>").append(inline(line.replaceFirst("\\s*[-*]\\s+", ""))).append("</li>\n");
            } else if (!line.isBlank()) {
                para.append(para.length() > 0 ? "\n" : "").append(line);
            }
        }
        paragraph(out, para);
        if (list) out.append("</ul>\n");
        if (code) out.append("</code></pre>\n");
        return out.toString();
    }

    private static void paragraph(StringBuilder out, StringBuilder para) {
        if (para.length() == 0) return;
        out.append("<p>").append(inline(para.toString())).append("</p>\n");
        para.setLength(0);
    }

    private static String inline(String s) {
        return esc(s).replaceAll("!\\[([^\\]]*)\\]\\(([^)\\s]+)\\)", "<img src=\"$2\" alt=\"$1\">")
                .replaceAll("\\[([^\\]]+)\\]\\(([^)\\s]+)\\)", "<a href=\"$2\">$1</a>")
                .replaceAll("`([^`]+)`", "<code>$1</code>")
                .replaceAll("\\*\\*([^*]+)\\*\\*", "<strong>$1</strong>");
    }

    // ---- plumbing

    private static void send(HttpExchange ex, Answer a, String target) throws IOException {
        Headers h = ex.getResponseHeaders();
        h.set("Content-Type", a.type);
        a.headers.forEach(h::set);
        byte[] body = a.body;
        int status = a.status;
        if (status == 200) {
            String etag = "\"" + sha1(body) + "\"";
            h.set("ETag", etag);
            String match = ex.getRequestHeaders().getFirst("If-None-Match");
            if (match != null && (match.contains(etag) || match.trim().equals("*"))) {
                status = 304;
                body = new byte[0];
            } else if (a.ranged) {
                h.set("Accept-Ranges", "bytes");
                // Only a single bytes=start-end range is honoured: a list of ranges gets the whole
                // body with 200. If-Range is not checked, so a resumed download gets 206 even when
                // the file has changed since.
                String range = ex.getRequestHeaders().getFirst("Range");
                Matcher m = Pattern.compile("bytes=(\\d*)-(\\d*)").matcher(range == null ? "" : range.trim());
                if (m.matches() && !(m.group(1).isEmpty() && m.group(2).isEmpty())) {
                    long len = body.length, start, end = len - 1;
                    if (m.group(1).isEmpty()) {
                        start = Math.max(0, len - Long.parseLong(m.group(2)));
                    } else {
                        start = Long.parseLong(m.group(1));
                        if (!m.group(2).isEmpty()) end = Math.min(end, Long.parseLong(m.group(2)));
                    }
                    if (start >= len || start > end) {
                        status = 416;
                        h.set("Content-Range", "bytes */" + len);
                        body = new byte[0];
                    } else {
                        status = 206;
                        h.set("Content-Range", "bytes " + start + "-" + end + "/" + len);
                        body = Arrays.copyOfRange(body, (int) start, (int) end + 1);
                    }
                }
            }
        }
        // Logged before the answer leaves, so a client that has it finds it in requests().
        log(target, ex.getRequestHeaders().getFirst("Range"), status);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static Answer json(int status, Object value) {
        return new Answer(status, "application/json; charset=utf-8", Json.write(value).getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static Map<String, List<String>> form(String s) {
        Map<String, List<String>> m = new LinkedHashMap<>();
        if (s == null) return m;
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int e = kv.indexOf('=');
            String k = URLDecoder.decode(e < 0 ? kv : kv.substring(0, e), StandardCharsets.UTF_8);
            m.computeIfAbsent(k, x -> new ArrayList<>()).add(e < 0 ? "" : URLDecoder.decode(kv.substring(e + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    private static String seg(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8).replace("+", "%20");
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static long id(String s) {
        byte[] h = sha1Bytes(s.getBytes(StandardCharsets.UTF_8));
        // Ids are the first four bytes of the SHA-1 of the name, with the top bit cleared, plus
        // one: always 1 to 2147483648 and the same on every run, whereas GitHub assigns its ids
        // itself.
        return ((h[0] & 0x7fL) << 24 | (h[1] & 0xffL) << 16 | (h[2] & 0xffL) << 8 | (h[3] & 0xffL)) + 1;
    }

    private static String sha1(byte[] b) {
        StringBuilder s = new StringBuilder();
        for (byte x : sha1Bytes(b)) s.append(String.format("%02x", x));
        return s.toString();
    }

    private static byte[] sha1Bytes(byte[] b) {
        try {
            return MessageDigest.getInstance("SHA-1").digest(b);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
