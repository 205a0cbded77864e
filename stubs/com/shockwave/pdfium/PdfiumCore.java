// Stand-in for pdfium-android's com.shockwave.pdfium.PdfiumCore: pdfium is a native renderer that loads only on
// Android. Hands on to Apache PDFBox for page count, page sizes, the outline and page images (rendered through
// java.awt and copied into the Bitmap); page links are not read.
package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.shockwave.pdfium.util.Size;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDDocumentOutline;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineNode;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Opens PDF documents and reads and renders their pages.
 */
public class PdfiumCore {

    private static final String TAG = "PdfiumCore";

    private final int mDpi;

    /**
     * Creates the core for the screen density of the given context.
     */
    public PdfiumCore(Context context) {
        mDpi = context.getResources().getDisplayMetrics().densityDpi;
    }

    /** Opens a document from bytes. */
    public PdfDocument newDocument(byte[] data) throws IOException {
        return newDocument(data, null);
    }

    /** Opens a document from bytes with a password. */
    public PdfDocument newDocument(byte[] data, String password) throws IOException {
        return new PdfDocument(PDDocument.load(data, password == null ? "" : password));
    }

    /** Opens a document read through the file descriptor, with a password. */
    public PdfDocument newDocument(ParcelFileDescriptor fd, String password) throws IOException {
        return new PdfDocument(PDDocument.load(new FileInputStream(fd.getFileDescriptor()),
                password == null ? "" : password));
    }

    /** Returns the number of pages. */
    public int getPageCount(PdfDocument doc) {
        synchronized (doc) {
            return doc.mDocument.getNumberOfPages();
        }
    }

    /** Opens a page: PDFBox needs no opening, so this returns the index. */
    public long openPage(PdfDocument doc, int pageIndex) {
        return pageIndex;
    }

    /** Returns the page size in pixels at the screen density. */
    public Size getPageSize(PdfDocument doc, int index) {
        float[] size = pointSize(doc, index);
        return new Size((int) (size[0] * mDpi / 72), (int) (size[1] * mDpi / 72));
    }

    /**
     * Renders the page, scaled to drawSizeX by drawSizeY and placed at startX, startY, into the bitmap.
     */
    public void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int pageIndex, int startX, int startY,
                                 int drawSizeX, int drawSizeY, boolean renderAnnot) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setBackground(Color.WHITE);
        graphics.clearRect(0, 0, width, height);
        graphics.translate(startX, startY);
        float[] size = pointSize(doc, pageIndex);
        try {
            synchronized (doc) {
                // renderAnnot is ignored: PDFBox draws annotations either way, while pdfium draws
                // them only when it is true.
                doc.mRenderer.renderPageToGraphics(pageIndex, graphics, drawSizeX / size[0], drawSizeY / size[1]);
            }
        } catch (IOException e) {
            Log.e(TAG, "page " + pageIndex + " not rendered", e);
        }
        graphics.dispose();
        bitmap.setPixels(image.getRGB(0, 0, width, height, null, 0, width), 0, width, 0, 0, width, height);
    }

    /** Returns the outline: top-level bookmarks with their sub-entries. */
    public List<PdfDocument.Bookmark> getTableOfContents(PdfDocument doc) {
        synchronized (doc) {
            PDDocumentOutline outline = doc.mDocument.getDocumentCatalog().getDocumentOutline();
            try {
                return outline == null ? new ArrayList<>() : bookmarks(doc.mDocument, outline);
            } catch (IOException e) {
                Log.e(TAG, "outline not read", e);
                return new ArrayList<>();
            }
        }
    }

    /** Returns the document's information fields. */
    public PdfDocument.Meta getDocumentMeta(PdfDocument doc) {
        // Empty here, where pdfium's Meta is filled with the title, author and other information
        // fields.
        return new PdfDocument.Meta();
    }

    /** Returns the links of a page: none are read. */
    public List<PdfDocument.Link> getPageLinks(PdfDocument doc, int pageIndex) {
        return Collections.emptyList();
    }

    /** Maps a rectangle in page coordinates to the area the page is drawn in. */
    public RectF mapRectToDevice(PdfDocument doc, int pageIndex, int startX, int startY, int sizeX, int sizeY,
                                 int rotate, RectF coords) {
        float[] size = pointSize(doc, pageIndex);
        float scaleX = sizeX / size[0];
        float scaleY = sizeY / size[1];
        // rotate is ignored here, while pdfium turns the mapping by it.
        return new RectF(startX + coords.left * scaleX, startY + (size[1] - coords.top) * scaleY,
                startX + coords.right * scaleX, startY + (size[1] - coords.bottom) * scaleY);
    }

    /** Closes the document. */
    public void closeDocument(PdfDocument doc) {
        synchronized (doc) {
            try {
                doc.mDocument.close();
            } catch (IOException e) {
                Log.e(TAG, "document not closed", e);
            }
        }
    }

    /** The page's shown width and height in points (the crop box, turned by the page rotation). */
    private static float[] pointSize(PdfDocument doc, int index) {
        synchronized (doc) {
            PDPage page = doc.mDocument.getPage(index);
            PDRectangle box = page.getCropBox();
            return page.getRotation() % 180 == 0 ? new float[] {box.getWidth(), box.getHeight()}
                    : new float[] {box.getHeight(), box.getWidth()};
        }
    }

    private static List<PdfDocument.Bookmark> bookmarks(PDDocument document, PDOutlineNode node) throws IOException {
        List<PdfDocument.Bookmark> list = new ArrayList<>();
        for (PDOutlineItem item : node.children()) {
            PDPage page = item.findDestinationPage(document);
            list.add(new PdfDocument.Bookmark(item.getTitle(), page == null ? -1 : document.getPages().indexOf(page),
                    bookmarks(document, item)));
        }
        return list;
    }
}
