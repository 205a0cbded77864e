/*
 * Confirmation dialog for deleting a book. It shows a title and message from the fragment
 * arguments and, on the positive button, calls the host's onClickDeleteBook before dismissing.
 * newInstance packs the texts and button resources into arguments, onCreate copies them into
 * fields, and onCreateView binds them to the simple text layout. The host is captured in onAttach,
 * and a button whose resource id is 0 is hidden.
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
import uk.co.welsarex.view.dialogs.DialogClickListeners.DeleteBookListener;

public class DeleteBookDialog extends SimpleTextDialogParent {
    private final static String TAG = "DeleteBookDialog";
    protected String title;
    protected String message;
    protected int positiveButtonRes;
    protected int negativeButtonRes;

    protected Button positiveButton;
    protected Button negativeButton;
    protected TextView titleView;
    protected TextView messageView;

    /**
     * Takes no book reference, and the callback has no arguments, so which book is deleted is left
     * to the host.
     */
    public static DeleteBookDialog newInstance(
            String title, String message,
            @StringRes int positiveButtonRes, @StringRes int negativeButtonRes)
    {
        DeleteBookDialog dialog = new DeleteBookDialog();

        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        args.putInt("positiveButtonRes", positiveButtonRes);
        args.putInt("negativeButtonRes", negativeButtonRes);

        dialog.setArguments(args);

        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // A host that is not a DeleteBookListener is printed and logged as non-fatal, and
            // attachment continues.
            pListener = (DeleteBookListener) context;
        } catch (ClassCastException e) {
            e.printStackTrace();
            FirebaseUtils.logNonFatalError(e);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, the texts stay null and both resource ids stay 0, which hides both
        // buttons.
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
        // The parent's view is discarded; only the inflated dialog_simple_text layout is used.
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

                // The callback fires only when pListener is a DeleteBookListener; the dialog is
                // dismissed in either case.
                if(pListener != null  && pListener instanceof DeleteBookListener) {
                    ((DeleteBookListener)pListener).onClickDeleteBook();
                }
                DeleteBookDialog.this.dismiss();
            });
        }

        // Negative button
        if(negativeButtonRes == 0) {
            negativeButton.setVisibility(View.GONE);
        } else {
            negativeButton.setText(negativeButtonRes);
            // The negative button only closes the dialog, with no callback.
            negativeButton.setOnClickListener(v -> DeleteBookDialog.this.dismiss());
        }

        return view;
    }
}
