/*
 * Concrete binding for pdf_view_layout that shows the view model's title in bookTitle and routes
 * clicks on contentSelector to the activity. Each setter records what changed in mDirtyFlags,
 * notifies property listeners and requests a rebind. executeBindings then snapshots and clears the
 * flags under the lock and updates only the views whose masks match. The click listener is built
 * once in the constructor and installed on the first pass, and its callback reads mPdfActivity
 * when the click happens.
 */
package uk.co.welsarex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import uk.co.welsarex.R;

public class PdfViewLayoutBindingImpl extends PdfViewLayoutBinding implements uk.co.welsarex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Fills slots 3 to 11 by view id. Slots 0 to 2, the drawer layout, title and content
        // selector, have no entry here.
        sViewsWithIds.put(R.id.progress_frame, 3);
        sViewsWithIds.put(R.id.coordinatorLayout, 4);
        sViewsWithIds.put(R.id.appBarLayout, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.pdfview, 7);
        sViewsWithIds.put(R.id.loading_progress, 8);
        sViewsWithIds.put(R.id.nav_view, 9);
        sViewsWithIds.put(R.id.tabs, 10);
        sViewsWithIds.put(R.id.drawer_view_pager, 11);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback77;

    public PdfViewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 12 covers slots 0 through 11 of the array passed to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private PdfViewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[4]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (androidx.viewpager.widget.ViewPager) bindings[11]
            , (android.widget.ProgressBar) bindings[8]
            , (com.google.android.material.navigation.NavigationView) bindings[9]
            , (com.github.barteksc.pdfviewer.PDFView) bindings[7]
            , (android.view.View) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            );
        this.bookTitle.setTag(null);
        this.contentSelector.setTag(null);
        this.drawerLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback77 = new uk.co.welsarex.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set. It drives the listener step, and the title step runs too
                // because that step's mask, 0x5, includes 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Matches the numeric variable id; 30 and 29 are the only ids accepted, and anything else
        // returns false.
        if (30 == variableId) {
            setPdfViewModel((uk.co.welsarex.viewmodels.bookView.PdfViewModel) variable);
        }
        else if (29 == variableId) {
            setPdfActivity((uk.co.welsarex.view.ui.bookView.PdfActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPdfViewModel(@Nullable uk.co.welsarex.viewmodels.bookView.PdfViewModel PdfViewModel) {
        this.mPdfViewModel = PdfViewModel;
        synchronized(this) {
            // Bit 0x1 falls inside the title mask 0x5, so the next pass rereads the title without
            // reinstalling the listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setPdfActivity(@Nullable uk.co.welsarex.view.ui.bookView.PdfActivity PdfActivity) {
        this.mPdfActivity = PdfActivity;
        synchronized(this) {
            // No mask in executeBindings tests 0x2 alone, so a new activity changes no view; the
            // click callback simply reads the field directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared inside the lock, so a setter running during this
            // pass sets fresh bits for the following pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        uk.co.welsarex.viewmodels.bookView.PdfViewModel pdfViewModel = mPdfViewModel;
        java.lang.String pdfViewModelTitle = null;
        uk.co.welsarex.view.ui.bookView.PdfActivity pdfActivity = mPdfActivity;

        // Example: after setPdfViewModel the flags are 0x1, and 0x1 & 0x5 is nonzero, so the title
        // is recomputed; after invalidateAll the flags are 0x4, which also matches.
        if ((dirtyFlags & 0x5L) != 0) {
                // With a null view model the title stays null and bookTitle is set to null text.
                if (pdfViewModel != null) {
                    // read pdfViewModel.title
                    pdfViewModelTitle = pdfViewModel.getTitle();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bookTitle, pdfViewModelTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only on passes that include 0x4, which here means after invalidateAll.
            this.contentSelector.setOnClickListener(mCallback77);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the field on each click, so a later setPdfActivity takes effect without a rebind,
        // and a null activity makes the click do nothing.
        uk.co.welsarex.view.ui.bookView.PdfActivity pdfActivity = mPdfActivity;
        boolean pdfActivityJavaLangObjectNull = false;
        pdfActivityJavaLangObjectNull = (pdfActivity) != (null);
        if (pdfActivityJavaLangObjectNull) {
            pdfActivity.onContentSelectorClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pdfViewModel
        flag 1 (0x2L): pdfActivity
        flag 2 (0x4L): null
    flag mapping end*/
}
