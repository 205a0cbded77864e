/*
 * Binds a device row to a DeviceItemDetails object. It writes the name, manufacturer, model, OS
 * and uuid texts, shows or hides a divider, and routes clicks on the delete icon back to the
 * details object. setDeviceItemDetails sets bit 0x1 and invalidateAll sets 0x2. executeBindings
 * snapshots and clears these flags under the lock, then applies only the parts those bits cover.
 * Clicks reach _internalCallbackOnClick through the OnClickListener created in the constructor.
 */
package uk.co.welsarex.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import uk.co.welsarex.R;
import uk.co.welsarex.generated.callback.OnClickListener;

public class ItemDeviceBindingImpl extends ItemDeviceBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The device image is found by id and placed in slot 8; no text or visibility in
        // executeBindings touches it.
        sViewsWithIds.put(R.id.device_image, 8);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback24;

    /**
     * All bits set keeps hasPendingBindings true until the constructor's invalidateAll narrows the
     * flags to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemDeviceBindingImpl(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ItemDeviceBindingImpl(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final android.view.View root, @Nullable final Object[] bindings) {
        // The slot numbers do not follow parameter order. For example, name comes from slot 1,
        // deviceDelete from slot 6 and divider from slot 7, and each cast must match the base
        // constructor's position.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[8]
                , (android.view.View) bindings[7]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
        );
        this.deviceDelete.setTag(null);
        this.divider.setTag(null);
        this.manufacturer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.model.setTag(null);
        this.name.setTag(null);
        this.os.setTag(null);
        this.uuid.setTag(null);

        this.setRootTag(root);
        // listeners
        mCallback24 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 lies inside the 0x3 mask, so a full invalidation both attaches the click
            // listener and refreshes every text and the divider.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The same id 15 is passed to notifyPropertyChanged in the setter; any other id returns
        // false.
        if (15 == variableId) {
            setDeviceItemDetails((uk.co.welsarex.models.DeviceItemDetails) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDeviceItemDetails(@Nullable uk.co.welsarex.models.DeviceItemDetails DeviceItemDetails) {
        this.mDeviceItemDetails = DeviceItemDetails;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        final uk.co.welsarex.models.DeviceItemDetails deviceItemDetails = mDeviceItemDetails;
        // 0x3 covers both the details bit and the full-invalidation bit, so either one refreshes
        // all the row's values.
        final boolean detailsDirty = (dirtyFlags & 0x3L) != 0;
        final java.lang.String deviceItemDetailsUuid = (detailsDirty && deviceItemDetails != null) ? deviceItemDetails.getUuid() : null;
        final java.lang.String deviceItemDetailsModel = (detailsDirty && deviceItemDetails != null) ? deviceItemDetails.getModel() : null;
        final java.lang.String deviceItemDetailsName = (detailsDirty && deviceItemDetails != null) ? deviceItemDetails.getName() : null;
        final java.lang.String deviceItemDetailsOs = (detailsDirty && deviceItemDetails != null) ? deviceItemDetails.getOs() : null;
        final java.lang.String deviceItemDetailsManufacturer = (detailsDirty && deviceItemDetails != null) ? deviceItemDetails.getManufacturer() : null;
        // A null details object gives null texts and false here, which hides the divider with
        // GONE.
        final boolean deviceItemDetailsIsDividerShown = (detailsDirty && deviceItemDetails != null) ? deviceItemDetails.isDividerShown() : false;
        if (detailsDirty) {
            dirtyFlags |= deviceItemDetailsIsDividerShown ? 0x8L : 0x4L;
        }
        // The 0 fallback is never applied, since setVisibility runs only under the same 0x3 test.
        final int deviceItemDetailsIsDividerShownViewVISIBLEViewGONE = detailsDirty ? ((deviceItemDetailsIsDividerShown) ? (android.view.View.VISIBLE) : (android.view.View.GONE)) : 0;

        // Only a full invalidation reattaches the listener. Example: after setDeviceItemDetails
        // alone the flags are 0x1, and 0x1 & 0x2 is zero.
        if ((dirtyFlags & 0x2L) != 0) {
            this.deviceDelete.setOnClickListener(mCallback24);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.divider.setVisibility(deviceItemDetailsIsDividerShownViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.manufacturer, deviceItemDetailsManufacturer);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.model, deviceItemDetailsModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, deviceItemDetailsName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.os, deviceItemDetailsOs);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.uuid, deviceItemDetailsUuid);
        }
    }

    /**
     * There is only one callback, so sourceId is not checked. mDeviceItemDetails is read at click
     * time, so the click acts on the latest details, and a click with no details set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // deviceItemDetails
        uk.co.welsarex.models.DeviceItemDetails deviceItemDetails = mDeviceItemDetails;
        // deviceItemDetails != null
        boolean deviceItemDetailsJavaLangObjectNull = false;



        deviceItemDetailsJavaLangObjectNull = (deviceItemDetails) != (null);
        if (deviceItemDetailsJavaLangObjectNull) {




            deviceItemDetails.deleteDevice();
        }
    }
}
