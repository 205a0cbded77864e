/*
 * Holds one video's identifying fields and title, plus a download progress value that neither
 * constructor sets.
 */
package uk.co.welsarex.models.dao;

/**
 * Entity mapped to table "VIDEO".
 */
public class Video {

    private Long id;
    private String filename;
    private String title;
    private String appID;
    private String idref;

    /** Not persisted: -2 downloaded, -1 pending, 0 to 100 percent while downloading. */
    private int downloadProgress = -2;

    public Video() {
    }

    /**
     * Leaves downloadProgress at its initial -2, so every Video, from either constructor, starts
     * at -2 until setDownloadProgress is called.
     */
    public Video(Long id, String filename, String title, String appID, String idref) {
        this.id = id;
        this.filename = filename;
        this.title = title;
        this.appID = appID;
        this.idref = idref;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAppID() {
        return appID;
    }

    public void setAppID(String appID) {
        this.appID = appID;
    }

    public String getIdref() {
        return idref;
    }

    public void setIdref(String idref) {
        this.idref = idref;
    }

    public int getDownloadProgress() {
        return downloadProgress;
    }

    /**
     * Stores any int as given; the field comment only gives meanings for -2, -1 and 0 to 100.
     */
    public void setDownloadProgress(int downloadProgress) {
        this.downloadProgress = downloadProgress;
    }

}
