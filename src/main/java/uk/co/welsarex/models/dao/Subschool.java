package uk.co.welsarex.models.dao;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity mapped to table "SUBSCHOOL".
 */
public class Subschool {

    private Long id;
    private String subchool_id;
    private String subchool_name;
    private String bannerimage;
    private boolean gamification;
    private Long userId;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient SubschoolDao myDao;

    /**
     * Null means not loaded yet. It is filled on the first getBadges call and cleared by
     * resetBadges.
     */
    private List<Badge> badges;
    private List<Mission> missions;

    public Subschool() {
    }

    public Subschool(Long id, String subchool_id, String subchool_name, String bannerimage, boolean gamification, Long userId) {
        this.id = id;
        this.subchool_id = subchool_id;
        this.subchool_name = subchool_name;
        this.bannerimage = bannerimage;
        this.gamification = gamification;
        this.userId = userId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // myDao follows the session. Passing null detaches the entity, after which relation
        // getters and refresh throw DaoException.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getSubschoolDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSubchool_id() {
        return subchool_id;
    }

    public void setSubchool_id(String subchool_id) {
        this.subchool_id = subchool_id;
    }

    public String getSubchool_name() {
        return subchool_name;
    }

    public void setSubchool_name(String subchool_name) {
        this.subchool_name = subchool_name;
    }

    public String getBannerimage() {
        return bannerimage;
    }

    public void setBannerimage(String bannerimage) {
        this.bannerimage = bannerimage;
    }

    public boolean getGamification() {
        return gamification;
    }

    public void setGamification(boolean gamification) {
        this.gamification = gamification;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<Badge> getBadges() {
        if (badges == null) {
            // Loading needs a session, so an entity that was built by hand and never attached
            // fails here.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            BadgeDao targetDao = daoSession.getBadgeDao();
            // The query runs outside the lock. Two threads may both query, but only the first
            // result is kept.
            List<Badge> badgesNew = targetDao._querySubschool_Badges(id);
            synchronized (this) {
                // Checked again under the lock, so a list another thread stored meanwhile is not
                // replaced.
                if (badges == null) {
                    badges = badgesNew;
                }
            }
        }
        // This is the cached list. Adding to or removing from it does not change the database.
        return badges;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetBadges() {
        // Synchronized so the reset cannot interleave with the locked assignment in getBadges.
        badges = null;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<Mission> getMissions() {
        if (missions == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            MissionDao targetDao = daoSession.getMissionDao();
            // As in getBadges, the query runs unlocked and only the first stored result is kept.
            List<Mission> missionsNew = targetDao._querySubschool_Missions(id);
            synchronized (this) {
                if (missions == null) {
                    missions = missionsNew;
                }
            }
        }
        return missions;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetMissions() {
        // Synchronized to match the locked assignment in getMissions.
        missions = null;
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        // myDao is set only by __setDaoSession, so refresh works only on an attached entity.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

}
