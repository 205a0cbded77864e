/*
 * Drives the main screen's four-tab pager: library, profile, assignments and notifications, in
 * that order. Each fragment the pager instantiates, whether newly made by getItem or already held
 * by the FragmentManager, is passed to the matching MainActivity setter so the activity can reach
 * the live tab. Only the current tab is resumed.
 */
package uk.co.welsarex.view.adapters;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import uk.co.welsarex.view.ui.main.AssignmentsFragment;
import uk.co.welsarex.view.ui.main.LibraryFragment;
import uk.co.welsarex.view.ui.main.MainActivity;
import uk.co.welsarex.view.ui.main.NotificationFragment;
import uk.co.welsarex.view.ui.main.ProfileFragment;

public class MainActivityPagerAdapter extends FragmentStatePagerAdapter {
    private MainActivity mainActivity;

    /**
     * Enum order and values mirror the pager positions, and getCount takes the tab count from the
     * number of constants, so a new constant also needs cases in getItem and instantiateItem.
     */
    public enum FRAGMENTS {
        LIBRARY_FRAGMENT(0),
        PROFILE_FRAGMENT(1),
        ASSIGNMENTS_FRAGMENT(2),
        NOTIFICATIONS_FRAGMENT(3);

        private final int value;
        FRAGMENTS(int value) { this.value = value; }

        public int getValue() { return this.value; }
    }

    private MainActivityPagerAdapter(FragmentManager fm) {
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    /**
     * mainActivity must be non-null, because instantiateItem calls into it for every position from
     * 0 to 3.
     */
    public MainActivityPagerAdapter(FragmentManager fm, MainActivity mainActivity) {
        this(fm);
        this.mainActivity = mainActivity;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            // The default label shares case 0, so any position outside 0 to 3 yields a
            // LibraryFragment.
            default:
            case 0: return (new LibraryFragment());
            case 1: return (new ProfileFragment());
            case 2: return (new AssignmentsFragment());
            case 3: return (new NotificationFragment());
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // The casts depend on the same position-to-class mapping as getItem; a position with no
        // case is returned without informing the activity.
        switch (position) {
            case 0: {
                mainActivity.setLibraryFragment((LibraryFragment) fragment);
                break;
            }
            case 1: {
                mainActivity.setProfileFragment((ProfileFragment) fragment);
                break;
            }
            case 2: {
                mainActivity.setAssignmentsFragment((AssignmentsFragment) fragment);
                break;
            }
            case 3: {
                mainActivity.setNotificationFragment((NotificationFragment) fragment);
                break;
            }
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return FRAGMENTS.values().length;
    }
}
