// Stand-in for MPAndroidChart's com.github.mikephil.charting.animation.Easing (v3.0.x): the library is not served here (JitPack only).
// Only the easing option the app names.
package com.github.mikephil.charting.animation;

/**
 * Easing functions for chart animations.
 */
public class Easing {

    /**
     * The named easing options.
     */
    public enum EasingOption {
        EaseOutCirc
    }
}
