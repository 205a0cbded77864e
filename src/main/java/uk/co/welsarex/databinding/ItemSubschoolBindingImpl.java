/*
 * Keeps an item_subschool row's views in step with one SubschoolItemDetails object. The
 * constructor finds the eleven views through mapBindings. setSubschoolItemDetails and
 * invalidateAll set bits in mDirtyFlags and ask for a rebind. executeBindings later reads and
 * clears those bits and copies the details' texts and visibility rules onto the views. A tap on
 * the container goes through mCallback90 to _internalCallbackOnClick, which uses whatever details
 * are held at that moment. mDirtyFlags is the state the setters and executeBindings share, and it
 * is read or written only while holding this object's lock.
 */
package uk.co.welsarex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import uk.co.welsarex.R;
import uk.co.welsarex.generated.callback.OnClickListener;
import uk.co.welsarex.models.SubschoolItemDetails;

/**
 * Binds an item_subschool row to its SubschoolItemDetails and routes a tap on the row to
 * selectSubschool().
 */
public class ItemSubschoolBindingImpl extends ItemSubschoolBinding implements OnClickListener.Listener {

    /**
     * No other layout is included in this row, so mapBindings is given null for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The two icons have no expression and are found by id in slots 9 and 10.
        sViewsWithIds.put(R.id.badge_image, 9);
        sViewsWithIds.put(R.id.mission_image, 10);
    }

    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback90;

    // 0x1 a new details object, 0x2 a full rebind
    private long mDirtyFlags = -1L;

    public ItemSubschoolBindingImpl(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        // Slots: container 0 (root), name 1, stats 2, badge number 3, mission number 4,
        // no gamification 5, right arrow 6, spacing for teacher 7, divider 8, icons 9 and 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    /**
     * Receives the array mapBindings filled and hands each slot to the parent constructor with its
     * view type.
     */
    private ItemSubschoolBindingImpl(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root, @Nullable final Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange can always
        // answer false.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[9]
                , (android.widget.TextView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.view.View) bindings[8]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        );
        // Clears the tags that marked these views for mapping, now that each view is held in its
        // own field.
        this.badgeNumber.setTag(null);
        this.container.setTag(null);
        this.divider.setTag(null);
        this.missionNumber.setTag(null);
        this.name.setTag(null);
        this.noGamification.setTag(null);
        this.rightArrow.setTag(null);
        this.spacingForTeacher.setTag(null);
        this.stats.setTag(null);
        // Links the root view to this binding, so the binding can be found again from the view.
        setRootTag(root);
        // listeners
        mCallback90 = new OnClickListener(this, 1);
        // Starts with a full rebind pending, so the first pass sets every view and attaches the
        // click listener even if no details are ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 rather than or-ing it in, because a full rebind already covers what
                // 0x1 would: executeBindings tests 0x3 for the values and 0x2 for the listener.
                mDirtyFlags = 0x2L;
        }
        // The flag is set under the lock before the rebind is requested, so the pass that runs is
        // sure to see it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means a setter or invalidateAll has run since the last
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 36 is accepted, the same id setSubschoolItemDetails reports. Any other
        // id returns false and changes nothing, while a value of the wrong type for 36 throws
        // ClassCastException.
        if (36 == variableId) {
            setSubschoolItemDetails((SubschoolItemDetails) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubschoolItemDetails(@Nullable SubschoolItemDetails SubschoolItemDetails) {
        // Null is accepted and blanks the row, as the defaults in executeBindings show.
        this.mSubschoolItemDetails = SubschoolItemDetails;
        synchronized(this) {
            // Only bit 0x1 is set, so the next pass rebinds texts and visibilities but does not
            // attach the listener again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, no field change can ever call for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock, so a setter that runs during this pass
        // sets bits for a later pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, so every view in this pass is bound from the same object.
        SubschoolItemDetails subschoolItemDetails = mSubschoolItemDetails;
        java.lang.String subschoolItemDetailsName = null;
        java.lang.String subschoolItemDetailsBadgeNumber = null;
        java.lang.String subschoolItemDetailsMissionNumber = null;
        // With null details, false flags and role 0 are used, and role 0 matches neither 1002 nor
        // 1003.
        boolean subschoolItemDetailsHasGamification = false;
        boolean subschoolItemDetailsDividerShown = false;
        int subschoolItemDetailsUserRole = 0;

        // Either bit, 0x1 for new details or 0x2 for a full rebind, means the values must be read
        // again.
        if ((dirtyFlags & 0x3L) != 0) {

                // With null details every text is null and only noGamification is shown.
                if (subschoolItemDetails != null) {
                    subschoolItemDetailsName = subschoolItemDetails.getName();
                    subschoolItemDetailsBadgeNumber = subschoolItemDetails.getBadgeNumber();
                    subschoolItemDetailsMissionNumber = subschoolItemDetails.getMissionNumber();
                    subschoolItemDetailsHasGamification = subschoolItemDetails.getHasGamification();
                    subschoolItemDetailsDividerShown = subschoolItemDetails.getDividerShown();
                    subschoolItemDetailsUserRole = subschoolItemDetails.getUserRole();
                }
        }
        // The click listener reads mSubschoolItemDetails when clicked, so it is attached only on a
        // full rebind.
        if ((dirtyFlags & 0x2L) != 0) {

            this.container.setOnClickListener(mCallback90);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, so
            // rebinding the same details does not reset it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, subschoolItemDetailsName);
            // The same dividerShown flag drives both this name margin and the divider's visibility
            // below.
            SubschoolItemDetails.setMarginOfSubschoolName(this.name, subschoolItemDetailsDividerShown);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.badgeNumber, subschoolItemDetailsBadgeNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.missionNumber, subschoolItemDetailsMissionNumber);
            this.divider.setVisibility(subschoolItemDetailsDividerShown ? View.VISIBLE : View.GONE);
            // Counts are shown to gamified non-teachers; the arrow marks the rows selectSubschool
            // opens (a teacher's, or a student's gamified one).
            this.stats.setVisibility(subschoolItemDetailsHasGamification && subschoolItemDetailsUserRole != 1003 ? View.VISIBLE : View.GONE);
            this.noGamification.setVisibility(subschoolItemDetailsHasGamification ? View.GONE : View.VISIBLE);
            // Example with gamification and role 1002: stats are visible, noGamification is gone,
            // the arrow is visible and the spacing is gone. With role 1003 and no gamification:
            // stats are gone, and noGamification, the arrow and the spacing are visible.
            this.rightArrow.setVisibility(subschoolItemDetailsUserRole == 1003 || (subschoolItemDetailsHasGamification && subschoolItemDetailsUserRole == 1002) ? View.VISIBLE : View.GONE);
            this.spacingForTeacher.setVisibility(subschoolItemDetailsUserRole == 1003 ? View.VISIBLE : View.GONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Details are read at click time, so a row rebound to new details selects the new ones. A
        // click while the details are null does nothing. sourceId is not checked, since
        // mCallback90 with id 1 is the only callback created here.
        SubschoolItemDetails subschoolItemDetails = mSubschoolItemDetails;
        if (subschoolItemDetails != null) {
            subschoolItemDetails.selectSubschool();
        }
    }
}
