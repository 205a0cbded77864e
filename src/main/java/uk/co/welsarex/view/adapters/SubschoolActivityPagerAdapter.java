/*
 * Supplies the two-tab pager for the subschool screen, missions first and badges second, keeping
 * created fragments in the FragmentManager and resuming only the current one.
 */
package uk.co.welsarex.view.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import uk.co.welsarex.view.ui.subschool.BadgesFragment;
import uk.co.welsarex.view.ui.subschool.MissionsFragment;

public class SubschoolActivityPagerAdapter extends FragmentPagerAdapter{
    public SubschoolActivityPagerAdapter(@NonNull FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0, not just 1, produces the badges tab.
        if(position == 0)
            return MissionsFragment.newInstance();
        else
            return BadgesFragment.newInstance();
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position)
        {
            case 0:     return "Missions";
            case 1:     return "Badges";
            // Positions past 1 get no title.
            default:    return null;
        }
    }
}
