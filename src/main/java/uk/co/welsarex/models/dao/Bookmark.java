/*
 * Holds one bookmark row in memory: its own key, the key of the book it belongs to, a reference
 * string and a title, with plain getters and setters and no checks.
 */
package uk.co.welsarex.models.dao;

/**
 * Entity mapped to table "BOOKMARK".
 */
public class Bookmark {

    /**
     * Null until the bookmark is inserted and BookmarkDao writes back the new row id.
     */
    private Long id;
    /**
     * Matched against a Book's key by BookmarkDao._queryBook_Bookmarks.
     */
    private Long bookid;
    private String idref;
    private String title;

    public Bookmark() {
    }

    public Bookmark(Long id, Long bookid, String idref, String title) {
        this.id = id;
        this.bookid = bookid;
        this.idref = idref;
        this.title = title;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getBookid() {
        return bookid;
    }

    public void setBookid(Long bookid) {
        this.bookid = bookid;
    }

    public String getIdref() {
        return idref;
    }

    public void setIdref(String idref) {
        this.idref = idref;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
