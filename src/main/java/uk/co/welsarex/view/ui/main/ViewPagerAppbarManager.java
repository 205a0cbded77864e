/*
 * Drives toolbar, floating button, search and app bar state from a ViewPager's page changes. The
 * listener from getPageChangeListener writes three LiveData flags and the changedTab and
 * lockAppBar fields, and the static helpers apply a flag to a FloatingActionButton or
 * AppBarLayout. Page 0 shows the button and search and lets the toolbar scroll; any other page
 * hides both, asks for the app bar to expand, and pins the toolbar once setAppBarLayoutLockMode
 * sees offset 0. Search and button start shown, and shouldExpandAppBar starts with no value.
 */
package uk.co.welsarex.view.ui.main;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ViewPagerAppbarManager {
    private ViewPager.OnPageChangeListener pageChangeListener;

    private MutableLiveData<Boolean> fabShown = new MutableLiveData<>();
    private Toolbar toolbar;
    /**
     * fabHidden mirrors the last value posted to fabShown so page-0 scrolling posts only on
     * changes; changedTab marks a pending toolbar flag update.
     */
    private boolean changedTab, fabHidden, lockAppBar;
    private MutableLiveData<Boolean> searchShown = new MutableLiveData<>();
    private MutableLiveData<Boolean> shouldExpandAppBar = new MutableLiveData<>();


    ViewPagerAppbarManager(Toolbar toolbar) {
        this.toolbar = toolbar;
        createPageChangeListener();
        // setValue must run on the main thread, so the manager must be built there.
        searchShown.setValue(true);
        fabShown.setValue(true);
    }

    private void createPageChangeListener() {
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                changedTab = true;
                if(position == 0) {
                    fabShown.setValue(true);
                    fabHidden = false;
                    lockAppBar = false;
                    searchShown.setValue(true);
                } else {
                    fabShown.setValue(false);
                    fabHidden = true;
                    lockAppBar = true;
                    // Expanding the bar brings the offset to 0, which is when
                    // setAppBarLayoutLockMode clears the scroll flags.
                    shouldExpandAppBar.setValue(true);
                    searchShown.setValue(false);
                }

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if(position == 0) {
                    // Between 0.1 and 0.3 nothing changes, e.g. hidden at 0.35 then dragged back
                    // to 0.2 stays hidden until below 0.1.
                    if(positionOffset > 0.3) {
                        if(!fabHidden) {
                            fabShown.setValue(false);
                            fabHidden = true;
                        }
                    }
                } else {
                    // For any position other than 0, false is posted on every scroll callback, not
                    // only on changes.
                    fabShown.setValue(false);
                    fabHidden = true;
                }

                if(position == 0) {
                    if(positionOffset < 0.1) {
                        if(fabHidden) {
                            fabShown.setValue(true);
                            fabHidden = false;
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
    }

    void setAppBarLayoutLockMode(int verticalOffset) {
        if(changedTab) {
            // Clearing the scroll flags fixes the toolbar in place; changedTab is reset only when
            // flags were actually applied. With verticalOffset 0 and lockAppBar still set, the flags
            // are cleared. With verticalOffset other than 0 and lockAppBar set, nothing happens and
            // changedTab stays true.
            if (verticalOffset == 0 && lockAppBar) {
                AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) toolbar.getLayoutParams();
                params.setScrollFlags(0);
                toolbar.setLayoutParams(params);
                changedTab = false;
            } else if (!lockAppBar) {
                // Page 0 restores scrolling flags at any offset, so changedTab is always cleared
                // here.
                AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) toolbar.getLayoutParams();
                params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                        | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
                toolbar.setLayoutParams(params);
                changedTab = false;
            }
        }
    }

    public static void setFabVisibility(FloatingActionButton fab, boolean show) {
        if(show)
            fab.show();
        else
            fab.hide();
    }

    public static void setAppbarExpanded(AppBarLayout appBarLayout, boolean shouldExpandAppBar) {
        // A false value leaves the app bar as it is; it is never collapsed here.
        if(shouldExpandAppBar) {
            appBarLayout.setExpanded(true, true);
        }
    }

    /*
    *  Getters
    * */

    ViewPager.OnPageChangeListener getPageChangeListener() {
        return pageChangeListener;
    }

    public MutableLiveData<Boolean> getFabShown() {
        return fabShown;
    }

    public MutableLiveData<Boolean> getSearchShown() {
        return searchShown;
    }

    public MutableLiveData<Boolean> getShouldExpandAppBar() {
        return shouldExpandAppBar;
    }
}
