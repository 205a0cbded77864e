/*
 * Runs one package download per queued job: it reads url, path, appId and fileSize from the
 * intent, streams the url into a file under path named after the url's last segment, and reports
 * progress and the outcome as local broadcasts. Static fields mirror the job in progress, so the
 * static query methods work without a service instance. The copy loop treats shouldContinue
 * turning false as a cancel request and checks it once per chunk. onDestroy resets the running
 * flag and the percentage, so getPercentage reads 0 once the service is gone.
 */
package uk.co.welsarex.services;

import android.content.Intent;

import androidx.core.app.JobIntentService;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.commons.io.IOUtils;

import uk.co.welsarex.R;
import uk.co.welsarex.utilities.FirebaseUtils;
import uk.co.welsarex.utilities.Log;

public class DownloadPackageService extends JobIntentService {

    private static final String TAG = "DownloadPackageService";

    /**
     * Chunk size in bytes for each read and write of the copy loop.
     */
    private static final int DEFAULT_BUFFER = 1024;
    /**
     * Extra key holding which of ONGOING, CANCELLED, COMPLETED or FAILED a broadcast reports;
     * every broadcast uses DOWNLOAD_PACKAGE_ACTION as its action, so receivers tell the states
     * apart by this value.
     */
    public static final String SIGNAL_TYPE = "uk.co.welsarex.DownloadPackageService.type";
    /**
     * Serves both as the only job action that starts a download and as the action of every
     * outgoing broadcast.
     */
    public static final String DOWNLOAD_PACKAGE_ACTION = "uk.co.welsarex.DownloadPackageService.action";
    public static final String DOWNLOAD_PACKAGE_ONGOING = "uk.co.welsarex.DownloadPackageService.ongoing";
    public static final String DOWNLOAD_PACKAGE_CANCELLED = "uk.co.welsarex.DownloadPackageService.cancelled";
    public static final String DOWNLOAD_PACKAGE_COMPLETED = "uk.co.welsarex.DownloadPackageService.completed";
    public static final String DOWNLOAD_PACKAGE_FAILED = "uk.co.welsarex.DownloadPackageService.failed";
    public static final String DOWNLOAD_PACKAGE_APP_ID = "uk.co.welsarex.DownloadPackageService.appId";

    public static volatile boolean shouldContinue;

    // Tracks whether a download is currently in progress
    public static boolean isServiceRunning = false;
    /**
     * Static so isDownloadingSpecificBook can read it; it keeps the last job's value after the job
     * ends, which is why getAppId hides it unless the running flag is set.
     */
    private static String appId;
    private static int currentPercentage = 0;

    @Override
    protected void onHandleWork(Intent intent) {
        // Reset at the start so a false value left from before this job does not cancel it at the
        // first chunk.
        shouldContinue = true;
        if (!isServiceRunning) {
            isServiceRunning = true;
        }

        if (intent.getExtras() == null) {
            FirebaseUtils.logNonFatalError(new Throwable("Intent.getExtras() was null in DownloadPackageService"));
            broadcastUpdate(DownloadPackageService.DOWNLOAD_PACKAGE_FAILED, null);
            return;
        }

        String action = intent.getAction();
        String url = intent.getExtras().getString("url");
        String path = intent.getExtras().getString("path");
        appId = intent.getExtras().getString("appId");
        // getLong returns 0 when the key is absent, so a missing size lands in the fileSize == 0
        // check below.
        long fileSize = intent.getExtras().getLong("fileSize");

        // fileSize is the divisor of the percentage, so zero is rejected here along with any
        // missing string.
        if (action == null || url == null || path == null || fileSize == 0 || appId == null) {
            FirebaseUtils.logNonFatalError(new Throwable("URL || folderPath || fileSize == null in DownloadPackageService"));
            isServiceRunning = false;
            broadcastUpdate(DownloadPackageService.DOWNLOAD_PACKAGE_FAILED, null);
            return;
        }

        // The file name is the url text after its last '/', e.g. a url ending in /files/book.zip
        // writes path/book.zip; with no '/' the whole url is used, since lastIndexOf gives -1.
        File file = new File(path, url.substring(url.lastIndexOf('/') + 1));

        boolean failed = false;
        if (action.equals(DOWNLOAD_PACKAGE_ACTION)) {
            HttpURLConnection connection = null;
            FileOutputStream fos = null;
            InputStream is = null;
            try {
                URL u = new URL(url);
                connection = (HttpURLConnection) u.openConnection();
                fos = new FileOutputStream(file);
                is = connection.getInputStream();

                byte[] buffer = new byte[DEFAULT_BUFFER];
                long bytesReceived = 0;
                int read;
                // Starts at -1 so the first progress broadcast fires once the percentage exceeds
                // 4.
                int percentage_completed = -1;

                // The loop also ends when the system stops the work; the partial file is then
                // removed below.
                while (((read = is.read(buffer)) != -1 && isStopped() == false)) {
                    // If the user cancelled the download, delete downloaded content
                    // and reset flag
                    if (!shouldContinue) {
                        // Restored before returning so the flag does not cancel the next queued
                        // job.
                        shouldContinue = true;
                        file.delete();
                        isServiceRunning = false;
                        // Returning here skips the final broadcast, so listeners receive CANCELLED
                        // and nothing else for this job.
                        broadcastUpdate(DownloadPackageService.DOWNLOAD_PACKAGE_CANCELLED, appId);
                        DownloadPackageService.this.stopSelf();
                        return;
                    }

                    bytesReceived += read;
                    fos.write(buffer, 0, read);
                    // Worked case: fileSize 2000 and bytesReceived 1024 give 102400 / 2000 = 51;
                    // the 100L factor keeps the product in long arithmetic.
                    currentPercentage = (int) ((bytesReceived * 100L) / fileSize);
                    // Progress is broadcast only after a rise of more than 5 points since the last
                    // broadcast, so after 51 the next one needs at least 57.
                    if (currentPercentage > (percentage_completed + 5)) {
                        Log.d(TAG, String.valueOf(currentPercentage));
                        broadcastUpdate(DownloadPackageService.DOWNLOAD_PACKAGE_ONGOING, appId, currentPercentage);
                        percentage_completed = currentPercentage;
                    }
                }

                fos.flush();
                // read is still positive only when the loop ended because isStopped() turned true
                // (the && short-circuits, so a -1 read never calls isStopped), and that last chunk
                // was never written; the partial file is dropped and the job counts as failed.
                if (read != -1) {
                    file.delete();
                    failed = true;
                }
            } catch (IOException e) {
                // Remove the partially downloaded content on error
                file.delete();
                failed = true;
                FirebaseUtils.logNonFatalError(e);
                e.printStackTrace();
            } finally {
                // Runs on every exit, including the cancel return, so the file, the stream and the
                // connection are released.
                IOUtils.closeQuietly(fos);
                IOUtils.closeQuietly(is);
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }

        // Reached after an IOException as well; FAILED is broadcast then, since the file was
        // deleted in the catch block.
        isServiceRunning = false;
        // failed is set only by an early stop or an IOException; every other run that reaches here
        // reports COMPLETED.
        broadcastUpdate(failed ? DownloadPackageService.DOWNLOAD_PACKAGE_FAILED
                : DownloadPackageService.DOWNLOAD_PACKAGE_COMPLETED, appId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isServiceRunning = false;
        currentPercentage = 0;
    }

    @Override
    public boolean onStopCurrentWork() {
        Log.d(TAG, "onStopCurrentWork");
        FirebaseUtils.logNonFatalError(new Throwable(getString(R.string.job_intent_service_stop)));

        // Each stop is logged as a non-fatal error; the base result tells JobIntentService whether
        // to reschedule the stopped work.
        return super.onStopCurrentWork();
    }

    private void broadcastUpdate(String action, String appId) {
        Intent intent = new Intent();
        intent.setAction(DOWNLOAD_PACKAGE_ACTION);
        intent.putExtra(SIGNAL_TYPE, action);
        // appId is null for the failure broadcast sent before the extras are read.
        intent.putExtra(DOWNLOAD_PACKAGE_APP_ID, appId);

        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(this);
        manager.sendBroadcast(intent);
    }

    private void broadcastUpdate(String action, String appId, int percentage) {
        Intent intent = new Intent();
        intent.setAction(DOWNLOAD_PACKAGE_ACTION);
        intent.putExtra(SIGNAL_TYPE, action);
        intent.putExtra(DOWNLOAD_PACKAGE_APP_ID, appId);
        // Same as the two-argument form plus the percentage; it is sent only for ONGOING updates.
        intent.putExtra("currentPercentage", percentage);

        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(this);
        manager.sendBroadcast(intent);
    }

    private static String getAppId() {
        return isServiceRunning ? appId : null;
    }

    public static boolean isDownloadingSpecificBook(String appId) {
        String bookInDownload = DownloadPackageService.getAppId();
        // False when nothing runs, and also when appId is null, since equals returns false for a
        // null argument.
        return (bookInDownload != null && bookInDownload.equals(appId));
    }

    public static boolean isRunning() {
        return isServiceRunning;
    }

    public static int getPercentage() {
        return isServiceRunning ? currentPercentage : 0;
    }
}
