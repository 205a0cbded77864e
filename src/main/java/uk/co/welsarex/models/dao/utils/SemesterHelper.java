package uk.co.welsarex.models.dao.utils;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import uk.co.welsarex.models.dao.Badge;
import uk.co.welsarex.models.dao.Semester;
import uk.co.welsarex.models.dao.SemesterDao;

/**
 * Semester Helper class.
 */
class SemesterHelper extends BaseHelper {

    /**
     * Insert or update semester data prepared in the semesterList.
     * @param context current context
     * @param badgeIds IDs of Badges that will be processed
     * @param semesterIds IDs of Semesters items that will be processed
     * @param semesterList updated Semesters data that will be used to update Semesters in the database
     */
    static void insertOrUpdateSemesters(Context context, ArrayList<Long> badgeIds, ArrayList<Long> semesterIds, List<Semester> semesterList) {
        SemesterDao semesterDao = (SemesterDao) getDaoSession(context, "SEMESTER_DAO");

        // delete semesters stored in the database which are not present in the server response for the specified badges
        List<Semester> semestersToDelete
                = semesterDao.queryBuilder()
                .where(SemesterDao.Properties.BadgeId.in(badgeIds), SemesterDao.Properties.SemesterId.notIn(semesterIds))
                .list();
        // Stale rows are removed first, in one transaction, so the lookups below only see
        // semesters still listed for these badges.
        semesterDao.deleteInTx(semestersToDelete);

        Semester databaseSemester;

        // add semesters of the semesterList
        // if a semester is already stored in database with the same badge id and semester id then just update item
        for (Semester semester : semesterList) {
            // A semester is identified by BadgeId and SemesterId together, so the same SemesterId
            // under another badge is a separate row. unique() throws if the pair matches more than
            // one row.
            databaseSemester = semesterDao.queryBuilder()
                    .where(SemesterDao.Properties.BadgeId.eq(semester.getBadgeId()), SemesterDao.Properties.SemesterId.eq(semester.getSemesterId()))
                    .unique();

            if (databaseSemester != null) {
                // Only name, start and end are copied; the stored row keeps its own DB ID and
                // other fields.
                databaseSemester.setSemestername(semester.getSemestername());
                databaseSemester.setSemesterstart(semester.getSemesterstart());
                databaseSemester.setSemesterend(semester.getSemesterend());
                semesterDao.update(databaseSemester);
            } else {
                // With no stored match, the incoming object itself is inserted as a new row.
                semesterDao.insert(semester);
            }
        }
    }

    /**
     * Delete all Semesters linked to specified Badge
     * @param context current context
     * @param badge Badge of which Semesters will be deleted
     */
    static void deleteSemestersByBadge(Context context, Badge badge) {
        SemesterDao semesterDao = (SemesterDao) getDaoSession(context, "SEMESTER_DAO");
        // Deletes every semester reached through the badge's relation in one transaction.
        semesterDao.deleteInTx(badge.getSemesters());
    }
}
