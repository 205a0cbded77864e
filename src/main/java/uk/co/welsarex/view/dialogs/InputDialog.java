package uk.co.welsarex.view.dialogs;

import androidx.fragment.app.DialogFragment;

/**
 * Parent of the dialogs that ask the user for input; it holds the host's listener, which each
 * subclass casts in onAttach.
 */
public class InputDialog extends DialogFragment {
    private final static String TAG = "InputDialog";

    /**
     * Unlike SimpleTextDialogParent, this class leaves the window's title bar in place.
     */
    protected DialogClickListeners.InputDialogListener pListener;
}
