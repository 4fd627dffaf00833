/*
 * Every caller shares this one LayoutParams object, so changing its fields would change it for all
 * of them.
 */
package unnamed;

import android.view.ViewGroup;

/** The layout params setContent gives a new ComposeView: wrap content both ways. */
public final class ComposeViewDefaults {
    public static final ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-2, -2);
}
