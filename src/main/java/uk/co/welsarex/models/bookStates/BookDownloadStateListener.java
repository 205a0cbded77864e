/*
 * Callbacks for a book's request and download lifecycle: request result as a raw HashMap, queue
 * changes, percentage updates, and finish, failure or cancel.
 */
package uk.co.welsarex.models.bookStates;

import java.util.HashMap;

public interface BookDownloadStateListener {
    void bookRequestFinished(HashMap map);
    void bookRequestFailed(Throwable throwable);
    void addToQueue();
    void startNextDownload();
    void bookDownloadFinished();
    void removeFromQueue();
    void bookDownloadFailed();
    void bookDownloadCanceled();
    void bookDownloadUpdatePercentage(int percentage);
}
