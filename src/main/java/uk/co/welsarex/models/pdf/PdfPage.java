/*
 * Describes one PDF page by its title, chapter, index and a separate position value. Each field
 * has a getter and a setter, so a page can be changed after it is built.
 */
package uk.co.welsarex.models.pdf;

public class PdfPage {

    String Title;
    int Chapter;
    int index;
    int possition;

    /**
     * Arguments go in as title, index, chapter, position; index comes before chapter, so swapping
     * the two ints still compiles.
     */
    public PdfPage(String Title, int index, int Chapter, int possition) {
        this.Chapter = Chapter;
        this.Title = Title;
        this.index = index;
        this.possition = possition;
    }

    public int getPossition() {
        return possition;
    }

    public void setPossition(int possition) {
        this.possition = possition;
    }

    public String getTitle() {
        return Title;
    }

    public int getChapter() {
        return Chapter;
    }

    public int getIndex() {
        return index;
    }


    public void setTitle(String title) {
        Title = title;
    }

    public void setChapter(int chapter) {
        Chapter = chapter;
    }

    public void setIndex(int index) {
        this.index = index;
    }

}
