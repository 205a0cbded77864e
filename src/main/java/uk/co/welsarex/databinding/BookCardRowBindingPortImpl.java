/*
 * Keeps the views of one book card row in step with four bound variables: book details, a card
 * view model, a book state and a progress bar. Setters and LiveData change callbacks only set bits
 * in mDirtyFlags under the object lock and then ask for a rebind. executeBindings later takes and
 * clears that mask, recomputes just the values whose bits are set, and writes text, visibility,
 * progress and the cover image to the views. The book state's eleven LiveData values are observed
 * through numbered slots 0 to 10, and their changes come back through onFieldChange. Clicks on
 * eight views reach _internalCallbackOnClick with a fixed id and are passed on to whichever view
 * model or book details object is set at click time.
 */
package uk.co.welsarex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import uk.co.welsarex.R;

/**
 * Implements the click Listener interface so that each of the eight listener objects can hold this
 * binding plus a small integer id, and all clicks are funnelled into one dispatch method that
 * switches on that id.
 */
public class BookCardRowBindingPortImpl extends BookCardRowBinding implements uk.co.welsarex.generated.callback.OnClickListener.Listener {

    /**
     * Null means the layout declares no included sub-layouts, so mapBindings has nothing extra to
     * resolve for includes.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to slots in the bindings array that mapBindings fills; the
     * constructor later reads slots 22 to 31 from that array and passes them to the superclass.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Built once for the class and shared by every instance, because the id-to-slot layout is
        // the same for every row inflated from this layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.whole_layout, 22);
        sViewsWithIds.put(R.id.upper_layout, 23);
        sViewsWithIds.put(R.id.myContainer, 24);
        sViewsWithIds.put(R.id.imageProgressBar, 25);
        sViewsWithIds.put(R.id.attributes, 26);
        sViewsWithIds.put(R.id.expiration, 27);
        sViewsWithIds.put(R.id.description_box, 28);
        sViewsWithIds.put(R.id.bottom_layout, 29);
        sViewsWithIds.put(R.id.description_title, 30);
        sViewsWithIds.put(R.id.book_toolbar_bottom, 31);
    }
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback82;
    /**
     * Each of the eight listener fields wraps this binding with its own id from 1 to 8, set in the
     * constructor. The number in a field name is not that id: mCallback82 carries id 3 and
     * mCallback80 carries id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback83;
    @Nullable
    private final android.view.View.OnClickListener mCallback80;
    @Nullable
    private final android.view.View.OnClickListener mCallback81;
    @Nullable
    private final android.view.View.OnClickListener mCallback87;
    @Nullable
    private final android.view.View.OnClickListener mCallback86;
    @Nullable
    private final android.view.View.OnClickListener mCallback84;
    @Nullable
    private final android.view.View.OnClickListener mCallback85;

    /**
     * The 32 is the size of the bindings array, giving slots 0 to 31; every slot the private
     * constructor reads, up to bindings[31], must fall inside it.
     */
    public BookCardRowBindingPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    /**
     * The 11 passed to the superclass is the count of observable local field slots, matching the
     * ids 0 to 10 handled in onFieldChange and used with updateLiveDataRegistration. bindings[0]
     * is the CardView at the root of the row.
     */
    private BookCardRowBindingPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 11
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageButton) bindings[15]
            , (android.widget.ImageButton) bindings[21]
            , (android.widget.ImageButton) bindings[16]
            , (android.widget.ImageButton) bindings[17]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.ImageButton) bindings[18]
            , (android.widget.ImageButton) bindings[19]
            , (android.widget.ImageButton) bindings[14]
            , (android.widget.ImageButton) bindings[13]
            , (android.widget.RelativeLayout) bindings[29]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.LinearLayout) bindings[28]
            , (uk.co.welsarex.view.animations.ExpandableTextView) bindings[8]
            , (android.widget.TextView) bindings[30]
            , null
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[27]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , null
            , (android.view.View) bindings[12]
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
        // Clears the tags on the views that binding expressions or listeners write to, after
        // mapBindings has located them; setRootTag then stores this binding on the root view.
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
        setRootTag(root);
        // listeners
        mCallback82 = new uk.co.welsarex.generated.callback.OnClickListener(this, 3);
        mCallback83 = new uk.co.welsarex.generated.callback.OnClickListener(this, 4);
        mCallback80 = new uk.co.welsarex.generated.callback.OnClickListener(this, 1);
        mCallback81 = new uk.co.welsarex.generated.callback.OnClickListener(this, 2);
        mCallback87 = new uk.co.welsarex.generated.callback.OnClickListener(this, 8);
        mCallback86 = new uk.co.welsarex.generated.callback.OnClickListener(this, 7);
        mCallback84 = new uk.co.welsarex.generated.callback.OnClickListener(this, 5);
        mCallback85 = new uk.co.welsarex.generated.callback.OnClickListener(this, 6);
        // Sets the all-views bit so the first executeBindings writes every view and attaches every
        // listener, instead of leaving the default view state.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs the mask, replacing any pending bits with just 0x8000 (flag 15).
     * Every test in executeBindings includes 0x8000, so this single bit forces every block to run,
     * including the one that attaches listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        // The rebind request is made after the lock is released, so a rebind that runs right away
        // sees the new mask.
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is set; the only state checked is mDirtyFlags,
     * read under the same lock the setters use.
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
     * Routes a variable by its id: 8 for book details, 7 for the view model, 9 for the book state
     * and 33 for the progress bar. An unknown id returns false and changes nothing. A value of the
     * wrong type makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setBookItemDetails((uk.co.welsarex.models.BookItemDetails) variable);
        }
        else if (7 == variableId) {
            setBookCardViewModel((uk.co.welsarex.viewmodels.BookCardViewModel) variable);
        }
        else if (9 == variableId) {
            setBookState((uk.co.welsarex.models.bookStates.BookState) variable);
        }
        else if (33 == variableId) {
            setProgressBarVariable((android.widget.ProgressBar) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter follows the same order: store the field, set its dirty bit under the lock,
     * announce the change with the same id setVariable uses, then request a rebind. Book details
     * use bit 0x4000, which is part of both the 0xc000 text block and the 0xd000 image block.
     */
    @Override
    public void setBookItemDetails(@Nullable uk.co.welsarex.models.BookItemDetails BookItemDetails) {
        this.mBookItemDetails = BookItemDetails;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    /**
     * Bit 0x2000 is not part of any mask tested in executeBindings, because the view model is read
     * only inside the click handler. Setting it still schedules a rebind, but no view changes
     * because of it.
     */
    @Override
    public void setBookCardViewModel(@Nullable uk.co.welsarex.viewmodels.BookCardViewModel BookCardViewModel) {
        this.mBookCardViewModel = BookCardViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    /**
     * Bit 0x800 is part of every book state mask (0x8801 through 0x8c00). Replacing the book state
     * therefore re-reads all eleven LiveData getters and moves each observer from the old objects
     * to the new ones.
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
     * Bit 0x1000 appears only in the 0xd000 mask, so a new progress bar reruns the image load but
     * does not re-read the text fields guarded by 0xc000.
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
     * localFieldId is the slot number given earlier to updateLiveDataRegistration, so slot 0 is
     * bookUpdate and slot 10 is bookWriteDisabled. Returning true tells the superclass a bit was
     * set and a rebind is due; an unknown slot returns false.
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
     * Each slot handler sets bit 1 shifted left by its slot number (here slot 0 sets 0x1). Only
     * fieldId 0 counts; any other id returns false and leaves the mask unchanged.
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
     * Bit 0x2 is tested only by the 0x8802 block, which both re-reads the percentage and pushes it
     * to downloadingBar.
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
     * Bit 0x4 feeds a single boolean that sets the visibility of two views, downloadFrame and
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
    private boolean onChangeBookStateBookDelete(androidx.lifecycle.MutableLiveData<java.lang.Boolean> BookStateBookDelete, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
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
     * Copies and zeroes the mask inside one lock, so a change that arrives while views are being
     * written sets bits in a fresh mask and gets its own pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null, false or 0. When bookState or bookItemDetails is null, the
        // matching values resolve to null text, GONE or INVISIBLE visibility, or progress 0.
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> bookStateBookUpdate = null;
        boolean bookStateBookUpdateGetValue = false;
        uk.co.welsarex.models.bookStates.BookState bookState = mBookState;
        java.lang.String bookItemDetailsAuthors = null;
        boolean bookStateDownloadFrameGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> bookStateBookStopLocal = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> bookStateProgressPercentage = null;
        boolean bookStateBookStopLocalGetValue = false;
        uk.co.welsarex.models.BookItemDetails bookItemDetails = mBookItemDetails;
        boolean bookStateBookDownloadGetValue = false;
        java.lang.String bookItemDetailsDescriptionText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> bookStateBookDownload = null;
        java.lang.String bookItemDetailsIsbn = null;
        android.widget.ProgressBar progressBarVariable = mProgressBarVariable;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> bookStateBookDelete = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> bookStateHorizontalBar = null;
        boolean bookStateBookDeleteGetValue = false;
        int bookStateBookDeleteVISIBLEGONE = 0;
        boolean bookStateHorizontalBarGetValue = false;
        int bookStateBookDownloadVISIBLEINVISIBLE = 0;
        int bookStateHorizontalBarVISIBLEGONE = 0;
        boolean bookStateBookWriteGetValue = false;
        boolean bookItemDetailsHasExpired = false;
        int bookStateProgressCircleVISIBLEGONE = 0;
        int bookItemDetailsExpirationBoxVISIBLEGONE = 0;
        int bookStateBookWriteVISIBLEINVISIBLE = 0;
        java.lang.String bookItemDetailsVersion = null;
        boolean bookItemDetailsExpirationBox = false;
        uk.co.welsarex.viewmodels.BookCardViewModel bookCardViewModel = mBookCardViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> bookStateBookWrite = null;
        int bookStateBookStopVISIBLEGONE = 0;
        int bookStateBookUpdateVISIBLEGONE = 0;
        java.lang.String bookItemDetailsExpiration = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> bookStateBookWriteDisabled = null;
        boolean bookStateProgressCircleGetValue = false;
        boolean bookStateBookStopGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> bookStateProgressCircle = null;
        int bookStateBookStopLocalVISIBLEGONE = 0;
        int bookStateBookWriteDisabledVISIBLEGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> bookStateDownloadFrame = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> bookStateBookStop = null;
        boolean bookStateBookWriteDisabledGetValue = false;
        uk.co.welsarex.models.dao.Book bookItemDetailsBook = null;
        int bookStateDownloadFrameVISIBLEGONE = 0;
        int bookStateProgressPercentageGetValue = 0;
        java.lang.String bookItemDetailsTitle = null;

        // 0x8fff covers bits 0 to 11 and 15: any single book state LiveData, the book state object
        // itself, or a full invalidate. It is only a gate; each slot below repeats the test with
        // its own mask.
        if ((dirtyFlags & 0x8fffL) != 0) {


            // 0x8801 combines slot bit 0x1, the book state bit 0x800 and the all-views bit 0x8000.
            // For example, a change to bookUpdate alone gives dirtyFlags 0x1, 0x1 & 0x8801 is
            // non-zero, and only this slot and the bookUpdate view step run.
            if ((dirtyFlags & 0x8801L) != 0) {

                    if (bookState != null) {
                        // read bookState.bookUpdate
                        bookStateBookUpdate = bookState.getBookUpdate();
                    }
                    // Moves the slot 0 observer to the LiveData just read. With a null LiveData
                    // the slot ends up with no observer, so a book state that was replaced stops
                    // triggering rebinds.
                    updateLiveDataRegistration(0, bookStateBookUpdate);


                    // read bookState.bookUpdate.getValue()
                    bookStateBookUpdateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(bookStateBookUpdate != null ? bookStateBookUpdate.getValue() : null);
                if(bookStateBookUpdateGetValue) {
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000L;
                }
                    // read bookState.bookUpdate.getValue() ? VISIBLE : GONE
                    bookStateBookUpdateVISIBLEGONE = ((bookStateBookUpdateGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // For the percentage, safeUnbox maps a null Integer to 0, so the bar shows 0 until the
            // LiveData holds a value.
            if ((dirtyFlags & 0x8802L) != 0) {

                    if (bookState != null) {
                        // read bookState.progressPercentage
                        bookStateProgressPercentage = bookState.getProgressPercentage();
                    }
                    updateLiveDataRegistration(1, bookStateProgressPercentage);


                    // read bookState.progressPercentage.getValue()
                    bookStateProgressPercentageGetValue = androidx.databinding.ViewDataBinding.safeUnbox(bookStateProgressPercentage != null ? bookStateProgressPercentage.getValue() : null);
            }
            // The downloadFrame slot (bit 0x4) is the only book state value here that controls two
            // views; both receive the same VISIBLE or GONE result below.
            if ((dirtyFlags & 0x8804L) != 0) {

                    if (bookState != null) {
                        // read bookState.downloadFrame
                        bookStateDownloadFrame = bookState.getDownloadFrame();
                    }
                    updateLiveDataRegistration(2, bookStateDownloadFrame);


                    // read bookState.downloadFrame.getValue()
                    bookStateDownloadFrameGetValue = androidx.databinding.ViewDataBinding.safeUnbox(bookStateDownloadFrame != null ? bookStateDownloadFrame.getValue() : null);
                if(bookStateDownloadFrameGetValue) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
                    // read bookState.downloadFrame.getValue() ? VISIBLE : GONE
                    bookStateDownloadFrameVISIBLEGONE = ((bookStateDownloadFrameGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The bookStopLocal slot uses bit 0x8; its result goes only to the bookStopLocal view.
            if ((dirtyFlags & 0x8808L) != 0) {

                    if (bookState != null) {
                        // read bookState.bookStopLocal
                        bookStateBookStopLocal = bookState.getBookStopLocal();
                    }
                    updateLiveDataRegistration(3, bookStateBookStopLocal);


                    // read bookState.bookStopLocal.getValue()
                    bookStateBookStopLocalGetValue = androidx.databinding.ViewDataBinding.safeUnbox(bookStateBookStopLocal != null ? bookStateBookStopLocal.getValue() : null);
                if(bookStateBookStopLocalGetValue) {
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                }
                    // read bookState.bookStopLocal.getValue() ? VISIBLE : GONE
                    bookStateBookStopLocalVISIBLEGONE = ((bookStateBookStopLocalGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Unlike most slots, a false bookDownload value gives INVISIBLE instead of GONE, so
            // the hidden download view still takes up its space in the layout.
            if ((dirtyFlags & 0x8810L) != 0) {

                    if (bookState != null) {
                        // read bookState.bookDownload
                        bookStateBookDownload = bookState.getBookDownload();
                    }
                    updateLiveDataRegistration(4, bookStateBookDownload);


                    // read bookState.bookDownload.getValue()
                    bookStateBookDownloadGetValue = androidx.databinding.ViewDataBinding.safeUnbox(bookStateBookDownload != null ? bookStateBookDownload.getValue() : null);
                if(bookStateBookDownloadGetValue) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
                    // read bookState.bookDownload.getValue() ? VISIBLE : INVISIBLE
                    bookStateBookDownloadVISIBLEINVISIBLE = ((bookStateBookDownloadGetValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // The bookDelete value drives the visibility of the view named bookTrash, which is
            // also the view that sends click id 6 to onClickDelete.
            if ((dirtyFlags & 0x8820L) != 0) {

                    if (bookState != null) {
                        // read bookState.bookDelete
                        bookStateBookDelete = bookState.getBookDelete();
                    }
                    updateLiveDataRegistration(5, bookStateBookDelete);


                    // read bookState.bookDelete.getValue()
                    bookStateBookDeleteGetValue = androidx.databinding.ViewDataBinding.safeUnbox(bookStateBookDelete != null ? bookStateBookDelete.getValue() : null);
                if(bookStateBookDeleteGetValue) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
                    // read bookState.bookDelete.getValue() ? VISIBLE : GONE
                    bookStateBookDeleteVISIBLEGONE = ((bookStateBookDeleteGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The horizontalBar slot uses bit 0x40 and controls only the horizontalBar view.
            if ((dirtyFlags & 0x8840L) != 0) {

                    if (bookState != null) {
                        // read bookState.horizontalBar
                        bookStateHorizontalBar = bookState.getHorizontalBar();
                    }
                    updateLiveDataRegistration(6, bookStateHorizontalBar);


                    // read bookState.horizontalBar.getValue()
                    bookStateHorizontalBarGetValue = androidx.databinding.ViewDataBinding.safeUnbox(bookStateHorizontalBar != null ? bookStateHorizontalBar.getValue() : null);
                if(bookStateHorizontalBarGetValue) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
                    // read bookState.horizontalBar.getValue() ? VISIBLE : GONE
                    bookStateHorizontalBarVISIBLEGONE = ((bookStateHorizontalBarGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // bookWrite also maps false to INVISIBLE, keeping its space, while its counterpart
            // bookWriteDisabled in slot 10 maps false to GONE.
            if ((dirtyFlags & 0x8880L) != 0) {

                    if (bookState != null) {
                        // read bookState.bookWrite
                        bookStateBookWrite = bookState.getBookWrite();
                    }
                    updateLiveDataRegistration(7, bookStateBookWrite);


                    // read bookState.bookWrite.getValue()
                    bookStateBookWriteGetValue = androidx.databinding.ViewDataBinding.safeUnbox(bookStateBookWrite != null ? bookStateBookWrite.getValue() : null);
                if(bookStateBookWriteGetValue) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
                    // read bookState.bookWrite.getValue() ? VISIBLE : INVISIBLE
                    bookStateBookWriteVISIBLEINVISIBLE = ((bookStateBookWriteGetValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // The progressCircle slot uses bit 0x100; its result is written to progressCircle at
            // the end of the method.
            if ((dirtyFlags & 0x8900L) != 0) {

                    if (bookState != null) {
                        // read bookState.progressCircle
                        bookStateProgressCircle = bookState.getProgressCircle();
                    }
                    updateLiveDataRegistration(8, bookStateProgressCircle);


                    // read bookState.progressCircle.getValue()
                    bookStateProgressCircleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(bookStateProgressCircle != null ? bookStateProgressCircle.getValue() : null);
                if(bookStateProgressCircleGetValue) {
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x400000000L;
                }
                    // read bookState.progressCircle.getValue() ? VISIBLE : GONE
                    bookStateProgressCircleVISIBLEGONE = ((bookStateProgressCircleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // bookStop uses bit 0x200 and the combined mask 0x8a00. Its result is applied after
            // the listeners are attached.
            if ((dirtyFlags & 0x8a00L) != 0) {

                    if (bookState != null) {
                        // read bookState.bookStop
                        bookStateBookStop = bookState.getBookStop();
                    }
                    updateLiveDataRegistration(9, bookStateBookStop);


                    // read bookState.bookStop.getValue()
                    bookStateBookStopGetValue = androidx.databinding.ViewDataBinding.safeUnbox(bookStateBookStop != null ? bookStateBookStop.getValue() : null);
                if(bookStateBookStopGetValue) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
                    // read bookState.bookStop.getValue() ? VISIBLE : GONE
                    bookStateBookStopVISIBLEGONE = ((bookStateBookStopGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // bookWriteDisabled uses slot 10, the highest of the eleven registered slots, with bit
            // 0x400 and mask 0x8c00.
            if ((dirtyFlags & 0x8c00L) != 0) {

                    if (bookState != null) {
                        // read bookState.bookWriteDisabled
                        bookStateBookWriteDisabled = bookState.getBookWriteDisabled();
                    }
                    updateLiveDataRegistration(10, bookStateBookWriteDisabled);


                    // read bookState.bookWriteDisabled.getValue()
                    bookStateBookWriteDisabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(bookStateBookWriteDisabled != null ? bookStateBookWriteDisabled.getValue() : null);
                if(bookStateBookWriteDisabledGetValue) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
                    // read bookState.bookWriteDisabled.getValue() ? VISIBLE : GONE
                    bookStateBookWriteDisabledVISIBLEGONE = ((bookStateBookWriteDisabledGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // 0xd000 is bits 12, 14 and 15: progress bar, book details or a full invalidate. Book
        // details are read inside only for 0xc000, so a change to the progress bar alone reloads
        // the image without re-reading the text fields.
        if ((dirtyFlags & 0xd000L) != 0) {


            if ((dirtyFlags & 0xc000L) != 0) {

                    // With null book details every string stays null and both booleans stay false,
                    // which empties the text views, hides the expiration box and passes false to
                    // setExpirationColor.
                    if (bookItemDetails != null) {
                        // read bookItemDetails.authors
                        bookItemDetailsAuthors = bookItemDetails.getAuthors();
                        // read bookItemDetails.isbn
                        bookItemDetailsIsbn = bookItemDetails.getIsbn();
                        // read bookItemDetails.title
                        bookItemDetailsTitle = bookItemDetails.getTitle();
                        // read bookItemDetails.hasExpired
                        bookItemDetailsHasExpired = bookItemDetails.getHasExpired();
                        // read bookItemDetails.descriptionText
                        bookItemDetailsDescriptionText = bookItemDetails.getDescriptionText();
                        // read bookItemDetails.expirationBox
                        bookItemDetailsExpirationBox = bookItemDetails.getExpirationBox();
                        // read bookItemDetails.version
                        bookItemDetailsVersion = bookItemDetails.getVersion();
                        // read bookItemDetails.expiration
                        bookItemDetailsExpiration = bookItemDetails.getExpiration();
                    }
                if(bookItemDetailsExpirationBox) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }


                    // read bookItemDetails.expirationBox ? VISIBLE : GONE
                    bookItemDetailsExpirationBoxVISIBLEGONE = ((bookItemDetailsExpirationBox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

                // The book is read whenever the 0xd000 block runs, including when only the
                // progress bar changed, because loadImage needs both values together.
                if (bookItemDetails != null) {
                    // read bookItemDetails.book
                    bookItemDetailsBook = bookItemDetails.getBook();
                }
        }
        // All text writes share the book details mask. TextViewBindingAdapter.setText leaves a
        // view alone when the new text equals what it already shows, so rewriting all six fields
        // on any details change is cheap.
        if ((dirtyFlags & 0xc000L) != 0) {

            TextViewBindingAdapter.setText(this.authorsText, bookItemDetailsAuthors);
            TextViewBindingAdapter.setText(this.descriptionText, bookItemDetailsDescriptionText);
            this.expirationBox.setVisibility(bookItemDetailsExpirationBoxVISIBLEGONE);
            // setExpirationColor receives the expiration date view and the hasExpired flag; the
            // date text itself is set on the next line.
            uk.co.welsarex.models.BookItemDetails.setExpirationColor(this.expirationDate, bookItemDetailsHasExpired);
            TextViewBindingAdapter.setText(this.expirationDate, bookItemDetailsExpiration);
            TextViewBindingAdapter.setText(this.isbnText, bookItemDetailsIsbn);
            TextViewBindingAdapter.setText(this.titleText, bookItemDetailsTitle);
            TextViewBindingAdapter.setText(this.versionText, bookItemDetailsVersion);
        }
        // Listeners are attached only on a full invalidate. They read mBookCardViewModel and
        // mBookItemDetails when clicked, so replacing those variables needs no re-attachment.
        if ((dirtyFlags & 0x8000L) != 0) {

            this.bookDownload.setOnClickListener(mCallback82);
            this.bookProgress.setOnClickListener(mCallback87);
            this.bookStop.setOnClickListener(mCallback83);
            this.bookStopLocal.setOnClickListener(mCallback84);
            this.bookTrash.setOnClickListener(mCallback85);
            this.bookUpdate.setOnClickListener(mCallback86);
            this.bookWrite.setOnClickListener(mCallback81);
            this.expandCollapseButton.setOnClickListener(mCallback80);
        }
        if ((dirtyFlags & 0x8810L) != 0) {

            // Each visibility write below uses the same mask as the block that computed its value.
            // A pass that did not compute a value never writes its default 0 to a view.
            this.bookDownload.setVisibility(bookStateBookDownloadVISIBLEINVISIBLE);
        }
        if ((dirtyFlags & 0x8a00L) != 0) {

            this.bookStop.setVisibility(bookStateBookStopVISIBLEGONE);
        }
        if ((dirtyFlags & 0x8808L) != 0) {

            this.bookStopLocal.setVisibility(bookStateBookStopLocalVISIBLEGONE);
        }
        if ((dirtyFlags & 0x8820L) != 0) {

            this.bookTrash.setVisibility(bookStateBookDeleteVISIBLEGONE);
        }
        if ((dirtyFlags & 0x8801L) != 0) {

            this.bookUpdate.setVisibility(bookStateBookUpdateVISIBLEGONE);
        }
        if ((dirtyFlags & 0x8880L) != 0) {

            this.bookWrite.setVisibility(bookStateBookWriteVISIBLEINVISIBLE);
        }
        if ((dirtyFlags & 0x8c00L) != 0) {

            this.bookWriteDisabled.setVisibility(bookStateBookWriteDisabledVISIBLEGONE);
        }
        // downloadingBar takes the same VISIBLE or GONE value as downloadFrame; no separate
        // LiveData controls the bar itself.
        if ((dirtyFlags & 0x8804L) != 0) {

            this.downloadFrame.setVisibility(bookStateDownloadFrameVISIBLEGONE);
            this.downloadingBar.setVisibility(bookStateDownloadFrameVISIBLEGONE);
        }
        if ((dirtyFlags & 0x8802L) != 0) {

            // The percentage goes first to setProgress on downloadingBar and then, with the same
            // value and view, to the static BookState.setProgressState.
            this.downloadingBar.setProgress(bookStateProgressPercentageGetValue);
            uk.co.welsarex.models.bookStates.BookState.setProgressState(this.downloadingBar, bookStateProgressPercentageGetValue);
        }
        if ((dirtyFlags & 0x8840L) != 0) {

            this.horizontalBar.setVisibility(bookStateHorizontalBarVISIBLEGONE);
        }
        if ((dirtyFlags & 0xd000L) != 0) {

            // loadImage receives the image view, the book (null when details are null) and the
            // progress bar variable (null until set), and runs whenever either of those variables
            // changes.
            uk.co.welsarex.models.BookItemDetails.loadImage(this.image, bookItemDetailsBook, progressBarVariable);
        }
        if ((dirtyFlags & 0x8900L) != 0) {

            // progressCircle is the last view written. It depends only on its own slot (bit
            // 0x100), the book state bit and the all-views bit.
            this.progressCircle.setVisibility(bookStateProgressCircleVISIBLEGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // bookItemDetails
        uk.co.welsarex.models.BookItemDetails bookItemDetails = mBookItemDetails;
        // bookCardViewModel != null
        boolean bookCardViewModelJavaLangObjectNull = false;
        // bookCardViewModel
        uk.co.welsarex.viewmodels.BookCardViewModel bookCardViewModel = mBookCardViewModel;


        // The null check and the later call both use these locals, so a setter that runs between
        // the check and the call cannot make the call hit a different or null object.
        bookCardViewModelJavaLangObjectNull = (bookCardViewModel) != (null);
        // bookItemDetails != null
        boolean bookItemDetailsJavaLangObjectNull = false;


        bookItemDetailsJavaLangObjectNull = (bookItemDetails) != (null);



        // Ids match the listeners attached in executeBindings: 1 expandCollapseButton, 2
        // bookWrite, 3 bookDownload, 4 bookStop, 5 bookStopLocal, 6 bookTrash, 7 bookUpdate, 8
        // bookProgress. An id outside 1 to 8 does nothing, and a null target makes that click a
        // no-op.
        switch(sourceId) {
            case 3: {
                // bookCardViewModel != null
                // bookCardViewModel
                if (bookCardViewModelJavaLangObjectNull) {



                    bookCardViewModel.onClickDownload();
                }
                break;
            }
            case 4: {
                // bookCardViewModel != null
                // bookCardViewModel
                if (bookCardViewModelJavaLangObjectNull) {



                    bookCardViewModel.onClickStopDownload();
                }
                break;
            }
            // Id 1 is the only case that goes to the book details object instead of the view
            // model, so the expand control works even when no view model is set.
            case 1: {
                // bookItemDetails != null
                // bookItemDetails
                if (bookItemDetailsJavaLangObjectNull) {



                    bookItemDetails.onClickExpandCollapse();
                }
                break;
            }
            // Id 2 comes from the bookWrite view and opens the book, but only while bookWrite is
            // visible; bookWriteDisabled has no listener.
            case 2: {
                // bookCardViewModel != null
                // bookCardViewModel
                if (bookCardViewModelJavaLangObjectNull) {



                    bookCardViewModel.onClickOpenBook();
                }
                break;
            }
            // Id 8 comes from bookProgress, which has a listener but no visibility binding in this
            // class.
            case 8: {
                // bookCardViewModel != null
                // bookCardViewModel
                if (bookCardViewModelJavaLangObjectNull) {



                    bookCardViewModel.onClickShowProgress();
                }
                break;
            }
            case 7: {
                // bookCardViewModel != null
                // bookCardViewModel
                if (bookCardViewModelJavaLangObjectNull) {



                    bookCardViewModel.onClickBookUpdate();
                }
                break;
            }
            case 5: {
                // bookCardViewModel != null
                // bookCardViewModel
                if (bookCardViewModelJavaLangObjectNull) {



                    bookCardViewModel.onClickStopDownloadLocal();
                }
                break;
            }
            // Id 6 comes from bookTrash, whose visibility follows bookState.bookDelete, so this
            // delete call can only be reached while that value is true.
            case 6: {
                // bookCardViewModel != null
                // bookCardViewModel
                if (bookCardViewModelJavaLangObjectNull) {



                    bookCardViewModel.onClickDelete();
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
        flag 16 (0x10000L): bookItemDetails.expirationBox ? VISIBLE : GONE
        flag 17 (0x20000L): bookItemDetails.expirationBox ? VISIBLE : GONE
        flag 18 (0x40000L): bookState.bookStop.getValue() ? VISIBLE : GONE
        flag 19 (0x80000L): bookState.bookStop.getValue() ? VISIBLE : GONE
        flag 20 (0x100000L): bookState.bookDownload.getValue() ? VISIBLE : INVISIBLE
        flag 21 (0x200000L): bookState.bookDownload.getValue() ? VISIBLE : INVISIBLE
        flag 22 (0x400000L): bookState.downloadFrame.getValue() ? VISIBLE : GONE
        flag 23 (0x800000L): bookState.downloadFrame.getValue() ? VISIBLE : GONE
        flag 24 (0x1000000L): bookState.bookWriteDisabled.getValue() ? VISIBLE : GONE
        flag 25 (0x2000000L): bookState.bookWriteDisabled.getValue() ? VISIBLE : GONE
        flag 26 (0x4000000L): bookState.bookDelete.getValue() ? VISIBLE : GONE
        flag 27 (0x8000000L): bookState.bookDelete.getValue() ? VISIBLE : GONE
        flag 28 (0x10000000L): bookState.bookWrite.getValue() ? VISIBLE : INVISIBLE
        flag 29 (0x20000000L): bookState.bookWrite.getValue() ? VISIBLE : INVISIBLE
        flag 30 (0x40000000L): bookState.horizontalBar.getValue() ? VISIBLE : GONE
        flag 31 (0x80000000L): bookState.horizontalBar.getValue() ? VISIBLE : GONE
        flag 32 (0x100000000L): bookState.bookStopLocal.getValue() ? VISIBLE : GONE
        flag 33 (0x200000000L): bookState.bookStopLocal.getValue() ? VISIBLE : GONE
        flag 34 (0x400000000L): bookState.progressCircle.getValue() ? VISIBLE : GONE
        flag 35 (0x800000000L): bookState.progressCircle.getValue() ? VISIBLE : GONE
        flag 36 (0x1000000000L): bookState.bookUpdate.getValue() ? VISIBLE : GONE
        flag 37 (0x2000000000L): bookState.bookUpdate.getValue() ? VISIBLE : GONE
    flag mapping end*/
}
