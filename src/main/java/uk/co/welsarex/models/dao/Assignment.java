/*
 * Holds one row of the ASSIGNMENT table, keyed by assid, with its app id, book and activity
 * numbers, deadline, href and the key of an ACTIVITY row. getActivity follows activitymodelid to
 * that Activity through the DaoSession that AssignmentDao attaches. It caches the result together
 * with the key it was loaded for, so changing activitymodelid causes a fresh load.
 */
package uk.co.welsarex.models.dao;

import org.greenrobot.greendao.DaoException;

/**
 * Entity mapped to table "ASSIGNMENT".
 */
public class Assignment {

    /**
     * Primary key, stored in _id. AssignmentDao fills it from the row id after insert.
     */
    private Long assid;
    private String appid;
    private Long bookid;
    private Long activityid;
    private Long deadline;
    private String href;
    /**
     * The key getActivity uses to load the related Activity. The relation does not use activityid.
     */
    private Long activitymodelid;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    private Activity activity;
    /**
     * The key the cached activity was loaded for. A mismatch with activitymodelid forces a reload.
     */
    private Long activity__resolvedKey;

    public Assignment() {
    }

    public Assignment(Long assid, String appid, Long bookid, Long activityid, Long deadline, String href, Long activitymodelid) {
        this.assid = assid;
        this.appid = appid;
        this.bookid = bookid;
        this.activityid = activityid;
        this.deadline = deadline;
        this.href = href;
        this.activitymodelid = activitymodelid;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    public Long getAssid() {
        return assid;
    }

    public void setAssid(Long assid) {
        this.assid = assid;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public Long getBookid() {
        return bookid;
    }

    public void setBookid(Long bookid) {
        this.bookid = bookid;
    }

    public Long getActivityid() {
        return activityid;
    }

    public void setActivityid(Long activityid) {
        this.activityid = activityid;
    }

    public Long getDeadline() {
        return deadline;
    }

    public void setDeadline(Long deadline) {
        this.deadline = deadline;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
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
        // Example: after loading for key 5 and then setting activitymodelid to 7, the next call
        // loads for 7. While activitymodelid is null, the resolved key stays null, so every call
        // queries again.
        if (activity__resolvedKey == null || !activity__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                // A session is present only after AssignmentDao attaches the entity, so one made
                // with new and never loaded or inserted throws here.
                throw new DaoException("Entity is detached from DAO context");
            }
            ActivityDao targetDao = daoSession.getActivityDao();
            // If no Activity has this key, null is returned and cached for that key.
            Activity activityNew = targetDao.load(__key);
            synchronized (this) {
                // The entity and its key are written together under the lock, so the two are
                // updated as a pair.
                activity = activityNew;
                activity__resolvedKey = __key;
            }
        }
        return activity;
    }

}
