/*
 * Holds typed references to the views of the activity_login layout, including the binding of an
 * included progress overlay, and two bindable variables: a LoginViewModel and an ImageView kept as
 * the company logo variable. The static inflate and bind factories all pass
 * R.layout.activity_login to the data binding library, which builds the concrete subclass that
 * fills these fields and implements the two abstract setters. Callers get a binding from a factory
 * and then set the variables; each getter returns null until its setter has run.
 */
package uk.co.welsarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.welsarex.R;
import uk.co.welsarex.view.animations.LoginLinearLayout;
import uk.co.welsarex.viewmodels.LoginViewModel;

public abstract class ActivityLoginBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backgroundView;

    @NonNull
    public final ImageView companyLogo;

    @NonNull
    public final ImageView companyLogoUpper;

    @NonNull
    public final LinearLayout credentials;

    @NonNull
    public final Button login;

    @NonNull
    public final RelativeLayout loginContainer;

    @NonNull
    public final LoginLinearLayout loginLayout;

    @NonNull
    public final EditText password;

    /**
     * This is the binding of the included overlay layout, not a plain view, so the overlay's own
     * views and variables are reached through it.
     */
    @NonNull
    public final ProgressOverlayLoginBinding progressFrame;

    @NonNull
    public final TextView signUpLink;

    @NonNull
    public final EditText username;

    @Bindable
    protected LoginViewModel mLoginViewModel;

    /**
     * An ImageView held as a layout variable, set through setCompanyLogoVariable and separate from
     * the companyLogo and companyLogoUpper view fields.
     */
    @Bindable
    protected ImageView mCompanyLogoVariable;

    /**
     * Only stores the views passed in; the subclass supplies them after mapping the inflated
     * layout.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView backgroundView, ImageView companyLogo, ImageView companyLogoUpper,
        LinearLayout credentials, Button login, RelativeLayout loginContainer,
        LoginLinearLayout loginLayout, EditText password,
        ProgressOverlayLoginBinding progressFrame, TextView signUpLink, EditText username) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundView = backgroundView;
        this.companyLogo = companyLogo;
        this.companyLogoUpper = companyLogoUpper;
        this.credentials = credentials;
        this.login = login;
        this.loginContainer = loginContainer;
        this.loginLayout = loginLayout;
        this.password = password;
        this.progressFrame = progressFrame;
        // Registers the included binding as contained by this one, so its rebind requests go
        // through this binding; it has to come after the field assignment it reads.
        setContainedBinding(this.progressFrame);
        this.signUpLink = signUpLink;
        this.username = username;
    }

    /**
     * Abstract because the concrete subclass stores the model and schedules the rebind.
     */
    public abstract void setLoginViewModel(@Nullable LoginViewModel loginViewModel);

    @Nullable
    public LoginViewModel getLoginViewModel() {
        return mLoginViewModel;
    }

    /**
     * Abstract for the same reason; the subclass stores the view and marks its dependents dirty.
     */
    public abstract void setCompanyLogoVariable(@Nullable ImageView companyLogoVariable);

    @Nullable
    public ImageView getCompanyLogoVariable() {
        return mCompanyLogoVariable;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default binding component, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Uses the given parent for layout params, and attaches to it only when attachToRoot is
        // true.
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and no attaching, so the returned root has no layout params from a container
        // and the caller adds it to the hierarchy.
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
    }

    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // view is expected to be the root of an inflated activity_login layout; the library's
        // general binding result is cast to this type.
        return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
    }
}
