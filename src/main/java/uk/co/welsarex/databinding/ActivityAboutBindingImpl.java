/*
 * Connects the activity_about views to an AboutActivity so that a tap on the back button reaches
 * that activity. The constructor locates the views, builds one click listener and marks the
 * binding dirty. executeBindings then applies whatever the dirty bits ask for. A click comes back
 * through _internalCallbackOnClick and goes to whichever activity is set at that moment.
 * mDirtyFlags is the shared state: setters and invalidateAll set bits under the object lock, and
 * executeBindings takes and clears them in one locked step.
 */
package uk.co.welsarex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import uk.co.welsarex.R;

public class ActivityAboutBindingImpl extends ActivityAboutBinding implements uk.co.welsarex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 0 and 1 (the root layout and the
        // back button) are not listed here, yet the constructor still reads them from the array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.progress_frame, 2);
        sViewsWithIds.put(R.id.top_toolbar, 3);
        sViewsWithIds.put(R.id.about_category, 4);
        sViewsWithIds.put(R.id.web_page_text, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityAboutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are needed because the highest index used is 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityAboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero local fields, so nothing observable is registered and onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageButton) bindings[1]
            , (android.view.View) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.backButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new uk.co.welsarex.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting value with 0x2, so the first executeBindings attaches the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is dropped. That loses nothing,
                // because 0x1 on its own changes no view.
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
        // Only id 1 is accepted and every other id returns false. A value of another type under id
        // 1 fails the cast with ClassCastException.
        if (1 == variableId) {
            setAboutActivity((uk.co.welsarex.view.ui.settings.AboutActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAboutActivity(@Nullable uk.co.welsarex.view.ui.settings.AboutActivity AboutActivity) {
        this.mAboutActivity = AboutActivity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property 1 is announced to observers even though bit 0x1 causes no view update in
        // executeBindings.
        notifyPropertyChanged(1);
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
            dirtyFlags = mDirtyFlags;
            // Clearing the flags while holding the lock means bits set during this pass are kept
            // for the next one.
            mDirtyFlags = 0;
        }
        uk.co.welsarex.view.ui.settings.AboutActivity aboutActivity = mAboutActivity;
        // Example: after setAboutActivity alone the flags are 0x1, so this test fails and no view
        // is touched. The new activity still takes effect because the click handler reads the
        // field at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.backButton.setOnClickListener(mCallback11);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // aboutActivity
        uk.co.welsarex.view.ui.settings.AboutActivity aboutActivity = mAboutActivity;
        // aboutActivity != null
        boolean aboutActivityJavaLangObjectNull = false;



        // The field is read once into a local so the check and the call see the same reference. A
        // click with no activity set does nothing.
        aboutActivityJavaLangObjectNull = (aboutActivity) != (null);
        if (aboutActivityJavaLangObjectNull) {




            aboutActivity.onBackClicked();
        }
    }
    /* flag mapping
        flag 0 (0x1L): aboutActivity
        flag 1 (0x2L): null
    flag mapping end*/
}
