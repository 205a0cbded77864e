/*
 * Binds a login screen to a LoginViewModel. Three LiveData fields drive the views: the loading
 * phase sets view visibility and whether the login button is enabled, and the username-or-email
 * and password texts fill the two EditTexts. Text edits flow back into those LiveData, and two
 * click callbacks reach the view model. Each change first sets bits in mDirtyFlags under a lock on
 * this object. requestRebind later runs executeBindings, which snapshots and clears those bits and
 * updates only the views whose bits are set. The included progress overlay binding receives the
 * invalidation, lifecycle owner, view model and pending-binding checks as well, and its own
 * bindings run at the end of each pass.
 */
package uk.co.welsarex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import uk.co.welsarex.BR;
import uk.co.welsarex.R;

/**
 * Implements the callback listener interface so the two click listeners built in the constructor
 * route back into _internalCallbackOnClick with their source ids.
 */
public class ActivityLoginBindingLandImpl extends ActivityLoginBinding implements uk.co.welsarex.generated.callback.OnClickListener.Listener {

    /**
     * Declares one include: inside the view in binding slot 1, the progress_overlay_login layout
     * fills slot 9 of the 12-entry bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the background view and login container ids to slots 10 and 11 so mapBindings finds
     * those views by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback9;
    /**
     * Click listeners for the login button (source id 1) and the sign-up link (source id 2),
     * created once in the constructor and attached only when flag 0x40 is set.
     */
    private final android.view.View.OnClickListener mCallback10;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener passwordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reads the password EditText's current text and writes it into viewModel.passwordInput;
        // with a null view model or null LiveData the edit is dropped. The write reaches the
        // LiveData observer, which sets flag 0x2, so the next pass pushes the same value back with
        // setText.
        @Override
        public void onChange() {
            // Inverse of viewModel.passwordInput.getValue()
            //         is viewModel.passwordInput.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(password);
            // localize variables for thread safety
            // viewModel
            uk.co.welsarex.viewmodels.LoginViewModel viewModel = mLoginViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.passwordInput
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPasswordInput = null;
            // viewModel.passwordInput != null
            boolean viewModelPasswordInputJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPasswordInput = viewModel.getPasswordInput();

                viewModelPasswordInputJavaLangObjectNull = (viewModelPasswordInput) != (null);
                if (viewModelPasswordInputJavaLangObjectNull) {




                    viewModelPasswordInput.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener usernameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same path as the password listener, for the username EditText and usernameOrEmailInput,
        // whose observer sets flag 0x8.
        @Override
        public void onChange() {
            // Inverse of viewModel.usernameOrEmailInput.getValue()
            //         is viewModel.usernameOrEmailInput.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(username);
            // localize variables for thread safety
            // viewModel.usernameOrEmailInput != null
            boolean viewModelUsernameOrEmailInputJavaLangObjectNull = false;
            // viewModel
            uk.co.welsarex.viewmodels.LoginViewModel viewModel = mLoginViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.usernameOrEmailInput
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUsernameOrEmailInput = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelUsernameOrEmailInput = viewModel.getUsernameOrEmailInput();

                viewModelUsernameOrEmailInputJavaLangObjectNull = (viewModelUsernameOrEmailInput) != (null);
                if (viewModelUsernameOrEmailInputJavaLangObjectNull) {




                    viewModelUsernameOrEmailInput.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    static {
        // 12 is the total slot count and matches the count passed to mapBindings in the public
        // constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(
            1, new String[]{"progress_overlay_login"},
            new int[]{9},
            new int[]{R.layout.progress_overlay_login});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background_view, 10);
        sViewsWithIds.put(R.id.login_container, 11);
    }

    /**
     * mapBindings walks root and fills a 12-slot array, using sIncludes and sViewsWithIds for
     * slots 9 to 11; the private constructor then casts each slot to its view type.
     */
    public ActivityLoginBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivityLoginBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable local fields; slots 0 to 3 are the localFieldId values
        // handled by onFieldChange. Slots 10 and 11 are passed on but never touched by
        // executeBindings.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.Button) bindings[7]
            , (android.widget.RelativeLayout) bindings[11]
            , (uk.co.welsarex.view.animations.LoginLinearLayout) bindings[1]
            , (EditText) bindings[6]
            , (uk.co.welsarex.databinding.ProgressOverlayLoginBinding) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (EditText) bindings[5]
            );
        // Clears the tags mapBindings used to locate the bound views, before setRootTag stores
        // this binding on the root.
        this.companyLogo.setTag(null);
        this.companyLogoUpper.setTag(null);
        this.credentials.setTag(null);
        this.login.setTag(null);
        this.loginLayout.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.password.setTag(null);
        this.signUpLink.setTag(null);
        this.username.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new uk.co.welsarex.generated.callback.OnClickListener(this, 1);
        // The second argument is the source id later switched on in _internalCallbackOnClick: 1
        // for login, 2 for sign-up.
        mCallback10 = new uk.co.welsarex.generated.callback.OnClickListener(this, 2);
        // Replaces the initial all-ones mDirtyFlags with 0x40 and schedules the first pass. 0x40
        // lies inside every mask that guards a view update, so that pass sets every view and
        // attaches the listeners.
        invalidateAll();
    }

    /**
     * Assigning rather than OR-ing drops any finer bits, since 0x40 alone already forces a full
     * rebind. The include is invalidated too because its bindings are tracked separately.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        progressFrame.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding has any dirty bit or the included overlay still has work; the lock
     * guards only the read of mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (progressFrame.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns false for unknown variable ids, so a caller setting variables generically can tell
     * the id was not consumed.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            setCompanyLogoVariable((android.widget.ImageView) variable);
        }
        else if (25 == variableId) {
            setLoginViewModel((uk.co.welsarex.viewmodels.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference; no dirty bit is set and no rebind is requested.
     */
    public void setCompanyLogoVariable(@Nullable android.widget.ImageView CompanyLogoVariable) {
        this.mCompanyLogoVariable = CompanyLogoVariable;
    }
    /**
     * Raises flag 0x20, which is part of masks 0x61, 0x62, 0x68 and 0x60. The next pass therefore
     * re-reads all three LiveData fields from the new view model, moves the observers to them and
     * hands the view model to the overlay. notifyPropertyChanged uses the same id 25 that
     * setVariable accepts.
     */
    public void setLoginViewModel(@Nullable uk.co.welsarex.viewmodels.LoginViewModel LoginViewModel) {
        this.mLoginViewModel = LoginViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    /**
     * Forwarded so the overlay's LiveData bindings observe with the same lifecycle owner as this
     * binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        progressFrame.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot passed to updateLiveDataRegistration (0 loading phase, 1 password,
     * 3 username) or slot 2 for the overlay binding. A true result tells the base class a rebind
     * is needed; unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoginViewModelLoadingPhase((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeLoginViewModelPasswordInput((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeProgressFrame((uk.co.welsarex.databinding.ProgressOverlayLoginBinding) object, fieldId);
            case 3 :
                return onChangeLoginViewModelUsernameOrEmailInput((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * BR._all is the id a LiveData value change reports; setting 0x1 makes the next pass recompute
     * every phase-driven view.
     */
    private boolean onChangeLoginViewModelLoadingPhase(androidx.lifecycle.MutableLiveData<java.lang.Integer> LoginViewModelLoadingPhase, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2, which only the password read and setText blocks test.
     */
    private boolean onChangeLoginViewModelPasswordInput(androidx.lifecycle.MutableLiveData<java.lang.String> LoginViewModelPasswordInput, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4, which no mask in executeBindings includes; the overlay's own pass runs through
     * executeBindingsOn, and hasPendingBindings reports true while the bit is set.
     */
    private boolean onChangeProgressFrame(uk.co.welsarex.databinding.ProgressOverlayLoginBinding ProgressFrame, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x8, tested only by the username read and setText blocks.
     */
    private boolean onChangeLoginViewModelUsernameOrEmailInput(androidx.lifecycle.MutableLiveData<java.lang.String> LoginViewModelUsernameOrEmailInput, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * The snapshot and reset happen under the lock, so a change arriving while views are updated
     * sets fresh bits for another pass instead of being lost. Bits above 0x40 are ORed only into
     * the local copy to record which phase comparisons are needed, so a later comparison runs only
     * when an earlier one was false.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        uk.co.welsarex.viewmodels.LoginViewModel viewModel = mLoginViewModel;
        java.lang.Integer viewModelLoadingPhaseGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelLoadingPhase = null;
        int safeUnboxViewModelLoadingPhaseGetValue = 0;
        boolean safeUnboxViewModelLoadingPhaseGetValueInt1 = false;
        boolean safeUnboxViewModelLoadingPhaseGetValueInt2 = false;
        boolean safeUnboxViewModelLoadingPhaseGetValueInt3 = false;
        boolean safeUnboxViewModelLoadingPhaseGetValueInt4 = false;
        boolean safeUnboxViewModelLoadingPhaseGetValueInt5 = false;
        boolean safeUnboxViewModelLoadingPhaseGetValueInt6 = false;
        boolean viewModelLoadingPhaseInt4OrInt3 = false;
        boolean viewModelLoadingPhaseInt2OrInt5 = false;
        boolean viewModelLoadingPhaseInt3OrInt6 = false;
        boolean viewModelLoadingPhaseInt3OrInt6OrInt1 = false;
        int companyLogoVisibility = 0;
        int companyLogoUpperVisibility = 0;
        int credentialsVisibility = 0;
        int progressFrameVisibility = 0;
        java.lang.String viewModelUsernameOrEmailInputGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUsernameOrEmailInput = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPasswordInput = null;
        java.lang.String viewModelPasswordInputGetValue = null;

        // 0x6b covers the three LiveData bits plus the view-model and full-invalidate bits; the
        // overlay bit 0x4 and the logo-variable bit 0x10 are left out.
        if ((dirtyFlags & 0x6bL) != 0) {

            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    // read viewModel.loadingPhase
                    viewModelLoadingPhase = viewModel.getLoadingPhase();
                }
                // Moves observer slot 0 to the current loadingPhase LiveData, so later value
                // changes reach onFieldChange case 0.
                updateLiveDataRegistration(0, viewModelLoadingPhase);
                // read viewModel.loadingPhase.getValue()
                viewModelLoadingPhaseGetValue = viewModelLoadingPhase != null ? viewModelLoadingPhase.getValue() : null;
                // read safeUnbox(viewModel.loadingPhase.getValue())
                safeUnboxViewModelLoadingPhaseGetValue = ViewDataBinding.safeUnbox(viewModelLoadingPhaseGetValue);
                // safeUnbox turns a null value, null LiveData or null view model into 0. That
                // matches no phase below, so every phase-driven view ends up GONE and login is
                // disabled.
                safeUnboxViewModelLoadingPhaseGetValueInt4 = safeUnboxViewModelLoadingPhaseGetValue == 4;
                safeUnboxViewModelLoadingPhaseGetValueInt3 = safeUnboxViewModelLoadingPhaseGetValue == 3;
                safeUnboxViewModelLoadingPhaseGetValueInt2 = safeUnboxViewModelLoadingPhaseGetValue == 2;
                // Each outcome sets a branch bit; 0x80 (not phase 2) and 0x800 (not phase 3) later
                // allow the phase 5 and phase 6 checks.
                if ((dirtyFlags & 0x61L) != 0) {
                    if (safeUnboxViewModelLoadingPhaseGetValueInt4) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x400000L;
                    }
                    else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x200000L;
                    }
                }
                if ((dirtyFlags & 0x61L) != 0) {
                    if (safeUnboxViewModelLoadingPhaseGetValueInt3) {
                        dirtyFlags |= 0x1000L;
                    }
                    else {
                        dirtyFlags |= 0x800L;
                    }
                }
                if ((dirtyFlags & 0x61L) != 0) {
                    if (safeUnboxViewModelLoadingPhaseGetValueInt2) {
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }
                }

                // The upper logo shows only in phase 4.
                companyLogoUpperVisibility = ((safeUnboxViewModelLoadingPhaseGetValueInt4) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x62L) != 0) {

                if (viewModel != null) {
                    // read viewModel.passwordInput
                    viewModelPasswordInput = viewModel.getPasswordInput();
                }
                // Slot 1 tracks the password LiveData so any change to it sets flag 0x2.
                updateLiveDataRegistration(1, viewModelPasswordInput);


                // read viewModel.passwordInput.getValue()
                viewModelPasswordInputGetValue = viewModelPasswordInput != null ? viewModelPasswordInput.getValue() : null;
            }
            if ((dirtyFlags & 0x68L) != 0) {

                if (viewModel != null) {
                    // read viewModel.usernameOrEmailInput
                    viewModelUsernameOrEmailInput = viewModel.getUsernameOrEmailInput();
                }
                // Slot 3 rather than 2, because slot 2 belongs to the overlay binding.
                updateLiveDataRegistration(3, viewModelUsernameOrEmailInput);


                // read viewModel.usernameOrEmailInput.getValue()
                viewModelUsernameOrEmailInputGetValue = viewModelUsernameOrEmailInput != null ? viewModelUsernameOrEmailInput.getValue() : null;
            }
        }
        // batch finished

        if ((dirtyFlags & 0x80L) != 0) {
            // Phase 5 is tested only when phase 2 was false; in phase 2 this stays false, and
            // phase 2 alone already makes the OR below true.
            safeUnboxViewModelLoadingPhaseGetValueInt5 = safeUnboxViewModelLoadingPhaseGetValue == 5;
        }
        if ((dirtyFlags & 0x800L) != 0) {
            // Phase 6 is tested only when phase 3 was false, for the same reason.
            safeUnboxViewModelLoadingPhaseGetValueInt6 = safeUnboxViewModelLoadingPhaseGetValue == 6;
        }
        // batch finished

        if ((dirtyFlags & 0x61L) != 0) {
            viewModelLoadingPhaseInt4OrInt3 = ((safeUnboxViewModelLoadingPhaseGetValueInt4) ? (true) : (safeUnboxViewModelLoadingPhaseGetValueInt3));
            if((dirtyFlags & 0x61L) != 0) {
                dirtyFlags |= viewModelLoadingPhaseInt4OrInt3 ? 0x40000L : 0x20000L;
            }

            // Credentials are visible in phases 3 and 4.
            credentialsVisibility = ((viewModelLoadingPhaseInt4OrInt3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x61L) != 0) {
            viewModelLoadingPhaseInt2OrInt5 = ((safeUnboxViewModelLoadingPhaseGetValueInt2) ? (true) : (safeUnboxViewModelLoadingPhaseGetValueInt5));
            viewModelLoadingPhaseInt3OrInt6 = ((safeUnboxViewModelLoadingPhaseGetValueInt3) ? (true) : (safeUnboxViewModelLoadingPhaseGetValueInt6));
            if((dirtyFlags & 0x61L) != 0) {
                dirtyFlags |= viewModelLoadingPhaseInt2OrInt5 ? 0x10000L : 0x8000L;
            }
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModelLoadingPhaseInt3OrInt6) {
                    dirtyFlags |= 0x100000L;
                }
                else {
                    dirtyFlags |= 0x80000L;
                }
            }

            // Worked example for phase 5: phase 2 is false so 0x80 is set and Int5 becomes true,
            // making the overlay VISIBLE. Phases 3 and 6 are false, so 0x80000 is set and phase 1
            // is checked and false. The logos and credentials are GONE and login is disabled.
            progressFrameVisibility = ((viewModelLoadingPhaseInt2OrInt5) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x80000L) != 0) {
            // Phase 1 is tested only when neither phase 3 nor phase 6 matched.
            safeUnboxViewModelLoadingPhaseGetValueInt1 = safeUnboxViewModelLoadingPhaseGetValue == 1;
        }
        // batch finished
        if ((dirtyFlags & 0x61L) != 0) {
            viewModelLoadingPhaseInt3OrInt6OrInt1 = ((viewModelLoadingPhaseInt3OrInt6) ? (true) : (safeUnboxViewModelLoadingPhaseGetValueInt1));
            if((dirtyFlags & 0x61L) != 0) {
                dirtyFlags |= viewModelLoadingPhaseInt3OrInt6OrInt1 ? 0x4000L : 0x2000L;
            }

            // The company logo shows in phases 1, 3 and 6. In phase 3 the Int6 and Int1 checks are
            // skipped, and credentials show as well.
            companyLogoVisibility = ((viewModelLoadingPhaseInt3OrInt6OrInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished

        if ((dirtyFlags & 0x61L) != 0) {

            // The phase-driven views are written together whenever the phase, the view model or a
            // full invalidate changed.
            this.companyLogo.setVisibility(companyLogoVisibility);
            this.companyLogoUpper.setVisibility(companyLogoUpperVisibility);
            this.credentials.setVisibility(credentialsVisibility);
            // Login is enabled only in phase 4.
            this.login.setEnabled(safeUnboxViewModelLoadingPhaseGetValueInt4);
            this.progressFrame.getRoot().setVisibility(progressFrameVisibility);
        }
        // The click listeners and text watchers are attached only on a full invalidate. The
        // watchers call the inverse listeners after each text change, completing the two-way link
        // with the LiveData.
        if ((dirtyFlags & 0x40L) != 0) {

            this.login.setOnClickListener(mCallback9);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.password, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordandroidTextAttrChanged);
            this.signUpLink.setOnClickListener(mCallback10);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.username, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, usernameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Pushes the LiveData text into the EditText; when the view model or LiveData is
            // missing, null is passed as the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.password, viewModelPasswordInputGetValue);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // Under mask 0x60, a new view model or a full invalidate hands the view model to the
            // overlay, which binds its own views from it.
            this.progressFrame.setLoginViewModel(viewModel);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.username, viewModelUsernameOrEmailInputGetValue);
        }
        // Runs the overlay's pending bindings after this binding's views are set.
        executeBindingsOn(progressFrame);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        uk.co.welsarex.viewmodels.LoginViewModel viewModel = mLoginViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId comes from the listeners built in the constructor: 1 for login, 2 for sign-up.
        // A click while no view model is set does nothing. The view model is read once into a
        // local, so the null check and the call use the same reference.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onLoginClicked();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onSignUpClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loadingPhase
        flag 1 (0x2L): viewModel.passwordInput
        flag 2 (0x4L): progressFrame
        flag 3 (0x8L): viewModel.usernameOrEmailInput
        flag 4 (0x10L): companyLogoVariable
        flag 5 (0x20L): loginViewModel
        flag 6 (0x40L): null
        higher flags: branches of the loading phase comparisons
    flag mapping end*/
}
