/*
 * Loads a PDF book with Pdfium for the reading screen, on top of the shared book view model, which
 * also starts the local server. state goes from loading to loaded when LoadPdfObservable
 * completes. FillList then reads the table of contents from the loaded document and moves state to
 * contents loaded or contents error. Document load failures go to error, and the getters expose
 * the document and its contents to the screen.
 */
package uk.co.welsarex.viewmodels.bookView;

import android.app.Application;
import android.content.Intent;

import androidx.lifecycle.MutableLiveData;

import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.util.HashMap;
import java.util.List;

import uk.co.welsarex.models.dao.Book;
import uk.co.welsarex.models.observables.LoadPdfContentsObservable;
import uk.co.welsarex.models.observables.LoadPdfObservable;
import uk.co.welsarex.models.pdf.PdfContents;
import uk.co.welsarex.models.pdf.PdfHeader;
import uk.co.welsarex.models.pdf.PdfPage;
import uk.co.welsarex.server.NanoWebServer;
import uk.co.welsarex.utilities.FirebaseUtils;
import uk.co.welsarex.utilities.SingleLiveEvent;

public class PdfViewModel extends ParentBookViewModel {

    private final String IN_PROGRESS = "loading";
    public static final String LOADED = "loaded";
    public static final String CONTENTS_LOADED = "contents loaded";
    public static final String CONTENTS_ERROR = "contents error";

    private MutableLiveData<String> state;
    private SingleLiveEvent<Throwable> error;
    private PdfiumCore pdfiumCore;
    private PdfDocument pdfDocument;
    private PdfContents pdfContents = new PdfContents();
    /**
     * Separate from the inherited String title; it holds the book name as LiveData.
     */
    private MutableLiveData<String> title;


    PdfViewModel(Application application, Intent intent) {
        super(application, intent);

        state = new MutableLiveData<>();
        error = new SingleLiveEvent<>();
        title = new MutableLiveData<>();

        state.setValue(IN_PROGRESS);
        pdfiumCore = new PdfiumCore(application);
        // book is used without a null check, so construction relies on the parent having found the
        // book.
        title.setValue(book.getName());

        loadBook();
    }

    @Override
    protected void onCleared() {
        disposables.clear();
        // Stops the server the parent started; super.onCleared then clears the disposables again,
        // which does nothing on an empty CompositeDisposable.
        server.stop();

        super.onCleared();
    }

    @Override
    public Book getBook() {
        return book;
    }

    private void loadBook() {
        final LoadPdfObservable loadPdfObservable = new LoadPdfObservable(
                application, book, pdfiumCore);

        // Each emitted document replaces pdfDocument, and completion moves state to LOADED.
        disposables.add(loadPdfObservable.getPdfObservable()
                .subscribe(document -> pdfDocument = document,
                        this::onLoadPdfError, this::loadingFinished));
    }

    private void loadingFinished() {

        state.setValue(LOADED);
    }

    private void onLoadPdfError(Throwable throwable) {

        throwable.printStackTrace();

        error.setValue(throwable);

        FirebaseUtils.logNonFatalError(throwable);
    }

    public void FillList() {
        // The contents observable is given whatever pdfDocument holds at this moment, so call this
        // only once state is LOADED.
        final LoadPdfContentsObservable loadPdfContentsObservable = new LoadPdfContentsObservable(pdfiumCore, pdfDocument);

        disposables.add(loadPdfContentsObservable.getPdfContentsObservable()
                .subscribe(loadedContents -> pdfContents = loadedContents, this::onLoadContentsError, this::loadContentsFinished));
    }

    private void loadContentsFinished() {

        // A null document at this point is reported through error as an OutOfMemoryError, not as
        // CONTENTS_ERROR.
        if (pdfDocument == null) {
            onLoadPdfError(new OutOfMemoryError());
        } else {

            state.setValue(CONTENTS_LOADED);
        }
    }

    private void onLoadContentsError(Throwable throwable) {

        throwable.printStackTrace();

        state.setValue(CONTENTS_ERROR);

        FirebaseUtils.logNonFatalError(throwable);
    }

    public MutableLiveData<String> getState() {
        return state;
    }

    /**
     * These getters read from the initial empty PdfContents until FillList completes and replaces
     * it.
     */
    public HashMap<String, List<PdfPage>> getChildList() {
        return pdfContents.getChildList();
    }

    public List<String> getListDataHeader() {
        return pdfContents.getListDataHeader();
    }

    public List<PdfPage> getPageList() {
        return pdfContents.getPagesList();
    }

    public List<PdfHeader> getHeadersList() {
        return pdfContents.getHeadersList();
    }

    public PdfDocument getPdfDocument() {
        return pdfDocument;
    }

    public PdfiumCore getPdfiumCore() {
        return pdfiumCore;
    }

    public SingleLiveEvent<Throwable> getError() {
        return error;
    }

    public NanoWebServer getServer() {
        return server;
    }
}
