/*
 * Builds a table of contents for an opened PDF off the main thread. The constructor reads PDFium's
 * bookmarks once. FillList turns each bookmark into a header with its start page and page count, a
 * per-title map of page entries, and a flat list of every page. A PDF with no bookmarks gets a
 * single "Contents" header covering all pages instead. The results are accumulated in the instance
 * lists and delivered on the main thread.
 */
package uk.co.welsarex.models.observables;

import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import uk.co.welsarex.models.pdf.PdfContents;
import uk.co.welsarex.models.pdf.PdfHeader;
import uk.co.welsarex.models.pdf.PdfPage;

public class LoadPdfContentsObservable {

    private List<PdfDocument.Bookmark> tree;
    private PdfiumCore pdfiumCore;
    private PdfDocument pdfDocument;
    private List<PdfPage> PagesList = new ArrayList<>();
    private List<PdfHeader> HeadersList = new ArrayList<>();
    private List<String> listDataHeader = new ArrayList<>();
    private HashMap<String, List<PdfPage>> childList = new HashMap<>();
    private Observable<PdfContents> pdfContentsObservable;

    public LoadPdfContentsObservable(PdfiumCore pdfiumCore, PdfDocument pdfDocument) {
        this.pdfiumCore = pdfiumCore;
        this.pdfDocument = pdfDocument;
        // FillList walks only this top-level list and never visits a bookmark's children, so
        // nested entries never become headers.
        this.tree = pdfiumCore.getTableOfContents(pdfDocument);
        pdfContentsObservable = Observable.fromCallable(this::FillList).subscribeOn(Schedulers.io());
    }

    private PdfContents FillList() throws NullPointerException, IndexOutOfBoundsException {
        // If no index in pdf
        if (tree.size() == 0) {
            return fillListNoBookmarks();
        }

        // Pages before the first bookmark go only into the flat list, tagged with header 0, and
        // get no header of their own. For example, a first bookmark on page index 3 adds Page 1 to
        // Page 3.
        if (tree.get(0).getPageIdx() != 0) {
            //Filling Pages until the first bookmark
            for (int i = 0; i < tree.get(0).getPageIdx(); i++) {
                PdfPage page = new PdfPage("Page " + (i + 1), i, 0, i);
                PagesList.add(page);
            }
        }

        for (int i = 0; i < tree.size(); i++) {
            List<PdfPage> Pages = new ArrayList<>();
            listDataHeader.add(tree.get(i).getTitle());

            // A section ends where the next bookmark starts, or at the page count for the last
            // bookmark. For example, bookmarks at indexes 2 and 5 in a 9-page file give pages 2-4
            // and 5-8.
            int nbPages = pdfiumCore.getPageCount(pdfDocument);
            int j = (int) tree.get(i).getPageIdx();
            if (i != tree.size() - 1) {
                nbPages = (int) tree.get(i + 1).getPageIdx();
            }


            for (; j < nbPages; j++) {
                // The last argument is the page's offset within its own section.
                PdfPage page = new PdfPage("Page " + (j + 1), j, i, j - (int) tree.get(i).getPageIdx());
                Pages.add(page);
                PagesList.add(page);

            }

            // Two bookmarks with the same title overwrite each other's page list here, while their
            // headers stay separate.
            childList.put(tree.get(i).getTitle(), Pages);

            int nbTotalPages;
            if (i == tree.size() - 1) {
                nbTotalPages = pdfiumCore.getPageCount(pdfDocument) - (int) tree.get(i).getPageIdx();
            } else {
                nbTotalPages = (int) tree.get(i + 1).getPageIdx() - (int) tree.get(i).getPageIdx();
            }

            PdfHeader header = new PdfHeader(tree.get(i).getTitle(), i, (int) tree.get(i).getPageIdx(), nbTotalPages);
            HeadersList.add(header);
        }

        return new PdfContents(listDataHeader, childList, PagesList, HeadersList);
    }

    /**
     * No Bookmarks found in the PDF so we create a bookmark list of all the pages with one index
     */
    private PdfContents fillListNoBookmarks() {
        List<PdfPage> Pages = new ArrayList<>();
        for (int j = 0; j < pdfiumCore.getPageCount(pdfDocument); j++) {
            PdfPage page = new PdfPage("Page " + (j + 1), j, 0, j);
            Pages.add(page);
            PagesList.add(page);
        }

        PdfHeader pdfHeader = new PdfHeader("Contents", 0, 0, pdfiumCore.getPageCount(pdfDocument));
        HeadersList.add(pdfHeader);
        listDataHeader.add("Contents");
        childList.put("Contents", Pages);
        return new PdfContents(listDataHeader, childList, PagesList, HeadersList);
    }

    public Observable<PdfContents> getPdfContentsObservable() {
        return pdfContentsObservable.observeOn(AndroidSchedulers.mainThread());
    }
}
