/*
 * Fades a progress overlay in and out with 200 ms linear alpha animations and runs a
 * frame-animated background behind it. When progress ends, it can also show a finish view for
 * about two seconds. startAnimation must run before stopAnimation, because the finish view's
 * fade-in reuses the fadeIn animation built there. Any of the three views may be null, and that
 * view's part is then skipped.
 */
package uk.co.welsarex.view.animations;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;

public class PlaneAnimation {
    private Animation fadeIn;
    private Animation fadeOut;
    private View progressLayout;
    private View finishLayout;
    private View colorBitmap;

    public PlaneAnimation(View progressLayout, View finishLayout, View colorBitmap) {
        this.progressLayout = progressLayout;
        this.finishLayout = finishLayout;
        this.colorBitmap = colorBitmap;
    }

    public void startAnimation() {
        fadeIn = new AlphaAnimation(0.0f, 1.0f);
        fadeIn.setInterpolator(new LinearInterpolator());
        fadeIn.setDuration(200);

        if(progressLayout != null) {
            progressLayout.startAnimation(fadeIn);
            progressLayout.setVisibility(View.VISIBLE);
        }

        if (colorBitmap != null) {
            // The background must be an AnimationDrawable or this cast throws; the 200 ms enter
            // and exit fades blend each frame into the next.
            AnimationDrawable animationDrawable = (AnimationDrawable) colorBitmap.getBackground();
            animationDrawable.setExitFadeDuration(200);
            animationDrawable.setEnterFadeDuration(200);
            animationDrawable.start();
        }
    }

    public void stopAnimation(boolean shouldLoop) {
        fadeOut = new AlphaAnimation(1.0f, 0.0f);
        fadeOut.setInterpolator(new LinearInterpolator());
        fadeOut.setDuration(200);

        if(progressLayout != null) {
            progressLayout.startAnimation(fadeOut);
            progressLayout.setVisibility(View.INVISIBLE);
        }

        if(finishLayout != null && shouldLoop) {
            // Fades the finish view in, then after 2000 ms fades it out and hides it. When
            // shouldLoop is false, this whole step is skipped.
            finishLayout.startAnimation(fadeIn);
            finishLayout.setVisibility(View.VISIBLE);

            finishLayout.postDelayed(new Runnable() {
                public void run() {
                    finishLayout.startAnimation(fadeOut);
                    finishLayout.setVisibility(View.INVISIBLE);
                }
            }, 2000);
        }
    }
}
