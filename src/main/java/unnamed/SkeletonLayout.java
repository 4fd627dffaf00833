/*
 * A ViewGroup that holds one RippleHostView child and takes up no space: it measures itself as 0
 * by 0, ignores layout requests and lays out nothing. Child clipping is turned off, so the child's
 * drawing is not cut to this view's zero bounds.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.compose.material.ripple.RippleHostView;

import java.util.ArrayList;

public final class SkeletonLayout extends ViewGroup {
    public final int maxCount;
    public final ArrayList childViews;
    public final ArrayList children;
    public final DualHolder pool;
    public int currentIndex;

    public SkeletonLayout(Context context) {
        super(context);
        maxCount = 5;
        childViews = new ArrayList();
        children = new ArrayList();
        pool = new DualHolder(22);
        setClipChildren(false);

        RippleHostView item = new RippleHostView(context);
        this.addView(item);
        childViews.add(item);
        children.add(item);

        // This is 1 here, because one child has been added.
        currentIndex = childViews.size();
        this.setTag(2131034175, true);
    }

    @Override
    public final void requestLayout() {
        // No-op
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        this.setMeasuredDimension(0, 0);
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        // No-op
    }
}
