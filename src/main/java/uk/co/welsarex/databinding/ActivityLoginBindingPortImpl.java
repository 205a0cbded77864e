/*
 * Binds a login screen's views to a LoginViewModel. It shows or hides the logos, the credentials
 * block and a progress overlay according to the view model's integer loading phase, keeps the
 * username and password fields in two-way sync with LiveData strings, and forwards login and
 * sign-up clicks. Setters and LiveData change callbacks record what changed as bits in mDirtyFlags
 * under the object's lock, then request a rebind. executeBindings later takes and clears those
 * bits, re-reads only the affected values, re-registers observers and updates the views. An
 * included progress overlay binding gets the same view model, lifecycle owner, invalidation and
 * pending-binding checks.
 */
package uk.co.welsarex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import uk.co.welsarex.R;
import uk.co.welsarex.generated.callback.OnClickListener;
import uk.co.welsarex.viewmodels.LoginViewModel;

/**
 * Implements OnClickListener.Listener so that both click callbacks created in the constructor
 * funnel into _internalCallbackOnClick, each with its own source id.
 */
public class ActivityLoginBindingPortImpl extends ActivityLoginBinding implements OnClickListener.Listener {
    /**
     * Describes the one included layout: the layout at binding index 1 includes
     * progress_overlay_login, whose binding lands at slot 9 of the 12-slot bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have ids but no binding expressions to their slots in the bindings array (10
     * and 11), so mapBindings can still find them for the superclass constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The root RelativeLayout from slot 0. It is kept only so its tag can be cleared.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Sign-up link click handler, source id 2.
     */
    @Nullable
    private final View.OnClickListener mCallback47;
    /**
     * Login button click handler, source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback46;
    /**
     * Runs when the password EditText's text changes and pushes the new text into the view model's
     * passwordInput LiveData. This is the reverse half of the two-way binding whose forward half
     * is the setText call in executeBindings.
     */
    private InverseBindingListener passwordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of loginViewModel.getPasswordInput()
            String passwordandroidTextString = TextViewBindingAdapter.getTextString(password);
            // loginViewModel.getPasswordInput()
            MutableLiveData<String> mLoginViewModelPasswordInput = null;
            // loginViewModel != null
            boolean mLoginViewModelJavaLangObjectNull = false;
            // loginViewModel.getPasswordInput() != null
            boolean mLoginViewModelPasswordInputJavaLangObjectNull = false;
            // loginViewModel
            LoginViewModel mLoginViewModel = ActivityLoginBindingPortImpl.this.mLoginViewModel;



            // With no view model, or no passwordInput LiveData, the typed text is simply dropped
            // and nothing is stored.
            mLoginViewModelJavaLangObjectNull = (mLoginViewModel) != (null);
            if (mLoginViewModelJavaLangObjectNull) {


                mLoginViewModelPasswordInput = mLoginViewModel.getPasswordInput();

                mLoginViewModelPasswordInputJavaLangObjectNull = (mLoginViewModelPasswordInput) != (null);
                if (mLoginViewModelPasswordInputJavaLangObjectNull) {


                    // MutableLiveData.setValue must run on the main thread. That holds here
                    // because text watcher callbacks arrive there. The change then comes back
                    // through onFieldChange as dirty bit 0x2.
                    mLoginViewModelPasswordInput.setValue(((String) (passwordandroidTextString)));
                }
            }
        }
    };
    /**
     * Mirror of the password listener for the username field. It writes into usernameOrEmailInput,
     * which later returns as dirty bit 0x8.
     */
    private InverseBindingListener usernameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of loginViewModel.getUsernameOrEmailInput()
            String usernameandroidTextString = TextViewBindingAdapter.getTextString(username);
            // loginViewModel.getUsernameOrEmailInput()
            MutableLiveData<String> mLoginViewModelUsernameOrEmailInput = null;
            // loginViewModel != null
            boolean mLoginViewModelJavaLangObjectNull = false;
            // loginViewModel.getUsernameOrEmailInput() != null
            boolean mLoginViewModelUsernameOrEmailInputJavaLangObjectNull = false;
            // loginViewModel
            LoginViewModel mLoginViewModel = ActivityLoginBindingPortImpl.this.mLoginViewModel;



            mLoginViewModelJavaLangObjectNull = (mLoginViewModel) != (null);
            if (mLoginViewModelJavaLangObjectNull) {


                mLoginViewModelUsernameOrEmailInput = mLoginViewModel.getUsernameOrEmailInput();

                mLoginViewModelUsernameOrEmailInputJavaLangObjectNull = (mLoginViewModelUsernameOrEmailInput) != (null);
                if (mLoginViewModelUsernameOrEmailInputJavaLangObjectNull) {


                    mLoginViewModelUsernameOrEmailInput.setValue(((String) (usernameandroidTextString)));
                }
            }
        }
    };
    /**
     * Bit set recording which parts must be rebound. Low bits come from changes: 0x1 loading
     * phase, 0x2 password, 0x4 progress overlay, 0x8 username, 0x20 view model replaced, 0x40 full
     * invalidation. Higher bits are used only inside executeBindings to record intermediate branch
     * outcomes. Every bit starts set, but the constructor's invalidateAll overwrites that with
     * 0x40.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1
            , new String[] {"progress_overlay_login"}
            , new int[] {9}
            , new int[] {R.layout.progress_overlay_login});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background_view, 10);
        sViewsWithIds.put(R.id.login_container, 11);
    }

    public ActivityLoginBindingPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 12-slot array using the include and id
        // tables above. The private constructor then takes each view out by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable local fields. It matches onFieldChange's cases 0 to 3.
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
        // Tags on bound views are cleared so the tag-based lookup used during mapping is not left
        // on them.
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
        // Marks the root view as belonging to this binding.
        setRootTag(root);
        // listeners
        mCallback47 = new OnClickListener(this, 2);
        mCallback46 = new OnClickListener(this, 1);
        // Schedules the first full pass. Because 0x40 is part of every mask in executeBindings,
        // all values are read and all listeners attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x40 alone is enough, because each branch mask in
                // executeBindings contains it, so a full invalidation re-evaluates everything.
                mDirtyFlags = 0x40L;
        }
        // Invalidates the included overlay first, so its own bindings are also refreshed on the
        // next pass.
        progressFrame.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work while either this binding has dirty bits or the included overlay
     * binding still has its own.
     */
    @Override
    public boolean hasPendingBindings() {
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

    /**
     * Returns true only for the two variable ids this binding accepts. Any other id leaves state
     * untouched and returns false.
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

    @Override
    public void setCompanyLogoVariable(@Nullable android.widget.ImageView CompanyLogoVariable) {
        this.mCompanyLogoVariable = CompanyLogoVariable;
    }

    @Override
    public void setLoginViewModel(@Nullable uk.co.welsarex.viewmodels.LoginViewModel LoginViewModel) {
        this.mLoginViewModel = LoginViewModel;
        synchronized(this) {
            // 0x20 is part of masks 0x61, 0x62, 0x68 and 0x60. A new view model therefore forces
            // the loading phase, both text fields and the overlay's view model to be re-read.
            mDirtyFlags |= 0x20L;
        }
        // Notifies any observers of this binding that the view model property changed, before the
        // rebind is scheduled.
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    /**
     * Passes the lifecycle owner on to the included overlay binding, so its LiveData-backed
     * expressions observe under the same lifecycle as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        progressFrame.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observed field reports a change. localFieldId is the id given to
     * updateLiveDataRegistration (0, 1, 3), and 2 is the overlay binding. A true return means a
     * dirty bit was set and a rebind is wanted.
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
     * LiveData changes arrive with fieldId 0. Any other fieldId is ignored and returns false.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A change that arrives while views are
        // being updated then sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String loginViewModelUsernameOrEmailInputGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> loginViewModelPasswordInput = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> loginViewModelLoadingPhase = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> loginViewModelUsernameOrEmailInput = null;
        java.lang.String loginViewModelPasswordInputGetValue = null;
        int loginViewModelLoadingPhaseValue = 0;
        boolean loginViewModelLoadingPhase1 = false;
        boolean loginViewModelLoadingPhase2 = false;
        boolean loginViewModelLoadingPhase3 = false;
        boolean loginViewModelLoadingPhase4 = false;
        boolean loginViewModelLoadingPhase5 = false;
        boolean loginViewModelLoadingPhase6 = false;
        boolean loginViewModelLoadingPhase3Or4 = false;
        boolean loginViewModelLoadingPhase2Or5 = false;
        boolean loginViewModelLoadingPhase3Or6 = false;
        boolean loginViewModelLoadingPhase1Or3Or6 = false;
        int companyLogoVisibility = 0;
        int companyLogoUpperVisibility = 0;
        int credentialsVisibility = 0;
        int progressFrameVisibility = 0;
        // Reads the view model field once into a local so the whole pass works against one
        // instance even if setLoginViewModel runs meanwhile.
        uk.co.welsarex.viewmodels.LoginViewModel loginViewModel = mLoginViewModel;

        // 0x6b combines the loading-phase, password, username, view-model and invalidate bits.
        if ((dirtyFlags & 0x6bL) != 0) {


            // Mask 0x61 covers a loading-phase change, a new view model or full invalidation. Any
            // of these requires the phase to be read again.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (loginViewModel != null) {
                        // read loginViewModel.loadingPhase
                        loginViewModelLoadingPhase = loginViewModel.getLoadingPhase();
                    }
                    // Re-points observer slot 0 at the current loadingPhase LiveData, or drops it
                    // when that is null. Later phase changes then trigger onFieldChange case 0.
                    updateLiveDataRegistration(0, loginViewModelLoadingPhase);

                    // loginViewModel.loadingPhase.getValue()
                    loginViewModelLoadingPhaseValue = androidx.databinding.ViewDataBinding.safeUnbox((loginViewModelLoadingPhase != null) ? loginViewModelLoadingPhase.getValue() : null);
                    // loginViewModel.loadingPhase.getValue() == 4
                    loginViewModelLoadingPhase4 = (loginViewModelLoadingPhaseValue) == (4);
                    // loginViewModel.loadingPhase.getValue() == 3
                    loginViewModelLoadingPhase3 = (loginViewModelLoadingPhaseValue) == (3);
                    // loginViewModel.loadingPhase.getValue() == 2
                    loginViewModelLoadingPhase2 = (loginViewModelLoadingPhaseValue) == (2);
                // Records each comparison's outcome as extra dirty bits. 0x80 (not phase 2) and
                // 0x800 (not phase 3) gate whether phases 5 and 6 are compared later.
                if ((dirtyFlags & 0x61L) != 0) {
                    if (loginViewModelLoadingPhase4) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x200000L;
                    }
                }
                if ((dirtyFlags & 0x61L) != 0) {
                    if (loginViewModelLoadingPhase3) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if ((dirtyFlags & 0x61L) != 0) {
                    if (loginViewModelLoadingPhase2) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // loginViewModel.loadingPhase.getValue() == 4 ? View.VISIBLE : View.GONE
                    companyLogoUpperVisibility = ((loginViewModelLoadingPhase4) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // Mask 0x62: the password LiveData changed, the view model was replaced, or everything was
        // invalidated.
        if ((dirtyFlags & 0x62L) != 0) {



                if (loginViewModel != null) {
                    // read loginViewModel.passwordInput
                    loginViewModelPasswordInput = loginViewModel.getPasswordInput();
                }
                // Observer slot 1 follows the current passwordInput LiveData, so later edits
                // through it arrive as onFieldChange case 1.
                updateLiveDataRegistration(1, loginViewModelPasswordInput);


                if (loginViewModelPasswordInput != null) {
                    // read loginViewModel.passwordInput.getValue()
                    loginViewModelPasswordInputGetValue = loginViewModelPasswordInput.getValue();
                }
        }
        // Mask 0x68 does the same for the username LiveData in observer slot 3.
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
        // phases 5, 6 and 1 are only checked where the earlier comparisons failed
        if ((dirtyFlags & 0x80L) != 0) {
                // loginViewModel.loadingPhase.getValue() == 5
                loginViewModelLoadingPhase5 = (loginViewModelLoadingPhaseValue) == (5);
        }
        // Bit 0x800 is set only when the phase is not 3. Example: phase 6 gives phase3 false, then
        // 0x800, then phase6 true.
        if ((dirtyFlags & 0x800L) != 0) {
                // loginViewModel.loadingPhase.getValue() == 6
                loginViewModelLoadingPhase6 = (loginViewModelLoadingPhaseValue) == (6);
        }

        // Example: phase 3 gives phase4 false, so the fallback phase3 is used, 3Or4 is true, and
        // credentials become VISIBLE. Phase 5 leaves both false, so credentials are GONE.
        if ((dirtyFlags & 0x61L) != 0) {

                // Short-circuit form of phase4 || phase3.
                loginViewModelLoadingPhase3Or4 = ((loginViewModelLoadingPhase4) ? (true) : (loginViewModelLoadingPhase3));
            if ((dirtyFlags & 0x61L) != 0) {
                if (loginViewModelLoadingPhase3Or4) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }


                // loginViewModel.loadingPhase.getValue() is 3 or 4 ? View.VISIBLE : View.GONE
                credentialsVisibility = ((loginViewModelLoadingPhase3Or4) ? (View.VISIBLE) : (View.GONE));
        }
        // Example: phase 5 gives phase2 false and phase5 true from the earlier 0x80 branch, so
        // progressFrameVisibility is VISIBLE. Phase 4 leaves the overlay GONE.
        if ((dirtyFlags & 0x61L) != 0) {

                loginViewModelLoadingPhase2Or5 = ((loginViewModelLoadingPhase2) ? (true) : (loginViewModelLoadingPhase5));
                loginViewModelLoadingPhase3Or6 = ((loginViewModelLoadingPhase3) ? (true) : (loginViewModelLoadingPhase6));
            if ((dirtyFlags & 0x61L) != 0) {
                if (loginViewModelLoadingPhase2Or5) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x61L) != 0) {
                // 0x80000 marks "neither 3 nor 6". Only then is phase 1 compared, just below.
                if (loginViewModelLoadingPhase3Or6) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }


                // loginViewModel.loadingPhase.getValue() is 2 or 5 ? View.VISIBLE : View.GONE
                progressFrameVisibility = ((loginViewModelLoadingPhase2Or5) ? (View.VISIBLE) : (View.GONE));
        }
        // Phase 1 is compared only when 3Or6 was false, since otherwise the result is already
        // decided.
        if ((dirtyFlags & 0x80000L) != 0) {
                // loginViewModel.loadingPhase.getValue() == 1
                loginViewModelLoadingPhase1 = (loginViewModelLoadingPhaseValue) == (1);
        }

        if ((dirtyFlags & 0x61L) != 0) {

                // Example: phase 1 gives 3Or6 false, then 0x80000, then phase1 true, so
                // companyLogo is VISIBLE. Phase 2 makes every term false, so it is GONE.
                loginViewModelLoadingPhase1Or3Or6 = ((loginViewModelLoadingPhase3Or6) ? (true) : (loginViewModelLoadingPhase1));
            if ((dirtyFlags & 0x61L) != 0) {
                if (loginViewModelLoadingPhase1Or3Or6) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


                // loginViewModel.loadingPhase.getValue() is 1, 3 or 6 ? View.VISIBLE : View.GONE
                companyLogoVisibility = ((loginViewModelLoadingPhase1Or3Or6) ? (View.VISIBLE) : (View.GONE));
        }
        // Applies all phase-driven view states together. In phase 4 the upper logo and credentials
        // show, the main logo and overlay hide, and the login button is enabled.
        if ((dirtyFlags & 0x61L) != 0) {

            this.companyLogo.setVisibility(companyLogoVisibility);
            this.companyLogoUpper.setVisibility(companyLogoUpperVisibility);
            this.credentials.setVisibility(credentialsVisibility);
            // The login button is enabled only in phase 4. In every other phase it is disabled.
            this.login.setEnabled(loginViewModelLoadingPhase4);
            this.progressFrame.getRoot().setVisibility(progressFrameVisibility);
        }
        // Listeners are attached only on full invalidation. They read the view model at event
        // time, so a new view model does not require reattaching them.
        if ((dirtyFlags & 0x40L) != 0) {

            this.login.setOnClickListener(mCallback46);
            // Installs a text watcher whose only callback is the inverse listener. Any earlier
            // watcher set this way is replaced rather than added again.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.password, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordandroidTextAttrChanged);
            this.signUpLink.setOnClickListener(mCallback47);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.username, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, usernameandroidTextAttrChanged);
        }
        // Pushes the LiveData password into the field. A null view model, LiveData or value passes
        // null as the text.
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.password, loginViewModelPasswordInputGetValue);
        }
        // The overlay receives the same view model whenever it is replaced or everything is
        // invalidated.
        if ((dirtyFlags & 0x60L) != 0) {

            this.progressFrame.setLoginViewModel(loginViewModel);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.username, loginViewModelUsernameOrEmailInputGetValue);
        }
        // Runs the included overlay's pending bindings after this one's, in the same pass.
        executeBindingsOn(progressFrame);
    }
    /**
     * Receives clicks from both callbacks. It reads mLoginViewModel at click time, so a click
     * while no view model is set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // loginViewModel
        uk.co.welsarex.viewmodels.LoginViewModel loginViewModel = mLoginViewModel;
        // loginViewModel != null
        boolean loginViewModelJavaLangObjectNull = false;



        switch(sourceId) {
            // Source id 1 comes from mCallback46, which is attached to the login button.
            case 1: {

                loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
                if (loginViewModelJavaLangObjectNull) {


                    loginViewModel.onLoginClicked();
                }
                break;
            }
            // Source id 2 comes from mCallback47, which is attached to the sign-up link.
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
