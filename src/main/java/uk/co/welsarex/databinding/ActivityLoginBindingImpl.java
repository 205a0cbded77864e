/*
 * Binds the login screen's views to a LoginViewModel and tracks what has changed in a bitmask, so
 * each binding pass updates only the views that depend on those changes. Setting the view model,
 * or a change in any of its three LiveData values (loading phase, password, username or email),
 * sets a bit and schedules a rebind. executeBindings then takes a snapshot of the bits, clears
 * them, rereads the view model and re-registers LiveData observers. It then updates visibilities,
 * enabled states, texts and the included progress overlay. Text typed into the two EditTexts flows
 * back into the view model's LiveData through inverse listeners, and the login and sign-up clicks
 * reach the view model through numbered callbacks.
 */
package uk.co.welsarex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import uk.co.welsarex.generated.callback.OnClickListener;

/**
 * Also acts as the click listener target: each generated OnClickListener carries a source id and
 * calls back into _internalCallbackOnClick.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding implements uk.co.welsarex.generated.callback.OnClickListener.Listener {

    /**
     * Describes the one included layout (the progress overlay) so mapBindings can inflate its
     * binding into slot 9 of the 12-slot bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no binding expressions, mapped to fixed array slots so the
     * constructor can pick them out of the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 12 is the total number of binding slots, matching the count passed to mapBindings in the
        // public constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        // The include lives under the view in slot 1 (the LoginLinearLayout), and its binding will
        // sit at index 9.
        sIncludes.setIncludes(1,
            new String[] {"progress_overlay_login"},
            new int[] {9},
            new int[] {uk.co.welsarex.R.layout.progress_overlay_login});
        // Slots 10 and 11 go to the background image and the login container; the super call in
        // the constructor reads those indexes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(uk.co.welsarex.R.id.background_view, 10);
        sViewsWithIds.put(uk.co.welsarex.R.id.login_container, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // listeners
    private OnClickListener mCallback1;
    /**
     * Callback 1 is wired to the login button and callback 2 to the sign-up link in
     * executeBindings; the id decides which branch of _internalCallbackOnClick runs.
     */
    private OnClickListener mCallback2;
    // Inverse Binding Event Handlers
    private InverseBindingListener passwordandroidTextAttrChanged = new InverseBindingListener() {
        // Two-way binding for the password field: it copies the EditText's current text into
        // loginViewModel.passwordInput whenever the text changes.
        @Override
        public void onChange() {
            // Inverse of loginViewModel.passwordInput.getValue()
            //         is loginViewModel.passwordInput.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(password);
            // localize variables for thread safety
            // loginViewModel != null
            boolean loginViewModelJavaLangObjectNull = false;
            // loginViewModel.passwordInput
            androidx.lifecycle.MutableLiveData<java.lang.String> loginViewModelPasswordInput = null;
            // loginViewModel.passwordInput != null
            boolean loginViewModelPasswordInputJavaLangObjectNull = false;
            // loginViewModel
            uk.co.welsarex.viewmodels.LoginViewModel loginViewModel = mLoginViewModel;



            // The view model is read into a local once, so a concurrent setLoginViewModel cannot
            // swap it between the null check and its use.
            loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
            if (loginViewModelJavaLangObjectNull) {




                // If either the view model or its LiveData is null, the typed text is silently
                // dropped rather than stored.
                loginViewModelPasswordInput = loginViewModel.getPasswordInput();

                loginViewModelPasswordInputJavaLangObjectNull = (loginViewModelPasswordInput) != (null);
                if (loginViewModelPasswordInputJavaLangObjectNull) {




                    // Writing the LiveData notifies the registered observer in slot 1, which sets
                    // dirty bit 0x2 and leads to a later setText on the same field.
                    loginViewModelPasswordInput.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern as the password listener, but for the username or email field and the
     * usernameOrEmailInput LiveData registered in slot 3.
     */
    private InverseBindingListener usernameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of loginViewModel.usernameOrEmailInput.getValue()
            //         is loginViewModel.usernameOrEmailInput.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(username);
            // localize variables for thread safety
            // loginViewModel != null
            boolean loginViewModelJavaLangObjectNull = false;
            // loginViewModel
            uk.co.welsarex.viewmodels.LoginViewModel loginViewModel = mLoginViewModel;
            // loginViewModel.usernameOrEmailInput != null
            boolean loginViewModelUsernameOrEmailInputJavaLangObjectNull = false;
            // loginViewModel.usernameOrEmailInput
            androidx.lifecycle.MutableLiveData<java.lang.String> loginViewModelUsernameOrEmailInput = null;



            loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
            if (loginViewModelJavaLangObjectNull) {




                loginViewModelUsernameOrEmailInput = loginViewModel.getUsernameOrEmailInput();

                loginViewModelUsernameOrEmailInputJavaLangObjectNull = (loginViewModelUsernameOrEmailInput) != (null);
                if (loginViewModelUsernameOrEmailInputJavaLangObjectNull) {




                    loginViewModelUsernameOrEmailInput.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Bit layout: 0x1 loading phase, 0x2 password, 0x4 progress overlay, 0x8 username or email,
     * 0x20 view model replaced, 0x40 full invalidate; all access goes through synchronized(this).
     */
    private long mDirtyFlags = -1L;

    /**
     * Inflation already happened; mapBindings walks the root view and fills the 12 slots by tag,
     * by include and by the sViewsWithIds table.
     */
    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * The value 4 passed to super is the number of local observer slots, 0 to 3, that
     * onFieldChange switches on.
     */
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Binding tags are cleared once the views have been collected, so the tag markers are not
        // left on the live views.
        this.companyLogo.setTag(null);
        this.companyLogoUpper.setTag(null);
        this.credentials.setTag(null);
        this.login.setTag(null);
        this.loginLayout.setTag(null);
        // Slot 0 is always the root layout, which the base class does not expose as a named field.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.password.setTag(null);
        this.signUpLink.setTag(null);
        this.username.setTag(null);
        // Tags the root with this binding so the binding can be found again from the view.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Sets the full-invalidate bit so the first executeBindings pass sets every view, listener
        // and text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assignment rather than OR: 0x40 alone covers every mask tested in executeBindings, so
        // any other bit set at that moment becomes redundant.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        // The included overlay has its own dirty state and is invalidated separately.
        progressFrame.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending means either this binding has any bit set or the included overlay still has
            // work.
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
        boolean variableSet = true;
        // Ids 11 and 25 are generated variable ids; any other id returns false, so callers can
        // tell the variable does not belong to this layout.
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
        this.mLoginViewModel = LoginViewModel;
        synchronized(this) {
            // Bit 0x20 makes the next pass reread every view model property, since all masks
            // except 0x40 alone include it.
            mDirtyFlags |= 0x20L;
        }
        // Notifies any observers of this binding that the variable with id 25 changed.
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included overlay needs the same owner, or its own LiveData bindings would not
        // observe lifecycle-aware updates.
        progressFrame.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration (0, 1 and 3 here); an
        // unknown slot returns false and no rebind follows.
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
     * fieldId 0 means the whole observed object changed; for LiveData that is every value change.
     * Returning true marks the change as relevant.
     */
    private boolean onChangeLoginViewModelLoadingPhase(androidx.lifecycle.MutableLiveData<java.lang.Integer> LoginViewModelLoadingPhase, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginViewModelPasswordInput(androidx.lifecycle.MutableLiveData<java.lang.String> LoginViewModelPasswordInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgressFrame(uk.co.welsarex.databinding.ProgressOverlayLoginBinding ProgressFrame, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginViewModelUsernameOrEmailInput(androidx.lifecycle.MutableLiveData<java.lang.String> LoginViewModelUsernameOrEmailInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the UI thread and reads state only after the dirty bits have been snapshotted.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the bits out under the lock means a change that arrives mid-pass sets a fresh
        // bit and triggers another pass, rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        uk.co.welsarex.viewmodels.LoginViewModel loginViewModel = mLoginViewModel;
        java.lang.String loginViewModelUsernameOrEmailInputGetValue = null;
        java.lang.String loginViewModelPasswordInputGetValue = null;
        uk.co.welsarex.viewmodels.LoginViewModel progressFrameLoginViewModel = null;
        int safesafeUnboxLoginViewModelLoadingPhaseGetValue = 0;
        boolean loginViewModelLoadingPhase4 = false;
        boolean loginViewModelLoadingPhase3 = false;
        boolean loginViewModelLoadingPhase2 = false;
        int companyLogoUpperVisibility = 0;

        // 0x6b is 0x40|0x20|0x8|0x2|0x1: any change that needs a view model read.
        if ((dirtyFlags & 0x6bL) != 0) {
            // 0x61 covers full invalidate, a new view model or a loading-phase change.
            if ((dirtyFlags & 0x61L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Integer> loginViewModelLoadingPhase = null;
                if (loginViewModel != null) {
                    // read loginViewModel.loadingPhase
                    loginViewModelLoadingPhase = loginViewModel.getLoadingPhase();
                }
                // Registering null drops any previous observer in slot 0, so an old view model's
                // LiveData stops driving this binding.
                updateLiveDataRegistration(0, loginViewModelLoadingPhase);

                java.lang.Integer loginViewModelLoadingPhaseGetValue = null;
                if (loginViewModelLoadingPhase != null) {
                    // read loginViewModel.loadingPhase.getValue()
                    loginViewModelLoadingPhaseGetValue = loginViewModelLoadingPhase.getValue();
                }

                // read safeUnbox(loginViewModel.loadingPhase.getValue())
                safesafeUnboxLoginViewModelLoadingPhaseGetValue = androidx.databinding.ViewDataBinding.safeUnbox(loginViewModelLoadingPhaseGetValue);

                // safeUnbox turns a null Integer into 0, so with no view model or value, every
                // phase flag is false; for example, 0 leaves all four visibilities below GONE and
                // both buttons disabled.
                loginViewModelLoadingPhase4 = (safesafeUnboxLoginViewModelLoadingPhaseGetValue == 4);
                loginViewModelLoadingPhase3 = (safesafeUnboxLoginViewModelLoadingPhaseGetValue == 3);
                loginViewModelLoadingPhase2 = (safesafeUnboxLoginViewModelLoadingPhaseGetValue == 2);

                // Example: phase 4 shows the upper logo; phases 1, 2, 3, 5 and 6 hide it.
                companyLogoUpperVisibility = (loginViewModelLoadingPhase4) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }

            // The overlay is handed the same view model only on a full invalidate or a view model
            // change, not on value changes.
            if ((dirtyFlags & 0x60L) != 0 && loginViewModel != null) {
                // read loginViewModel != null ? loginViewModel : null
                progressFrameLoginViewModel = loginViewModel;
            }

            // 0x62 adds the password LiveData bit to the two view model bits, so password text is
            // reread when the value or the view model changes.
            if ((dirtyFlags & 0x62L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> loginViewModelPasswordInput = null;
                if (loginViewModel != null) {
                    // read loginViewModel.passwordInput
                    loginViewModelPasswordInput = loginViewModel.getPasswordInput();
                }
                // Slot 1's observer is what turns a passwordInput change into dirty bit 0x2.
                updateLiveDataRegistration(1, loginViewModelPasswordInput);
                if (loginViewModelPasswordInput != null) {
                    // read loginViewModel.passwordInput.getValue()
                    loginViewModelPasswordInputGetValue = loginViewModelPasswordInput.getValue();
                }
            }
            // 0x68 is the same rule for the username or email LiveData in slot 3.
            if ((dirtyFlags & 0x68L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> loginViewModelUsernameOrEmailInput = null;
                if (loginViewModel != null) {
                    // read loginViewModel.usernameOrEmailInput
                    loginViewModelUsernameOrEmailInput = loginViewModel.getUsernameOrEmailInput();
                }
                // Re-registering on every pass that reaches this branch keeps the observer bound
                // to the current view model's LiveData.
                updateLiveDataRegistration(3, loginViewModelUsernameOrEmailInput);
                if (loginViewModelUsernameOrEmailInput != null) {
                    // read loginViewModel.usernameOrEmailInput.getValue()
                    loginViewModelUsernameOrEmailInputGetValue = loginViewModelUsernameOrEmailInput.getValue();
                }
            }
        }

        int credentialsVisibility = 0;
        int progressFrameVisibility = 0;
        int companyLogoVisibility = 0;
        // Worked mapping: phase 1 or 6 shows only the lower logo; 2 or 5 shows the progress
        // overlay; 3 shows the credentials and lower logo; 4 shows the credentials and upper logo.
        if ((dirtyFlags & 0x61L) != 0) {
            // read loadingPhase == 4 || loadingPhase == 3 ? 0 : 8
            credentialsVisibility = (loginViewModelLoadingPhase4 || loginViewModelLoadingPhase3) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            // read loadingPhase == 2 || loadingPhase == 5 ? 0 : 8
            progressFrameVisibility = (loginViewModelLoadingPhase2 || safesafeUnboxLoginViewModelLoadingPhaseGetValue == 5) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            // read loadingPhase == 3 || loadingPhase == 6 || loadingPhase == 1 ? 0 : 8
            companyLogoVisibility = (loginViewModelLoadingPhase3
                    || safesafeUnboxLoginViewModelLoadingPhaseGetValue == 6
                    || safesafeUnboxLoginViewModelLoadingPhaseGetValue == 1) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }

        // Views are written only after every value is computed, and only when a
        // loading-phase-related bit was set.
        if ((dirtyFlags & 0x61L) != 0) {
                this.companyLogo.setVisibility(companyLogoVisibility);
                this.companyLogoUpper.setVisibility(companyLogoUpperVisibility);
                this.credentials.setVisibility(credentialsVisibility);
                // Login and sign-up are clickable only in phase 4, the same phase that shows the
                // upper logo.
                this.login.setEnabled(loginViewModelLoadingPhase4);
                this.progressFrame.getRoot().setVisibility(progressFrameVisibility);
                this.signUpLink.setEnabled(loginViewModelLoadingPhase4);
        }
        // Listeners and text watchers are attached only on full invalidate; they read
        // mLoginViewModel at event time, so they need no re-attach when the view model changes.
        if ((dirtyFlags & 0x40L) != 0) {
            this.login.setOnClickListener(mCallback1);
            // The watcher's only non-null hook is the inverse listener, which pushes every text
            // change into the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.password, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordandroidTextAttrChanged);
            this.signUpLink.setOnClickListener(mCallback2);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.username, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, usernameandroidTextAttrChanged);
        }
        // A null value from a missing view model or LiveData is still passed to setText.
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.password, loginViewModelPasswordInputGetValue);
        }
        // A null view model here also clears the overlay's view model.
        if ((dirtyFlags & 0x60L) != 0) {
            this.progressFrame.setLoginViewModel(progressFrameLoginViewModel);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.username, loginViewModelUsernameOrEmailInputGetValue);
        }
        // Flushes the overlay's own pending bindings in the same pass, so both layouts update
        // together.
        executeBindingsOn(progressFrame);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // loginViewModel != null
        boolean loginViewModelJavaLangObjectNull = false;
        // loginViewModel
        uk.co.welsarex.viewmodels.LoginViewModel loginViewModel = mLoginViewModel;


        // The view model is read once into a local before the switch; when it is null, the click
        // does nothing.
        switch(sourceId) {
            // Source id 1 comes from mCallback1, which is attached to the login button.
            case 1: {

                loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
                if (loginViewModelJavaLangObjectNull) {



                    loginViewModel.onLoginClicked();
                }
                break;
            }
            // Source id 2 comes from mCallback2, which is attached to the sign-up link; any other
            // id falls through with no action.
            case 2: {

                loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
                if (loginViewModelJavaLangObjectNull) {



                    loginViewModel.onSignUpClicked();
                }
                break;
            }
        }
    }
}
