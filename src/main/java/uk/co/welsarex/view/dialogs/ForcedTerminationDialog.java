/*
 * Builds a non-cancellable error dialog from the shared simple-text layout, with the title fixed
 * to the error string, the given message, and a single button. The message and button label travel
 * in the arguments Bundle, so they survive the fragment being recreated, and onCreate reads them
 * back before onCreateView uses them.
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
 * Error dialog for conditions the app cannot run under (no database, no storage, rooted device).
 * It cannot be cancelled, and its only button closes every activity of the app.
 */
public class ForcedTerminationDialog extends SimpleTextDialogParent {
    private final static String TAG = "ForcedTerminationDialog";
    private String message;
    private int positiveButtonRes;

    /**
     * Cancellation is switched off here, so neither back nor an outside tap can skip the button's
     * exit path.
     */
    public static ForcedTerminationDialog newInstance(String message, @StringRes int positiveButtonRes) {
        ForcedTerminationDialog dialog = new ForcedTerminationDialog();

        Bundle args = new Bundle();
        args.putString("message", message);
        args.putInt("positiveButtonRes", positiveButtonRes);

        dialog.setArguments(args);
        dialog.setCancelable(false);

        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are missing only if the dialog was built without newInstance; the fields then
        // stay null and 0.
        if(getArguments() != null) {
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
        // The layout has two buttons; hiding the negative one leaves the exit as the only choice.
        view.findViewById(R.id.negative_button).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.title)).setText(getString(R.string.error));
        ((TextView) view.findViewById(R.id.message)).setText(message);

        positiveButton.setText(positiveButtonRes);
        positiveButton.setOnClickListener(v -> {
            ForcedTerminationDialog.this.dismiss();
            // finishAffinity ends this activity and those below it in the task that share its
            // affinity, so the app closes instead of returning to an earlier screen.
            requireActivity().finishAffinity();
        });

        return view;
    }
}
