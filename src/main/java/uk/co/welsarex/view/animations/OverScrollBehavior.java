/*
 * Collapses or expands an AppBarLayout in response to vertical nested scrolling in a
 * CoordinatorLayout. Scroll consumed toward the content's end collapses the bar, and a strong
 * overscroll toward the top expands it. Horizontal nested scrolls are refused.
 */
package uk.co.welsarex.view.animations;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

public class OverScrollBehavior extends AppBarLayout.Behavior {

    public OverScrollBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, AppBarLayout child, View dependency) {
        // Returns true for every sibling, so CoordinatorLayout calls onDependentViewChanged
        // whenever any of them changes; the parent's own answer is ignored.
        super.layoutDependsOn(parent, child, dependency);
        return true;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, AppBarLayout child, View dependency) {
        super.onDependentViewChanged(parent, child, dependency);
        return true;
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout,
                               AppBarLayout appBarLayout, View target,
                               int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {

        // Positive dyConsumed means the child scrolled toward its end, so the bar collapses with
        // animation. The bar expands only when nothing was consumed and more than 1000 pixels of
        // scroll toward the top were left over, such as a hard pull at the top of the list.
        if(dyConsumed > 0) {
            appBarLayout.setExpanded(false, true);
        } else if(dyConsumed == 0 && dyUnconsumed < -1000) {
            appBarLayout.setExpanded(true, true);
        }
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, AppBarLayout child,
                                       View directTargetChild, View target, int nestedScrollAxes, int type) {
        // Only an exactly vertical axis value is accepted, so onNestedScroll never sees horizontal
        // scrolls.
        return (nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL);
    }
}
