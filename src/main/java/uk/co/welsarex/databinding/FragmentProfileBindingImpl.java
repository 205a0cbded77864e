/*
 * Keeps the profile layout's views in sync with a ProfileDetails object and a ProfileViewModel by
 * tracking changes in a bit mask. The setters and the LiveData change callbacks OR bits into
 * mDirtyFlags and request a rebind. executeBindings then snapshots and clears that mask, re-reads
 * only the LiveData whose bits are set, re-registers observers on them, and pushes text, image and
 * visibility values into the views. A swipe-to-refresh gesture reaches
 * ProfileViewModel.refreshProfile through the listener callback this class implements. Bit
 * meanings are listed in the flag mapping block at the end of the class.
 */
package uk.co.welsarex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uk.co.welsarex.BR;
import uk.co.welsarex.R;
import uk.co.welsarex.models.ProfileDetails;
import uk.co.welsarex.viewmodels.ProfileViewModel;

/**
 * Implementing the listener callback lets the single refresh listener built in the constructor
 * forward swipe events back into _internalCallbackOnRefresh.
 */
public class FragmentProfileBindingImpl extends FragmentProfileBinding implements uk.co.welsarex.generated.callback.OnRefreshListener.Listener {

    /**
     * Null means no included sub-layouts are unpacked into the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 14 to 23 of the bindings array. These are views that are found by id
     * because they carry no binding expression. Slots 0 to 13 hold the views that have
     * expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.progress_frame, 14);
        sViewsWithIds.put(R.id.app_bar_layout, 15);
        sViewsWithIds.put(R.id.collapsing_toolbar, 16);
        sViewsWithIds.put(R.id.subschool_banner, 17);
        sViewsWithIds.put(R.id.informations_container, 18);
        sViewsWithIds.put(R.id.nested_scroll_view, 19);
        sViewsWithIds.put(R.id.devices_label, 20);
        sViewsWithIds.put(R.id.devices_card, 21);
        sViewsWithIds.put(R.id.device_recyclerview, 22);
        sViewsWithIds.put(R.id.subschool_recyclerview, 23);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView10;
    /**
     * Created once in the constructor and reused. It is only attached to swipeRefreshLayout during
     * a full rebind.
     */
    @Nullable
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback33;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that with 0x2000
     * before any binding runs. Every read and write happens under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree and fills a 24-slot array, one slot per tagged view or
     * id-mapped view, and the private constructor consumes that array.
     */
    public FragmentProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    /**
     * The 11 passed up is the count of LiveData slots (0 to 10) that onFieldChange and
     * updateLiveDataRegistration use. The array indexes must line up with the slots chosen by
     * mapBindings and sViewsWithIds.
     */
    private FragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 11
            , (com.google.android.material.appbar.AppBarLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[11]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (androidx.cardview.widget.CardView) bindings[21]
            , (androidx.cardview.widget.CardView) bindings[20]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[18]
            , null
            , (android.widget.TextView) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[19]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.view.View) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , null
            , null
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that mapBindings used to locate these views, so only the root keeps a
        // binding tag.
        this.cardLayout.setTag(null);
        this.elecsCounter.setTag(null);
        this.email.setTag(null);
        // This RelativeLayout has no field in the base class, so it is stored here.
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
        // Associates this binding with the root view, which is how bind can later find an existing
        // binding for the same tree.
        setRootTag(root);
        // listeners
        mCallback33 = new uk.co.welsarex.generated.callback.OnRefreshListener(this, 1);
        // Schedules the first complete bind, so the views reflect the variables (or their null
        // defaults) before they are shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2000 is flag 13. Every mask tested in executeBindings contains it, so a full
                // invalidation makes every read block and every view update run once. Only this
                // method sets it.
                mDirtyFlags = 0x2000L;
        }
        // Binding is deferred: requestRebind schedules executeBindings rather than running it
        // here, so several changes can collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including one added by a LiveData change that happened after the last pass,
        // means a pass is still owed.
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
        // 31 and 32 are the same ids the setters pass to notifyPropertyChanged, so generic
        // setVariable calls and the typed setters behave identically.
        if (31 == variableId) {
            setProfileDetails((ProfileDetails) variable);
        }
        else if (32 == variableId) {
            setProfileViewModel((ProfileViewModel) variable);
        }
        else {
            // Unknown ids leave every variable unchanged and report false, letting the caller
            // detect a variable this layout does not declare.
            variableSet = false;
        }
            return variableSet;
    }

    public void setProfileDetails(@Nullable ProfileDetails ProfileDetails) {
        // The field is written before the flag is raised, so a pass triggered by the flag always
        // sees the new object. 0x800 (flag 11) appears in all ten ProfileDetails masks, so
        // replacing the object re-reads every one of its LiveData fields and moves their observers
        // to the new instances.
        this.mProfileDetails = ProfileDetails;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        // Notifies listeners on this binding that the bindable profileDetails property changed.
        // The view refresh itself comes from the following requestRebind.
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    public void setProfileViewModel(@Nullable ProfileViewModel ProfileViewModel) {
        this.mProfileViewModel = ProfileViewModel;
        synchronized(this) {
            // 0x1000 (flag 12) appears only in mask 0x3200, so a new view model re-reads just
            // loadingState. The refresh listener needs no rebind because it reads
            // mProfileViewModel at swipe time.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration, and slot n marks
        // bit 1 << n. For example, slot 9 (loadingState) marks 0x200.
        switch (localFieldId) {
            case 0 :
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
        // An unknown slot marks nothing and returns false, so no rebind is scheduled.
        return false;
    }

    private boolean onChangeProfileDetailsProfileImage(androidx.lifecycle.MutableLiveData<java.lang.String> ProfileDetailsProfileImage, int fieldId) {
        // LiveData changes report BR._all for the whole value. Marking the bit and returning true
        // tells the base binding that a rebind is needed. Any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 makes the next pass re-read the name and set only the name TextView.
     */
    private boolean onChangeProfileDetailsName(androidx.lifecycle.MutableLiveData<java.lang.String> ProfileDetailsName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 feeds the timezone TextView, although the source property is timeCountry.
     */
    private boolean onChangeProfileDetailsTimeCountry(androidx.lifecycle.MutableLiveData<java.lang.String> ProfileDetailsTimeCountry, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileDetailsUsername(androidx.lifecycle.MutableLiveData<java.lang.String> ProfileDetailsUsername, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 feeds elecsCounter and bit 0x20 feeds starsCounter. Both are text only, and their
     * container's visibility depends on userHasGamification instead.
     */
    private boolean onChangeProfileDetailsElecs(androidx.lifecycle.MutableLiveData<java.lang.String> ProfileDetailsElecs, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileDetailsStars(androidx.lifecycle.MutableLiveData<java.lang.String> ProfileDetailsStars, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 drives visibility rather than text: the Boolean value shows or hides both subschool
     * cards at once.
     */
    private boolean onChangeProfileDetailsUserHasSubschools(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ProfileDetailsUserHasSubschools, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileDetailsEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ProfileDetailsEmail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 controls whether starsElecsContainer is visible.
     */
    private boolean onChangeProfileDetailsUserHasGamification(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ProfileDetailsUserHasGamification, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * This is the one slot observed on the view model instead of ProfileDetails. Its bit 0x200
     * reaches cardLayout and progressFrame through mask 0x3200.
     */
    private boolean onChangeProfileViewModelLoadingState(androidx.lifecycle.LiveData<java.lang.String> ProfileViewModelLoadingState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Role uses slot 10 because slot 9 belongs to the view model, which is why its mask is 0x2c00
     * and not one of the 0x28xx values.
     */
    private boolean onChangeProfileDetailsRole(androidx.lifecycle.MutableLiveData<java.lang.String> ProfileDetailsRole, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags inside one lock means a change arriving during this pass
        // sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local starts as null, 0 or false, so any branch that is skipped or sees a null
        // source leaves a null text or a GONE/0 value for the views.
        androidx.lifecycle.MutableLiveData<java.lang.String> profileDetailsProfileImage = null;
        int cardLayoutViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> profileDetailsName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> profileDetailsTimeCountry = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> profileDetailsUsername = null;
        java.lang.String profileDetailsProfileImageGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> profileDetailsElecs = null;
        java.lang.String profileDetailsNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> profileDetailsStars = null;
        java.lang.String profileViewModelLoadingState = null;
        java.lang.Boolean profileDetailsUserHasSubschoolsGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> profileDetailsUserHasSubschools = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> profileDetailsEmail = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> profileDetailsUserHasGamification = null;
        androidx.lifecycle.LiveData<java.lang.String> profileViewModelLoadingState1 = null;
        java.lang.String profileDetailsStarsGetValue = null;
        java.lang.String roleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> profileDetailsRole = null;
        java.lang.String profileDetailsEmailGetValue = null;
        java.lang.String profileDetailsTimeCountryGetValue = null;
        java.lang.String profileDetailsUsernameGetValue = null;
        int profileViewModelLoadingStateProgressVisibilityProgressVISIBLEViewGONE = 0;
        java.lang.String profileDetailsElecsGetValue = null;
        int profileDetailsUserHasGamificationViewVISIBLEViewGONE = 0;
        java.lang.Boolean profileDetailsUserHasGamificationGetValue = null;
        boolean profileDetailsUserHasGamificationGetValueEval = false;
        boolean profileDetailsUserHasSubschoolsGetValueEval = false;
        int profileDetailsUserHasSubschoolsGetValueViewVISIBLEViewGONE = 0;
        boolean profileViewModelLoadingStateEqual = false;

        // Each variable is read once, so a setter running on another thread mid-pass cannot mix an
        // old and a new object within one bind.
        ProfileDetails profileDetails = mProfileDetails;
        ProfileViewModel profileViewModel = mProfileViewModel;

            // 0x2dff combines bits 0 to 8 and 10 with flags 11 and 13. When only the view model
            // changed (bits 9 or 12), every ProfileDetails read is skipped.
            if ((dirtyFlags & 0x2dffL) != 0) {
                // Example: the name LiveData alone changes, giving flags 0x2. Then 0x2 & 0x2dff is
                // non-zero, but only mask 0x2802 matches, so only the name is re-read and only the
                // name view is written.
                if ((dirtyFlags & 0x2801L) != 0) {
                    if (profileDetails != null) {
                        // read ProfileDetails.profileImage
                        profileDetailsProfileImage = profileDetails.getProfileImage();
                    }
                    // This runs even when profileDetails is null, so a null reference replaces the
                    // slot-0 observation and the old object's LiveData stops triggering rebinds.
                    updateLiveDataRegistration(0, profileDetailsProfileImage);


                    // A LiveData that has never received a value returns null here, which leaves
                    // the image source null.
                    if (profileDetailsProfileImage != null) {
                        // read ProfileDetails.profileImage.getValue()
                        profileDetailsProfileImageGetValue = profileDetailsProfileImage.getValue();
                    }
                }
                if ((dirtyFlags & 0x2802L) != 0) {
                    if (profileDetails != null) {
                        // read ProfileDetails.name
                        profileDetailsName = profileDetails.getName();
                    }
                    updateLiveDataRegistration(1, profileDetailsName);


                    if (profileDetailsName != null) {
                        // read ProfileDetails.name.getValue()
                        profileDetailsNameGetValue = profileDetailsName.getValue();
                    }
                }
                if ((dirtyFlags & 0x2804L) != 0) {
                    if (profileDetails != null) {
                        // read ProfileDetails.timeCountry
                        profileDetailsTimeCountry = profileDetails.getTimeCountry();
                    }
                    updateLiveDataRegistration(2, profileDetailsTimeCountry);


                    if (profileDetailsTimeCountry != null) {
                        // read ProfileDetails.timeCountry.getValue()
                        profileDetailsTimeCountryGetValue = profileDetailsTimeCountry.getValue();
                    }
                }
                if ((dirtyFlags & 0x2808L) != 0) {
                    if (profileDetails != null) {
                        // read ProfileDetails.username
                        profileDetailsUsername = profileDetails.getUsername();
                    }
                    updateLiveDataRegistration(3, profileDetailsUsername);


                    if (profileDetailsUsername != null) {
                        // read ProfileDetails.username.getValue()
                        profileDetailsUsernameGetValue = profileDetailsUsername.getValue();
                    }
                }
                if ((dirtyFlags & 0x2810L) != 0) {
                    if (profileDetails != null) {
                        // read ProfileDetails.elecs
                        profileDetailsElecs = profileDetails.getElecs();
                    }
                    updateLiveDataRegistration(4, profileDetailsElecs);


                    if (profileDetailsElecs != null) {
                        // read ProfileDetails.elecs.getValue()
                        profileDetailsElecsGetValue = profileDetailsElecs.getValue();
                    }
                }
                if ((dirtyFlags & 0x2820L) != 0) {
                    if (profileDetails != null) {
                        // read ProfileDetails.stars
                        profileDetailsStars = profileDetails.getStars();
                    }
                    updateLiveDataRegistration(5, profileDetailsStars);


                    if (profileDetailsStars != null) {
                        // read ProfileDetails.stars.getValue()
                        profileDetailsStarsGetValue = profileDetailsStars.getValue();
                    }
                }
                if ((dirtyFlags & 0x2840L) != 0) {
                    if (profileDetails != null) {
                        // read ProfileDetails.userHasSubschools
                        profileDetailsUserHasSubschools = profileDetails.getUserHasSubschools();
                    }
                    updateLiveDataRegistration(6, profileDetailsUserHasSubschools);


                    if (profileDetailsUserHasSubschools != null) {
                        // read ProfileDetails.userHasSubschools.getValue()
                        profileDetailsUserHasSubschoolsGetValue = profileDetailsUserHasSubschools.getValue();
                    }


                    // safeUnbox turns a null Boolean into false, so an unset userHasSubschools
                    // hides both subschool views. Example: null gives false, which gives GONE.
                    profileDetailsUserHasSubschoolsGetValueEval = androidx.databinding.ViewDataBinding.safeUnbox(profileDetailsUserHasSubschoolsGetValue);
                if((dirtyFlags & 0x2840L) != 0) {
                    if(profileDetailsUserHasSubschoolsGetValueEval) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read ProfileDetails.userHasSubschools.getValue() ? View.VISIBLE : View.GONE
                    profileDetailsUserHasSubschoolsGetValueViewVISIBLEViewGONE = (profileDetailsUserHasSubschoolsGetValueEval) ? android.view.View.VISIBLE : android.view.View.GONE;
                }
                // Bit 0x80 plus flags 11 and 13 decide whether the email text is recomputed.
                if ((dirtyFlags & 0x2880L) != 0) {
                    if (profileDetails != null) {
                        // read ProfileDetails.email
                        profileDetailsEmail = profileDetails.getEmail();
                    }
                    updateLiveDataRegistration(7, profileDetailsEmail);


                    if (profileDetailsEmail != null) {
                        // read ProfileDetails.email.getValue()
                        profileDetailsEmailGetValue = profileDetailsEmail.getValue();
                    }
                }
                if ((dirtyFlags & 0x2900L) != 0) {
                    if (profileDetails != null) {
                        // read ProfileDetails.userHasGamification
                        profileDetailsUserHasGamification = profileDetails.getUserHasGamification();
                    }
                    updateLiveDataRegistration(8, profileDetailsUserHasGamification);


                    if (profileDetailsUserHasGamification != null) {
                        // read ProfileDetails.userHasGamification.getValue()
                        profileDetailsUserHasGamificationGetValue = profileDetailsUserHasGamification.getValue();
                    }


                    // Same null handling as subschools: with no value yet, starsElecsContainer is
                    // GONE.
                    profileDetailsUserHasGamificationGetValueEval = androidx.databinding.ViewDataBinding.safeUnbox(profileDetailsUserHasGamificationGetValue);
                if((dirtyFlags & 0x2900L) != 0) {
                    if(profileDetailsUserHasGamificationGetValueEval) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read ProfileDetails.userHasGamification.getValue() ? View.VISIBLE : View.GONE
                    profileDetailsUserHasGamificationViewVISIBLEViewGONE = (profileDetailsUserHasGamificationGetValueEval) ? android.view.View.VISIBLE : android.view.View.GONE;
                }
                // 0x2c00 is bit 10 (role) plus flags 11 and 13.
                if ((dirtyFlags & 0x2c00L) != 0) {
                    if (profileDetails != null) {
                        // read ProfileDetails.role
                        profileDetailsRole = profileDetails.getRole();
                    }
                    updateLiveDataRegistration(10, profileDetailsRole);


                    if (profileDetailsRole != null) {
                        // read ProfileDetails.role.getValue()
                        roleGetValue = profileDetailsRole.getValue();
                    }
                }
            }
            // 0x3200 is flag 9 (loadingState value), flag 12 (new view model) or flag 13 (full
            // invalidation).
            if ((dirtyFlags & 0x3200L) != 0) {


                    if (profileViewModel != null) {
                        // read profileViewModel.loadingState
                        profileViewModelLoadingState1 = profileViewModel.getLoadingState();
                    }
                    // Registering in slot 9 even with a null view model drops observation of a
                    // previous model's loadingState.
                    updateLiveDataRegistration(9, profileViewModelLoadingState1);


                    // A null view model, a null LiveData or a null value all count as not loading,
                    // because the equals test below requires a non-null string.
                    if (profileViewModelLoadingState1 != null) {
                        // read profileViewModel.loadingState.getValue()
                        profileViewModelLoadingState = profileViewModelLoadingState1.getValue();
                    }


                    // read profileViewModel.loadingState.getValue().equals(LOADING)
                    profileViewModelLoadingStateEqual = profileViewModelLoadingState != null && profileViewModelLoadingState.equals("LOADING");
                if((dirtyFlags & 0x3200L) != 0) {
                    if(profileViewModelLoadingStateEqual) {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x100000L;
                    }
                }


                    // read LOADING .equals(profileViewModel.loadingState.getValue()) ? View.GONE : View.VISIBLE
                    cardLayoutViewVISIBLEViewGONE = ((profileViewModelLoadingStateEqual) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read LOADING .equals(profileViewModel.loadingState.getValue()) ? View.VISIBLE : View.GONE
                    profileViewModelLoadingStateProgressVisibilityProgressVISIBLEViewGONE = ((profileViewModelLoadingStateEqual) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        // Each view write reuses the exact mask of the block that computed its value, so a view is
        // only touched when its value was just recomputed in this pass.
        if ((dirtyFlags & 0x2810L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.elecsCounter, profileDetailsElecsGetValue);
        }
        if ((dirtyFlags & 0x2880L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.email, profileDetailsEmailGetValue);
        }
        // cardLayout and progressFrame always get opposite visibility. "LOADING" gives GONE and
        // VISIBLE, and any other state, including null, gives VISIBLE and GONE.
        if ((dirtyFlags & 0x3200L) != 0) {
            this.cardLayout.setVisibility(cardLayoutViewVISIBLEViewGONE);
            this.progressFrame.setVisibility(profileViewModelLoadingStateProgressVisibilityProgressVISIBLEViewGONE);
        }
        // Attached only when flag 13 is set, which only invalidateAll does, so the listener is
        // installed on the first pass rather than on every change.
        if ((dirtyFlags & 0x2000L) != 0) {
            this.swipeRefreshLayout.setOnRefreshListener(mCallback33);
        }
        if ((dirtyFlags & 0x2802L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, profileDetailsNameGetValue);
        }
        if ((dirtyFlags & 0x2804L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timezone, profileDetailsTimeCountryGetValue);
        }
        if ((dirtyFlags & 0x2801L) != 0) {
            // The image goes through the static ProfileViewModel.loadImage with the raw string, so
            // that method decides what a null or empty value shows.
            ProfileViewModel.loadImage(this.profileImage, profileDetailsProfileImageGetValue);
        }
        if ((dirtyFlags & 0x2c00L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.role, roleGetValue);
        }
        if ((dirtyFlags & 0x2808L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.username, profileDetailsUsernameGetValue);
        }
        if ((dirtyFlags & 0x2900L) != 0) {
            this.starsElecsContainer.setVisibility(profileDetailsUserHasGamificationViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2820L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.starsCounter, profileDetailsStarsGetValue);
        }
        // One bit and one computed value drive both the subschool card and its label, so they
        // always share visibility.
        if ((dirtyFlags & 0x2840L) != 0) {
            this.subschoolsCard.setVisibility(profileDetailsUserHasSubschoolsGetValueViewVISIBLEViewGONE);
            this.subschoolsLabel.setVisibility(profileDetailsUserHasSubschoolsGetValueViewVISIBLEViewGONE);
        }
    }
    /**
     * With one listener, the sourceId is always 1 and is not inspected. The view model field is
     * read once into a local, and a swipe that arrives before any view model is set does nothing.
     */
    public final void _internalCallbackOnRefresh(int sourceId ) {
        // localize variables for thread safety
        // profileViewModel
        ProfileViewModel profileViewModel = mProfileViewModel;
        // profileViewModel != null
        boolean profileViewModelJavaLangObjectNull = false;



        profileViewModelJavaLangObjectNull = (profileViewModel) != (null);
        if (profileViewModelJavaLangObjectNull) {



            profileViewModel.refreshProfile();
        }
    }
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
        flag 14 (0x4000L): profileDetails.userHasSubschools.getValue()?VISIBLE:GONE
        flag 15 (0x8000L): profileDetails.userHasSubschools.getValue()?VISIBLE:GONE
        flag 16 (0x10000L): LOADING .equals(profileViewModel.loadingState.getValue())
        flag 17 (0x20000L): LOADING .equals(profileViewModel.loadingState.getValue())
        flag 18 (0x40000L): profileDetails.userHasGamification.getValue()?VISIBLE:GONE
        flag 19 (0x80000L): profileDetails.userHasGamification.getValue()?VISIBLE:GONE
        flag 20 (0x100000L): LOADING .equals(profileViewModel.loadingState.getValue()) ? View.GONE : View.VISIBLE
        flag 21 (0x200000L): LOADING .equals(profileViewModel.loadingState.getValue()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
