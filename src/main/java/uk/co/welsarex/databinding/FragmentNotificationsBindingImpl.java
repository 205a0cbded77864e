/*
 * Binds the notifications layout to a MainViewModel so that exactly one of the empty message and
 * the notification recycler is visible, depending on the size of the notification list. The list's
 * LiveData sits in observable slot 0 and sets dirty bit 0x1 when it changes. A new view model sets
 * 0x2, and a full invalidate sets 0x4. Each change marks mDirtyFlags under synchronized(this) and
 * requests a rebind, and executeBindings then re-reads the list and applies both visibilities.
 */
package uk.co.welsarex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import uk.co.welsarex.models.dao.Notification;
import uk.co.welsarex.viewmodels.MainViewModel;

public class FragmentNotificationsBindingImpl extends FragmentNotificationsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public FragmentNotificationsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, with no includes or id lookups: the root layout, the empty message and the
        // recycler, in that index order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentNotificationsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 holds the notification-list LiveData.
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[2]
            );
        this.emptyMessage.setTag(null);
        this.notificationLayout.setTag(null);
        this.notificationRecycler.setTag(null);
        setRootTag(root);
        // Sets bit 0x4 so that the first pass computes the visibilities even before a view model
        // is set.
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
        // 26 is the only variable id this layout accepts; other ids return false.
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
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 matches updateLiveDataRegistration(0, ...) in executeBindings; other slot
                // ids report no change.
                return onChangeMainViewModelNotificationList((MutableLiveData<List<Notification>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainViewModelNotificationList(MutableLiveData<List<Notification>> MainViewModelNotificationList, int fieldId) {
        // Only field id 0, a LiveData value change, marks the binding dirty and asks for a rebind.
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
        // The flags are copied and cleared atomically, so changes that arrive while binding start
        // a new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // mainViewModel
        MainViewModel mainViewModel = mMainViewModel;
        // mainViewModel.notificationList
        MutableLiveData<List<Notification>> mainViewModelNotificationList = null;
        // mainViewModel.notificationList.getValue()
        List<Notification> mainViewModelNotificationListValue = null;
        // safeUnbox(mainViewModel.notificationList.size())
        int mainViewModelNotificationListSize = 0;
        // mainViewModel.notificationList.size() > 0
        boolean mainViewModelNotificationListNotEmpty = false;
        // mainViewModel.notificationList.size() == 0
        boolean mainViewModelNotificationListEmpty = false;
        // mainViewModel.notificationList.size() == 0 ? View.VISIBLE : View.GONE
        int emptyMessageVisibility = 0;
        // mainViewModel.notificationList.size() > 0 ? View.VISIBLE : View.GONE
        int notificationRecyclerVisibility = 0;

        if ((dirtyFlags & 0x7L) != 0) {

                if (mainViewModel != null) {
                    // read mainViewModel.notificationList
                    mainViewModelNotificationList = mainViewModel.getNotificationList();
                }
                // Registering on every pass, including with null, moves observation to the current
                // view model's LiveData.
                updateLiveDataRegistration(0, mainViewModelNotificationList);

                if (mainViewModelNotificationList != null) {
                    // read mainViewModel.notificationList.getValue()
                    mainViewModelNotificationListValue = mainViewModelNotificationList.getValue();
                }
                // read safeUnbox(mainViewModel.notificationList.size())
                mainViewModelNotificationListSize = ViewDataBinding.safeUnbox(Integer.valueOf(mainViewModelNotificationListValue != null ? mainViewModelNotificationListValue.size() : 0));
                mainViewModelNotificationListNotEmpty = mainViewModelNotificationListSize > 0;
                mainViewModelNotificationListEmpty = mainViewModelNotificationListSize == 0;
            if ((dirtyFlags & 0x7L) != 0) {
                if (mainViewModelNotificationListNotEmpty) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (mainViewModelNotificationListEmpty) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }

                notificationRecyclerVisibility = (mainViewModelNotificationListNotEmpty) ? (View.VISIBLE) : (View.GONE);
                // Size is never negative, so NotEmpty and Empty are always opposites and exactly
                // one of the views is shown.
                emptyMessageVisibility = (mainViewModelNotificationListEmpty) ? (View.VISIBLE) : (View.GONE);
        }

        // Any of bits 0x1, 0x2 or 0x4 applies both visibilities together, so the two views never
        // drift out of step.
        if ((dirtyFlags & 0x7L) != 0) {
            this.emptyMessage.setVisibility(emptyMessageVisibility);
            this.notificationRecycler.setVisibility(notificationRecyclerVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
