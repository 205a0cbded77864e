/*
 * Creates and finds Activity rows through the DAO obtained from BaseHelper under the key
 * "ACTIVITY_DAO". createActivityFromOpfEntry copies the fields of a manifest entry into a new
 * Activity and inserts it through addActivityFromObject, returning the new row id.
 */
package uk.co.welsarex.models.dao.utils;

import android.content.Context;

import uk.co.welsarex.models.OpfManifestEntry;
import uk.co.welsarex.models.dao.Activity;
import uk.co.welsarex.models.dao.ActivityDao;

class ActivityHelper extends BaseHelper {

    static long addActivityFromObject(Context context, Activity activity) {
        ActivityDao activityDao = (ActivityDao) getDaoSession(context, "ACTIVITY_DAO");
        // The returned row id is what callers store as an attempt's or assignment's
        // activitymodelid.
        return activityDao.insert(activity);
    }

    static Activity getActivityFromActivityId(Context context, long activityid) {
        ActivityDao activityDao = (ActivityDao) getDaoSession(context, "ACTIVITY_DAO");
        // Matches the activity id, not the row id. unique returns null when no row matches.
        return activityDao.queryBuilder().where(
                ActivityDao.Properties.Activityid.eq(activityid)
        ).unique();
    }

    static long createActivityFromOpfEntry(Context context, Long bookId, OpfManifestEntry opfManifestEntry) {
        Activity activity = new Activity();
        activity.setBookid(bookId);
        activity.setSkilltype(opfManifestEntry.skillType);
        // The activity and module ids are strings here; a non-numeric value makes Long.valueOf
        // throw before anything is inserted.
        activity.setActivityid(Long.valueOf(opfManifestEntry.activityId));
        activity.setActivityname(opfManifestEntry.activityName);
        activity.setModuleid(Long.valueOf(opfManifestEntry.moduleId));
        activity.setModulename(opfManifestEntry.moduleName);

        return addActivityFromObject(context, activity);
    }
}
