/*
 * Binds one book card row to its book state, details and view model, and routes the card's button
 * clicks back to the view model. Setters and LiveData observers only set bits in mDirtyFlags under
 * a lock and ask for a rebind. executeBindings later takes those bits and refreshes only the views
 * whose bits are set. Bits 0x1 to 0x400 stand for the eleven observed LiveData values of the book
 * state, 0x800 to 0x4000 for the four variables, and 0x8000 for a full rebind. Click listeners are
 * attached once, on a full rebind, and read the current variables at click time.
 */
package uk.co.welsarex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uk.co.welsarex.R;

/**
 * Implements the callback Listener so that each click wrapper built in the constructor calls
 * _internalCallbackOnClick with its own source id, letting one method serve all eight clickable
 * views.
 */
public class BookCardRowBindingSw600dpImpl extends BookCardRowBinding implements uk.co.welsarex.generated.callback.OnClickListener.Listener {

    /**
     * This layout includes no other binding layouts, so mapBindings gets null for the
     * included-layouts table.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding slots 22 to 32 for views that carry an id but no binding
     * expression; slots 0 to 21 are found by their binding tags instead.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Filled once in the static block, before any constructor can pass it to mapBindings.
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
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback55;
    /**
     * Built with source id 8 and set on bookProgress, so its clicks reach onClickShowProgress; the
     * number in a field name does not equal its source id, as mCallback55 carries 7 for
     * bookUpdate.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback56;
    /**
     * Built with source id 1 and set on expandCollapseButton; unlike the other seven it calls the
     * details object, not the view model.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback49;
    /**
     * Built with source id 4 and set on bookStop, so its clicks reach onClickStopDownload.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback52;
    /**
     * Built with source id 6 and set on bookTrash, so its clicks reach onClickDelete.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback54;
    /**
     * Built with source id 5 and set on bookStopLocal, so its clicks reach
     * onClickStopDownloadLocal.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback53;
    /**
     * Built with source id 2 and set on bookWrite, so its clicks reach onClickOpenBook.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback50;
    /**
     * Built with source id 3 and set on bookDownload, so its clicks reach onClickDownload.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback51;

    /**
     * mapBindings walks the root and fills an array of 33 slots, 0 to 32, with the tagged views
     * and the views listed in sViewsWithIds, then hands the array to the private constructor.
     */
    public BookCardRowBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the view type the superclass field expects; the order of the arguments
     * must match the superclass constructor, not the slot numbers.
     */
    private BookCardRowBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 is the number of observer slots, the local field ids 0 to 10 that onFieldChange
        // handles; one view argument is passed as null, so that field stays null in this layout,
        // and slot 0, the CardView, is the root itself.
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
        // The 22 tagged views have their tags cleared once mapBindings has used them to locate
        // each view, so the tags are free for other use.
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
        // Ties the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback55 = new uk.co.welsarex.generated.callback.OnClickListener(this, 7);
        // The second argument is the source id that _internalCallbackOnClick switches on; ids 1 to
        // 8 are each used once across the eight wrappers.
        mCallback56 = new uk.co.welsarex.generated.callback.OnClickListener(this, 8);
        mCallback49 = new uk.co.welsarex.generated.callback.OnClickListener(this, 1);
        mCallback52 = new uk.co.welsarex.generated.callback.OnClickListener(this, 4);
        mCallback54 = new uk.co.welsarex.generated.callback.OnClickListener(this, 6);
        mCallback53 = new uk.co.welsarex.generated.callback.OnClickListener(this, 5);
        mCallback50 = new uk.co.welsarex.generated.callback.OnClickListener(this, 2);
        mCallback51 = new uk.co.welsarex.generated.callback.OnClickListener(this, 3);
        // Replaces the initial all-ones value of mDirtyFlags with 0x8000 and schedules the first
        // full bind, which also attaches the click listeners.
        invalidateAll();
    }

    /**
     * 0x8000 is part of every mask tested in executeBindings, so this bit alone makes every block
     * run; plain assignment drops other pending bits, which are then redundant anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        // Only schedules the bind; the views change when executeBindings runs, not during this
        // call.
        requestRebind();
    }

    /**
     * True while any dirty bit is set, meaning a change has been recorded but executeBindings has
     * not yet applied it; this binding has no child bindings to check.
     */
    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that setters and executeBindings use, so a bit set on another
        // thread is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic entry point used when the caller only knows a variable id; ids 9, 33, 7 and 8 go to
     * the matching typed setter, the same ids those setters pass to notifyPropertyChanged.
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
            // Any other id is not a variable of this layout; returning false tells the caller
            // nothing was set, and no flag or rebind is triggered.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x800, which is part of all eleven LiveData masks (0x8801 to 0x8c00), so the next
     * bind reads every LiveData from the new state and moves all eleven observers to it.
     */
    @Override
    public void setBookState(@Nullable uk.co.welsarex.models.bookStates.BookState BookState) {
        this.mBookState = BookState;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(9);
        // A null state is allowed: the next bind then drops all eleven observers, hides the
        // buttons and sets the progress to 0.
        super.requestRebind();
    }
    /**
     * Sets bit 0x1000, which only appears in mask 0xd000, so changing this variable reruns
     * loadImage and leaves every text and visibility untouched.
     */
    @Override
    public void setProgressBarVariable(@Nullable android.widget.ProgressBar ProgressBar) {
        this.mProgressBarVariable = ProgressBar;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    /**
     * Bit 0x2000 is in no mask tested by executeBindings, so setting the view model refreshes no
     * view; the click branches read mBookCardViewModel when a click happens, so the new model
     * takes effect at the next click.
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
     * Sets bit 0x4000, which is in mask 0xc000 for the texts and expiration box and in 0xd000 for
     * the image.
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
     * localFieldId is the slot that updateLiveDataRegistration gave a LiveData; slot n sets bit 1
     * shifted left by n, for example slot 3 sets 0x8, and a true result asks for a rebind.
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
        // Slots above 10 are never registered, so there is nothing to mark.
        return false;
    }
    /**
     * Field id 0 is the change notice for the whole LiveData value; it sets 0x1, which selects the
     * bookUpdate visibility block (mask 0x8801), and any other id leaves the flags alone.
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
     * Sets 0x2, selecting mask 0x8802, which rereads the percentage and updates downloadingBar's
     * progress.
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
     * Sets 0x4, selecting mask 0x8804, which updates both downloadFrame and downloadingBar
     * visibility.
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
    /**
     * Sets 0x8, selecting mask 0x8808, which updates bookStopLocal visibility.
     */
    private boolean onChangeBookStateBookStopLocal(androidx.lifecycle.MutableLiveData<java.lang.Boolean> BookStateBookStopLocal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x10, selecting mask 0x8810, which updates bookDownload visibility.
     */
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
     * Sets 0x20, selecting mask 0x8820; the bookDelete LiveData drives the bookTrash view.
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
     * Sets 0x40, selecting mask 0x8840, which updates horizontalBar visibility.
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
    /**
     * Sets 0x80, selecting mask 0x8880, which updates bookWrite visibility.
     */
    private boolean onChangeBookStateBookWrite(androidx.lifecycle.MutableLiveData<java.lang.Boolean> BookStateBookWrite, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x100, selecting mask 0x8900, which updates progressCircle visibility.
     */
    private boolean onChangeBookStateProgressCircle(androidx.lifecycle.MutableLiveData<java.lang.Boolean> BookStateProgressCircle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x200, selecting mask 0x8a00, which updates bookStop visibility.
     */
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
     * Sets 0x400, selecting mask 0x8c00, which updates bookWriteDisabled visibility.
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
     * Applies all recorded changes in one pass: each block recomputes a value only when one of its
     * bits is set, and the same mask later decides whether that value is written to its view.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a change that arrives while views are
        // being updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are copied to locals once, so a setter called during the pass cannot mix
        // values from two different objects.
        uk.co.welsarex.models.bookStates.BookState bookState = mBookState;
        android.widget.ProgressBar progressBarVariable = mProgressBarVariable;
        uk.co.welsarex.models.BookItemDetails bookItemDetails = mBookItemDetails;
        // These defaults never reach a view on their own, because each value is written only under
        // the same mask that computes it.
        int bookStateBookUpdateViewVISIBLEViewGONE = 0;
        int bookStateProgressPercentageInt = 0;
        int bookStateDownloadFrameViewVISIBLEViewGONE = 0;
        int bookStateBookStopLocalViewVISIBLEViewGONE = 0;
        int bookStateBookDownloadViewVISIBLEViewINVISIBLE = 0;
        int bookStateBookDeleteViewVISIBLEViewGONE = 0;
        int bookStateHorizontalBarViewVISIBLEViewGONE = 0;
        int bookStateBookWriteViewVISIBLEViewINVISIBLE = 0;
        int bookStateProgressCircleViewVISIBLEViewGONE = 0;
        int bookStateBookStopViewVISIBLEViewGONE = 0;
        int bookStateBookWriteDisabledViewVISIBLEViewGONE = 0;
        int expirationBoxViewVISIBLEViewGONE = 0;
        uk.co.welsarex.models.dao.Book bookItemDetailsBook = null;
        java.lang.String bookItemDetailsVersion = null;
        java.lang.String bookItemDetailsExpiration = null;
        boolean bookItemDetailsHasExpired = false;
        java.lang.String bookItemDetailsDescriptionText = null;
        java.lang.String bookItemDetailsAuthors = null;
        java.lang.String bookItemDetailsTitle = null;
        java.lang.String bookItemDetailsIsbn = null;
        boolean bookItemDetailsExpirationBox = false;

        // 0x8fff covers the eleven LiveData bits, the bookState bit 0x800 and the full-rebind bit
        // 0x8000; when only the details or progress bar variable changed, none of this block runs.
        if ((dirtyFlags & 0x8fffL) != 0) {

                // Example: the bookUpdate LiveData changes, onFieldChange sets 0x1, and this pass
                // sees 0x1; only this block and the matching write to bookUpdate run, and the
                // other ten LiveData blocks are skipped.
                if ((dirtyFlags & 0x8801L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> bookStateBookUpdate = null;
                    java.lang.Boolean bookStateBookUpdateGetValue = null;
                    if (bookState != null) {
                        // read bookState.bookUpdate
                        bookStateBookUpdate = bookState.getBookUpdate();
                    }
                    // Runs even when the state or its LiveData is null, so slot 0 always follows
                    // the current state; a null value drops the old observer instead of keeping
                    // one on a replaced state.
                    updateLiveDataRegistration(0, bookStateBookUpdate);
                    if (bookStateBookUpdate != null) {
                        // read bookState.bookUpdate.getValue()
                        bookStateBookUpdateGetValue = bookStateBookUpdate.getValue();
                    }

                    // read safeUnbox(bookState.bookUpdate.getValue())
                    boolean safeUnboxBookStateBookUpdate = androidx.databinding.ViewDataBinding.safeUnbox(bookStateBookUpdateGetValue);
                    if(safeUnboxBookStateBookUpdate) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                    // safeUnbox turns a null value into false, so a missing state or unset
                    // LiveData hides bookUpdate with GONE.
                    bookStateBookUpdateViewVISIBLEViewGONE = ((safeUnboxBookStateBookUpdate) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // A null state, a null LiveData or an unset value all give 0 through safeUnbox, so
                // the bar shows no progress rather than failing.
                if ((dirtyFlags & 0x8802L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Integer> bookStateProgressPercentage = null;
                    java.lang.Integer bookStateProgressPercentageGetValue = null;
                    if (bookState != null) {
                        // read bookState.progressPercentage
                        bookStateProgressPercentage = bookState.getProgressPercentage();
                    }
                    updateLiveDataRegistration(1, bookStateProgressPercentage);
                    if (bookStateProgressPercentage != null) {
                        // read bookState.progressPercentage.getValue()
                        bookStateProgressPercentageGetValue = bookStateProgressPercentage.getValue();
                    }

                    // read safeUnbox(bookState.progressPercentage.getValue())
                    bookStateProgressPercentageInt = androidx.databinding.ViewDataBinding.safeUnbox(bookStateProgressPercentageGetValue);
                }
                // The one downloadFrame value is applied to two views, downloadFrame and
                // downloadingBar, so they are always shown or hidden together.
                if ((dirtyFlags & 0x8804L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> bookStateDownloadFrame = null;
                    java.lang.Boolean bookStateDownloadFrameGetValue = null;
                    if (bookState != null) {
                        // read bookState.downloadFrame
                        bookStateDownloadFrame = bookState.getDownloadFrame();
                    }
                    updateLiveDataRegistration(2, bookStateDownloadFrame);
                    if (bookStateDownloadFrame != null) {
                        // read bookState.downloadFrame.getValue()
                        bookStateDownloadFrameGetValue = bookStateDownloadFrame.getValue();
                    }

                    // read safeUnbox(bookState.downloadFrame.getValue())
                    boolean safeUnboxBookStateDownloadFrame = androidx.databinding.ViewDataBinding.safeUnbox(bookStateDownloadFrameGetValue);
                    if(safeUnboxBookStateDownloadFrame) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                    bookStateDownloadFrameViewVISIBLEViewGONE = ((safeUnboxBookStateDownloadFrame) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // bookStopLocal is hidden with GONE when its value is false or missing.
                if ((dirtyFlags & 0x8808L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> bookStateBookStopLocal = null;
                    java.lang.Boolean bookStateBookStopLocalGetValue = null;
                    if (bookState != null) {
                        // read bookState.bookStopLocal
                        bookStateBookStopLocal = bookState.getBookStopLocal();
                    }
                    updateLiveDataRegistration(3, bookStateBookStopLocal);
                    if (bookStateBookStopLocal != null) {
                        // read bookState.bookStopLocal.getValue()
                        bookStateBookStopLocalGetValue = bookStateBookStopLocal.getValue();
                    }

                    // read safeUnbox(bookState.bookStopLocal.getValue())
                    boolean safeUnboxBookStateBookStopLocal = androidx.databinding.ViewDataBinding.safeUnbox(bookStateBookStopLocalGetValue);
                    if(safeUnboxBookStateBookStopLocal) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                    bookStateBookStopLocalViewVISIBLEViewGONE = ((safeUnboxBookStateBookStopLocal) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // Unlike most buttons here, bookDownload is hidden with INVISIBLE, so it keeps its
                // space in the layout and the row does not shift when it disappears.
                if ((dirtyFlags & 0x8810L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> bookStateBookDownload = null;
                    java.lang.Boolean bookStateBookDownloadGetValue = null;
                    if (bookState != null) {
                        // read bookState.bookDownload
                        bookStateBookDownload = bookState.getBookDownload();
                    }
                    updateLiveDataRegistration(4, bookStateBookDownload);
                    if (bookStateBookDownload != null) {
                        // read bookState.bookDownload.getValue()
                        bookStateBookDownloadGetValue = bookStateBookDownload.getValue();
                    }

                    // read safeUnbox(bookState.bookDownload.getValue())
                    boolean safeUnboxBookStateBookDownload = androidx.databinding.ViewDataBinding.safeUnbox(bookStateBookDownloadGetValue);
                    if(safeUnboxBookStateBookDownload) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                    // read safeUnbox(bookState.bookDownload.getValue()) ? View.VISIBLE : View.INVISIBLE
                    bookStateBookDownloadViewVISIBLEViewINVISIBLE = ((safeUnboxBookStateBookDownload) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }
                // The bookDelete LiveData controls the bookTrash view, which is removed with GONE
                // when false.
                if ((dirtyFlags & 0x8820L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> bookStateBookDelete = null;
                    java.lang.Boolean bookStateBookDeleteGetValue = null;
                    if (bookState != null) {
                        // read bookState.bookDelete
                        bookStateBookDelete = bookState.getBookDelete();
                    }
                    updateLiveDataRegistration(5, bookStateBookDelete);
                    if (bookStateBookDelete != null) {
                        // read bookState.bookDelete.getValue()
                        bookStateBookDeleteGetValue = bookStateBookDelete.getValue();
                    }

                    // read safeUnbox(bookState.bookDelete.getValue())
                    boolean safeUnboxBookStateBookDelete = androidx.databinding.ViewDataBinding.safeUnbox(bookStateBookDeleteGetValue);
                    if(safeUnboxBookStateBookDelete) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                    bookStateBookDeleteViewVISIBLEViewGONE = ((safeUnboxBookStateBookDelete) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // horizontalBar is removed with GONE when its value is false or missing.
                if ((dirtyFlags & 0x8840L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> bookStateHorizontalBar = null;
                    java.lang.Boolean bookStateHorizontalBarGetValue = null;
                    if (bookState != null) {
                        // read bookState.horizontalBar
                        bookStateHorizontalBar = bookState.getHorizontalBar();
                    }
                    updateLiveDataRegistration(6, bookStateHorizontalBar);
                    if (bookStateHorizontalBar != null) {
                        // read bookState.horizontalBar.getValue()
                        bookStateHorizontalBarGetValue = bookStateHorizontalBar.getValue();
                    }

                    // read safeUnbox(bookState.horizontalBar.getValue())
                    boolean safeUnboxBookStateHorizontalBar = androidx.databinding.ViewDataBinding.safeUnbox(bookStateHorizontalBarGetValue);
                    if(safeUnboxBookStateHorizontalBar) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                    bookStateHorizontalBarViewVISIBLEViewGONE = ((safeUnboxBookStateHorizontalBar) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // Like bookDownload, bookWrite uses INVISIBLE when hidden, so its place in the
                // layout is kept.
                if ((dirtyFlags & 0x8880L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> bookStateBookWrite = null;
                    java.lang.Boolean bookStateBookWriteGetValue = null;
                    if (bookState != null) {
                        // read bookState.bookWrite
                        bookStateBookWrite = bookState.getBookWrite();
                    }
                    updateLiveDataRegistration(7, bookStateBookWrite);
                    if (bookStateBookWrite != null) {
                        // read bookState.bookWrite.getValue()
                        bookStateBookWriteGetValue = bookStateBookWrite.getValue();
                    }

                    // read safeUnbox(bookState.bookWrite.getValue())
                    boolean safeUnboxBookStateBookWrite = androidx.databinding.ViewDataBinding.safeUnbox(bookStateBookWriteGetValue);
                    if(safeUnboxBookStateBookWrite) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                    // read safeUnbox(bookState.bookWrite.getValue()) ? View.VISIBLE : View.INVISIBLE
                    bookStateBookWriteViewVISIBLEViewINVISIBLE = ((safeUnboxBookStateBookWrite) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }
                // progressCircle visibility; a null value gives GONE.
                if ((dirtyFlags & 0x8900L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> bookStateProgressCircle = null;
                    java.lang.Boolean bookStateProgressCircleGetValue = null;
                    if (bookState != null) {
                        // read bookState.progressCircle
                        bookStateProgressCircle = bookState.getProgressCircle();
                    }
                    updateLiveDataRegistration(8, bookStateProgressCircle);
                    if (bookStateProgressCircle != null) {
                        // read bookState.progressCircle.getValue()
                        bookStateProgressCircleGetValue = bookStateProgressCircle.getValue();
                    }

                    // read safeUnbox(bookState.progressCircle.getValue())
                    boolean safeUnboxBookStateProgressCircle = androidx.databinding.ViewDataBinding.safeUnbox(bookStateProgressCircleGetValue);
                    if(safeUnboxBookStateProgressCircle) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                    // read safeUnbox(bookState.progressCircle.getValue()) ? View.VISIBLE : View.GONE
                    bookStateProgressCircleViewVISIBLEViewGONE = ((safeUnboxBookStateProgressCircle) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // bookStop visibility; checked separately from bookStopLocal, each with its own
                // LiveData and bit.
                if ((dirtyFlags & 0x8a00L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> bookStateBookStop = null;
                    java.lang.Boolean bookStateBookStopGetValue = null;
                    if (bookState != null) {
                        // read bookState.bookStop
                        bookStateBookStop = bookState.getBookStop();
                    }
                    updateLiveDataRegistration(9, bookStateBookStop);
                    if (bookStateBookStop != null) {
                        // read bookState.bookStop.getValue()
                        bookStateBookStopGetValue = bookStateBookStop.getValue();
                    }

                    // read safeUnbox(bookState.bookStop.getValue())
                    boolean safeUnboxBookStateBookStop = androidx.databinding.ViewDataBinding.safeUnbox(bookStateBookStopGetValue);
                    if(safeUnboxBookStateBookStop) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                    bookStateBookStopViewVISIBLEViewGONE = ((safeUnboxBookStateBookStop) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // bookWriteDisabled has its own LiveData, so nothing here keeps it in step with
                // bookWrite; both follow whatever the state sets.
                if ((dirtyFlags & 0x8c00L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> bookStateBookWriteDisabled = null;
                    java.lang.Boolean bookStateBookWriteDisabledGetValue = null;
                    if (bookState != null) {
                        // read bookState.bookWriteDisabled
                        bookStateBookWriteDisabled = bookState.getBookWriteDisabled();
                    }
                    updateLiveDataRegistration(10, bookStateBookWriteDisabled);
                    if (bookStateBookWriteDisabled != null) {
                        // read bookState.bookWriteDisabled.getValue()
                        bookStateBookWriteDisabledGetValue = bookStateBookWriteDisabled.getValue();
                    }

                    // read safeUnbox(bookState.bookWriteDisabled.getValue())
                    boolean safeUnboxBookStateBookWriteDisabled = androidx.databinding.ViewDataBinding.safeUnbox(bookStateBookWriteDisabledGetValue);
                    if(safeUnboxBookStateBookWriteDisabled) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                    // read safeUnbox(bookState.bookWriteDisabled.getValue()) ? View.VISIBLE : View.GONE
                    bookStateBookWriteDisabledViewVISIBLEViewGONE = ((safeUnboxBookStateBookWriteDisabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // 0xd000 is details (0x4000), progress bar variable (0x1000) or full rebind (0x8000), the
        // inputs of the image load.
        if ((dirtyFlags & 0xd000L) != 0) {

                // 0xc000 leaves out the progress bar bit, so a progress bar change alone does not
                // reread or reset the texts.
                if ((dirtyFlags & 0xc000L) != 0) {
                    // With null details every value keeps its default: the texts are set to null,
                    // hasExpired is false and the expiration box is GONE.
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

                    // read bookItemDetails.expirationBox ? View.VISIBLE : View.GONE
                    expirationBoxViewVISIBLEViewGONE = ((bookItemDetailsExpirationBox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // The book is read in the wider 0xd000 block, so loadImage gets the current book
                // even when only the progress bar variable changed.
                if (bookItemDetails != null) {
                    // read bookItemDetails.book
                    bookItemDetailsBook = bookItemDetails.getBook();
                }
        }
        // All details texts are written together, since one details bit stands for every field of
        // the object.
        if ((dirtyFlags & 0xc000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorsText, bookItemDetailsAuthors);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, bookItemDetailsDescriptionText);
            this.expirationBox.setVisibility(expirationBoxViewVISIBLEViewGONE);
            // The expiration color is applied from hasExpired right before the date text; with
            // null details it is called with false.
            uk.co.welsarex.models.BookItemDetails.setExpirationColor(this.expirationDate, bookItemDetailsHasExpired);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expirationDate, bookItemDetailsExpiration);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.isbnText, bookItemDetailsIsbn);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, bookItemDetailsTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.versionText, bookItemDetailsVersion);
        }
        // Only a full rebind attaches listeners; later passes never need to, because the wrappers
        // read the variables when clicked, not when attached.
        if ((dirtyFlags & 0x8000L) != 0) {
            this.bookDownload.setOnClickListener(mCallback51);
            this.bookProgress.setOnClickListener(mCallback56);
            this.bookStop.setOnClickListener(mCallback52);
            this.bookStopLocal.setOnClickListener(mCallback53);
            this.bookTrash.setOnClickListener(mCallback54);
            this.bookUpdate.setOnClickListener(mCallback55);
            this.bookWrite.setOnClickListener(mCallback50);
            this.expandCollapseButton.setOnClickListener(mCallback49);
        }
        // Each visibility below is written under exactly the mask that computed it, so an
        // untouched button keeps its current state.
        if ((dirtyFlags & 0x8810L) != 0) {
            this.bookDownload.setVisibility(bookStateBookDownloadViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x8a00L) != 0) {
            this.bookStop.setVisibility(bookStateBookStopViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x8808L) != 0) {
            this.bookStopLocal.setVisibility(bookStateBookStopLocalViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x8820L) != 0) {
            this.bookTrash.setVisibility(bookStateBookDeleteViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x8801L) != 0) {
            this.bookUpdate.setVisibility(bookStateBookUpdateViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x8880L) != 0) {
            this.bookWrite.setVisibility(bookStateBookWriteViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x8c00L) != 0) {
            this.bookWriteDisabled.setVisibility(bookStateBookWriteDisabledViewVISIBLEViewGONE);
        }
        // Both views get the value from the single downloadFrame block.
        if ((dirtyFlags & 0x8804L) != 0) {
            this.downloadFrame.setVisibility(bookStateDownloadFrameViewVISIBLEViewGONE);
            this.downloadingBar.setVisibility(bookStateDownloadFrameViewVISIBLEViewGONE);
        }
        // The same integer goes to setProgress and to BookState.setProgressState, for example 42
        // from a LiveData holding 42, or 0 when the value is null.
        if ((dirtyFlags & 0x8802L) != 0) {
            this.downloadingBar.setProgress(bookStateProgressPercentageInt);
            uk.co.welsarex.models.bookStates.BookState.setProgressState(this.downloadingBar, bookStateProgressPercentageInt);
        }
        if ((dirtyFlags & 0x8840L) != 0) {
            this.horizontalBar.setVisibility(bookStateHorizontalBarViewVISIBLEViewGONE);
        }
        // Called with a null book when details are null, and with a null progress bar when that
        // variable was never set.
        if ((dirtyFlags & 0xd000L) != 0) {
            uk.co.welsarex.models.BookItemDetails.loadImage(this.image, bookItemDetailsBook, progressBarVariable);
        }
        // progressCircle is written last; the order of these independent writes does not matter
        // for the result.
        if ((dirtyFlags & 0x8900L) != 0) {
            this.progressCircle.setVisibility(bookStateProgressCircleViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to the wrapper in the constructor; an id outside 1 to 8 falls
        // through the switch and does nothing.
        switch(sourceId) {
            // The expand/collapse button is the only click that calls the details object rather
            // than the view model.
            case 1: {
                // localize variables for thread safety
                // bookItemDetails
                uk.co.welsarex.models.BookItemDetails bookItemDetails = mBookItemDetails;
                // bookItemDetails != null
                boolean bookItemDetailsJavaLangObjectNull = false;

                // A click that comes before details are bound is ignored rather than failing.
                bookItemDetailsJavaLangObjectNull = (bookItemDetails) != (null);
                if (bookItemDetailsJavaLangObjectNull) {

                    bookItemDetails.onClickExpandCollapse();
                }
                break;
            }
            // bookWrite click: opens the book through the view model, if one is set.
            case 2: {
                // localize variables for thread safety
                // bookCardViewModel
                uk.co.welsarex.viewmodels.BookCardViewModel bookCardViewModel = mBookCardViewModel;
                // bookCardViewModel != null
                boolean bookCardViewModelJavaLangObjectNull = false;

                // With no view model set, this and every later case ignores the click.
                bookCardViewModelJavaLangObjectNull = (bookCardViewModel) != (null);
                if (bookCardViewModelJavaLangObjectNull) {

                    bookCardViewModel.onClickOpenBook();
                }
                break;
            }
            // bookDownload click: starts a download through the view model.
            case 3: {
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
            // bookStop click: calls onClickStopDownload.
            case 4: {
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
            // bookStopLocal click: calls onClickStopDownloadLocal, a separate handler from
            // bookStop.
            case 5: {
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
            // bookTrash click: calls onClickDelete.
            case 6: {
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
            // bookUpdate click: calls onClickBookUpdate.
            case 7: {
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
            // bookProgress click: calls onClickShowProgress.
            case 8: {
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

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
