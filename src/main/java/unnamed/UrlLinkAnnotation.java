/*
 * Holds a URL and TextLinkStyles, which may be null, and exposes the styles through getStyles.
 * Equality and hashing use both fields, while toString shows only the URL.
 */
package unnamed;

import androidx.compose.ui.text.TextLinkStyles;
import kotlin.jvm.internal.Intrinsics;

public final class UrlLinkAnnotation extends LinkAnnotation {
    public final String url;
    public final TextLinkStyles style;

    public UrlLinkAnnotation(String linkUrl, TextLinkStyles textStyle) {
        this.url = linkUrl;
        this.style = textStyle;
    }

    @Override
    public final TextLinkStyles getStyles() {
        return this.style;
    }

    // Compares URL strings and styles by value.
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UrlLinkAnnotation)) {
            return false;
        }

        UrlLinkAnnotation other = (UrlLinkAnnotation) obj;
        if (!Intrinsics.areEqual(this.url, other.url)) {
            return false;
        }
        return Intrinsics.areEqual(this.style, other.style);
    }

    @Override
    public final int hashCode() {
        int result = this.url.hashCode();
        // Equals 961 times the URL hash plus 31 times the style hash, with a null style adding 0.
        return (31 * ((31 * result) + ((this.style != null) ? this.style.hashCode() : 0)));
    }

    @Override
    public final String toString() {
        return "LinkAnnotation.Url(url=" + this.url + ")";
    }
}
