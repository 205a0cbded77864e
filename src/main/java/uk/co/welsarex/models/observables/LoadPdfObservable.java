/*
 * Decrypts a book's PDF and opens it with PDFium on an IO thread, delivering the document on the
 * main thread. loadPdf builds the decryptor from the book's IV and the stored symmetric key, then
 * finds a .pdf file in the book's nested folder. It wraps each failure it catches, including
 * running out of memory, in a LoadPdfException. The Observable is cached, so decryption runs once
 * no matter how often it is subscribed.
 */
package uk.co.welsarex.models.observables;

import android.content.Context;

import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

import uk.co.welsarex.R;
import uk.co.welsarex.models.dao.Book;
import uk.co.welsarex.server.BookDecryption;
import uk.co.welsarex.utilities.ConstantStrings;
import uk.co.welsarex.utilities.SharedPreferencesUtils;

public class LoadPdfObservable {


    private static final String TAG = "LoadPdfObservable";

    private Observable<PdfDocument> mPdfObservable;

    private Context mContext;
    private Book book;
    private PdfiumCore pdfiumCore;

    public LoadPdfObservable(Context context, Book book, PdfiumCore pdfiumCore) {
        mContext = context;
        this.book = book;
        this.pdfiumCore = pdfiumCore;

        mPdfObservable = Observable.fromCallable(this::loadPdf)
                .cache()
                .subscribeOn(Schedulers.io());
    }


    /**
     * Loads The Pdf
     *
     * @return the decrypted PDF document
     */
    private PdfDocument loadPdf() throws LoadPdfException {
        try {
            BookDecryption bookDecryption = new BookDecryption(
                    book.getIV(), SharedPreferencesUtils.getSymmetricKeyValue(mContext));

            String pdfFilePath = getPdfFilePath();

            if (pdfFilePath != null) {
                return pdfiumCore.newDocument(bookDecryption.decrypt(pdfFilePath));
            } else {
                throw new LoadPdfException(mContext.getString(R.string.pdf_not_found));
            }

        } catch (IOException | InvalidAlgorithmParameterException | NoSuchAlgorithmException |
                InvalidKeyException | NoSuchPaddingException | OutOfMemoryError e) {
            String s = e.getMessage();

            // OutOfMemoryError is caught together with the checked exceptions, so a PDF too large
            // for memory becomes a LoadPdfException with a readable message. Its own message is
            // replaced by that text.
            if (e instanceof OutOfMemoryError) {
                s = mContext.getString(R.string.out_of_memory_error_pdf);
            }
            throw new LoadPdfException(s);
        }
    }

    private String getPdfFilePath() {

        // The book path appears twice; a path "b1" gives EPUBS_FOLDER_PATH/b1/b1.
        File bookFile = new File(ConstantStrings.EPUBS_FOLDER_PATH + File.separator + book.getPath()
                + File.separator + book.getPath());

        // listFiles returns null when the folder is missing or unreadable, and loadPdf turns that
        // null into the pdf_not_found error.
        if (bookFile.listFiles() == null) {
            return null;
        }

        for (File file : bookFile.listFiles()) {
            if (file.isFile() && file.getAbsolutePath().endsWith(".pdf")) {
                return file.getAbsolutePath();
            }
        }

        return null;
    }

    public Observable<PdfDocument> getPdfObservable() {
        return mPdfObservable.observeOn(AndroidSchedulers.mainThread());
    }
}
