package uk.co.welsarex.view.adapters.bookViewDrawer.pdf;

import java.util.List;

/**
 * Lists the PDF book's video files by name; a tap asks the host to play the file. The rows are
 * those of AudioAdapter.
 */
public class VideoAdapter extends AudioAdapter {
    private static final String TAG = "VideoAdapter";

    /**
     * Adds nothing to AudioAdapter; rows and taps work the same way.
     */
    public VideoAdapter(List<String> fileNames, PlayMediaInterface listener) {
        super(fileNames, listener);
    }
}
