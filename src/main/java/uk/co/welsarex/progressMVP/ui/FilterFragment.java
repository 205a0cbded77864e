/*
 * Shows a collapsible filter panel for the progress screen with four sections: modules, a start
 * and end date, skill types and attempt type. newInstance packs the modules as JSON, the skill
 * types and the date bounds into the fragment arguments. onCreate unpacks them and turns the dates
 * into milliseconds. onCreateView binds the views, builds the date dialogs and lists, and wires
 * the section toggles. Each choice is forwarded to the host by casting the context to
 * ProgressActivityPortrait, so the fragment must be attached to that activity.
 */
package uk.co.welsarex.progressMVP.ui;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.TimeZone;

import uk.co.welsarex.R;
import uk.co.welsarex.progressMVP.ui.adapters.FilterAttemptTypeRecyclerAdapter;
import uk.co.welsarex.progressMVP.ui.adapters.FilterModuleRecyclerAdapter;
import uk.co.welsarex.progressMVP.ui.adapters.FilterSkillTypeRecyclerAdapter;
import uk.co.welsarex.utilities.TimeUtils;
import uk.co.welsarex.view.animations.CollapseAnimation;

/**
 * This class shows the filters for Skill-type and Module attempts.
 * It also implements the functionality for calendar interactivity
 */
public class FilterFragment extends Fragment
        implements DatePickerDialog.OnDateSetListener,
        FilterModuleRecyclerAdapter.ModuleSelectAction,
        FilterSkillTypeRecyclerAdapter.SkillTypeSelectAction,
        FilterAttemptTypeRecyclerAdapter.AttemptTypeSelectAction {


    private CardView moduleContainer, dateContainer, skillTypeContainer, attemptTypeContainer;
    private TextView startDate, endDate, moduleLabel, attemptTypeLabel, dateLabel, skillTypeLabel;
    private RecyclerView moduleRecyclerView, skillTypeRecyclerView, attemptTypeRecyclerView;
    private DatePickerDialog startDatePickerDialog;
    private DatePickerDialog endDatePickerDialog;
    private Context mContext;
    private LinkedHashMap<Long,String> modules;
    /**
     * Replaced in onCreate by the list from the arguments; the empty list only covers the time
     * before that.
     */
    private ArrayList<String> skillTypes = new ArrayList< >();
    /**
     * Tags passed to the host so it can tell whether the start or the end date changed.
     */
    static final String START_DATE_PICKER = "START_DATE_PICKER";
    static final String END_DATE_PICKER = "END_DATE_PICKER";
    /**
     * All four flags start false, so every section starts expanded and the first click on a label
     * collapses it.
     */
    private boolean moduleIsCollapsed, dateIsCollapsed, skillTypeIsCollapsed, attemptTypeCollapsed;
    /**
     * Epoch milliseconds once onCreate has run, although newInstance receives them in seconds.
     */
    private long minDate, maxDate;

    /**
     * The module map travels as a JSON string under listOfModules, and onCreate parses it back
     * under the same key; the skill types and date bounds go in as plain Bundle values.
     */
    public static Fragment newInstance(LinkedHashMap<Long,String> modules, ArrayList<String> skilltypes, long minDate, long maxDate){

        final Fragment filter_fragment = new FilterFragment();
        final Bundle bundle = new Bundle();
        final String listOfModules = new Gson().toJson(modules);
        bundle.putString("listOfModules" , listOfModules);
        bundle.putStringArrayList("skilltypes", skilltypes);
        bundle.putLong("minDate" , minDate);
        bundle.putLong("maxDate" , maxDate);
        filter_fragment.setArguments(bundle);

        return filter_fragment;
    }

    @Override
    public void onAttach(Context context) {

        super.onAttach(context);

        // Kept for building the dialogs and adapters, and cast to ProgressActivityPortrait when
        // selections are forwarded.
        mContext = context;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The modules are passed as a JSON string.
        final String listOfModules = getArguments().getString("listOfModules");
        skillTypes = getArguments().getStringArrayList("skilltypes");
        // The multiply is done in long, so 1,700,000,000 s becomes 1,700,000,000,000 ms with no
        // overflow.
        minDate = getArguments().getLong("minDate") * 1000; // 1000 is needed to translate
        // the date from seconds to millis
        maxDate = getArguments().getLong("maxDate") * 1000; // 1000 is needed to translate
        // the date from seconds to millis
        final Type moduleMapType = new TypeToken<LinkedHashMap<Long, String>>(){}.getType();
        final Gson gson = new Gson();
        // The TypeToken keeps the generic types, so Gson builds a LinkedHashMap that keeps the
        // JSON key order and turns the string keys back into Long.
        modules = gson.fromJson(listOfModules, moduleMapType);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_progress_filters,container,false);

        moduleRecyclerView = view.findViewById(R.id.module_recyclerview);

        skillTypeRecyclerView = view.findViewById(R.id.skilltype_recyclerview);

        attemptTypeRecyclerView = view.findViewById(R.id.attempt_type_recyclerview);

        startDate = view.findViewById(R.id.start_date);
        endDate = view.findViewById(R.id.end_date);

        moduleContainer = view.findViewById(R.id.module_container);
        dateContainer = view.findViewById(R.id.date_container);
        skillTypeContainer = view.findViewById(R.id.skilltype_container);
        attemptTypeContainer = view.findViewById(R.id.attempt_type_container);

        moduleLabel = view.findViewById(R.id.module_label);
        attemptTypeLabel = view.findViewById(R.id.attempt_type_label);
        dateLabel = view.findViewById(R.id.date_label);
        skillTypeLabel = view.findViewById(R.id.skilltype_label);

        // With no modules the subroot is hidden, keeping its space, and no setup runs, so the
        // dialogs and adapters stay unset; the label listeners below are still attached.
        if (modules.size() == 0) view.findViewById(R.id.subroot).setVisibility(View.INVISIBLE);
        else {

            setupDatePicker();
            setupModuleRecyclerView();
            setupSkillTypeRecyclerView();
            setupAttemptTypeRecyclerView();
        }

        // Each label toggles only its own card and flag, animating with CollapseAnimation; the
        // same pattern repeats for the date, skill type and attempt type sections.
        moduleLabel.setOnClickListener((v) ->
        {
            if(moduleIsCollapsed){
                CollapseAnimation.expand(moduleContainer);
                moduleIsCollapsed = false;
            } else {
                CollapseAnimation.collapse(moduleContainer);
                moduleIsCollapsed = true;
            }});

        dateLabel.setOnClickListener((v) ->
        {
            if(dateIsCollapsed){
                CollapseAnimation.expand(dateContainer);
                dateIsCollapsed = false;
            } else {
                CollapseAnimation.collapse(dateContainer);
                dateIsCollapsed = true;
            }});

        skillTypeLabel.setOnClickListener((v) ->
        {
            if(skillTypeIsCollapsed){
                CollapseAnimation.expand(skillTypeContainer);
                skillTypeIsCollapsed = false;
            } else {
                CollapseAnimation.collapse(skillTypeContainer);
                skillTypeIsCollapsed = true;
            }});

        attemptTypeLabel.setOnClickListener((v) ->
        {
            if(attemptTypeCollapsed){
                CollapseAnimation.expand(attemptTypeContainer);
                attemptTypeCollapsed = false;
            } else {
                CollapseAnimation.collapse(attemptTypeContainer);
                attemptTypeCollapsed = true;
            }});

        return view;
    }

    // Setups the Date pickers/dialogs. With the aim to initialize them we need a calendar instance.

    private void setupDatePicker(){

        // The calendar uses the device's default zone and is seeded from minDate to give the start
        // dialog its initial year, month and day.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(minDate);

        startDatePickerDialog = new DatePickerDialog(
                mContext,
                this,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));

        // TimeUtils formats the label in UTC, so minDate shows as text such as 05 Mar 2021.
        startDate.setText(TimeUtils.getUtcDate(calendar.getTimeInMillis(), "dd MMM yyyy"));

        startDate.setOnClickListener((v)-> startDatePickerDialog.show());

        // The bounds are set on the dialog's DatePicker, so days outside minDate to maxDate can't
        // be picked.
        startDatePickerDialog.getDatePicker().setMinDate(minDate);
        startDatePickerDialog.getDatePicker().setMaxDate(maxDate);

        // The same calendar is reused, now moved to maxDate to seed the end dialog.
        calendar.setTimeInMillis(maxDate);

        endDatePickerDialog = new DatePickerDialog(
                mContext,
                this,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));

        endDate.setText(TimeUtils.getUtcDate(calendar.getTimeInMillis(), "dd MMM yyyy"));

        endDate.setOnClickListener((v)-> endDatePickerDialog.show());

        // The end dialog gets the same full range as the start dialog.
        endDatePickerDialog.getDatePicker().setMinDate(minDate);
        endDatePickerDialog.getDatePicker().setMaxDate(maxDate);
    }

    // The following 3 methods setup the recycler adapters

    private void setupModuleRecyclerView(){

        // Declares that the RecyclerView's own size doesn't depend on its contents, so item
        // changes need no full relayout.
        moduleRecyclerView.setHasFixedSize(true);

        moduleRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        // This fragment is passed as the ModuleSelectAction callback, so module choices come back
        // through onSelectModules.
        FilterModuleRecyclerAdapter adapter = new FilterModuleRecyclerAdapter(mContext, this, modules);

        moduleRecyclerView.setAdapter(adapter);

    }

    private void setupSkillTypeRecyclerView() {

        skillTypeRecyclerView.setHasFixedSize(true);

        skillTypeRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        // This fragment is the skill type callback, so choices come back through
        // onSelectSkillTypes.
        FilterSkillTypeRecyclerAdapter adapter = new FilterSkillTypeRecyclerAdapter(mContext, this, skillTypes);

        skillTypeRecyclerView.setAdapter(adapter);
    }

    private void setupAttemptTypeRecyclerView(){

        attemptTypeRecyclerView.setHasFixedSize(true);

        attemptTypeRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        ArrayList<String> attemptTypes = new ArrayList<>();

        // The four labels are fixed here, and the chosen string goes to the host unchanged through
        // onAttemptTypeSelect.
        attemptTypes.add("All attempts");
        attemptTypes.add("Best attempt");
        attemptTypes.add("Worst attempt");
        attemptTypes.add("Latest attempt");

        FilterAttemptTypeRecyclerAdapter adapter = new FilterAttemptTypeRecyclerAdapter(this, attemptTypes);

        attemptTypeRecyclerView.setAdapter(adapter);

    }

    /**
     @param view - The view associated with this listener.
     @param year - The year that was set.
     @param month - The month that was set (0-11) for compatibility with Calendar.
     @param dayOfMonth - The day of the month that was set.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {


        // Starts from a cleared UTC calendar, matching the UTC formatting; only year, month and
        // day are set before formatting.
        final Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));

        calendar.clear();

        calendar.set(Calendar.YEAR , year);

        calendar.set(Calendar.MONTH , month);

        // For example, year 2021, month 2, day 5 gives midnight UTC on 5 March 2021, shown as 05
        // Mar 2021, since month counts from 0.
        calendar.set(Calendar.DAY_OF_MONTH , dayOfMonth);


        // Both dialogs use this fragment as their listener, so the DatePicker's identity tells
        // which one fired; the raw year, month and day go to the host with the matching tag.
        if(view == startDatePickerDialog.getDatePicker()) {

            startDate.setText(TimeUtils.getUtcDate(calendar.getTimeInMillis(), "dd MMM yyyy"));
            ((ProgressActivityPortrait) mContext).selectDate(START_DATE_PICKER, year, month, dayOfMonth);

        } else if(view == endDatePickerDialog.getDatePicker()) {

            endDate.setText(TimeUtils.getUtcDate(calendar.getTimeInMillis(), "dd MMM yyyy"));
            ((ProgressActivityPortrait) mContext).selectDate(END_DATE_PICKER, year, month, dayOfMonth);

        }

    }

    /**
     * Each selection callback casts mContext to ProgressActivityPortrait; any other host throws a
     * ClassCastException here.
     */
    @Override
    public void onSelectModules(LinkedHashMap<Long,String> modules) {

        ((ProgressActivityPortrait) mContext).selectModules(modules);

    }

    /**
     * Passes the chosen skill types to the host as the adapter reported them.
     */
    @Override
    public void onSelectSkillTypes(ArrayList<String> skillTypeModules) {

        ((ProgressActivityPortrait) mContext).selectSkillTypes(skillTypeModules);

    }

    /**
     * Passes one of the four attempt type labels to the host.
     */
    @Override
    public void onAttemptTypeSelect(String value) {

        ((ProgressActivityPortrait) mContext).selectAttemptType(value);

    }
}
