/*
 * Shows the progress of sending a book, driven by the state strings that BonjourHttpServer writes
 * into the shared BonjourViewModel. It starts in a zipping look with no cancel button. Once the
 * state becomes serving_file, it observes progress and shows a byte progress bar with cancel, and
 * it closes itself on done or error. Cancel sets the server's cancel flag and dismisses.
 */
package uk.co.welsarex.bonjour.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ObservableInt;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import uk.co.welsarex.R;
import uk.co.welsarex.bonjour.viewmodels.BonjourViewModel;

public class TransferDialog extends DialogFragment{

    private static final String TAG = "TransferDialog";

    private BonjourViewModel bonjourViewModel;

    private ProgressBar zipProgress;
    private ProgressBar downloadProgress;
    private TextView description;
    private TextView title;
    private Button cancelBtn;
    private RelativeLayout progressLayout;
    private RelativeLayout cancelLayout;

    private String message;
    private boolean cancel = false;

    public TransferDialog() {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        bonjourViewModel = new ViewModelProvider(getActivity()).get(BonjourViewModel.class);
        // Observed with the fragment as owner, so state changes are followed for the fragment's
        // lifetime rather than its view's.
        bonjourViewModel.getState().observe(this,this::bonjourStateChanged);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        if (getDialog().getWindow() != null) {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        View view = inflater.inflate(R.layout.bonjour_dialog, container, true);


        zipProgress = view.findViewById(R.id.zip_progress);
        downloadProgress = view.findViewById(R.id.download_progress);
        // The initial max of 100 is replaced by the byte total in setProgress.
        downloadProgress.setMax(100);
        progressLayout = view.findViewById(R.id.progressLayout);
        cancelLayout = view.findViewById(R.id.buttonLayout);

        title = view.findViewById(R.id.title);
        // The default title text, which setZipping shows; setTitle can replace it.
        message = "Sending Book:";
        description = view.findViewById(R.id.description);
        description.setText(message);

        cancelBtn = view.findViewById(R.id.cancel);
        cancelBtn.setOnClickListener(v -> {
            // The server's progress thread then closes the stream and reports done.
            bonjourViewModel.getBonjourHttpServer().setDownloadCanceled(true);
            cancelBtn.setVisibility(View.GONE);
            dismiss();
        });

        // start in the zipping state
        setZipping();

        return view;
    }
    private boolean isCanceled() {
        return cancel;
    }

    public void setDescription(String description) {
        this.description.setText(description);
    }

    /**
     * title is null before onCreateView, so the text is also kept in message for setZipping to
     * show later.
     */
    public void setTitle(String message){
        if(this.title!=null){
            this.title.setText(message);
        }
        this.message = message;
    }
    private void bonjourStateChanged(String state){
        // error and done close the dialog; serving_file starts following byte progress.
        switch (state){
            case "error":
            case "done":
                dismiss();
                break;
            case "serving_file":
                bonjourViewModel.getProgress().observe(this,this::bonjourProgressUpdate);
                break;
        }

    }
    private void bonjourProgressUpdate(ObservableInt progress){
        // Progress is in bytes sent, and the max comes from the view model's total zip size.
        setProgress(progress.get(),bonjourViewModel.getMax());
    }

    /**
     * The cancel controls stay hidden while zipping, so a transfer can only be canceled once
     * serving starts.
     */
    private void setZipping() {
        cancelBtn.setVisibility(View.GONE);
        zipProgress.setVisibility(View.VISIBLE);
        title.setText(message);
        description.setText("Zipping Book ...");
        cancelLayout.setVisibility(View.GONE);
    }

    public void setProgress(int progress,int max) {

        cancelLayout.setVisibility(View.VISIBLE);
        cancelBtn.setVisibility(View.VISIBLE);

        zipProgress.setVisibility(View.GONE);
        progressLayout.setVisibility(View.GONE);

        downloadProgress.setMax(max);
        downloadProgress.setProgress(progress);
        downloadProgress.setVisibility(View.VISIBLE);

        // Integer division in megabytes; for example, 3,000,000 of 10,000,000 bytes shows
        // "Downloaded : 2 / 9 Mb".
        String value = "Downloaded : " + progress / 1024/1024 + " / " + max / 1024/1024 + " Mb";
        description.setText(value);
        if (this.isCanceled()) {
            description.setText("Transfer canceled...");
            this.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the activity-scoped view model reference when the fragment is destroyed.
        bonjourViewModel = null;
        super.onDestroy();
    }
}
