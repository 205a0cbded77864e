/*
 * Concrete binding for nsd_dialog that resolves the dialog's views by id once and tracks a
 * dirty-flag word, but binds no expressions. Its setters store the view model and dialog without
 * marking anything dirty, and executeBindings only clears the flags. The constructor maps nine
 * view slots, clears the container's tag, registers the root and calls invalidateAll, which sets
 * one flag and requests a rebind.
 */
package uk.co.welsarex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import uk.co.welsarex.R;

public class NsdDialogBindingImpl extends NsdDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Fills slots 1 to 8 by view id. Slot 0, passed as the container, has no entry in this
        // table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_layout, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.separation_line_top, 3);
        sViewsWithIds.put(R.id.message_layout, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
        sViewsWithIds.put(R.id.separation_line, 6);
        sViewsWithIds.put(R.id.serverBtn, 7);
        sViewsWithIds.put(R.id.separation_line_bottom, 8);
    }

    public NsdDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 is the size of the array mapBindings returns, covering slots 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private NsdDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument is 0 because this binding registers no observable fields, which
        // matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[3]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            );
        // The container's tag is cleared after mapping, and setRootTag then links the root view to
        // this binding.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x4, so hasPendingBindings reports true until executeBindings
                // clears the word.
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
        // Matches the numeric variable id. Any id other than 40 or 5 leaves the binding untouched
        // and returns false.
        if (40 == variableId) {
            setView((uk.co.welsarex.bonjour.dialogs.NsdDialog) variable);
        }
        else if (5 == variableId) {
            setBonjourViewModel((uk.co.welsarex.bonjour.viewmodels.BonjourViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable uk.co.welsarex.bonjour.dialogs.NsdDialog View) {
        // Only stores the dialog; no flag is set and no rebind is requested.
        this.mView = View;
    }
    @Override
    public void setBonjourViewModel(@Nullable uk.co.welsarex.bonjour.viewmodels.BonjourViewModel BonjourViewModel) {
        this.mBonjourViewModel = BonjourViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flags so hasPendingBindings turns false; no view is updated by this pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
