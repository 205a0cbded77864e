/*
 * Holds a titled header with its chapter number, start and length. The constructor sets them, and
 * they are read through getters; there are no setters.
 */
package uk.co.welsarex.models.pdf;

public class PdfHeader {

    int Chapter;
    int start;
    int length;
    String title;

    /**
     * Parameter order differs from field order: title first, then Chapter, start and length.
     */
    public PdfHeader(String title, int Chapter, int start , int length) {
        this.Chapter = Chapter;
        this.length = length;
        this.start = start;
        this.title = title;
    }

    public int getChapter() {
        return Chapter;
    }

    public String getTitle() {
        return title;
    }

    public int getLength() {
        return length;
    }

    public int getStart() {
        return start;
    }
}
