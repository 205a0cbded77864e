/*
 * Connects the HTML5 screen layout to an Html5ViewModel, whose getTitle fills bookTitle. The
 * constructor maps seven views into slots and passes them to the base class. setHtml5ViewModel and
 * invalidateAll set bits in mDirtyFlags. executeBindings reads and clears those bits, then
 * rewrites the title when either bit is set.
 */
package uk.co.welsarex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uk.co.welsarex.R;
import uk.co.welsarex.viewmodels.bookView.Html5ViewModel;

public class ActivityHtml5BindingImpl extends ActivityHtml5Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 6 hold views with ids but no expressions. Slot 0 is the root DrawerLayout and
        // slot 1 is bookTitle, so the array needs 7 entries.
        sViewsWithIds.put(R.id.progress_frame, 2);
        sViewsWithIds.put(R.id.appBarLayout, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.webView, 5);
        sViewsWithIds.put(R.id.loading_progress, 6);
    }

    public ActivityHtml5BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityHtml5BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, because the title is read with a plain getter and not from
        // LiveData. The casts follow the slots, for example bindings[5] is the WebView.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[6]
            , (android.view.View) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.webkit.WebView) bindings[5]
            );
        this.bookTitle.setTag(null);
        this.drawerLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value with flag 1 before the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x2 matches the 0x3 mask in executeBindings, so it forces bookTitle to be rewritten.
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // 20 is the only variable id. Any other id returns false, and a value of the wrong type
        // throws ClassCastException.
        if (20 == variableId) {
            setHtml5ViewModel((Html5ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHtml5ViewModel(@Nullable Html5ViewModel Html5ViewModel) {
        // Bit 0x1 also falls inside the 0x3 mask, so setting a view model, or null, refreshes the
        // title.
        this.mHtml5ViewModel = Html5ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable field is registered, so no change can be reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking a snapshot of the flags and clearing them under the lock keeps changes made
        // during binding for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String html5ViewModelGetTitle = null;
        uk.co.welsarex.viewmodels.bookView.Html5ViewModel html5ViewModel = mHtml5ViewModel;

        // 0x3 matches a new view model (0x1) or a full invalidation (0x2). With a null view model,
        // bookTitle is set to null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (html5ViewModel != null) {
                    // read html5ViewModel.getTitle()
                    html5ViewModelGetTitle = html5ViewModel.getTitle();
                }


                // read TextViewBindingAdapter.setText(bookTitle, html5ViewModelGetTitle)
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bookTitle, html5ViewModelGetTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): html5ViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
