/*
 * Holds one row of the ATTEMPT table as a plain entity and lazily loads the linked Activity
 * through the session's ActivityDao, keyed by activitymodelid. AttemptDao builds instances from
 * cursor rows and injects the DaoSession on attach. Until that happens getActivity throws, so an
 * instance made with new must first be inserted or loaded through the DAO.
 */
package uk.co.welsarex.models.dao;

import org.greenrobot.greendao.DaoException;

/**
 * Entity mapped to table "ATTEMPT".
 */
public class Attempt {

    /**
     * Primary key stored in the _id column; null until an insert assigns the generated row id.
     */
    private Long attemptid;
    private int score;
    private Long activityid;
    private Long created;
    private Long bookid;
    private Long serverattemptid;
    private boolean online;
    private Long activitymodelid;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /**
     * Cached Activity paired with activity__resolvedKey, the activitymodelid it was loaded for;
     * the pair lets getActivity notice that the foreign key has changed.
     */
    private Activity activity;
    private Long activity__resolvedKey;

    public Attempt() {
    }

    /**
     * Argument order follows the column order that AttemptDao.readEntity reads from the cursor.
     */
    public Attempt(Long attemptid, int score, Long activityid, Long created, Long bookid, Long serverattemptid, boolean online, Long activitymodelid) {
        this.attemptid = attemptid;
        this.score = score;
        this.activityid = activityid;
        this.created = created;
        this.bookid = bookid;
        this.serverattemptid = serverattemptid;
        this.online = online;
        this.activitymodelid = activitymodelid;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    public Long getAttemptid() {
        return attemptid;
    }

    public void setAttemptid(Long attemptid) {
        this.attemptid = attemptid;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public Long getActivityid() {
        return activityid;
    }

    public void setActivityid(Long activityid) {
        this.activityid = activityid;
    }

    public Long getCreated() {
        return created;
    }

    public void setCreated(Long created) {
        this.created = created;
    }

    public Long getBookid() {
        return bookid;
    }

    public void setBookid(Long bookid) {
        this.bookid = bookid;
    }

    public Long getServerattemptid() {
        return serverattemptid;
    }

    public void setServerattemptid(Long serverattemptid) {
        this.serverattemptid = serverattemptid;
    }

    public boolean getOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public Long getActivitymodelid() {
        return activitymodelid;
    }

    public void setActivitymodelid(Long activitymodelid) {
        this.activitymodelid = activitymodelid;
    }

    /** To-one relationship, resolved on first access. */
    public Activity getActivity() {
        Long __key = this.activitymodelid;
        // Reloads only when the key differs from the cached one: changing activitymodelid from 3
        // to 4 makes the next call load Activity 4. A null key leaves activity__resolvedKey null,
        // so every call repeats the lookup.
        if (activity__resolvedKey == null || !activity__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ActivityDao targetDao = daoSession.getActivityDao();
            Activity activityNew = targetDao.load(__key);
            // The load runs outside the lock; the lock only keeps the cached entity and its key
            // written together.
            synchronized (this) {
                activity = activityNew;
                activity__resolvedKey = __key;
            }
        }
        return activity;
    }

}
