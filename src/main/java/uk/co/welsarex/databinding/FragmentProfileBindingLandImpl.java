/*
 * Binds profile details and a loading state from a view model to the views of a profile screen
 * layout through the androidx data binding runtime. Setting either variable, or a change in any
 * observed LiveData, sets bits in mDirtyFlags and asks for a rebind. executeBindings later takes
 * and clears those bits under the lock, re-reads only the affected LiveData values, re-registers
 * its observers, and then pushes text, image and visibility updates to the views. A
 * pull-to-refresh gesture on the SwipeRefreshLayout comes back into this binding, which forwards
 * it to the view model's refreshProfile when one is set. All dirty-bit state is guarded by
 * synchronizing on the binding instance.
 */
package uk.co.welsarex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import uk.co.welsarex.R;
import uk.co.welsarex.generated.callback.OnRefreshListener;
import uk.co.welsarex.models.ProfileDetails;
import uk.co.welsarex.viewmodels.ProfileViewModel;

public class FragmentProfileBindingLandImpl extends FragmentProfileBinding implements OnRefreshListener.Listener {

    /**
     * Null because this layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Gives the bindings array slots 14 to 24 for views that have ids but no bound
        // expressions. Slots 0 to 13 are filled from the bound views' own tags. The superclass
        // constructor then reads both groups by index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_frame, 14);
        sViewsWithIds.put(R.id.app_bar_layout, 15);
        sViewsWithIds.put(R.id.top_layout, 16);
        sViewsWithIds.put(R.id.informations_layout, 17);
        sViewsWithIds.put(R.id.informations_container, 18);
        sViewsWithIds.put(R.id.top_info, 19);
        sViewsWithIds.put(R.id.nested_scroll_view, 20);
        sViewsWithIds.put(R.id.devices_label, 21);
        sViewsWithIds.put(R.id.devices_card, 22);
        sViewsWithIds.put(R.id.device_recyclerview, 23);
        sViewsWithIds.put(R.id.subschool_recyclerview, 24);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView10;
    // OnRefreshListener
    private final SwipeRefreshLayout.OnRefreshListener mCallback36;

    /**
     * The array size of 25 covers every index used below, from 0 up to the highest mapped slot,
     * 24. A smaller size would leave the casts below reading past the array.
     */
    public FragmentProfileBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentProfileBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 passed here is the number of observable local fields, matching localFieldIds 0 to
        // 10 in onFieldChange and updateLiveDataRegistration. Each cast must match the view type
        // at that slot, or construction throws ClassCastException. The two null arguments leave
        // those superclass fields null in this binding.
        super(bindingComponent, root, 11
            , (com.google.android.material.appbar.AppBarLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[11]
            , null
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (androidx.cardview.widget.CardView) bindings[22]
            , (androidx.cardview.widget.CardView) bindings[21]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[20]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , null
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the layout tags that mapBindings used to find bound views, so no leftover tag
        // stays on those views once mapping is done.
        this.cardLayout.setTag(null);
        this.elecsCounter.setTag(null);
        this.email.setTag(null);
        // This RelativeLayout is kept only by this class, not by the superclass, and nothing else
        // in this class refers to it after the tag is cleared.
        this.mboundView10 = (android.widget.RelativeLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.name.setTag(null);
        this.profileImage.setTag(null);
        this.role.setTag(null);
        this.starsCounter.setTag(null);
        this.starsElecsContainer.setTag(null);
        this.subschoolsCard.setTag(null);
        this.subschoolsLabel.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        this.timezone.setTag(null);
        this.username.setTag(null);
        // Ties this binding to the root view, so a later lookup of the binding for that view
        // returns this instance.
        setRootTag(root);
        // listeners
        mCallback36 = new OnRefreshListener(this, 1);
        // Sets the invalidate-all bit so the first executeBindings writes every view, including
        // attaching the refresh listener, which is only done under 0x2000.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x2000. Dropping any pending bits is harmless because every mask
     * that executeBindings tests (0x2dff, 0x3200 and each per-field mask) includes 0x2000, so
     * every branch runs anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    /**
     * The only source of pending work here is mDirtyFlags. Any set bit, including the initial
     * all-ones value before the constructor's invalidateAll, means a rebind is still due.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter: 31 goes to the profile details and 32 goes to the
     * view model. Any other id returns false, so the caller can tell the variable was not
     * accepted. A value of the wrong type fails at the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (31 == variableId) {
            setProfileDetails((ProfileDetails) variable);
        }
        else if (32 == variableId) {
            setProfileViewModel((ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new details object and sets bit 0x800, which is part of every per-field mask
     * (0x2801 through 0x2c00). The next pass therefore re-reads and re-registers all nine
     * ProfileDetails LiveData fields. A null argument is allowed and leaves every text and image
     * value null and both optional sections hidden.
     */
    @Override
    public void setProfileDetails(@Nullable ProfileDetails ProfileDetails) {
        this.mProfileDetails = ProfileDetails;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    /**
     * Sets bit 0x1000, which appears only in mask 0x3200, so a new view model re-evaluates just
     * the loading state and the two visibilities that depend on it. The refresh callback reads
     * mProfileViewModel when the gesture happens, so it sees the new model without waiting for a
     * rebind.
     */
    @Override
    public void setProfileViewModel(@Nullable ProfileViewModel ProfileViewModel) {
        this.mProfileViewModel = ProfileViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot that executeBindings passed to updateLiveDataRegistration, so each
     * case must stay paired with that slot number and its dirty bit. A true result tells the base
     * class a bit was set and a rebind should be requested. Unknown slots return false and cause
     * no work.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProfileDetailsProfileImage((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeProfileDetailsName((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeProfileDetailsTimeCountry((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeProfileDetailsUsername((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeProfileDetailsElecs((MutableLiveData<String>) object, fieldId);
            case 5 :
                return onChangeProfileDetailsStars((MutableLiveData<String>) object, fieldId);
            case 6 :
                return onChangeProfileDetailsUserHasSubschools((MutableLiveData<Boolean>) object, fieldId);
            case 7 :
                return onChangeProfileDetailsEmail((MutableLiveData<String>) object, fieldId);
            case 8 :
                return onChangeProfileDetailsUserHasGamification((MutableLiveData<Boolean>) object, fieldId);
            case 9 :
                return onChangeProfileViewModelLoadingState((LiveData<String>) object, fieldId);
            case 10 :
                return onChangeProfileDetailsRole((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only when fieldId is 0, which is how a LiveData reports a change of its whole value.
     * Any other fieldId sets no bit and returns false. The same rule holds for each handler below.
     */
    private boolean onChangeProfileDetailsProfileImage(MutableLiveData<String> ProfileDetailsProfileImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2, which masks 0x2802 and the 0x2dff group test pick up to refresh the name text.
     */
    private boolean onChangeProfileDetailsName(MutableLiveData<String> ProfileDetailsName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileDetailsTimeCountry(MutableLiveData<String> ProfileDetailsTimeCountry, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileDetailsUsername(MutableLiveData<String> ProfileDetailsUsername, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 feeds mask 0x2810, which rewrites the elecsCounter text.
     */
    private boolean onChangeProfileDetailsElecs(MutableLiveData<String> ProfileDetailsElecs, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileDetailsStars(MutableLiveData<String> ProfileDetailsStars, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 feeds mask 0x2840, which recomputes one visibility shared by the subschools card
     * and its label.
     */
    private boolean onChangeProfileDetailsUserHasSubschools(MutableLiveData<Boolean> ProfileDetailsUserHasSubschools, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileDetailsEmail(MutableLiveData<String> ProfileDetailsEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 feeds mask 0x2900, which recomputes the starsElecsContainer visibility.
     */
    private boolean onChangeProfileDetailsUserHasGamification(MutableLiveData<Boolean> ProfileDetailsUserHasGamification, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 is the only LiveData bit outside the ProfileDetails group 0x2dff. It is handled by
     * mask 0x3200, together with the view model bit.
     */
    private boolean onChangeProfileViewModelLoadingState(LiveData<String> ProfileViewModelLoadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Role is registered in slot 10, after the loading state in slot 9, so its bit is 0x400 rather
     * than following the other ProfileDetails bits in order.
     */
    private boolean onChangeProfileDetailsRole(MutableLiveData<String> ProfileDetailsRole, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes a snapshot of the dirty bits and clears them in one locked step. A change that arrives
     * while views are being written then sets fresh bits and schedules another pass instead of
     * being lost or cleared.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads both variables once, so a setter running during this pass cannot mix old and new
        // objects within one update.
        ProfileDetails profileDetails = mProfileDetails;
        ProfileViewModel profileViewModel = mProfileViewModel;
        boolean profileDetailsUserHasSubschoolsJavaLangBooleanFalse = false;
        java.lang.String profileDetailsRoleGet = null;
        java.lang.String profileDetailsUsernameGet = null;
        java.lang.String profileDetailsNameGet = null;
        java.lang.String profileDetailsElecsGet = null;
        MutableLiveData<String> profileDetailsEmail = null;
        MutableLiveData<String> profileDetailsStars = null;
        int profileDetailsUserHasSubschoolsGetGetValueViewGONEViewVISIBLE = 0;
        MutableLiveData<String> profileDetailsRole = null;
        MutableLiveData<String> profileDetailsUsername = null;
        MutableLiveData<String> profileDetailsElecs = null;
        MutableLiveData<String> profileDetailsTimeCountry = null;
        boolean elseFlag = false;
        int profileDetailsUserHasGamificationGetValueViewGONEViewVISIBLE = 0;
        int stringProfileVisibilityViewGONEViewVISIBLE = 0;
        LiveData<String> profileViewModelLoadingState = null;
        boolean ifFlag = false;
        MutableLiveData<String> profileDetailsProfileImage = null;
        MutableLiveData<String> profileDetailsName = null;
        boolean profileViewModelLoadingStateGetJavaLangStringLOADING = false;
        boolean profileDetailsUserHasGamificationGetValueJavaLangBooleanFalse = false;
        MutableLiveData<Boolean> profileDetailsUserHasSubschools = null;
        java.lang.String profileDetailsImgGet = null;
        MutableLiveData<Boolean> profileDetailsUserHasGamification = null;
        java.lang.Boolean profileDetailsUserHasSubschoolsGetGetValue = null;
        java.lang.String profileDetailsEmailGet = null;
        java.lang.String profileDetailsTimeCountryGet = null;
        int profileViewModelLoadingStateViewVISIBLEViewGONE = 0;
        java.lang.String profileViewModelLoadingStateGet = null;
        java.lang.String profileDetailsStarsGet = null;
        java.lang.Boolean profileDetailsUserHasGamificationGetValue = null;

        // 0x2dff covers bits 0 to 8, 10, 11 and 13, which is every ProfileDetails field bit plus
        // the whole-object and invalidate-all bits. It leaves out 0x200 and 0x1000, which only
        // affect the loading state.
        if ((dirtyFlags & 0x2dffL) != 0) {
            // Each per-field mask combines the field's own bit with 0x800 and 0x2000. For example,
            // 0x2801 means the image LiveData changed, the details object was replaced, or
            // everything was invalidated.
            if ((dirtyFlags & 0x2801L) != 0) {
                if (profileDetails != null) {
                    // read ProfileDetails.ProfileImage
                    profileDetailsProfileImage = profileDetails.getProfileImage();
                }
                // Observes the LiveData now held in slot 0 and drops the observer on whatever was
                // there before, so a later change returns through onFieldChange case 0. When
                // profileDetails is null, the null argument simply empties the slot.
                updateLiveDataRegistration(0, profileDetailsProfileImage);

                // A missing LiveData leaves the URL null, and that null is still passed to
                // loadImage below.
                if (profileDetailsProfileImage != null) {
                    // read ProfileDetails.ProfileImage.getValue()
                    profileDetailsImgGet = profileDetailsProfileImage.getValue();
                }
            }
            if ((dirtyFlags & 0x2802L) != 0) {
                if (profileDetails != null) {
                    // read ProfileDetails.Name
                    profileDetailsName = profileDetails.getName();
                }
                updateLiveDataRegistration(1, profileDetailsName);

                if (profileDetailsName != null) {
                    // read ProfileDetails.Name.getValue()
                    profileDetailsNameGet = profileDetailsName.getValue();
                }
            }
            if ((dirtyFlags & 0x2804L) != 0) {
                if (profileDetails != null) {
                    // read ProfileDetails.TimeCountry
                    profileDetailsTimeCountry = profileDetails.getTimeCountry();
                }
                updateLiveDataRegistration(2, profileDetailsTimeCountry);

                if (profileDetailsTimeCountry != null) {
                    // read ProfileDetails.TimeCountry.getValue()
                    profileDetailsTimeCountryGet = profileDetailsTimeCountry.getValue();
                }
            }
            if ((dirtyFlags & 0x2808L) != 0) {
                if (profileDetails != null) {
                    // read ProfileDetails.Username
                    profileDetailsUsername = profileDetails.getUsername();
                }
                updateLiveDataRegistration(3, profileDetailsUsername);

                if (profileDetailsUsername != null) {
                    // read ProfileDetails.Username.getValue()
                    profileDetailsUsernameGet = profileDetailsUsername.getValue();
                }
            }
            if ((dirtyFlags & 0x2810L) != 0) {
                if (profileDetails != null) {
                    // read ProfileDetails.Elecs
                    profileDetailsElecs = profileDetails.getElecs();
                }
                updateLiveDataRegistration(4, profileDetailsElecs);

                if (profileDetailsElecs != null) {
                    // read ProfileDetails.Elecs.getValue()
                    profileDetailsElecsGet = profileDetailsElecs.getValue();
                }
            }
            if ((dirtyFlags & 0x2820L) != 0) {
                if (profileDetails != null) {
                    // read ProfileDetails.Stars
                    profileDetailsStars = profileDetails.getStars();
                }
                updateLiveDataRegistration(5, profileDetailsStars);

                if (profileDetailsStars != null) {
                    // read ProfileDetails.Stars.getValue()
                    profileDetailsStarsGet = profileDetailsStars.getValue();
                }
            }
            if ((dirtyFlags & 0x2840L) != 0) {
                if (profileDetails != null) {
                    // read ProfileDetails.UserHasSubschools
                    profileDetailsUserHasSubschools = profileDetails.getUserHasSubschools();
                }
                updateLiveDataRegistration(6, profileDetailsUserHasSubschools);

                // A null LiveData or a null value leaves this Boolean null. safeUnbox then yields
                // false, so elseFlag becomes true and both subschools views become GONE. Only a
                // stored true shows them.
                if (profileDetailsUserHasSubschools != null) {
                    // read ProfileDetails.UserHasSubschools.getValue()
                    profileDetailsUserHasSubschoolsGetGetValue = profileDetailsUserHasSubschools.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(ProfileDetails.UserHasSubschools.getValue())
                profileDetailsUserHasSubschoolsJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(profileDetailsUserHasSubschoolsGetGetValue);
                // read !androidx.databinding.ViewDataBinding.safeUnbox(ProfileDetails.UserHasSubschools.getValue())
                elseFlag = !profileDetailsUserHasSubschoolsJavaLangBooleanFalse;
                if ((dirtyFlags & 0x2840L) != 0) {
                    if (profileDetailsUserHasSubschoolsJavaLangBooleanFalse) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }

                // read !androidx.databinding.ViewDataBinding.safeUnbox(ProfileDetails.UserHasSubschools.getValue()) ? View.GONE : View.VISIBLE
                profileDetailsUserHasSubschoolsGetGetValueViewGONEViewVISIBLE = ((elseFlag) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x2880L) != 0) {
                if (profileDetails != null) {
                    // read ProfileDetails.Email
                    profileDetailsEmail = profileDetails.getEmail();
                }
                updateLiveDataRegistration(7, profileDetailsEmail);

                if (profileDetailsEmail != null) {
                    // read ProfileDetails.Email.getValue()
                    profileDetailsEmailGet = profileDetailsEmail.getValue();
                }
            }
            if ((dirtyFlags & 0x2900L) != 0) {
                if (profileDetails != null) {
                    // read ProfileDetails.UserHasGamification
                    profileDetailsUserHasGamification = profileDetails.getUserHasGamification();
                }
                updateLiveDataRegistration(8, profileDetailsUserHasGamification);

                // As with subschools, a missing LiveData or a null value unboxes to false. The
                // starsElecsContainer is then GONE, and it is shown only for a stored true.
                if (profileDetailsUserHasGamification != null) {
                    // read ProfileDetails.UserHasGamification.getValue()
                    profileDetailsUserHasGamificationGetValue = profileDetailsUserHasGamification.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(ProfileDetails.UserHasGamification.getValue())
                profileDetailsUserHasGamificationGetValueJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(profileDetailsUserHasGamificationGetValue);
                // read !androidx.databinding.ViewDataBinding.safeUnbox(ProfileDetails.UserHasGamification.getValue())
                ifFlag = !profileDetailsUserHasGamificationGetValueJavaLangBooleanFalse;
                if ((dirtyFlags & 0x2900L) != 0) {
                    if (profileDetailsUserHasGamificationGetValueJavaLangBooleanFalse) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }

                // read !androidx.databinding.ViewDataBinding.safeUnbox(ProfileDetails.UserHasGamification.getValue()) ? View.GONE : View.VISIBLE
                profileDetailsUserHasGamificationGetValueViewGONEViewVISIBLE = ((ifFlag) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0x2c00 is the role bit 0x400 combined with 0x800 and 0x2000.
            if ((dirtyFlags & 0x2c00L) != 0) {
                if (profileDetails != null) {
                    // read ProfileDetails.Role
                    profileDetailsRole = profileDetails.getRole();
                }
                updateLiveDataRegistration(10, profileDetailsRole);

                if (profileDetailsRole != null) {
                    // read ProfileDetails.Role.getValue()
                    profileDetailsRoleGet = profileDetailsRole.getValue();
                }
            }
        }
        // 0x3200 is the loadingState bit 0x200 combined with the view model bit 0x1000 and 0x2000.
        // Replacing only the ProfileDetails object never reaches this block.
        if ((dirtyFlags & 0x3200L) != 0) {
                if (profileViewModel != null) {
                    // read ProfileViewModel.LoadingState
                    profileViewModelLoadingState = profileViewModel.getLoadingState();
                }
                // Slot 9 here pairs with case 9 in onFieldChange. A null view model passes null
                // and stops observing the previous model's loading state.
                updateLiveDataRegistration(9, profileViewModelLoadingState);

                if (profileViewModelLoadingState != null) {
                    // read ProfileViewModel.LoadingState.getValue()
                    profileViewModelLoadingStateGet = profileViewModelLoadingState.getValue();
                }

                // The match is exact and case-sensitive. A null LiveData, a null value or any
                // other string such as "loading" counts as not loading. In that case the card ends
                // up VISIBLE and progressFrame ends up GONE.
                if (profileViewModelLoadingStateGet != null) {
                    // read ProfileViewModel.LoadingState.getValue().equals("LOADING")
                    profileViewModelLoadingStateGetJavaLangStringLOADING = profileViewModelLoadingStateGet.equals("LOADING");
                }
            if ((dirtyFlags & 0x3200L) != 0) {
                if (profileViewModelLoadingStateGetJavaLangStringLOADING) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x100000L;
                }
            }

                // read ProfileViewModel.LoadingState.getValue().equals("LOADING") ? View.VISIBLE : View.GONE
                profileViewModelLoadingStateViewVISIBLEViewGONE = ((profileViewModelLoadingStateGetJavaLangStringLOADING) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // read ProfileViewModel.LoadingState.getValue().equals("LOADING") ? View.GONE : View.VISIBLE
                stringProfileVisibilityViewGONEViewVISIBLE = ((profileViewModelLoadingStateGetJavaLangStringLOADING) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // The two visibilities come from the same boolean with opposite results, so exactly one of
        // cardLayout and progressFrame is VISIBLE after this pass.
        if ((dirtyFlags & 0x3200L) != 0) {
            this.cardLayout.setVisibility(stringProfileVisibilityViewGONEViewVISIBLE);
            this.progressFrame.setVisibility(profileViewModelLoadingStateViewVISIBLEViewGONE);
        }
        // Each text write below is guarded by the same mask that re-read its value above. Views
        // whose data did not change are not touched.
        if ((dirtyFlags & 0x2810L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.elecsCounter, profileDetailsElecsGet);
        }
        if ((dirtyFlags & 0x2880L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.email, profileDetailsEmailGet);
        }
        if ((dirtyFlags & 0x2802L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, profileDetailsNameGet);
        }
        if ((dirtyFlags & 0x2801L) != 0) {
            // The image goes through the static ProfileViewModel.loadImage with the URL string
            // read above. That string is null when no details or no image LiveData is present.
            ProfileViewModel.loadImage(this.profileImage, profileDetailsImgGet);
        }
        if ((dirtyFlags & 0x2c00L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.role, profileDetailsRoleGet);
        }
        if ((dirtyFlags & 0x2820L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.starsCounter, profileDetailsStarsGet);
        }
        if ((dirtyFlags & 0x2900L) != 0) {
            this.starsElecsContainer.setVisibility(profileDetailsUserHasGamificationGetValueViewGONEViewVISIBLE);
        }
        // The card and its label share one computed visibility, so they always appear and
        // disappear together.
        if ((dirtyFlags & 0x2840L) != 0) {
            this.subschoolsCard.setVisibility(profileDetailsUserHasSubschoolsGetGetValueViewGONEViewVISIBLE);
            this.subschoolsLabel.setVisibility(profileDetailsUserHasSubschoolsGetGetValueViewGONEViewVISIBLE);
        }
        // The listener is attached only on an invalidate-all pass, which happens on the first
        // binding after construction and after any later invalidateAll. mCallback36 is final, so
        // it never needs to be attached again.
        if ((dirtyFlags & 0x2000L) != 0) {
            this.swipeRefreshLayout.setOnRefreshListener(mCallback36);
        }
        if ((dirtyFlags & 0x2804L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timezone, profileDetailsTimeCountryGet);
        }
        if ((dirtyFlags & 0x2808L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.username, profileDetailsUsernameGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnRefresh(int sourceId ) {
        // Runs for the single refresh listener created with id 1, and sourceId is not consulted.
        // The view model is read from the field when the gesture happens.
        ProfileViewModel profileViewModel = mProfileViewModel;
        // profileViewModel != null
        boolean profileViewModelJavaLangObjectNull = false;

        profileViewModelJavaLangObjectNull = (profileViewModel) != (null);
        if (profileViewModelJavaLangObjectNull) {
            // With no view model set, the gesture does nothing here. This binding also never
            // clears the SwipeRefreshLayout's refreshing indicator itself.
            profileViewModel.refreshProfile();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): profileDetails.profileImage
        flag 1 (0x2L): profileDetails.name
        flag 2 (0x4L): profileDetails.timeCountry
        flag 3 (0x8L): profileDetails.username
        flag 4 (0x10L): profileDetails.elecs
        flag 5 (0x20L): profileDetails.stars
        flag 6 (0x40L): profileDetails.userHasSubschools
        flag 7 (0x80L): profileDetails.email
        flag 8 (0x100L): profileDetails.userHasGamification
        flag 9 (0x200L): profileViewModel.loadingState
        flag 10 (0x400L): profileDetails.role
        flag 11 (0x800L): profileDetails
        flag 12 (0x1000L): profileViewModel
        flag 13 (0x2000L): invalidate all
        flag 14 (0x4000L): profileDetails.userHasSubschools is false
        flag 15 (0x8000L): profileDetails.userHasSubschools is true
        flag 16 (0x10000L): profileViewModel.loadingState is not "LOADING"
        flag 17 (0x20000L): profileViewModel.loadingState is "LOADING"
        flag 18 (0x40000L): profileDetails.userHasGamification is false
        flag 19 (0x80000L): profileDetails.userHasGamification is true
        flag 20 (0x100000L): profileViewModel.loadingState is not "LOADING"
        flag 21 (0x200000L): profileViewModel.loadingState is "LOADING"
    flag mapping end*/
}
