/*
 * Runs an embedded HTTP server that lets another device ask whether a book can be sent and then
 * download it as a zip. The constructor starts listening at once, and serve routes /request/ and
 * /download/ URIs, both keyed by a four-digit book id read at fixed offsets. A download rezips the
 * book with the caller's key and iv and streams the zip back. A background thread polls the unread
 * byte count to push state and progress into the shared BonjourViewModel. The busy flag turns away
 * all requests during a download, and downloadCanceled lets the UI stop the progress thread.
 */
package uk.co.welsarex.bonjour;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;

import fi.iki.elonen.NanoHTTPD;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.FileUtils;

import uk.co.welsarex.R;
import uk.co.welsarex.bonjour.utils.Zipper;
import uk.co.welsarex.bonjour.viewmodels.BonjourViewModel;
import uk.co.welsarex.models.dao.Book;
import uk.co.welsarex.models.dao.utils.BookHelper;
import uk.co.welsarex.utilities.ConstantStrings;
import uk.co.welsarex.utilities.ExternalStorageUtils;
import uk.co.welsarex.utilities.FirebaseUtils;
import uk.co.welsarex.utilities.Log;
import uk.co.welsarex.utilities.SharedPreferencesUtils;
import uk.co.welsarex.utilities.ToastUtils;

public class BonjourHttpServer extends NanoHTTPD {

    private String TAG = "NANO_SERVER:";
    private BonjourViewModel bonjourViewModel;
    private Context context;
    /**
     * Set when a download request arrives and cleared when it fails or when the progress thread
     * finishes; while it is true, serve answers 503 to every request.
     */
    private boolean busy = false;
    /**
     * Set through setDownloadCanceled and checked by the progress thread about every 100 ms; it is
     * reset to false when that thread ends or the download fails.
     */
    private boolean downloadCanceled = false;

    public BonjourHttpServer(Context mContext,BonjourViewModel bonjourViewModel, int port) throws IOException {
        super(port);
            this.context = mContext;
            this.bonjourViewModel = bonjourViewModel;

            // Starting in the constructor means the server accepts connections as soon as it is
            // built; false keeps NanoHTTPD's listener thread non-daemon.
            start(NanoHTTPD.SOCKET_READ_TIMEOUT,false);
            Log.i(TAG,"Server listening : " +port);
    }

    @Override
    public Response serve(IHTTPSession session) {

        Log.i("Request received:","IP: "+session.getRemoteIpAddress());
        String uri = session.getUri();


        // This check comes before routing, so availability checks are also refused while a file is
        // being served.
        if(busy){
            Log.i(TAG,"Service Unavailable sent to :" + session.getRemoteIpAddress());
            return newFixedLengthResponse(Response.Status.SERVICE_UNAVAILABLE, "", "");
        }
        //availability
        if(uri.matches("(/request/)\\d{4}.*")){
            // "/request/" is 9 characters long, so indices 9 to 12 are the four digits; for
            // example, "/request/0042x" gives "0042".
            String bookOfUserId = uri.substring(9,13);
            Log.i(TAG,"availability requested " +bookOfUserId);
            Book book = BookHelper.getBookOfUser(context,bookOfUserId);
            // Returns OK only if the book exists, has a path, and no zip named after that path is
            // in the epubs folder; otherwise it returns 404.
            if(book!=null && book.getPath() != null &&
                    !new File(ConstantStrings.EPUBS_FOLDER_PATH + "/" +book.getPath()+".zip").exists())
                return newFixedLengthResponse(Response.Status.OK, "", "");

            return newFixedLengthResponse(Response.Status.NOT_FOUND, "", "");
        }
        if(uri.matches("(/download/)\\d{4}.*")){
            // Set before the lookup so that a second request arriving during the download gets
            // 503. "/download/" is 10 characters long, so the id is at indices 10 to 13.
            busy = true;
            String bookOfUserId = uri.substring(10,14);
            Book book = BookHelper.getBookOfUser(context,bookOfUserId);
            if(book!=null && book.getPath() != null){

                long fileSize = FileUtils.sizeOfDirectory(new File(ConstantStrings.EPUBS_FOLDER_PATH+"/"+book.getPath()));
                StatFs stat = new StatFs(ConstantStrings.EPUBS_FOLDER_PATH);
                long bytesAvailable = stat.getAvailableBytes();

                // Needs free space of at least twice the book folder's size; for example, a 40 MB
                // folder needs 80 MB free.
                if (bytesAvailable < (fileSize * 2)) {
                    busy = false;
                    // serve runs on a server worker thread, so the toast is posted to the main
                    // looper.
                    new Handler(Looper.getMainLooper()).post(() -> ToastUtils.showMyToast(context.getResources().getString(R.string.not_enough_space)));

                    return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, "", "");
                }

                //IV AND SMKEY FROM PARAMS
                String key;
                String iv;
                try {
                    String params = session.getQueryParameterString();
                    if (params == null) {
                        throw new ResponseException(Response.Status.BAD_REQUEST, "Couldn't get iv and smkey from params");
                    }

                    // Each value is the fixed 24 characters after its name, so the query must
                    // carry both key= and iv= in full.
                    key = params.substring( params.indexOf("key=") + 4, params.indexOf("key=")+28);
                    iv = params.substring( params.indexOf("iv=") + 3,  params.indexOf("iv=")+27);

                    Log.i(TAG,"download requested");
                } catch (ResponseException e) {
                    busy = false;
                    e.printStackTrace();
                    FirebaseUtils.logNonFatalError(e);

                    return newFixedLengthResponse(Response.Status.BAD_REQUEST, "", "");
                }
                // The stored symmetric key and the book's own IV go to Zipper together with the
                // caller's key and iv.
                String symetricKey = SharedPreferencesUtils.getSymmetricKeyValue(context);
                bonjourViewModel.setState("zipping");
                try {
                    Log.i(TAG,"...Creating zip file");
                    // Zips the inner folder named after the book path into the Bonjour zip folder.
                    // A false result becomes an IOException, so the catch below does the cleanup.
                    if (Zipper.zipFileAtPath(ConstantStrings.EPUBS_FOLDER_PATH + "/" + book.getPath() + "/" + book.getPath(),
                            ConstantStrings.BONJOUR_ZIP_FOLDER + "/" + book.getPath() + ".zip",
                            symetricKey,book.getIV(),key,iv)) {
                        Log.i(TAG,"zip File created");
                        FileInputStream fileInputStream = new FileInputStream(ConstantStrings.BONJOUR_ZIP_FOLDER + "/" + book.getPath() + ".zip");

                        bonjourViewModel.setState("serving_file");
                        // On a freshly opened file stream, available() is taken as the total size
                        // and becomes the progress maximum.
                        bonjourViewModel.setMax(fileInputStream.available());

                        // The local copy lets the thread keep reporting after stop() sets the
                        // field to null.
                        BonjourViewModel watchedViewModel = bonjourViewModel;
                        // Progress thread: it waits 100 ms on the server's monitor, then computes
                        // sent bytes as max minus unread bytes. It ends when nothing is left
                        // unread or when the sent and total whole-megabyte counts match.
                        new Thread(() -> {
                            try {
                                while (true) {
                                    if (fileInputStream.available() != 0) {

                                        synchronized (this) {
                                            this.wait(100);
                                        }

                                        if(downloadCanceled){
                                            fileInputStream.close();
                                            return;
                                        }

                                        int len = watchedViewModel.getMax() - fileInputStream.available();
                                        watchedViewModel.setState("serving_file");
                                        watchedViewModel.setProgress(len);
                                        // For example, with a max of 5,500,000 bytes (5 MB), the
                                        // loop ends once 5,242,880 bytes have been read, because
                                        // that also counts as 5 MB.
                                        if (len / 1024 / 1024 == watchedViewModel.getMax() / 1024 / 1024) {

                                        } else {
                                            continue;
                                        }
                                    }
                                    break;
                                }
                            } catch (InterruptedException | IOException ignored) {

                            }finally {
                                // Runs whether the loop finished, was canceled or threw. It frees
                                // the server, reports done, clears the cancel flag and deletes the
                                // zip.
                                busy = false;
                                watchedViewModel.setState("done");
                                downloadCanceled = false;
                                ExternalStorageUtils.deleteFile(ConstantStrings.BONJOUR_ZIP_FOLDER+"/"+book.getPath()+".zip",true);
                            }
                        }).start();

                        // NanoHTTPD reads this open stream as it sends, which is what makes
                        // available() fall for the progress thread.
                        return newFixedLengthResponse(Response.Status.OK, "application/zip", fileInputStream, getStreamLength(fileInputStream));
                    } else {
                        throw new IOException();
                    }
                } catch (IOException e) {
                    // Same cleanup as the thread's finally, but it reports the error state.
                    busy = false;
                    bonjourViewModel.setState("error");
                    downloadCanceled = false;
                    ExternalStorageUtils.deleteFile(ConstantStrings.BONJOUR_ZIP_FOLDER+"/"+book.getPath()+".zip",true);
                    e.printStackTrace();
                    FirebaseUtils.logNonFatalError(e);

                    return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, "", "");
                }
            }
            // Reached when the book or its path is missing.
            busy = false;
            return newFixedLengthResponse(Response.Status.NOT_FOUND, "", "");
        }
        return newFixedLengthResponse(Response.Status.BAD_REQUEST, "", "");
    }

    /**
     * Returns the stream's available() count, used as the response length, or -1 if that call
     * throws.
     */
    private long getStreamLength(InputStream inputStream){
        long fileLength;
        try {
            fileLength = inputStream.available();
        } catch (IOException e) {
            FirebaseUtils.logNonFatalError(e);
            e.printStackTrace();
            fileLength = -1;

        }
        return fileLength;
    }

    /**
     * Called from TransferDialog's cancel button; the progress thread notices within about 100 ms,
     * closes the stream and exits.
     */
    public void setDownloadCanceled(boolean downloadCanceled) {
        this.downloadCanceled = downloadCanceled;
    }

    @Override
    public void stop() {
        // The progress thread keeps its own view model reference, so it can still set done after
        // this.
        bonjourViewModel = null;
        super.stop();
    }
}
