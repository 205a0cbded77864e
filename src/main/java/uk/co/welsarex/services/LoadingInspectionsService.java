package uk.co.welsarex.services;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.StatFs;

import androidx.core.app.JobIntentService;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;

import org.apache.commons.io.FileUtils;

import uk.co.welsarex.R;
import uk.co.welsarex.models.dao.utils.BookHelper;
import uk.co.welsarex.utilities.ConstantStrings;
import uk.co.welsarex.utilities.ExternalStorageUtils;
import uk.co.welsarex.utilities.FirebaseUtils;
import uk.co.welsarex.utilities.Log;

/**
 * Runs start-up storage checks and moves books out of the old downloads folder, then broadcasts
 * LOADING_INSPECTION_COMPLETED.
 */
public class LoadingInspectionsService extends JobIntentService {

    public static final String LOADING_INSPECTION_BROADCAST = "LOADING_INSPECTION_BROADCAST";
    public static final String STATUS = "LOADING_INSPECTION_STATUS";
    public static final String STARTED_COPYING = "STARTED_COPYING";
    public static final String LOADING_INSPECTION_COMPLETED = "LOADING_INSPECTION_COMPLETED";

    private static final String TAG = "LoadingInspectionsService";

    @Override
    protected void onHandleWork(Intent intent) {
        // Clears every notification this app has posted, not only ones from downloads.
        clearNotifications();
        // Do inspections here
        ExternalStorageUtils.deleteUnconnectedBookFolders(this);
        ExternalStorageUtils.deleteBonjourZipFolder();

        // Migrate files from the old downloads directory if there is one
        if (ConstantStrings.OLD_DIRECTORY_DOWNLOADS_PATH != null) {
            migrateBookFolders();
        }

        // Once the inspection is done notify listeners
        Intent loadingIntent = new Intent(LOADING_INSPECTION_BROADCAST).putExtra(STATUS, LOADING_INSPECTION_COMPLETED);
        LocalBroadcastManager.getInstance(this).sendBroadcast(loadingIntent);
    }

    @Override
    public boolean onStopCurrentWork() {
        Log.d(TAG, "onStopCurrentWork");
        FirebaseUtils.logNonFatalError(new Throwable(getString(R.string.job_intent_service_stop)));

        return super.onStopCurrentWork();
    }

    /**
     * Move book folders from the old books directory to the new one
     */
    private void migrateBookFolders() {
        File epubsfolder = new File(ConstantStrings.OLD_DIRECTORY_DOWNLOADS_PATH + File.separator + "ExpressDigibooks" + File.separator + "epubs");

        // Create a .nomedia file so our epubs folder isn't scanned by the OS
        try {
            // Writes an empty .nomedia file; it is written before the existence check, so it is
            // created even when nothing is migrated.
            FileUtils.writeStringToFile(new File(ConstantStrings.EPUBS_FOLDER_PATH + File.separator + ".nomedia"), null, (Charset) null);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // If the old books folder doesn't exist there is nothing to migrate
        if (!epubsfolder.exists()) {
            return;
        }

        File[] epubsfolderfiles = epubsfolder.listFiles();

        if (epubsfolderfiles == null || epubsfolderfiles.length == 0) {
            return;
        }
        // Move each book folder to the new books directory
        for (File matchingFolder : epubsfolderfiles) {
            // Only folders are moved; leftover zip files and plain files stay in the old folder.
            if (!matchingFolder.getName().endsWith(".zip") && matchingFolder.isDirectory()) {
                File newBookPath = new File(ConstantStrings.EPUBS_FOLDER_PATH + File.separator + matchingFolder.getName());
                try {
                    moveFolder(matchingFolder, newBookPath);
                } catch (IOException e) {
                    e.printStackTrace();
                    // The old folder is kept after a failed copy, so the book can be moved again
                    // on a later run.
                    FirebaseUtils.logNonFatalError(e);
                    // Delete the partial copy in the new location
                    ExternalStorageUtils.deleteFolder(newBookPath);
                }

            }
        }
    }

    private void moveFolder(File matchingFolder, File newBookPath) throws IOException {
        // Free space is measured on the downloads path, which is assumed to be on the same volume
        // as the new books folder.
        long availableSpace = new StatFs(ConstantStrings.DIRECTORY_DOWNLOADS_PATH).getAvailableBytes();
        long folderSize = FileUtils.sizeOfDirectory(matchingFolder);

        // If there is enough storage available, notify listeners and copy the folder
        if (availableSpace > (2 * folderSize)) {
            Log.d(TAG, "Copying " + matchingFolder.getAbsolutePath() + " to " + newBookPath.getAbsolutePath());
            Intent loadingIntent = new Intent(LOADING_INSPECTION_BROADCAST).putExtra(STATUS, STARTED_COPYING);
            LocalBroadcastManager.getInstance(this).sendBroadcast(loadingIntent);

            // The copy must finish before the old folder is deleted; an IOException here skips the
            // delete in this method.
            FileUtils.copyDirectory(matchingFolder, newBookPath);

            Log.d(TAG, "Deleting " + matchingFolder.getAbsolutePath());
            // Delete old book folder
            ExternalStorageUtils.deleteFolder(matchingFolder);
        } else {
            // Not enough space: delete the old book folder along with its IV and path
            Log.d(TAG, "Deleting " + matchingFolder.getAbsolutePath());
            deleteIvAndPath(matchingFolder);
            ExternalStorageUtils.deleteFolder(matchingFolder);
            FirebaseUtils.logNonFatalError(new Throwable("Not enough space to copy book : " + availableSpace));
        }
    }

    private void deleteIvAndPath(File matchingFolder) {
        BookHelper.deleteBookIvAndPathByFolderName(this, matchingFolder.getName());
    }

    private void clearNotifications() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }
    }
}
