/*
 * Turns status broadcasts from a package download service into calls on a BookStateManager for one
 * book. Each instance is bound to a single app id. onReceive discards intents whose extras lack a
 * type or carry another app id, then looks up the user's book for that id to locate its zip under
 * the epubs folder. A completed download is reported as finished only when that zip exists, and
 * each terminal state first sets the percentage to 100 or 0 before the finish, fail or cancel
 * call.
 */
package uk.co.welsarex.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.io.File;

import uk.co.welsarex.models.bookStates.BookStateManager;
import uk.co.welsarex.models.dao.Book;
import uk.co.welsarex.models.dao.utils.BookHelper;
import uk.co.welsarex.utilities.ConstantStrings;

public class DownloadPackageServiceReceiver extends BroadcastReceiver {
    private static final String TAG = "DLPackageServiceReceiver";

    private String appId;
    private BookStateManager bookStateManager;

    public DownloadPackageServiceReceiver(BookStateManager bookStateManager, String appId) {
        this.appId = appId;
        this.bookStateManager = bookStateManager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String type;
        // This local shadows the field; the incoming value is checked against the field
        // this.appId.
        String appId;
        Book book;

        if (intent.getAction() == null || intent.getExtras() == null) {
            return;
        }

        type = intent.getExtras().getString("uk.co.welsarex.DownloadPackageService.type");
        appId = intent.getExtras().getString("uk.co.welsarex.DownloadPackageService.appId");

        if (type == null || appId == null || !appId.equals(this.appId)) {
            return;
        }

        book = BookHelper.getBookOfUser(context, this.appId);
        if (book == null) {
            return;
        }
        // Example: a book path of abc gives EPUBS_FOLDER_PATH/abc.zip.
        File file = new File(ConstantStrings.EPUBS_FOLDER_PATH + File.separator + book.getPath() + ".zip");

        // A type that matches none of these cases is ignored.
        switch (type) {
            case "uk.co.welsarex.DownloadPackageService.completed":
                if (file.exists()) {
                    bookStateManager.bookDownloadUpdatePercentage(100);
                    bookStateManager.bookDownloadFinished();
                } else {
                    bookStateManager.bookDownloadUpdatePercentage(0);
                    bookStateManager.bookDownloadFailed();
                }
                break;
            case "uk.co.welsarex.DownloadPackageService.cancelled":
                bookStateManager.bookDownloadUpdatePercentage(0);
                bookStateManager.bookDownloadCanceled();
                break;
            case "uk.co.welsarex.DownloadPackageService.failed":
                bookStateManager.bookDownloadUpdatePercentage(0);
                bookStateManager.bookDownloadFailed();
                break;
            case "uk.co.welsarex.DownloadPackageService.ongoing":
                // Bundle.getInt yields 0 when the extra is absent, so a progress intent without it
                // resets the shown percentage to 0.
                int currentPercentage = intent.getExtras().getInt("currentPercentage");
                bookStateManager.bookDownloadUpdatePercentage(currentPercentage);
                break;
        }
    }
}
