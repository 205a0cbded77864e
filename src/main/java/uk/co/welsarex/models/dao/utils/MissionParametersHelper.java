package uk.co.welsarex.models.dao.utils;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

import uk.co.welsarex.models.dao.Mission;
import uk.co.welsarex.models.dao.MissionDao;
import uk.co.welsarex.models.dao.MissionParameters;
import uk.co.welsarex.models.dao.MissionParametersDao;

/**
 * Mission Parameters Helper class.
 */
class MissionParametersHelper extends BaseHelper {

    /**
     * Delete the specified Mission Parameters.
     * @param context current context
     * @param missionParametersToDelete list of Mission Parameters to delete
     */
    static void deleteMissionParameters(Context context, List<MissionParameters> missionParametersToDelete) {
        // deleteInTx removes the whole list in one transaction, so either every row goes or none
        // does.
        MissionParametersDao missionParametersDao = (MissionParametersDao) getDaoSession(context, "MISSION_PARAMETERS_DAO");
        missionParametersDao.deleteInTx(missionParametersToDelete);
    }

    /**
     * Save the specified Mission Parameters.
     * @param context current context
     * @param allMissionsParameters list of Mission Parameters to insert
     */
    static void insertMissionParameters(Context context, ArrayList<MissionParameters> allMissionsParameters) {
        MissionParametersDao missionParametersDao = (MissionParametersDao) getDaoSession(context, "MISSION_PARAMETERS_DAO");
        missionParametersDao.insertInTx(allMissionsParameters);
    }

    /**
     * Delete all Mission Parameters data belonging to all Missions of specified Subschool.
     * @param context current context
     * @param subschoolId Subschool DB ID
     */
    static void deleteAllSubschoolMissionParameters(Context context, long subschoolId) {
        MissionParametersDao missionParametersDao = (MissionParametersDao) getDaoSession(context, "MISSION_PARAMETERS_DAO");
        QueryBuilder<MissionParameters> qb = missionParametersDao.queryBuilder();

        // The join matches each parameter's MissionId to a Mission row, so filtering on
        // Subschool_id selects the parameters of every Mission in that subschool.
        qb.join(MissionParametersDao.Properties.MissionId, Mission.class)
                .where(MissionDao.Properties.Subschool_id.eq(subschoolId));

        // Matching rows are loaded first, then deleted together; an empty match deletes nothing.
        missionParametersDao.deleteInTx(qb.list());
    }
}
