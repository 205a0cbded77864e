package uk.co.welsarex.view.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * Parent of the dialogs built on the dialog_simple_text layout (title, message and two buttons).
 * It holds the host's listener and drops the platform title bar, as the layout has its own title.
 */
public class SimpleTextDialogParent extends DialogFragment {
    private final static String TAG = "SimpleTextDialogParent";

    /**
     * The host activity, cast by each subclass in onAttach to the listener it needs.
     */
    protected DialogClickListeners.SimpleTextDialogListener pListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getDialog is null when the fragment is shown embedded rather than as a dialog, hence the
        // check.
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Must run before the window's content is set, which DialogFragment does after
            // onCreateView. Subclasses therefore call super before inflating.
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
