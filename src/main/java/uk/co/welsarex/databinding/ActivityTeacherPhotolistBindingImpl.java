/*
 * Finds the teacher photo list views, tracks stale parts of the UI in a bit mask, and copies the
 * view model's class name and selected date into two text views. Setting the view model sets bit
 * 0x1 and requests a rebind, while invalidateAll sets 0x2, which also installs the back button's
 * click listener. executeBindings takes and clears the mask under the object lock, then applies
 * only the dirty parts. Back-button clicks arrive in _internalCallbackOnClick, which forwards to
 * onUpCLicked on whatever view model is set at that moment.
 */
package uk.co.welsarex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uk.co.welsarex.R;

public class ActivityTeacherPhotolistBindingImpl extends ActivityTeacherPhotolistBinding implements uk.co.welsarex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the toolbar and recycler are located by id, into slots 4 and 5 of the array
        // mapBindings returns; slots 0 to 3 are read by fixed index in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_toolbar, 4);
        sViewsWithIds.put(R.id.photo_recycler, 5);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback35;

    public ActivityTeacherPhotolistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityTeacherPhotolistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange returning false: no observable inside the
        // view model is watched here.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        // Tags used to locate these views are dropped once collected, and setRootTag then marks
        // the root with this binding.
        this.backButton.setTag(null);
        this.className.setTag(null);
        this.date.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The 1 is handed back as sourceId on each click; with a single callback,
        // _internalCallbackOnClick does not look at it.
        mCallback35 = new uk.co.welsarex.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, yet 0x2 alone still passes the 0x3 test in
                // executeBindings, so a full invalidate reloads both texts as well as the
                // listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero mask counts; after construction it is 0x2 until the first
            // executeBindings pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 22 is the variable id routed to the view model setter; any other id leaves the binding
        // untouched and returns false.
        if (22 == variableId) {
            setLessonPhotoViewModel((uk.co.welsarex.viewmodels.LessonPhotoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLessonPhotoViewModel(@Nullable uk.co.welsarex.viewmodels.LessonPhotoViewModel LessonPhotoViewModel) {
        // Written before the flag is raised so the pass that sees 0x1 reads this value.
        this.mLessonPhotoViewModel = LessonPhotoViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying then zeroing under the lock means a flag raised during the rest of this pass
        // survives for the next one instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String lessonPhotoViewModelClassName = null;
        uk.co.welsarex.viewmodels.LessonPhotoViewModel lessonPhotoViewModel = mLessonPhotoViewModel;
        java.lang.String lessonPhotoViewModelSelectedDate = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With no view model both strings stay null and setText is still called with null,
                // so an earlier name and date do not stay on screen.
                if (lessonPhotoViewModel != null) {
                    // read lessonPhotoViewModel.className
                    lessonPhotoViewModelClassName = lessonPhotoViewModel.getClassName();
                    // read lessonPhotoViewModel.selectedDate
                    lessonPhotoViewModelSelectedDate = lessonPhotoViewModel.getSelectedDate();
                }
        }
        // Only a full invalidate reinstalls the listener; a new view model alone (0x1) does not
        // need it, because the listener reads the field at click time.
        if ((dirtyFlags & 0x2L) != 0) {

            this.backButton.setOnClickListener(mCallback35);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.className, lessonPhotoViewModelClassName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, lessonPhotoViewModelSelectedDate);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        uk.co.welsarex.viewmodels.LessonPhotoViewModel lessonPhotoViewModel = mLessonPhotoViewModel;
        // lessonPhotoViewModel != null
        boolean lessonPhotoViewModelJavaLangObjectNull = false;



        // With no view model set, a click on the back button does nothing.
        lessonPhotoViewModelJavaLangObjectNull = (lessonPhotoViewModel) != (null);
        if (lessonPhotoViewModelJavaLangObjectNull) {
            lessonPhotoViewModel.onUpCLicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lessonPhotoViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
