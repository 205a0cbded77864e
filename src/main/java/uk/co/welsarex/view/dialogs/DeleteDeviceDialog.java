/*
 * Confirmation dialog for removing a device identified by a UUID string. The UUID travels through
 * the fragment arguments and is handed to the host's onDeleteDeviceClickPositive when the positive
 * button is tapped. Arguments are written in newInstance, read in onCreate and bound to the simple
 * text layout in onCreateView, while the host listener comes from onAttach. Buttons with a
 * resource id of 0 are hidden, and both visible buttons dismiss the dialog.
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
import uk.co.welsarex.view.dialogs.DialogClickListeners.DeleteDeviceListener;

public class DeleteDeviceDialog extends SimpleTextDialogParent {
    private final static String TAG = "DeleteDeviceDialog";
    protected String title;
    protected String message;
    protected int positiveButtonRes;
    protected int negativeButtonRes;

    /**
     * Device identifier passed back unchanged to the listener; null when no UUID argument was
     * given.
     */
    private String UUID;

    protected Button positiveButton;
    protected Button negativeButton;
    protected TextView titleView;
    protected TextView messageView;

    public static DeleteDeviceDialog newInstance(
            String title, String message,
            @StringRes int positiveButtonRes, @StringRes int negativeButtonRes,
            String UUID)
    {
        DeleteDeviceDialog dialog = new DeleteDeviceDialog();

        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        args.putInt("positiveButtonRes", positiveButtonRes);
        args.putInt("negativeButtonRes", negativeButtonRes);
        args.putString("UUID", UUID);

        dialog.setArguments(args);

        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // A host lacking DeleteDeviceListener is printed and reported as a non-fatal error
            // rather than thrown.
            pListener = (DeleteDeviceListener) context;
        } catch (ClassCastException e) {
            e.printStackTrace();
            FirebaseUtils.logNonFatalError(e);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(getArguments() != null) {
            this.title = getArguments().getString("title");
            this.message = getArguments().getString("message");
            this.positiveButtonRes = getArguments().getInt("positiveButtonRes");
            this.negativeButtonRes = getArguments().getInt("negativeButtonRes");

            // Copies the UUID only when present. A missing key leaves the field at its null
            // default, so the result is the same either way.
            if(getArguments().getString("UUID") != null) {
                this.UUID = getArguments().getString("UUID");
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The parent's return value is not used; this dialog inflates and returns its own layout.
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.dialog_simple_text, container, true);

        positiveButton = view.findViewById(R.id.positive_button);
        negativeButton = view.findViewById(R.id.negative_button);
        titleView = view.findViewById(R.id.title);
        messageView = view.findViewById(R.id.message);

        titleView.setText(title);
        messageView.setText(message);

        // Positive button
        if(positiveButtonRes == 0) {
            positiveButton.setVisibility(View.GONE);
        } else {
            positiveButton.setText(positiveButtonRes);
            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // instanceof is false for null, so this single test covers both a missing and
                    // a wrong-typed listener; the UUID passed may be null.
                    if(pListener instanceof DeleteDeviceListener) {
                        ((DeleteDeviceListener)pListener).onDeleteDeviceClickPositive(UUID);
                    }
                    // Dismisses after the callback, and also when no listener was called.
                    DeleteDeviceDialog.this.dismiss();
                }
            });
        }

        // Negative button
        if(negativeButtonRes == 0) {
            negativeButton.setVisibility(View.GONE);
        } else {
            negativeButton.setText(negativeButtonRes);
            negativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The negative path closes the dialog without telling the host.
                    DeleteDeviceDialog.this.dismiss();
                }
            });
        }

        return view;
    }
}
