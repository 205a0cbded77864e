/*
 * Shows progressText only while the login view model's loading-phase LiveData holds 2, and hides
 * it otherwise. The binding observes that LiveData in local field slot 0. A new value arrives
 * through onFieldChange, which sets a flag that triggers a rebind, while setLoginViewModel sets a
 * different flag. executeBindings then rereads the LiveData, re-registers the observer on it and
 * sets the visibility. The progress bar and frame are only referenced, not driven.
 */
package uk.co.welsarex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import uk.co.welsarex.R;

public class ProgressOverlayLoginBindingImpl extends ProgressOverlayLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only slot 2 is filled by view id; slot 0 (the frame) and slot 1 (the text) have no entry
        // here.
        sViewsWithIds.put(R.id.progress_bar, 2);
    }

    public ProgressOverlayLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 covers slots 0 through 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ProgressOverlayLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is tracked: the loading-phase LiveData, which executeBindings registers
        // at index 0.
        super(bindingComponent, root, 1
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.progressFrame.setTag(null);
        this.progressText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x4 is enough for the first pass, because the visibility step's mask,
                // 0x7, includes it.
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
        // Only id 25 is accepted; any other id returns false without touching the binding.
        if (25 == variableId) {
            setLoginViewModel((uk.co.welsarex.viewmodels.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoginViewModel(@Nullable uk.co.welsarex.viewmodels.LoginViewModel LoginViewModel) {
        this.mLoginViewModel = LoginViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass fetch the LiveData from the new view model and move the
            // observer to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Case 0 matches the index passed to updateLiveDataRegistration, so only the
            // loading-phase LiveData is handled.
            case 0 :
                return onChangeLoginViewModelLoadingPhase((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoginViewModelLoadingPhase(androidx.lifecycle.MutableLiveData<java.lang.Integer> LoginViewModelLoadingPhase, int fieldId) {
        // A change with fieldId 0 sets 0x1 and returns true, and the base class treats true as a
        // reason to rebind; any other fieldId is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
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
        uk.co.welsarex.viewmodels.LoginViewModel loginViewModel = mLoginViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> loginViewModelLoadingPhase1 = null;
        java.lang.Integer loginViewModelLoadingPhaseGetValue = null;
        boolean loginViewModelLoadingPhaseGetValueEqualsTwo = false;
        int viewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x7L) != 0) {

                    if (loginViewModel != null) {
                        // read loginViewModel.loadingPhase
                        loginViewModelLoadingPhase1 = loginViewModel.getLoadingPhase();
                    }
                    // Called even when the LiveData is null, so replacing the view model, or
                    // setting it to null, moves or removes the observer held in slot 0.
                    updateLiveDataRegistration(0, loginViewModelLoadingPhase1);

                    if (loginViewModelLoadingPhase1 != null) {
                        // read loginViewModel.loadingPhase.getValue()
                        loginViewModelLoadingPhaseGetValue = loginViewModelLoadingPhase1.getValue();
                    }

                    // read ViewDataBinding.safeUnbox(loginViewModel.loadingPhase.getValue()) == 2
                    loginViewModelLoadingPhaseGetValueEqualsTwo = androidx.databinding.ViewDataBinding.safeUnbox(loginViewModelLoadingPhaseGetValue) == 2;
                if((dirtyFlags & 0x7L) != 0) {
                    if(loginViewModelLoadingPhaseGetValueEqualsTwo) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                // read ViewDataBinding.safeUnbox(loginViewModel.loadingPhase.getValue()) == 2 ? View.VISIBLE : View.GONE
                viewVISIBLEViewGONE = ((loginViewModelLoadingPhaseGetValueEqualsTwo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs for any of bits 0x1, 0x2 or 0x4, so a LiveData change, a new view model or
            // invalidateAll each refresh the visibility.
            this.progressText.setVisibility(viewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loginViewModel.loadingPhase
        flag 1 (0x2L): loginViewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): ViewDataBinding.safeUnbox(loginViewModel.loadingPhase.getValue()) == 2 ? View.VISIBLE : View.GONE
        flag 4 (0x10L): ViewDataBinding.safeUnbox(loginViewModel.loadingPhase.getValue()) == 2 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
