/*
 * Holds one MISSION row plus a lazily loaded list of its MissionParameters rows. Scalar fields use
 * plain getters and setters; stars and elecs are primitive ints, so they default to 0 and are
 * never null. The list needs a DaoSession, which MissionDao installs through __setDaoSession when
 * it attaches the entity. getMission_parameters then asks MissionParametersDao for the rows whose
 * MISSION_ID equals this id and caches them until resetMission_parameters clears the cache.
 */
package uk.co.welsarex.models.dao;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity mapped to table "MISSION".
 */
public class Mission {

    private Long id;
    private Long missionid;
    private String title;
    private String type;
    private String category;
    private String status;
    private int stars;
    private int elecs;
    private String appid;
    /**
     * Links this mission to a subschool; MissionDao filters on this column to list a subschool's
     * missions.
     */
    private Long subschool_id;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /**
     * Null means not loaded yet; a loaded empty list is cached like any other, so only a reset
     * causes a new query.
     */
    private List<MissionParameters> mission_parameters;

    public Mission() {
    }

    public Mission(Long id, Long missionid, String title, String type, String category, String status, int stars, int elecs, String appid, Long subschool_id) {
        this.id = id;
        this.missionid = missionid;
        this.title = title;
        this.type = type;
        this.category = category;
        this.status = status;
        this.stars = stars;
        this.elecs = elecs;
        this.appid = appid;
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

    public Long getMissionid() {
        return missionid;
    }

    public void setMissionid(Long missionid) {
        this.missionid = missionid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getStars() {
        return stars;
    }

    public void setStars(int stars) {
        this.stars = stars;
    }

    public int getElecs() {
        return elecs;
    }

    public void setElecs(int elecs) {
        this.elecs = elecs;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public Long getSubschool_id() {
        return subschool_id;
    }

    public void setSubschool_id(Long subschool_id) {
        this.subschool_id = subschool_id;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<MissionParameters> getMission_parameters() {
        // The query runs outside the lock, so two threads may both query. The inner null check
        // under the lock keeps whichever list was stored first, and every caller after that gets
        // that same list.
        if (mission_parameters == null) {
            if (daoSession == null) {
                // Thrown for a Mission that never had a session set, for instance one built with
                // new and not attached through MissionDao.
                throw new DaoException("Entity is detached from DAO context");
            }
            MissionParametersDao targetDao = daoSession.getMissionParametersDao();
            List<MissionParameters> mission_parametersNew = targetDao._queryMission_Mission_parameters(id);
            synchronized (this) {
                if (mission_parameters == null) {
                    mission_parameters = mission_parametersNew;
                }
            }
        }
        return mission_parameters;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetMission_parameters() {
        // Synchronized on the same monitor as the assignment in getMission_parameters, so a reset
        // cannot interleave with storing a fresh list.
        mission_parameters = null;
    }

}
