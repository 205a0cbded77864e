// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.PieData: the library is not served here (JitPack only).
// Keeps its data set so a run can read it.
package com.github.mikephil.charting.data;

/**
 * The data of a pie chart.
 */
public class PieData {

    private final PieDataSet mDataSet;

    /** Creates the data from one data set. */
    public PieData(PieDataSet dataSet) {
        mDataSet = dataSet;
    }

    /** Returns the data set. */
    public PieDataSet getDataSet() {
        return mDataSet;
    }
}
