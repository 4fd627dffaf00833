/*
 * Shares one default options instance and decides, from a coil request, whether an image may be
 * loaded at a size other than the one asked for.
 */
package unnamed;

import android.widget.ImageView;

import coil.request.DefaultRequestOptions;
import coil.request.ImageRequest;
import coil.size.DisplaySizeResolver;
import coil.size.ViewSizeResolver;
import coil.target.ViewTarget;

/** coil's request helpers (internal in coil's Requests, a class Java cannot name). */
public final class RequestDefaults {
    public static final DefaultRequestOptions defaultContext = new DefaultRequestOptions();

    /** ImageRequest.allowInexactSize. */
    public static boolean relaxedSizeFor(ImageRequest request) {
        switch (request.getPrecision()) {
            case EXACT:
                return false;
            case INEXACT:
                return true;
            default:
                // For any other precision, a display-size resolver that the request did not set
                // explicitly allows an inexact size.
                if (request.getDefined().getSizeResolver() == null && request.getSizeResolver() instanceof DisplaySizeResolver) {
                    return true;
                }
                // Otherwise an inexact size is allowed only when the target's view is an ImageView
                // and is the very view the size resolver measures.
                return request.getTarget() instanceof ViewTarget && request.getSizeResolver() instanceof ViewSizeResolver
                        && ((ViewTarget) request.getTarget()).getView() instanceof ImageView
                        && ((ViewTarget) request.getTarget()).getView() == ((ViewSizeResolver) request.getSizeResolver()).getView();
        }
    }
}
