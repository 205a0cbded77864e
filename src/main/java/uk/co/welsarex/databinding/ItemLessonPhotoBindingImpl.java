/*
 * Binds one lesson-photo row layout. The three setters each store a value (a LessonPhotoRow, a
 * ProgressBar or a LessonPhotoViewModel), set one dirty bit and request a rebind. executeBindings
 * later reads those fields to load the photo into image and to attach the click listener. The
 * image load depends on the row, the progress bar and the full-invalidate bit. The view model is
 * read only when the image is clicked, so replacing it changes no view. mDirtyFlags is the state
 * shared by the setters and executeBindings, and every access to it synchronizes on this.
 */
package uk.co.welsarex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uk.co.welsarex.R;

public class ItemLessonPhotoBindingImpl extends ItemLessonPhotoBinding implements uk.co.welsarex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These views get no binding tag but are reached by id; the value is their slot in the
        // bindings array, so myContainer lands in bindings[2] and imageProgressBar in bindings[3].
        sViewsWithIds.put(R.id.myContainer, 2);
        sViewsWithIds.put(R.id.imageProgressBar, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback58;
    // dirty flag, all bindings start out dirty
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemLessonPhotoBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a four-slot array: slot 0 is the root,
        // slot 1 the bound image, and slots 2 and 3 the views mapped by id above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemLessonPhotoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: nothing this layout reads is observed, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            );
        // Clearing the tag removes the binding marker from the view once mapBindings has used it
        // to place the view in its slot.
        this.image.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Ties this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback58 = new uk.co.welsarex.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting flags with the full-invalidate bit and schedules the
        // first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the only bit that re-attaches the click listener, and it also lies
                // inside the 0xb mask, so a full invalidate reloads the image too.
                mDirtyFlags = 0x8L;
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
        // Ids 21, 33 and 22 route to the three setters; any other id returns false, so the caller
        // learns that the variable does not belong to this layout.
        if (21 == variableId) {
            setLessonPhotoRow((uk.co.welsarex.models.LessonPhotoRow) variable);
        }
        else if (33 == variableId) {
            setProgressBarVariable((android.widget.ProgressBar) variable);
        }
        else if (22 == variableId) {
            setLessonPhotoViewModel((uk.co.welsarex.viewmodels.LessonPhotoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLessonPhotoRow(@Nullable uk.co.welsarex.models.LessonPhotoRow LessonPhotoRow) {
        this.mLessonPhotoRow = LessonPhotoRow;
        synchronized(this) {
            // Bit 0x1 marks a new row and selects the image reload in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setProgressBarVariable(@Nullable android.widget.ProgressBar ProgressBarVariable) {
        this.mProgressBarVariable = ProgressBarVariable;
        synchronized(this) {
            // Bit 0x2 marks a new progress bar, which is passed to loadImage on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setLessonPhotoViewModel(@Nullable uk.co.welsarex.viewmodels.LessonPhotoViewModel LessonPhotoViewModel) {
        this.mLessonPhotoViewModel = LessonPhotoViewModel;
        synchronized(this) {
            // Bit 0x4 falls outside every mask tested in executeBindings, so a new view model
            // takes effect only at the next click, which reads the field directly.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so there is never a field change to
        // act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock: a setter running during this pass sets fresh bits
            // that cause another pass, instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        uk.co.welsarex.models.LessonPhotoRow lessonPhotoRow = mLessonPhotoRow;
        android.widget.ProgressBar progressBarVariable = mProgressBarVariable;
        uk.co.welsarex.viewmodels.LessonPhotoViewModel lessonPhotoViewModel = mLessonPhotoViewModel;
        uk.co.welsarex.models.apiv3.retrofit.responses.LessonPhotoResponse lessonPhotoRowLessonPhotoResponse = null;

        // 0xb = row (0x1) | progress bar (0x2) | full invalidate (0x8). A null row leaves the
        // response null, and that null is still passed to loadImage below.
        if ((dirtyFlags & 0xbL) != 0) {



                if (lessonPhotoRow != null) {
                    // read lessonPhotoRow.lessonPhotoResponse
                    lessonPhotoRowLessonPhotoResponse = lessonPhotoRow.getLessonPhotoResponse();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener object never changes, so it is attached only on a full invalidate and
            // not on every variable change.
            this.image.setOnClickListener(mCallback58);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // loadImage gets the target view, the row's response (possibly null) and the progress
            // bar (possibly null) together, so all three are refreshed in one call.
            uk.co.welsarex.models.LessonPhotoRow.loadImage(this.image, lessonPhotoRowLessonPhotoResponse, progressBarVariable);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        uk.co.welsarex.models.LessonPhotoRow lessonPhotoRow = mLessonPhotoRow;
        uk.co.welsarex.viewmodels.LessonPhotoViewModel lessonPhotoViewModel = mLessonPhotoViewModel;
        // lessonPhotoViewModel != null
        boolean lessonPhotoViewModelJavaLangObjectNull = false;
        // lessonPhotoRow != null
        boolean lessonPhotoRowJavaLangObjectNull = false;



        // Both variables are re-read at click time; if either is null the click does nothing.
        lessonPhotoViewModelJavaLangObjectNull = (lessonPhotoViewModel) != (null);
        lessonPhotoRowJavaLangObjectNull = (lessonPhotoRow) != (null);
        if (lessonPhotoViewModelJavaLangObjectNull && lessonPhotoRowJavaLangObjectNull) {




            lessonPhotoViewModel.onImageSelected(callbackArg_0, lessonPhotoRow.getLessonPhotoResponse());
        }
    }
}
