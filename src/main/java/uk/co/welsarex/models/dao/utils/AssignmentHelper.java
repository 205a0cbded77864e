/*
 * Keeps local Assignment rows in line with server and coupon data. addAssignments and
 * addAssignmentsFromCoupon first look for an assignment with the same activity id in the book
 * found for appId. Server data overwrites such an assignment, while coupon data leaves it
 * unchanged. Otherwise a new Assignment is inserted, linked to an Activity row that is found by
 * activity id or inserted first. deleteCanceledAssignments removes the user's assignments whose
 * activity id no longer appears in the server response. The remaining methods are lookups and bulk
 * deletes.
 */
package uk.co.welsarex.models.dao.utils;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import uk.co.welsarex.models.RedeemedCouponAssignment;
import uk.co.welsarex.models.dao.Activity;
import uk.co.welsarex.models.dao.Assignment;
import uk.co.welsarex.models.dao.AssignmentDao;
import uk.co.welsarex.models.dao.Book;

public class AssignmentHelper extends BaseHelper {

    /**
     * Each map is read by the keys "activityid" and "deadline" (cast to Long) and "href" (cast to
     * String), plus activity fields when a new Activity is needed. A value of another type throws
     * ClassCastException.
     */
    @SuppressWarnings("unchecked")
    static void addAssignments(Context context, String appId, Long bookid, ArrayList<HashMap<String, Object>> assignmentsToAdd) {
        Assignment assignment;

        for (HashMap<String, Object> currentHash : assignmentsToAdd) {
            // The new Assignment is built before the lookup, even when an existing one will be
            // updated, because its activity id drives the search.
            assignment = createAssignmentFromHashmap(currentHash, appId, bookid);
            AssignmentDao assignmentDao = (AssignmentDao) getDaoSession(context, "ASSIGNMENT_DAO");
            Assignment existingAssignment = getAssignmentFromActivityId(context, assignment.getActivityid(), appId);
            // For an existing assignment only activityid, deadline and href are replaced; its
            // appid, bookid and activitymodelid stay as stored, and update writes the row by its
            // key.
            if (existingAssignment != null) {
                existingAssignment.setActivityid((Long) currentHash.get("activityid"));
                existingAssignment.setDeadline((Long) currentHash.get("deadline"));
                existingAssignment.setHref((String) currentHash.get("href"));
                assignmentDao.update(existingAssignment);
            } else {
                assignment.setDeadline((Long) currentHash.get("deadline"));

                // The Activity is looked up by activity id alone, with no book filter, so an
                // activity already stored for another book is reused.
                Activity existingActivity = ActivityHelper.getActivityFromActivityId(context, (Long) currentHash.get("activityid"));
                if (existingActivity == null) {
                    Activity activity = new Activity();
                    activity.setBookid(bookid);
                    activity.setSkilltype((String) currentHash.get("skilltype"));
                    activity.setActivityid(assignment.getActivityid());
                    activity.setModuleid((Long) currentHash.get("moduleid"));
                    activity.setModulename((String) currentHash.get("modulename"));
                    activity.setActivityname((String) currentHash.get("activityname"));

                    // The Activity is inserted first so that its new row id can be set as
                    // activitymodelid before the assignment itself is inserted.
                    assignment.setActivitymodelid(ActivityHelper.addActivityFromObject(context, activity));
                } else {
                    assignment.setActivitymodelid(existingActivity.getId());
                }

                assignmentDao.insert(assignment);
            }
        }
    }

    private static Assignment createAssignmentFromHashmap(HashMap<String, Object> currentHash, String appId, Long bookid) {
        Assignment assignment = new Assignment();
        assignment.setAppid(appId);
        assignment.setBookid(bookid);
        assignment.setActivityid((Long) currentHash.get("activityid"));
        assignment.setDeadline((Long) currentHash.get("deadline"));
        assignment.setHref((String) currentHash.get("href"));
        return assignment;
    }

    /**
     * Unlike addAssignments, this method skips an assignment that already exists for the activity
     * id, so coupon data never changes stored deadlines or hrefs.
     */
    static void addAssignmentsFromCoupon(Context context, String appId, Long bookId, List<RedeemedCouponAssignment> redeemedCouponAssignments) {
        AssignmentDao assignmentDao = (AssignmentDao) getDaoSession(context, "ASSIGNMENT_DAO");
        for (RedeemedCouponAssignment redeemedCouponAssignment : redeemedCouponAssignments) {
            Assignment existingAssignment = getAssignmentFromActivityId(context, redeemedCouponAssignment.getActivityId(), appId);
            if (existingAssignment != null) {
                continue;
            }

            Assignment assignment = new Assignment();
            assignment.setAppid(appId);
            assignment.setBookid(bookId);
            assignment.setActivityid(redeemedCouponAssignment.getActivityId());
            assignment.setDeadline(redeemedCouponAssignment.getDeadline());
            assignment.setHref(redeemedCouponAssignment.getHref());

            // The Activity is resolved the same way as in addAssignments: an existing row is
            // reused by activity id, otherwise one is built from the coupon fields and inserted.
            Activity existingActivity = ActivityHelper.getActivityFromActivityId(context, redeemedCouponAssignment.getActivityId());
            if (existingActivity == null) {
                Activity activity = new Activity();
                activity.setBookid(bookId);
                activity.setSkilltype(redeemedCouponAssignment.getSkilltype());
                activity.setActivityid(redeemedCouponAssignment.getActivityId());
                activity.setModuleid(redeemedCouponAssignment.getModuleId());
                activity.setModulename(redeemedCouponAssignment.getModuleName());
                activity.setActivityname(redeemedCouponAssignment.getActivityName());

                assignment.setActivitymodelid(ActivityHelper.addActivityFromObject(context, activity));
            } else {
                assignment.setActivitymodelid(existingActivity.getId());
            }

            assignmentDao.insert(assignment);
        }
    }

    /**
     * Searches only the book returned for appId; the same activityid in another book is not
     * found.
     */
    private static Assignment getAssignmentFromActivityId(Context context, long activityid, String appId) {
        Book book = BookHelper.getBookOfUser(context, appId);
        if (book != null) {
            for (Assignment assignment : book.getAssignments()) {
                // Scans the book's assignments in order and returns the first match, so any later
                // duplicates are ignored.
                if (assignment.getActivityid() == activityid) return assignment;
            }
        }
        return null;
    }

    public static Assignment getAssignmentById(Context context, Long assignmentId) {
        AssignmentDao assignmentDao = (AssignmentDao) getDaoSession(context, "ASSIGNMENT_DAO");
        // Matches the assid column; unique returns null when no assignment has that id.
        return assignmentDao.queryBuilder().where(AssignmentDao.Properties.Assid.eq(assignmentId)).unique();
    }

    public static List<Assignment> getAssignmentByActivityId(Context context, Long bookId, int activityId) {
        AssignmentDao assignmentDao = (AssignmentDao) getDaoSession(context, "ASSIGNMENT_DAO");
        // Both conditions must hold, and every match is returned, so the result is an empty list
        // rather than null when nothing matches.
        return assignmentDao.queryBuilder().where(
                AssignmentDao.Properties.Bookid.eq(bookId),
                AssignmentDao.Properties.Activityid.eq(activityId)
        ).list();
    }

    public static List<Assignment> getAssignmentsOfUser(Context context) {
        AssignmentDao assignmentDao = (AssignmentDao) getDaoSession(context, "ASSIGNMENT_DAO");
        List<Book> books = BookHelper.getAllBooksOfUser(context);
        // A null book list gives null rather than an empty list; deleteCanceledAssignments
        // returns early on a null result.
        if (books == null) return null;

        List<Assignment> assignments = new ArrayList<>();
        // Runs one query per book and concatenates the results in the order of the book list.
        for (Book book : books) {
            assignments.addAll(
                    assignmentDao.queryBuilder().where(
                            AssignmentDao.Properties.Bookid.eq(book.getBookid())
                    ).list()
            );
        }

        return assignments;
    }

    private static void deleteAssignmentsById(Context context, List<Long> assids) {
        AssignmentDao assignmentDao = (AssignmentDao) getDaoSession(context, "ASSIGNMENT_DAO");
        // Deletes all keys in one transaction; an empty list deletes nothing.
        assignmentDao.deleteByKeyInTx(assids);
    }

    static void deleteAssignmentsByBook(Context context, Book book) {
        AssignmentDao assignmentDao = (AssignmentDao) getDaoSession(context, "ASSIGNMENT_DAO");
        // Deletes the assignments returned by the book's relation, in one transaction.
        assignmentDao.deleteInTx(book.getAssignments());
    }

    /**
     * The input is a list of per-book maps, each holding an "assignments" list. Activity ids from
     * all books are pooled, so an id listed under any book keeps matching assignments in every
     * book. Example: the server lists 5 and 7, and local assignments have activity ids 5, 7 and 9;
     * only the one with 9 is deleted.
     */
    static void deleteCanceledAssignments(Context context, ArrayList<HashMap<String, Object>> assignmentsFromServer) {
        ArrayList<Long> activityIdsFromServer = new ArrayList<>();
        for (HashMap<String, Object> oneBook : assignmentsFromServer) {
            // A book map without an "assignments" entry yields null here, and iterating it throws
            // NullPointerException.
            for (HashMap<String, Object> assignment : ((ArrayList<HashMap<String, Object>>) oneBook.get("assignments"))) {
                activityIdsFromServer.add((Long) assignment.get("activityid"));
            }
        }

        List<Long> assignmentIdsToDelete = new ArrayList<>();
        List<Assignment> currentAssignments = getAssignmentsOfUser(context);
        if (currentAssignments == null) return;
        for(Assignment assignment : currentAssignments) {
            // contains scans the whole list, so the cost grows with the number of server ids times
            // the number of local assignments.
            if(!activityIdsFromServer.contains(assignment.getActivityid())) assignmentIdsToDelete.add(assignment.getAssid());
        }
        deleteAssignmentsById(context, assignmentIdsToDelete);
    }
}
