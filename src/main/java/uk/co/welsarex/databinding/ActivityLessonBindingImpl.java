/*
 * Binds a LessonViewModel to the lesson screen: it sets the toolbar title, shows or hides the
 * class label, empty message and progress overlay, and forwards back-button clicks to the view
 * model. Its state is the bit set mDirtyFlags, guarded by synchronized(this): setLessonViewModel,
 * invalidateAll and the four LiveData change handlers set bits and request a rebind, and
 * executeBindings later takes and clears the bits and updates only the views whose inputs changed.
 * Each LiveData is re-registered whenever it is read, so its later changes reach onFieldChange
 * under a local field id from 0 to 3.
 */
package uk.co.welsarex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uk.co.welsarex.R;

public class ActivityLessonBindingImpl extends ActivityLessonBinding implements uk.co.welsarex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with these ids go into slots 6, 7 and 8 of the bindings array; slots 0 to 5 hold
        // the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.progress_frame, 6);
        sViewsWithIds.put(R.id.top_toolbar, 7);
        sViewsWithIds.put(R.id.lesson_recycler, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * A second card with no public field; executeBindings shows and hides it together with
     * classesLabel.
     */
    @Nullable
    private final androidx.cardview.widget.CardView mboundView5;
    // listeners
    private final android.view.View.OnClickListener mCallback76;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ActivityLessonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover the six tagged views plus the three views found by id; the private
        // constructor then unpacks the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityLessonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed LiveData values, matching cases 0 to 3 in onFieldChange;
        // each slot index picks the view for one base-class field.
        super(bindingComponent, root, 4
            , (android.widget.ImageButton) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            );
        // Once the views are held in fields, the tags used to find them during mapping are
        // cleared.
        this.backButton.setTag(null);
        this.classesLabel.setTag(null);
        this.emptyMessage.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (androidx.cardview.widget.CardView) bindings[5];
        this.mboundView5.setTag(null);
        this.subschoolName.setTag(null);
        // Marks the root with this binding, so looking up the binding of that root later returns
        // this instance.
        setRootTag(root);
        // listeners
        mCallback76 = new uk.co.welsarex.generated.callback.OnClickListener(this, 1);
        // Schedules a first pass with everything dirty; this is also the only way the back button
        // gets its listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x20 is the full-refresh bit and every mask tested in
                // executeBindings includes it, so any finer bits already set are covered.
                mDirtyFlags = 0x20L;
        }
        // Schedules executeBindings instead of running it now, so several changes in a row can be
        // applied in a single pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means some change has not yet reached the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 24 is the id that setVariable routes to setLessonViewModel; any other id returns false,
        // and a value of the wrong type makes the cast throw ClassCastException.
        if (24 == variableId) {
            setLessonViewModel((uk.co.welsarex.viewmodels.LessonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLessonViewModel(@Nullable uk.co.welsarex.viewmodels.LessonViewModel LessonViewModel) {
        // The field is written before the bit so the pass requested below sees the new model; bit
        // 0x10 is in every mask that reads the model.
        this.mLessonViewModel = LessonViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Tells observers of this binding that the variable with id 24 changed.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration when that LiveData was
        // read; returning true makes the library request a rebind, and false ignores the change.
        switch (localFieldId) {
            case 0 :
                return onChangeLessonViewModelIsRequestingPhotoList((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeLessonViewModelIsUploadingPhoto((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeLessonViewModelLoadingState((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeLessonViewModelLessonList((androidx.lifecycle.MutableLiveData<java.util.List<uk.co.welsarex.models.apiv3.retrofit.responses.LessonResponse>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLessonViewModelIsRequestingPhotoList(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LessonViewModelIsRequestingPhotoList, int fieldId) {
        // A LiveData change arrives with fieldId 0; other ids return false. Bit 0x1 appears only
        // in the progress mask 0x37.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLessonViewModelIsUploadingPhoto(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LessonViewModelIsUploadingPhoto, int fieldId) {
        // Bit 0x2 is likewise only in the progress mask 0x37.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLessonViewModelLoadingState(androidx.lifecycle.MutableLiveData<java.lang.String> LessonViewModelLoadingState, int fieldId) {
        // Bit 0x4 is in both the progress mask 0x37 and the empty-message mask 0x3c, because
        // loadingState feeds both.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLessonViewModelLessonList(androidx.lifecycle.MutableLiveData<java.util.List<uk.co.welsarex.models.apiv3.retrofit.responses.LessonResponse>> LessonViewModelLessonList, int fieldId) {
        // Bit 0x8 is in the list masks 0x3c and 0x38, which drive the empty message and the class
        // label.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits 0x1 to 0x8 mark the four LiveData values, 0x10 a new model and 0x20 a full refresh.
     * Each block tests a mask of the bits its inputs depend on, and higher bits added locally
     * record the result of a condition, so a later read runs only when a || or && still needs it.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a change that arrives during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every block in this pass uses the same model.
        uk.co.welsarex.viewmodels.LessonViewModel lessonViewModel = mLessonViewModel;
        java.lang.String lessonViewModelToolbarTitle = null;
        androidx.lifecycle.MutableLiveData<java.util.List<uk.co.welsarex.models.apiv3.retrofit.responses.LessonResponse>> lessonViewModelLessonList = null;
        java.util.List<uk.co.welsarex.models.apiv3.retrofit.responses.LessonResponse> lessonViewModelLessonListGetValue = null;
        int lessonViewModelLessonListSize = 0;
        boolean lessonViewModelLessonListSizeGreaterThanZero = false;
        boolean lessonViewModelLessonListSizeEqualsZero = false;
        java.lang.String lessonViewModelLoadingStateGetValueJavaLangString = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> lessonViewModelLoadingState = null;
        boolean lessonViewModelLoadingStateGetValueEqualsLOADING = false;
        boolean lessonViewModelLoadingStateGetValueEqualsFINISHED = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> lessonViewModelIsUploadingPhoto = null;
        boolean safeUnboxLessonViewModelIsUploadingPhotoGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> lessonViewModelIsRequestingPhotoList = null;
        boolean safeUnboxLessonViewModelIsRequestingPhotoListGetValue = false;
        boolean isLoadingOrUploading = false;
        boolean showEmptyMessage = false;
        boolean showProgress = false;

        if ((dirtyFlags & 0x3fL) != 0) {


            // toolbarTitle comes from a plain String getter, not LiveData, so the title is
            // refreshed only when the model is set or everything is invalidated.
            if ((dirtyFlags & 0x30L) != 0) {

                    // read lessonViewModel.toolbarTitle
                    lessonViewModelToolbarTitle = ((lessonViewModel != null) ? lessonViewModel.getToolbarTitle() : null);

            }
            if ((dirtyFlags & 0x37L) != 0) {

                    // read lessonViewModel.loadingState
                    lessonViewModelLoadingState = ((lessonViewModel != null) ? lessonViewModel.getLoadingState() : null);

                    // Registering on every read follows a LiveData instance that has been swapped;
                    // with no model, null is passed and slot 2 loses its observer.
                    updateLiveDataRegistration(2, lessonViewModelLoadingState);


                    if (lessonViewModelLoadingState != null) {
                        // read lessonViewModel.loadingState.getValue()
                        lessonViewModelLoadingStateGetValueJavaLangString = lessonViewModelLoadingState.getValue();
                    }


                    // read lessonViewModel.loadingState.getValue().equals("LOADING")
                    lessonViewModelLoadingStateGetValueEqualsLOADING = ((lessonViewModelLoadingStateGetValueJavaLangString) != null) ? (lessonViewModelLoadingStateGetValueJavaLangString.equals("LOADING")) : false;
                // 0x1000 records that the state is not LOADING, the only case in which the ||
                // below needs isUploadingPhoto; 0x2000 records the opposite.
                if((dirtyFlags & 0x37L) != 0) {
                    if(lessonViewModelLoadingStateGetValueEqualsLOADING) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
            }
            // A null model or null list gives size 0, so a missing list counts as empty.
            if ((dirtyFlags & 0x3cL) != 0) {

                    // read lessonViewModel.lessonList
                    lessonViewModelLessonList = ((lessonViewModel != null) ? lessonViewModel.getLessonList() : null);

                    updateLiveDataRegistration(3, lessonViewModelLessonList);


                    if (lessonViewModelLessonList != null) {
                        // read lessonViewModel.lessonList.getValue()
                        lessonViewModelLessonListGetValue = lessonViewModelLessonList.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(lessonViewModel.lessonList.getValue().size())
                    lessonViewModelLessonListSize = androidx.databinding.ViewDataBinding.safeUnbox((lessonViewModelLessonListGetValue != null) ? lessonViewModelLessonListGetValue.size() : 0);
                // This is a narrower mask, 0x38, so a change to loadingState alone leaves the
                // class label untouched.
                if ((dirtyFlags & 0x38L) != 0) {

                    // read lessonViewModel.lessonList.getValue().size() > 0
                    lessonViewModelLessonListSizeGreaterThanZero = (lessonViewModelLessonListSize) > 0;
                    if((dirtyFlags & 0x38L) != 0) {
                        if(lessonViewModelLessonListSizeGreaterThanZero) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }
                }
                // read lessonViewModel.lessonList.getValue().size() == 0
                lessonViewModelLessonListSizeEqualsZero = (lessonViewModelLessonListSize) == 0;
                // 0x8000 means the list is empty, so the FINISHED check for the && must run; a
                // non-empty list skips it.
                if((dirtyFlags & 0x3cL) != 0) {
                    if(lessonViewModelLessonListSizeEqualsZero) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
            }
        }
        // Runs only when the state is not LOADING; otherwise isUploadingPhoto is not read and slot
        // 1 keeps its earlier registration.
        if ((dirtyFlags & 0x1000L) != 0) {

                // read lessonViewModel.isUploadingPhoto
                lessonViewModelIsUploadingPhoto = ((lessonViewModel != null) ? lessonViewModel.getIsUploadingPhoto() : null);

                updateLiveDataRegistration(1, lessonViewModelIsUploadingPhoto);


                // read androidx.databinding.ViewDataBinding.safeUnbox(lessonViewModel.isUploadingPhoto.getValue())
                safeUnboxLessonViewModelIsUploadingPhotoGetValue = androidx.databinding.ViewDataBinding.safeUnbox((lessonViewModelIsUploadingPhoto != null) ? lessonViewModelIsUploadingPhoto.getValue() : null);
        }
        // loadingState is read again because a list-only change (dirty 0x8) skips the 0x37 block
        // and would leave the state string null; for example, a list emptied while the state is
        // FINISHED still shows the message.
        if ((dirtyFlags & 0x8000L) != 0) {

                if (lessonViewModel != null) {
                    // read lessonViewModel.loadingState
                    lessonViewModelLoadingState = lessonViewModel.getLoadingState();
                }

                updateLiveDataRegistration(2, lessonViewModelLoadingState);


                if (lessonViewModelLoadingState != null) {
                    // read lessonViewModel.loadingState.getValue()
                    lessonViewModelLoadingStateGetValueJavaLangString = lessonViewModelLoadingState.getValue();
                }


                // read lessonViewModel.loadingState.getValue().equals("FINISHED")
                lessonViewModelLoadingStateGetValueEqualsFINISHED = ((lessonViewModelLoadingStateGetValueJavaLangString) != null) ? (lessonViewModelLoadingStateGetValueJavaLangString.equals("FINISHED")) : false;
        }
        // A null uploading value unboxes to false, so with no model the result is false.
        if ((dirtyFlags & 0x37L) != 0) {


            // read (lessonViewModel.loadingState.getValue().equals("LOADING")) || (safeUnbox(lessonViewModel.isUploadingPhoto.getValue()))
            isLoadingOrUploading = (lessonViewModelLoadingStateGetValueEqualsLOADING) || (safeUnboxLessonViewModelIsUploadingPhotoGetValue);
            if((dirtyFlags & 0x37L) != 0) {
                if(isLoadingOrUploading) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        // Example: loadingState becomes FINISHED with an empty list. Bit 0x4 runs the 0x37 and
        // 0x3c blocks, size 0 sets 0x8000, the FINISHED check is true, so showEmptyMessage is true
        // and the message becomes VISIBLE.
        if ((dirtyFlags & 0x3cL) != 0) {


            // read (lessonViewModel.lessonList.getValue().size() == 0) && (lessonViewModel.loadingState.getValue().equals("FINISHED"))
            showEmptyMessage = (lessonViewModelLessonListSizeEqualsZero) ? (lessonViewModelLoadingStateGetValueEqualsFINISHED) : false;
            if((dirtyFlags & 0x3cL) != 0) {
                if(showEmptyMessage) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        // 0x100 means the screen is neither loading nor uploading; only then can
        // isRequestingPhotoList change the result, so in other cases it is not read.
        if ((dirtyFlags & 0x100L) != 0) {

                // read lessonViewModel.isRequestingPhotoList
                lessonViewModelIsRequestingPhotoList = ((lessonViewModel != null) ? lessonViewModel.getIsRequestingPhotoList() : null);

                updateLiveDataRegistration(0, lessonViewModelIsRequestingPhotoList);


                // read androidx.databinding.ViewDataBinding.safeUnbox(lessonViewModel.isRequestingPhotoList.getValue())
                safeUnboxLessonViewModelIsRequestingPhotoListGetValue = androidx.databinding.ViewDataBinding.safeUnbox((lessonViewModelIsRequestingPhotoList != null) ? lessonViewModelIsRequestingPhotoList.getValue() : null);
        }
        // The overlay shows while the state is LOADING, a photo is uploading or the photo list is
        // being requested.
        if ((dirtyFlags & 0x37L) != 0) {


            // read (loading || uploading) || (safeUnbox(lessonViewModel.isRequestingPhotoList.getValue()))
            showProgress = ((isLoadingOrUploading) || (safeUnboxLessonViewModelIsRequestingPhotoListGetValue));
            if((dirtyFlags & 0x37L) != 0) {
                if(showProgress) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }

        // The listener object never changes, so it is attached only on a full refresh.
        if ((dirtyFlags & 0x20L) != 0) {

            this.backButton.setOnClickListener(mCallback76);
        }
        // Both cards are VISIBLE only for a non-empty list; an empty or null list makes them GONE.
        if ((dirtyFlags & 0x38L) != 0) {

            this.classesLabel.setVisibility((lessonViewModelLessonListSizeGreaterThanZero) ? android.view.View.VISIBLE : android.view.View.GONE);
            this.mboundView5.setVisibility((lessonViewModelLessonListSizeGreaterThanZero) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x3cL) != 0) {

            this.emptyMessage.setVisibility((showEmptyMessage) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x37L) != 0) {

            this.progressFrame.setVisibility((showProgress) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // With no model the title is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subschoolName, lessonViewModelToolbarTitle);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        uk.co.welsarex.viewmodels.LessonViewModel lessonViewModel = mLessonViewModel;
        // lessonViewModel != null
        boolean lessonViewModelJavaLangObjectNull = false;



        // The model is copied to a local first so the null check and the call use the same object;
        // with no model the click does nothing. sourceId is not checked, and in this binding only
        // the back button uses this callback.
        lessonViewModelJavaLangObjectNull = (lessonViewModel) != (null);
        if (lessonViewModelJavaLangObjectNull) {




            lessonViewModel.onUpCLicked();
        }
    }
}
