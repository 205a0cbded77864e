/*
 * Binds one book-row card layout to four variables: a BookCardViewModel, a BookState whose ten
 * MutableLiveData fields drive button and progress visibility, a ProgressBar, and a
 * BookItemDetails whose book feeds the cover image. Setters and LiveData change callbacks never
 * touch views; they only set bits in mDirtyFlags and request a rebind. executeBindings later
 * snapshots and clears those bits and updates just the views whose masks match. Seven click
 * listeners, each carrying a source id, send clicks back into _internalCallbackOnClick, which
 * forwards them to whatever view model is current at click time. The constructor must end with
 * invalidateAll so the first pass sets every view and attaches the listeners.
 */
package uk.co.welsarex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import uk.co.welsarex.R;

/**
 * Implements the Listener interface of the callback OnClickListener so each of the seven listeners
 * built in the constructor can hand its click back to _internalCallbackOnClick together with its
 * own source id.
 */
public class BookListRowBindingImpl extends BookListRowBinding implements uk.co.welsarex.generated.callback.OnClickListener.Listener {

    /**
     * Null means the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots 12 to 16 of the 17-slot bindings array; slots 0 to 11 hold the
        // other views. A new entry here must use a free index below 17, and the slot must be cast
        // to the matching view type in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 12 is passed to the base class as a LinearLayout, 13 as a FrameLayout, 14 as a
        // ProgressBar, 15 and 16 as LinearLayouts; changing one of these view types in the layout
        // makes the cast in the private constructor throw ClassCastException.
        sViewsWithIds.put(R.id.whole_container, 12);
        sViewsWithIds.put(R.id.myContainer, 13);
        sViewsWithIds.put(R.id.imageProgressBar, 14);
        sViewsWithIds.put(R.id.downloadFrame, 15);
        sViewsWithIds.put(R.id.book_toolbar_bottom, 16);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback15;
    /**
     * The number in each field name is not its source id: mCallback13 to mCallback19 carry ids 1
     * to 7 in order, e.g. mCallback19 carries id 7 and is attached to bookProgress.
     */
    private final android.view.View.OnClickListener mCallback19;
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback17;
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback18;

    /**
     * mapBindings walks the root view tree and fills an array of 17 views, using sViewsWithIds for
     * slots 12 to 16; the private constructor then unpacks that array.
     */
    public BookListRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * The 10 passed to the base class is the number of observable slots, which must match the ten
     * LiveData slots 0 to 9 used by updateLiveDataRegistration in executeBindings and by the cases
     * of onFieldChange.
     */
    private BookListRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 10
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ProgressBar) bindings[2]
            , (uk.co.welsarex.view.animations.CoverImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[14]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            );
        // Once mapBindings has located the bound views and they are held in fields, their tags are
        // cleared.
        this.bookDownload.setTag(null);
        this.bookProgress.setTag(null);
        this.bookStop.setTag(null);
        this.bookStopLocal.setTag(null);
        this.bookTrash.setTag(null);
        this.bookUpdate.setTag(null);
        this.bookWrite.setTag(null);
        this.bookWriteDisabled.setTag(null);
        this.downloadingBar.setTag(null);
        this.image.setTag(null);
        // The root CardView in slot 0 is kept here rather than passed to the base class; it has no
        // binding of its own beyond the tag reset.
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.progressCircle.setTag(null);
        // Records this binding on the root view so later lookups of the binding for that view
        // return this instance.
        setRootTag(root);
        // listeners
        mCallback15 = new uk.co.welsarex.generated.callback.OnClickListener(this, 3);
        // Source ids 1 to 7 must match the case labels in _internalCallbackOnClick; a listener
        // built with any other id would fall through the switch and its click would do nothing.
        mCallback19 = new uk.co.welsarex.generated.callback.OnClickListener(this, 7);
        mCallback16 = new uk.co.welsarex.generated.callback.OnClickListener(this, 4);
        mCallback17 = new uk.co.welsarex.generated.callback.OnClickListener(this, 5);
        mCallback13 = new uk.co.welsarex.generated.callback.OnClickListener(this, 1);
        mCallback14 = new uk.co.welsarex.generated.callback.OnClickListener(this, 2);
        mCallback18 = new uk.co.welsarex.generated.callback.OnClickListener(this, 6);
        // Called last, after every field is assigned, because it requests a rebind that reads all
        // the views and listeners.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x4000, replacing the all-ones starting value and any pending
     * per-field bits; nothing is lost because every mask tested in executeBindings includes
     * 0x4000, so each block reruns.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        // Called outside the lock so the base class can schedule or run the pass without this
        // monitor held.
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set, including the all-ones value before the
     * constructor's invalidateAll; executeBindings zeroes the field at the start of each pass.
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
     * Dispatches by variable id: 7 view model, 9 book state, 33 progress bar, 8 book details. Null
     * is accepted and stored; an object of the wrong type throws ClassCastException from the cast;
     * any other id leaves all state untouched and returns false so the caller can tell it was not
     * handled.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setBookCardViewModel((uk.co.welsarex.viewmodels.BookCardViewModel) variable);
        }
        else if (9 == variableId) {
            setBookState((uk.co.welsarex.models.bookStates.BookState) variable);
        }
        else if (33 == variableId) {
            setProgressBarVariable((android.widget.ProgressBar) variable);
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
     * Bit 0x400 appears in no mask of executeBindings, so the rebind requested here changes no
     * view; the new model takes effect only because each click reads mBookCardViewModel when it
     * happens.
     */
    @Override
    public void setBookCardViewModel(@Nullable uk.co.welsarex.viewmodels.BookCardViewModel BookCardViewModel) {
        this.mBookCardViewModel = BookCardViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    /**
     * Bit 0x800 is in all ten BookState masks (0x4801 to 0x4a00), so a new or null state makes the
     * next pass re-read, re-register and re-apply every LiveData field.
     */
    @Override
    public void setBookState(@Nullable uk.co.welsarex.models.bookStates.BookState BookState) {
        this.mBookState = BookState;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    /**
     * Bit 0x1000 is part of the 0x7000 mask only, so a new progress bar just repeats the loadImage
     * call with the current book.
     */
    @Override
    public void setProgressBarVariable(@Nullable android.widget.ProgressBar ProgressBarVariable) {
        this.mProgressBarVariable = ProgressBarVariable;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    /**
     * Bit 0x2000 also falls in the 0x7000 mask, so the next pass calls getBook again and reloads
     * the image; the details object itself is not observed, so changes made inside it after this
     * call trigger nothing.
     */
    @Override
    public void setBookItemDetails(@Nullable uk.co.welsarex.models.BookItemDetails BookItemDetails) {
        this.mBookItemDetails = BookItemDetails;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * localFieldId is the registration slot used in executeBindings, and slot n sets bit 1 << n;
     * e.g. a change in slot 5, the bookStop LiveData, sets 0x20. An unknown slot returns false,
     * which leaves the flags unchanged and requests no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBookStateBookUpdate((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeBookStateBookWrite((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeBookStateProgressPercentage((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeBookStateProgressCircle((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeBookStateDownloadFrame((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeBookStateBookStop((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeBookStateBookStopLocal((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeBookStateBookDownload((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeBookStateBookDelete((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeBookStateBookWriteDisabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the slot dirty; any other fieldId returns false. A true result lets the
     * base class schedule the rebind that applies the change, and the same pattern repeats for the
     * nine handlers below.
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
    private boolean onChangeBookStateBookWrite(androidx.lifecycle.MutableLiveData<java.lang.Boolean> BookStateBookWrite, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * The one Integer slot: bit 0x4 drives the downloadingBar progress rather than any visibility.
     */
    private boolean onChangeBookStateProgressPercentage(androidx.lifecycle.MutableLiveData<java.lang.Integer> BookStateProgressPercentage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBookStateProgressCircle(androidx.lifecycle.MutableLiveData<java.lang.Boolean> BookStateProgressCircle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBookStateDownloadFrame(androidx.lifecycle.MutableLiveData<java.lang.Boolean> BookStateDownloadFrame, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBookStateBookStop(androidx.lifecycle.MutableLiveData<java.lang.Boolean> BookStateBookStop, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBookStateBookStopLocal(androidx.lifecycle.MutableLiveData<java.lang.Boolean> BookStateBookStopLocal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBookStateBookDownload(androidx.lifecycle.MutableLiveData<java.lang.Boolean> BookStateBookDownload, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBookStateBookDelete(androidx.lifecycle.MutableLiveData<java.lang.Boolean> BookStateBookDelete, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBookStateBookWriteDisabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> BookStateBookWriteDisabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on each rebind and touches only the views whose inputs are marked dirty; each view
     * update repeats the mask of the block that computed its value.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing inside the same lock as the read means a setter or LiveData change that
            // lands mid-pass sets fresh bits and asks for another rebind instead of being cleared
            // unseen.
            mDirtyFlags = 0;
        }
        // Reading each field once into a local keeps the whole pass on one set of values even if a
        // setter replaces a field meanwhile.
        uk.co.welsarex.viewmodels.BookCardViewModel bookCardViewModel = mBookCardViewModel;
        uk.co.welsarex.models.bookStates.BookState bookState = mBookState;
        android.widget.ProgressBar progressBarVariable = mProgressBarVariable;
        uk.co.welsarex.models.BookItemDetails bookItemDetails = mBookItemDetails;
        // These defaults stand when a block is skipped; the visibility ints default to 0, which is
        // View.VISIBLE, which is why each setVisibility below is guarded by the same mask as its
        // block.
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> bookStateBookUpdate = null;
        java.lang.Boolean bookStateBookUpdateGetValue = null;
        boolean safeUnboxBookStateBookUpdateGetValue = false;
        int bookStateBookUpdateViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> bookStateBookWrite = null;
        java.lang.Boolean bookStateBookWriteGetValue = null;
        boolean safeUnboxBookStateBookWriteGetValue = false;
        int bookStateBookWriteViewVISIBLEViewINVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> bookStateProgressPercentage = null;
        java.lang.Integer bookStateProgressPercentageGetValue = null;
        int safeUnboxBookStateProgressPercentageGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> bookStateProgressCircle = null;
        java.lang.Boolean bookStateProgressCircleGetValue = null;
        boolean safeUnboxBookStateProgressCircleGetValue = false;
        int progressCircleViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> bookStateDownloadFrame = null;
        java.lang.Boolean downloadFrameGetValue = null;
        boolean safeUnboxDownloadFrameGetValue = false;
        int bookStateDownloadFrameViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> bookStateBookStop = null;
        java.lang.Boolean bookStateBookStopGetValue = null;
        boolean safeUnboxBookStateBookStopGetValue = false;
        int bookStateBookStopViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> bookStateBookStopLocal = null;
        java.lang.Boolean bookStateBookStopLocalGetValue = null;
        boolean safeUnboxBookStateBookStopLocalGetValue = false;
        int bookStateBookStopLocalViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> bookStateBookDownload = null;
        java.lang.Boolean bookStateBookDownloadGetValue = null;
        boolean safeUnboxBookStateBookDownloadGetValue = false;
        int bookStateBookDownloadViewVISIBLEViewINVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> bookStateBookDelete = null;
        java.lang.Boolean bookStateBookDeleteGetValue = null;
        boolean safeUnboxBookStateBookDeleteGetValue = false;
        int bookStateBookDeleteViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> bookStateBookWriteDisabled = null;
        java.lang.Boolean bookStateBookWriteDisabledGetValue = null;
        boolean safeUnboxBookStateBookWriteDisabledGetValue = false;
        int bookStateBookWriteDisabledViewVISIBLEViewGONE = 0;
        uk.co.welsarex.models.dao.Book bookItemDetailsBook = null;

        // 0x4bff covers the full rebind bit, the BookState variable bit and the ten LiveData bits;
        // the view model bit 0x400 and the 0x3000 image bits are left out, so a pass caused by
        // those alone skips all ten blocks.
        if ((dirtyFlags & 0x4bffL) != 0) {


            // Each block's mask is 0x4800 plus its own bit, so it runs on a full rebind, on a new
            // BookState, or when its own LiveData changes; e.g. flags 0x1 match 0x4801, but flags
            // 0x2 do not.
            if ((dirtyFlags & 0x4801L) != 0) {

                    if (bookState != null) {
                        // read bookState.bookUpdate
                        bookStateBookUpdate = bookState.getBookUpdate();
                    }
                    // With a new LiveData this replaces whatever slot 0 observed before; with
                    // null, because bookState or its getter gave null, the old observer is
                    // dropped, so only the current state's data can mark this row dirty.
                    updateLiveDataRegistration(0, bookStateBookUpdate);


                    // A missing LiveData or one holding null leaves the Boolean null, and
                    // safeUnbox turns null into false, so the button ends up GONE.
                    if (bookStateBookUpdate != null) {
                        // read bookState.bookUpdate.getValue()
                        bookStateBookUpdateGetValue = bookStateBookUpdate.getValue();
                    }


                    // read safeUnbox(bookState.bookUpdate.getValue())
                    safeUnboxBookStateBookUpdateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(bookStateBookUpdateGetValue);
                if((dirtyFlags & 0x4801L) != 0) {
                    if(safeUnboxBookStateBookUpdateGetValue) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }
                    // read safeUnbox(bookState.bookUpdate.getValue()) ? View.VISIBLE : View.GONE
                    bookStateBookUpdateViewVISIBLEViewGONE = ((safeUnboxBookStateBookUpdateGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Unlike the GONE buttons, bookWrite and bookDownload become INVISIBLE when false, so
            // they keep their space in the row.
            if ((dirtyFlags & 0x4802L) != 0) {

                    if (bookState != null) {
                        // read bookState.bookWrite
                        bookStateBookWrite = bookState.getBookWrite();
                    }
                    updateLiveDataRegistration(1, bookStateBookWrite);


                    if (bookStateBookWrite != null) {
                        // read bookState.bookWrite.getValue()
                        bookStateBookWriteGetValue = bookStateBookWrite.getValue();
                    }


                    // read safeUnbox(bookState.bookWrite.getValue())
                    safeUnboxBookStateBookWriteGetValue = androidx.databinding.ViewDataBinding.safeUnbox(bookStateBookWriteGetValue);
                if((dirtyFlags & 0x4802L) != 0) {
                    if(safeUnboxBookStateBookWriteGetValue) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                    // read safeUnbox(bookState.bookWrite.getValue()) ? View.VISIBLE : View.INVISIBLE
                    bookStateBookWriteViewVISIBLEViewINVISIBLE = ((safeUnboxBookStateBookWriteGetValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }

            // No visibility is derived here; a null state or value unboxes to progress 0.
            if ((dirtyFlags & 0x4804L) != 0) {

                    if (bookState != null) {
                        // read bookState.progressPercentage
                        bookStateProgressPercentage = bookState.getProgressPercentage();
                    }
                    updateLiveDataRegistration(2, bookStateProgressPercentage);


                    if (bookStateProgressPercentage != null) {
                        // read bookState.progressPercentage.getValue()
                        bookStateProgressPercentageGetValue = bookStateProgressPercentage.getValue();
                    }


                    // read safeUnbox(bookState.progressPercentage.getValue())
                    safeUnboxBookStateProgressPercentageGetValue = androidx.databinding.ViewDataBinding.safeUnbox(bookStateProgressPercentageGetValue);
            }

            // A false or missing value hides progressCircle with GONE.
            if ((dirtyFlags & 0x4808L) != 0) {

                    if (bookState != null) {
                        // read bookState.progressCircle
                        bookStateProgressCircle = bookState.getProgressCircle();
                    }
                    updateLiveDataRegistration(3, bookStateProgressCircle);


                    if (bookStateProgressCircle != null) {
                        // read bookState.progressCircle.getValue()
                        bookStateProgressCircleGetValue = bookStateProgressCircle.getValue();
                    }


                    // read safeUnbox(bookState.progressCircle.getValue())
                    safeUnboxBookStateProgressCircleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(bookStateProgressCircleGetValue);
                if((dirtyFlags & 0x4808L) != 0) {
                    if(safeUnboxBookStateProgressCircleGetValue) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }
                    // read safeUnbox(bookState.progressCircle.getValue()) ? View.VISIBLE : View.GONE
                    progressCircleViewVISIBLEViewGONE = ((safeUnboxBookStateProgressCircleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // This value sets the visibility of downloadingBar, not of the downloadFrame layout
            // held in slot 15.
            if ((dirtyFlags & 0x4810L) != 0) {

                    if (bookState != null) {
                        // read bookState.downloadFrame
                        bookStateDownloadFrame = bookState.getDownloadFrame();
                    }
                    updateLiveDataRegistration(4, bookStateDownloadFrame);


                    if (bookStateDownloadFrame != null) {
                        // read bookState.downloadFrame.getValue()
                        downloadFrameGetValue = bookStateDownloadFrame.getValue();
                    }


                    // read safeUnbox(bookState.downloadFrame.getValue())
                    safeUnboxDownloadFrameGetValue = androidx.databinding.ViewDataBinding.safeUnbox(downloadFrameGetValue);
                if((dirtyFlags & 0x4810L) != 0) {
                    if(safeUnboxDownloadFrameGetValue) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                    // read safeUnbox(bookState.downloadFrame.getValue()) ? View.VISIBLE : View.GONE
                    bookStateDownloadFrameViewVISIBLEViewGONE = ((safeUnboxDownloadFrameGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // A false or missing value hides bookStop with GONE.
            if ((dirtyFlags & 0x4820L) != 0) {

                    if (bookState != null) {
                        // read bookState.bookStop
                        bookStateBookStop = bookState.getBookStop();
                    }
                    updateLiveDataRegistration(5, bookStateBookStop);


                    if (bookStateBookStop != null) {
                        // read bookState.bookStop.getValue()
                        bookStateBookStopGetValue = bookStateBookStop.getValue();
                    }


                    // read safeUnbox(bookState.bookStop.getValue())
                    safeUnboxBookStateBookStopGetValue = androidx.databinding.ViewDataBinding.safeUnbox(bookStateBookStopGetValue);
                if((dirtyFlags & 0x4820L) != 0) {
                    if(safeUnboxBookStateBookStopGetValue) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                    // read safeUnbox(bookState.bookStop.getValue()) ? View.VISIBLE : View.GONE
                    bookStateBookStopViewVISIBLEViewGONE = ((safeUnboxBookStateBookStopGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // A false or missing value hides bookStopLocal with GONE.
            if ((dirtyFlags & 0x4840L) != 0) {

                    if (bookState != null) {
                        // read bookState.bookStopLocal
                        bookStateBookStopLocal = bookState.getBookStopLocal();
                    }
                    updateLiveDataRegistration(6, bookStateBookStopLocal);


                    if (bookStateBookStopLocal != null) {
                        // read bookState.bookStopLocal.getValue()
                        bookStateBookStopLocalGetValue = bookStateBookStopLocal.getValue();
                    }


                    // read safeUnbox(bookState.bookStopLocal.getValue())
                    safeUnboxBookStateBookStopLocalGetValue = androidx.databinding.ViewDataBinding.safeUnbox(bookStateBookStopLocalGetValue);
                if((dirtyFlags & 0x4840L) != 0) {
                    if(safeUnboxBookStateBookStopLocalGetValue) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
                    // read safeUnbox(bookState.bookStopLocal.getValue()) ? View.VISIBLE : View.GONE
                    bookStateBookStopLocalViewVISIBLEViewGONE = ((safeUnboxBookStateBookStopLocalGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // A false or missing value makes bookDownload INVISIBLE, keeping its space.
            if ((dirtyFlags & 0x4880L) != 0) {

                    if (bookState != null) {
                        // read bookState.bookDownload
                        bookStateBookDownload = bookState.getBookDownload();
                    }
                    updateLiveDataRegistration(7, bookStateBookDownload);


                    if (bookStateBookDownload != null) {
                        // read bookState.bookDownload.getValue()
                        bookStateBookDownloadGetValue = bookStateBookDownload.getValue();
                    }


                    // read safeUnbox(bookState.bookDownload.getValue())
                    safeUnboxBookStateBookDownloadGetValue = androidx.databinding.ViewDataBinding.safeUnbox(bookStateBookDownloadGetValue);
                if((dirtyFlags & 0x4880L) != 0) {
                    if(safeUnboxBookStateBookDownloadGetValue) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                    // read safeUnbox(bookState.bookDownload.getValue()) ? View.VISIBLE : View.INVISIBLE
                    bookStateBookDownloadViewVISIBLEViewINVISIBLE = ((safeUnboxBookStateBookDownloadGetValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }

            // The bookDelete LiveData drives the bookTrash button's visibility.
            if ((dirtyFlags & 0x4900L) != 0) {

                    if (bookState != null) {
                        // read bookState.bookDelete
                        bookStateBookDelete = bookState.getBookDelete();
                    }
                    updateLiveDataRegistration(8, bookStateBookDelete);


                    if (bookStateBookDelete != null) {
                        // read bookState.bookDelete.getValue()
                        bookStateBookDeleteGetValue = bookStateBookDelete.getValue();
                    }


                    // read safeUnbox(bookState.bookDelete.getValue())
                    safeUnboxBookStateBookDeleteGetValue = androidx.databinding.ViewDataBinding.safeUnbox(bookStateBookDeleteGetValue);
                if((dirtyFlags & 0x4900L) != 0) {
                    if(safeUnboxBookStateBookDeleteGetValue) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                    // read safeUnbox(bookState.bookDelete.getValue()) ? View.VISIBLE : View.GONE
                    bookStateBookDeleteViewVISIBLEViewGONE = ((safeUnboxBookStateBookDeleteGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Mask 0x4a00 is 0x4800 plus slot 9's bit 0x200.
            if ((dirtyFlags & 0x4a00L) != 0) {

                    if (bookState != null) {
                        // read bookState.bookWriteDisabled
                        bookStateBookWriteDisabled = bookState.getBookWriteDisabled();
                    }
                    updateLiveDataRegistration(9, bookStateBookWriteDisabled);


                    if (bookStateBookWriteDisabled != null) {
                        // read bookState.bookWriteDisabled.getValue()
                        bookStateBookWriteDisabledGetValue = bookStateBookWriteDisabled.getValue();
                    }


                    // read safeUnbox(bookState.bookWriteDisabled.getValue())
                    safeUnboxBookStateBookWriteDisabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(bookStateBookWriteDisabledGetValue);
                if((dirtyFlags & 0x4a00L) != 0) {
                    if(safeUnboxBookStateBookWriteDisabledGetValue) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                    // read safeUnbox(bookState.bookWriteDisabled.getValue()) ? View.VISIBLE : View.GONE
                    bookStateBookWriteDisabledViewVISIBLEViewGONE = ((safeUnboxBookStateBookWriteDisabledGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished

        if ((dirtyFlags & 0x7000L) != 0) {

                // Read only when 0x7000 matches; with null details the book stays null and is
                // still passed to loadImage.
                if (bookItemDetails != null) {
                    // read bookItemDetails.book
                    bookItemDetailsBook = bookItemDetails.getBook();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4000L) != 0) {

            // Attached only on a full rebind, i.e. the first pass after construction or after
            // invalidateAll; id mapping: bookWrite 1 open, bookDownload 2, bookStop 3,
            // bookStopLocal 4, bookTrash 5 delete, bookUpdate 6, bookProgress 7.
            this.bookDownload.setOnClickListener(mCallback14);
            this.bookProgress.setOnClickListener(mCallback19);
            this.bookStop.setOnClickListener(mCallback15);
            this.bookStopLocal.setOnClickListener(mCallback16);
            this.bookTrash.setOnClickListener(mCallback17);
            this.bookUpdate.setOnClickListener(mCallback18);
            this.bookWrite.setOnClickListener(mCallback13);
        }
        if ((dirtyFlags & 0x4880L) != 0) {

            // Same mask as the block that computed the value, so a stale default of 0
            // (View.VISIBLE) is never applied.
            this.bookDownload.setVisibility(bookStateBookDownloadViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x4820L) != 0) {

            this.bookStop.setVisibility(bookStateBookStopViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4840L) != 0) {

            this.bookStopLocal.setVisibility(bookStateBookStopLocalViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4900L) != 0) {

            // The trash button follows the bookDelete value computed under mask 0x4900.
            this.bookTrash.setVisibility(bookStateBookDeleteViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4801L) != 0) {

            this.bookUpdate.setVisibility(bookStateBookUpdateViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4802L) != 0) {

            this.bookWrite.setVisibility(bookStateBookWriteViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x4a00L) != 0) {

            this.bookWriteDisabled.setVisibility(bookStateBookWriteDisabledViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4804L) != 0) {

            // Worked case: the progressPercentage LiveData posts 42, slot 2 sets 0x4, the pass
            // matches only 0x4804, and the bar gets progress 42 before the same value goes to
            // BookState.setProgressState; no other view is touched.
            this.downloadingBar.setProgress(safeUnboxBookStateProgressPercentageGetValue);
            uk.co.welsarex.models.bookStates.BookState.setProgressState(this.downloadingBar, safeUnboxBookStateProgressPercentageGetValue);
        }
        if ((dirtyFlags & 0x4810L) != 0) {

            // The downloadFrame value governs the bar's visibility, separately from its progress
            // set just above.
            this.downloadingBar.setVisibility(bookStateDownloadFrameViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x7000L) != 0) {

            // Runs on a full rebind or when the details or progress bar variable changes; either
            // argument may be null.
            uk.co.welsarex.models.BookItemDetails.loadImage(this.image, bookItemDetailsBook, progressBarVariable);
        }
        if ((dirtyFlags & 0x4808L) != 0) {

            this.progressCircle.setVisibility(progressCircleViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every case reads mBookCardViewModel once at click time and does nothing when it is null,
        // so clicks before setBookCardViewModel are dropped. Ids: 1 open book, 2 download, 3 stop,
        // 4 stop local, 5 delete, 6 update, 7 show progress.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // bookCardViewModel
                uk.co.welsarex.viewmodels.BookCardViewModel bookCardViewModel = mBookCardViewModel;
                // bookCardViewModel != null
                boolean bookCardViewModelJavaLangObjectNull = false;



                bookCardViewModelJavaLangObjectNull = (bookCardViewModel) != (null);
                if (bookCardViewModelJavaLangObjectNull) {



                    bookCardViewModel.onClickOpenBook();
                }
                break;
            }
            // Id 2 comes from the bookDownload button.
            case 2: {
                // localize variables for thread safety
                // bookCardViewModel
                uk.co.welsarex.viewmodels.BookCardViewModel bookCardViewModel = mBookCardViewModel;
                // bookCardViewModel != null
                boolean bookCardViewModelJavaLangObjectNull = false;



                bookCardViewModelJavaLangObjectNull = (bookCardViewModel) != (null);
                if (bookCardViewModelJavaLangObjectNull) {



                    bookCardViewModel.onClickDownload();
                }
                break;
            }
            // Id 3 comes from the bookStop button.
            case 3: {
                // localize variables for thread safety
                // bookCardViewModel
                uk.co.welsarex.viewmodels.BookCardViewModel bookCardViewModel = mBookCardViewModel;
                // bookCardViewModel != null
                boolean bookCardViewModelJavaLangObjectNull = false;



                bookCardViewModelJavaLangObjectNull = (bookCardViewModel) != (null);
                if (bookCardViewModelJavaLangObjectNull) {



                    bookCardViewModel.onClickStopDownload();
                }
                break;
            }
            // Id 4 comes from the bookStopLocal button.
            case 4: {
                // localize variables for thread safety
                // bookCardViewModel
                uk.co.welsarex.viewmodels.BookCardViewModel bookCardViewModel = mBookCardViewModel;
                // bookCardViewModel != null
                boolean bookCardViewModelJavaLangObjectNull = false;



                bookCardViewModelJavaLangObjectNull = (bookCardViewModel) != (null);
                if (bookCardViewModelJavaLangObjectNull) {



                    bookCardViewModel.onClickStopDownloadLocal();
                }
                break;
            }
            // Id 5 comes from the bookTrash button.
            case 5: {
                // localize variables for thread safety
                // bookCardViewModel
                uk.co.welsarex.viewmodels.BookCardViewModel bookCardViewModel = mBookCardViewModel;
                // bookCardViewModel != null
                boolean bookCardViewModelJavaLangObjectNull = false;



                bookCardViewModelJavaLangObjectNull = (bookCardViewModel) != (null);
                if (bookCardViewModelJavaLangObjectNull) {



                    bookCardViewModel.onClickDelete();
                }
                break;
            }
            // Id 6 comes from the bookUpdate button.
            case 6: {
                // localize variables for thread safety
                // bookCardViewModel
                uk.co.welsarex.viewmodels.BookCardViewModel bookCardViewModel = mBookCardViewModel;
                // bookCardViewModel != null
                boolean bookCardViewModelJavaLangObjectNull = false;



                bookCardViewModelJavaLangObjectNull = (bookCardViewModel) != (null);
                if (bookCardViewModelJavaLangObjectNull) {



                    bookCardViewModel.onClickBookUpdate();
                }
                break;
            }
            // Id 7 comes from the bookProgress button.
            case 7: {
                // localize variables for thread safety
                // bookCardViewModel
                uk.co.welsarex.viewmodels.BookCardViewModel bookCardViewModel = mBookCardViewModel;
                // bookCardViewModel != null
                boolean bookCardViewModelJavaLangObjectNull = false;



                bookCardViewModelJavaLangObjectNull = (bookCardViewModel) != (null);
                if (bookCardViewModelJavaLangObjectNull) {



                    bookCardViewModel.onClickShowProgress();
                }
                break;
            }
        }
    }
    // dirty flag: bits 0-9 track the bookState LiveData fields, bits 10-13 the
    // variables, bit 14 a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
