/*
 * Binds the missions layout to a SubschoolViewModel by observing two LiveData slots: the mission
 * list (slot 0, dirty bit 0x1) and progressShown (slot 1, dirty bit 0x2). Setting a view model
 * adds 0x4, and a full invalidate sets 0x8. executeBindings reads both values. It sets the
 * progress frame's visibility from the progress flag only. It also hands the empty message and the
 * recycler, together with that flag and the list, to
 * SubschoolViewModel.setMissionRecyclerVisibility, which decides their visibility. All dirty bits
 * live in mDirtyFlags and are guarded by synchronized(this).
 */
package uk.co.welsarex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import uk.co.welsarex.R;
import uk.co.welsarex.models.dao.Mission;
import uk.co.welsarex.viewmodels.SubschoolViewModel;

public class FragmentMissionsBindingImpl extends FragmentMissionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // progress_frame is found by its view id and put at index 3 of the bindings array, after
        // the three tagged views at indexes 0 to 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_frame, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentMissionsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root layout, the empty message, the recycler and the progress frame.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentMissionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 for the mission list and slot 1 for progressShown.
        super(bindingComponent, root, 2
            , (TextView) bindings[1]
            , (View) bindings[3]
            , (RecyclerView) bindings[2]
            );
        this.emptyMessage.setTag(null);
        // The root LinearLayout is kept only here, since the base class exposes no field for it.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside both the 0xf and 0xe masks, so the first pass after
                // construction applies every view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // 37 is the only variable id this layout accepts; any other id returns false.
        if (37 == variableId) {
            setSubschoolViewModel((SubschoolViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubschoolViewModel(@Nullable SubschoolViewModel SubschoolViewModel) {
        this.mSubschoolViewModel = SubschoolViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot ids match the updateLiveDataRegistration calls: 0 is the mission list and 1 is
            // progressShown.
            case 0 :
                return onChangeSubschoolViewModelMissionList((MutableLiveData<List<Mission>>) object, fieldId);
            case 1 :
                return onChangeSubschoolViewModelProgressShown((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSubschoolViewModelMissionList(MutableLiveData<List<Mission>> SubschoolViewModelMissionList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change here sets bit 0x2, which falls inside the 0xe mask and so refreshes the progress
     * frame as well as the list views.
     */
    private boolean onChangeSubschoolViewModelProgressShown(MutableLiveData<Boolean> SubschoolViewModelProgressShown, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives mid-pass
        // triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // subschoolViewModel
        SubschoolViewModel subschoolViewModel = mSubschoolViewModel;
        // subschoolViewModel.progressShown
        MutableLiveData<Boolean> subschoolViewModelProgressShown = null;
        // safeUnbox(subschoolViewModel.progressShown.getValue())
        boolean subschoolViewModelProgressShownBoolean = false;
        // safeUnbox(subschoolViewModel.progressShown.getValue()) ? View.VISIBLE : View.GONE
        int progressFrameVisibility = 0;
        // subschoolViewModel.missionList
        MutableLiveData<List<Mission>> subschoolViewModelMissionList = null;
        // subschoolViewModel.missionList.getValue()
        List<Mission> subschoolViewModelMissionListValue = null;

        if ((dirtyFlags & 0xfL) != 0) {

                if (subschoolViewModel != null) {
                    // read subschoolViewModel.missionList
                    subschoolViewModelMissionList = subschoolViewModel.getMissionList();
                    // read subschoolViewModel.progressShown
                    subschoolViewModelProgressShown = subschoolViewModel.getProgressShown();
                }
                // Registering even when the values are null drops observation of a previous view
                // model's LiveData.
                updateLiveDataRegistration(0, subschoolViewModelMissionList);
                updateLiveDataRegistration(1, subschoolViewModelProgressShown);

                if (subschoolViewModelMissionList != null) {
                    // read subschoolViewModel.missionList.getValue()
                    subschoolViewModelMissionListValue = subschoolViewModelMissionList.getValue();
                }
                // read safeUnbox(subschoolViewModel.progressShown.getValue())
                subschoolViewModelProgressShownBoolean = ViewDataBinding.safeUnbox((subschoolViewModelProgressShown != null) ? (subschoolViewModelProgressShown.getValue()) : (null));
            // The 0xe mask leaves out 0x1; for example, when only the mission list changes,
            // dirtyFlags is 0x1, 0x1 & 0xe is 0, and the progress frame is left as it is.
            if ((dirtyFlags & 0xeL) != 0) {
                if (subschoolViewModelProgressShownBoolean) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                // read safeUnbox(subschoolViewModel.progressShown.getValue()) ? View.VISIBLE : View.GONE
                progressFrameVisibility = ((subschoolViewModelProgressShownBoolean) ? (View.VISIBLE) : (View.GONE));
            }
        }

        // Any dirty bit causes both views to be passed to the same static helper with the same
        // flag and list; the helper alone decides what each view shows.
        if ((dirtyFlags & 0xfL) != 0) {

                SubschoolViewModel.setMissionRecyclerVisibility(this.emptyMessage, subschoolViewModelProgressShownBoolean, subschoolViewModelMissionListValue);
                SubschoolViewModel.setMissionRecyclerVisibility(this.recyclerView, subschoolViewModelProgressShownBoolean, subschoolViewModelMissionListValue);
        }
        // Because this uses the same 0xe mask as the computation above, the default of 0 is never
        // applied when that computation was skipped.
        if ((dirtyFlags & 0xeL) != 0) {
            this.progressFrame.setVisibility(progressFrameVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
