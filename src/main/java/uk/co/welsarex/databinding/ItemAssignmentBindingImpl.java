/*
 * Keeps an assignment row on screen in step with a MyAssignmentRow by observing its four LiveData
 * values: deadline, activity, module and rowType. setAssignmentRow, the LiveData callbacks and
 * invalidateAll only set bits in mDirtyFlags and schedule a pass. executeBindings then takes and
 * clears those bits under the lock, re-reads only the values whose bits are set, and pushes text,
 * colours and visibilities into the views. Clicks on the row and on the sync button reach two
 * numbered listeners, and _internalCallbackOnClick routes them back to whichever row is current at
 * click time.
 */
package uk.co.welsarex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import uk.co.welsarex.BR;
import uk.co.welsarex.R;
import uk.co.welsarex.generated.callback.OnClickListener;

public class ItemAssignmentBindingImpl extends ItemAssignmentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the divider is found by its view id, at index 13; the other thirteen bound views
        // are found by their binding tags at indices 0 to 12, which is why mapBindings is asked
        // for 14 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.divider, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback62;
    @Nullable
    private final android.view.View.OnClickListener mCallback61;

    public ItemAssignmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the bound views from root into a 14-slot array, which the private constructor
        // then hands out to the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemAssignmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 reserves one observer slot per LiveData (deadline 0, activity 1, module 2, rowType
        // 3), matching the ids used in updateLiveDataRegistration and onFieldChange; the array
        // indices decide which view becomes which field, for example index 1 is activity and index
        // 4 is syncButton.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageView) bindings[5]
            );
        // Clearing the tags removes the binding markers that mapBindings used to locate these
        // views.
        this.activity.setTag(null);
        this.deadline.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        // Stores this binding on the root view, so a later lookup of the binding for the same view
        // finds this one instead of creating another.
        setRootTag(root);
        // listeners
        mCallback62 = new OnClickListener(this, 2);
        // These ids come back as sourceId in _internalCallbackOnClick: executeBindings attaches id
        // 1 to the root layout and id 2 to syncButton.
        mCallback61 = new OnClickListener(this, 1);
        // Setting the initial-binding bit makes the first executeBindings write every view and
        // attach both click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops any other pending bits, but 0x20 alone passes
                // every mask tested in executeBindings (0x31, 0x32, 0x34, 0x38 and 0x20), so
                // nothing is skipped.
                mDirtyFlags = 0x20L;
        }
        // Schedules a later pass of executeBindings instead of running it here.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the property id for assignmentRow, the same id notified in setAssignmentRow; any
        // other id returns false to show it was not handled here.
        if (2 == variableId) {
            setAssignmentRow((uk.co.welsarex.view.adapters.assignments.MyAssignmentRow) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAssignmentRow(@Nullable uk.co.welsarex.view.adapters.assignments.MyAssignmentRow AssignmentRow) {
        this.mAssignmentRow = AssignmentRow;
        synchronized(this) {
            // Bit 0x10 is part of every LiveData mask in executeBindings, so a new row makes the
            // pass re-read all four values and move each observer to the new row's LiveData.
            mDirtyFlags |= 0x10L;
        }
        // Tells observers of this binding's assignmentRow property that the value changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, so 0 is deadline, 1
        // activity, 2 module and 3 rowType; an unknown slot returns false and causes no rebind.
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
        // A LiveData change arrives with fieldId BR._all; only then is the deadline bit set and
        // true returned, which makes the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAssignmentRowActivity(androidx.lifecycle.MutableLiveData<java.lang.String> AssignmentRowActivity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Same rule as for deadline, setting bit 0x2 for activity.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAssignmentRowModule(androidx.lifecycle.MutableLiveData<java.lang.String> AssignmentRowModule, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Same rule, setting bit 0x4 for module.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAssignmentRowRowType(androidx.lifecycle.MutableLiveData<java.lang.Integer> AssignmentRowRowType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Same rule, setting bit 0x8 for rowType, which drives every visibility and
                    // colour.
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
            // The bits are copied and cleared together under the lock, so a change that arrives
            // during this pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The row is read once, so every value in this pass comes from the same object even if
        // setAssignmentRow runs at the same time.
        uk.co.welsarex.view.adapters.assignments.MyAssignmentRow assignmentRow = mAssignmentRow;
        java.lang.String assignmentRowDeadlineGetValue = null;
        java.lang.String assignmentRowActivityGetValue = null;
        java.lang.String assignmentRowModuleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> assignmentRowDeadline = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> assignmentRowActivity = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> assignmentRowModule = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> assignmentRowRowType = null;
        int assignmentRowRowTypeGetValue = 0;
        boolean rowTypePending = false;
        boolean rowTypeSync = false;
        boolean rowTypeUrgent = false;
        boolean rowTypeSent = false;
        boolean rowTypeSyncing = false;
        int pendingVisibility = 0;
        int syncButtonVisibility = 0;
        int syncTextVisibility = 0;
        int urgentVisibility = 0;
        int sentVisibility = 0;
        int syncingVisibility = 0;
        int deadlineTextColor = 0;
        int urgentTextColor = 0;

        // 0x3f is the union of the six flag bits, so this block is skipped only when none of them
        // is set.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 means deadline, assignmentRow or initial binding: a new row or a first pass
            // must re-read the deadline even if its own LiveData did not fire.
            if ((dirtyFlags & 0x31L) != 0) {
                    // read assignmentRow.deadline
                    assignmentRowDeadline = (assignmentRow != null) ? assignmentRow.getDeadline() : null;
                    // Registering slot 0 moves the observer to this LiveData and drops the one
                    // from a previous row; a null row or null LiveData leaves the slot unobserved
                    // and the text null.
                    updateLiveDataRegistration(0, assignmentRowDeadline);


                    if (assignmentRowDeadline != null) {
                        // read assignmentRow.deadline.getValue()
                        assignmentRowDeadlineGetValue = assignmentRowDeadline.getValue();
                    }
            }
            // 0x32 applies the same rule to activity, and 0x34 below applies it to module.
            if ((dirtyFlags & 0x32L) != 0) {
                    // read assignmentRow.activity
                    assignmentRowActivity = (assignmentRow != null) ? assignmentRow.getActivity() : null;
                    updateLiveDataRegistration(1, assignmentRowActivity);


                    if (assignmentRowActivity != null) {
                        // read assignmentRow.activity.getValue()
                        assignmentRowActivityGetValue = assignmentRowActivity.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    // read assignmentRow.module
                    assignmentRowModule = (assignmentRow != null) ? assignmentRow.getModule() : null;
                    updateLiveDataRegistration(2, assignmentRowModule);


                    if (assignmentRowModule != null) {
                        // read assignmentRow.module.getValue()
                        assignmentRowModuleGetValue = assignmentRowModule.getValue();
                    }
            }
            // 0x38 means rowType, assignmentRow or initial binding; every visibility and colour
            // below is derived from this single value.
            if ((dirtyFlags & 0x38L) != 0) {
                    // read assignmentRow.rowType
                    assignmentRowRowType = (assignmentRow != null) ? assignmentRow.getRowType() : null;
                    // Slot 3 observes rowType; below, safeUnbox turns a missing row, LiveData or
                    // value into 0, so missing data shows the pending state.
                    updateLiveDataRegistration(3, assignmentRowRowType);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(assignmentRow.rowType.getValue())
                    assignmentRowRowTypeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(
                            (assignmentRowRowType != null) ? assignmentRowRowType.getValue() : null);
                    // read assignmentRow.rowType.getValue() == 0
                    rowTypePending = assignmentRowRowTypeGetValue == 0;
                    // read assignmentRow.rowType.getValue() == 2
                    rowTypeSync = assignmentRowRowTypeGetValue == 2;
                    // read assignmentRow.rowType.getValue() == 1
                    rowTypeUrgent = assignmentRowRowTypeGetValue == 1;
                    // read assignmentRow.rowType.getValue() == 4
                    rowTypeSent = assignmentRowRowTypeGetValue == 4;
                    // read assignmentRow.rowType.getValue() == 3
                    rowTypeSyncing = assignmentRowRowTypeGetValue == 3;
                if((dirtyFlags & 0x38L) != 0) {
                    if(rowTypePending) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0x38L) != 0) {
                    if(rowTypeSync) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0x38L) != 0) {
                    if(rowTypeUrgent) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                    }
                }
                if((dirtyFlags & 0x38L) != 0) {
                    if(rowTypeSent) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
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


                    // read assignmentRow.rowType.getValue() == 0 ? View.VISIBLE : View.GONE
                    pendingVisibility = ((rowTypePending) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read assignmentRow.rowType.getValue() == 2 ? View.VISIBLE : View.GONE
                    syncButtonVisibility = ((rowTypeSync) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read assignmentRow.rowType.getValue() == 2 ? View.VISIBLE : View.INVISIBLE
                    syncTextVisibility = ((rowTypeSync) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                    // read assignmentRow.rowType.getValue() == 1 ? View.VISIBLE : View.GONE
                    urgentVisibility = ((rowTypeUrgent) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read assignmentRow.rowType.getValue() == 1 ? @color/orange : @color/blackLight
                    deadlineTextColor = ((rowTypeUrgent) ? (getColorFromResource(deadline, R.color.orange)) : (getColorFromResource(deadline, R.color.blackLight)));
                    // The deadline text and the urgent text share one choice: orange when rowType
                    // is 1, blackLight otherwise, each resolved against its own view's context.
                    urgentTextColor = ((rowTypeUrgent) ? (getColorFromResource(stateTextUrgent, R.color.orange)) : (getColorFromResource(stateTextUrgent, R.color.blackLight)));
                    // read assignmentRow.rowType.getValue() == 4 ? View.VISIBLE : View.GONE
                    sentVisibility = ((rowTypeSent) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read assignmentRow.rowType.getValue() == 3 ? View.VISIBLE : View.GONE
                    syncingVisibility = ((rowTypeSyncing) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Each text view is written only when its own mask matches, so a change to module alone
        // leaves activity and deadline untouched.
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activity, assignmentRowActivityGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deadline, assignmentRowDeadlineGetValue);
        }
        // Traced for rowType 3: only syncingVisibility is VISIBLE, so the rotating icon shows; the
        // pending, urgent and sent icons and texts and the sync button are GONE; the sync text is
        // INVISIBLE and keeps its space; and both colours are blackLight. A value outside 0 to 4
        // gives the same result except that the rotating icon is GONE too.
        if ((dirtyFlags & 0x38L) != 0) {
            this.deadline.setTextColor(deadlineTextColor);
            this.stateIconPending.setVisibility(pendingVisibility);
            this.stateIconSent.setVisibility(sentVisibility);
            this.stateIconUrgent.setVisibility(urgentVisibility);
            this.stateTextPending.setVisibility(pendingVisibility);
            this.stateTextSent.setVisibility(sentVisibility);
            this.stateTextSync.setVisibility(syncTextVisibility);
            this.stateTextUrgent.setTextColor(urgentTextColor);
            this.stateTextUrgent.setVisibility(urgentVisibility);
            this.syncButton.setVisibility(syncButtonVisibility);
            this.syncButtonRotating.setVisibility(syncingVisibility);
        }
        // Listeners are attached only on the initial pass; they never need rebinding because they
        // look up mAssignmentRow when a click happens.
        if ((dirtyFlags & 0x20L) != 0) {
            this.mboundView0.setOnClickListener(mCallback61);
            this.syncButton.setOnClickListener(mCallback62);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.module, assignmentRowModuleGetValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        uk.co.welsarex.view.adapters.assignments.MyAssignmentRow assignmentRow = mAssignmentRow;
        // assignmentRow != null
        boolean assignmentRowJavaLangObjectNull = false;



        // mAssignmentRow is copied first so the null check and the call use the same object; when
        // no row is set, clicks do nothing.
        assignmentRowJavaLangObjectNull = (assignmentRow) != (null);
        if (assignmentRowJavaLangObjectNull) {
            // sourceId is the id given to the listener, 2 for syncButton and 1 for the whole row
            // layout; any other id is ignored.
            switch(sourceId) {
                case 2: {
                    assignmentRow.onSyncClick();
                    break;
                }
                case 1: {
                    assignmentRow.onAssignmentSelect();
                    break;
                }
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
        flag 5 (0x20L): initial binding
    flag mapping end*/
}
