/*
 * Binds a login layout to a LoginViewModel. The constructor maps the inflated view tree into
 * fields, and invalidateAll schedules a first full pass. executeBindings then turns the model's
 * loadingPhase integer into visibility and enabled states, and copies the username and password
 * LiveData into the two EditTexts. Edits flow back through two inverse listeners that write the
 * typed text into the same LiveData, and clicks on the login button and sign-up link reach the
 * model through numbered callbacks. Change tracking runs through mDirtyFlags, read and cleared
 * under the object's lock, and the included progress overlay binding is kept in step for
 * lifecycle, invalidation, pending state and execution.
 */
package uk.co.welsarex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Implementing the Listener interface lets the two click callbacks built in the constructor call
 * back into _internalCallbackOnClick with the source id they were created with.
 */
public class ActivityLoginBindingSw600dpLandImpl extends ActivityLoginBinding implements uk.co.welsarex.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are filled once in the static block, shared by every instance, and handed to
     * mapBindings to place views into the twelve-slot bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slot count 12 matches the array size given to mapBindings; the overlay layout is
        // included under slot 1, the loginLayout container, and its binding lands in slot 9, which
        // the constructor casts to ProgressOverlayLoginBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"progress_overlay_login"},
            new int[] {9},
            new int[] {uk.co.welsarex.R.layout.progress_overlay_login});
        // Views that carry ids but no binding expressions are still captured, into slots 10 and
        // 11, so the superclass constructor receives them as its first and sixth view arguments.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(uk.co.welsarex.R.id.background_view, 10);
        sViewsWithIds.put(uk.co.welsarex.R.id.login_container, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback23;
    /**
     * Both callbacks are created once in the constructor and attached only on a full pass;
     * mCallback22 carries source id 1 for the login button and mCallback23 carries source id 2 for
     * the sign-up link.
     */
    private final android.view.View.OnClickListener mCallback22;

    /**
     * Builds the twelve-entry bindings array from the inflated root using the shared tables, then
     * lets the private constructor unpack it.
     */
    public ActivityLoginBindingSw600dpLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingSw600dpLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 sizes the local observer slots that onFieldChange handles as cases 0 through 3;
        // each cast assumes its slot holds the view type the layout put there, otherwise a
        // ClassCastException is thrown.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.Button) bindings[7]
            , (android.widget.RelativeLayout) bindings[11]
            , (uk.co.welsarex.view.animations.LoginLinearLayout) bindings[1]
            , (android.widget.EditText) bindings[6]
            , (uk.co.welsarex.databinding.ProgressOverlayLoginBinding) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[5]
            );
        // Clears the tags on the bound views once they have been mapped; setRootTag then marks the
        // root so it can be looked up back to this binding.
        this.companyLogo.setTag(null);
        this.companyLogoUpper.setTag(null);
        this.credentials.setTag(null);
        this.login.setTag(null);
        this.loginLayout.setTag(null);
        // Slot 0 is the root RelativeLayout, kept here because the superclass constructor takes no
        // argument for it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.password.setTag(null);
        this.signUpLink.setTag(null);
        this.username.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new uk.co.welsarex.generated.callback.OnClickListener(this, 2);
        // Ids 1 and 2 are the values that _internalCallbackOnClick switches on.
        mCallback22 = new uk.co.welsarex.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial flag value with 0x40 and schedules the first
        // executeBindings, which attaches listeners and fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning 0x40 rather than OR-ing it is enough, because 0x40 is part of every mask
        // executeBindings tests, so all values are recomputed; any finer bits already pending are
        // dropped.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        // The overlay is invalidated as well, so its views refresh when executeBindingsOn runs it
        // at the end of this binding's pass.
        progressFrame.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work when this binding has any flag set or, checked outside the lock,
        // when the overlay still has pending bindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (progressFrame.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 11 or 25 returns false, telling the caller the variable does not
        // belong to this layout; a variable of the wrong type makes the cast throw.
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

    @Override
    public void setCompanyLogoVariable(@Nullable android.widget.ImageView CompanyLogoVariable) {
        // Only stores the reference; no dirty bit is set and no rebind is requested.
        this.mCompanyLogoVariable = CompanyLogoVariable;
    }

    @Override
    public void setLoginViewModel(@Nullable uk.co.welsarex.viewmodels.LoginViewModel LoginViewModel) {
        // Bit 0x20 is part of every model mask (0x61, 0x62, 0x68 and 0x60), so the next pass
        // rereads loadingPhase and both text inputs and hands the new model to the overlay;
        // observers are notified of property 25 before the rebind is scheduled.
        this.mLoginViewModel = LoginViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@NonNull androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The overlay gets the same owner, so its LiveData-backed bindings follow the same
        // lifecycle as this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        progressFrame.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings;
        // returning true tells ViewDataBinding to request a rebind, and unknown slots return
        // false.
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
    private boolean onChangeLoginViewModelLoadingPhase(androidx.lifecycle.MutableLiveData<java.lang.Integer> LoginViewModelLoadingPhase, int fieldId) {
        // fieldId 0 means the observed object changed as a whole; only then is bit 0x1 set, which
        // falls inside mask 0x61 so the visibility block reruns.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginViewModelPasswordInput(androidx.lifecycle.MutableLiveData<java.lang.String> LoginViewModelPasswordInput, int fieldId) {
        // Bit 0x2 falls inside mask 0x62, so only the password text is copied again on the next
        // pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgressFrame(uk.co.welsarex.databinding.ProgressOverlayLoginBinding ProgressFrame, int fieldId) {
        // Same rule as the handlers around it, recording a change of the overlay binding in bit
        // 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginViewModelUsernameOrEmailInput(androidx.lifecycle.MutableLiveData<java.lang.String> LoginViewModelUsernameOrEmailInput, int fieldId) {
        // Bit 0x8 falls inside mask 0x68, so only the username text is copied again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are snapshotted and cleared under the lock, so a change that arrives while
        // views are being updated sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once, so the whole pass works from a single reference even if
        // setLoginViewModel runs meanwhile.
        uk.co.welsarex.viewmodels.LoginViewModel loginViewModel = mLoginViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> loginViewModelLoadingPhase = null;
        java.lang.Integer loginViewModelLoadingPhaseGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxLoginViewModelLoadingPhaseGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> loginViewModelPasswordInput = null;
        java.lang.String loginViewModelPasswordInputGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> loginViewModelUsernameOrEmailInput = null;
        java.lang.String loginViewModelUsernameOrEmailInputGetValue = null;
        boolean loadingPhaseIs1 = false;
        boolean loadingPhaseIs2 = false;
        boolean loadingPhaseIs3 = false;
        boolean loadingPhaseIs4 = false;
        boolean loadingPhaseIs5 = false;
        boolean loadingPhaseIs6 = false;
        boolean credentialsShown = false;
        boolean loadingPhaseIs2Or5 = false;
        boolean loadingPhaseIs3Or6 = false;
        boolean companyLogoShown = false;
        int companyLogoUpperVisibility = 0;
        int credentialsVisibility = 0;
        int progressFrameVisibility = 0;
        int companyLogoVisibility = 0;

        // 0x6b is the union of the three model-reading masks below; the bits above 0x40 added
        // during this pass stay in the local copy and are never written back to mDirtyFlags.
        if ((dirtyFlags & 0x6bL) != 0) {


            // Entered when loadingPhase, the model, or everything changed (0x1 | 0x20 | 0x40).
            if ((dirtyFlags & 0x61L) != 0) {

                    if (loginViewModel != null) {
                        // read loginViewModel.loadingPhase
                        loginViewModelLoadingPhase = loginViewModel.getLoadingPhase();
                    }
                    // Registration runs even when the value is null: slot 0 then follows the
                    // current model's LiveData, and a null drops the earlier registration, so a
                    // replaced model no longer triggers rebinds.
                    updateLiveDataRegistration(0, loginViewModelLoadingPhase);


                    if (loginViewModelLoadingPhase != null) {
                        // read loginViewModel.loadingPhase.getValue()
                        loginViewModelLoadingPhaseGetValue = loginViewModelLoadingPhase.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(loginViewModel.loadingPhase.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxLoginViewModelLoadingPhaseGetValue = androidx.databinding.ViewDataBinding.safeUnbox(loginViewModelLoadingPhaseGetValue);

                loadingPhaseIs4 = androidxDatabindingViewDataBindingSafeUnboxLoginViewModelLoadingPhaseGetValue == 4;
                loadingPhaseIs3 = androidxDatabindingViewDataBindingSafeUnboxLoginViewModelLoadingPhaseGetValue == 3;
                loadingPhaseIs2 = androidxDatabindingViewDataBindingSafeUnboxLoginViewModelLoadingPhaseGetValue == 2;
                // Each comparison records which branch matched as an extra bit in the local
                // dirtyFlags; later steps test 0x80, 0x800 and 0x80000 to decide whether a further
                // comparison is needed.
                if ((dirtyFlags & 0x61L) != 0) {
                    if (loadingPhaseIs4) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x200000L;
                    }
                }
                // 0x800 is set only when the phase is not 3, which is what allows the phase-6 test
                // further down.
                if ((dirtyFlags & 0x61L) != 0) {
                    if (loadingPhaseIs3) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if ((dirtyFlags & 0x61L) != 0) {
                    // 0x80 is set only when the phase is not 2, which is what allows the phase-5
                    // test further down.
                    if (loadingPhaseIs2) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                // The upper logo appears only in phase 4: phase 4 gives VISIBLE here, and phase 3
                // gives GONE.
                companyLogoUpperVisibility = loadingPhaseIs4 ? View.VISIBLE : View.GONE;
            }
            // Password branch (0x2 | 0x20 | 0x40), registered in slot 1 to match onFieldChange
            // case 1.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (loginViewModel != null) {
                        // read loginViewModel.passwordInput
                        loginViewModelPasswordInput = loginViewModel.getPasswordInput();
                    }
                    updateLiveDataRegistration(1, loginViewModelPasswordInput);

                    if (loginViewModelPasswordInput != null) {
                        // read loginViewModel.passwordInput.getValue()
                        loginViewModelPasswordInputGetValue = loginViewModelPasswordInput.getValue();
                    }
            }
            // Username branch (0x8 | 0x20 | 0x40), registered in slot 3 to match onFieldChange
            // case 3.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (loginViewModel != null) {
                        // read loginViewModel.usernameOrEmailInput
                        loginViewModelUsernameOrEmailInput = loginViewModel.getUsernameOrEmailInput();
                    }
                    updateLiveDataRegistration(3, loginViewModelUsernameOrEmailInput);

                    if (loginViewModelUsernameOrEmailInput != null) {
                        // read loginViewModel.usernameOrEmailInput.getValue()
                        loginViewModelUsernameOrEmailInputGetValue = loginViewModelUsernameOrEmailInput.getValue();
                    }
            }
        }
        // phases 5 and 6 are only checked when phases 2 and 3 did not already match
        if ((dirtyFlags & 0x80L) != 0) {
            loadingPhaseIs5 = androidxDatabindingViewDataBindingSafeUnboxLoginViewModelLoadingPhaseGetValue == 5;
        }
        if ((dirtyFlags & 0x800L) != 0) {
            loadingPhaseIs6 = androidxDatabindingViewDataBindingSafeUnboxLoginViewModelLoadingPhaseGetValue == 6;
        }

        if ((dirtyFlags & 0x61L) != 0) {
            // credentials are shown for phases 3 and 4
            credentialsShown = loadingPhaseIs4 ? true : loadingPhaseIs3;
            if ((dirtyFlags & 0x61L) != 0) {
                dirtyFlags |= credentialsShown ? 0x40000L : 0x20000L;
            }
            // Example: phase 3 makes the credentials VISIBLE, yet login stays disabled below,
            // because setEnabled uses loadingPhaseIs4 alone.
            credentialsVisibility = credentialsShown ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // the progress overlay is shown for phases 2 and 5
            loadingPhaseIs2Or5 = loadingPhaseIs2 ? true : loadingPhaseIs5;
            // The phase-3-or-6 result feeds the company logo test further down; when neither
            // matches, 0x80000 is set so phase 1 is compared.
            loadingPhaseIs3Or6 = loadingPhaseIs3 ? true : loadingPhaseIs6;
            if ((dirtyFlags & 0x61L) != 0) {
                dirtyFlags |= loadingPhaseIs2Or5 ? 0x10000L : 0x8000L;
            }
            if ((dirtyFlags & 0x61L) != 0) {
                if (loadingPhaseIs3Or6) {
                    dirtyFlags |= 0x100000L;
                }
                else {
                    dirtyFlags |= 0x80000L;
                }
            }
            // Example: with phase 5, loadingPhaseIs2 is false, so 0x80 was set and loadingPhaseIs5
            // is true, and the overlay root becomes VISIBLE.
            progressFrameVisibility = loadingPhaseIs2Or5 ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x80000L) != 0) {
            // Phase 1 is compared only when neither 3 nor 6 matched; otherwise it stays false, and
            // the logo is shown anyway.
            loadingPhaseIs1 = androidxDatabindingViewDataBindingSafeUnboxLoginViewModelLoadingPhaseGetValue == 1;
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // the company logo is shown for phases 1, 3 and 6
            companyLogoShown = loadingPhaseIs3Or6 ? true : loadingPhaseIs1;
            if ((dirtyFlags & 0x61L) != 0) {
                dirtyFlags |= companyLogoShown ? 0x4000L : 0x2000L;
            }
            // Example: phase 6 sets 0x800, so loadingPhaseIs6 and loadingPhaseIs3Or6 are true, and
            // the lower logo is VISIBLE while the upper one stays GONE.
            companyLogoVisibility = companyLogoShown ? View.VISIBLE : View.GONE;
        }

        // All five view states are applied together from one phase value; in phase 4 the upper
        // logo, the credentials and an enabled login button show, while the lower logo and the
        // overlay are GONE.
        if ((dirtyFlags & 0x61L) != 0) {

            this.companyLogo.setVisibility(companyLogoVisibility);
            this.companyLogoUpper.setVisibility(companyLogoUpperVisibility);
            this.credentials.setVisibility(credentialsVisibility);
            this.login.setEnabled(loadingPhaseIs4);
            this.progressFrame.getRoot().setVisibility(progressFrameVisibility);
        }
        // Listeners and text watchers are attached only on a full pass (0x40), which the
        // constructor and invalidateAll trigger; ordinary data changes keep the ones already
        // attached.
        if ((dirtyFlags & 0x40L) != 0) {

            this.login.setOnClickListener(mCallback22);
            // The after-change watcher runs passwordandroidTextAttrChanged, which writes the
            // field's text back into the model's passwordInput.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.password, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordandroidTextAttrChanged);
            this.signUpLink.setOnClickListener(mCallback23);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.username, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, usernameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Model-to-view side of the two-way password binding; when the model or its LiveData
            // is missing, null is passed as the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.password, loginViewModelPasswordInputGetValue);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // Mask 0x60 hands the model to the overlay only when the model is replaced or on a
            // full pass, not on phase or text changes.
            this.progressFrame.setLoginViewModel(loginViewModel);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.username, loginViewModelUsernameOrEmailInputGetValue);
        }
        // The overlay's own pending bindings run after this binding's views are updated.
        executeBindingsOn(progressFrame);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each callback received in the constructor, 1 for the login button and
        // 2 for the sign-up link; a click is dropped while no model is set.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // loginViewModel
                uk.co.welsarex.viewmodels.LoginViewModel loginViewModel = mLoginViewModel;
                // loginViewModel != null
                boolean loginViewModelJavaLangObjectNull = false;

                loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
                if (loginViewModelJavaLangObjectNull) {

                    loginViewModel.onLoginClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // loginViewModel
                uk.co.welsarex.viewmodels.LoginViewModel loginViewModel = mLoginViewModel;
                // loginViewModel != null
                boolean loginViewModelJavaLangObjectNull = false;

                loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
                if (loginViewModelJavaLangObjectNull) {

                    loginViewModel.onSignUpClicked();
                }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener passwordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of loginViewModel.passwordInput.getValue()
            //         is loginViewModel.passwordInput.setValue(the password text)
            java.lang.String passwordInput = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(password);
            // loginViewModel
            uk.co.welsarex.viewmodels.LoginViewModel loginViewModel = mLoginViewModel;
            // loginViewModel != null
            boolean loginViewModelJavaLangObjectNull = false;
            // loginViewModel.passwordInput != null
            boolean loginViewModelPasswordInputJavaLangObjectNull = false;
            // loginViewModel.passwordInput
            androidx.lifecycle.MutableLiveData<java.lang.String> loginViewModelPasswordInput = null;


            // mLoginViewModel is read at the moment of the edit, and the text is dropped when the
            // model or its passwordInput is null, so typing before a model is set leaves the model
            // unchanged.
            loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
            if (loginViewModelJavaLangObjectNull) {




                loginViewModelPasswordInput = loginViewModel.getPasswordInput();

                loginViewModelPasswordInputJavaLangObjectNull = (loginViewModelPasswordInput) != (null);
                if (loginViewModelPasswordInputJavaLangObjectNull) {




                    // When this LiveData is being observed, setValue leads through onFieldChange
                    // case 1 to a pass that copies the same text back into the field.
                    loginViewModelPasswordInput.setValue(((java.lang.String) (passwordInput)));
                }
            }
        }
    };
    /**
     * The username counterpart of the password listener pulls the field's text into
     * usernameOrEmailInput, and skips the write when the model or that LiveData is missing.
     */
    private androidx.databinding.InverseBindingListener usernameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of loginViewModel.usernameOrEmailInput.getValue()
            //         is loginViewModel.usernameOrEmailInput.setValue(the username text)
            java.lang.String usernameOrEmailInput = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(username);
            // loginViewModel
            uk.co.welsarex.viewmodels.LoginViewModel loginViewModel = mLoginViewModel;
            // loginViewModel.usernameOrEmailInput != null
            boolean loginViewModelUsernameOrEmailInputJavaLangObjectNull = false;
            // loginViewModel.usernameOrEmailInput
            androidx.lifecycle.MutableLiveData<java.lang.String> loginViewModelUsernameOrEmailInput = null;
            // loginViewModel != null
            boolean loginViewModelJavaLangObjectNull = false;


            loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
            if (loginViewModelJavaLangObjectNull) {




                loginViewModelUsernameOrEmailInput = loginViewModel.getUsernameOrEmailInput();

                loginViewModelUsernameOrEmailInputJavaLangObjectNull = (loginViewModelUsernameOrEmailInput) != (null);
                if (loginViewModelUsernameOrEmailInputJavaLangObjectNull) {




                    loginViewModelUsernameOrEmailInput.setValue(((java.lang.String) (usernameOrEmailInput)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loginViewModel.loadingPhase
        flag 1 (0x2L): loginViewModel.passwordInput
        flag 2 (0x4L): progressFrame
        flag 3 (0x8L): loginViewModel.usernameOrEmailInput
        flag 5 (0x20L): loginViewModel
        flag 6 (0x40L): all bindings (invalidateAll)
        higher flags record intermediate loadingPhase comparisons inside executeBindings
    flag mapping end*/
}
