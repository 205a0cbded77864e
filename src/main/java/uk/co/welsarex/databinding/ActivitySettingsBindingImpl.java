/*
 * Connects the settings layout's back button to the bound SettingsActivity: a click calls
 * onBackClicked on whichever activity is set at that moment. No value is observed, so
 * executeBindings only attaches the listener, during the full rebind that the constructor triggers
 * through invalidateAll.
 */
package uk.co.welsarex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uk.co.welsarex.R;

/**
 * mDirtyFlags bits: 0x1 SettingsActivity replaced, 0x2 full rebind. The click handler reads
 * mSettingsActivity when the click happens, not at bind time, so no view depends on 0x1.
 */
public class ActivitySettingsBindingImpl extends ActivitySettingsBinding implements uk.co.welsarex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Unbound views found by id go to slots 2 to 4; slot 1 is the back button and slot 0 the
        // root, both located by tag.
        sViewsWithIds.put(R.id.top_toolbar, 2);
        sViewsWithIds.put(R.id.about_category, 3);
        sViewsWithIds.put(R.id.fragment_settings, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    // bits of the bindings that still need to be rebound
    private long mDirtyFlags = -1L;

    public ActivitySettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivitySettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is registered for change events, which is why
        // onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        this.backButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new uk.co.welsarex.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        if (34 == variableId) {
            setSettingsActivity((uk.co.welsarex.view.ui.settings.SettingsActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSettingsActivity(@Nullable uk.co.welsarex.view.ui.settings.SettingsActivity SettingsActivity) {
        this.mSettingsActivity = SettingsActivity;
        synchronized(this) {
            // Bit 0x1 still makes hasPendingBindings true and triggers a rebind pass, but that
            // pass changes no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        uk.co.welsarex.view.ui.settings.SettingsActivity settingsActivity = mSettingsActivity;
        // Only the full-rebind bit attaches the listener; setting a new activity leaves the
        // attached listener in place.
        if ((dirtyFlags & 0x2L) != 0) {

            this.backButton.setOnClickListener(mCallback7);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // settingsActivity
        uk.co.welsarex.view.ui.settings.SettingsActivity settingsActivity = mSettingsActivity;
        boolean settingsActivityJavaLangObjectNull = false;



        // Copying the field into a local makes the null check and the call use the same reference;
        // with no activity set, the click is dropped.
        settingsActivityJavaLangObjectNull = (settingsActivity) != (null);
        if (settingsActivityJavaLangObjectNull) {


            settingsActivity.onBackClicked();
        }
    }
}
