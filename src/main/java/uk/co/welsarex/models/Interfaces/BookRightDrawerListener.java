/*
 * Callbacks a right-side book drawer raises for taps on video, contents and assignment entries,
 * assignment sync, stopping downloads and deleting videos.
 */
package uk.co.welsarex.models.Interfaces;

import uk.co.welsarex.models.dao.Video;

public interface BookRightDrawerListener {

    void onClickVideoTitle( int id);

    void onClickContentsTitle( int pageNumber);

    void onClickAssignmentTitle( int pageNumber);

    void onClickSyncAssignment();

    void onClickStopDownload( long id);

    void onClickDeleteVideo(Video video);
}
