/*
 * Slides a floating action button in step with an AppBarLayout. As the bar's Y position changes,
 * the button is translated by the same fraction of its own height plus bottom margin. The theme's
 * action bar height is taken as the full range of that movement.
 */
package uk.co.welsarex.view.animations;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import uk.co.welsarex.R;

/**
 * Used to animate the FAB out of view.
 */
public class ScrollingFABBehavior extends CoordinatorLayout.Behavior<FloatingActionButton> {
    /**
     * Pixel height of the theme's actionBarSize, read once in the constructor and used as the
     * divisor for the scroll ratio.
     */
    private int toolbarHeight;

    public ScrollingFABBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.toolbarHeight = getToolbarHeight(context);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, FloatingActionButton child, View dependency) {
        return dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, FloatingActionButton child, View dependency) {
        if (dependency instanceof AppBarLayout) {
            CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
            int fabBottomMargin = lp.bottomMargin;
            // Example: a 56 px button with a 16 px margin gives 72. With a 56 px toolbar and the
            // bar at Y = -28, the ratio is -0.5 and the button moves 36 px down; at Y = -56 it
            // moves the full 72.
            int distanceToScroll = child.getHeight() + fabBottomMargin;
            float ratio = dependency.getY()/(float)toolbarHeight;
            child.setTranslationY((-distanceToScroll) * ratio);
        }
        return true;
    }

    private static int getToolbarHeight(Context context) {
        final TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(
                new int[]{R.attr.actionBarSize});
        // Falls back to 0 when the theme does not resolve actionBarSize; the array is recycled
        // because TypedArray instances are pooled.
        int toolbarHeight = (int) styledAttributes.getDimension(0, 0);
        styledAttributes.recycle();

        return toolbarHeight;
    }
}
