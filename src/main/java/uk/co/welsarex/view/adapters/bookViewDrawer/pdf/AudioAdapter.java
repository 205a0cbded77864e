/*
 * Lists the PDF book's audio file names as rows and turns a tap on a row into a play request. The
 * adapter holds the list and listener it is given; onCreateViewHolder inflates each row once, and
 * onBindViewHolder fills it and sets its click handler. The same rows are reused by VideoAdapter.
 */
package uk.co.welsarex.view.adapters.bookViewDrawer.pdf;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import uk.co.welsarex.R;

/**
 * Lists the PDF book's audio files by name; a tap asks the host to play the file.
 */
public class AudioAdapter extends RecyclerView.Adapter<AudioAdapter.ViewHolder> {
    private static final String TAG = "AudioAdapter";

    /**
     * Plays a media file of the book, given by its bare file name.
     */
    public interface PlayMediaInterface {
        /**
         * Receives the row's bare name exactly as held in the list, so the host has to resolve it
         * to a real file.
         */
        void playMedia(String filePath);
    }

    /**
     * Held as passed, not copied, so getItemCount follows later changes to the caller's list once
     * it notifies the adapter.
     */
    private final List<String> mFileNames;
    private final PlayMediaInterface mListener;

    public AudioAdapter(List<String> fileNames, PlayMediaInterface listener) {
        mFileNames = fileNames;
        mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row its layout params, while
        // RecyclerView does the attaching itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.pdf_header_view, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String fileName = mFileNames.get(position);
        holder.title.setText(fileName);
        // Set again on every bind because holders are recycled; it captures the bound name, not
        // the position, so a recycled row plays its current file.
        holder.itemView.setOnClickListener(v -> mListener.playMedia(fileName));
    }

    @Override
    public int getItemCount() {
        return mFileNames.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;

        ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
        }
    }
}
