/*
 * Keeps one assignment row of a drawer list in step with an AssignmentRow model. The model's
 * deadline, activity and module text and its integer row type are each observed as LiveData, and
 * the row type decides which state icon, state label and sync button are shown and which colour
 * the deadline and urgent label use. Setting the model, or a change to any observed value, ORs a
 * bit into mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits
 * and updates only the views whose bits were set. Clicks on the row body and on the sync button
 * come back through _internalCallbackOnClick and go to the current model.
 */
package uk.co.welsarex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uk.co.welsarex.R;

/**
 * Implements the click Listener so that each OnClickListener created in the constructor can route
 * its click back here with its own source id.
 */
public class DrawerRowAssignmentsBindingImpl extends DrawerRowAssignmentsBinding implements uk.co.welsarex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout selectLayout;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Finds the 14 tagged views of the layout (indexes 0 to 13) in one pass and hands the array to
     * the private constructor.
     */
    public DrawerRowAssignmentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DrawerRowAssignmentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of LiveData fields this binding observes, the local ids 0 to 3 handled
        // in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageView) bindings[6]
            );
        // The tags served only to locate each view during mapping, and clearing them leaves getTag
        // free for other uses.
        this.activity.setTag(null);
        this.deadline.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.selectLayout = (android.widget.LinearLayout) bindings[1];
        this.selectLayout.setTag(null);
        this.module.setTag(null);
        this.stateIconPending.setTag(null);
        this.stateIconSent.setTag(null);
        this.stateIconUrgent.setTag(null);
        this.stateTextPending.setTag(null);
        this.stateTextSent.setTag(null);
        this.stateTextSync.setTag(null);
        this.stateTextUrgent.setTag(null);
        this.syncButton.setTag(null);
        this.syncButtonRotating.setTag(null);
        // Links the root view to this binding so the binding can later be found from the view.
        setRootTag(root);
        // listeners
        mCallback2 = new uk.co.welsarex.generated.callback.OnClickListener(this, 1);
        // mCallback2 carries source id 1 (row selection) and mCallback1 carries source id 2 (sync
        // button); these ids must match the cases in _internalCallbackOnClick.
        mCallback1 = new uk.co.welsarex.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones starting value with just the 0x20 bit, so the first
        // executeBindings fills every view and attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The 0x20 bit alone is enough to redo everything, because every mask tested in
                // executeBindings (0x31, 0x32, 0x34, 0x38 and 0x20) includes it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is this layout's id for the assignmentRow variable; any other id changes nothing and
        // returns false.
        if (2 == variableId) {
            setAssignmentRow((uk.co.welsarex.models.bookViewDrawers.AssignmentRow) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAssignmentRow(@Nullable uk.co.welsarex.models.bookViewDrawers.AssignmentRow AssignmentRow) {
        // The field is written before the bit is set so the next pass sees the new row. Bit 0x10
        // is in all four section masks, so a new row re-reads and re-registers all four LiveData
        // fields.
        this.mAssignmentRow = AssignmentRow;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the id passed to updateLiveDataRegistration in executeBindings: 0
        // deadline, 1 activity, 2 module, 3 rowType. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeAssignmentRowDeadline((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeAssignmentRowActivity((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeAssignmentRowModule((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeAssignmentRowRowType((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAssignmentRowDeadline(androidx.lifecycle.MutableLiveData<java.lang.String> AssignmentRowDeadline, int fieldId) {
        // fieldId 0 means the LiveData value itself changed. Returning true marks the binding
        // dirty so the base class schedules a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAssignmentRowActivity(androidx.lifecycle.MutableLiveData<java.lang.String> AssignmentRowActivity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAssignmentRowModule(androidx.lifecycle.MutableLiveData<java.lang.String> AssignmentRowModule, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAssignmentRowRowType(androidx.lifecycle.MutableLiveData<java.lang.Integer> AssignmentRowRowType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 reruns only the 0x38 section, so a change of row type updates icons,
                    // labels and colours but leaves the three texts alone.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so a change that arrives while the
            // views are updating sets new bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        uk.co.welsarex.models.bookViewDrawers.AssignmentRow assignmentRow = mAssignmentRow;
        androidx.lifecycle.MutableLiveData<java.lang.String> assignmentRowDeadline = null;
        java.lang.String assignmentRowDeadlineValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> assignmentRowActivity = null;
        java.lang.String assignmentRowActivityValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> assignmentRowModule = null;
        java.lang.String assignmentRowModuleValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> assignmentRowRowType = null;
        java.lang.Integer assignmentRowRowTypeValue = null;
        int assignmentRowRowTypeInt = 0;
        boolean rowTypePending = false;
        boolean rowTypeUrgent = false;
        boolean rowTypeSync = false;
        boolean rowTypeSyncing = false;
        boolean rowTypeSent = false;
        int pendingVisibility = 0;
        int urgentVisibility = 0;
        int sentVisibility = 0;
        int syncButtonVisibility = 0;
        int syncButtonRotatingVisibility = 0;
        int stateTextSyncVisibility = 0;
        int deadlineTextColor = 0;
        int stateTextUrgentTextColor = 0;

        // 0x31 is the deadline bit, the row bit or the full-invalidate bit.
        if ((dirtyFlags & 0x31L) != 0) {



                if (assignmentRow != null) {
                    // read assignmentRow.deadline
                    assignmentRowDeadline = assignmentRow.getDeadline();
                }
            // Registers observation of the current row's deadline LiveData under local id 0, so
            // its later value changes reach onFieldChange case 0. With no row, null is passed
            // here.
            updateLiveDataRegistration(0, assignmentRowDeadline);


                // A null row or a null LiveData leaves the text null.
                if (assignmentRowDeadline != null) {
                    // read assignmentRow.deadline.getValue()
                    assignmentRowDeadlineValue = assignmentRowDeadline.getValue();
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {



                if (assignmentRow != null) {
                    // read assignmentRow.activity
                    assignmentRowActivity = assignmentRow.getActivity();
                }
            updateLiveDataRegistration(1, assignmentRowActivity);


                if (assignmentRowActivity != null) {
                    // read assignmentRow.activity.getValue()
                    assignmentRowActivityValue = assignmentRowActivity.getValue();
                }
        }
        if ((dirtyFlags & 0x34L) != 0) {



                if (assignmentRow != null) {
                    // read assignmentRow.module
                    assignmentRowModule = assignmentRow.getModule();
                }
            updateLiveDataRegistration(2, assignmentRowModule);


                if (assignmentRowModule != null) {
                    // read assignmentRow.module.getValue()
                    assignmentRowModuleValue = assignmentRowModule.getValue();
                }
        }
        if ((dirtyFlags & 0x38L) != 0) {



                if (assignmentRow != null) {
                    // read assignmentRow.rowType
                    assignmentRowRowType = assignmentRow.getRowType();
                }
            updateLiveDataRegistration(3, assignmentRowRowType);


                if (assignmentRowRowType != null) {
                    // read assignmentRow.rowType.getValue()
                    assignmentRowRowTypeValue = assignmentRowRowType.getValue();
                }


                // a missing row type counts as 0
                assignmentRowRowTypeInt = androidx.databinding.ViewDataBinding.safeUnbox(assignmentRowRowTypeValue);


                // Row type codes are 0 pending, 1 urgent, 2 sync, 3 syncing and 4 sent. Any other
                // value sets none of these flags, so every state icon and both sync buttons end up
                // GONE, the sync label INVISIBLE and both colours whiteLight.
                rowTypePending = (assignmentRowRowTypeInt) == (0);
                rowTypeSync = (assignmentRowRowTypeInt) == (2);
                rowTypeUrgent = (assignmentRowRowTypeInt) == (1);
                rowTypeSent = (assignmentRowRowTypeInt) == (4);
                rowTypeSyncing = (assignmentRowRowTypeInt) == (3);
            if((dirtyFlags & 0x38L) != 0) {
                if(rowTypePending) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0x38L) != 0) {
                if(rowTypeSync) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0x38L) != 0) {
                if(rowTypeUrgent) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x38L) != 0) {
                if(rowTypeSent) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x38L) != 0) {
                if(rowTypeSyncing) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }


                // pendingVisibility drives both the pending icon and the pending label, just as
                // urgentVisibility and sentVisibility drive their pairs.
                pendingVisibility = (rowTypePending) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                syncButtonVisibility = (rowTypeSync) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                // the sync label keeps its space when hidden
                stateTextSyncVisibility = (rowTypeSync) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE);
                // Example: row type 1 makes the urgent icon and label VISIBLE and colours them and
                // the deadline orange. The pending and sent pairs, the sync button and the
                // rotating button are GONE, and the sync label is INVISIBLE.
                stateTextUrgentTextColor = (rowTypeUrgent) ? (getColorFromResource(this.stateTextUrgent, R.color.orange)) : (getColorFromResource(this.stateTextUrgent, R.color.whiteLight));
                urgentVisibility = (rowTypeUrgent) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                deadlineTextColor = (rowTypeUrgent) ? (getColorFromResource(this.deadline, R.color.orange)) : (getColorFromResource(this.deadline, R.color.whiteLight));
                syncButtonRotatingVisibility = (rowTypeSyncing) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                sentVisibility = (rowTypeSent) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }

        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activity, assignmentRowActivityValue);
        }
        // Views are written only for the sections whose bits were set. For example, a deadline
        // change alone (0x1) rewrites the deadline text but not its colour, which belongs to the
        // 0x38 section.
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deadline, assignmentRowDeadlineValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.deadline.setTextColor(deadlineTextColor);
            this.stateIconPending.setVisibility(pendingVisibility);
            this.stateIconSent.setVisibility(sentVisibility);
            this.stateIconUrgent.setVisibility(urgentVisibility);
            this.stateTextPending.setVisibility(pendingVisibility);
            this.stateTextSent.setVisibility(sentVisibility);
            this.stateTextSync.setVisibility(stateTextSyncVisibility);
            this.stateTextUrgent.setVisibility(urgentVisibility);
            this.stateTextUrgent.setTextColor(stateTextUrgentTextColor);
            this.syncButton.setVisibility(syncButtonVisibility);
            this.syncButtonRotating.setVisibility(syncButtonRotatingVisibility);
        }
        // Listeners are attached only on a full invalidate. They look up mAssignmentRow when
        // clicked, so swapping the row needs no reattachment.
        if ((dirtyFlags & 0x20L) != 0) {
            this.selectLayout.setOnClickListener(mCallback2);
            this.syncButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.module, assignmentRowModuleValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        uk.co.welsarex.models.bookViewDrawers.AssignmentRow assignmentRow = mAssignmentRow;
        // assignmentRow != null
        boolean assignmentRowJavaLangObjectNull = false;



        // The row was copied to a local once above, so a concurrent setAssignmentRow cannot change
        // it between the null check and the call, and with no row set a click does nothing. Source
        // id 1 is the row body (selectLayout) and 2 is the sync button.
        switch(sourceId) {
            case 1: {
                assignmentRowJavaLangObjectNull = (assignmentRow) != (null);
                if (assignmentRowJavaLangObjectNull) {
                    assignmentRow.onAssignmentSelect();
                }
                break;
            }
            case 2: {
                assignmentRowJavaLangObjectNull = (assignmentRow) != (null);
                if (assignmentRowJavaLangObjectNull) {
                    assignmentRow.onSyncClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): assignmentRow.deadline
        flag 1 (0x2L): assignmentRow.activity
        flag 2 (0x4L): assignmentRow.module
        flag 3 (0x8L): assignmentRow.rowType
        flag 4 (0x10L): assignmentRow
        flag 5 (0x20L): null
    flag mapping end*/
}
