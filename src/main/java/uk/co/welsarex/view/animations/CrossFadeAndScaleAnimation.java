package uk.co.welsarex.view.animations;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Switches between two views in the same place: the shown one fades in while growing to full
 * size, the other fades out while shrinking, and is then made invisible.
 */
public class CrossFadeAndScaleAnimation {
    private static final String TAG = "CrossFadeAndScaleAnimation";
    private static final float HIDDEN_SCALE = 0.8f;

    private final View mFirstView;
    private final View mSecondView;
    /**
     * Milliseconds, used for both views.
     */
    private final int mDuration;

    public CrossFadeAndScaleAnimation(View firstView, View secondView, int duration) {
        mFirstView = firstView;
        mSecondView = secondView;
        mDuration = duration;
    }

    /**
     * Shows the first view if showFirst, else the second, and hides the other.
     */
    public void crossFade(boolean showFirst) {
        final View shown = showFirst ? mFirstView : mSecondView;
        final View hidden = showFirst ? mSecondView : mFirstView;

        // Reset first so the shown view always starts from the hidden state, even if it was
        // already visible.
        shown.setAlpha(0f);
        shown.setScaleX(HIDDEN_SCALE);
        shown.setScaleY(HIDDEN_SCALE);
        shown.setVisibility(View.VISIBLE);
        // Clears the listener left from a call in which this view was the hidden one. Without
        // this, it would turn invisible when this fade-in ends.
        shown.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(mDuration).setListener(null);

        hidden.animate().alpha(0f).scaleX(HIDDEN_SCALE).scaleY(HIDDEN_SCALE).setDuration(mDuration)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        hidden.setVisibility(View.INVISIBLE);
                    }
                });
    }
}
