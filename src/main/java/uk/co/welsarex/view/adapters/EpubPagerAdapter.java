/*
 * Supplies a pager with one WebViewFragment per entry of pageFilenames, each loading that file
 * under the OPS_FOLDER prefix. Fragments are recorded by position as the pager creates them and
 * dropped as it destroys them, so getRegisteredFragment reaches only pages that are currently
 * alive. Only the current page is resumed.
 */
package uk.co.welsarex.view.adapters;

import android.os.Parcelable;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

import uk.co.welsarex.utilities.ConstantStrings;
import uk.co.welsarex.view.ui.bookView.WebViewFragment;

public class EpubPagerAdapter extends FragmentStatePagerAdapter {
    private List<String> pageFilenames;
    /**
     * Holds only positions between instantiateItem and destroyItem; any other position reads back
     * as null.
     */
    private SparseArray<Fragment> registeredFragments = new SparseArray<>();

    public EpubPagerAdapter(FragmentManager fm, List<String> pageFilenames) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.pageFilenames = pageFilenames;
    }

    @Override
    public Fragment getItem(int position) {
        return WebViewFragment.newInstance(ConstantStrings.OPS_FOLDER + pageFilenames.get(position));
    }

    @Override
    public int getCount() {
        return pageFilenames.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are one-based, so position 0 gives "Page 1".
        return "Page " + (position + 1);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        registeredFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        registeredFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    public Fragment getRegisteredFragment(int position) {
        return registeredFragments.get(position);
    }

    @Override
    public Parcelable saveState() {
        // Returning null hands the pager no adapter state to keep.
        return null;
    }
}
