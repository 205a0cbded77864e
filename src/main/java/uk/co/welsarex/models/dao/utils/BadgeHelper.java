/*
 * Syncs one subschool's badges with data from the server. Each server badge either updates the
 * stored badge with the same server id in that subschool or is inserted, and that badge's row id
 * is then written onto its subjects and semesters. Afterwards, badges of the subschool missing
 * from the batch are deleted together with their subjects and semesters. The collected subjects
 * and semesters are then passed to SemesterHelper and SubjectHelper. Each map value is a list
 * holding subjects at index 0 and semesters at index 1, despite its declared Semester element
 * type.
 */
package uk.co.welsarex.models.dao.utils;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import uk.co.welsarex.models.dao.Badge;
import uk.co.welsarex.models.dao.BadgeDao;
import uk.co.welsarex.models.dao.Semester;
import uk.co.welsarex.models.dao.Subject;
import uk.co.welsarex.models.dao.Subschool;

class BadgeHelper extends BaseHelper {
//    region -------------------- Package Private Methods --------------------

    static void insertOrUpdateSubschoolBadges(Context context, long subschoolDbId, HashMap<Badge, ArrayList<Semester>> badgesFromServer) {
        BadgeDao badgeDao = (BadgeDao) getDaoSession(context, "BADGE_DAO");

        ArrayList<Subject> subjects = new ArrayList<>();
        ArrayList<Semester> semesters = new ArrayList<>();
        ArrayList<Long> badgeServerIds = new ArrayList<>();
        ArrayList<Long> badgeIds = new ArrayList<>();
        ArrayList<Long> semesterIds = new ArrayList<>();
        ArrayList<Long> subjectIds = new ArrayList<>();

        for (Badge badge : badgesFromServer.keySet()) {
            long insertedBadgeId;
            // The server id is recorded for every badge, whether it is updated or inserted, so
            // that deleteRemovedBadges keeps it.
            badgeServerIds.add(badge.getBadgeid());

            badge.setSubschool_id(subschoolDbId);
            Badge badgeToBeUpdated = badgeWithSameServerId(context, badge.getBadgeid(), subschoolDbId);
            if (badgeToBeUpdated != null) {
                badgeToBeUpdated.setTitle(badge.getTitle());
                badgeToBeUpdated.setImage(badge.getImage());
                badgeToBeUpdated.setDescription(badge.getDescription());
                badgeDao.update(badgeToBeUpdated);
                // The stored row id is reused. Only title, image and description are copied from
                // the server badge; its other fields are not written to the stored row.
                insertedBadgeId = badgeToBeUpdated.getId();
                badgeIds.add(insertedBadgeId);
            } else {
                badge.setSubschool_id(subschoolDbId);
                // insert returns the new row id, which is then set as the badge id of this badge's
                // subjects and semesters.
                insertedBadgeId = badgeDao.insert(badge);
            }

            // index 0 holds the subjects, index 1 the semesters
            for (Subject subject : (List<Subject>) (List) badgesFromServer.get(badge).get(0)) {
                // The raw (List) cast lets index 0 be read as Subjects; an element of another type
                // throws ClassCastException here.
                subject.setBadgeId(insertedBadgeId);
                subjectIds.add(subject.getSubjectId());
            }

            for (Semester semester : (List<Semester>) (List) badgesFromServer.get(badge).get(1)) {
                semester.setBadgeId(insertedBadgeId);
                semesterIds.add(semester.getSemesterId());
            }

            // These are the same objects whose badge id was just set, now collected for the bulk
            // insert or update below.
            subjects.addAll((List) badgesFromServer.get(badge).get(0));
            semesters.addAll((List) badgesFromServer.get(badge).get(1));
        }

        // Runs after the loop so that it sees every server id. Example: the subschool stores
        // badges 1, 2 and 3, and the server sends 1 and 3; badge 2 and its subjects and semesters
        // are deleted.
        deleteRemovedBadges(context, subschoolDbId, badgeServerIds);

        // Both helpers receive the ids and objects gathered across every badge in this call, not
        // per badge.
        SemesterHelper.insertOrUpdateSemesters(context, badgeIds, semesterIds, semesters);
        SubjectHelper.insertOrUpdateSubjects(context, badgeIds, subjectIds, subjects);
    }

//    endregion

    private static void deleteRemovedBadges(Context context, long subschoolDbId, ArrayList<Long> badgeServerIds) {
        BadgeDao badgeDao = (BadgeDao) getDaoSession(context, "BADGE_DAO");
        List<Badge> removedBadges = badgeDao.queryBuilder().where(
                BadgeDao.Properties.Subschool_id.eq(subschoolDbId),
                BadgeDao.Properties.Badgeid.notIn(badgeServerIds)
        ).list();

        for (Badge removedBadge : removedBadges) {
            // A badge's semesters and subjects are removed before the badge row itself.
            SemesterHelper.deleteSemestersByBadge(context, removedBadge);
            SubjectHelper.deleteSubjectsByBadge(context, removedBadge);
            badgeDao.delete(removedBadge);
        }
    }

    /**
     * Scoped to the subschool, so the same server badge id under another subschool is a separate
     * row. unique returns null when none matches.
     */
    private static Badge badgeWithSameServerId(Context context, Long badgeId, long subschoolDbId) {
        BadgeDao badgeDao = (BadgeDao) getDaoSession(context, "BADGE_DAO");
        return badgeDao.queryBuilder().where(
                BadgeDao.Properties.Badgeid.eq(badgeId),
                BadgeDao.Properties.Subschool_id.eq(subschoolDbId)
        ).unique();
    }

    static void deleteBadgesBySubschool(Context context, Subschool subschool) {
        // Removes each badge's subjects and semesters first, then deletes all of the subschool's
        // badges in one transaction.
        for(Badge badge : subschool.getBadges()) {
            SubjectHelper.deleteSubjectsByBadge(context, badge);
            SemesterHelper.deleteSemestersByBadge(context, badge);
        }
        BadgeDao badgeDao = (BadgeDao) getDaoSession(context, "BADGE_DAO");
        badgeDao.deleteInTx(subschool.getBadges());
    }
}
