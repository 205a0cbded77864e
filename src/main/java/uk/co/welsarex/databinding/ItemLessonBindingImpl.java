/*
 * Binds a lesson row to a LessonRow object, writing the lesson and class names and showing or
 * hiding a divider. Clicks on the list-photos and upload-photo icons are sent to the row.
 * setLessonRow sets bit 0x1 and invalidateAll sets 0x2. executeBindings snapshots and clears the
 * bits under the lock, then applies only what they cover. Two OnClickListener instances with ids 1
 * and 2 feed _internalCallbackOnClick, which picks the row method by that id.
 */
package uk.co.welsarex.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import uk.co.welsarex.generated.callback.OnClickListener;

public class ItemLessonBindingImpl extends ItemLessonBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // No id-to-slot table is supplied, so mapBindings fills the six slots without one.
        sViewsWithIds = null;
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback89;
    @Nullable
    private final android.view.View.OnClickListener mCallback88;

    private long mDirtyFlags = -1L;

    public ItemLessonBindingImpl(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemLessonBindingImpl(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final android.view.View root, @Nullable final Object[] bindings) {
        // Each cast must match the base constructor's position. For example, lessonName comes from
        // slot 1 and className from slot 2.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.view.View) bindings[5]
                , (android.widget.TextView) bindings[1]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[4]
        );
        this.className.setTag(null);
        this.divider.setTag(null);
        this.lessonName.setTag(null);
        this.listPhotos.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.uploadPhoto.setTag(null);

        this.setRootTag(root);
        // listeners
        mCallback89 = new OnClickListener(this, 2);
        mCallback88 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 also lies inside 0x3, so a full invalidation attaches both listeners and
            // refreshes the texts and the divider.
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
        // Matches the id 23 passed to notifyPropertyChanged in setLessonRow; any other id returns
        // false.
        if (23 == variableId) {
            setLessonRow((uk.co.welsarex.models.LessonRow) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLessonRow(@Nullable uk.co.welsarex.models.LessonRow LessonRow) {
        this.mLessonRow = LessonRow;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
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
        final uk.co.welsarex.models.LessonRow lessonRow = mLessonRow;
        // Example: after setLessonRow alone the flags are 0x1. 0x1 & 0x3 is non-zero, so the texts
        // and divider refresh, but 0x1 & 0x2 is zero, so the listeners are not reattached.
        final boolean rowDirty = (dirtyFlags & 0x3L) != 0;
        // A null row gives null texts and false, which hides the divider with GONE.
        final boolean lessonRowIsDividerShown = (rowDirty && lessonRow != null) ? lessonRow.isDividerShown() : false;
        final java.lang.String lessonRowLessonName = (rowDirty && lessonRow != null) ? lessonRow.getLessonName() : null;
        final java.lang.String lessonRowClassName = (rowDirty && lessonRow != null) ? lessonRow.getClassName() : null;
        if (rowDirty) {
            dirtyFlags |= lessonRowIsDividerShown ? 0x8L : 0x4L;
        }
        // The 0 fallback is never applied, because setVisibility runs only under the same 0x3
        // test.
        final int lessonRowIsDividerShownViewVISIBLEViewGONE = rowDirty ? ((lessonRowIsDividerShown) ? (android.view.View.VISIBLE) : (android.view.View.GONE)) : 0;

        if ((dirtyFlags & 0x2L) != 0) {
            this.listPhotos.setOnClickListener(mCallback88);
            this.uploadPhoto.setOnClickListener(mCallback89);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.className, lessonRowClassName);
            this.divider.setVisibility(lessonRowIsDividerShownViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lessonName, lessonRowLessonName);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // lessonRow != null
        boolean lessonRowJavaLangObjectNull = false;
        // lessonRow
        uk.co.welsarex.models.LessonRow lessonRow = mLessonRow;



        // The row is read at click time, so clicks act on the latest setLessonRow value. Without a
        // row a click does nothing, and any sourceId other than 1 or 2 is ignored.
        if (sourceId == 1) {
            // lessonRow != null
            lessonRowJavaLangObjectNull = (lessonRow) != (null);
            if (lessonRowJavaLangObjectNull) {


                lessonRow.listPhotos();
            }
        }
        else if (sourceId == 2) {
            // lessonRow != null
            lessonRowJavaLangObjectNull = (lessonRow) != (null);
            if (lessonRowJavaLangObjectNull) {

                lessonRow.uploadPhoto();
            }
        }
    }
}
