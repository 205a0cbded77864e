/*
 * Lays out the public face of the profile screen's binding: one final field per view in the
 * profile layout, the two bindable variables (a ProfileViewModel and a ProfileDetails), and static
 * factories that either inflate that layout or attach to an already inflated view. The view fields
 * are filled once by the constructor and never reassigned. The two variables can only be changed
 * through the abstract setters, which a concrete subclass implements, while the getters here just
 * return the stored references. Every factory ends in the data binding library's inflateInternal
 * or bind, always with R.layout.fragment_profile.
 */
package uk.co.welsarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import uk.co.welsarex.R;
import uk.co.welsarex.models.ProfileDetails;
import uk.co.welsarex.viewmodels.ProfileViewModel;

public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout cardLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final RecyclerView deviceRecyclerview;

  @NonNull
  public final CardView devicesCard;

  @NonNull
  public final CardView devicesLabel;

  @NonNull
  public final TextView elecsCounter;

  @NonNull
  public final TextView email;

  @NonNull
  public final LinearLayout informationsContainer;

  @NonNull
  public final RelativeLayout informationsLayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final View progressFrame;

  @NonNull
  public final TextView role;

  @NonNull
  public final TextView starsCounter;

  @NonNull
  public final LinearLayout starsElecsContainer;

  @NonNull
  public final View subschoolBanner;

  @NonNull
  public final RecyclerView subschoolRecyclerview;

  @NonNull
  public final CardView subschoolsCard;

  @NonNull
  public final CardView subschoolsLabel;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView timezone;

  @NonNull
  public final RelativeLayout topInfo;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView username;

  /**
   * Holds whatever the last setProfileViewModel call stored. It may be null, and the getter
   * returns it unchanged.
   */
  @Bindable
  protected ProfileViewModel mProfileViewModel;

  /**
   * Same contract as mProfileViewModel, for the profile data shown in the header and counters.
   */
  @Bindable
  protected ProfileDetails mProfileDetails;

  /**
   * The view arguments must arrive in this exact order, because each one is assigned to the field
   * of the same name. _localFieldCount tells the base binding how many observable slots the
   * subclass will register.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, LinearLayout cardLayout, CollapsingToolbarLayout collapsingToolbar,
      RecyclerView deviceRecyclerview, CardView devicesCard, CardView devicesLabel,
      TextView elecsCounter, TextView email, LinearLayout informationsContainer,
      RelativeLayout informationsLayout, TextView name, NestedScrollView nestedScrollView,
      ImageView profileImage, View progressFrame, TextView role, TextView starsCounter,
      LinearLayout starsElecsContainer, View subschoolBanner, RecyclerView subschoolRecyclerview,
      CardView subschoolsCard, CardView subschoolsLabel, SwipeRefreshLayout swipeRefreshLayout,
      TextView timezone, RelativeLayout topInfo, RelativeLayout topLayout, TextView username) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.cardLayout = cardLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.deviceRecyclerview = deviceRecyclerview;
    this.devicesCard = devicesCard;
    this.devicesLabel = devicesLabel;
    this.elecsCounter = elecsCounter;
    this.email = email;
    this.informationsContainer = informationsContainer;
    this.informationsLayout = informationsLayout;
    this.name = name;
    this.nestedScrollView = nestedScrollView;
    this.profileImage = profileImage;
    this.progressFrame = progressFrame;
    this.role = role;
    this.starsCounter = starsCounter;
    this.starsElecsContainer = starsElecsContainer;
    this.subschoolBanner = subschoolBanner;
    this.subschoolRecyclerview = subschoolRecyclerview;
    this.subschoolsCard = subschoolsCard;
    this.subschoolsLabel = subschoolsLabel;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.timezone = timezone;
    this.topInfo = topInfo;
    this.topLayout = topLayout;
    this.username = username;
  }

  /**
   * Implementations are expected to store the value in mProfileViewModel and schedule a rebind.
   * Assigning the field directly would skip the view refresh.
   */
  public abstract void setProfileViewModel(@Nullable ProfileViewModel profileViewModel);

  @Nullable
  public ProfileViewModel getProfileViewModel() {
    return mProfileViewModel;
  }

  public abstract void setProfileDetails(@Nullable ProfileDetails profileDetails);

  @Nullable
  public ProfileDetails getProfileDetails() {
    return mProfileDetails;
  }

  /**
   * Uses the default binding component. root supplies layout parameters, and with attachToRoot
   * true the inflated tree is also added to root, as with LayoutInflater.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path funnels into this call, so the layout resource named here decides which
    // binding class comes back.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add binding.getRoot() to a
   * container itself.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false matches the parentless overload above: no layout parameters from a
    // parent, no attachment.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  /**
   * For a view tree that is already inflated from fragment_profile, for example one created by a
   * fragment before binding.
   */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_profile. The base bind call is what
    // creates or looks up the binding for that layout.
    return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
  }
}
