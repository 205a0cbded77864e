/*
 * Lists videos in the drawer, one row per video. Each video is registered with a page index, and
 * one VideoRow is made per video and stored by video id. Because of that, getView binds the stored
 * row and refreshItem can push download progress to the same object. refreshList rebuilds both the
 * rows and the stored VideoRows.
 */
package uk.co.welsarex.view.adapters.bookViewDrawer;

import android.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;

import uk.co.welsarex.R;
import uk.co.welsarex.databinding.DrawerRowVideoBinding;
import uk.co.welsarex.models.Interfaces.BookRightDrawerListener;
import uk.co.welsarex.models.OpfAttributes;
import uk.co.welsarex.models.bookViewDrawers.VideoRow;
import uk.co.welsarex.models.dao.Video;

public class BookVideosAdapter extends ParentAdapter {

    private static final String TAG = "BookVideosAdapter";

    private OpfAttributes attributes;
    private RightDrawerPagerAdapter rightDrawerPagerAdapter;

    // List of all the video's
    private List<Video> videos;

    // Used to store each video views object
    private LongSparseArray<VideoRow> videoRowHashMap = new LongSparseArray<>();
    private BookRightDrawerListener mListener;


    BookVideosAdapter(final OpfAttributes attributes, List<Video> videos, final BookRightDrawerListener mListener, final RightDrawerPagerAdapter rightDrawerPagerAdapter) {

        this.attributes = attributes;
        this.mListener = mListener;
        this.rightDrawerPagerAdapter = rightDrawerPagerAdapter;

        this.videos = videos;

        addVideosInAdapter();

    }


    @Override
    public int getViewTypeCount() {
        return 1;
    }

    /**
     * Handles the layout population for each item
     * @param position current layout position
     * @param v layout
     * @param parent arent view
     * @return - returns the layout view.
     */

    @Override
    public View getView(final int position, View v, ViewGroup parent) {

        final ViewHolder holder;

        if (v == null) {

            DrawerRowVideoBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.drawer_row_video, parent, false);
            holder = new ViewHolder(binding);
            holder.view = binding.getRoot();
            holder.view.setTag(holder);

        } else {
            holder = (ViewHolder) v.getTag();
        }

        // Looks the row up through the videos list by position, which matches mData because every
        // video is added in list order.
        holder.binding.setVideoRow(videoRowHashMap.get(videos.get(position).getId()));
        holder.binding.setLifecycleOwner((LifecycleOwner) parent.getContext());

        return holder.view;
    }

    private void addVideosInAdapter(){

        int count = 0;
        for (Video video : videos){
            // Spine index of the video's idref, or -1 if it is absent.
            int index = attributes.spine.indexOf(video.getIdref());
            // DigiPub 2 readers look rows up by page, so its rows are keyed by the activity's page.
            addItem(video, attributes.pageIds == null || index < 0 ? index : attributes.pageIds.indexOf(attributes.manifest.get(index).pageId));
            // count is the video's position in the list and is passed to its row.
            videoRowHashMap.put(video.getId(), new VideoRow(rightDrawerPagerAdapter, video, count, mListener));
            count ++;
        }

        notifyDataSetChanged();
    }

    void refreshList(List<Video> videos){
        this.videos = videos;
        clearAll();
        addVideosInAdapter();
        notifyDataSetChanged();
    }

    /**
     * mediaId must belong to a video from the latest build, or the lookup gives null and the call
     * on it throws.
     */
    public void refreshItem(long mediaId, int progress) {
        VideoRow videoRow = videoRowHashMap.get(mediaId);
        videoRow.setDownloadProgress(progress);
    }


    /**
     * View holder type, stored as layout tags
     */
    static class ViewHolder {
        private View view;
        private DrawerRowVideoBinding binding;

        ViewHolder(DrawerRowVideoBinding binding){
            this.view = binding.getRoot();
            this.binding = binding;
        }
    }

}
