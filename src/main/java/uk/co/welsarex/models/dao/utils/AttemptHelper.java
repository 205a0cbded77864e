/*
 * Records activity attempts. addAttemptFromDevice stores an attempt made on the device, stamped
 * with the current time in seconds, without setting a server attempt id.
 * addAttemptActivityMapFromServer inserts the server attempts whose server attempt id is not yet
 * stored, and then deletes every attempt of the book whose server attempt id is null. Both paths
 * link each attempt to an Activity row, inserting one when the activity id is unknown. The
 * remaining methods are queries and bulk deletes.
 */
package uk.co.welsarex.models.dao.utils;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import uk.co.welsarex.models.OpfManifestEntry;
import uk.co.welsarex.models.dao.Activity;
import uk.co.welsarex.models.dao.ActivityDao;
import uk.co.welsarex.models.dao.Attempt;
import uk.co.welsarex.models.dao.AttemptDao;
import uk.co.welsarex.models.dao.Book;

public class AttemptHelper extends BaseHelper {

    public static void addAttemptFromDevice(Context context, int activityScore, Long bookId, OpfManifestEntry opfManifestEntry) {
        AttemptDao attemptDao = (AttemptDao) getDaoSession(context, "ATTEMPT_DAO");
        Attempt attempt = new Attempt();
        attempt.setScore(activityScore);
        // The activity id string is parsed twice; a non-numeric value throws NumberFormatException
        // before any row is written.
        attempt.setActivityid(Long.parseLong(opfManifestEntry.activityId));
        // Converts milliseconds to whole seconds by integer division: 5,999 ms becomes 5.
        attempt.setCreated(System.currentTimeMillis() / 1000L);
        attempt.setBookid(bookId);

        Activity existingActivity = ActivityHelper.getActivityFromActivityId(context, Long.parseLong(opfManifestEntry.activityId));
        if (existingActivity == null) {
            // The new Activity is inserted first so that its row id can be set as the attempt's
            // activitymodelid.
            long newActivityModelId = ActivityHelper.createActivityFromOpfEntry(context, bookId, opfManifestEntry);
            attempt.setActivitymodelid(newActivityModelId);
        } else {
            attempt.setActivitymodelid(existingActivity.getId());
        }

        attemptDao.insert(attempt);
    }

    /**
     * Consumes the map: every entry that is processed is removed, whether it was inserted or
     * skipped, so the map is empty on a normal return.
     */
    public static void addAttemptActivityMapFromServer(Context context, long bookId, HashMap<Attempt, Activity> attemptActivityHashMap) {
        AttemptDao attemptDao = (AttemptDao) getDaoSession(context, "ATTEMPT_DAO");
        Iterator<Map.Entry<Attempt, Activity>> mapIterator = attemptActivityHashMap.entrySet().iterator();

        Map.Entry<Attempt, Activity> currentEntry;
        while (mapIterator.hasNext()) {
            currentEntry = mapIterator.next();
            Attempt attemptToAdd = currentEntry.getKey();
            Activity activityOfAttempt = currentEntry.getValue();
            // Duplicates are detected by server attempt id; any stored row with that id causes the
            // entry to be dropped without an insert.
            List<Attempt> existingAttempts = getAttemptsByServerId(context, attemptToAdd);

            if (existingAttempts.size() != 0) {
                // Removing through the iterator, rather than through the map, avoids a
                // ConcurrentModificationException during iteration.
                mapIterator.remove();
                continue;
            }

            Activity existingActivity = ActivityHelper.getActivityFromActivityId(context, attemptToAdd.getActivityid());
            if (existingActivity == null) {
                Activity activity = new Activity();
                activity.setActivityname(activityOfAttempt.getActivityname());
                activity.setModulename(activityOfAttempt.getModulename());
                activity.setSkilltype(activityOfAttempt.getSkilltype());
                activity.setActivityid(activityOfAttempt.getActivityid());
                activity.setModuleid(activityOfAttempt.getModuleid());
                // The new Activity takes its bookid from the server activity, while the attempt is
                // given the bookId parameter below.
                activity.setBookid(activityOfAttempt.getBookid());

                attemptToAdd.setActivitymodelid(ActivityHelper.addActivityFromObject(context, activity));
            } else {
                attemptToAdd.setActivitymodelid(existingActivity.getId());
            }

            attemptToAdd.setBookid(bookId);
            attemptDao.insert(attemptToAdd);

            mapIterator.remove();
        }

        // Runs after all the inserts, so it deletes every row of this book with a null server
        // attempt id, including any server attempt just inserted without one.
        List<Attempt> nonSyncedAttempts = getNonSyncedAttemptsByBookId(context, bookId);
        attemptDao.deleteInTx(nonSyncedAttempts);
    }

    private static List<Attempt> getAttemptsByServerId(Context context, Attempt attempt) {
        AttemptDao attemptDao = (AttemptDao) getDaoSession(context, "ATTEMPT_DAO");
        return attemptDao.queryBuilder().where(
                AttemptDao.Properties.Serverattemptid.eq(attempt.getServerattemptid())
        ).list();
    }

    public static List<Attempt> getNonSyncedAttemptsByBookId(Context context, long bookId) {
        AttemptDao attemptDao = (AttemptDao) getDaoSession(context, "ATTEMPT_DAO");
        return attemptDao.queryBuilder().where(
                AttemptDao.Properties.Bookid.eq(bookId),
                AttemptDao.Properties.Serverattemptid.isNull()
        ).list();
    }

    public static List<Attempt> getAttemptsByAttemptId(Context context, ArrayList<Integer> attemptIds) {
        // A null list gives an empty result without running a query.
        if(attemptIds == null) return new ArrayList<>();

        AttemptDao attemptDao = (AttemptDao) getDaoSession(context, "ATTEMPT_DAO");
        return attemptDao.queryBuilder().where(
               AttemptDao.Properties.Attemptid.in(attemptIds)
        ).list();
    }

    /**
     * Works in two steps: it selects the book's activities whose module id is in the list, then
     * gathers each activity's attempts through its relation. Attempts linked to activities outside
     * that selection are not returned.
     */
    public static List<Attempt> getAttemptsByModuleId(Context context, List<Long> moduleIds, long bookId) {
        List<Attempt> attempts = new ArrayList<>();
        ActivityDao activityDao = (ActivityDao) getDaoSession(context, "ACTIVITY_DAO");
        List<Activity> activities = activityDao.queryBuilder().where(
                ActivityDao.Properties.Bookid.eq(bookId),
                ActivityDao.Properties.Moduleid.in(moduleIds)
        ).list();

        for(Activity activity : activities) {
            attempts.addAll(activity.getAttempts());
        }

        return attempts;
    }

    public static void deleteAttemptsByBook(Context context, Book book) {
        AttemptDao attemptDao = (AttemptDao) getDaoSession(context, "ATTEMPT_DAO");
        // Deletes the attempts returned by the book's relation, in one transaction.
        attemptDao.deleteInTx(book.getAttempts());
    }
}
