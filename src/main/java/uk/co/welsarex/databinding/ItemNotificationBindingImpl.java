/*
 * Binds one notification row to a NotificationItemDetails and also observes the item's isNew
 * LiveData, so the title style follows that flag without the item being replaced. Three dirty bits
 * drive executeBindings: 0x1 for a change in the observed LiveData, 0x2 for a new item and 0x4 for
 * a full invalidate. Texts refresh on 0x6, the title style on 0x7, and the container's click
 * listener only on 0x4. A click calls onNotificationClick on whichever item is current at click
 * time.
 */
package uk.co.welsarex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemNotificationBindingImpl extends ItemNotificationBinding implements uk.co.welsarex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null: no views are mapped by id alone, and all four slots come from binding tags.
        sViewsWithIds = null;
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    // dirty flag, all bindings start out dirty
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemNotificationBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: container (the root) is 0, title 1, created 2 and message 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observation slot 0, which holds the isNew LiveData.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.container.setTag(null);
        this.created.setTag(null);
        this.message.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new uk.co.welsarex.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting flags with the full-invalidate bit and schedules the
        // first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both the 0x6 and 0x7 masks, so a full invalidate refreshes texts
                // and style and re-attaches the listener.
                mDirtyFlags = 0x4L;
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
        // Only id 28 belongs to this layout; any other id returns false.
        if (28 == variableId) {
            setNotificationItemDetails((uk.co.welsarex.models.NotificationItemDetails) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNotificationItemDetails(@Nullable uk.co.welsarex.models.NotificationItemDetails NotificationItemDetails) {
        this.mNotificationItemDetails = NotificationItemDetails;
        synchronized(this) {
            // Bit 0x2 marks a new item, which means re-reading the texts and moving the LiveData
            // observation to the new item's isNew.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed slot, so every other id reports no change.
                return onChangeNotificationItemDetailsGetIsNew((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Runs when the observed LiveData emits: fieldId 0 means the whole value changed, so it sets
     * 0x1 and returns true, which asks the base class for a rebind; any other fieldId is ignored.
     */
    private boolean onChangeNotificationItemDetailsGetIsNew(androidx.lifecycle.MutableLiveData<java.lang.Boolean> NotificationItemDetailsIsNew, int fieldId) {
        // field id 0 stands for a change of the whole value
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so that changes arriving during this pass set bits
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String notificationItemDetailsCreated = null;
        java.lang.String notificationItemDetailsMesssage = null;
        java.lang.String notificationItemDetailsTitle = null;
        uk.co.welsarex.models.NotificationItemDetails notificationItemDetails = mNotificationItemDetails;
        boolean notificationItemDetailsGetIsNew = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> notificationItemDetailsIsNew = null;

        // 0x7: any of the three bits re-reads isNew from the current item.
        if ((dirtyFlags & 0x7L) != 0) {


                if (notificationItemDetails != null) {
                    // read notificationItemDetails.IsNew
                    notificationItemDetailsIsNew = notificationItemDetails.getIsNew();
                }
                // Moves observation slot 0 to the current item's LiveData, or to nothing when the
                // item or its LiveData is null. LiveData changes arrive only once a lifecycle
                // owner is set on this binding, and safeUnbox turns a missing value into false.
                updateLiveDataRegistration(0, notificationItemDetailsIsNew);


                // read notificationItemDetails.IsNew.getValue()
                notificationItemDetailsGetIsNew = androidx.databinding.ViewDataBinding.safeUnbox(notificationItemDetailsIsNew != null ? notificationItemDetailsIsNew.getValue() : null);
            // Texts are read only for 0x2 or 0x4, so a LiveData change alone (0x1) leaves them
            // null here and the setText block below is skipped too.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (notificationItemDetails != null) {
                        // read notificationItemDetails.Created
                        notificationItemDetailsCreated = notificationItemDetails.getCreated();
                        // read notificationItemDetails.Messsage
                        notificationItemDetailsMesssage = notificationItemDetails.getMesssage();
                        // read notificationItemDetails.Title
                        notificationItemDetailsTitle = notificationItemDetails.getTitle();
                    }
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The callback object never changes, so it is attached only on a full invalidate.
            this.container.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.created, notificationItemDetailsCreated);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, notificationItemDetailsMesssage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, notificationItemDetailsTitle);
        }
        // Example: isNew emits true, which sets 0x1, and only this style update runs, with true,
        // while the three texts keep what they showed.
        if ((dirtyFlags & 0x7L) != 0) {

            uk.co.welsarex.models.NotificationItemDetails.setTextStyle(this.title, notificationItemDetailsGetIsNew);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {


        // notificationItemDetails != null
        boolean notificationItemDetailsJavaLangObjectNull = false;
        uk.co.welsarex.models.NotificationItemDetails notificationItemDetails = mNotificationItemDetails;



        notificationItemDetailsJavaLangObjectNull = (notificationItemDetails) != (null);
        // The item is read at click time; when it is null the click does nothing.
        if (notificationItemDetailsJavaLangObjectNull) {




            notificationItemDetails.onNotificationClick();
        }
    }
}
