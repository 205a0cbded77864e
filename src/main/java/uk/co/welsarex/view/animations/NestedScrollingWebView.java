/*
 * Feeds a WebView's vertical drags through the nested-scrolling protocol so a parent such as an
 * app bar can take part of each move. Each MOVE is offered to the parent first, the rest goes to
 * the WebView, and whatever the WebView could not scroll is passed back up. Because the view
 * itself moves while the parent scrolls, the touch coordinates are shifted by the accumulated
 * offset so the WebView sees a steady finger path. Top over-scroll changes are reported to the
 * activity found by unwrapping the context.
 */
package uk.co.welsarex.view.animations;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * A WebView that takes part in nested scrolling, so a CoordinatorLayout's app bar collapses and
 * expands as the page scrolls. It tells its activity, if that implements NestedScrollingListener,
 * when the page is pulled down past its top.
 */
public class NestedScrollingWebView extends WebView {
    private static final String TAG = "NestedScrollingWebView";

    /**
     * Told whenever the page starts or stops being over-scrolled at its top.
     */
    public interface NestedScrollingListener {
        void setIsOverScrolling(boolean overScrolling);
    }

    /**
     * Reused output arrays the parent fills with how much it consumed and how far it moved this
     * view.
     */
    private final int[] mScrollOffset = new int[2];
    private final int[] mScrollConsumed = new int[2];
    private int mLastY;
    /**
     * Total distance this view has moved with its parent during the current gesture, added to
     * every event.
     */
    private int mNestedOffsetY;
    private boolean mOverScrolling;
    private NestedScrollingListener mListener;

    public NestedScrollingWebView(Context context) {
        this(context, null);
    }

    public NestedScrollingWebView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.webViewStyle);
    }

    public NestedScrollingWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setNestedScrollingEnabled(true);
        // Unwraps theme and other wrappers until the activity implementing the listener is found;
        // the self-reference check stops a wrapper that returns itself.
        while (context instanceof ContextWrapper && !(context instanceof NestedScrollingListener)) {
            Context base = ((ContextWrapper) context).getBaseContext();
            if (base == context) break;
            context = base;
        }
        if (context instanceof NestedScrollingListener) {
            mListener = (NestedScrollingListener) context;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled;
        // A copy, so shifting its location leaves the caller's event untouched; it is recycled
        // before returning.
        MotionEvent event = MotionEvent.obtain(ev);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mNestedOffsetY = 0;
        }
        int eventY = (int) event.getY();
        event.offsetLocation(0, mNestedOffsetY);
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves up, i.e. content should scroll down.
                int deltaY = mLastY - eventY;
                if (dispatchNestedPreScroll(0, deltaY, mScrollConsumed, mScrollOffset)) {
                    // For example, a 30px move of which the app bar takes 20 leaves 10px for the
                    // WebView.
                    deltaY -= mScrollConsumed[1];
                    event.offsetLocation(0, -mScrollOffset[1]);
                    mNestedOffsetY += mScrollOffset[1];
                }
                // Subtracting the parent's shift keeps the next delta relative to where this view
                // now sits.
                mLastY = eventY - mScrollOffset[1];
                int oldScrollY = getScrollY();
                handled = super.onTouchEvent(event);
                int scrolledY = getScrollY() - oldScrollY;
                // Passes back what the WebView could not scroll; e.g. 10px requested and 4px
                // scrolled hands 6px to the parent, such as expanding the app bar at the page top.
                if (dispatchNestedScroll(0, scrolledY, 0, deltaY - scrolledY, mScrollOffset)) {
                    event.offsetLocation(0, mScrollOffset[1]);
                    mNestedOffsetY += mScrollOffset[1];
                    mLastY -= mScrollOffset[1];
                }
                break;
            case MotionEvent.ACTION_DOWN:
                handled = super.onTouchEvent(event);
                mLastY = eventY;
                // Each gesture opens a vertical nested scroll on DOWN, which UP or CANCEL closes.
                startNestedScroll(SCROLL_AXIS_VERTICAL);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handled = super.onTouchEvent(event);
                stopNestedScroll();
                break;
            default:
                handled = super.onTouchEvent(event);
        }
        event.recycle();
        return handled;
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        // Clamped vertically while at scroll position 0 means the page is pulled past its top.
        boolean overScrolling = clampedY && scrollY == 0;
        // Only a change of state is reported, so the listener is not called on every over-scroll
        // frame.
        if (mListener != null && overScrolling != mOverScrolling) {
            mOverScrolling = overScrolling;
            mListener.setIsOverScrolling(overScrolling);
        }
    }
}
