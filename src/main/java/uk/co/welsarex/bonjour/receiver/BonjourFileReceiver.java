/*
 * Downloads a book's zip from a nearby device over HTTP and hands it on for unzipping, reporting
 * progress through a BookStateManager. startTransfer picks a device by position and builds a
 * download URL carrying the stored symmetric key and a fresh random IV. It then reads the response
 * on a background thread. Every state change and toast is posted to the main looper, so the
 * manager is only touched on the UI thread. When the byte count reaches the declared length, the
 * book's path and IV are saved through BookDao and startUnzipping passes the archive and its MD5
 * to an unzip observable, ending in COMPLETED or UNAVAILABLE. cancelDownload sets a flag the read
 * loop checks after each chunk.
 */
package uk.co.welsarex.bonjour.receiver;

import android.content.Context;
import android.os.Handler;
import android.util.Base64;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Random;

import uk.co.welsarex.R;
import uk.co.welsarex.bonjour.models.LocalDevice;
import uk.co.welsarex.models.bookStates.BookStateManager;
import uk.co.welsarex.models.dao.Book;
import uk.co.welsarex.models.dao.BookDao;
import uk.co.welsarex.models.dao.utils.BaseHelper;
import uk.co.welsarex.models.observables.UnzipBookObservable;
import uk.co.welsarex.utilities.ConstantStrings;
import uk.co.welsarex.utilities.FirebaseUtils;
import uk.co.welsarex.utilities.Log;
import uk.co.welsarex.utilities.MD5;
import uk.co.welsarex.utilities.SharedPreferencesUtils;
import uk.co.welsarex.utilities.ToastUtils;

public class BonjourFileReceiver {

    /**
     * Devices to download from; startTransfer reads the address and port of the entry at the given
     * index.
     */
    private List<LocalDevice> devices;
    private Context mContext;
    private BookStateManager bookStateManager;
    /**
     * Set by cancelDownload from another thread and read by the download loop after each chunk is
     * written.
     */
    private boolean canceled = false;
    /**
     * Book whose app id names the download path and which gets its path and IV filled in once the
     * file has fully arrived.
     */
    private Book currentBook;

    public BonjourFileReceiver(Context context, List<LocalDevice> devs, Book book, BookStateManager manager) {
        mContext = context;
        devices = devs;
        bookStateManager = manager;
        currentBook = book;
    }

    /**
     * Runs the whole transfer on a new thread, so it returns at once; devicePosition must be a
     * valid index into devices, because the lookup on the next line sits outside the try and an
     * IndexOutOfBoundsException there ends the thread before any state is set.
     */
    public void startTransfer(final int devicePosition) {
        new Thread(() -> {
            InetAddress deviceAddress = devices.get(devicePosition).getAddress();
            // Created before the try so every catch block can post its state change and toast to
            // the main thread.
            final Handler handler = new Handler(mContext.getMainLooper());
            try {
                // The IV is made before the request so the same value goes in the URL and is later
                // saved on the book.
                String vector = createRandomIV();
                URL url = new URL("http://" + deviceAddress.getHostAddress() + ":" +
                        devices.get(devicePosition).getPort() + "/download/" + currentBook.getAppid() +
                        "?smkey=" +
                        SharedPreferencesUtils.getSymmetricKeyValue(mContext) +
                        "&iv=" + vector);
                URLConnection urlConnection = url.openConnection();
                HttpURLConnection httpUrlConnection = (HttpURLConnection) urlConnection;
                // 300000 ms, i.e. five minutes, to establish the connection; no read timeout is
                // set here.
                httpUrlConnection.setConnectTimeout(300000);
                httpUrlConnection.connect();

                // Posted after connect succeeds; getResponseCode below then blocks until the peer
                // answers.
                handler.post(()-> bookStateManager.setBookState("WAITING_LOCAL"));

                // 404, 500 and 503 each show their own message and mark the book UNAVAILABLE; any
                // other code goes on to the download.
                switch (httpUrlConnection.getResponseCode()) {
                    case 404:
                        handler.post(() -> {
                            ToastUtils.showMyToast(mContext.getResources().getString(R.string.bonjour_not_found));
                            bookStateManager.setBookState("UNAVAILABLE");
                        });
                        break;
                    case 500:
                        handler.post(() -> {
                            ToastUtils.showMyToast(mContext.getResources().getString(R.string.bonjour_server_error));
                            bookStateManager.setBookState("UNAVAILABLE");
                        });
                        break;
                    case 503:
                        handler.post(() -> {
                            ToastUtils.showMyToast(mContext.getResources().getString(R.string.bonjour_devices));
                            bookStateManager.setBookState("UNAVAILABLE");
                        });
                        break;
                    // Other codes, including other 4xx and 5xx, end up here; for those
                    // getInputStream throws IOException, which the catch below turns into
                    // UNAVAILABLE.
                    default:

                        InputStream is = httpUrlConnection.getInputStream();
                        // Declared size in bytes, or -1 if the peer sent none; with -1 the
                        // completion branch never matches and the loop ends only when read returns
                        // -1.
                        final int fileLength = httpUrlConnection.getContentLength();

                        DataInputStream in = new DataInputStream(is);

                        byte[] buffer = new byte[1024];
                        int bytesRead = 0;
                        int total = 0;

                        // Creates <folder>/<appid>/<appid>/ so the parent directory of the zip
                        // written below exists.
                        new File(ConstantStrings.EPUBS_FOLDER_PATH + "/" + currentBook.getAppid() + "/" + currentBook.getAppid() + "/").mkdirs();

                        // The File's path string gets ".zip" appended, so this writes
                        // <folder>/<appid>/<appid>.zip, the same path startUnzipping reads.
                        FileOutputStream out = new FileOutputStream(new File(ConstantStrings.EPUBS_FOLDER_PATH + "/" + currentBook.getAppid() + "/" + currentBook.getAppid()) + ".zip");

                        // Stops on end of stream (-1) or a zero-length read, or by the break once
                        // the declared length is reached.
                        while ((bytesRead = in.read(buffer)) > 0) {
                            out.write(buffer, 0, bytesRead);

                            // Checked after the write, so the chunk just read is already on disk
                            // when cancellation takes effect.
                            if (canceled) {
                                in.close();
                                throw new CanceledException();
                            }
                            // Updates the running total and copies it into a final local the
                            // posted lambda can capture; e.g. after chunks of 1024 and 512 bytes
                            // it holds 1536.
                            final int totalSize = total += bytesRead;
                            // One runnable is posted per chunk, so the main thread sees every
                            // intermediate total in order.
                            handler.post(() -> {

                                bookStateManager.setBookState("DOWNLOADING_LOCAL");
                                // Inside these nested lambdas this is still the receiver, so the
                                // manager gets the object whose cancelDownload stops this loop.
                                bookStateManager.setBonjourFileReceiver(this);
                                // Percentage of the declared size: 512 of 2048 bytes gives 25; the
                                // float division keeps the ratio from truncating to 0 before the
                                // multiply.
                                bookStateManager.bookDownloadUpdatePercentage((int) ((float) totalSize / (float) fileLength * 100));

                                // Only the runnable carrying the final total saves the book and
                                // starts unzipping; it runs on the main thread, which also closes
                                // both streams.
                                if (totalSize == fileLength) {
                                    try {
                                        currentBook.setPath(currentBook.getAppid());
                                        currentBook.setIV(vector);

                                        // If no DAO comes back, the book is not updated and
                                        // unzipping never starts, leaving the state at
                                        // DOWNLOADING_LOCAL.
                                        BookDao bookDao = (BookDao) BaseHelper.getDaoSession(mContext, "BOOK_DAO");
                                        if (bookDao != null) {
                                            bookDao.update(currentBook);
                                            // Posted, so UNZIPPING is applied only after this
                                            // runnable, including the startUnzipping call, has
                                            // returned.
                                            handler.post(() -> bookStateManager.setBookState("UNZIPPING"));
                                            startUnzipping();
                                        }
                                        in.close();
                                        out.close();
                                    } catch (IOException e) {
                                        handler.post(() -> ToastUtils.showMyToast(mContext.getResources().getString(R.string.bonjour_error)));
                                        e.printStackTrace();
                                        FirebaseUtils.logNonFatalError(e);
                                    }
                                }
                            });
                            // Leaves the loop on the reader thread as soon as the declared length
                            // is reached, without waiting for end of stream.
                            if (totalSize == fileLength) {
                                break;
                            }
                        }

                        break;
                }

            } catch (MalformedURLException | SecurityException e) {
                // URL or permission failures are reported as non-fatal errors before the book is
                // marked UNAVAILABLE.
                FirebaseUtils.logNonFatalError(e);
                e.printStackTrace();
                handler.post(() -> {
                    bookStateManager.setBookState("UNAVAILABLE");
                    ToastUtils.showMyToast(mContext.getResources().getString(R.string.bonjour_error));
                });
            } catch (IOException e) {
                e.printStackTrace();
                handler.post(() -> {
                    bookStateManager.setBookState("UNAVAILABLE");
                    ToastUtils.showMyToast(mContext.getResources().getString(R.string.bonjour_error));
                });
                Log.e("SYNC getUpdate", "io error", e);
            } catch (OutOfMemoryError e) {
                // Out of memory is caught so the book is marked UNAVAILABLE with a memory-specific
                // message.
                e.printStackTrace();
                handler.post(() -> {
                    bookStateManager.setBookState("UNAVAILABLE");
                    ToastUtils.showMyToast(mContext.getResources().getString(R.string.bonjour_memory_error));
                });
            } catch (CanceledException e) {
                // Reached only through the cancel check in the read loop.
                Log.i("Downloading  : ", " Canceled !!!");
                e.printStackTrace();
                handler.post(() -> {
                    bookStateManager.setBookState("UNAVAILABLE");
                    ToastUtils.showMyToast(mContext.getResources().getString(R.string.bonjour_cancelled));
                });
            }

        }).start();
    }

    /**
     * Computes the MD5 of the downloaded zip and hands path and checksum to an unzip observable;
     * emitted items are ignored, an error goes to unzippingFailed and completion to bookUnzipped.
     */
    private void startUnzipping() {
        String filePath = ConstantStrings.EPUBS_FOLDER_PATH + "/" + currentBook.getAppid() + "/" + currentBook.getAppid() +
                ".zip";
        new UnzipBookObservable(filePath, MD5.calculateMD5(new File(filePath))).getUnzipBookObservable()
                .subscribe(book -> {

                }, this::unzippingFailed, this::bookUnzipped);
    }

    private void bookUnzipped(){
        bookStateManager.setBookState("COMPLETED");
    }

    /**
     * Marks the book UNAVAILABLE and shows the generic error toast for any unzip failure.
     */
    private void unzippingFailed(Throwable throwable){
        throwable.printStackTrace();
        Log.i("Downloading  : ", " Canceled !!!");
        bookStateManager.setBookState("UNAVAILABLE");
        ToastUtils.showMyToast(mContext.getResources().getString(R.string.bonjour_error));
        Log.e("SYNC getUpdate", "io error", throwable);
    }

    /**
     * Create random IV value
     *
     * @return String
     */
    private static String createRandomIV() {
        Random random = new Random();
        // 16 random bytes encode with Base64 to 24 characters ending in "=="; NO_WRAP leaves off
        // the trailing line break so the string can go straight into the query.
        byte[] iv = new byte[16];
        random.nextBytes(iv);
        return Base64.encodeToString(iv, Base64.NO_WRAP);
    }

    /**
     * Takes effect after the next chunk is written; the loop then closes the input and throws
     * CanceledException.
     */
    public void cancelDownload() {
        canceled = true;
    }
}
