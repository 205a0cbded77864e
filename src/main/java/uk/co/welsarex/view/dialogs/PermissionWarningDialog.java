/*
 * Shows an information dialog built from the simple-text layout, with caller-supplied title,
 * message and button label and no host callback. newInstance stores the values in the arguments
 * Bundle so recreation keeps them, onCreate reads them back, and onCreateView fills the layout.
 * The dialog stays cancellable, so back dismisses it just as the button does.
 */
package uk.co.welsarex.view.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import uk.co.welsarex.R;

/**
 * Tells the user why a permission is needed; its only button dismisses it.
 */
public class PermissionWarningDialog extends SimpleTextDialogParent {
    private final static String TAG = "PermissionWarningDialog";
    private String title;
    private String message;
    private int positiveButtonRes;

    /**
     * Values go in the arguments Bundle rather than fields so the fragment can be rebuilt after a
     * configuration change.
     */
    public static PermissionWarningDialog newInstance(String title, String message, @StringRes int positiveButtonRes) {
        PermissionWarningDialog dialog = new PermissionWarningDialog();

        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        args.putInt("positiveButtonRes", positiveButtonRes);

        dialog.setArguments(args);

        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments the title and message stay null and the button id stays 0.
        if(getArguments() != null) {
            this.title = getArguments().getString("title");
            this.message = getArguments().getString("message");
            this.positiveButtonRes = getArguments().getInt("positiveButtonRes");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Called for the parent's removal of the platform title bar; its returned view is not
        // used.
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.dialog_simple_text, container, false);

        Button positiveButton = view.findViewById(R.id.positive_button);
        // The shared layout has two buttons; this dialog needs only one.
        view.findViewById(R.id.negative_button).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.title)).setText(title);
        ((TextView) view.findViewById(R.id.message)).setText(message);

        positiveButton.setText(positiveButtonRes);
        // Nothing is reported to the host, so closing the dialog is its only effect.
        positiveButton.setOnClickListener(v -> PermissionWarningDialog.this.dismiss());

        return view;
    }
}
