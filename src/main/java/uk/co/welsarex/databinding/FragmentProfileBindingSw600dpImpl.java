/*
 * Connects a profile screen layout to a ProfileDetails model and a ProfileViewModel, pushing their
 * LiveData values into text views, an image view and view visibilities. The constructor collects
 * the layout's views once, then invalidateAll schedules a first full pass. Variable setters and
 * LiveData change handlers only set bits in the shared mDirtyFlags word under a lock and ask for a
 * rebind. executeBindings later takes and clears those bits, re-reads just the sources whose bits
 * are set, re-registers observers on the current LiveData objects and writes the matching views. A
 * pull-to-refresh gesture comes back through _internalCallbackOnRefresh to the view model.
 */
package uk.co.welsarex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uk.co.welsarex.R;

/**
 * Extends FragmentProfileBinding, whose fields such as cardLayout, name and swipeRefreshLayout
 * hold the views, and is itself the Listener that its refresh callback object reports to.
 */
public class FragmentProfileBindingSw600dpImpl extends FragmentProfileBinding implements uk.co.welsarex.generated.callback.OnRefreshListener.Listener {

    /**
     * No included layouts are bound here, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 14 to 24 of the 25-entry bindings array that mapBindings fills; slots
     * 0 to 13 are not listed in this table.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Filled once when the class loads and only read afterwards, by mapBindings in the public
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, the view with id progress_frame lands in bindings[14], which the private
        // constructor casts to View.
        sViewsWithIds.put(R.id.progress_frame, 14);
        sViewsWithIds.put(R.id.app_bar_layout, 15);
        sViewsWithIds.put(R.id.top_layout, 16);
        sViewsWithIds.put(R.id.subschool_banner, 17);
        sViewsWithIds.put(R.id.top_info, 18);
        sViewsWithIds.put(R.id.informations_container, 19);
        sViewsWithIds.put(R.id.nested_scroll_view, 20);
        sViewsWithIds.put(R.id.devices_label, 21);
        sViewsWithIds.put(R.id.devices_card, 22);
        sViewsWithIds.put(R.id.device_recyclerview, 23);
        sViewsWithIds.put(R.id.subschool_recyclerview, 24);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView10;
    // listeners
    @Nullable
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback48;

    /**
     * Takes the inflated layout root and has mapBindings walk the tree under it once, collecting
     * up to 25 views into an array that the private constructor then hands out.
     */
    public FragmentProfileBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * Each index read here must match the slot mapBindings put that view in, or a cast fails with
     * ClassCastException or a field receives the wrong view.
     */
    private FragmentProfileBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 passed up is the count of observable slots, matching localFieldId 0 to 10 in
        // onFieldChange and the ids given to updateLiveDataRegistration.
        super(bindingComponent, root, 11
            , (com.google.android.material.appbar.AppBarLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[11]
            , null
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (androidx.cardview.widget.CardView) bindings[22]
            , (androidx.cardview.widget.CardView) bindings[21]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[19]
            , null
            , (android.widget.TextView) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[20]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.view.View) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[2]
            );
        // Each bound view is now held in a field, so the tag it was located by is cleared from the
        // view.
        this.cardLayout.setTag(null);
        this.elecsCounter.setTag(null);
        this.email.setTag(null);
        // mboundView10 is held only by this class; nothing in executeBindings writes to it.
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
        // Stores this binding on the root view so the binding can be found again from the root.
        setRootTag(root);
        // listeners
        mCallback48 = new uk.co.welsarex.generated.callback.OnRefreshListener(this, 1);
        // Must come after mCallback48 is created, because the first pass attaches that callback to
        // swipeRefreshLayout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 13, replacing any other pending bits; that is enough for a full
                // pass because every mask tested in executeBindings includes 0x2000, e.g. 0x2801
                // for the profile image and 0x3200 for the loading state. This is also the only
                // place 0x2000 is set, so only it leads to the refresh listener being attached.
                mDirtyFlags = 0x2000L;
        }
        // Asks for executeBindings to run later rather than binding immediately; the request is
        // made outside the lock.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter, change handler or invalidateAll until the next executeBindings
            // clears the word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter; 31 and 32 match the ids each setter passes to
     * notifyPropertyChanged. Any other id returns false and leaves state alone, while a value of
     * the wrong type for 31 or 32 throws ClassCastException from the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 31: profileDetails, 32: profileViewModel
        if (31 == variableId) {
            setProfileDetails((uk.co.welsarex.models.ProfileDetails) variable);
        }
        else if (32 == variableId) {
            setProfileViewModel((uk.co.welsarex.viewmodels.ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProfileDetails(@Nullable uk.co.welsarex.models.ProfileDetails ProfileDetails) {
        // The reference is stored outside the lock; executeBindings copies mProfileDetails into a
        // local once per pass, so a pass works on one object throughout.
        this.mProfileDetails = ProfileDetails;
        synchronized(this) {
            // Flag 11 is in the masks of all ten details groups (the 0x28xx masks, 0x2c00 and
            // 0x2900) but not in 0x3200, so a new details object re-reads every details field and
            // leaves the loading-state views untouched.
            mDirtyFlags |= 0x800L;
        }
        // Tells observers of this binding that variable 31 changed before the rebind is scheduled.
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setProfileViewModel(@Nullable uk.co.welsarex.viewmodels.ProfileViewModel ProfileViewModel) {
        // The refresh callback reads mProfileViewModel each time a refresh fires, so a new view
        // model takes effect there without any rebind.
        this.mProfileViewModel = ProfileViewModel;
        synchronized(this) {
            // Flag 12 occurs only in the 0x3200 mask, so only the loading state is re-read and
            // only cardLayout and progressFrame are rewritten.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    /**
     * Called when a registered observable changes; localFieldId is the slot it was registered
     * under in executeBindings, e.g. 10 for the role LiveData, and the matching handler sets bit 1
     * << localFieldId. Returning true, which only happens when a bit was set, is what leads to a
     * rebind; unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast relies on slot 0 only ever being registered with the profile image
                // LiveData; the same pairing of slot and type holds for every case below.
                return onChangeProfileDetailsProfileImage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeProfileDetailsName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeProfileDetailsTimeCountry((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeProfileDetailsUsername((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeProfileDetailsElecs((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeProfileDetailsStars((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeProfileDetailsUserHasSubschools((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeProfileDetailsEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeProfileDetailsUserHasGamification((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeProfileViewModelLoadingState((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeProfileDetailsRole((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProfileDetailsProfileImage(androidx.lifecycle.MutableLiveData<java.lang.String> ProfileDetailsProfileImage, int fieldId) {
        // Marks flag 0 only when fieldId is 0; any other fieldId leaves the flags unchanged and
        // returns false, so no rebind follows. Each handler below follows this rule.
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 is tested only by the 0x2801 masks, so a new image value re-runs just
                    // the image lookup and loadImage.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileDetailsName(androidx.lifecycle.MutableLiveData<java.lang.String> ProfileDetailsName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 reaches only the 0x2802 group, so a name change rewrites the name text
                    // alone.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileDetailsTimeCountry(androidx.lifecycle.MutableLiveData<java.lang.String> ProfileDetailsTimeCountry, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x4 reaches only the 0x2804 group, which writes the timezone view from
                    // timeCountry.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileDetailsUsername(androidx.lifecycle.MutableLiveData<java.lang.String> ProfileDetailsUsername, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x8 reaches only the 0x2808 group and the username view.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileDetailsElecs(androidx.lifecycle.MutableLiveData<java.lang.String> ProfileDetailsElecs, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x10 reaches only the 0x2810 group and elecsCounter.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileDetailsStars(androidx.lifecycle.MutableLiveData<java.lang.String> ProfileDetailsStars, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x20 reaches only the 0x2820 group and starsCounter.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileDetailsUserHasSubschools(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ProfileDetailsUserHasSubschools, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x40 reaches the 0x2840 group, which sets the visibility of subschoolsCard
                    // and subschoolsLabel together.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileDetailsEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ProfileDetailsEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x80 reaches only the 0x2880 group and the email view.
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileDetailsUserHasGamification(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ProfileDetailsUserHasGamification, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x100 reaches the 0x2900 group, which sets starsElecsContainer's visibility.
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileViewModelLoadingState(androidx.lifecycle.LiveData<java.lang.String> ProfileViewModelLoadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x200 reaches the 0x3200 group; it is the one handled slot whose LiveData
                    // comes from the view model rather than the details object.
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileDetailsRole(androidx.lifecycle.MutableLiveData<java.lang.String> ProfileDetailsRole, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x400 reaches only the 0x2c00 group and the role view.
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Computes every view value into locals first and writes views only after all groups are done.
     * Each group's mask is its own flag, plus flag 11 or 12 for the variable that owns it, plus
     * flag 13 for a full pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving during this pass sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String profileDetailsProfileImageGetValue = null;
        java.lang.String profileDetailsNameGetValue = null;
        java.lang.String profileDetailsTimeCountryGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> profileDetailsUsername = null;
        java.lang.String profileViewModelLoadingStateGetValue = null;
        java.lang.String profileDetailsElecsGetValue = null;
        boolean profileDetailsUserHasSubschoolsSafeUnbox = false;
        int profileDetailsUserHasSubschoolsViewVISIBLEViewGONE = 0;
        java.lang.String profileDetailsRoleGetValue = null;
        java.lang.String profileDetailsStarsGetValue = null;
        java.lang.String profileDetailsEmailGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> profileDetailsProfileImage = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> profileDetailsTimeCountry = null;
        java.lang.String profileDetailsUsernameGetValue = null;
        boolean profileDetailsUserHasGamificationSafeUnbox = false;
        int profileDetailsUserHasGamificationViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.String> profileViewModelLoadingState = null;
        java.lang.Boolean profileDetailsUserHasSubschoolsGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> profileDetailsUserHasSubschools = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> profileDetailsName = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> profileDetailsUserHasGamification = null;
        // Both variables are read into locals once, so a setter running on another thread cannot
        // swap an object halfway through the pass.
        uk.co.welsarex.viewmodels.ProfileViewModel profileViewModel = mProfileViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> profileDetailsElecs = null;
        java.lang.Boolean profileDetailsUserHasGamificationGetValue = null;
        uk.co.welsarex.models.ProfileDetails profileDetails = mProfileDetails;
        androidx.lifecycle.MutableLiveData<java.lang.String> profileDetailsRole = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> profileDetailsStars = null;
        boolean profileViewModelLoadingStateGetValueJavaLangStringLOADING = false;
        int profileViewModelLoadingStateGetValueJavaLangStringLOADINGViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> profileDetailsEmail = null;
        int profileViewModelLoadingStateViewGONEViewVISIBLE = 0;

        // For example, after setProfileDetails the flags hold 0x800, and 0x800 & 0x2801 is
        // nonzero, so this group runs; after only a name change the flags hold 0x2, and this group
        // is skipped.
        if ((dirtyFlags & 0x2801L) != 0) {


                if (profileDetails != null) {
                    // read profileDetails.profileImage
                    profileDetailsProfileImage = profileDetails.getProfileImage();
                }
                // Re-registers slot 0 on whichever LiveData is current, dropping the observer on
                // one from an earlier details object; with no details the slot is cleared with
                // null and the image value stays null.
                updateLiveDataRegistration(0, profileDetailsProfileImage);


                // A null LiveData, or one not yet holding a value, leaves the local null, and that
                // null is passed on to loadImage.
                if (profileDetailsProfileImage != null) {
                    // read profileDetails.profileImage.getValue()
                    profileDetailsProfileImageGetValue = profileDetailsProfileImage.getValue();
                }
        }
        if ((dirtyFlags & 0x2802L) != 0) {


                if (profileDetails != null) {
                    // read profileDetails.name
                    profileDetailsName = profileDetails.getName();
                }
                // Same pattern for slot 1; every group here pairs its slot number with flag bit 1
                // << slot.
                updateLiveDataRegistration(1, profileDetailsName);


                if (profileDetailsName != null) {
                    // read profileDetails.name.getValue()
                    profileDetailsNameGetValue = profileDetailsName.getValue();
                }
        }
        if ((dirtyFlags & 0x2804L) != 0) {


                if (profileDetails != null) {
                    // read profileDetails.timeCountry
                    profileDetailsTimeCountry = profileDetails.getTimeCountry();
                }
                updateLiveDataRegistration(2, profileDetailsTimeCountry);


                if (profileDetailsTimeCountry != null) {
                    // read profileDetails.timeCountry.getValue()
                    profileDetailsTimeCountryGetValue = profileDetailsTimeCountry.getValue();
                }
        }
        if ((dirtyFlags & 0x2810L) != 0) {


                if (profileDetails != null) {
                    // read profileDetails.elecs
                    profileDetailsElecs = profileDetails.getElecs();
                }
                updateLiveDataRegistration(4, profileDetailsElecs);


                if (profileDetailsElecs != null) {
                    // read profileDetails.elecs.getValue()
                    profileDetailsElecsGetValue = profileDetailsElecs.getValue();
                }
        }
        if ((dirtyFlags & 0x2c00L) != 0) {


                if (profileDetails != null) {
                    // read profileDetails.role
                    profileDetailsRole = profileDetails.getRole();
                }
                // Role uses slot 10 even though it is read before stars; what must match is the
                // slot number and case 10 in onFieldChange, not the order of the groups.
                updateLiveDataRegistration(10, profileDetailsRole);


                if (profileDetailsRole != null) {
                    // read profileDetails.role.getValue()
                    profileDetailsRoleGetValue = profileDetailsRole.getValue();
                }
        }
        if ((dirtyFlags & 0x2820L) != 0) {


                if (profileDetails != null) {
                    // read profileDetails.stars
                    profileDetailsStars = profileDetails.getStars();
                }
                updateLiveDataRegistration(5, profileDetailsStars);


                if (profileDetailsStars != null) {
                    // read profileDetails.stars.getValue()
                    profileDetailsStarsGetValue = profileDetailsStars.getValue();
                }
        }
        if ((dirtyFlags & 0x2880L) != 0) {


                if (profileDetails != null) {
                    // read profileDetails.email
                    profileDetailsEmail = profileDetails.getEmail();
                }
                updateLiveDataRegistration(7, profileDetailsEmail);


                if (profileDetailsEmail != null) {
                    // read profileDetails.email.getValue()
                    profileDetailsEmailGetValue = profileDetailsEmail.getValue();
                }
        }
        if ((dirtyFlags & 0x2808L) != 0) {


                if (profileDetails != null) {
                    // read profileDetails.username
                    profileDetailsUsername = profileDetails.getUsername();
                }
                updateLiveDataRegistration(3, profileDetailsUsername);


                if (profileDetailsUsername != null) {
                    // read profileDetails.username.getValue()
                    profileDetailsUsernameGetValue = profileDetailsUsername.getValue();
                }
        }
        // 0x3200 combines flag 13, flag 12 for a new view model and flag 9 for a loading-state
        // change; no details flag is included.
        if ((dirtyFlags & 0x3200L) != 0) {



                if (profileViewModel != null) {
                    // read profileViewModel.loadingState
                    profileViewModelLoadingState = profileViewModel.getLoadingState();
                }
                // Slot 9 is registered with a read-only LiveData from the view model, unlike the
                // MutableLiveData fields of the details object.
                updateLiveDataRegistration(9, profileViewModelLoadingState);


                if (profileViewModelLoadingState != null) {
                    // read profileViewModel.loadingState.getValue()
                    profileViewModelLoadingStateGetValue = profileViewModelLoadingState.getValue();
                }


                // The comparison is exact and case-sensitive; a null value, an empty string or any
                // other text counts as not loading.
                if (profileViewModelLoadingStateGetValue != null) {
                    // read profileViewModel.loadingState.getValue().equals("LOADING")
                    profileViewModelLoadingStateGetValueJavaLangStringLOADING = profileViewModelLoadingStateGetValue.equals("LOADING");
                }
            // Records the chosen branch in the local flag copy only, bits 17 and 21 when loading
            // and bits 16 and 20 otherwise; mDirtyFlags is not touched.
            if((dirtyFlags & 0x3200L) != 0) {
                if(profileViewModelLoadingStateGetValueJavaLangStringLOADING) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x100000L;
                }
            }


                // read profileViewModel.loadingState.getValue().equals("LOADING") ? View.VISIBLE : View.GONE
                profileViewModelLoadingStateGetValueJavaLangStringLOADINGViewVISIBLEViewGONE = ((profileViewModelLoadingStateGetValueJavaLangStringLOADING) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // read profileViewModel.loadingState.getValue().equals("LOADING") ? View.GONE : View.VISIBLE
                profileViewModelLoadingStateViewGONEViewVISIBLE = ((profileViewModelLoadingStateGetValueJavaLangStringLOADING) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x2840L) != 0) {


                if (profileDetails != null) {
                    // read profileDetails.userHasSubschools
                    profileDetailsUserHasSubschools = profileDetails.getUserHasSubschools();
                }
                // Slot 6 holds a Boolean; safeUnbox below turns a null value into false, so the
                // subschool views stay GONE until a true value arrives.
                updateLiveDataRegistration(6, profileDetailsUserHasSubschools);


                if (profileDetailsUserHasSubschools != null) {
                    // read profileDetails.userHasSubschools.getValue()
                    profileDetailsUserHasSubschoolsGetValue = profileDetailsUserHasSubschools.getValue();
                }


                // read safeUnbox(profileDetails.userHasSubschools.getValue())
                profileDetailsUserHasSubschoolsSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(profileDetailsUserHasSubschoolsGetValue);
            // Same local-only bookkeeping: bit 15 when subschools are present, bit 14 otherwise.
            if((dirtyFlags & 0x2840L) != 0) {
                if(profileDetailsUserHasSubschoolsSafeUnbox) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }


                // read safeUnbox(profileDetails.userHasSubschools.getValue()) ? View.VISIBLE : View.GONE
                profileDetailsUserHasSubschoolsViewVISIBLEViewGONE = ((profileDetailsUserHasSubschoolsSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x2900L) != 0) {


                if (profileDetails != null) {
                    // read profileDetails.userHasGamification
                    profileDetailsUserHasGamification = profileDetails.getUserHasGamification();
                }
                // Slot 8 follows the same rule: no details, no LiveData or a null value all end as
                // false, hiding starsElecsContainer.
                updateLiveDataRegistration(8, profileDetailsUserHasGamification);


                if (profileDetailsUserHasGamification != null) {
                    // read profileDetails.userHasGamification.getValue()
                    profileDetailsUserHasGamificationGetValue = profileDetailsUserHasGamification.getValue();
                }


                // read safeUnbox(profileDetails.userHasGamification.getValue())
                profileDetailsUserHasGamificationSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(profileDetailsUserHasGamificationGetValue);
            // Local-only bookkeeping again: bit 19 for true, bit 18 for false.
            if((dirtyFlags & 0x2900L) != 0) {
                if(profileDetailsUserHasGamificationSafeUnbox) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }


                // read safeUnbox(profileDetails.userHasGamification.getValue()) ? View.VISIBLE : View.GONE
                profileDetailsUserHasGamificationViewVISIBLEViewGONE = ((profileDetailsUserHasGamificationSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // The two views always take opposite visibilities: while loading, cardLayout is GONE and
        // progressFrame VISIBLE; in any other state, including no view model, the reverse.
        if ((dirtyFlags & 0x3200L) != 0) {

            this.cardLayout.setVisibility(profileViewModelLoadingStateViewGONEViewVISIBLE);
            this.progressFrame.setVisibility(profileViewModelLoadingStateGetValueJavaLangStringLOADINGViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2810L) != 0) {

            // TextViewBindingAdapter.setText compares with the current text before setting it, so
            // an unchanged value is not rewritten; a null value leaves the view empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.elecsCounter, profileDetailsElecsGetValue);
        }
        if ((dirtyFlags & 0x2880L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.email, profileDetailsEmailGetValue);
        }
        if ((dirtyFlags & 0x2802L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, profileDetailsNameGetValue);
        }
        if ((dirtyFlags & 0x2801L) != 0) {

            // loadImage is called on every pass that includes flag 0, 11 or 13, with a null value
            // when there are no details or no image yet.
            uk.co.welsarex.viewmodels.ProfileViewModel.loadImage(this.profileImage, profileDetailsProfileImageGetValue);
        }
        if ((dirtyFlags & 0x2c00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.role, profileDetailsRoleGetValue);
        }
        if ((dirtyFlags & 0x2820L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.starsCounter, profileDetailsStarsGetValue);
        }
        if ((dirtyFlags & 0x2900L) != 0) {

            // Uses the VISIBLE or GONE value computed in the 0x2900 group, so a missing or false
            // gamification value hides the container.
            this.starsElecsContainer.setVisibility(profileDetailsUserHasGamificationViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2840L) != 0) {

            // Both views share one computed value, so the label and the card are always shown or
            // hidden together.
            this.subschoolsCard.setVisibility(profileDetailsUserHasSubschoolsViewVISIBLEViewGONE);
            this.subschoolsLabel.setVisibility(profileDetailsUserHasSubschoolsViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2000L) != 0) {

            // Runs only when flag 13 is set, so the listener is attached on the first pass and
            // after any later invalidateAll, never on a plain variable or data change.
            this.swipeRefreshLayout.setOnRefreshListener(mCallback48);
        }
        if ((dirtyFlags & 0x2804L) != 0) {

            // The timezone view is filled from timeCountry, not from a field of its own name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timezone, profileDetailsTimeCountryGetValue);
        }
        if ((dirtyFlags & 0x2808L) != 0) {

            // Last write of the pass; the order of these writes is free because every value was
            // computed before the first one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.username, profileDetailsUsernameGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnRefresh(int sourceId ) {
        // localize variables for thread safety
        // profileViewModel != null
        boolean profileViewModelJavaLangObjectNull = false;
        // profileViewModel
        uk.co.welsarex.viewmodels.ProfileViewModel profileViewModel = mProfileViewModel;



        // sourceId is not consulted, since the one callback object here uses id 1; the view model
        // is read at call time, so a refresh before setProfileViewModel, or after it is set to
        // null, does nothing.
        profileViewModelJavaLangObjectNull = (profileViewModel) != (null);
        if (profileViewModelJavaLangObjectNull) {


            // No dirty flags are set here; the views change only through later LiveData changes or
            // setter calls.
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
        flag 13 (0x2000L): null
        flag 14 (0x4000L): safeUnbox(profileDetails.userHasSubschools.getValue()) is false
        flag 15 (0x8000L): safeUnbox(profileDetails.userHasSubschools.getValue()) is true
        flag 16 (0x10000L): profileViewModel.loadingState.getValue().equals("LOADING") is false
        flag 17 (0x20000L): profileViewModel.loadingState.getValue().equals("LOADING") is true
        flag 18 (0x40000L): safeUnbox(profileDetails.userHasGamification.getValue()) is false
        flag 19 (0x80000L): safeUnbox(profileDetails.userHasGamification.getValue()) is true
        flag 20 (0x100000L): profileViewModel.loadingState.getValue().equals("LOADING") is false
        flag 21 (0x200000L): profileViewModel.loadingState.getValue().equals("LOADING") is true
    flag mapping end*/
}
