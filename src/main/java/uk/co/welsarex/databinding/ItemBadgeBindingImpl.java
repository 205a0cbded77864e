/*
 * Binds a badge row (an image, a name text view and a progress bar inside a linear layout) to a
 * BadgeItemDetails object and an optional ProgressBar variable. Each setter stores its value, sets
 * one bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits,
 * then reloads the image and/or resets the name text depending on which bits were set. Bit 0x1
 * marks the progress bar variable, 0x2 the details and 0x4 a full invalidation, and the flags are
 * touched only under the instance lock.
 */
package uk.co.welsarex.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import uk.co.welsarex.R;

public class ItemBadgeBindingImpl extends ItemBadgeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The progress bar is found by its view id and put in slot 3 of the bindings array, which
        // the constructor casts and hands to the base class.
        sViewsWithIds.put(R.id.progress_bar, 3);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * With every bit set, hasPendingBindings reports true from construction onward; the
     * constructor's invalidateAll then replaces this with 0x4.
     */
    private long mDirtyFlags = -1L;

    public ItemBadgeBindingImpl(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemBadgeBindingImpl(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final android.view.View root, @Nullable final Object[] bindings) {
        // The casts must follow the base constructor's parameter order; slot 0 is the root layout,
        // kept here as mboundView0.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ProgressBar) bindings[3]
        );
        this.badgeImage.setTag(null);
        this.badgeName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);

        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so it replaces any pending bits. 0x4 lies inside both
            // masks in executeBindings, so the next pass redoes both the image and the text.
            mDirtyFlags = 0x4L;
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
        // These ids match the ones the setters pass to notifyPropertyChanged; an unknown id
        // returns false and changes nothing.
        if (33 == variableId) {
            setProgressBarVariable((android.widget.ProgressBar) variable);
        } else if (3 == variableId) {
            setBadgeItemDetails((uk.co.welsarex.models.BadgeItemDetails) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProgressBarVariable(@Nullable android.widget.ProgressBar ProgressBarVariable) {
        this.mProgressBarVariable = ProgressBarVariable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setBadgeItemDetails(@Nullable uk.co.welsarex.models.BadgeItemDetails BadgeItemDetails) {
        this.mBadgeItemDetails = BadgeItemDetails;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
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
        final android.widget.ProgressBar progressBarVariable = mProgressBarVariable;
        final uk.co.welsarex.models.BadgeItemDetails badgeItemDetails = mBadgeItemDetails;
        // Example: after only setBadgeItemDetails the flags are 0x2, which passes both the 0x7 and
        // 0x6 tests. After only setProgressBarVariable they are 0x1, which passes 0x7 but not 0x6,
        // so only the image is reloaded. A null details object gives null for both strings.
        final java.lang.String badgeImageUrl = ((dirtyFlags & 0x7L) != 0) ? ((badgeItemDetails != null) ? badgeItemDetails.getImageUrl() : null) : null;
        final java.lang.String badgeNameJavaLangStringNull = ((dirtyFlags & 0x6L) != 0) ? ((badgeItemDetails != null) ? badgeItemDetails.getName() : null) : null;
        if ((dirtyFlags & 0x7L) != 0) {
            uk.co.welsarex.models.BadgeItemDetails.loadImage(this.badgeImage, badgeImageUrl, progressBarVariable);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.badgeName, badgeNameJavaLangStringNull);
        }
    }
}
