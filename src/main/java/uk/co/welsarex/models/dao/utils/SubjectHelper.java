package uk.co.welsarex.models.dao.utils;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import uk.co.welsarex.models.dao.Badge;
import uk.co.welsarex.models.dao.Subject;
import uk.co.welsarex.models.dao.SubjectDao;

/**
 * Subject Helper class.
 */
class SubjectHelper extends BaseHelper {

    /**
     * Insert or update subject data prepared in the subjectList.
     * @param context current context
     * @param badgeIds IDs of Badges that will be processed
     * @param subjectIds IDs of subjects items that will be processed
     * @param subjectList updated Subjects data that will be used to update Subjects in the database
     */
    static void insertOrUpdateSubjects(Context context, ArrayList<Long> badgeIds, ArrayList<Long> subjectIds, List<Subject> subjectList) {
        SubjectDao subjectDao = (SubjectDao) getDaoSession(context, "SUBJECT_DAO");

        // delete subjects stored in the database which are not present in the server response for the specified badges
        List<Subject> subjectsToDelete
                = subjectDao.queryBuilder()
                .where(SubjectDao.Properties.BadgeId.in(badgeIds), SubjectDao.Properties.SubjectId.notIn(subjectIds))
                .list();
        // Stale subjects go first, in one transaction, so the loop below only matches subjects
        // still listed for these badges.
        subjectDao.deleteInTx(subjectsToDelete);

        Subject databaseSubject;

        // add subjects of the subjectList
        // if a subject is already stored in database with the same badge id and subject id then just update item
        for (Subject subject : subjectList) {
            // A subject is identified by BadgeId and SubjectId together. unique() throws if the
            // pair matches more than one row.
            databaseSubject = subjectDao.queryBuilder()
                    .where(SubjectDao.Properties.BadgeId.eq(subject.getBadgeId()), SubjectDao.Properties.SubjectId.eq(subject.getSubjectId()))
                    .unique();

            if (databaseSubject != null) {
                // Only the name is copied; the stored row keeps its own DB ID.
                databaseSubject.setSubjectname(subject.getSubjectname());
                subjectDao.update(databaseSubject);
            } else {
                // With no stored match, the incoming object is inserted as a new row.
                subjectDao.insert(subject);
            }
        }
    }

    /**
     * Delete all Subjects linked to specified Badge
     * @param context current context
     * @param badge Badge of which Subjects will be deleted
     */
    static void deleteSubjectsByBadge(Context context, Badge badge) {
        SubjectDao subjectDao = (SubjectDao) getDaoSession(context, "SUBJECT_DAO");
        // Deletes every subject reached through the badge's relation in one transaction.
        subjectDao.deleteInTx(badge.getSubjects());
    }
}
