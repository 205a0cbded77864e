/*
 * Supplies the PDF drawer's three tabs to a ViewPager through FragmentPagerAdapter. getItem,
 * getCount and getPageTitle all index parallel arrays by tab position, and instantiateItem swaps
 * in the fragment the FragmentManager actually attaches, so the array always holds the live
 * fragments.
 */
package uk.co.welsarex.view.adapters.bookViewDrawer.pdf;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import uk.co.welsarex.view.ui.bookViewDrawer.PdfAudioFragment;
import uk.co.welsarex.view.ui.bookViewDrawer.PdfContentsFragment;
import uk.co.welsarex.view.ui.bookViewDrawer.PdfVideoFragment;

/**
 * The tabs of the PDF viewer's drawer: contents, audio and video. The fragments the pager shows,
 * including restored ones, are kept, so getItem(0) returns the contents fragment the pager shows.
 */
public class DrawerViewPagerAdapter extends FragmentPagerAdapter {
    private static final String TAG = "DrawerViewPagerAdapter";
    /**
     * Indexed by the same position as mFragments, so both arrays must stay in the same tab order.
     */
    private static final String[] TITLES = {"Contents", "Audio", "Video"};

    /**
     * Fresh fragments are made for every adapter, but after recreation the manager may restore
     * older ones instead.
     */
    private final Fragment[] mFragments = {new PdfContentsFragment(), new PdfAudioFragment(), new PdfVideoFragment()};

    public DrawerViewPagerAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment is already attached for the
        // position.
        return mFragments[position];
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // Overwrites the fresh fragment with the restored or newly added one, so getItem(0)
        // afterwards reaches the contents tab on screen.
        mFragments[position] = fragment;
        return fragment;
    }

    @Override
    public int getCount() {
        return mFragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
