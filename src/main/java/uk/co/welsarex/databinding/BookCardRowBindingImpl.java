/*
 * Binds one book card row to its data. Text and a cover image come from a BookItemDetails. Ten
 * Boolean LiveData on a BookState show or hide the card's buttons and bars, and one Integer
 * LiveData drives the download bar's progress. Eight button clicks are routed to BookItemDetails
 * or BookCardViewModel. Setters and LiveData callbacks only set bits in mDirtyFlags and request a
 * rebind; executeBindings later snapshots and clears those bits under the lock, then updates only
 * the views whose bits are set. Bit 15, set by invalidateAll, is in every mask, so the first pass
 * refreshes every view and attaches every click listener.
 */
package uk.co.welsarex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uk.co.welsarex.R;
import uk.co.welsarex.generated.callback.OnClickListener;

/**
 * Implements the callback Listener so that each OnClickListener built in the constructor calls
 * back into _internalCallbackOnClick with the numeric id it was created with.
 */
public class BookCardRowBindingImpl extends BookCardRowBinding implements uk.co.welsarex.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids of views that have no binding expression to fixed slots 22 to 32 of the
     * bindings array, so the constructor can cast bindings[22] through bindings[32] into the base
     * class fields by position.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.whole_layout, 22);
        sViewsWithIds.put(R.id.upper_layout, 23);
        sViewsWithIds.put(R.id.myContainer, 24);
        sViewsWithIds.put(R.id.imageProgressBar, 25);
        sViewsWithIds.put(R.id.details, 26);
        sViewsWithIds.put(R.id.format, 27);
        sViewsWithIds.put(R.id.attributes, 28);
        sViewsWithIds.put(R.id.description_box, 29);
        sViewsWithIds.put(R.id.bottom_layout, 30);
        sViewsWithIds.put(R.id.expiration, 31);
        sViewsWithIds.put(R.id.book_toolbar_bottom, 32);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback6;
    /**
     * The field names do not match the ids these listeners carry: mCallback6 is created with id 3,
     * mCallback13 with id 6, and so on. Go by the id passed in the constructor, since that id
     * selects the branch in _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback4;

    /**
     * Public entry point: it collects the views under root into a 33-slot array, indices 0 to 32,
     * before delegating to the private constructor.
     */
    public BookCardRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    /**
     * The bindings array is positional. Each cast below must stay at the index mapBindings filled
     * for that view, or the cast fails or the wrong view is bound.
     */
    private BookCardRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 is the number of observable slots, matching the LiveData registrations 0 to 10
        // used in executeBindings. One argument is passed as null because no bindings index feeds
        // it.
        super(bindingComponent, root, 11
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageButton) bindings[15]
            , (android.widget.ImageButton) bindings[21]
            , (android.widget.ImageButton) bindings[16]
            , (android.widget.ImageButton) bindings[17]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.ImageButton) bindings[18]
            , (android.widget.ImageButton) bindings[19]
            , (android.widget.ImageButton) bindings[14]
            , (android.widget.ImageButton) bindings[13]
            , (android.widget.RelativeLayout) bindings[30]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.LinearLayout) bindings[29]
            , (uk.co.welsarex.view.animations.ExpandableTextView) bindings[6]
            , null
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[31]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[27]
            , (android.view.View) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[25]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.ProgressBar) bindings[20]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[22]
            );
        // Clears the tag each bound view carried for lookup by mapBindings, so that the marker is
        // not left on the view after binding.
        this.authorsText.setTag(null);
        this.bookDownload.setTag(null);
        this.bookProgress.setTag(null);
        this.bookStop.setTag(null);
        this.bookStopLocal.setTag(null);
        this.bookTrash.setTag(null);
        this.bookUpdate.setTag(null);
        this.bookWrite.setTag(null);
        this.bookWriteDisabled.setTag(null);
        this.card.setTag(null);
        this.descriptionText.setTag(null);
        this.downloadFrame.setTag(null);
        this.downloadingBar.setTag(null);
        this.expandCollapseButton.setTag(null);
        this.expirationBox.setTag(null);
        this.expirationDate.setTag(null);
        this.horizontalBar.setTag(null);
        this.image.setTag(null);
        this.isbnText.setTag(null);
        this.progressCircle.setTag(null);
        this.titleText.setTag(null);
        this.versionText.setTag(null);
        // Associates this binding with the root view so the binding can later be looked up from
        // that view.
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 3);
        // Each listener stores its id: 1 expandCollapseButton, 2 bookWrite, 3 bookDownload, 4
        // bookStop, 5 bookStopLocal, 6 bookTrash, 7 bookUpdate, 8 bookProgress, as traced through
        // the wiring in executeBindings.
        mCallback7 = new OnClickListener(this, 7);
        mCallback13 = new OnClickListener(this, 6);
        mCallback5 = new OnClickListener(this, 8);
        mCallback3 = new OnClickListener(this, 1);
        mCallback8 = new OnClickListener(this, 4);
        mCallback2 = new OnClickListener(this, 2);
        mCallback4 = new OnClickListener(this, 5);
        // Comes last so that every field and listener exists before the first binding pass is
        // scheduled. That pass attaches the listeners under bit 15.
        invalidateAll();
    }

    /**
     * Marks everything for rebinding and schedules a pass rather than running one here.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are replaced by bit 15 alone. That
                // is enough because every mask tested in executeBindings contains 0x8000; for
                // example 0x8000 & 0x8801 and 0x8000 & 0xc000 are both non-zero.
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    /**
     * Returns true for any set bit, including a lone bookCardViewModel bit 0x2000 that leads to no
     * view update.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by variable id: 9 is bookState, 33 is progressBarVariable, 7 is bookCardViewModel
     * and 8 is bookItemDetails. A value of the wrong type throws ClassCastException at the cast.
     * Any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setBookState((uk.co.welsarex.models.bookStates.BookState) variable);
        }
        else if (33 == variableId) {
            setProgressBarVariable((android.widget.ProgressBar) variable);
        }
        else if (7 == variableId) {
            setBookCardViewModel((uk.co.welsarex.viewmodels.BookCardViewModel) variable);
        }
        else if (8 == variableId) {
            setBookItemDetails((uk.co.welsarex.models.BookItemDetails) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the field outside the lock, then marks bit 11 (0x800). Every LiveData block mask
     * contains 0x800, so the next pass re-reads all eleven LiveData from the new state and moves
     * the observer registrations to them. With a null state every slot is unregistered, and all
     * flags read as false or 0.
     */
    @Override
    public void setBookState(@Nullable uk.co.welsarex.models.bookStates.BookState bookState) {
        this.mBookState = bookState;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        // Notifies observers of this binding that property 9 changed. requestRebind then schedules
        // executeBindings instead of updating views inline.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    /**
     * Bit 12 (0x1000) belongs only to mask 0xd000, so of all the view updates only the image load
     * repeats, now with the new ProgressBar passed to loadImage.
     */
    @Override
    public void setProgressBarVariable(@Nullable android.widget.ProgressBar progressBarVariable) {
        this.mProgressBarVariable = progressBarVariable;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    /**
     * Bit 13 (0x2000) is left out of 0xdfff and of every other mask, so no view changes. The view
     * model is read from the field when a click arrives, so a new one takes effect on the next
     * click without reattaching listeners.
     */
    @Override
    public void setBookCardViewModel(@Nullable uk.co.welsarex.viewmodels.BookCardViewModel bookCardViewModel) {
        this.mBookCardViewModel = bookCardViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    /**
     * Bit 14 (0x4000) is in both 0xc000 and 0xd000. The next pass therefore refreshes all texts,
     * the expiration box visibility and colour, and the cover image.
     */
    @Override
    public void setBookItemDetails(@Nullable uk.co.welsarex.models.BookItemDetails bookItemDetails) {
        this.mBookItemDetails = bookItemDetails;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateLiveDataRegistration, 0 to 10 in the same order as
     * flags 0 to 10. A true result tells the base class a rebind is needed; an unknown slot
     * returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBookStateBookUpdate((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeBookStateProgressPercentage((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeBookStateDownloadFrame((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeBookStateBookStopLocal((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeBookStateBookDownload((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeBookStateBookDelete((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeBookStateHorizontalBar((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeBookStateBookWrite((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeBookStateProgressCircle((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeBookStateBookStop((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeBookStateBookWriteDisabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of these handlers covers one slot. A LiveData reports its change with fieldId 0, which
     * sets bit 1 << slot; slot 0 sets 0x1, and this flag later drives bookUpdate's visibility. Any
     * other fieldId leaves the flags alone and returns false.
     */
    private boolean onChangeBookStateBookUpdate(androidx.lifecycle.MutableLiveData<java.lang.Boolean> BookStateBookUpdate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 is the only Integer LiveData. Its bit 0x2 leads to setProgressState on downloadingBar
     * rather than to a visibility change.
     */
    private boolean onChangeBookStateProgressPercentage(androidx.lifecycle.MutableLiveData<java.lang.Integer> BookStateProgressPercentage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 sets 0x4. That single flag updates the visibility of both downloadFrame and
     * downloadingBar.
     */
    private boolean onChangeBookStateDownloadFrame(androidx.lifecycle.MutableLiveData<java.lang.Boolean> BookStateDownloadFrame, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBookStateBookStopLocal(androidx.lifecycle.MutableLiveData<java.lang.Boolean> BookStateBookStopLocal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBookStateBookDownload(androidx.lifecycle.MutableLiveData<java.lang.Boolean> BookStateBookDownload, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 sets 0x20, which maps to the bookTrash button even though the LiveData is read
     * through getBookDelete.
     */
    private boolean onChangeBookStateBookDelete(androidx.lifecycle.MutableLiveData<java.lang.Boolean> BookStateBookDelete, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 sets 0x40, which drives the visibility of horizontalBar only; the expiration box
     * follows bookItemDetails instead.
     */
    private boolean onChangeBookStateHorizontalBar(androidx.lifecycle.MutableLiveData<java.lang.Boolean> BookStateHorizontalBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBookStateBookWrite(androidx.lifecycle.MutableLiveData<java.lang.Boolean> BookStateBookWrite, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBookStateProgressCircle(androidx.lifecycle.MutableLiveData<java.lang.Boolean> BookStateProgressCircle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBookStateBookStop(androidx.lifecycle.MutableLiveData<java.lang.Boolean> BookStateBookStop, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 sets 0x400, which toggles bookWriteDisabled independently of bookWrite's own flag in
     * slot 7.
     */
    private boolean onChangeBookStateBookWriteDisabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> BookStateBookWriteDisabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases. It first computes values for every dirty group and refreshes LiveData
     * registrations, then applies those values to the views. Each view is touched only when its
     * group's mask matches the snapshot.
     */
    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a change that arrives while views are being
        // updated sets fresh bits and triggers another pass, instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int bookUpdateBookVisibility = 0;
        boolean bookStateDownloadFrame = false;
        int bookDownloadBookVisibility = 0;
        int downloadFrameBookVisibility = 0;
        java.lang.String bookDetailsTitle = null;
        boolean bookDetailsHasExpired = false;
        java.lang.String bookDetailsDescriptionText = null;
        java.lang.String bookDetailsVersion = null;
        boolean bookDetailsExpirationBox = false;
        boolean bookStateBookStopLocal = false;
        // The four variables are read once into locals, so every view updated in this pass sees
        // the same objects even if a setter runs meanwhile.
        android.widget.ProgressBar progressBarVariable = mProgressBarVariable;
        boolean bookStateBookWrite = false;
        boolean bookStateProgressCircle = false;
        int bookStateProgressPercentage = 0;
        java.lang.String bookDetailsIsbn = null;
        uk.co.welsarex.models.BookItemDetails bookItemDetails = mBookItemDetails;
        boolean bookStateBookDownload = false;
        java.lang.String bookDetailsAuthors = null;
        int bookStopBookVisibility = 0;
        int bookStopLocalBookVisibility = 0;
        uk.co.welsarex.models.bookStates.BookState bookState = mBookState;
        int bookWriteBookVisibility = 0;
        int progressCircleProgressCircleVisibility = 0;
        boolean bookStateBookDelete = false;
        boolean bookStateBookUpdate = false;
        boolean bookStateHorizontalBar = false;
        boolean bookStateBookStop = false;
        boolean bookStateBookWriteDisabled = false;
        uk.co.welsarex.viewmodels.BookCardViewModel bookCardViewModel = mBookCardViewModel;
        int horizontalBarHorizontalBarVisibility = 0;
        int bookTrashBookVisibility = 0;
        int bookWriteDisabledBookVisibility = 0;
        int horizontalBarBookDetailsExpirationBoxVisibility = 0;
        java.lang.String bookDetailsExpiration = null;
        uk.co.welsarex.models.dao.Book bookDetailsBook = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> bookStateBookUpdateLiveData = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> bookStateProgressPercentageLiveData = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> bookStateDownloadFrameLiveData = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> bookStateBookStopLocalLiveData = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> bookStateBookDownloadLiveData = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> bookStateBookDeleteLiveData = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> bookStateHorizontalBarLiveData = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> bookStateBookWriteLiveData = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> bookStateProgressCircleLiveData = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> bookStateBookStopLiveData = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> bookStateBookWriteDisabledLiveData = null;

        // 0xdfff covers bits 0 to 15 except bit 13. A pass triggered only by a new
        // bookCardViewModel skips all reads; 0x2000 & 0xdfff is 0.
        if ((dirtyFlags & 0xdfffL) != 0) {


            // 0x8801 combines invalidate (0x8000), a replaced bookState (0x800) and this
            // LiveData's own change (0x1). Each of the following ten blocks uses the same pattern
            // with its own low bit.
            if ((dirtyFlags & 0x8801L) != 0) {
                    if (bookState != null) {
                        // read bookState.bookUpdate
                        bookStateBookUpdateLiveData = bookState.getBookUpdate();
                    }
                // Registration runs even when bookState is null. Passing null drops the observer
                // on the previous state's LiveData, so an old state can no longer mark this row
                // dirty.
                updateLiveDataRegistration(0, bookStateBookUpdateLiveData);
                // read safeUnbox(bookState.bookUpdate)
                bookStateBookUpdate = androidx.databinding.ViewDataBinding.safeUnbox(bookStateBookUpdateLiveData != null ? bookStateBookUpdateLiveData.getValue() : null);
                if((dirtyFlags & 0x8801L) != 0) {
                    if(bookStateBookUpdate) {
                            // Records which branch was taken in the local copy only: bit 37 for
                            // VISIBLE and bit 36 for GONE, as listed in the flag mapping. These
                            // bits are never written back to mDirtyFlags.
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }
                // read safeUnbox(bookState.bookUpdate) ? View.VISIBLE : View.GONE
                bookUpdateBookVisibility = ((bookStateBookUpdate) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x8802L) != 0) {
                    if (bookState != null) {
                        // read bookState.progressPercentage
                        bookStateProgressPercentageLiveData = bookState.getProgressPercentage();
                    }
                // Slot 1 holds the Integer LiveData. Re-registering here keeps progress updates
                // flowing to this row after bookState is replaced.
                updateLiveDataRegistration(1, bookStateProgressPercentageLiveData);
                // read safeUnbox(bookState.progressPercentage)
                bookStateProgressPercentage = androidx.databinding.ViewDataBinding.safeUnbox(bookStateProgressPercentageLiveData != null ? bookStateProgressPercentageLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x8804L) != 0) {
                    if (bookState != null) {
                        // read bookState.downloadFrame
                        bookStateDownloadFrameLiveData = bookState.getDownloadFrame();
                    }
                updateLiveDataRegistration(2, bookStateDownloadFrameLiveData);
                // read safeUnbox(bookState.downloadFrame)
                bookStateDownloadFrame = androidx.databinding.ViewDataBinding.safeUnbox(bookStateDownloadFrameLiveData != null ? bookStateDownloadFrameLiveData.getValue() : null);
                if((dirtyFlags & 0x8804L) != 0) {
                    if(bookStateDownloadFrame) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                // read safeUnbox(bookState.downloadFrame) ? View.VISIBLE : View.GONE
                downloadFrameBookVisibility = ((bookStateDownloadFrame) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x8808L) != 0) {
                    if (bookState != null) {
                        // read bookState.bookStopLocal
                        bookStateBookStopLocalLiveData = bookState.getBookStopLocal();
                    }
                updateLiveDataRegistration(3, bookStateBookStopLocalLiveData);
                // read safeUnbox(bookState.bookStopLocal)
                bookStateBookStopLocal = androidx.databinding.ViewDataBinding.safeUnbox(bookStateBookStopLocalLiveData != null ? bookStateBookStopLocalLiveData.getValue() : null);
                if((dirtyFlags & 0x8808L) != 0) {
                    if(bookStateBookStopLocal) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }
                // read safeUnbox(bookState.bookStopLocal) ? View.VISIBLE : View.GONE
                bookStopLocalBookVisibility = ((bookStateBookStopLocal) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x8810L) != 0) {
                    if (bookState != null) {
                        // read bookState.bookDownload
                        bookStateBookDownloadLiveData = bookState.getBookDownload();
                    }
                updateLiveDataRegistration(4, bookStateBookDownloadLiveData);
                // read safeUnbox(bookState.bookDownload)
                bookStateBookDownload = androidx.databinding.ViewDataBinding.safeUnbox(bookStateBookDownloadLiveData != null ? bookStateBookDownloadLiveData.getValue() : null);
                if((dirtyFlags & 0x8810L) != 0) {
                    if(bookStateBookDownload) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                // read safeUnbox(bookState.bookDownload) ? View.VISIBLE : View.INVISIBLE
                bookDownloadBookVisibility = ((bookStateBookDownload) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            if ((dirtyFlags & 0x8820L) != 0) {
                    if (bookState != null) {
                        // read bookState.bookDelete
                        bookStateBookDeleteLiveData = bookState.getBookDelete();
                    }
                updateLiveDataRegistration(5, bookStateBookDeleteLiveData);
                // read safeUnbox(bookState.bookDelete)
                bookStateBookDelete = androidx.databinding.ViewDataBinding.safeUnbox(bookStateBookDeleteLiveData != null ? bookStateBookDeleteLiveData.getValue() : null);
                if((dirtyFlags & 0x8820L) != 0) {
                    if(bookStateBookDelete) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                // read safeUnbox(bookState.bookDelete) ? View.VISIBLE : View.GONE
                bookTrashBookVisibility = ((bookStateBookDelete) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x8840L) != 0) {
                    if (bookState != null) {
                        // read bookState.horizontalBar
                        bookStateHorizontalBarLiveData = bookState.getHorizontalBar();
                    }
                updateLiveDataRegistration(6, bookStateHorizontalBarLiveData);
                // read safeUnbox(bookState.horizontalBar)
                bookStateHorizontalBar = androidx.databinding.ViewDataBinding.safeUnbox(bookStateHorizontalBarLiveData != null ? bookStateHorizontalBarLiveData.getValue() : null);
                if((dirtyFlags & 0x8840L) != 0) {
                    if(bookStateHorizontalBar) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
                // read safeUnbox(bookState.horizontalBar) ? View.VISIBLE : View.GONE
                horizontalBarHorizontalBarVisibility = ((bookStateHorizontalBar) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x8880L) != 0) {
                    if (bookState != null) {
                        // read bookState.bookWrite
                        bookStateBookWriteLiveData = bookState.getBookWrite();
                    }
                updateLiveDataRegistration(7, bookStateBookWriteLiveData);
                // read safeUnbox(bookState.bookWrite)
                bookStateBookWrite = androidx.databinding.ViewDataBinding.safeUnbox(bookStateBookWriteLiveData != null ? bookStateBookWriteLiveData.getValue() : null);
                if((dirtyFlags & 0x8880L) != 0) {
                    if(bookStateBookWrite) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                // read safeUnbox(bookState.bookWrite) ? View.VISIBLE : View.INVISIBLE
                bookWriteBookVisibility = ((bookStateBookWrite) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            if ((dirtyFlags & 0x8900L) != 0) {
                    if (bookState != null) {
                        // read bookState.progressCircle
                        bookStateProgressCircleLiveData = bookState.getProgressCircle();
                    }
                updateLiveDataRegistration(8, bookStateProgressCircleLiveData);
                // read safeUnbox(bookState.progressCircle)
                bookStateProgressCircle = androidx.databinding.ViewDataBinding.safeUnbox(bookStateProgressCircleLiveData != null ? bookStateProgressCircleLiveData.getValue() : null);
                if((dirtyFlags & 0x8900L) != 0) {
                    if(bookStateProgressCircle) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }
                // read safeUnbox(bookState.progressCircle) ? View.VISIBLE : View.GONE
                progressCircleProgressCircleVisibility = ((bookStateProgressCircle) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x8a00L) != 0) {
                    if (bookState != null) {
                        // read bookState.bookStop
                        bookStateBookStopLiveData = bookState.getBookStop();
                    }
                updateLiveDataRegistration(9, bookStateBookStopLiveData);
                // read safeUnbox(bookState.bookStop)
                bookStateBookStop = androidx.databinding.ViewDataBinding.safeUnbox(bookStateBookStopLiveData != null ? bookStateBookStopLiveData.getValue() : null);
                if((dirtyFlags & 0x8a00L) != 0) {
                    if(bookStateBookStop) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                // read safeUnbox(bookState.bookStop) ? View.VISIBLE : View.GONE
                bookStopBookVisibility = ((bookStateBookStop) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // bookWriteDisabled has its own slot and flag. Nothing here ties it to bookWrite, so
            // the state object decides whether both can show together.
            if ((dirtyFlags & 0x8c00L) != 0) {
                    if (bookState != null) {
                        // read bookState.bookWriteDisabled
                        bookStateBookWriteDisabledLiveData = bookState.getBookWriteDisabled();
                    }
                updateLiveDataRegistration(10, bookStateBookWriteDisabledLiveData);
                // read safeUnbox(bookState.bookWriteDisabled)
                bookStateBookWriteDisabled = androidx.databinding.ViewDataBinding.safeUnbox(bookStateBookWriteDisabledLiveData != null ? bookStateBookWriteDisabledLiveData.getValue() : null);
                if((dirtyFlags & 0x8c00L) != 0) {
                    if(bookStateBookWriteDisabled) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                // read safeUnbox(bookState.bookWriteDisabled) ? View.VISIBLE : View.GONE
                bookWriteDisabledBookVisibility = ((bookStateBookWriteDisabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xc000 is a new bookItemDetails (0x4000) or invalidate (0x8000). With null details
            // every string stays null and both booleans stay false, which clears the texts and
            // hides the expiration box.
            if ((dirtyFlags & 0xc000L) != 0) {



                    // All eight values are read together because one bit covers the whole details
                    // object; there is no per-field change tracking.
                    if (bookItemDetails != null) {
                        // read bookItemDetails.authors
                        bookDetailsAuthors = bookItemDetails.getAuthors();
                        // read bookItemDetails.isbn
                        bookDetailsIsbn = bookItemDetails.getIsbn();
                        // read bookItemDetails.title
                        bookDetailsTitle = bookItemDetails.getTitle();
                        // read bookItemDetails.hasExpired
                        bookDetailsHasExpired = bookItemDetails.getHasExpired();
                        // read bookItemDetails.descriptionText
                        bookDetailsDescriptionText = bookItemDetails.getDescriptionText();
                        // read bookItemDetails.expirationBox
                        bookDetailsExpirationBox = bookItemDetails.getExpirationBox();
                        // read bookItemDetails.version
                        bookDetailsVersion = bookItemDetails.getVersion();
                        // read bookItemDetails.expiration
                        bookDetailsExpiration = bookItemDetails.getExpiration();
                    }
                if((dirtyFlags & 0xc000L) != 0) {
                    if(bookDetailsExpirationBox) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }

                // read bookItemDetails.expirationBox ? View.VISIBLE : View.GONE
                horizontalBarBookDetailsExpirationBoxVisibility = ((bookDetailsExpirationBox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // 0xd000 adds the progressBarVariable bit (0x1000), so the book is re-read even when
            // only the progress bar changed. For example, 0x1000 & 0xd000 = 0x1000 triggers the
            // read and the image reload.
            if ((dirtyFlags & 0xd000L) != 0) {
                if (bookItemDetails != null) {
                    // read bookItemDetails.book
                    bookDetailsBook = bookItemDetails.getBook();
                }
            }
        }

        if ((dirtyFlags & 0xd000L) != 0) {

            // Called even when bookItemDetails is null, in which case bookDetailsBook is passed as
            // null.
            uk.co.welsarex.models.BookItemDetails.loadImage(this.image, bookDetailsBook, progressBarVariable);
        }
        // The apply phase re-tests the same masks as the compute phase, so a view is written only
        // when its inputs changed in this snapshot.
        if ((dirtyFlags & 0x8820L) != 0) {

            this.bookTrash.setVisibility(bookTrashBookVisibility);
        }
        if ((dirtyFlags & 0xc000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorsText, bookDetailsAuthors);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, bookDetailsDescriptionText);
            // The box's visibility follows expirationBox, while the date colour follows
            // hasExpired; the two flags are independent.
            this.expirationBox.setVisibility(horizontalBarBookDetailsExpirationBoxVisibility);
            uk.co.welsarex.models.BookItemDetails.setExpirationColor(this.expirationDate, bookDetailsHasExpired);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expirationDate, bookDetailsExpiration);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.isbnText, bookDetailsIsbn);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, bookDetailsTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.versionText, bookDetailsVersion);
        }
        // Listeners are attached only on the invalidate bit. They are final and read the current
        // fields when clicked, so attaching them once is enough.
        if ((dirtyFlags & 0x8000L) != 0) {

            this.bookDownload.setOnClickListener(mCallback6);
            this.bookProgress.setOnClickListener(mCallback5);
            this.bookStop.setOnClickListener(mCallback8);
            this.bookStopLocal.setOnClickListener(mCallback4);
            this.bookTrash.setOnClickListener(mCallback13);
            this.bookUpdate.setOnClickListener(mCallback7);
            this.bookWrite.setOnClickListener(mCallback2);
            this.expandCollapseButton.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x8801L) != 0) {

            this.bookUpdate.setVisibility(bookUpdateBookVisibility);
        }
        if ((dirtyFlags & 0x8a00L) != 0) {

            this.bookStop.setVisibility(bookStopBookVisibility);
        }
        if ((dirtyFlags & 0x8808L) != 0) {

            this.bookStopLocal.setVisibility(bookStopLocalBookVisibility);
        }
        if ((dirtyFlags & 0x8810L) != 0) {

            this.bookDownload.setVisibility(bookDownloadBookVisibility);
        }
        if ((dirtyFlags & 0x8c00L) != 0) {

            this.bookWriteDisabled.setVisibility(bookWriteDisabledBookVisibility);
        }
        if ((dirtyFlags & 0x8880L) != 0) {

            this.bookWrite.setVisibility(bookWriteBookVisibility);
        }
        if ((dirtyFlags & 0x8804L) != 0) {

            // Both views take the value computed from bookState.downloadFrame.
            this.downloadFrame.setVisibility(downloadFrameBookVisibility);
            this.downloadingBar.setVisibility(downloadFrameBookVisibility);
        }
        if ((dirtyFlags & 0x8840L) != 0) {

            this.horizontalBar.setVisibility(horizontalBarHorizontalBarVisibility);
        }
        if ((dirtyFlags & 0x8900L) != 0) {

            this.progressCircle.setVisibility(progressCircleProgressCircleVisibility);
        }
        if ((dirtyFlags & 0x8802L) != 0) {

            // Receives 0 when the progress LiveData or its value is null.
            uk.co.welsarex.models.bookStates.BookState.setProgressState(this.downloadingBar, bookStateProgressPercentage);
        }
    }
    /**
     * Receives the id stored in the clicked listener. Id 1 goes to bookDetails; ids 2 to 8 go to
     * bookCardViewModel, each to a different handler. Fields are copied into locals first, so the
     * null check and the call use the same reference.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // bookDetails != null
        boolean bookDetailsJavaLangObjectNull = false;
        // bookDetails
        uk.co.welsarex.models.BookItemDetails bookDetails = mBookItemDetails;
        // bookCardViewModel
        uk.co.welsarex.viewmodels.BookCardViewModel bookCardViewModel = mBookCardViewModel;
        // bookCardViewModel != null
        boolean bookCardViewModelJavaLangObjectNull = false;



        switch(sourceId) {
            // Id 1 is expandCollapseButton. Only this case uses the details object rather than the
            // view model.
            case 1: {
                // null check
                bookDetailsJavaLangObjectNull = (bookDetails) != (null);
                // With no details set, the click is dropped silently.
                if (bookDetailsJavaLangObjectNull) {




                    bookDetails.onClickExpandCollapse();
                }
                break;
            }
            // Id 2 is bookWrite, which calls onClickOpenBook.
            case 2: {
                // null check
                bookCardViewModelJavaLangObjectNull = (bookCardViewModel) != (null);
                // Every view model case ignores the click when no view model is set; nothing is
                // queued for later.
                if (bookCardViewModelJavaLangObjectNull) {




                    bookCardViewModel.onClickOpenBook();
                }
                break;
            }
            // Id 3 is bookDownload.
            case 3: {
                // null check
                bookCardViewModelJavaLangObjectNull = (bookCardViewModel) != (null);
                if (bookCardViewModelJavaLangObjectNull) {




                    bookCardViewModel.onClickDownload();
                }
                break;
            }
            // Id 4 is bookStop.
            case 4: {
                // null check
                bookCardViewModelJavaLangObjectNull = (bookCardViewModel) != (null);
                if (bookCardViewModelJavaLangObjectNull) {




                    bookCardViewModel.onClickStopDownload();
                }
                break;
            }
            // Id 5 is bookStopLocal, kept separate from id 4 so that the two stop buttons reach
            // different handlers.
            case 5: {
                // null check
                bookCardViewModelJavaLangObjectNull = (bookCardViewModel) != (null);
                if (bookCardViewModelJavaLangObjectNull) {




                    bookCardViewModel.onClickStopDownloadLocal();
                }
                break;
            }
            // Id 6 is bookTrash, which calls onClickDelete.
            case 6: {
                // null check
                bookCardViewModelJavaLangObjectNull = (bookCardViewModel) != (null);
                if (bookCardViewModelJavaLangObjectNull) {




                    bookCardViewModel.onClickDelete();
                }
                break;
            }
            // Id 7 is bookUpdate.
            case 7: {
                // null check
                bookCardViewModelJavaLangObjectNull = (bookCardViewModel) != (null);
                if (bookCardViewModelJavaLangObjectNull) {




                    bookCardViewModel.onClickBookUpdate();
                }
                break;
            }
            // Id 8 is bookProgress, which calls onClickShowProgress. An unknown id matches no case
            // and does nothing.
            case 8: {
                // null check
                bookCardViewModelJavaLangObjectNull = (bookCardViewModel) != (null);
                if (bookCardViewModelJavaLangObjectNull) {




                    bookCardViewModel.onClickShowProgress();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bookState.bookUpdate
        flag 1 (0x2L): bookState.progressPercentage
        flag 2 (0x4L): bookState.downloadFrame
        flag 3 (0x8L): bookState.bookStopLocal
        flag 4 (0x10L): bookState.bookDownload
        flag 5 (0x20L): bookState.bookDelete
        flag 6 (0x40L): bookState.horizontalBar
        flag 7 (0x80L): bookState.bookWrite
        flag 8 (0x100L): bookState.progressCircle
        flag 9 (0x200L): bookState.bookStop
        flag 10 (0x400L): bookState.bookWriteDisabled
        flag 11 (0x800L): bookState
        flag 12 (0x1000L): progressBarVariable
        flag 13 (0x2000L): bookCardViewModel
        flag 14 (0x4000L): bookItemDetails
        flag 15 (0x8000L): null
        flag 16 (0x10000L): bookItemDetails.expirationBox ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): bookItemDetails.expirationBox ? View.VISIBLE : View.GONE
        flag 18 (0x40000L): safeUnbox(bookState.bookStop) ? View.VISIBLE : View.GONE
        flag 19 (0x80000L): safeUnbox(bookState.bookStop) ? View.VISIBLE : View.GONE
        flag 20 (0x100000L): safeUnbox(bookState.bookDownload) ? View.VISIBLE : View.INVISIBLE
        flag 21 (0x200000L): safeUnbox(bookState.bookDownload) ? View.VISIBLE : View.INVISIBLE
        flag 22 (0x400000L): safeUnbox(bookState.downloadFrame) ? View.VISIBLE : View.GONE
        flag 23 (0x800000L): safeUnbox(bookState.downloadFrame) ? View.VISIBLE : View.GONE
        flag 24 (0x1000000L): safeUnbox(bookState.bookWriteDisabled) ? View.VISIBLE : View.GONE
        flag 25 (0x2000000L): safeUnbox(bookState.bookWriteDisabled) ? View.VISIBLE : View.GONE
        flag 26 (0x4000000L): safeUnbox(bookState.bookDelete) ? View.VISIBLE : View.GONE
        flag 27 (0x8000000L): safeUnbox(bookState.bookDelete) ? View.VISIBLE : View.GONE
        flag 28 (0x10000000L): safeUnbox(bookState.bookWrite) ? View.VISIBLE : View.INVISIBLE
        flag 29 (0x20000000L): safeUnbox(bookState.bookWrite) ? View.VISIBLE : View.INVISIBLE
        flag 30 (0x40000000L): safeUnbox(bookState.horizontalBar) ? View.VISIBLE : View.GONE
        flag 31 (0x80000000L): safeUnbox(bookState.horizontalBar) ? View.VISIBLE : View.GONE
        flag 32 (0x100000000L): safeUnbox(bookState.bookStopLocal) ? View.VISIBLE : View.GONE
        flag 33 (0x200000000L): safeUnbox(bookState.bookStopLocal) ? View.VISIBLE : View.GONE
        flag 34 (0x400000000L): safeUnbox(bookState.progressCircle) ? View.VISIBLE : View.GONE
        flag 35 (0x800000000L): safeUnbox(bookState.progressCircle) ? View.VISIBLE : View.GONE
        flag 36 (0x1000000000L): safeUnbox(bookState.bookUpdate) ? View.VISIBLE : View.GONE
        flag 37 (0x2000000000L): safeUnbox(bookState.bookUpdate) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
