/*
 * Shows a list of attempts as rows of a RecyclerView. onCreateViewHolder inflates the item_attempt
 * layout, and the ViewHolder finds its widgets once. onBindViewHolder then fills a row from the
 * attempt at that position and draws its score with PieChartUtils, using the three colours given
 * to the constructor. The adapter keeps a reference to the caller's list, so changes to that list
 * must be matched by notify calls.
 */
package uk.co.welsarex.progressMVP.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;

import java.util.List;

import uk.co.welsarex.R;
import uk.co.welsarex.models.dao.Activity;
import uk.co.welsarex.models.dao.Attempt;
import uk.co.welsarex.utilities.PieChartUtils;
import uk.co.welsarex.utilities.TimeUtils;

/**
 * Row count and contents come straight from attemptList; a null list would fail in getItemCount.
 */
public class AttemptsRecyclerAdapter extends RecyclerView.Adapter<AttemptsRecyclerAdapter.ViewHolder> {

    private int textColor;
    private int backgroundColor;
    private int baseColor;
    private List<Attempt> attemptList;

    public AttemptsRecyclerAdapter(List<Attempt> attempts, int textColor, int backgroundColor, int baseColor) {
        this.attemptList = attempts;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.baseColor = baseColor;
    }

    @Override
    public int getItemCount() {
        return attemptList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // The attempt is fetched at the holder's adapter position, and its Activity supplies the
        // exercise and module text.
        int currentPosition = holder.getAdapterPosition();
        Attempt currentAttempt = attemptList.get(currentPosition);
        Activity activity = currentAttempt.getActivity();

        // Display the exercise name.
        holder.exercise.setText(activity.getActivityname());

        // Display the module title.
        holder.module.setText(activity.getModulename());

        // Display the attempt date (created is in seconds).
        holder.date.setText(TimeUtils.getUtcDate(currentAttempt.getCreated() * 1000, "d MMM yyyy HH:mm:ss"));

        // Display the attempt score.
        int attemptScore = attemptList.get(position).getScore();
        // A new PieChartUtils is built on every bind, so a recycled holder's chart is redrawn with
        // the score for its new row.
        PieChartUtils pieChartUtils = new PieChartUtils(holder.pieChart, attemptScore, textColor, backgroundColor, baseColor, true);
        pieChartUtils.setPieToProgress();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the layout to hold each item's widgets.
        View layout = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_attempt, parent, false);
        return new ViewHolder(layout);
    }

    /**
     * Holds the widget lookups so that each bind only sets values and does not search the view
     * tree again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        TextView exercise;
        TextView module;
        TextView date;
        PieChart pieChart;

        ViewHolder(View view) {
            super(view);
            exercise = view.findViewById(R.id.exercise);
            module = view.findViewById(R.id.module);
            date = view.findViewById(R.id.date);
            pieChart = view.findViewById(R.id.pieChart);
        }
    }
}
