/*
 * Binds one mission list row to a MissionItemDetails. The setter stores the item and sets bit 0x1.
 * executeBindings then fills the title and book texts, shows the divider according to a boolean,
 * and shows at most one of accept, inProgress or completed, chosen by the status string. accept
 * and inProgress each have a callback object tagged with a source id, and _internalCallbackOnClick
 * switches on that id to call acceptMission or openMission on the current item. mDirtyFlags is the
 * state shared by the setter and executeBindings, and every access to it synchronizes on this.
 */
package uk.co.welsarex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uk.co.welsarex.R;

public class ItemMissionBindingImpl extends ItemMissionBinding implements uk.co.welsarex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // button_container has no binding tag and is reached by id; it goes into slot 7 of the
        // bindings array.
        sViewsWithIds.put(R.id.button_container, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback59;
    @Nullable
    private final android.view.View.OnClickListener mCallback60;
    // dirty flag, all bindings start out dirty
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemMissionBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 is the root, 1 to 6 hold the bound views, and 7 holds the container
        // mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemMissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: title is 1, book 2, divider 3, accept 4, inProgress 5, completed 6, and the
        // constructor arguments follow the base class's parameter order, not the slot order.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.accept.setTag(null);
        this.book.setTag(null);
        this.completed.setTag(null);
        this.divider.setTag(null);
        this.inProgress.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback59 = new uk.co.welsarex.generated.callback.OnClickListener(this, 1);
        mCallback60 = new uk.co.welsarex.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones starting flags with the full-invalidate bit and schedules the
        // first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit; it lies inside the 0x3 mask, so it refreshes
                // every view and also re-attaches the listeners.
                mDirtyFlags = 0x2L;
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
        // Only id 27 belongs to this layout; any other id returns false without touching state.
        if (27 == variableId) {
            setMissionlItemDetails((uk.co.welsarex.models.MissionItemDetails) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMissionlItemDetails(@Nullable uk.co.welsarex.models.MissionItemDetails MissionlItemDetails) {
        this.mMissionlItemDetails = MissionlItemDetails;
        synchronized(this) {
            // Bit 0x1 marks a new item; together with 0x2 it forms the 0x3 mask that selects every
            // view update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed (count 0), so there is nothing to handle here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so that a setter call during this pass sets bits
            // for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        uk.co.welsarex.models.MissionItemDetails missionlItemDetails = mMissionlItemDetails;
        int missionlItemDetailsDividerShownViewVISIBLEViewGONE = 0;
        java.lang.String missionlItemDetailsStatus = null;
        java.lang.String missionlItemDetailsTitle = null;
        boolean missionlItemDetailsDividerShown = false;
        int missionlItemDetailsStatusCompletedViewVISIBLEViewGONE = 0;
        boolean missionlItemDetailsStatusEqualsInProgress = false;
        java.lang.String missionlItemDetailsBookTitle = null;
        boolean missionlItemDetailsStatusEqualsAvailable = false;
        boolean missionlItemDetailsStatusCompleted = false;
        int missionlItemDetailsStatusAvailableViewVISIBLEViewGONE = 0;
        int missionlItemDetailsStatusInProgressViewVISIBLEViewGONE = 0;

        // 0x3 = item (0x1) | full invalidate (0x2). All reads and visibility choices are made here
        // first, then applied together below.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every read keeps its default: no divider, null texts, and every
                // status check false, so accept, inProgress and completed are all hidden.
                if (missionlItemDetails != null) {
                    // read missionlItemDetails.dividerShown
                    missionlItemDetailsDividerShown = missionlItemDetails.isDividerShown();
                    // read missionlItemDetails.status
                    missionlItemDetailsStatus = missionlItemDetails.getStatus();
                    // read missionlItemDetails.title
                    missionlItemDetailsTitle = missionlItemDetails.getTitle();
                    // read missionlItemDetails.bookTitle
                    missionlItemDetailsBookTitle = missionlItemDetails.getBookTitle();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(missionlItemDetailsDividerShown) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read missionlItemDetails.dividerShown ? View.VISIBLE : View.GONE
                missionlItemDetailsDividerShownViewVISIBLEViewGONE = ((missionlItemDetailsDividerShown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // read missionlItemDetails.status.equals("completed")
                missionlItemDetailsStatusCompleted = (missionlItemDetailsStatus != null) ? missionlItemDetailsStatus.equals("completed") : false;
                // read missionlItemDetails.status.equals("available")
                missionlItemDetailsStatusEqualsAvailable = (missionlItemDetailsStatus != null) ? missionlItemDetailsStatus.equals("available") : false;
                // read missionlItemDetails.status.equals("in progress")
                missionlItemDetailsStatusEqualsInProgress = (missionlItemDetailsStatus != null) ? missionlItemDetailsStatus.equals("in progress") : false;
            if((dirtyFlags & 0x3L) != 0) {
                if(missionlItemDetailsStatusCompleted) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(missionlItemDetailsStatusEqualsAvailable) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(missionlItemDetailsStatusEqualsInProgress) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read missionlItemDetails.status.equals("completed") ? View.VISIBLE : View.GONE
                missionlItemDetailsStatusCompletedViewVISIBLEViewGONE = ((missionlItemDetailsStatusCompleted) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read missionlItemDetails.status.equals("available") ? View.VISIBLE : View.GONE
                missionlItemDetailsStatusAvailableViewVISIBLEViewGONE = ((missionlItemDetailsStatusEqualsAvailable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read missionlItemDetails.status.equals("in progress") ? View.VISIBLE : View.GONE
                missionlItemDetailsStatusInProgressViewVISIBLEViewGONE = ((missionlItemDetailsStatusEqualsInProgress) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Listeners are attached only on a full invalidate, because the callback objects never
        // change.
        if ((dirtyFlags & 0x2L) != 0) {

            // accept and inProgress are the only clickable views in this row.
            this.accept.setOnClickListener(mCallback59);
            this.inProgress.setOnClickListener(mCallback60);
        }
        // Example: status "in progress" gives inProgress VISIBLE while accept and completed are
        // GONE. Matching uses equals, so it is exact and case-sensitive, and a status such as
        // "Completed" shows none of the three.
        if ((dirtyFlags & 0x3L) != 0) {

            this.accept.setVisibility(missionlItemDetailsStatusAvailableViewVISIBLEViewGONE);
            // The adapter's setText leaves the view alone when the new text matches what is
            // already shown.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.book, missionlItemDetailsBookTitle);
            this.completed.setVisibility(missionlItemDetailsStatusCompletedViewVISIBLEViewGONE);
            this.divider.setVisibility(missionlItemDetailsDividerShownViewVISIBLEViewGONE);
            this.inProgress.setVisibility(missionlItemDetailsStatusInProgressViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, missionlItemDetailsTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // The item is re-read at click time, so a row given a new item acts on it even before
        // executeBindings runs.
        switch(sourceId) {
            case 1: {
                uk.co.welsarex.models.MissionItemDetails missionlItemDetails = mMissionlItemDetails;
                // missionlItemDetails != null
                boolean missionlItemDetailsJavaLangObjectNull = false;



                missionlItemDetailsJavaLangObjectNull = (missionlItemDetails) != (null);
                // A null item makes the click a no-op.
                if (missionlItemDetailsJavaLangObjectNull) {




                    missionlItemDetails.acceptMission();
                }
                break;
            }
            case 2: {
                uk.co.welsarex.models.MissionItemDetails missionlItemDetails = mMissionlItemDetails;
                // missionlItemDetails != null
                boolean missionlItemDetailsJavaLangObjectNull = false;



                missionlItemDetailsJavaLangObjectNull = (missionlItemDetails) != (null);
                // A null item makes the click a no-op, just as in case 1.
                if (missionlItemDetailsJavaLangObjectNull) {




                    missionlItemDetails.openMission();
                }
                break;
            }
        }
    }
}
