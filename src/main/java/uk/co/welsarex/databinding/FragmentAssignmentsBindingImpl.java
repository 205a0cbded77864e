/*
 * Binds the assignments screen to a MainViewModel: the recycler shows when the view model's
 * assignment list has items, and the empty message shows when it has none or the list is null.
 * Changes reach the views through a bit set in mDirtyFlags. setMainViewModel sets bit 0x2, a
 * change in the observed list LiveData sets 0x1, and invalidateAll sets 0x4. Each of these asks
 * for a rebind, and executeBindings later reads and clears the bits to decide which views to
 * touch. A pull on the SwipeRefreshLayout goes through mCallback12 to _internalCallbackOnRefresh,
 * which asks the current view model to refresh.
 */
package uk.co.welsarex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uk.co.welsarex.R;

public class FragmentAssignmentsBindingImpl extends FragmentAssignmentsBinding implements uk.co.welsarex.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only assignments_layout is found by id, into slot 3 of the bindings array. The recycler,
        // empty message and refresh layout fill slots 2, 1 and 0.
        sViewsWithIds.put(R.id.assignments_layout, 3);
    }
    /**
     * Built once in the constructor with this binding as its Listener and source id 1. It is
     * attached to the refresh layout only when a full rebind (bit 0x4) runs.
     */
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback12;

    public FragmentAssignmentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 4-slot array. The slot order must match the casts in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentAssignmentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer id 0 for the assignmentList LiveData, which
        // is registered in executeBindings.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            );
        // Once each bound view is held in a field, its tag is cleared.
        this.assignmentsRecycler.setTag(null);
        this.emptyMessage.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        mCallback12 = new uk.co.welsarex.generated.callback.OnRefreshListener(this, 1);
        // Schedules the first full binding, so the views get their visibility and the refresh
        // listener without any setter being called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting value with just 0x4. This is the only bit that
                // reattaches the refresh listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether a new view model, a list change or a full invalidate, means a
            // rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 26 is accepted. Any other id returns false and changes nothing.
        if (26 == variableId) {
            setMainViewModel((uk.co.welsarex.viewmodels.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMainViewModel(@Nullable uk.co.welsarex.viewmodels.MainViewModel MainViewModel) {
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next executeBindings read getAssignmentList from the new view
            // model, or treat the list as absent if it is null.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Observer id 0 is the only one this binding registers, so every other id is reported as
        // unchanged.
        switch (localFieldId) {
            case 0 :
                return onChangeMainViewModelAssignmentList((androidx.lifecycle.MutableLiveData<java.util.List<uk.co.welsarex.models.dao.Assignment>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainViewModelAssignmentList(androidx.lifecycle.MutableLiveData<java.util.List<uk.co.welsarex.models.dao.Assignment>> MainViewModelAssignmentList, int fieldId) {
        switch (fieldId) {
            // A fieldId of 0 is a change of the LiveData's value. It sets bit 0x1 and returns true
            // so that a rebind follows.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives while binding
        // runs sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.util.List<uk.co.welsarex.models.dao.Assignment>> mainViewModelAssignmentList = null;
        int mainViewModelAssignmentListGetValueSize = 0;
        java.util.List<uk.co.welsarex.models.dao.Assignment> mainViewModelAssignmentListGetValue = null;
        uk.co.welsarex.viewmodels.MainViewModel mainViewModel = mMainViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxMainViewModelAssignmentListInt0IntBoolean = false;
        int androidxDatabindingViewDataBindingSafeUnboxMainViewModelAssignmentListInt0IntViewGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxMainViewModelAssignmentListInt0IntViewVISIBLE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxMainViewModelAssignmentListInt0IntBoolean2 = false;

        // The mask 0x7 covers all three source bits, so the list and visibility are worked out
        // again after any kind of change.
        if ((dirtyFlags & 0x7L) != 0) {


            if (mainViewModel != null) {
                // read MainViewModel.assignmentList
                mainViewModelAssignmentList = mainViewModel.getAssignmentList();
            }
            // This moves the id-0 observation to whatever LiveData the view model now returns.
            // Passing null drops the observation.
            updateLiveDataRegistration(0, mainViewModelAssignmentList);


            if (mainViewModelAssignmentList != null) {
                // read MainViewModel.assignmentList.getValue()
                mainViewModelAssignmentListGetValue = mainViewModelAssignmentList.getValue();
            }


            // When the view model, the LiveData or its value is null, the size stays 0. That
            // counts as empty.
            if (mainViewModelAssignmentListGetValue != null) {
                // read MainViewModel.assignmentList.getValue().size()
                mainViewModelAssignmentListGetValueSize = mainViewModelAssignmentListGetValue.size();
            }
            // read MainViewModel.assignmentList.getValue().size() > 0?
            androidxDatabindingViewDataBindingSafeUnboxMainViewModelAssignmentListInt0IntBoolean = androidx.databinding.ViewDataBinding.safeUnbox(mainViewModelAssignmentListGetValueSize) > 0;
            // read MainViewModel.assignmentList.getValue().size() == 0?
            androidxDatabindingViewDataBindingSafeUnboxMainViewModelAssignmentListInt0IntBoolean2 = androidx.databinding.ViewDataBinding.safeUnbox(mainViewModelAssignmentListGetValueSize) == 0;


            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxMainViewModelAssignmentListInt0IntBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxMainViewModelAssignmentListInt0IntBoolean2) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // read MainViewModel.assignmentList.getValue().size() > 0?View.VISIBLE:View.GONE
            androidxDatabindingViewDataBindingSafeUnboxMainViewModelAssignmentListInt0IntViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxMainViewModelAssignmentListInt0IntBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read MainViewModel.assignmentList.getValue().size() == 0?View.VISIBLE:View.GONE
            androidxDatabindingViewDataBindingSafeUnboxMainViewModelAssignmentListInt0IntViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxMainViewModelAssignmentListInt0IntBoolean2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // For example, a list of 3 assignments gives size 3, so the recycler is VISIBLE and the
        // empty message is GONE. A null or empty list gives the reverse.
        if ((dirtyFlags & 0x7L) != 0) {

            this.assignmentsRecycler.setVisibility(androidxDatabindingViewDataBindingSafeUnboxMainViewModelAssignmentListInt0IntViewVISIBLE);
            this.emptyMessage.setVisibility(androidxDatabindingViewDataBindingSafeUnboxMainViewModelAssignmentListInt0IntViewGONE);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The refresh listener is only set on a full rebind, because mCallback12 never
            // changes. It reads the view model when it fires, not when it is attached.
            this.swipeRefreshLayout.setOnRefreshListener(mCallback12);
        }
    }
    public final void _internalCallbackOnRefresh(int sourceId) {
        // The field is read once into a local, so the null check and the call use the same view
        // model.
        uk.co.welsarex.viewmodels.MainViewModel mainViewModel = mMainViewModel;
        // mainViewModel != null
        boolean mainViewModelJavaLangObjectNull = false;

        mainViewModelJavaLangObjectNull = (mainViewModel) != (null);
        if (mainViewModelJavaLangObjectNull) {




            // With no view model set, a pull to refresh does nothing here.
            mainViewModel.refreshBookListServer();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
