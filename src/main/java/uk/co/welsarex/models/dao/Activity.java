/*
 * Holds one row of the ACTIVITY table as ActivityDao reads and writes it, with a nullable field
 * for each column. Its attempts are loaded lazily through the DaoSession that ActivityDao
 * attaches, by asking AttemptDao for the attempts carrying this activity's id. The list is kept in
 * the attempts field once it is loaded.
 */
package uk.co.welsarex.models.dao;

import org.greenrobot.greendao.DaoException;

import java.util.List;

/**
 * Entity mapped to table "ACTIVITY".
 */
public class Activity {

    /**
     * Primary key, stored in _id. It is null until the row is inserted, after which ActivityDao
     * sets it from the row id.
     */
    private Long id;
    private Long activityid;
    private String activityname;
    private Long moduleid;
    private String modulename;
    private String skilltype;
    private Long bookid;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /**
     * Cache for getAttempts; null means the attempts have not been loaded yet.
     */
    private List<Attempt> attempts;

    public Activity() {
    }

    public Activity(Long id, Long activityid, String activityname, Long moduleid, String modulename, String skilltype, Long bookid) {
        this.id = id;
        this.activityid = activityid;
        this.activityname = activityname;
        this.moduleid = moduleid;
        this.modulename = modulename;
        this.skilltype = skilltype;
        this.bookid = bookid;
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

    public Long getActivityid() {
        return activityid;
    }

    public void setActivityid(Long activityid) {
        this.activityid = activityid;
    }

    public String getActivityname() {
        return activityname;
    }

    public void setActivityname(String activityname) {
        this.activityname = activityname;
    }

    public Long getModuleid() {
        return moduleid;
    }

    public void setModuleid(Long moduleid) {
        this.moduleid = moduleid;
    }

    public String getModulename() {
        return modulename;
    }

    public void setModulename(String modulename) {
        this.modulename = modulename;
    }

    public String getSkilltype() {
        return skilltype;
    }

    public void setSkilltype(String skilltype) {
        this.skilltype = skilltype;
    }

    public Long getBookid() {
        return bookid;
    }

    public void setBookid(Long bookid) {
        this.bookid = bookid;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<Attempt> getAttempts() {
        if (attempts == null) {
            final DaoSession daoSession = this.daoSession;
            // A session is present only after ActivityDao attaches the entity, so an Activity made
            // with new and never loaded or inserted through the DAO throws here.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            AttemptDao targetDao = daoSession.getAttemptDao();
            // The query runs outside the lock. If two threads race, the first to enter the block
            // keeps its list and the other result is dropped.
            List<Attempt> attemptsNew = targetDao._queryActivity_Attempts(id);
            synchronized (this) {
                if (attempts == null) {
                    attempts = attemptsNew;
                }
            }
        }
        return attempts;
    }

}
