/*
 * Row model for one video in the right drawer. It holds the title and download progress as
 * LiveData, seeded from the Video in the constructor. Clicks go to the listener: select through
 * the videos adapter's position lookup, delete with the Video itself, and cancel with the video's
 * id.
 */
package uk.co.welsarex.models.bookViewDrawers;

import androidx.lifecycle.MutableLiveData;

import uk.co.welsarex.models.Interfaces.BookRightDrawerListener;
import uk.co.welsarex.models.dao.Video;
import uk.co.welsarex.view.adapters.bookViewDrawer.RightDrawerPagerAdapter;

public class VideoRow {
    private MutableLiveData<String> title = new MutableLiveData<>();
    private MutableLiveData<Integer> downloadProgress = new MutableLiveData<>();
    private int position;
    private Video video;

    private RightDrawerPagerAdapter rightDrawerPagerAdapter;

    private BookRightDrawerListener mListener;

    public VideoRow(RightDrawerPagerAdapter rightDrawerPagerAdapter, Video video, int pos, BookRightDrawerListener listener){
        this.rightDrawerPagerAdapter = rightDrawerPagerAdapter;
        position = pos;
        this.video = video;
        mListener = listener;
        title.setValue(video.getTitle());
        // Progress is captured once here; later changes arrive only through setDownloadProgress.
        downloadProgress.setValue(video.getDownloadProgress());
    }

    public void onVideoSelect(){
        int id = rightDrawerPagerAdapter.getVideosAdapter().getFragmentFromScrollPosition(position);
        mListener.onClickVideoTitle(id);
    }

    public void onDeleteClick(){
        mListener.onClickDeleteVideo(video);
    }

    public void onCancelDownloadClick(){
        mListener.onClickStopDownload(video.getId());
    }

    /**
     * Must be called on the main thread, since MutableLiveData.setValue requires it.
     */
    public void setDownloadProgress(int progress){
        downloadProgress.setValue(progress);
    }

    public MutableLiveData<String> getTitle() {
        return title;
    }

    public MutableLiveData<Integer> getDownloadProgress() {
        return downloadProgress;
    }

}
