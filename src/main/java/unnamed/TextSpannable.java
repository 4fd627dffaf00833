/*
 * Thin holder around a Spannable: setSpan passes the span, range and flags straight to the
 * delegate without changing them.
 */
package unnamed;

import android.text.Spannable;

/**
 * emoji2's UnprecomputeTextOnModificationSpannable (package-private there): the spannable the emoji
 * spans are set on.
 */
public final class TextSpannable {
    public final Spannable delegate;

    public TextSpannable(Spannable delegate) {
        this.delegate = delegate;
    }

    public void setSpan(Object span, int start, int end, int flags) {
        delegate.setSpan(span, start, end, flags);
    }
}
