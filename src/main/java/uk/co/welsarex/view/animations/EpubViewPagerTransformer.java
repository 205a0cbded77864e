package uk.co.welsarex.view.animations;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Page turn for the EPUB pager: the page being left slides away as usual, while the next page
 * waits in place underneath, fading and growing in from MIN_SCALE.
 */
public class EpubViewPagerTransformer implements ViewPager.PageTransformer {
    private static final String TAG = "EpubViewPagerTransformer";
    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(View page, float position) {
        // Pages more than one width away are made transparent.
        if (position < -1 || position > 1) {
            page.setAlpha(0f);
        } else if (position <= 0) {
            page.setAlpha(1f);
            page.setTranslationX(0f);
            page.setScaleX(1f);
            page.setScaleY(1f);
        } else {
            // The page coming in. Example at 0.5: alpha 0.5, translation -width/2 cancelling the
            // slide so it stays in place, and scale 0.85 + 0.15 × 0.5 = 0.925.
            page.setAlpha(1 - position);
            page.setTranslationX(page.getWidth() * -position);
            float scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - position);
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
        }
    }
}
