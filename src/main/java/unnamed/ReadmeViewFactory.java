/*
 * Builds the readme's WebView once, attaches Client and loads the first page through
 * ReadmeUpdateLambda.load. Client shares the renderError state and the link callback with the
 * composable, so navigations the page starts are handed to onOpenLink and cancelled, and only a
 * failing main frame writes an error.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

/**
 * The factory of the readme's AndroidView in ModuleUi.githubReadme: a WebView with a transparent
 * background (the page of ModuleUi.buildHtml shows the colour of the screen behind it) that loads
 * the readme. Links the user follows go to onOpenLink instead of replacing the readme, and a page
 * that fails to load leaves its error in renderError.
 */
public final class ReadmeViewFactory implements Function1 {
    public final String baseUrl;
    public final String markdown;
    public final boolean dark;
    public final MutableState renderError;
    public final Function1 onOpenLink;

    public ReadmeViewFactory(String baseUrl, String markdown, boolean dark, MutableState renderError, Function1 onOpenLink) {
        this.baseUrl = baseUrl;
        this.markdown = markdown;
        this.dark = dark;
        this.renderError = renderError;
        this.onOpenLink = onOpenLink;
    }

    @Override
    public final Object invoke(Object context) {
        WebView webView = new WebView((Context) context);
        webView.setBackgroundColor(Color.TRANSPARENT);
        // The client is set before the first load, so links and errors of the initial page are
        // already handled.
        webView.setWebViewClient(new Client(this.renderError, this.onOpenLink));
        ReadmeUpdateLambda.load(webView, this.baseUrl, this.markdown, this.dark);
        return webView;
    }

    public static final class Client extends WebViewClient {
        public final MutableState renderError;
        public final Function1 onOpenLink;

        public Client(MutableState renderError, Function1 onOpenLink) {
            this.renderError = renderError;
            this.onOpenLink = onOpenLink;
        }

        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Returning true cancels the WebView's own navigation, so the readme page stays loaded
            // while onOpenLink gets the full URL as a string.
            this.onOpenLink.invoke(request.getUrl().toString());
            return true;
        }

        @Override
        public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Only the page itself counts; an image that fails to load leaves the readme readable.
            if (request.isForMainFrame()) {
                // The description is a CharSequence, so String.valueOf turns it into text; nothing
                // in this class clears it after a later successful load.
                this.renderError.setValue(String.valueOf(error.getDescription()));
            }
        }
    }
}
