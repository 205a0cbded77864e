/*
 * Binds the library fragment layout to a MainViewModel: it shows either the empty message or the
 * book recycler, depending on the size of the view model's book list, and it forwards
 * pull-to-refresh to the view model. Changes arrive three ways, and each one sets a bit in
 * mDirtyFlags under synchronized(this) and schedules a rebind: a book-list LiveData change sets
 * 0x1, a new view model sets 0x2, and a full invalidate sets 0x4. executeBindings then takes those
 * bits and applies the views. A swipe goes through mCallback57 into _internalCallbackOnRefresh,
 * which calls refreshBookListServer on whichever view model is current.
 */
package uk.co.welsarex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;

import uk.co.welsarex.generated.callback.OnRefreshListener;
import uk.co.welsarex.models.dao.Book;
import uk.co.welsarex.viewmodels.MainViewModel;

public class FragmentLibraryBindingImpl extends FragmentLibraryBinding implements OnRefreshListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    @Nullable
    private final SwipeRefreshLayout.OnRefreshListener mCallback57;

    public FragmentLibraryBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four view slots are collected, with no included layouts and no extra id lookups; the
        // index of each view in the array is the order the casts below rely on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentLibraryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives exactly one observable slot, id 0, which executeBindings
        // fills with the book-list LiveData.
        super(bindingComponent, root, 1
            , (TextView) bindings[3]
            , (CoordinatorLayout) bindings[0]
            , (RecyclerView) bindings[2]
            , (SwipeRefreshLayout) bindings[1]
            );
        // The tags cleared here were only used by mapBindings to find the views, so the views no
        // longer carry them once found.
        this.emptyMessage.setTag(null);
        this.mainContent.setTag(null);
        this.myRecyclerView.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback57 = new OnRefreshListener(this, 1);
        // This must run after mCallback57 is assigned, because the first binding pass, driven by
        // bit 0x4, installs that listener on the swipe layout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only this method sets bit 0x4, so the refresh listener is attached only on a
                // full invalidate; 0x4 also falls inside the 0x7 mask, so the visibilities are
                // recomputed too.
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
        // 26 is the only variable id this layout accepts; any other id returns false and leaves
        // the binding unchanged.
        if (26 == variableId) {
            setMainViewModel((MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainViewModel(@Nullable MainViewModel MainViewModel) {
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read getBookList from the new view model, which may
            // also be null.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the LiveData registered by updateLiveDataRegistration(0, ...) in
                // executeBindings; other slots do not exist, so they report no change.
                return onChangeMainViewModelBookList((LiveData<List<Book>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainViewModelBookList(LiveData<List<Book>> MainViewModelBookList, int fieldId) {
        // Only field id 0, a value change of the LiveData, marks the binding dirty; returning
        // false for anything else means no rebind is scheduled.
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
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // mainViewModel
        MainViewModel mainViewModel = mMainViewModel;
        // mainViewModel.bookList
        LiveData<List<Book>> mainViewModelBookList = null;
        // mainViewModel.bookList.getValue()
        List<Book> mainViewModelBookListValue = null;
        // safeUnbox(mainViewModel.bookList.size())
        int mainViewModelBookListSize = 0;
        // mainViewModel.bookList.size() == 0
        boolean mainViewModelBookListEmpty = false;
        // mainViewModel.bookList.size() > 0
        boolean mainViewModelBookListNotEmpty = false;
        // mainViewModel.bookList.size() == 0 ? View.VISIBLE : View.GONE
        int emptyMessageVisibility = 0;
        // mainViewModel.bookList.size() > 0 ? View.VISIBLE : View.GONE
        int myRecyclerViewVisibility = 0;

        if ((dirtyFlags & 0x7L) != 0) {

                if (mainViewModel != null) {
                    // read mainViewModel.bookList
                    mainViewModelBookList = mainViewModel.getBookList();
                }
                // This runs even when the value is null, so observation moves off the old view
                // model's LiveData whenever the model is replaced or removed.
                updateLiveDataRegistration(0, mainViewModelBookList);

                if (mainViewModelBookList != null) {
                    // read mainViewModel.bookList.getValue()
                    mainViewModelBookListValue = mainViewModelBookList.getValue();
                }
                // read safeUnbox(mainViewModel.bookList.size())
                mainViewModelBookListSize = ViewDataBinding.safeUnbox(Integer.valueOf(mainViewModelBookListValue != null ? mainViewModelBookListValue.size() : 0));
                mainViewModelBookListEmpty = mainViewModelBookListSize == 0;
                mainViewModelBookListNotEmpty = mainViewModelBookListSize > 0;
            if ((dirtyFlags & 0x7L) != 0) {
                if (mainViewModelBookListEmpty) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (mainViewModelBookListNotEmpty) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }

                // Because size is never negative, exactly one of the two flags is true, so exactly
                // one of the two views is visible.
                emptyMessageVisibility = (mainViewModelBookListEmpty) ? (View.VISIBLE) : (View.GONE);
                myRecyclerViewVisibility = (mainViewModelBookListNotEmpty) ? (View.VISIBLE) : (View.GONE);
        }

        if ((dirtyFlags & 0x7L) != 0) {
            this.emptyMessage.setVisibility(emptyMessageVisibility);
            this.myRecyclerView.setVisibility(myRecyclerViewVisibility);
        }
        // Setting a new view model (0x2) or a list change (0x1) does not reattach the listener;
        // only the 0x4 pass does.
        if ((dirtyFlags & 0x4L) != 0) {
            this.swipeRefreshLayout.setOnRefreshListener(mCallback57);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // localize variables for thread safety
        // mainViewModel
        MainViewModel mainViewModel = mMainViewModel;
        // mainViewModel != null
        boolean mainViewModelJavaLangObjectNull = false;



        // The field is read once into a local, so a concurrent replacement cannot swap the model
        // between the null check and the call; if no view model is set, the swipe does nothing
        // here.
        mainViewModelJavaLangObjectNull = (mainViewModel) != (null);
        if (mainViewModelJavaLangObjectNull) {



            mainViewModel.refreshBookListServer();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
