/*
 * Plain data holder for one SUBJECT row; SubjectDao passes the four cursor columns to the full
 * constructor in the order id, subjectId, subjectname, badgeId.
 */
package uk.co.welsarex.models.dao;

/**
 * Entity mapped to table "SUBJECT".
 */
public class Subject {

    private Long id;
    /**
     * subjectId is kept in its own nullable column, separate from the id primary key; badgeId is
     * the column SubjectDao's badge query filters on.
     */
    private Long subjectId;
    private String subjectname;
    private Long badgeId;

    public Subject() {
    }

    public Subject(Long id, Long subjectId, String subjectname, Long badgeId) {
        this.id = id;
        this.subjectId = subjectId;
        this.subjectname = subjectname;
        this.badgeId = badgeId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(Long subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectname() {
        return subjectname;
    }

    public void setSubjectname(String subjectname) {
        this.subjectname = subjectname;
    }

    public Long getBadgeId() {
        return badgeId;
    }

    public void setBadgeId(Long badgeId) {
        this.badgeId = badgeId;
    }

}
