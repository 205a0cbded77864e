/*
 * Downloads a zipped video for one queued job, checks it against an MD5 checksum, extracts it next
 * to the zip and reports through local broadcasts. onHandleWork copies the intent's extras into
 * instance fields that the broadcast helpers read, and streams the url into path/fileName while
 * sending progress. Then, unless the job was cancelled or had no extras, it calls
 * broadcastFinishIntent, which computes the MD5, unzips on a match and deletes the zip. Every
 * broadcast carries the action PERCENTAGE_UPDATE, and receivers tell the outcomes apart by which
 * boolean extra is set. shouldContinue turning false acts as a cancel request, polled once per
 * chunk.
 */
package uk.co.welsarex.services;

import android.content.Intent;

import androidx.core.app.JobIntentService;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.apache.commons.io.IOUtils;

import uk.co.welsarex.R;
import uk.co.welsarex.utilities.ExternalStorageUtils;
import uk.co.welsarex.utilities.FirebaseUtils;
import uk.co.welsarex.utilities.Log;
import uk.co.welsarex.utilities.MD5;

public class DownloadVideoIntentService extends JobIntentService {

    private static final String TAG = "DL-VideoIntentService";

    /**
     * Chunk size for download reads, unzip reads and the BufferedOutputStream.
     */
    private static final int DEFAULT_BUFFER = 1024;
    /**
     * The only job action that triggers a download.
     */
    public static final String DOWNLOAD_ACTION = "uk.co.welsarex.DownloadVideoIntentService.action";
    /**
     * DOWNLOAD_ONGOING, DOWNLOAD_CANCELLED, DOWNLOAD_COMPLETED, INTEGRITY_CHECK_FAILED and
     * UNZIP_FAILED are boolean extra keys, not actions; each broadcast sets one of them to true.
     */
    public static final String DOWNLOAD_ONGOING = "uk.co.welsarex.DownloadVideoIntentService.ongoing";
    public static final String DOWNLOAD_CANCELLED = "uk.co.welsarex.DownloadVideoIntentService.cancelled";
    public static final String DOWNLOAD_COMPLETED = "uk.co.welsarex.DownloadVideoIntentService.completed";
    /**
     * The action of every broadcast, progress and results alike.
     */
    public static final String PERCENTAGE_UPDATE = "uk.co.welsarex.DownloadVideoIntentService.update";
    public static final String INTEGRITY_CHECK_FAILED = "uk.co.welsarex.DownloadVideoIntentService.integrityfail";
    public static final String UNZIP_FAILED = "uk.co.welsarex.DownloadVideoIntentService.unzipfail";

    /**
     * Per-job state set in onHandleWork and read by broadcastFinishIntent and the other broadcast
     * helpers.
     */
    private String zipFilePath;
    private File zipFile;
    private String checksum;
    private Long downloadingVideoID;
    private String videoFilename;
    private int fragmentPosition;

    public static volatile boolean shouldContinue;

    @Override
    protected void onHandleWork(Intent intent) {


        if(intent.getExtras() == null) {
            FirebaseUtils.logNonFatalError(new Throwable("intent.getExtras() == null"));
            broadcastCancelIntent();
            this.stopSelf();
            return;
        }

        String url = intent.getExtras().getString("url");
        String filename = intent.getExtras().getString("fileName");
        String path = intent.getExtras().getString("path");
        long fileSize = intent.getExtras().getLong("size");
        // An absent key gives 0, which is boxed into the Long field.
        downloadingVideoID = intent.getExtras().getLong("downloadingVideoID");
        videoFilename = intent.getExtras().getString("videoFilename");
        checksum = intent.getExtras().getString("checksum");
        fragmentPosition = intent.getExtras().getInt("fragmentPosition");

        // unzipVideo later takes the extraction directory from the text before the last "/", so
        // this path depends on "/" being the separator.
        zipFilePath = path + File.separator + filename;
        zipFile = new File(zipFilePath);


        shouldContinue = true;

        // When the action differs or url is null, no download happens, yet broadcastFinishIntent
        // below still checks whatever file sits at zipFilePath.
        if (intent.getAction().equals(DOWNLOAD_ACTION) && url != null) {

            HttpURLConnection connection = null;
            FileOutputStream fos = null;
            InputStream is = null;
            try {
                URL u = new URL(url);
                connection = (HttpURLConnection) u.openConnection();
                // The directory must exist before the FileOutputStream is opened, or opening it
                // throws.
                ExternalStorageUtils.createExternalDir(path);
                fos = new FileOutputStream(zipFile);
                is = connection.getInputStream();

                byte[] buffer = new byte[DEFAULT_BUFFER];
                long bytesReceived = 0;
                int read;
                int percentage_completed = -1;

                while (((read = is.read(buffer)) != -1 && isStopped() == false)) {
                    // If the user cancelled the download, delete downloaded content
                    // and reset flag
                    if(!shouldContinue) {
                        // Reset before returning so the flag does not cancel the next job; the
                        // return also skips the checksum and unzip step.
                        shouldContinue = true;
                        zipFile.delete();
                        broadcastCancelIntent();
                        this.stopSelf();
                        return;
                    }
                    bytesReceived += read;
                    fos.write(buffer, 0, read);
                    // Worked case: fileSize 3000 and 1500 bytes received give 150000 / 3000 = 50.
                    int currentPercentage = (int) ((bytesReceived * 100L) / fileSize);
                    // Starting from -1, the first update goes out above 4 percent, and each later
                    // one needs a rise of more than 5 points.
                    if(currentPercentage > (percentage_completed + 5)){
                        Log.d(TAG, String.valueOf(currentPercentage));
                        broadcastUpdateIntent(currentPercentage);
                        percentage_completed = currentPercentage;
                    }
                }

                // A stop through isStopped() leaves the partial zip in place; the checksum
                // comparison in broadcastFinishIntent then decides whether it is kept.
                fos.flush();
            } catch (IOException e) {
                // The partial zip is not removed here; the checksum step that follows reports
                // INTEGRITY_CHECK_FAILED and deletes the file when its MD5 differs.
                FirebaseUtils.logNonFatalError(e);
                e.printStackTrace();
            } finally {
                IOUtils.closeQuietly(is);
                IOUtils.closeQuietly(fos);
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }

        broadcastFinishIntent();
    }

    @Override
    public boolean onStopCurrentWork() {
        Log.d(TAG, "onStopCurrentWork");
        // Each stop is logged as a non-fatal error; the base result tells JobIntentService whether
        // to reschedule.
        FirebaseUtils.logNonFatalError(new Throwable(getString(R.string.job_intent_service_stop)));

        return super.onStopCurrentWork();
    }

    private void broadcastUpdateIntent(int currentPercentage) {

        Intent intent = new Intent();
        intent.setAction(PERCENTAGE_UPDATE);
        // The progress broadcast is marked by DOWNLOAD_ONGOING and carries only the percentage and
        // the video id.
        intent.putExtra(DOWNLOAD_ONGOING, true);
        intent.putExtra("progressPercentage", currentPercentage);
        intent.putExtra("downloadingVideoID", downloadingVideoID);

        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(DownloadVideoIntentService.this);

        manager.sendBroadcast(intent);
    }

    private void broadcastCancelIntent() {

        Intent intent = new Intent();
        intent.setAction(PERCENTAGE_UPDATE);
        // Unlike the progress broadcast, the cancel broadcast also carries videoFilename and
        // fragmentPosition.
        intent.putExtra(DOWNLOAD_CANCELLED, true);
        intent.putExtra("downloadingVideoID", downloadingVideoID);
        intent.putExtra("videoFilename", videoFilename);
        intent.putExtra("fragmentPosition", fragmentPosition);

        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(DownloadVideoIntentService.this);

        manager.sendBroadcast(intent);
    }

    private void broadcastFinishIntent() {

        Intent intent = new Intent();
        intent.setAction(PERCENTAGE_UPDATE);

        // The whole zip is hashed on the worker thread; String.equals makes the match exact, so
        // the expected checksum must have the same letter case and format that MD5.calculateMD5
        // returns.
        String md5 = MD5.calculateMD5(zipFile);
        if(checksum.equals(md5)) {
            // unzipVideo deletes the zip itself on every path and returns null on failure or when
            // the archive held no files, which is reported as UNZIP_FAILED.
            if(unzipVideo(zipFilePath) != null) {
                intent.putExtra(DOWNLOAD_COMPLETED, true);
                intent.putExtra("videoFilename", videoFilename);
                intent.putExtra("fragmentPosition", fragmentPosition);
            } else {
                intent.putExtra(UNZIP_FAILED, true);
                intent.putExtra("videoFilename", videoFilename);
                intent.putExtra("fragmentPosition", fragmentPosition);
                zipFile.delete();
            }
        } else {
            intent.putExtra(INTEGRITY_CHECK_FAILED, true);
            intent.putExtra("videoFilename", videoFilename);
            intent.putExtra("fragmentPosition", fragmentPosition);
            // A zip whose MD5 does not match is deleted so it is not left under the path.
            zipFile.delete();
        }

        // Every result broadcast carries the video id, whatever the outcome.
        intent.putExtra("downloadingVideoID", downloadingVideoID);

        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(DownloadVideoIntentService.this);

        manager.sendBroadcast(intent);
    }

    /**
     * Returns the last extracted entry's name with its leading '/', or null when no file entry was
     * written or extraction failed; the zip is deleted on every path.
     */
    private String unzipVideo(String zipFilePath) {

        // Overwritten for each file entry, so only the last extracted name is returned.
        String unzippedvideoname = null;

        // Extraction goes into the zip's own directory, e.g. /data/videos/clip.zip extracts into
        // /data/videos.
        File extractedVideoDirectory = new File(zipFilePath.substring(0, zipFilePath.lastIndexOf("/")));

        try (ZipFile file = new ZipFile(zipFilePath)) {
            Log.d(TAG, "Started unzipping " + zipFilePath);

            Enumeration entries = file.entries();

            while (entries.hasMoreElements()) {
                ZipEntry entry = (ZipEntry) entries.nextElement();

                // Directory entries are skipped and every file is flattened into that one
                // directory: an entry a/b/video.mp4 is written as video.mp4, so two entries with
                // the same base name overwrite each other.
                if (!entry.isDirectory()) {
                    BufferedInputStream is = new BufferedInputStream(file
                            .getInputStream(entry));
                    int currentByte;
                    // establish buffer for writing file
                    byte data[] = new byte[DEFAULT_BUFFER];

                    // write the current file to the destination
                    unzippedvideoname = "/" + entry.getName().substring(entry.getName().lastIndexOf("/") + 1);
                    // Adding the String to the File uses the File's path text, giving for instance
                    // /data/videos/video.mp4.
                    FileOutputStream fos = new FileOutputStream(extractedVideoDirectory + unzippedvideoname);
                    BufferedOutputStream dest = new BufferedOutputStream(fos,
                            DEFAULT_BUFFER);

                    // read and write until last byte is encountered
                    while ((currentByte = is.read(data, 0, DEFAULT_BUFFER)) != -1) {
                        dest.write(data, 0, currentByte);
                    }
                    dest.flush();
                    dest.close();
                    is.close();
                }
            }
        } catch (Exception e) {
            // Any exception, checked or not, ends extraction; the name is cleared so the caller
            // reports UNZIP_FAILED even if some files were already written.
            FirebaseUtils.logNonFatalError(e);
            e.printStackTrace();
            extractedVideoDirectory.delete();
            unzippedvideoname = null;
        }

        Log.d(TAG, "Unzipped Video" + zipFilePath);

        File zipFile = new File(zipFilePath);
        // Runs after success and failure alike; delete returning false only skips the log line.
        if (zipFile.delete()) {
            Log.d(TAG, zipFilePath + " deleted");
        }

        return unzippedvideoname;
    }
}
