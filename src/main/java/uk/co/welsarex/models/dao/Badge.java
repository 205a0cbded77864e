/*
 * Holds one row of the BADGE table and lazily loads two to-many lists through SubjectDao and
 * SemesterDao: the Subjects and Semesters queried by this badge's id. BadgeDao fills instances
 * from cursor rows and injects the DaoSession on attach. Without that session both list getters
 * throw.
 */
package uk.co.welsarex.models.dao;

import org.greenrobot.greendao.DaoException;

import java.util.List;

/**
 * Entity mapped to table "BADGE".
 */
public class Badge {

    /**
     * Primary key in the _id column, and the value both relation queries are given; null until
     * inserted.
     */
    private Long id;
    private Long badgeid;
    private String title;
    private String image;
    private String description;
    /**
     * Foreign key that BadgeDao._querySubschool_Badges filters on to list a subschool's badges.
     */
    private Long subschool_id;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /**
     * Lazily loaded lists, where null means not yet loaded.
     */
    private List<Subject> subjects;
    private List<Semester> semesters;

    public Badge() {
    }

    public Badge(Long id, Long badgeid, String title, String image, String description, Long subschool_id) {
        this.id = id;
        this.badgeid = badgeid;
        this.title = title;
        this.image = image;
        this.description = description;
        this.subschool_id = subschool_id;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getBadgeid() {
        return badgeid;
    }

    public void setBadgeid(Long badgeid) {
        this.badgeid = badgeid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Long getSubschool_id() {
        return subschool_id;
    }

    public void setSubschool_id(Long subschool_id) {
        this.subschool_id = subschool_id;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<Subject> getSubjects() {
        // The query runs outside the lock, so two threads arriving together may both run it. The
        // second null check keeps whichever list was stored first and drops the other result.
        if (subjects == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            SubjectDao targetDao = daoSession.getSubjectDao();
            // Once stored, the same list is returned on every later call without querying again.
            List<Subject> subjectsNew = targetDao._queryBadge_Subjects(id);
            synchronized (this) {
                if (subjects == null) {
                    subjects = subjectsNew;
                }
            }
        }
        return subjects;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<Semester> getSemesters() {
        // Same pattern as getSubjects, querying SemesterDao by this badge's id.
        if (semesters == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            SemesterDao targetDao = daoSession.getSemesterDao();
            List<Semester> semestersNew = targetDao._queryBadge_Semesters(id);
            synchronized (this) {
                if (semesters == null) {
                    semesters = semestersNew;
                }
            }
        }
        return semesters;
    }

}
