/*
 * Fills the full-screen photo layout from a TeacherPhotoFullscreenActivity. The class name and
 * date text views show the activity's getClassName and getDate results, and a click on the back
 * button calls its onUpCLicked. There are no LiveData or other observed fields, so the only dirty
 * bits are 0x1, set by the activity setter, and 0x2, set by invalidateAll. The text is refreshed
 * on either bit. The click listener is attached only on a full invalidate.
 */
package uk.co.welsarex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uk.co.welsarex.R;

public class FragmentLessonPhotoFullscreenBindingImpl extends FragmentLessonPhotoFullscreenBinding implements uk.co.welsarex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar and the photo view have no bound values. They are found by id, into slots 4
        // and 5.
        sViewsWithIds.put(R.id.top_toolbar, 4);
        sViewsWithIds.put(R.id.image, 5);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Built with this binding as its Listener and source id 1. This class implements that Listener
     * through _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback78;

    public FragmentLessonPhotoFullscreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 slots hold the root in 0, the back button in 1, the class name in 2, the date in
        // 3, the toolbar in 4 and the image in 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentLessonPhotoFullscreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange matches
        // no id.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.github.chrisbanes.photoview.PhotoView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        // Tags are cleared on each bound view once it is held in a field.
        this.backButton.setTag(null);
        this.className.setTag(null);
        this.date.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        mCallback78 = new uk.co.welsarex.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with just 0x2. This is the only bit that
                // sets the back button's listener.
                mDirtyFlags = 0x2L;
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
        // Only variable id 38 is accepted. Any other id returns false.
        if (38 == variableId) {
            setTeacherPhotoFullscreenActivity((uk.co.welsarex.view.ui.subschool.TeacherPhotoFullscreenActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTeacherPhotoFullscreenActivity(@Nullable uk.co.welsarex.view.ui.subschool.TeacherPhotoFullscreenActivity TeacherPhotoFullscreenActivity) {
        this.mTeacherPhotoFullscreenActivity = TeacherPhotoFullscreenActivity;
        synchronized(this) {
            // Bit 0x1 refreshes the class name and date text from the new activity.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because there are no observed fields, so every change is reported as
        // not handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        uk.co.welsarex.view.ui.subschool.TeacherPhotoFullscreenActivity teacherPhotoFullscreenActivity = mTeacherPhotoFullscreenActivity;
        java.lang.String teacherPhotoFullscreenActivityGetDate = null;
        java.lang.String teacherPhotoFullscreenActivityGetClassName = null;

        // Either bit triggers a fresh read of both strings. With a null activity, both stay null.
        if ((dirtyFlags & 0x3L) != 0) {


            if (teacherPhotoFullscreenActivity != null) {
                // read TeacherPhotoFullscreenActivity.getClassName()
                teacherPhotoFullscreenActivityGetClassName = teacherPhotoFullscreenActivity.getClassName();
                // read TeacherPhotoFullscreenActivity.getDate()
                teacherPhotoFullscreenActivityGetDate = teacherPhotoFullscreenActivity.getDate();
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The listener instance is fixed, so it is set once per full invalidate. It looks up
            // the activity only when clicked.
            this.backButton.setOnClickListener(mCallback78);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both text views always get a value. A null activity or a null getter result passes
            // null to setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.className, teacherPhotoFullscreenActivityGetClassName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, teacherPhotoFullscreenActivityGetDate);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // TeacherPhotoFullscreenActivity != null
        boolean teacherPhotoFullscreenActivityJavaLangObjectNull = false;
        // TeacherPhotoFullscreenActivity
        uk.co.welsarex.view.ui.subschool.TeacherPhotoFullscreenActivity teacherPhotoFullscreenActivity = mTeacherPhotoFullscreenActivity;


        // Without an activity set, a tap on the back button does nothing.
        teacherPhotoFullscreenActivityJavaLangObjectNull = (teacherPhotoFullscreenActivity) != (null);
        if (teacherPhotoFullscreenActivityJavaLangObjectNull) {




            teacherPhotoFullscreenActivity.onUpCLicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
