/*
 * Positions a CoordinatorLayout child under a sibling picked by the subclass's findDependency.
 * Measuring sizes a match_parent or wrap_content child from the parent height and the dependency's
 * height. Layout places the child by gravity in the space below the dependency, then lifts it by
 * an overlap bounded by overlapRatio. The gap from the last layout is kept for subclasses, and
 * without a dependency the base offset behavior lays the child out.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.WindowInsetsCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import java.util.List;

public abstract class DependentViewBehavior extends ViewOffsetBehavior<View> {
    /**
     * Maximum upward shift in pixels; zero disables the overlap entirely.
     */
    private int overlapRatio;
    /**
     * Reused on each layout: first the space allowed below the dependency, then the gravity-placed
     * bounds before the overlap shift.
     */
    protected final Rect allowedBounds = new Rect();
    final Rect childBounds = new Rect();
    private int lastOffset = 0;

    // Measures a match_parent (-1) or wrap_content (-2) child against the height left beside its dependency
    @Override
    public boolean onMeasureChild(CoordinatorLayout layout, View view, int parentWidthMeasureSpec, int widthUsed,
                     int parentHeightMeasureSpec, int heightUsed) {
        int height = view.getLayoutParams().height;
        if (height == -1 || height == -2) {
            View dependency = findDependency(layout.getDependencies(view));
            if (dependency != null) {
                // When only the dependency fits system windows, the child is switched on; if that
                // takes effect, it is re-laid out and this pass returns without measuring.
                if (ViewCompat.getFitsSystemWindows(dependency) && !ViewCompat.getFitsSystemWindows(view)) {
                    ViewCompat.setFitsSystemWindows(view, true);
                    if (ViewCompat.getFitsSystemWindows(view)) {
                        view.requestLayout();
                        return true;
                    }
                }
                // A zero spec size falls back to the layout's height. By default the dependency
                // terms cancel, e.g. 1000 - 200 + 200 = 1000, while a getViewHeight of 150 gives
                // 950.
                int size = View.MeasureSpec.getSize(parentHeightMeasureSpec);
                layout.onMeasureChild(view, parentWidthMeasureSpec, widthUsed,
                        View.MeasureSpec.makeMeasureSpec((size == 0 ? layout.getHeight() : size)
                        - dependency.getMeasuredHeight() + getViewHeight(dependency),
                        height == -1 ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST), heightUsed);
                return true;
            }
        }
        return false;
    }

    // Lays the child out below its dependency, shifted up by the overlap offset
    @Override
    protected void layoutChild(CoordinatorLayout layout, View view, int layoutDirection) {
        View dependency = findDependency(layout.getDependencies(view));
        if (dependency != null) {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) view.getLayoutParams();
            Rect available = this.allowedBounds;
            // The box starts at the dependency's bottom and is as tall as the layout less bottom
            // padding and the vertical margins, so it can reach past the layout's bottom edge.
            available.set(layout.getPaddingLeft() + layoutParams.leftMargin, dependency.getBottom() + layoutParams.topMargin,
                    layout.getWidth() - layout.getPaddingRight() - layoutParams.rightMargin,
                    layout.getHeight() + dependency.getBottom() - layout.getPaddingBottom() - layoutParams.bottomMargin);
            WindowInsetsCompat lastWindowInsets = layout.getLastWindowInsets();
            if (lastWindowInsets != null && ViewCompat.getFitsSystemWindows(layout) && !ViewCompat.getFitsSystemWindows(view)) {
                available.left += lastWindowInsets.getSystemWindowInsetLeft();
                available.right -= lastWindowInsets.getSystemWindowInsetRight();
            }
            Rect out = this.childBounds;
            GravityCompat.apply(resolveGravity(layoutParams.gravity), view.getMeasuredWidth(), view.getMeasuredHeight(), available, out, layoutDirection);
            int overlap = getOverlapOffset(dependency);
            view.layout(out.left, out.top - overlap, out.right, out.bottom - overlap);
            // Taken before the overlap shift, so top gravity with an 8 px top margin yields 8
            // whatever the overlap.
            this.lastOffset = out.top - dependency.getBottom();
        } else {
            super.layoutChild(layout, view, layoutDirection);
            this.lastOffset = 0;
        }
    }

    protected abstract View findDependency(List<View> list);

    public DependentViewBehavior() {}

    public DependentViewBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    protected final int getOverlapOffset(View view) {
        // With ratio 100, factor 0.5 gives 50, the default 1.0 gives 100, and 1.5 is clamped to
        // 100.
        return this.overlapRatio != 0 ? android.support.v4.math.MathUtils.clamp((int) (getOverlapFactor(view) * this.overlapRatio), 0, this.overlapRatio) : 0;
    }

    protected float getOverlapFactor(View view) {
        return 1.0f;
    }

    protected int getViewHeight(View view) {
        return view.getMeasuredHeight();
    }

    protected final int getLastOffset() {
        return this.lastOffset;
    }

    private static int resolveGravity(int i) {
        return i == 0 ? Gravity.TOP | GravityCompat.START : i;
    }

    public final void setOverlapRatio(int i) {
        this.overlapRatio = i;
    }

    public final int getOverlapRatio() {
        return this.overlapRatio;
    }
}
