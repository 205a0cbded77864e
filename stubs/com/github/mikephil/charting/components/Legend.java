// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.Legend: the library is not served here (JitPack only).
package com.github.mikephil.charting.components;

/**
 * The chart's legend.
 */
public class Legend extends ComponentBase {
}
