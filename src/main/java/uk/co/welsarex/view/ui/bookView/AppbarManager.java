package uk.co.welsarex.view.ui.bookView;

import android.view.MotionEvent;
import android.view.VelocityTracker;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Locks the collapsing toolbar once the app bar is fully collapsed and unlocks it again on fast
 * downward flings or overscroll, so the page content keeps the screen unless the user clearly asks
 * for the bar.
 */
class AppbarManager {

    private boolean isCollapsedProgrammatically;
    private boolean appBarIsCollapsed;

    private AppBarLayout appBarLayout;
    private Toolbar toolbar;
    private int appBarHeight;
    private boolean isAppBarLocked;
    private boolean isOverScrolling;
    private VelocityTracker mVelocityTracker = null;

    AppbarManager(Toolbar toolbar, AppBarLayout appbarlayout) {
        this.toolbar = toolbar;
        this.appBarLayout = appbarlayout;
    }

    /**
     * This method is used to assess the offset of the AppBarLayout
     * in order to properly unlock and lock the collapsing toolbar
     * If the state has been changed programmatically and the app bar layout
     * is back to expanded state then the appbar status is programmatically set
     * to false.
     *
     * @param appBarLayout appbarLayout (also required in order to override interface method)
     * @param verticalOffset the vertical offset of the appbar layout
     */
    void offsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Only a full collapse counts: the offset must equal the negative layout height exactly,
        // so a partly collapsed bar stays unlocked.
        appBarIsCollapsed = verticalOffset == -appBarLayout.getHeight();

        // A collapse caused by unlocking during overscroll must not immediately re-lock the bar,
        // hence the programmatic flag check.
        if (appBarIsCollapsed && !isAppBarLocked && !isCollapsedProgrammatically) {
            lockAppBarLayout();
        }

        // The programmatic flag lives only until the bar leaves the collapsed state, after which
        // normal locking resumes.
        if (!appBarIsCollapsed && isCollapsedProgrammatically){
            isCollapsedProgrammatically = false;
        }
    }

    void setIsOverScrolling(boolean overScrolling) {
        isOverScrolling = overScrolling;

        // Unlocking is needed only when the bar is both locked and collapsed; the flag is set
        // afterwards so the next offset callback does not lock it again.
        if (isAppBarLocked && appBarIsCollapsed && isOverScrolling) {
            unlockAppBarLayout();
            isCollapsedProgrammatically = true;
        }
    }


    /**
     * Sets the scroll flags of the appbar layout to 0 so that it doesn't expand when scrolled
     */
    private void lockAppBarLayout() {
        AppBarLayout.LayoutParams layoutParams =
                (AppBarLayout.LayoutParams) toolbar.getLayoutParams();
        // Clearing the scroll flags and zeroing the height keeps the toolbar from being pulled
        // back in by nested scrolling.
        layoutParams.setScrollFlags(0);
        layoutParams.height = 0;
        toolbar.setLayoutParams(layoutParams);
        isAppBarLocked = true;
    }

    /**
     * Restores the scroll flags and height of the toolbar so the appbar can scroll again
     */
    private void unlockAppBarLayout() {
        AppBarLayout.LayoutParams layoutParams =
                (AppBarLayout.LayoutParams) toolbar.getLayoutParams();
        layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                | AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);
        // Restores the height supplied through setAppBarHeight; if that was never called the
        // height stays 0 and the toolbar remains invisible.
        layoutParams.height = appBarHeight;
        toolbar.setLayoutParams(layoutParams);
        // Stays collapsed without animation, so unlocking alone does not make the bar jump into
        // view.
        appBarLayout.setExpanded(false, false);
        isAppBarLocked = false;

    }

    void setAppBarHeight(int appBarHeight) {
        this.appBarHeight = appBarHeight;
    }

    void dispatchTouchEvent(MotionEvent motionEvent) {
        //Unlock AppBarLayout if user is scrolling down fast
        final int action = motionEvent.getActionMasked();
        // The pointer of the current action is the one whose velocity is read below.
        final int index = motionEvent.getActionIndex();
        final int pointerId = motionEvent.getPointerId(index);


        switch (action) {
            case MotionEvent.ACTION_DOWN:
                if (mVelocityTracker == null) {
                    // One tracker is kept per gesture; it is reused on a new down event and
                    // released on up or cancel.
                    mVelocityTracker = VelocityTracker.obtain();
                } else {
                    mVelocityTracker.clear();
                }
                mVelocityTracker.addMovement(motionEvent);
                break;

            case MotionEvent.ACTION_MOVE:
                if (mVelocityTracker != null) {
                    mVelocityTracker.addMovement(motionEvent);
                    // Units of 1 give velocity in pixels per millisecond, so 15 means 15 px/ms
                    // downward (positive Y).
                    mVelocityTracker.computeCurrentVelocity(1);

                    //Only expand the toolbar if velocity is high enough
                    if ((isAppBarLocked || appBarIsCollapsed) &&
                            (mVelocityTracker.getYVelocity(pointerId) > 15 ||
                            mVelocityTracker.getYVelocity(pointerId) > 3 &&
                                    isOverScrolling)){
                        //Unlock toolbar and expand it
                        if (isAppBarLocked) {
                            unlockAppBarLayout();
                        }
                        appBarLayout.setExpanded(true, true);
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mVelocityTracker != null) {
                    // A move event arriving after this finds a null tracker and is ignored.
                    mVelocityTracker.recycle();
                    mVelocityTracker = null;
                }
                break;
        }
    }
}
