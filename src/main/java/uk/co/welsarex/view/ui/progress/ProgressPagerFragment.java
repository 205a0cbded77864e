/*
 * Shows a tabbed pager with one pie chart page per skill type, built from a map of skill type to
 * integer scores. newInstance turns the map into JSON in the fragment arguments, onCreate rebuilds
 * it and takes its keys as the page order, and onCreateView wires a ViewPager, its adapter and a
 * TabLayout. The adapter records each live PiechartFragment by page position, and a page listener
 * uses that record to tell each live page whether it is the selected one.
 * updateProgressPagerAdapter swaps in new data and relies on the views and listener made in
 * onCreateView.
 */
package uk.co.welsarex.view.ui.progress;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import uk.co.welsarex.R;
import uk.co.welsarex.progressMVP.ui.PiechartFragment;

public class ProgressPagerFragment extends Fragment {

    private ProgressPagerAdapter mProgressPagerAdapter;
    private ViewPager mViewPager;
    private TabLayout tabLayout;
    private LinkedHashMap<String, ArrayList<Integer>> scoresBySkillType;
    private List<String> skillTypes;
    private LinearLayout contentFrame;
    private TextView emptyMessage;
    private ViewPager.SimpleOnPageChangeListener onPageChangeListener;

    public static Fragment newInstance(LinkedHashMap<String, ArrayList<Integer>> scoresBySkillType) {

        ProgressPagerFragment fragment = new ProgressPagerFragment();
        Bundle args = new Bundle();

        // Gson writes the entries in the map's iteration order, so the LinkedHashMap's insertion
        // order survives the trip through the arguments Bundle.
        String scoresBySkillTypeJson = new Gson().toJson(scoresBySkillType);
        args.putString("listOfScores", scoresBySkillTypeJson);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            String scoresBySkillTypeJson = getArguments().getString("listOfScores");

            // The anonymous TypeToken subclass keeps the full generic type, so Gson rebuilds a
            // LinkedHashMap of Integer lists; a raw Map type would give Gson's own map with Double
            // values.
            Type mapType = new TypeToken<LinkedHashMap<String, ArrayList<Integer>>>() {
            }.getType();

            scoresBySkillType = new Gson().fromJson(scoresBySkillTypeJson, mapType);
            // Page positions index this list: position i shows the i-th key of the map in
            // insertion order.
            skillTypes = new ArrayList<>(scoresBySkillType.keySet());
        }
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.progress_pager_fragment, container, false);

        tabLayout = view.findViewById(R.id.tab_layout);
        // The child fragment manager is used; skillTypes and scoresBySkillType must be non-null,
        // which holds only when arguments were set through newInstance.
        mProgressPagerAdapter = new ProgressPagerAdapter(getChildFragmentManager(), skillTypes, scoresBySkillType);
        contentFrame = view.findViewById(R.id.content_frame);
        emptyMessage = view.findViewById(R.id.empty_message);
        mViewPager = view.findViewById(R.id.progress_viewpager);
        mViewPager.setAdapter(mProgressPagerAdapter);
        // Keeps three pages on each side of the current one alive, so up to seven pages at once
        // are instantiated and appear in the registered set.
        mViewPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(mViewPager, true);

        //There are no any progress for competencies yet
        if (scoresBySkillType.size() == 0) {
            contentFrame.setVisibility(View.INVISIBLE);
            emptyMessage.setVisibility(View.VISIBLE);
        }

        onPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Exactly one live page gets true, the one at the selected position; if that page
                // is not registered yet, every live page gets false. The adapter field is read on
                // each call, so the listener follows a replaced adapter.
                for (int i = 0; i < mProgressPagerAdapter.getRegisteredFragments().size(); i++) {
                    PiechartFragment piechartFragment = mProgressPagerAdapter.getRegisteredFragments().valueAt(i);
                    if (piechartFragment != null) {
                        piechartFragment.fragmentIsVisible(mProgressPagerAdapter.getRegisteredFragments().keyAt(i) == position);
                    }
                }
            }
        };

        mViewPager.addOnPageChangeListener(onPageChangeListener);
        // ViewPager only calls onPageSelected when the page changes, and no pages exist yet while
        // onCreateView runs, so the first page is reported once the pager has laid itself out.
        mViewPager.post(() -> onPageChangeListener.onPageSelected(mViewPager.getCurrentItem()));

        return view;
    }

    /**
     * Needs onCreateView to have run, as it uses the views and listener made there. Given an empty
     * map it only hides the content; the old adapter and its pages stay behind it.
     */
    public void updateProgressPagerAdapter(LinkedHashMap<String, ArrayList<Integer>> scoresBySkillType) {
        this.scoresBySkillType = scoresBySkillType;
        //There are no any progress for competencies yet
        if(scoresBySkillType.size() == 0) {
            contentFrame.setVisibility(View.INVISIBLE);
            emptyMessage.setVisibility(View.VISIBLE);
        //There are progress data
        } else{
            contentFrame.setVisibility(View.VISIBLE);
            emptyMessage.setVisibility(View.INVISIBLE);

            skillTypes = new ArrayList<>(scoresBySkillType.keySet());
            // A fresh adapter, with an empty registered set, replaces the old one instead of being
            // notified; the posted call then marks the visible page once the new pages exist.
            mProgressPagerAdapter = new ProgressPagerAdapter(getChildFragmentManager(), skillTypes, scoresBySkillType);
            mViewPager.setAdapter(mProgressPagerAdapter);
            tabLayout.setupWithViewPager(mViewPager, true);

            mViewPager.post(() -> onPageChangeListener.onPageSelected(mViewPager.getCurrentItem()));
        }
    }

    /**
     * Builds one PiechartFragment per skill type and keeps a position-to-fragment map of the pages
     * currently instantiated, which the fragment's page listener reads.
     */
    public static class ProgressPagerAdapter extends FragmentStatePagerAdapter {
        private LinkedHashMap<String, ArrayList<Integer>> scoresBySkillType;
        private List<String> skillTypes;
        private SparseArray<PiechartFragment> registeredFragments = new SparseArray<>();

        ProgressPagerAdapter(FragmentManager fm, List<String> skillTypes, LinkedHashMap<String, ArrayList<Integer>> scoresBySkillType) {
            // With this behaviour only the current page is resumed; the other live pages are held
            // at the started state.
            super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.scoresBySkillType = scoresBySkillType;
            this.skillTypes = skillTypes;
        }

        @NonNull
        @Override
        public PiechartFragment getItem(int position) {
            // Called by the base class only when it has no live or restored fragment for the
            // position; the scores are looked up by the key at that position.
            String skillType = skillTypes.get(position);
            ArrayList<Integer> scores = scoresBySkillType.get(skillType);
            return PiechartFragment.newInstance(skillType, scores);
        }

        @Override
        public int getCount() {
            return scoresBySkillType.size();
        }

        @Override
        @NonNull
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The base class returns a live, restored or newly made fragment; recording it here is
            // what lets the page listener reach it.
            PiechartFragment fragment = (PiechartFragment) super.instantiateItem(container, position);
            registeredFragments.put(position, fragment);
            return fragment;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removed first, so the listener never addresses a page that is being torn down.
            registeredFragments.remove(position);
            super.destroyItem(container, position, object);
        }

        SparseArray<PiechartFragment> getRegisteredFragments() {
            return registeredFragments;
        }

    }
}
