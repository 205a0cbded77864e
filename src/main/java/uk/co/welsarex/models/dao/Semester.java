/*
 * Plain data holder for one SEMESTER row; SemesterDao reads and writes its seven fields in
 * constructor order, and badgeId is the column its badge query filters on.
 */
package uk.co.welsarex.models.dao;

/**
 * Entity mapped to table "SEMESTER".
 */
public class Semester {

    private Long id;
    /**
     * semesterId is kept in its own nullable column; nothing here ties it to the id primary key.
     */
    private Long semesterId;
    private String semestername;
    /**
     * Start and end are kept as strings and stored as TEXT without parsing, so their format is
     * whatever the caller sets.
     */
    private String semesterstart;
    private String semesterend;
    /**
     * count is a primitive int, so it is never null, starts at 0 from the no-argument constructor
     * and maps to the NOT NULL COUNT column.
     */
    private int count;
    private Long badgeId;

    public Semester() {
    }

    public Semester(Long id, Long semesterId, String semestername, String semesterstart, String semesterend, int count, Long badgeId) {
        this.id = id;
        this.semesterId = semesterId;
        this.semestername = semestername;
        this.semesterstart = semesterstart;
        this.semesterend = semesterend;
        this.count = count;
        this.badgeId = badgeId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getSemesterId() {
        return semesterId;
    }

    public void setSemesterId(Long semesterId) {
        this.semesterId = semesterId;
    }

    public String getSemestername() {
        return semestername;
    }

    public void setSemestername(String semestername) {
        this.semestername = semestername;
    }

    public String getSemesterstart() {
        return semesterstart;
    }

    public void setSemesterstart(String semesterstart) {
        this.semesterstart = semesterstart;
    }

    public String getSemesterend() {
        return semesterend;
    }

    public void setSemesterend(String semesterend) {
        this.semesterend = semesterend;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public Long getBadgeId() {
        return badgeId;
    }

    public void setBadgeId(Long badgeId) {
        this.badgeId = badgeId;
    }

}
