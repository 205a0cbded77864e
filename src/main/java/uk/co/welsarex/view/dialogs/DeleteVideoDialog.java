/*
 * Confirmation dialog for deleting a video by its numeric id. The id goes into the fragment
 * arguments in newInstance, is read back in onCreate, and is passed to the host's
 * onPositiveDeleteVideo when the positive button is tapped; the dialog then closes. Title, message
 * and button labels follow the same path from arguments to fields to views, and a label resource
 * of 0 hides its button. The host listener is taken from the context in onAttach.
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
import uk.co.welsarex.view.dialogs.DialogClickListeners.DeleteVideoListener;

public class DeleteVideoDialog extends SimpleTextDialogParent {
    private final static String TAG = "DeleteVideoDialog";
    protected String title;
    protected String message;
    protected int positiveButtonRes;
    protected int negativeButtonRes;

    /**
     * Id of the video to delete, 0 when none was supplied.
     */
    private long videoIdToDelete;

    protected Button positiveButton;
    protected Button negativeButton;
    protected TextView titleView;
    protected TextView messageView;

    public static DeleteVideoDialog newInstance(
            String title, String message,
            @StringRes int positiveButtonRes, @StringRes int negativeButtonRes,
            long videoIdToDelete)
    {
        DeleteVideoDialog dialog = new DeleteVideoDialog();

        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        args.putInt("positiveButtonRes", positiveButtonRes);
        args.putInt("negativeButtonRes", negativeButtonRes);
        args.putLong("videoIdToDelete", videoIdToDelete);

        dialog.setArguments(args);

        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // A host that is not a DeleteVideoListener is printed and logged as non-fatal rather
            // than crashing.
            pListener = (DeleteVideoListener) context;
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

            // getLong returns 0 for a missing key, and the field already defaults to 0. An absent
            // id therefore ends up as 0 and is still passed to the listener.
            if(getArguments().getLong("videoIdToDelete") != 0) {
                this.videoIdToDelete = getArguments().getLong("videoIdToDelete");
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The parent's view is ignored; only the layout inflated on the next line is returned.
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
            positiveButton.setOnClickListener(v -> {
                // Runs the callback only for a DeleteVideoListener host, passing videoIdToDelete;
                // the dialog closes either way.
                if(pListener != null  && pListener instanceof DeleteVideoListener) {
                    ((DeleteVideoListener)pListener).onPositiveDeleteVideo(videoIdToDelete);
                }
                DeleteVideoDialog.this.dismiss();
            });
        }

        // Negative button
        if(negativeButtonRes == 0) {
            negativeButton.setVisibility(View.GONE);
        } else {
            negativeButton.setText(negativeButtonRes);
            // Cancelling closes the dialog without a callback.
            negativeButton.setOnClickListener(v -> DeleteVideoDialog.this.dismiss());
        }

        return view;
    }
}
