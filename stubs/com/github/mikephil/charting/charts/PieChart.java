// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.PieChart: the library is not served here (JitPack only).
// A plain View that keeps its data and centre text so a run can read them back; it draws nothing and the
// other settings are accepted and dropped.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;

/**
 * A pie (ring) chart.
 */
public class PieChart extends View {

    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private PieData mData;
    private CharSequence mCenterText = "";

    /** Creates the chart from code. */
    public PieChart(Context context) {
        super(context);
    }

    /** Creates the chart from a layout. */
    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Creates the chart from a layout with a style. */
    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Sets the data and redraws. */
    public void setData(PieData data) {
        // Only the data is kept here; the library's setData also recomputes the chart before
        // drawing.
        mData = data;
        invalidate();
    }

    /** Returns the data last set. */
    public PieData getData() {
        return mData;
    }

    /** Sets the text in the centre. */
    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
    }

    /** Returns the text in the centre. */
    public CharSequence getCenterText() {
        return mCenterText;
    }

    /** Returns the description label. */
    public Description getDescription() {
        return mDescription;
    }

    /** Returns the legend. */
    public Legend getLegend() {
        return mLegend;
    }

    /** Animates the Y axis: redraws at once. */
    public void animateY(int durationMillis, Easing.EasingOption easing) {
        // Duration and easing are ignored here; the library animates over durationMillis.
        invalidate();
    }

    /** Sets whether the chart turns by touch. */
    public void setRotationEnabled(boolean enabled) {
    }

    /** Sets the drag deceleration. */
    public void setDragDecelerationFrictionCoef(float coef) {
    }

    /** Sets whether the hole is drawn. */
    public void setDrawHoleEnabled(boolean enabled) {
    }

    /** Sets the hole colour. */
    public void setHoleColor(int color) {
    }

    /** Sets the transparent circle radius in percent. */
    public void setTransparentCircleRadius(float percent) {
    }

    /** Sets the transparent circle colour. */
    public void setTransparentCircleColor(int color) {
    }

    /** Sets the hole radius in percent. */
    public void setHoleRadius(float percent) {
    }

    /** Sets the start angle. */
    public void setRotationAngle(float angle) {
    }

    /** Sets whether the centre text is drawn. */
    public void setDrawCenterText(boolean enabled) {
    }
}
