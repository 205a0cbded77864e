/*
 * Page transition for a ViewPager. Pages at or left of centre move normally at full size. The page
 * to the right is held in place, faded and scaled toward 90%, so the page in front slides off over
 * it.
 */
package uk.co.welsarex.view.animations;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class SubschoolActivityViewPagerTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.9f;

    @Override
    public void transformPage(View page, float position) {
        int pageWidth = page.getWidth();

        page.setLayerType(View.LAYER_TYPE_NONE, null);

        if (position < -1) {
            page.setAlpha(0f);
        } else if (position <= 0) {
            page.setAlpha(1f);
            page.setTranslationX(0f);
            page.setScaleX(1f);
            page.setScaleY(1f);
        } else if (position <= 1) {
            page.setAlpha(1 - position);
            page.setTranslationX(pageWidth * -position);
            // At position 0.5, alpha is 0.5, the offset of -0.5 × width cancels half the slide,
            // and scale is 0.9 + 0.1 × 0.5 = 0.95.
            float scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
        } else {
            page.setAlpha(0f);
        }
    }
}
