/*
 * Keeps a subschool's missions and their parameters in step with the server and answers mission
 * queries. A sync matches server missions to local rows by server id within the subschool, updates
 * or inserts them, and points each parameter at the local row. It then deletes missions the server
 * no longer lists and replaces the subschool's parameters wholesale. Missions link to books by
 * appid, which filterAndOrderMissionList uses to show only missions for books the current user
 * owns.
 */
package uk.co.welsarex.models.dao.utils;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

import uk.co.welsarex.models.dao.Book;
import uk.co.welsarex.models.dao.BookDao;
import uk.co.welsarex.models.dao.Mission;
import uk.co.welsarex.models.dao.MissionDao;
import uk.co.welsarex.models.dao.MissionParameters;
import uk.co.welsarex.models.dao.Subschool;

public class MissionHelper extends BaseHelper {

    /**
     * Mission status values, stored as plain strings in the status field.
     */
    public final static String IN_PROGRESS = "in progress";
    public final static String AVAILABLE = "available";
    public final static String COMPLETED = "completed";

    /**
     * Each map key is a server mission and its value is that mission's parameter list. Each
     * parameter's missionId is set to the local row id before insertion; for example, server
     * mission 7 stored as row 42 gives its parameters missionId 42.
     */
    static void insertOrUpdateSubschoolMissions(Context appContext, long subschoolId, HashMap<Mission, ArrayList<MissionParameters>> missionsFromServer){
        MissionDao missionDao = (MissionDao) getDaoSession(appContext, MISSION_DAO);
        ArrayList<MissionParameters> parameters = new ArrayList<>();
        ArrayList <Long> missionServerIds = new ArrayList<>();

        for (Mission mission: missionsFromServer.keySet()) {
            missionServerIds.add(mission.getMissionid());

            long missionId;

            Mission currentMission = missionWithSameServerId(appContext, mission.getMissionid(), subschoolId);

            // An existing row keeps its id and subschool and takes the server's other fields. A
            // new mission object is inserted itself, so it becomes the stored entity.
            if (currentMission != null){
                currentMission.setType(mission.getType());
                currentMission.setTitle(mission.getTitle());
                currentMission.setStatus(mission.getStatus());
                currentMission.setStars(mission.getStars());
                currentMission.setElecs(mission.getElecs());
                currentMission.setCategory(mission.getCategory());
                currentMission.setAppid(mission.getAppid());
                missionDao.update(currentMission);
                missionId = currentMission.getId();
            }else {
                mission.setSubschool_id(subschoolId);
                missionId = missionDao.insert(mission);
            }
            for (MissionParameters missionParameter: missionsFromServer.get(mission)) {
                missionParameter.setMissionId(missionId);
            }


            parameters.addAll(missionsFromServer.get(mission));
        }

        // Deletion runs after the upserts, so the id list is complete. Parameters are wiped for
        // the whole subschool before the collected ones are inserted, so no old parameters survive
        // and the new ones are not deleted.
        deleteRemovedMissions(appContext, subschoolId, missionServerIds);
        MissionParametersHelper.deleteAllSubschoolMissionParameters(appContext, subschoolId);
        MissionParametersHelper.insertMissionParameters(appContext, parameters);

    }

    /**
     * Matches on server id and subschool together, so the same server mission under another
     * subschool is a separate row.
     */
    private static Mission missionWithSameServerId(Context context, Long serverId, long subschoolId){
        MissionDao missionDao = (MissionDao) getDaoSession(context, MISSION_DAO);
        return missionDao.queryBuilder()
                .where(MissionDao.Properties.Missionid.eq(serverId),
                        MissionDao.Properties.Subschool_id.eq(subschoolId))
                .unique();
    }

    /**
     * Parameters are collected through each mission's relation and deleted before the missions,
     * since they reference them.
     */
    static void deleteMissionsBySubschool(Context appContext, Subschool subschool){
        MissionDao missionDao = (MissionDao) getDaoSession(appContext, MISSION_DAO);
        ArrayList<MissionParameters> parameters = new ArrayList<>();

        for (Mission mission: subschool.getMissions()) {
            parameters.addAll(mission.getMission_parameters());
        }

        MissionParametersHelper.deleteMissionParameters(appContext, parameters);
        missionDao.deleteInTx(subschool.getMissions());
    }

    /**
     * Deletes the subschool's missions whose server id is not among those just received.
     */
    private static void deleteRemovedMissions(Context context, long subschoolId, ArrayList <Long> newMissionServerIds){
        MissionDao missionDao = (MissionDao) getDaoSession(context, MISSION_DAO);
        List<Mission> missions = missionDao.queryBuilder().where(MissionDao.Properties.Subschool_id.eq(subschoolId),
                MissionDao.Properties.Missionid.notIn(newMissionServerIds))
                .list();

        missionDao.deleteInTx(missions);
    }

    /**
     * Looks up by local row id; an unknown id changes nothing.
     */
    public static void setMissionStatus(Context appContext, long missionId, String newStatus){
        MissionDao missionDao = (MissionDao) getDaoSession(appContext, MISSION_DAO);
        Mission mission = missionDao.queryBuilder().where(MissionDao.Properties.Id.eq(missionId)).limit(1).unique();
        if (mission != null) {
            mission.setStatus(newStatus);
            missionDao.update(mission);
        }
    }

    /**
     * Finds the mission by server id in any subschool and parses each parameter to an Integer, so
     * "3" gives 3 and a non-numeric value throws NumberFormatException. No match gives an empty
     * list.
     */
    public static ArrayList<Integer> getMissionParametersArray(Context appContext, long missionServerId){
        MissionDao missionDao = (MissionDao) getDaoSession(appContext, MISSION_DAO);
        Mission mission = missionDao.queryBuilder().where(MissionDao.Properties.Missionid.eq(missionServerId)).limit(1).unique();
        ArrayList<Integer> missionParametersArray = new ArrayList<>();
        if (mission != null) {
            for (MissionParameters parameter: mission.getMission_parameters()) {
                missionParametersArray.add(Integer.valueOf(parameter.getParameter()));
            }
        }
        return missionParametersArray;
    }

    /**
     * Same match as the sync uses, with limit(1) so unique() cannot fail on several rows.
     */
    public static Mission getMissionByServerId(Context context, long serverId, long subschoolId){
        MissionDao missionDao = (MissionDao) getDaoSession(context, MISSION_DAO);

        return missionDao.queryBuilder()
                .where(MissionDao.Properties.Missionid.eq(serverId),
                        MissionDao.Properties.Subschool_id.eq(subschoolId))
                .limit(1)
                .unique();
    }

    /**
     * Returns the subschool's missions whose appid matches a book row of the current user, sorted
     * by title ascending.
     */
    public static List<Mission> filterAndOrderMissionList(Context context, long subschoolId){
        MissionDao missionDao = (MissionDao) getDaoSession(context, MISSION_DAO);

        QueryBuilder<Mission> queryBuilder = missionDao.queryBuilder()
                .where(MissionDao.Properties.Subschool_id.eq(subschoolId));

        // Keep only missions whose book belongs to the current user
        queryBuilder.join(MissionDao.Properties.Appid, Book.class, BookDao.Properties.Appid)
                .where(BookDao.Properties.UserId.eq(UserHelper.getCurrentUser(context).getId()));

        return queryBuilder.orderAsc(MissionDao.Properties.Title).list();


    }


}
