// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.PieEntry: the library is not served here (JitPack only).
// Keeps its value so a run can read it.
package com.github.mikephil.charting.data;

/**
 * One slice of a pie.
 */
public class PieEntry {

    private final float mValue;

    /** Creates a slice of the given value. */
    public PieEntry(float value) {
        mValue = value;
    }

    /** Returns the value. */
    public float getValue() {
        return mValue;
    }
}
