/*
 * Input dialog that asks for a bookmark title and hands it, together with an id reference, to a
 * host implementing BookmarkDialogListener. newInstance stores every setting in the fragment
 * arguments, onCreate copies them into fields, and onCreateView builds the title, text field and
 * buttons from those fields. A button whose string resource is 0 is hidden. The listener is taken
 * from the host in onAttach and is called only from the positive button.
 */
package uk.co.welsarex.view.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import uk.co.welsarex.R;
import uk.co.welsarex.utilities.FirebaseUtils;
import uk.co.welsarex.utilities.ToastUtils;
import uk.co.welsarex.view.dialogs.DialogClickListeners.BookmarkDialogListener;

public class BookmarkDialog extends InputDialog {
    private final static String TAG = "BookmarkDialog";
    private String title;
    private String defaultText;
    private String idRef;
    private int positiveButtonRes;
    private int negativeButtonRes;
    private int inputType;

    private Button positiveButton;
    private Button negativeButton;
    private TextView titleView;
    private EditText input;

    /**
     * Settings go through the arguments Bundle so the framework can rebuild the dialog with them
     * after recreation; idRef is passed back to the listener unchanged.
     */
    public static BookmarkDialog newInstance(
            String title, String defaultText,
            String idRef, @StringRes int positiveButtonRes, @StringRes int negativeButtonRes, int inputType)
    {
        BookmarkDialog dialog = new BookmarkDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("defaultText", defaultText);
        args.putString("idRef", idRef);
        args.putInt("positiveButtonRes", positiveButtonRes);
        args.putInt("negativeButtonRes", negativeButtonRes);
        args.putInt("inputType", inputType);

        dialog.setArguments(args);

        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // A host that does not implement the listener is printed and reported as a non-fatal
            // error rather than crashing the attach.
            pListener = (BookmarkDialogListener) context;
        } catch (ClassCastException e) {
            e.printStackTrace();
            FirebaseUtils.logNonFatalError(e);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Missing arguments leave title, defaultText and idRef null and the resource ids and
        // inputType 0; a resource id of 0 later hides its button.
        if(getArguments() != null) {
            this.title = getArguments().getString("title");
            this.defaultText = getArguments().getString("defaultText");
            this.idRef = getArguments().getString("idRef");
            this.positiveButtonRes = getArguments().getInt("positiveButtonRes");
            this.negativeButtonRes = getArguments().getInt("negativeButtonRes");
            this.inputType = getArguments().getInt("inputType");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_input, container, true);

        positiveButton = view.findViewById(R.id.positive_button);
        negativeButton = view.findViewById(R.id.negative_button);
        titleView = view.findViewById(R.id.title);
        input = view.findViewById(R.id.input);

        titleView.setText(title);
        input.setInputType(inputType);

        // Append default text if there is any
        if(defaultText != null) {
            input.setText(defaultText);
            // Moves the cursor to the end of the prefilled text, for example to index 7 for a
            // seven-character default, so typing appends to it.
            input.setSelection(input.getText().length());
        }

        // Positive button
        if(positiveButtonRes == 0) {
            positiveButton.setVisibility(View.GONE);
        } else {
            positiveButton.setText(positiveButtonRes);
            positiveButton.setOnClickListener(v -> {

                String text = input.getText().toString();
                // Titles need at least two characters. "A" shows the too-short toast and keeps the
                // dialog open, while "Ab" is passed on with idRef and the dialog closes.
                if(text.length() > 1) {
                    // The instanceof test is also false for null, so the callback is skipped
                    // unless pListener holds a BookmarkDialogListener.
                    if(pListener != null && pListener instanceof BookmarkDialogListener) {
                        ((BookmarkDialogListener)pListener).onAddBookmarkPositiveClick(text, idRef);
                    }
                    BookmarkDialog.this.dismiss();
                } else {
                    ToastUtils.showMyToast(getResources().getString(R.string.title_too_short));
                }
            });
        }

        // Negative button
        if(negativeButtonRes == 0) {
            negativeButton.setVisibility(View.GONE);
        } else {
            negativeButton.setText(negativeButtonRes);
            // The negative button only dismisses; nothing is reported to the host.
            negativeButton.setOnClickListener(v -> BookmarkDialog.this.dismiss());
        }

        return view;
    }
}
