/*
 * Animates a view's height between zero and its natural height frame by frame, by rewriting its
 * layout params and requesting layout on each frame. Both animations take a duration from the
 * pixel height through getDuration, so taller views move for longer at the same speed.
 */
package uk.co.welsarex.view.animations;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Expands a view from nothing to its natural height, or collapses it to nothing and hides it.
 */
public class CollapseAnimation {
    private static final String TAG = "CollapseAnimation";

    /**
     * Shows the view, growing its height from 0 to its wrap-content height.
     */
    public static void expand(final View v) {
        // Measures at the parent's exact width with unbounded height, so the measured height is
        // what wrapped text would need; the parent must already be laid out or its width is 0.
        int parentWidth = ((View) v.getParent()).getWidth();
        v.measure(View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = v.getMeasuredHeight();

        // A near-zero height set before becoming visible stops the view appearing at full size
        // before the first frame runs.
        v.getLayoutParams().height = 1;
        v.setVisibility(View.VISIBLE);
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // On the last frame WRAP_CONTENT replaces the fixed number so later content
                // changes can resize the view; earlier, e.g. target 300px at time 0.5, height is
                // 150px.
                v.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int) (targetHeight * interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                // Tells the framework the bounds change so the surrounding layout is redrawn
                // during the animation.
                return true;
            }
        };
        animation.setDuration(getDuration(v, targetHeight));
        v.startAnimation(animation);
    }

    /**
     * Shrinks the view's height to 0, then hides it.
     */
    public static void collapse(final View v) {
        // Uses the last measured height, so the view must have been laid out before collapsing.
        final int initialHeight = v.getMeasuredHeight();

        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    // At the end it is hidden instead of set to height 0; the small height left in
                    // its params is replaced by the next expand.
                    v.setVisibility(View.GONE);
                } else {
                    // For example, 300px at time 0.25 gives 300 - 75 = 225px.
                    v.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        animation.setDuration(getDuration(v, initialHeight));
        v.startAnimation(animation);
    }

    /**
     * For example, 300px at density 2.0 gives 150 ms; a height of 0 gives a zero-length animation.
     */
    private static long getDuration(View v, int height) {
        // one dp per millisecond
        return (long) (height / v.getContext().getResources().getDisplayMetrics().density);
    }
}
