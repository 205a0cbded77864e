// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.Description: the library is not served here (JitPack only).
package com.github.mikephil.charting.components;

/**
 * The chart's description label.
 */
public class Description extends ComponentBase {
}
