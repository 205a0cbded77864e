/*
 * Styles a PieChart as a single-value progress ring and fills it with data. The constructor stores
 * the colours, the progress percent and the size flag, then styles the chart immediately. The
 * centre label is built at that point, so it stays fixed to the progress passed in. Callers then
 * draw either the progress split with setPieToProgress or an empty placeholder ring with
 * setPieToInitialState, and both replace the chart's data.
 */
package uk.co.welsarex.utilities;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;

public class PieChartUtils {

    private PieChart mChart;
    /**
     * Percentage, expected to be in 0..100; it sets both the first slice and the centre label.
     */
    private int progress;
    private int textColor;
    private int backgroundColor;
    private int baseColor;
    private boolean isSmallPie;

    public PieChartUtils(PieChart mChart, int progress, int textColor, int backgroundColor, int baseColor, boolean isSmallPie) {
        this.mChart = mChart;
        this.progress = progress;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.baseColor = baseColor;
        this.isSmallPie = isSmallPie;
        setupPieChart();
    }

    private void setupPieChart(){
        mChart.setRotationEnabled(false);
        mChart.getDescription().setEnabled(false);
        mChart.setDragDecelerationFrictionCoef(0.95f);

        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColor(backgroundColor);

        mChart.setTransparentCircleRadius(100f);
        // An 80 percent hole leaves only a ring, while the transparent circle spans the full
        // radius behind it.
        mChart.setHoleRadius(80f);

        // start drawing from the top of the chart
        mChart.setRotationAngle(270);

        // display percentage text
        mChart.setDrawCenterText(true);
        mChart.setCenterText(generateCenterSpannableText());

        // disable legend
        mChart.getLegend().setEnabled(false);
    }

    public void setPieToProgress(){
        ArrayList<PieEntry> entries = new ArrayList<>();
        entries.add(new PieEntry(progress));
        // The second slice is the remainder: progress 30 gives slices 30 and 70. The remainder
        // takes colour 0, which is fully transparent, so only the progress arc is visible.
        entries.add(new PieEntry(100-progress));

        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setColors(new int[] {textColor, 0});
        dataSet.setDrawValues(false);

        PieData data = new PieData(dataSet);
        mChart.setData(data);
        mChart.setTransparentCircleColor(baseColor);
        if (!isSmallPie) {
            // Large charts animate the arc in over 400 ms, while small ones just redraw without
            // animation.
            mChart.animateY(400, Easing.EasingOption.EaseOutCirc);
        }else{
            mChart.invalidate();
        }
    }

    public void setPieToInitialState(){
        ArrayList<PieEntry> entries = new ArrayList<>();
        // A single zero-valued entry in the background colour makes the ring look empty.
        entries.add(new PieEntry(0));

        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setColors(new int[] {backgroundColor});

        PieData data = new PieData(dataSet);
        mChart.setData(data);
        mChart.setTransparentCircleColor(backgroundColor);
        mChart.invalidate();
    }

    private SpannableString generateCenterSpannableText() {
        SpannableString s = new SpannableString(progress + "%");

        // Small pies scale the label 1.5 times and large ones 3.5 times.
        float textSizeMultiplier = isSmallPie ? 1.5f : 3.5f;

        s.setSpan(new RelativeSizeSpan(textSizeMultiplier), 0, s.length(), 0);
        s.setSpan(new ForegroundColorSpan(textColor), 0, s.length(), 0);

        return s;
    }
}
