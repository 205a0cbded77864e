package uk.co.welsarex.models.dao.utils;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import uk.co.welsarex.models.dao.Video;
import uk.co.welsarex.models.dao.VideoDao;

/**
 * A Video is identified by its AppID and Idref pair. All IDs returned here are local DB row IDs.
 */
public class VideoHelper extends BaseHelper {

    /**
     * Adds a video into the database if there is no video with the specified AppId and IdRef combination, or returns the DB row ID of the existing video.
     * @param context current context
     * @param titleId title/article ID
     * @param itemIdRef IdRef of title item in resource data file
     * @param videoTitle video title
     * @param videoFilename video filename
     * @param downloadProgress download progress
     * @return DB row ID of inserted or existing video
     */
    public static long addVideo(Context context, String titleId, String itemIdRef, String videoTitle, String videoFilename, int downloadProgress) {
        VideoDao videoDao = (VideoDao) getDaoSession(context, "VIDEO_DAO");
        // limit(1) stops unique() from throwing if the pair is stored more than once; the first
        // row wins.
        Video videoInDatabase = videoDao.queryBuilder().where(VideoDao.Properties.AppID.eq(titleId), VideoDao.Properties.Idref.eq(itemIdRef)).limit(1).unique();

        // add video to the database if it is not already added, otherwise do nothing
        if (videoInDatabase == null) {
            Video newVideo = new Video();
            newVideo.setAppID(titleId);
            newVideo.setTitle(videoTitle);
            newVideo.setFilename(videoFilename);
            newVideo.setIdref(itemIdRef);
            newVideo.setDownloadProgress(downloadProgress);
            return videoDao.insert(newVideo);
        } else {
            // An existing video is returned unchanged; the title, filename and progress passed in
            // are ignored.
            return videoInDatabase.getId();
        }
    }

    /**
     * Delete video from database.
     * @param context current context
     * @param videoId video ID
     */
    public static void deleteVideoById(Context context, Long videoId) {
        VideoDao videoDao = (VideoDao) getDaoSession(context, "VIDEO_DAO");
        // A missing ID is ignored, so deleting the same video twice has no effect.
        Video video = videoDao.queryBuilder().where(VideoDao.Properties.Id.eq(videoId)).unique();
        if (video != null) {
            videoDao.delete(video);
        }
    }

    /**
     * Get all videos in database with given title/article ID
     * @param context current context
     * @param titleId title/article ID
     * @return list of videos
     */
    public static List<Video> getVideosByAppId(Context context, String titleId) {
        VideoDao videoDao = (VideoDao) getDaoSession(context, "VIDEO_DAO");
        // Gives an empty list when the title has no videos.
        return videoDao.queryBuilder().where(VideoDao.Properties.AppID.eq(titleId)).list();
    }

    /**
     * Gets a list of Video objects with specified App ID.
     * If readMode is 1, all existing videos will be returned,
     * otherwise only videos with IDs that exist in the itemIdRefs list will be returned.
     * @param context current context
     * @param titleId title/article ID
     * @param itemIdRefs ID refs of the items that exist under a title/article (not used when mode is 1)
     * @param readMode mode of operation (all editions or specific edition)
     * @return list of videos
     */
    public static List<Video> getVideosByAppId(Context context, String titleId, List<String> itemIdRefs, int readMode) {
        VideoDao videoDao = (VideoDao) getDaoSession(context, "VIDEO_DAO");
        List<Video> allVideos = videoDao.queryBuilder().where(VideoDao.Properties.AppID.eq(titleId)).list();

        // readMode 1 returns every video for the title. Any other value filters by itemIdRefs,
        // which must then be non-null.
        if (readMode == 1) {
            return allVideos;
        } else {
            List<Video> specificEditionVideos = new ArrayList<>();
            for (Video video : allVideos) {
                // Filtering happens in memory. For example, videos with Idrefs a, b and c and
                // itemIdRefs [a, c] give two videos.
                if (itemIdRefs.contains(video.getIdref()))
                    specificEditionVideos.add(video);
            }

            return specificEditionVideos;
        }
    }

    /**
     * Returns the Video object with the specified database ID.
     * @param context current context
     * @param id unique database id of the video
     * @return Video object if found or null if not found
     */
    public static Video getVideoById(Context context, long id) {
        VideoDao videoDao = (VideoDao) getDaoSession(context, "VIDEO_DAO");
        // Gives null when no row has that ID.
        return videoDao.queryBuilder().where(VideoDao.Properties.Id.eq(id)).unique();
    }
}
