/*
 * Shows one skill type's attempts as a pie of their rounded average score, with a toggle to a list
 * of the individual attempts. The factory puts the skill type and attempt ids into the fragment
 * arguments. onCreate turns the ids into Attempt rows and the average, and onCreateView builds the
 * pie, the list and the cross-fade between them. isVisibleToUser, isShownFirstTime and isPieShown
 * are shared by onCreateView and fragmentIsVisible, so the pie animates to its progress when it
 * first becomes visible, whether visibility is reported before or after the view exists.
 */
package uk.co.welsarex.progressMVP.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;

import java.util.ArrayList;
import java.util.List;

import uk.co.welsarex.R;
import uk.co.welsarex.models.dao.Attempt;
import uk.co.welsarex.models.dao.utils.AttemptHelper;
import uk.co.welsarex.progressMVP.ui.adapters.AttemptsRecyclerAdapter;
import uk.co.welsarex.utilities.PieChartUtils;
import uk.co.welsarex.view.animations.CrossFadeAndScaleAnimation;

public class PiechartFragment extends Fragment {

    private String currentSkillType;
    private boolean isVisibleToUser = false;
    /**
     * Cleared once the pie has been animated to its progress, so later visibility reports leave
     * the pie as it is.
     */
    private boolean isShownFirstTime = true;
    /**
     * True while the pie tab is selected; setPieOrOverallSelected keeps it in step with the two
     * buttons' selected states.
     */
    private boolean isPieShown = false;
    private List<Attempt> attempts;

    private int progress;
    private int textColor;
    private int backgroundColor;
    private int baseColor;

    private Context mContext;
    private PieChartUtils pie;
    private TextView skillType;
    private RelativeLayout pieButtonContainer;
    private RelativeLayout overallButtonContainer;
    private LinearLayout attemptsContainer;
    private PieChart pieChart;
    private CrossFadeAndScaleAnimation mAnimation;

    /**
     * The skill type and ids travel in the arguments so they survive recreation of the fragment;
     * onCreate resolves the ids to attempts.
     */
    public static PiechartFragment newInstance(String skillType, ArrayList<Integer> allAttemptsIDs){

        final PiechartFragment fragment = new PiechartFragment();
        final Bundle bundle = new Bundle();
        bundle.putString("currentSkillType", skillType);
        bundle.putIntegerArrayList("currentSkillTypeAttemptsIDs", allAttemptsIDs);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for onCreate and onCreateView, which run after attach and need resources and the
        // database helper.
        mContext = context;
    }

    // onAttach(Activity) deprecated in API 23
    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (Build.VERSION.SDK_INT < 23) {
            mContext = activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle bundle = this.getArguments();
        if (bundle != null) {
            this.currentSkillType = bundle.getString("currentSkillType");
            final ArrayList<Integer> attemptIDs = bundle.getIntegerArrayList("currentSkillTypeAttemptsIDs");
            this.attempts = AttemptHelper.getAttemptsByAttemptId(mContext, attemptIDs);
            // Must follow the assignment of attempts, since the average is taken over that list.
            this.progress = calculateAverageScore();
            this.textColor = ContextCompat.getColor(mContext, R.color.cyanDark);
            this.backgroundColor = ContextCompat.getColor(mContext, R.color.whiteLight);
            this.baseColor = ContextCompat.getColor(mContext, R.color.grayLight);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        final View rootView = inflater.inflate(R.layout.fragment_progress_piechart, container, false);
        this.pieButtonContainer = (RelativeLayout) rootView.findViewById(R.id.pie_button_container);
        this.overallButtonContainer = (RelativeLayout) rootView.findViewById(R.id.overall_button_container);
        final RecyclerView mRecyclerView = (RecyclerView) rootView.findViewById(R.id.attempts_recyclerview);
        this.attemptsContainer = (LinearLayout) rootView.findViewById(R.id.attempts_recyclerview_container);

        this.skillType = (TextView) rootView.findViewById(R.id.skill);
        this.pieChart = (PieChart) rootView.findViewById(R.id.pieChart);

        this.skillType.setText(currentSkillType);

        this.pie = new PieChartUtils(pieChart, progress, textColor, backgroundColor, baseColor, false);

        // use this setting to improve performance if you know that changes
        // in content do not change the layout size of the RecyclerView
        mRecyclerView.setHasFixedSize(true);

        // two-column grid on tablets, a linear list otherwise
        if (mContext.getResources().getBoolean(R.bool.isTablet)){
            mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        } else {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        }

        // specify an adapter
        mRecyclerView.setAdapter(new AttemptsRecyclerAdapter(this.attempts, this.textColor, this.backgroundColor, this.baseColor));

        // The list starts fully transparent, so only the pie is visible until the overall button
        // fades the list in.
        attemptsContainer.setAlpha(0f);

        mAnimation = new CrossFadeAndScaleAnimation(this.pieChart, this.attemptsContainer, 150);
        // Marks the pie tab as selected and sets isPieShown, which fragmentIsVisible checks later.
        setPieOrOverallSelected(true);

        // If the fragment was reported visible before its view existed, the pie animates now;
        // otherwise it shows its starting state and fragmentIsVisible animates it later.
        if(isVisibleToUser){
            pie.setPieToProgress();
            isShownFirstTime = false;
        } else {
            pie.setPieToInitialState();
        }

        pieButtonContainer.setOnClickListener(view -> {

            // Taps on the tab already shown are ignored, so the cross-fade never runs twice in the
            // same direction.
            if(!isPieShown){
                setPieOrOverallSelected(true);
                mAnimation.crossFade(true);
            }
        });

        overallButtonContainer.setOnClickListener(view -> {

            if(isPieShown){
                // Alpha is reset to opaque first because the container was set to 0 when the view
                // was built.
                attemptsContainer.setAlpha(1f);
                setPieOrOverallSelected(false);
                mAnimation.crossFade(false);
            }
        });

        return rootView;
    }

    /**
     * Returns the mean score rounded to the nearest int: scores 70, 85 and 90 sum to 245, and 245
     * / 3 is 81.67, giving 82. An empty list gives 0.0 / 0 = NaN, which Math.round turns into 0.
     */
    private int calculateAverageScore(){

        double averageScore;
        double sum=0;
        for(Attempt attempt : attempts){
            sum += attempt.getScore();
        }
        averageScore = sum / attempts.size();
        return (int)Math.round(averageScore);
    }

    /**
     * Keeps the two buttons' selected states opposite, and keeps isPieShown matching the pie
     * button.
     */
    private void setPieOrOverallSelected(boolean setPieSelected) {

        pieButtonContainer.setSelected(setPieSelected);
        overallButtonContainer.setSelected(!setPieSelected);
        this.isPieShown = setPieSelected;
    }


    // Animates the pie to its progress the first time the fragment becomes visible.
    public void fragmentIsVisible(boolean visible) {

        this.isVisibleToUser = visible;

        // Before onCreateView has run, the pie does not exist, so only the flag is stored and
        // onCreateView acts on it.
        if(pieChart != null){

            if(isVisibleToUser && isShownFirstTime){
                // While the overall list is showing, the animation is held back and
                // isShownFirstTime stays true, so a later visible report with the pie tab selected
                // still animates the pie.
                if(isPieShown) {
                    pie.setPieToProgress();
                    isShownFirstTime = false;
                }

            }
        }
    }
}
