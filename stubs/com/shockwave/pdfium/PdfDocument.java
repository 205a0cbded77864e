// Stand-in for pdfium-android's com.shockwave.pdfium.PdfDocument: pdfium is a native renderer that loads only on
// Android. Holds an Apache PDFBox document instead; PdfiumCore does the work.
package com.shockwave.pdfium;

import android.graphics.RectF;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.PDFRenderer;

import java.util.List;

/**
 * An open PDF document.
 */
public class PdfDocument {

    final PDDocument mDocument;
    final PDFRenderer mRenderer;

    PdfDocument(PDDocument document) {
        mDocument = document;
        mRenderer = new PDFRenderer(document);
    }

    /**
     * The document's information fields: none are read here.
     */
    public static class Meta {
    }

    /**
     * An outline entry: its title, the page it points to, and its sub-entries.
     */
    public static class Bookmark {
        private final String mTitle;
        private final long mPageIdx;
        private final List<Bookmark> mChildren;

        Bookmark(String title, long pageIdx, List<Bookmark> children) {
            mTitle = title;
            mPageIdx = pageIdx;
            mChildren = children;
        }

        /** Returns the title. */
        public String getTitle() {
            return mTitle;
        }

        /** Returns the index of the page it points to. */
        public long getPageIdx() {
            return mPageIdx;
        }

        /** Returns the sub-entries. */
        public List<Bookmark> getChildren() {
            return mChildren;
        }
    }

    /**
     * A link on a page: none are read here (PdfiumCore.getPageLinks returns none).
     */
    public static class Link {
        /** Returns the area of the link in page coordinates. */
        public RectF getBounds() {
            // These getters give null here, where pdfium's Link returns the link's area, target
            // page and URI.
            return null;
        }

        /** Returns the target page, or null. */
        public Integer getDestPageIdx() {
            return null;
        }

        /** Returns the target URI, or null. */
        public String getUri() {
            return null;
        }
    }
}
