/*
 * Lets a header view inside a CoordinatorLayout be dragged and flung vertically by changing the
 * offset that ViewOffsetBehavior keeps. onInterceptTouchEvent claims a gesture once movement
 * passes the touch slop. onTouchEvent turns each later move into scrollOffsetBy calls, and on
 * release starts an OverScroller fling that FlingRunnable advances one animation frame at a time.
 * Both touch methods share activePointerId, lastTouchY, isDragging and velocityTracker, and reset
 * them on up or cancel. Subclasses turn dragging on through canDrag, set bounds through
 * getMinScrollOffset and getMaxScrollOffset, and react to a finished fling in onFlingFinished.
 */
package unnamed;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

public abstract class HeaderBehavior<V extends View> extends ViewOffsetBehavior<V> {

    /**
     * Holds the pending frame callback; fling removes it before starting another, so only one
     * runnable drives the scroller at a time.
     */
    private Runnable flingRunnable;
    /**
     * Created lazily in fling and read by FlingRunnable on every frame.
     */
    OverScroller scroller;
    private boolean isDragging;
    /**
     * A value of -1 means no pointer is being tracked, and move handling skips or rejects the
     * event.
     */
    private int activePointerId = -1;
    private int lastTouchY;
    /**
     * A value of -1 means not loaded yet; both touch methods fill it from ViewConfiguration on
     * their first event.
     */
    private int touchSlop = -1;
    private VelocityTracker velocityTracker;

    public HeaderBehavior() {
    }

    public HeaderBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent ev) {
        if (touchSlop < 0) {
            touchSlop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();
        }

        // A move that arrives while already dragging is claimed at once, returning before the
        // switch and before the velocity tracker sees it.
        if (ev.getAction() == MotionEvent.ACTION_MOVE && isDragging) {
            return true;
        }

        final int action = ev.getActionMasked();

        switch (action) {
            case MotionEvent.ACTION_MOVE: {
                if (activePointerId == -1) {
                    break;
                }

                final int pointerIndex = ev.findPointerIndex(activePointerId);
                if (pointerIndex == -1) {
                    break;
                }

                final int y = (int) ev.getY(pointerIndex);
                final int yDiff = Math.abs(y - lastTouchY);
                // With touchSlop 8, lastTouchY 100 and y 110, yDiff is 10, which is over 8, so the
                // gesture is claimed and later moves go to onTouchEvent.
                if (yDiff > touchSlop) {
                    isDragging = true;
                    lastTouchY = y;
                }
                break;
            }

            case MotionEvent.ACTION_DOWN: {
                isDragging = false;
                final int x = (int) ev.getX();
                final int y = (int) ev.getY();
                // Tracking starts only when the subclass allows dragging and the press lands
                // inside the child; otherwise activePointerId stays as it was.
                if (canDrag(child) && parent.isPointInChildBounds(child, x, y)) {
                    lastTouchY = y;
                    activePointerId = ev.getPointerId(0);
                    initVelocityTracker();
                }
                break;
            }

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                isDragging = false;
                activePointerId = -1;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
        }

        // Every event that reaches this point feeds the tracker, including the one that reset it
        // to null on up or cancel (then skipped).
        if (velocityTracker != null) {
            velocityTracker.addMovement(ev);
        }

        return isDragging;
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, V child, MotionEvent ev) {
        if (touchSlop < 0) {
            touchSlop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();
        }

        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                final int x = (int) ev.getX();
                final int y = (int) ev.getY();

                if (parent.isPointInChildBounds(child, x, y) && canDrag(child)) {
                    lastTouchY = y;
                    activePointerId = ev.getPointerId(0);
                    initVelocityTracker();
                } else {
                    return false;
                }
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                final int pointerIndex = ev.findPointerIndex(activePointerId);
                if (pointerIndex == -1) {
                    return false;
                }

                final int y = (int) ev.getY(pointerIndex);
                // dy is positive when the finger moves up.
                int dy = lastTouchY - y;

                // The slop distance is removed from the first step so the header does not jump;
                // lastTouchY 100, y 80, slop 8 gives dy 20, which becomes 12.
                if (!isDragging && Math.abs(dy) > touchSlop) {
                    isDragging = true;
                    if (dy > 0) {
                        dy -= touchSlop;
                    } else {
                        dy += touchSlop;
                    }
                }

                if (isDragging) {
                    lastTouchY = y;
                    // The offset is bounded between getMinScrollOffset (minus the view height by
                    // default) and 0.
                    scrollOffsetBy(parent, child, dy, getMinScrollOffset(child), 0);
                }
                break;
            }

            case MotionEvent.ACTION_UP:
                if (velocityTracker != null) {
                    velocityTracker.addMovement(ev);
                    // Passing 1000 gives velocity in pixels per second. The fling bounds are minus
                    // getMaxScrollOffset and 0, which by default is the same range as dragging.
                    velocityTracker.computeCurrentVelocity(1000);
                    final float yvel = velocityTracker.getYVelocity(activePointerId);
                    fling(parent, child, -getMaxScrollOffset(child), 0, yvel);
                }

            // ACTION_UP falls through to here on purpose, so both ending actions clear drag state
            // and release the tracker.
            case MotionEvent.ACTION_CANCEL:
                isDragging = false;
                activePointerId = -1;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
        }

        if (velocityTracker != null) {
            velocityTracker.addMovement(ev);
        }

        // Returning true keeps the gesture stream coming to this behavior once a down has been
        // accepted; only a rejected down or a lost pointer returns false.
        return true;
    }

    public int setHeaderTopOffset(CoordinatorLayout parent, V header, int newOffset) {
        // No extra bounds apply, but setHeaderTopOffsetClamped still moves nothing when minOffset
        // is 0, which here it is not.
        return setHeaderTopOffsetClamped(parent, header, newOffset,
                Integer.MIN_VALUE, Integer.MAX_VALUE);
    }

    protected int setHeaderTopOffsetClamped(CoordinatorLayout parent, V header, int newOffset,
                                            int minOffset, int maxOffset) {
        final int curOffset = getVerticalOffset();
        int consumed = 0;

        // The offset changes only when minOffset is nonzero and the current offset already lies
        // within range. For example, current -10, min -100, max 0 and new -150 clamps to -100 and
        // returns a consumed value of 90.
        if (minOffset != 0 && curOffset >= minOffset && curOffset <= maxOffset) {
            newOffset = android.support.v4.math.MathUtils.clamp(newOffset, minOffset, maxOffset);
            if (curOffset != newOffset) {
                setVerticalOffset(newOffset);
                consumed = curOffset - newOffset;
            }
        }

        return consumed;
    }

    protected int getScrollOffset() {
        return getVerticalOffset();
    }

    protected final int scrollOffsetBy(CoordinatorLayout parent, V header, int offset,
                                       int minOffset, int maxOffset) {
        // Subtracting moves the header up for positive offsets: at offset 0, a drag of 12 asks for
        // -12.
        return setHeaderTopOffsetClamped(parent, header, getScrollOffset() - offset,
                minOffset, maxOffset);
    }

    final boolean fling(CoordinatorLayout parent, V header, int minOffset, int maxOffset,
                        float velocityY) {
        if (flingRunnable != null) {
            header.removeCallbacks(flingRunnable);
            flingRunnable = null;
        }

        if (scroller == null) {
            scroller = new OverScroller(header.getContext());
        }

        // The fling starts from the current vertical offset, with x fixed at 0 and the y bounds
        // given by minOffset and maxOffset.
        scroller.fling(
                0, getVerticalOffset(),
                0, Math.round(velocityY),
                0, 0,
                minOffset, maxOffset);

        // If the scroller reports nothing left to animate, the fling ends at once and
        // onFlingFinished runs synchronously.
        if (scroller.computeScrollOffset()) {
            flingRunnable = new FlingRunnable(parent, header);
            ViewCompat.postOnAnimation(header, flingRunnable);
            return true;
        } else {
            onFlingFinished(parent, header);
            return false;
        }
    }

    /**
     * Empty hook, called when a fling ends immediately or when FlingRunnable sees the scroller
     * finish.
     */
    protected void onFlingFinished(CoordinatorLayout parent, V layout) {

    }

    /**
     * Returns false by default, so no touch drag starts unless a subclass overrides this.
     */
    protected boolean canDrag(V view) {
        return false;
    }

    /**
     * The default lower bound lets the header move up by its full height.
     */
    protected int getMinScrollOffset(V view) {
        return -view.getHeight();
    }

    protected int getMaxScrollOffset(V view) {
        return view.getHeight();
    }

    private void initVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
    }

    /**
     * Advances the shared scroller one animation frame at a time and applies each position to the
     * header.
     */
    class FlingRunnable implements Runnable {

        private final CoordinatorLayout parent;
        private final V scrollView;

        FlingRunnable(CoordinatorLayout parent, V scrollView) {
            this.parent = parent;
            this.scrollView = scrollView;
        }

        @Override
        public void run() {
            if (scrollView != null && scroller != null) {
                if (scroller.computeScrollOffset()) {
                    // The position is applied without extra clamping, because the scroller's own
                    // bounds already hold it. The runnable then posts itself again until
                    // computeScrollOffset reports the fling is finished.
                    setHeaderTopOffset(parent, scrollView, scroller.getCurrY());
                    ViewCompat.postOnAnimation(scrollView, this);
                } else {
                    onFlingFinished(parent, scrollView);
                }
            }
        }
    }

}
