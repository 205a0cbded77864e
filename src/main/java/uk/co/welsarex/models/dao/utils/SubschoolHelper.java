package uk.co.welsarex.models.dao.utils;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import uk.co.welsarex.models.dao.Subschool;
import uk.co.welsarex.models.dao.SubschoolDao;

/**
 * Keeps a user's Subschools in line with server data. A Subschool is matched by its server ID
 * together with the owning user's DB ID.
 */
public class SubschoolHelper extends BaseHelper {

    /**
     * Update tables linked to Subschools using data prepared in the subschoolList.
     * Delete subschools stored in the database which are not present in the server response for that user.
     * Also delete all Missions and Badges which are linked to those subschools that were deleted above.
     * If a subschool is already stored in database with the same server ID then just update item
     * @param context current context
     * @param userId User ID that will be used to associate subschools to
     * @param subschoolsDataHashMap list of subschools to insert or update
     */
    static void updateUserSubschools(Context context, long userId, HashMap<Subschool, ArrayList<Object>> subschoolsDataHashMap) {
        SubschoolDao subschoolDao = (SubschoolDao) getDaoSession(context, "SUBSCHOOL_DAO");
        ArrayList<String> subchoolApiIds = new ArrayList<>();
        Subschool databaseSubschool;

        // Each map value must hold the badge map at index 0 and the mission map at index 1.
        for (Subschool subschool : subschoolsDataHashMap.keySet()) {
            // Every server ID in the map is collected, whether it is inserted or updated, so the
            // cleanup after the loop keeps it.
            subchoolApiIds.add(subschool.getSubchool_id());
            // The owner is set on the incoming object so that a newly inserted row belongs to this
            // user.
            subschool.setUserId(userId);

            // The lookup is scoped to the user, so the same server ID stored under another user is
            // a separate row.
            databaseSubschool = subschoolWithSameServerId(context, subschool.getSubchool_id(), userId);
            long subschoolDbId;

            if (databaseSubschool != null) {
                databaseSubschool.setSubchool_name(subschool.getSubchool_name());
                databaseSubschool.setUserId(userId);
                databaseSubschool.setGamification(subschool.getGamification());
                databaseSubschool.setBannerimage(subschool.getBannerimage());
                subschoolDao.update(databaseSubschool);

                // Badges and missions are linked by the local DB ID, not the server ID, so this
                // value must come from the stored or newly inserted row.
                subschoolDbId = databaseSubschool.getId();
            } else {
                subschoolDbId = subschoolDao.insert(subschool);
            }

            // These raw casts fail with ClassCastException if index 0 or 1 holds anything other
            // than a HashMap.
            BadgeHelper.insertOrUpdateSubschoolBadges(context, subschoolDbId, (HashMap) subschoolsDataHashMap.get(subschool).get(0));
            MissionHelper.insertOrUpdateSubschoolMissions(context, subschoolDbId, (HashMap) subschoolsDataHashMap.get(subschool).get(1));
        }

        // Cleanup runs once, after the full list of server IDs is known. A stored subschool
        // missing from the map is deleted together with its missions and badges.
        deleteRemovedSubschools(context, userId, subchoolApiIds);
    }

    /**
     * Delete currently stored subschools which don't exist in the server response and their associated rows in other tables.
     * @param context current context
     * @param userId user ID of subschools to check
     * @param subchoolApiIds subschool IDs that exist in the server response and should not be deleted
     */
    private static void deleteRemovedSubschools(Context context, long userId, ArrayList<String> subchoolApiIds) {
        SubschoolDao subschoolDao = (SubschoolDao) getDaoSession(context, "SUBSCHOOL_DAO");
        List<Subschool> subschoolsToDelete
                = subschoolDao.queryBuilder()
                .where(SubschoolDao.Properties.UserId.eq(userId), SubschoolDao.Properties.Subchool_id.notIn(subchoolApiIds))
                .list();

        for (Subschool subschool : subschoolsToDelete) {
            // Missions and badges are deleted before the subschool row itself, so no row is left
            // pointing at a deleted subschool.
            MissionHelper.deleteMissionsBySubschool(context, subschool);
            BadgeHelper.deleteBadgesBySubschool(context, subschool);
            subschoolDao.delete(subschool);
        }
    }

    /**
     * Query all current Subschool data and check if a Subschool with specified Subschool ID exists or not
     * @param context current context
     * @param subchoolApiId ID of Subschool to search
     * @param userId ID of the user to whom the Subschool belongs
     * @return Subschool object if found, or null if not found
     */
    private static Subschool subschoolWithSameServerId(Context context, String subchoolApiId, long userId) {
        SubschoolDao subschoolDao = (SubschoolDao) getDaoSession(context, "SUBSCHOOL_DAO");

        // Gives null when nothing matches. unique() throws if more than one row matches.
        return subschoolDao.queryBuilder()
                .where(SubschoolDao.Properties.Subchool_id.eq(subchoolApiId), SubschoolDao.Properties.UserId.eq(userId))
                .unique();
    }

    /**
     * Find a Subschool by DB ID
     * @param context current context
     * @param id ID of Subschool to find
     * @return Subschool object if found, or null if not found
     */
    public static Subschool getSubschoolById(Context context, Long id) {
        SubschoolDao subschoolDao = (SubschoolDao) getDaoSession(context, "SUBSCHOOL_DAO");

        return subschoolDao.queryBuilder()
                .where(SubschoolDao.Properties.Id.eq(id))
                .unique();
    }

}
