/*
 * Keeps the base URL, markdown and theme captured at composition and reloads the WebView with them
 * on each invoke. ReadmeViewFactory calls the same load when it first builds the view, so the
 * first page and later updates are produced the same way.
 */
package unnamed;

import android.webkit.WebView;

import org.commonmark.parser.Parser;
import org.commonmark.renderer.html.HtmlRenderer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The update block of the readme's AndroidView in ModuleUi.githubReadme: loads the readme, as a
 * page from ModuleUi.buildHtml, against the repository's base URL, so relative links resolve
 * there. It runs again when the base URL, the text or the theme changes.
 */
public final class ReadmeUpdateLambda implements Function1 {
    public final String baseUrl;
    public final String markdown;
    public final boolean dark;

    public ReadmeUpdateLambda(String baseUrl, String markdown, boolean dark) {
        this.baseUrl = baseUrl;
        this.markdown = markdown;
        this.dark = dark;
    }

    @Override
    public final Object invoke(Object view) {
        load((WebView) view, this.baseUrl, this.markdown, this.dark);
        return Unit.INSTANCE;
    }

    /** The readme markdown rendered to HTML by commonmark (HTML in the markdown passes through). */
    public static final String render(String markdown) {
        // A fresh parser and renderer are built on every call, with default options.
        return HtmlRenderer.builder().build().render(Parser.builder().build().parse(markdown));
    }

    public static final void load(WebView webView, String baseUrl, String markdown, boolean dark) {
        // Each load parses the markdown again and wraps it in buildHtml's page, sent as text/html
        // in UTF-8, while baseUrl serves only to resolve the page's relative links.
        webView.loadDataWithBaseURL(baseUrl, ModuleUi.buildHtml(render(markdown), dark), "text/html", "UTF-8", null);
    }
}
