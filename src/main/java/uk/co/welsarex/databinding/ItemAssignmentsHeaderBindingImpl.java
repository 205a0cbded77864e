/*
 * Keeps the assignments header in step with a MyHeaderRow: its bookTitle LiveData feeds the title
 * text, and the image button passes clicks to the row. setBook and LiveData changes only set bits
 * in mDirtyFlags and schedule a pass. executeBindings takes and clears the bits, re-reads the
 * title whenever any bit is set, and attaches the click listener only on the first pass.
 */
package uk.co.welsarex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import uk.co.welsarex.BR;
import uk.co.welsarex.R;
import uk.co.welsarex.generated.callback.OnClickListener;

public class ItemAssignmentsHeaderBindingImpl extends ItemAssignmentsHeaderBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only bookLabel is found by its id, at index 3; the layout root, the title and the button
        // are found by binding tags at indices 0 to 2.
        sViewsWithIds.put(R.id.book_label, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageButton mboundView2;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback79;

    public ItemAssignmentsHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemAssignmentsHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves the single observer slot, slot 0, which is used for bookTitle.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageButton) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback79 = new OnClickListener(this, 1);
        // Sets only the initial-binding bit, which passes both masks, so the first pass writes the
        // title and attaches the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 6 is the property id for book, matching notifyPropertyChanged in setBook; other ids
        // return false.
        if (6 == variableId) {
            setBook((uk.co.welsarex.view.adapters.assignments.MyHeaderRow) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBook(@Nullable uk.co.welsarex.view.adapters.assignments.MyHeaderRow Book) {
        this.mBook = Book;
        synchronized(this) {
            // Bit 0x2 lies inside mask 0x7, so a new book re-reads its title and moves the
            // observer to the new LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBookBookTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBookBookTitle(androidx.lifecycle.MutableLiveData<java.lang.String> BookBookTitle, int fieldId) {
        // Only a whole-value change (BR._all) sets the title bit and returns true to ask for a
        // rebind.
        if (fieldId == BR._all) {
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
            dirtyFlags = mDirtyFlags;
            // The bits are taken and cleared under one lock, so a change during the pass schedules
            // another pass instead of being lost.
            mDirtyFlags = 0;
        }
        uk.co.welsarex.view.adapters.assignments.MyHeaderRow book = mBook;
        java.lang.String bookBookTitleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> bookBookTitle = null;

        // 0x7 covers title, book and initial binding, so any dirty bit re-reads the title; a null
        // book or null LiveData leaves the text value null.
        if ((dirtyFlags & 0x7L) != 0) {
                    // read book.bookTitle
                    bookBookTitle = (book != null) ? book.getBookTitle() : null;
                    updateLiveDataRegistration(0, bookBookTitle);


                    if (bookBookTitle != null) {
                        // read book.bookTitle.getValue()
                        bookBookTitleGetValue = bookBookTitle.getValue();
                    }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, bookBookTitleGetValue);
        }
        // The listener is attached only on the initial pass; it reads mBook when a click happens,
        // so a later setBook needs no reattachment.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView2.setOnClickListener(mCallback79);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        uk.co.welsarex.view.adapters.assignments.MyHeaderRow book = mBook;
        // book != null
        boolean bookJavaLangObjectNull = false;



        // mBook is copied first so the check and the call use one object; with no book set the
        // click is ignored, otherwise the clicked view is passed to SyncProgress.
        bookJavaLangObjectNull = (book) != (null);
        if (bookJavaLangObjectNull) {


            book.SyncProgress(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): book.bookTitle
        flag 1 (0x2L): book
        flag 2 (0x4L): initial binding
    flag mapping end*/
}
