/*
 * Error popup built on the simple text layout. The title is always the error string resource, and
 * the message comes from the fragment arguments. It takes no host listener, so its buttons only
 * dismiss it. A button whose resource id is 0 is hidden, so callers can show a single-button error
 * by passing 0 for the other one.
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

public class ErrorMessageDialog extends SimpleTextDialogParent {
    private final static String TAG = "ErrorMessageDialog";
    protected String message;
    private int positiveButtonRes;
    private int negativeButtonRes;

    private Button positiveButton;
    private Button negativeButton;
    private TextView titleView;
    private TextView messageView;

    /**
     * There is no title parameter because onCreateView fixes the title; a null message leaves the
     * message view empty.
     */
    public static ErrorMessageDialog newInstance(String message, @StringRes int positiveButtonRes, @StringRes int negativeButtonRes) {
        ErrorMessageDialog dialog = new ErrorMessageDialog();

        Bundle args = new Bundle();
        args.putString("message", message);
        args.putInt("positiveButtonRes", positiveButtonRes);
        args.putInt("negativeButtonRes", negativeButtonRes);

        dialog.setArguments(args);

        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Missing arguments give a null message and 0 for both resource ids, which hides both
        // buttons.
        if(getArguments() != null) {
            this.message = getArguments().getString("message");
            this.positiveButtonRes = getArguments().getInt("positiveButtonRes");
            this.negativeButtonRes = getArguments().getInt("negativeButtonRes");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The parent's view is discarded; the dialog_simple_text layout inflated below is what
        // gets returned.
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.dialog_simple_text, container, true);

        positiveButton = view.findViewById(R.id.positive_button);
        negativeButton = view.findViewById(R.id.negative_button);
        titleView = view.findViewById(R.id.title);
        messageView = view.findViewById(R.id.message);

        titleView.setText(getString(R.string.error));
        messageView.setText(message);

        // Positive button
        if(positiveButtonRes == 0) {
            positiveButton.setVisibility(View.GONE);
        } else {
            positiveButton.setText(positiveButtonRes);
            // Both buttons simply dismiss, so which one the user taps makes no difference to the
            // caller.
            positiveButton.setOnClickListener(v-> ErrorMessageDialog.this.dismiss());
        }

        // Negative button
        if(negativeButtonRes == 0) {
            negativeButton.setVisibility(View.GONE);
        } else {
            negativeButton.setText(negativeButtonRes);
            negativeButton.setOnClickListener(v-> ErrorMessageDialog.this.dismiss());
        }

        return view;
    }
}
