/*
 * Fills the audio drawer with the names of the files in the book's audio folder. The book comes
 * from the PdfViewModel scoped to the activity, which the other drawer pages share. The adapter
 * gets the host activity as its play callback, so that activity must implement
 * AudioAdapter.PlayMediaInterface or the cast throws.
 */
package uk.co.welsarex.view.ui.bookViewDrawer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import uk.co.welsarex.R;
import uk.co.welsarex.utilities.ConstantStrings;
import uk.co.welsarex.view.adapters.bookViewDrawer.pdf.AudioAdapter;
import uk.co.welsarex.viewmodels.bookView.PdfViewModel;

public class PdfAudioFragment extends Fragment {
    private RecyclerView recyclerView;
    private PdfViewModel pdfViewModel;
    private List<String> audioList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.pdf_media_fragment, container, false);
        recyclerView = rootView.findViewById(R.id.media_recycler_view);
        pdfViewModel = new ViewModelProvider(getActivity()).get(PdfViewModel.class);
        // Example: a book path of b1 gives EPUBS_FOLDER_PATH/b1/b1/audio, because the book path
        // appears twice.
        File file = new File(ConstantStrings.EPUBS_FOLDER_PATH + File.separator + pdfViewModel.getBook().getPath() + File.separator + pdfViewModel.getBook().getPath() + File.separator + "audio");
        // If the folder is missing, the recycler view gets no adapter and stays empty.
        if (file.exists()) {
            // The list is a field that outlives a recreated view, so without clearing it each file
            // name would be added again.
            audioList.clear();
            // Names keep the order listFiles returns them in; nothing sorts them.
            for (File document : file.listFiles()) {
                audioList.add(document.getName());
            }
            AudioAdapter rvAdapter = new AudioAdapter(audioList, (AudioAdapter.PlayMediaInterface) getActivity());
            recyclerView.setAdapter(rvAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            DividerItemDecoration itemDecor = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);
            recyclerView.addItemDecoration(itemDecor);
        }
        return rootView;
    }
}
