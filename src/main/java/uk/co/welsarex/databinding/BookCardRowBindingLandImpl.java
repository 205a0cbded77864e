/*
 * Binds one book-card row to four variables: a BookState whose LiveData fields control which
 * action buttons and progress views are visible, a BookItemDetails that supplies the texts and
 * cover image, a ProgressBar handed to the image loader, and a BookCardViewModel that receives
 * clicks. Each setter and each LiveData change ORs a bit into mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits, works out new values only for the groups
 * whose bits are set, and writes them to the views. Clicks go through eight listener objects built
 * in the constructor, which call back into _internalCallbackOnClick with a fixed source id.
 */
package uk.co.welsarex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uk.co.welsarex.R;
import uk.co.welsarex.generated.callback.OnClickListener;

/**
 * Also serves as the click target for its own listeners: each OnClickListener built in the
 * constructor holds this binding and a source id from 1 to 8, and passes both back on a click.
 */
public class BookCardRowBindingLandImpl extends BookCardRowBinding implements uk.co.welsarex.generated.callback.OnClickListener.Listener {

    /**
     * No included sub-layouts, so mapBindings gets null here and fills every slot from this
     * layout's own views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view resource ids to slots 22 to 32 of the 33-slot bindings array; views without one of
     * these ids are placed in slots 0 to 21 by their binding tags instead.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The slot numbers here must match the indices read in the private constructor; for
        // example, whole_layout lands in slot 22, which is cast to LinearLayout as the last super
        // argument.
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
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    /**
     * Each callback field pairs this binding with one source id, and its number is not that id:
     * mCallback30 carries 6 and is set on bookTrash, so a tap there reaches case 6
     * (onClickDelete).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;
    /**
     * mCallback25 carries id 1 and is the only listener whose case calls BookItemDetails rather
     * than the view model; it is set on expandCollapseButton.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;

    /**
     * Walks the inflated root once and collects 33 views into an array, using sIncludes and
     * sViewsWithIds to decide where each goes, then hands that array to the private constructor.
     */
    public BookCardRowBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type and passes it to the base class in the base constructor's
     * parameter order. The 11 is the number of observable slots that updateLiveDataRegistration
     * uses, 0 to 10, one per BookState LiveData. A slot cast to the wrong type would throw
     * ClassCastException here, at construction.
     */
    private BookCardRowBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One argument is a literal null, so the base field in that position has no view in this
        // binding and must not be dereferenced by code using this layout.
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
        // Clears the binding tags that mapBindings relied on for slots 0 to 21, so these views
        // carry no leftover tag values once they are bound.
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
        // Links the root view to this binding, so the binding can later be looked up from the
        // root.
        setRootTag(root);
        // listeners
        mCallback27 = new OnClickListener(this, 3);
        // The listeners are built once here and never replaced, which is why executeBindings
        // attaches them only on a full invalidation (bit 0x8000) and not on every pass.
        mCallback30 = new OnClickListener(this, 6);
        mCallback28 = new OnClickListener(this, 4);
        mCallback32 = new OnClickListener(this, 8);
        mCallback31 = new OnClickListener(this, 7);
        mCallback25 = new OnClickListener(this, 1);
        mCallback26 = new OnClickListener(this, 2);
        mCallback29 = new OnClickListener(this, 5);
        // Must come last, after every view field and listener exists, because the rebind it
        // requests touches all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags against a setter or LiveData callback on another thread that
        // ORs in bits at the same moment.
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        // requestRebind only schedules executeBindings; views are not updated until that pass
        // runs.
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
            // Unknown ids leave every field untouched and report false, so a caller can tell this
            // binding has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBookState(@Nullable uk.co.welsarex.models.bookStates.BookState BookState) {
        this.mBookState = BookState;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setProgressBarVariable(@Nullable android.widget.ProgressBar progressBarVariable) {
        this.mProgressBarVariable = progressBarVariable;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setBookCardViewModel(@Nullable uk.co.welsarex.viewmodels.BookCardViewModel BookCardViewModel) {
        this.mBookCardViewModel = BookCardViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setBookItemDetails(@Nullable uk.co.welsarex.models.BookItemDetails bookItemDetails) {
        this.mBookItemDetails = bookItemDetails;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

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
        // A slot outside 0 to 10 has no registration, so it reports no change and no rebind is
        // scheduled.
        return false;
    }
    /**
     * fieldId 0 stands for the LiveData's own value changing; only then is bit 0 (0x1) set and a
     * rebind asked for. Any other fieldId is ignored. The ten helpers below follow the same
     * pattern, each setting the bit that matches its slot number.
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
     * Same shape as the other helpers, but this LiveData holds an Integer; bit 1 (0x2) drives the
     * downloadingBar progress in executeBindings.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock before any work starts, so a change that
        // arrives mid-pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so a setter running on another thread during
        // this pass cannot leave the views showing a mix of old and new objects.
        uk.co.welsarex.models.bookStates.BookState bookState = mBookState;
        android.widget.ProgressBar progressBarVariable = mProgressBarVariable;
        uk.co.welsarex.viewmodels.BookCardViewModel bookCardViewModel = mBookCardViewModel;
        uk.co.welsarex.models.BookItemDetails bookItemDetails = mBookItemDetails;
        // These defaults are what the views get for groups that run with a null source: 0 is
        // View.VISIBLE, and the strings stay null.
        int bookStateBookUpdateViewVISIBLEViewGONE = 0;
        int bookStateProgressPercentage = 0;
        int bookStateDownloadFrameViewVISIBLEViewGONE = 0;
        int bookStateBookStopLocalViewVISIBLEViewGONE = 0;
        int bookStateBookDownloadViewVISIBLEViewINVISIBLE = 0;
        int bookStateBookDeleteViewVISIBLEViewGONE = 0;
        int bookStateHorizontalBarViewVISIBLEViewGONE = 0;
        int bookStateBookWriteViewVISIBLEViewINVISIBLE = 0;
        int bookStateProgressCircleViewVISIBLEViewGONE = 0;
        int bookStateBookStopViewVISIBLEViewGONE = 0;
        int bookStateBookWriteDisabledViewVISIBLEViewGONE = 0;
        int bookItemDetailsExpirationBoxViewVISIBLEViewGONE = 0;
        java.lang.String bookItemDetailsVersion = null;
        java.lang.String bookItemDetailsDescriptionText = null;
        java.lang.String bookItemDetailsExpiration = null;
        java.lang.String bookItemDetailsAuthors = null;
        java.lang.String bookItemDetailsIsbn = null;
        java.lang.String bookItemDetailsTitle = null;
        boolean bookItemDetailsHasExpired = false;
        uk.co.welsarex.models.dao.Book bookItemDetailsBook = null;

        // 0x8fff covers bits 0 to 11 (every BookState LiveData plus the BookState object) and bit
        // 15 (full invalidation). If none of those is set, the whole BookState section is skipped.
        if ((dirtyFlags & 0x8fffL) != 0) {


            // 0x8801 is bits 0, 11 and 15. For example, after setBookState the flags are 0x800,
            // and 0x800 & 0x8801 = 0x800 ≠ 0, so this group runs. After a bookUpdate change the
            // flags are 0x1, which also matches, while a progressPercentage change (0x2) does not.
            if ((dirtyFlags & 0x8801L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> bookStateBookUpdate = null;

                    // With no BookState the LiveData stays null, the registration below is cleared
                    // and safeUnbox yields false, so bookUpdate is hidden with GONE.
                    if (bookState != null) {
                        // read bookState.bookUpdate
                        bookStateBookUpdate = bookState.getBookUpdate();
                    }
                    // Re-registering on every run points slot 0 at the current object's LiveData,
                    // dropping the observer on any previous one. The library delivers LiveData
                    // updates only once the binding has a lifecycle owner.
                    updateLiveDataRegistration(0, bookStateBookUpdate);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(bookState.bookUpdate.getValue())
                    boolean bookStateBookUpdateUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(bookStateBookUpdate != null ? bookStateBookUpdate.getValue() : null);
                // Repeats the outer mask test and marks which branch of the condition was taken on
                // the local copy of the flags only.
                if((dirtyFlags & 0x8801L) != 0) {
                    if(bookStateBookUpdateUnboxed) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(bookState.bookUpdate.getValue()) ? View.VISIBLE : View.GONE
                    bookStateBookUpdateViewVISIBLEViewGONE = ((bookStateBookUpdateUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x8802 is bits 1, 11 and 15. safeUnbox turns a null Integer, or a missing BookState,
            // into 0, so the bar falls back to 0 rather than failing.
            if ((dirtyFlags & 0x8802L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Integer> bookStateProgressPercentage1 = null;

                    if (bookState != null) {
                        // read bookState.progressPercentage
                        bookStateProgressPercentage1 = bookState.getProgressPercentage();
                    }
                    updateLiveDataRegistration(1, bookStateProgressPercentage1);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(bookState.progressPercentage.getValue())
                    bookStateProgressPercentage = androidx.databinding.ViewDataBinding.safeUnbox(bookStateProgressPercentage1 != null ? bookStateProgressPercentage1.getValue() : null);
            }
            // One boolean, downloadFrame, later drives the visibility of both downloadFrame and
            // downloadingBar. With value false, both become GONE together.
            if ((dirtyFlags & 0x8804L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> bookStateDownloadFrame = null;

                    if (bookState != null) {
                        // read bookState.downloadFrame
                        bookStateDownloadFrame = bookState.getDownloadFrame();
                    }
                    updateLiveDataRegistration(2, bookStateDownloadFrame);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(bookState.downloadFrame.getValue())
                    boolean bookStateDownloadFrameUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(bookStateDownloadFrame != null ? bookStateDownloadFrame.getValue() : null);
                if((dirtyFlags & 0x8804L) != 0) {
                    if(bookStateDownloadFrameUnboxed) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(bookState.downloadFrame.getValue()) ? View.VISIBLE : View.GONE
                    bookStateDownloadFrameViewVISIBLEViewGONE = ((bookStateDownloadFrameUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x8808L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> bookStateBookStopLocal = null;

                    if (bookState != null) {
                        // read bookState.bookStopLocal
                        bookStateBookStopLocal = bookState.getBookStopLocal();
                    }
                    updateLiveDataRegistration(3, bookStateBookStopLocal);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(bookState.bookStopLocal.getValue())
                    boolean bookStateBookStopLocalUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(bookStateBookStopLocal != null ? bookStateBookStopLocal.getValue() : null);
                if((dirtyFlags & 0x8808L) != 0) {
                    if(bookStateBookStopLocalUnboxed) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(bookState.bookStopLocal.getValue()) ? View.VISIBLE : View.GONE
                    bookStateBookStopLocalViewVISIBLEViewGONE = ((bookStateBookStopLocalUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // bookDownload uses INVISIBLE rather than GONE when false, so the button keeps its
            // space in the row while hidden.
            if ((dirtyFlags & 0x8810L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> bookStateBookDownload = null;

                    if (bookState != null) {
                        // read bookState.bookDownload
                        bookStateBookDownload = bookState.getBookDownload();
                    }
                    updateLiveDataRegistration(4, bookStateBookDownload);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(bookState.bookDownload.getValue())
                    boolean bookStateBookDownloadUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(bookStateBookDownload != null ? bookStateBookDownload.getValue() : null);
                if((dirtyFlags & 0x8810L) != 0) {
                    if(bookStateBookDownloadUnboxed) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(bookState.bookDownload.getValue()) ? View.VISIBLE : View.INVISIBLE
                    bookStateBookDownloadViewVISIBLEViewINVISIBLE = ((bookStateBookDownloadUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // bookDelete controls the bookTrash button, not a view with a matching name; with
            // value true it becomes VISIBLE.
            if ((dirtyFlags & 0x8820L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> bookStateBookDelete = null;

                    if (bookState != null) {
                        // read bookState.bookDelete
                        bookStateBookDelete = bookState.getBookDelete();
                    }
                    updateLiveDataRegistration(5, bookStateBookDelete);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(bookState.bookDelete.getValue())
                    boolean bookStateBookDeleteUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(bookStateBookDelete != null ? bookStateBookDelete.getValue() : null);
                if((dirtyFlags & 0x8820L) != 0) {
                    if(bookStateBookDeleteUnboxed) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(bookState.bookDelete.getValue()) ? View.VISIBLE : View.GONE
                    bookStateBookDeleteViewVISIBLEViewGONE = ((bookStateBookDeleteUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Bit 6 (0x40) plus 11 and 15. When false, horizontalBar is set to GONE and takes no
            // space.
            if ((dirtyFlags & 0x8840L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> bookStateHorizontalBar = null;

                    if (bookState != null) {
                        // read bookState.horizontalBar
                        bookStateHorizontalBar = bookState.getHorizontalBar();
                    }
                    updateLiveDataRegistration(6, bookStateHorizontalBar);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(bookState.horizontalBar.getValue())
                    boolean bookStateHorizontalBarUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(bookStateHorizontalBar != null ? bookStateHorizontalBar.getValue() : null);
                if((dirtyFlags & 0x8840L) != 0) {
                    if(bookStateHorizontalBarUnboxed) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(bookState.horizontalBar.getValue()) ? View.VISIBLE : View.GONE
                    bookStateHorizontalBarViewVISIBLEViewGONE = ((bookStateHorizontalBarUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Like bookDownload, bookWrite falls back to INVISIBLE, keeping the button's space;
            // bookWriteDisabled below uses GONE instead.
            if ((dirtyFlags & 0x8880L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> bookStateBookWrite = null;

                    if (bookState != null) {
                        // read bookState.bookWrite
                        bookStateBookWrite = bookState.getBookWrite();
                    }
                    updateLiveDataRegistration(7, bookStateBookWrite);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(bookState.bookWrite.getValue())
                    boolean bookStateBookWriteUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(bookStateBookWrite != null ? bookStateBookWrite.getValue() : null);
                if((dirtyFlags & 0x8880L) != 0) {
                    if(bookStateBookWriteUnboxed) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(bookState.bookWrite.getValue()) ? View.VISIBLE : View.INVISIBLE
                    bookStateBookWriteViewVISIBLEViewINVISIBLE = ((bookStateBookWriteUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // 0x8900 is bits 8, 11 and 15. progressCircle is shown only when its LiveData holds
            // true; null or false gives GONE.
            if ((dirtyFlags & 0x8900L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> bookStateProgressCircle = null;

                    if (bookState != null) {
                        // read bookState.progressCircle
                        bookStateProgressCircle = bookState.getProgressCircle();
                    }
                    updateLiveDataRegistration(8, bookStateProgressCircle);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(bookState.progressCircle.getValue())
                    boolean bookStateProgressCircleUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(bookStateProgressCircle != null ? bookStateProgressCircle.getValue() : null);
                if((dirtyFlags & 0x8900L) != 0) {
                    if(bookStateProgressCircleUnboxed) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(bookState.progressCircle.getValue()) ? View.VISIBLE : View.GONE
                    bookStateProgressCircleViewVISIBLEViewGONE = ((bookStateProgressCircleUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x8a00 is bits 9, 11 and 15 and covers the bookStop button only; bookStopLocal has
            // its own slot 3 and mask 0x8808.
            if ((dirtyFlags & 0x8a00L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> bookStateBookStop = null;

                    if (bookState != null) {
                        // read bookState.bookStop
                        bookStateBookStop = bookState.getBookStop();
                    }
                    updateLiveDataRegistration(9, bookStateBookStop);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(bookState.bookStop.getValue())
                    boolean bookStateBookStopUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(bookStateBookStop != null ? bookStateBookStop.getValue() : null);
                if((dirtyFlags & 0x8a00L) != 0) {
                    if(bookStateBookStopUnboxed) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(bookState.bookStop.getValue()) ? View.VISIBLE : View.GONE
                    bookStateBookStopViewVISIBLEViewGONE = ((bookStateBookStopUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x8c00 is bits 10, 11 and 15, the last BookState group; slot 10 is the highest of
            // the 11 observer slots declared in the constructor.
            if ((dirtyFlags & 0x8c00L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> bookStateBookWriteDisabled = null;

                    if (bookState != null) {
                        // read bookState.bookWriteDisabled
                        bookStateBookWriteDisabled = bookState.getBookWriteDisabled();
                    }
                    updateLiveDataRegistration(10, bookStateBookWriteDisabled);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(bookState.bookWriteDisabled.getValue())
                    boolean bookStateBookWriteDisabledUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(bookStateBookWriteDisabled != null ? bookStateBookWriteDisabled.getValue() : null);
                if((dirtyFlags & 0x8c00L) != 0) {
                    if(bookStateBookWriteDisabledUnboxed) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(bookState.bookWriteDisabled.getValue()) ? View.VISIBLE : View.GONE
                    bookStateBookWriteDisabledViewVISIBLEViewGONE = ((bookStateBookWriteDisabledUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // 0xd000 is bits 12, 14 and 15: progress bar variable, details object, or full
        // invalidation. Any of these needs the cover image reloaded, so this block always fetches
        // the Book below.
        if ((dirtyFlags & 0xd000L) != 0) {

            // 0xc000 leaves out bit 12, so a progress bar change alone skips the text getters.
            // Only a new details object or a full invalidation re-reads them.
            if ((dirtyFlags & 0xc000L) != 0) {
                boolean bookItemDetailsExpirationBox = false;

                // With null details every string stays null, hasExpired stays false and
                // expirationBox stays false, so the texts are cleared and the expiration box is
                // GONE.
                if (bookItemDetails != null) {
                    // read bookItemDetails.getAuthors()
                    bookItemDetailsAuthors = bookItemDetails.getAuthors();
                    // read bookItemDetails.getIsbn()
                    bookItemDetailsIsbn = bookItemDetails.getIsbn();
                    // read bookItemDetails.getTitle()
                    bookItemDetailsTitle = bookItemDetails.getTitle();
                    // read bookItemDetails.getHasExpired()
                    bookItemDetailsHasExpired = bookItemDetails.getHasExpired();
                    // read bookItemDetails.getDescriptionText()
                    bookItemDetailsDescriptionText = bookItemDetails.getDescriptionText();
                    // read bookItemDetails.getExpirationBox()
                    bookItemDetailsExpirationBox = bookItemDetails.getExpirationBox();
                    // read bookItemDetails.getVersion()
                    bookItemDetailsVersion = bookItemDetails.getVersion();
                    // read bookItemDetails.getExpiration()
                    bookItemDetailsExpiration = bookItemDetails.getExpiration();
                }
            if((dirtyFlags & 0xc000L) != 0) {
                // Records the chosen branch on the local flags only; the visibility actually
                // applied is the value computed just below.
                if(bookItemDetailsExpirationBox) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }


                // read bookItemDetails.getExpirationBox() ? View.VISIBLE : View.GONE
                bookItemDetailsExpirationBoxViewVISIBLEViewGONE = ((bookItemDetailsExpirationBox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Read under the wider 0xd000 test because loadImage needs the Book even when only the
            // progress bar changed. With null details, loadImage receives a null Book.
            if (bookItemDetails != null) {
                // read bookItemDetails.getBook()
                bookItemDetailsBook = bookItemDetails.getBook();
            }
        }

        // The text adapter compares the new text with the current one and skips the write when
        // they match, so an unchanged string causes no redraw.
        if ((dirtyFlags & 0xc000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorsText, bookItemDetailsAuthors);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, bookItemDetailsDescriptionText);
            this.expirationBox.setVisibility(bookItemDetailsExpirationBoxViewVISIBLEViewGONE);
            // The colour is set from hasExpired before the date text is written, so both reflect
            // the same details object.
            uk.co.welsarex.models.BookItemDetails.setExpirationColor(this.expirationDate, bookItemDetailsHasExpired);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expirationDate, bookItemDetailsExpiration);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.isbnText, bookItemDetailsIsbn);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, bookItemDetailsTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.versionText, bookItemDetailsVersion);
        }
        // Runs only on a full invalidation. The listener objects never change after construction,
        // so attaching them once per invalidateAll is enough.
        if ((dirtyFlags & 0x8000L) != 0) {

            // The pairing is not in field-number order: bookDownload gets mCallback27 (id 3) while
            // bookWrite gets mCallback26 (id 2). A change here must match the cases in
            // _internalCallbackOnClick.
            this.bookDownload.setOnClickListener(mCallback27);
            this.bookProgress.setOnClickListener(mCallback32);
            this.bookStop.setOnClickListener(mCallback28);
            this.bookStopLocal.setOnClickListener(mCallback29);
            this.bookTrash.setOnClickListener(mCallback30);
            this.bookUpdate.setOnClickListener(mCallback31);
            this.bookWrite.setOnClickListener(mCallback26);
            this.expandCollapseButton.setOnClickListener(mCallback25);
        }
        // From here on, each view write uses the same mask as the group that computed its value,
        // so a view is written only when its value was actually recomputed in this pass.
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
        // Both views share the downloadFrame value; downloadingBar's progress is set separately
        // below under the progressPercentage mask.
        if ((dirtyFlags & 0x8804L) != 0) {

            this.downloadFrame.setVisibility(bookStateDownloadFrameViewVISIBLEViewGONE);
            this.downloadingBar.setVisibility(bookStateDownloadFrameViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x8802L) != 0) {

            // The raw percentage goes to the bar first, and then the same value goes to
            // BookState.setProgressState for this bar.
            this.downloadingBar.setProgress(bookStateProgressPercentage);
            uk.co.welsarex.models.bookStates.BookState.setProgressState(this.downloadingBar, bookStateProgressPercentage);
        }
        if ((dirtyFlags & 0x8840L) != 0) {

            this.horizontalBar.setVisibility(bookStateHorizontalBarViewVISIBLEViewGONE);
        }
        // Passes the image view, the Book (null when details are null) and the current progress
        // bar variable (may be null) to BookItemDetails.loadImage.
        if ((dirtyFlags & 0xd000L) != 0) {

            uk.co.welsarex.models.BookItemDetails.loadImage(this.image, bookItemDetailsBook, progressBarVariable);
        }
        if ((dirtyFlags & 0x8900L) != 0) {

            // progressCircle is written last. Its visibility was computed under the 0x8900 mask,
            // which this test repeats.
            this.progressCircle.setVisibility(bookStateProgressCircleViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches a click by the source id fixed in the constructor. Each case reads the
        // current field at click time and does nothing if it is null, so a tap before the variable
        // is set is dropped silently.
        boolean viewModelNotNull = false;
        switch(sourceId) {
            // Id 1 comes from expandCollapseButton and is the only case that goes to
            // BookItemDetails; all other ids go to the view model.
            case 1: {
                // bookItemDetails
                uk.co.welsarex.models.BookItemDetails bookItemDetailsVar = mBookItemDetails;
                // bookItemDetails != null
                viewModelNotNull = (bookItemDetailsVar) != (null);
                if (viewModelNotNull) {
                    bookItemDetailsVar.onClickExpandCollapse();
                }
                break;
            }
            // Id 2 comes from the bookWrite button via mCallback26 and opens the book.
            case 2: {
                // bookCardViewModel
                uk.co.welsarex.viewmodels.BookCardViewModel bookCardViewModelVar = mBookCardViewModel;
                // bookCardViewModel != null
                viewModelNotNull = (bookCardViewModelVar) != (null);
                if (viewModelNotNull) {
                    bookCardViewModelVar.onClickOpenBook();
                }
                break;
            }
            // Id 3 comes from bookDownload via mCallback27.
            case 3: {
                // bookCardViewModel
                uk.co.welsarex.viewmodels.BookCardViewModel bookCardViewModelVar = mBookCardViewModel;
                // bookCardViewModel != null
                viewModelNotNull = (bookCardViewModelVar) != (null);
                if (viewModelNotNull) {
                    bookCardViewModelVar.onClickDownload();
                }
                break;
            }
            // Id 4 comes from bookStop via mCallback28 and stops a download.
            case 4: {
                // bookCardViewModel
                uk.co.welsarex.viewmodels.BookCardViewModel bookCardViewModelVar = mBookCardViewModel;
                // bookCardViewModel != null
                viewModelNotNull = (bookCardViewModelVar) != (null);
                if (viewModelNotNull) {
                    bookCardViewModelVar.onClickStopDownload();
                }
                break;
            }
            // Id 5 comes from bookStopLocal via mCallback29, which calls a separate stop handler
            // from id 4.
            case 5: {
                // bookCardViewModel
                uk.co.welsarex.viewmodels.BookCardViewModel bookCardViewModelVar = mBookCardViewModel;
                // bookCardViewModel != null
                viewModelNotNull = (bookCardViewModelVar) != (null);
                if (viewModelNotNull) {
                    bookCardViewModelVar.onClickStopDownloadLocal();
                }
                break;
            }
            // Id 6 comes from the bookTrash button via mCallback30 and calls onClickDelete.
            case 6: {
                // bookCardViewModel
                uk.co.welsarex.viewmodels.BookCardViewModel bookCardViewModelVar = mBookCardViewModel;
                // bookCardViewModel != null
                viewModelNotNull = (bookCardViewModelVar) != (null);
                if (viewModelNotNull) {
                    bookCardViewModelVar.onClickDelete();
                }
                break;
            }
            // Id 7 comes from bookUpdate via mCallback31.
            case 7: {
                // bookCardViewModel
                uk.co.welsarex.viewmodels.BookCardViewModel bookCardViewModelVar = mBookCardViewModel;
                // bookCardViewModel != null
                viewModelNotNull = (bookCardViewModelVar) != (null);
                if (viewModelNotNull) {
                    bookCardViewModelVar.onClickBookUpdate();
                }
                break;
            }
            // Id 8 comes from bookProgress via mCallback32. It is the highest id; any other id
            // matches no case and is ignored.
            case 8: {
                // bookCardViewModel
                uk.co.welsarex.viewmodels.BookCardViewModel bookCardViewModelVar = mBookCardViewModel;
                // bookCardViewModel != null
                viewModelNotNull = (bookCardViewModelVar) != (null);
                if (viewModelNotNull) {
                    bookCardViewModelVar.onClickShowProgress();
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
        flag 18 (0x40000L): androidx.databinding.ViewDataBinding.safeUnbox(bookState.bookStop.getValue()) ? View.VISIBLE : View.GONE
        flag 19 (0x80000L): androidx.databinding.ViewDataBinding.safeUnbox(bookState.bookStop.getValue()) ? View.VISIBLE : View.GONE
        flag 20 (0x100000L): androidx.databinding.ViewDataBinding.safeUnbox(bookState.bookDownload.getValue()) ? View.VISIBLE : View.INVISIBLE
        flag 21 (0x200000L): androidx.databinding.ViewDataBinding.safeUnbox(bookState.bookDownload.getValue()) ? View.VISIBLE : View.INVISIBLE
        flag 22 (0x400000L): androidx.databinding.ViewDataBinding.safeUnbox(bookState.downloadFrame.getValue()) ? View.VISIBLE : View.GONE
        flag 23 (0x800000L): androidx.databinding.ViewDataBinding.safeUnbox(bookState.downloadFrame.getValue()) ? View.VISIBLE : View.GONE
        flag 24 (0x1000000L): androidx.databinding.ViewDataBinding.safeUnbox(bookState.bookWriteDisabled.getValue()) ? View.VISIBLE : View.GONE
        flag 25 (0x2000000L): androidx.databinding.ViewDataBinding.safeUnbox(bookState.bookWriteDisabled.getValue()) ? View.VISIBLE : View.GONE
        flag 26 (0x4000000L): androidx.databinding.ViewDataBinding.safeUnbox(bookState.bookDelete.getValue()) ? View.VISIBLE : View.GONE
        flag 27 (0x8000000L): androidx.databinding.ViewDataBinding.safeUnbox(bookState.bookDelete.getValue()) ? View.VISIBLE : View.GONE
        flag 28 (0x10000000L): androidx.databinding.ViewDataBinding.safeUnbox(bookState.bookWrite.getValue()) ? View.VISIBLE : View.INVISIBLE
        flag 29 (0x20000000L): androidx.databinding.ViewDataBinding.safeUnbox(bookState.bookWrite.getValue()) ? View.VISIBLE : View.INVISIBLE
        flag 30 (0x40000000L): androidx.databinding.ViewDataBinding.safeUnbox(bookState.horizontalBar.getValue()) ? View.VISIBLE : View.GONE
        flag 31 (0x80000000L): androidx.databinding.ViewDataBinding.safeUnbox(bookState.horizontalBar.getValue()) ? View.VISIBLE : View.GONE
        flag 32 (0x100000000L): androidx.databinding.ViewDataBinding.safeUnbox(bookState.bookStopLocal.getValue()) ? View.VISIBLE : View.GONE
        flag 33 (0x200000000L): androidx.databinding.ViewDataBinding.safeUnbox(bookState.bookStopLocal.getValue()) ? View.VISIBLE : View.GONE
        flag 34 (0x400000000L): androidx.databinding.ViewDataBinding.safeUnbox(bookState.progressCircle.getValue()) ? View.VISIBLE : View.GONE
        flag 35 (0x800000000L): androidx.databinding.ViewDataBinding.safeUnbox(bookState.progressCircle.getValue()) ? View.VISIBLE : View.GONE
        flag 36 (0x1000000000L): androidx.databinding.ViewDataBinding.safeUnbox(bookState.bookUpdate.getValue()) ? View.VISIBLE : View.GONE
        flag 37 (0x2000000000L): androidx.databinding.ViewDataBinding.safeUnbox(bookState.bookUpdate.getValue()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
