/*
 * Shows a cancellable confirmation built from the simple-text layout, with caller-supplied title,
 * message and button labels. newInstance packs them into the arguments Bundle, onAttach takes the
 * host activity as the listener, onCreate reads the arguments back, and onCreateView wires the
 * buttons. Only the positive button reaches the host; the negative button, like back, simply
 * dismisses.
 */
package uk.co.welsarex.view.dialogs;

import android.content.Context;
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
import uk.co.welsarex.utilities.FirebaseUtils;
import uk.co.welsarex.view.dialogs.DialogClickListeners.LogoutDialogListener;

/**
 * Confirmation dialog whose positive button tells the host activity to log the user out.
 */
public class LogoutDialog extends SimpleTextDialogParent {
    private final static String TAG = "LogoutDialog";
    private String title;
    private String message;
    private int positiveButtonRes;
    private int negativeButtonRes;

    /**
     * The strings and resource ids go in the Bundle rather than fields so they are restored when
     * the fragment is recreated.
     */
    public static LogoutDialog newInstance(String title, String message, @StringRes int positiveButtonRes, @StringRes int negativeButtonRes) {
        LogoutDialog dialog = new LogoutDialog();

        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        args.putInt("positiveButtonRes", positiveButtonRes);
        args.putInt("negativeButtonRes", negativeButtonRes);

        dialog.setArguments(args);

        return dialog;
    }

    /**
     * The host must implement LogoutDialogListener for the positive button to do anything.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        try {
            pListener = (LogoutDialogListener) context;
        } catch (ClassCastException e) {
            e.printStackTrace();
            FirebaseUtils.logNonFatalError(e);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments the title and message stay null and the button ids stay 0.
        if(getArguments() != null) {
            this.title = getArguments().getString("title");
            this.message = getArguments().getString("message");
            this.positiveButtonRes = getArguments().getInt("positiveButtonRes");
            this.negativeButtonRes = getArguments().getInt("negativeButtonRes");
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
        Button negativeButton = view.findViewById(R.id.negative_button);
        ((TextView) view.findViewById(R.id.title)).setText(title);
        ((TextView) view.findViewById(R.id.message)).setText(message);

        positiveButton.setText(positiveButtonRes);
        positiveButton.setOnClickListener(v -> {
            // instanceof is false for an unset listener, so the button then only closes the
            // dialog.
            if(pListener instanceof LogoutDialogListener) {
                ((LogoutDialogListener) pListener).onLogoutClickPositive();
            }
            // Dismissed after the host has been told, so the logout request is sent whether or not
            // dismissal follows.
            LogoutDialog.this.dismiss();
        });

        negativeButton.setText(negativeButtonRes);
        // Declining just closes the dialog, with no call to the host.
        negativeButton.setOnClickListener(v -> LogoutDialog.this.dismiss());

        return view;
    }
}
