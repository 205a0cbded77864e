// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.PieDataSet: the library is not served here (JitPack only).
// Keeps its entries and colours so a run can read them.
package com.github.mikephil.charting.data;

import java.util.List;

/**
 * The slices of a pie with their colours.
 */
public class PieDataSet {

    private final List<PieEntry> mValues;
    private int[] mColors = new int[0];

    /** Creates a data set of the given slices. */
    public PieDataSet(List<PieEntry> values, String label) {
        // The label is dropped here; the library keeps it.
        mValues = values;
    }

    /** Sets the slice colours. */
    public void setColors(int... colors) {
        mColors = colors;
    }

    /** Sets whether values are written on the slices: nothing is drawn here. */
    public void setDrawValues(boolean enabled) {
    }

    /** Returns the slices. */
    public List<PieEntry> getValues() {
        return mValues;
    }

    /** Returns the slice colours. */
    public int[] getColors() {
        return mColors;
    }
}
