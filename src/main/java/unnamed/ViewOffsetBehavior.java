/*
 * A CoordinatorLayout behavior that lets a child be shifted by pixel offsets that survive
 * re-layout. Each layout pass lays the child out normally. A lazily created ViewOffsetHelper then
 * records that position and reapplies the stored offsets. Offsets set before the first layout are
 * kept as pending values and applied on the next onLayoutChild.
 */
package unnamed;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

public class ViewOffsetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    private ViewOffsetHelper offsetHelper;
    private int pendingVerticalOffset = 0;
    private int pendingHorizontalOffset = 0;

    public ViewOffsetBehavior() {}

    public ViewOffsetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        layoutChild(parent, child, layoutDirection);

        if (offsetHelper == null) {
            offsetHelper = new ViewOffsetHelper(child);
        }
        offsetHelper.onViewLayout();

        // Zero means nothing is pending, which is harmless because the helper's offsets also start
        // at 0.
        if (pendingVerticalOffset != 0) {
            offsetHelper.setTopAndBottomOffset(pendingVerticalOffset);
            pendingVerticalOffset = 0;
        }

        if (pendingHorizontalOffset != 0) {
            offsetHelper.setLeftAndRightOffset(pendingHorizontalOffset);
            pendingHorizontalOffset = 0;
        }

        // Returning true tells CoordinatorLayout this behavior has already laid out the child.
        return true;
    }

    protected void layoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        // The default implementation passes the call to the CoordinatorLayout
        parent.onLayoutChild(child, layoutDirection);
    }

    public boolean setVerticalOffset(int offset) {
        if (offsetHelper != null) {
            return offsetHelper.setTopAndBottomOffset(offset);
        } else {
            pendingVerticalOffset = offset;
            // False because nothing has moved yet. The offset takes effect during the next layout.
            return false;
        }
    }

    public int getVerticalOffset() {
        return offsetHelper != null ? offsetHelper.getTopAndBottomOffset() : 0;
    }
}
