/*
 * Binds one bookmark drawer row to a BookmarkRow: the title LiveData becomes the text of
 * moduleAndActivity, and the edit button, delete button and text view each forward clicks to the
 * matching model method. Three dirty bits track the title value (0x1), the model (0x2) and a full
 * invalidate (0x4). Setters and the LiveData observer set these bits, and executeBindings takes
 * and clears them. Listeners are attached on a full invalidate and look up the current model at
 * click time.
 */
package uk.co.welsarex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DrawerRowBookmarksBindingImpl extends DrawerRowBookmarksBinding implements uk.co.welsarex.generated.callback.OnClickListener.Listener {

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
    private final android.widget.RelativeLayout rootLayout;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;

    public DrawerRowBookmarksBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Finds the four tagged views: index 0 is the RelativeLayout root, 1 edit, 2 delete and 3
        // the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DrawerRowBookmarksBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the title LiveData, registered under id 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.delete.setTag(null);
        this.edit.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.moduleAndActivity.setTag(null);
        setRootTag(root);
        // listeners
        mCallback28 = new uk.co.welsarex.generated.callback.OnClickListener(this, 2);
        mCallback29 = new uk.co.welsarex.generated.callback.OnClickListener(this, 3);
        // Source ids are 1 edit (mCallback27), 2 delete (mCallback28) and 3 text selection
        // (mCallback29); they must match the cases in _internalCallbackOnClick.
        mCallback27 = new uk.co.welsarex.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone reruns both sections, because the 0x7 mask covers it, and it also
                // attaches the listeners.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is this layout's id for the bookmarkRow variable; any other id changes nothing and
        // returns false.
        if (10 == variableId) {
            setBookmarkRow((uk.co.welsarex.models.bookViewDrawers.BookmarkRow) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBookmarkRow(@Nullable uk.co.welsarex.models.bookViewDrawers.BookmarkRow BookmarkRow) {
        this.mBookmarkRow = BookmarkRow;
        synchronized(this) {
            // Bit 0x2 makes the next pass fetch the new row's title LiveData and register it in
            // place of the old one.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBookmarkRowTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBookmarkRowTitle(androidx.lifecycle.MutableLiveData<java.lang.String> BookmarkRowTitle, int fieldId) {
        // Only fieldId 0, a change of the LiveData value, counts. Returning true asks the base
        // class for a rebind.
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
            // The flags are taken and cleared under the lock, so bits set during the view updates
            // start another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        uk.co.welsarex.models.bookViewDrawers.BookmarkRow bookmarkRow = mBookmarkRow;
        java.lang.String bookmarkRowTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> bookmarkRowTitle1 = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (bookmarkRow != null) {
                    // read bookmarkRow.title
                    bookmarkRowTitle1 = bookmarkRow.getTitle();
                }
            // Observes the current title LiveData under local id 0 so value changes reach
            // onFieldChange. With no row the text stays null.
            updateLiveDataRegistration(0, bookmarkRowTitle1);


                if (bookmarkRowTitle1 != null) {
                    // read bookmarkRow.title.getValue()
                    bookmarkRowTitle = bookmarkRowTitle1.getValue();
                }
        }
        // Listeners are set only on a full invalidate; changing the row needs no reattachment.
        if ((dirtyFlags & 0x4L) != 0) {
            this.delete.setOnClickListener(mCallback28);
            this.edit.setOnClickListener(mCallback27);
            this.moduleAndActivity.setOnClickListener(mCallback29);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Any of the three bits rewrites the text. For example, a title change sets only 0x1,
            // so the lookup section and this line run but the listener section is skipped.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.moduleAndActivity, bookmarkRowTitle);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // bookmarkRow != null
        boolean bookmarkRowJavaLangObjectNull = false;
        uk.co.welsarex.models.bookViewDrawers.BookmarkRow bookmarkRow = mBookmarkRow;


        // The row was copied to a local before the switch, so it cannot change between the null
        // check and the call, and a click with no row set does nothing.
        switch(sourceId) {
            case 2: {
                bookmarkRowJavaLangObjectNull = (bookmarkRow) != (null);
                if (bookmarkRowJavaLangObjectNull) {
                    bookmarkRow.onClickDelete();
                }
                break;
            }
            case 3: {
                bookmarkRowJavaLangObjectNull = (bookmarkRow) != (null);
                if (bookmarkRowJavaLangObjectNull) {
                    bookmarkRow.onBookmarkSelect();
                }
                break;
            }
            case 1: {
                bookmarkRowJavaLangObjectNull = (bookmarkRow) != (null);
                if (bookmarkRowJavaLangObjectNull) {
                    bookmarkRow.onClickEdit();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bookmarkRow.title
        flag 1 (0x2L): bookmarkRow
        flag 2 (0x4L): null
    flag mapping end*/
}
