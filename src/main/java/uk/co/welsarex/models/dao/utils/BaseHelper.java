/*
 * Shared base for the DAO helper classes. It gets the DaoSession held by the application and hands
 * out one DAO chosen by a string key. It can also wipe the whole schema, and it maps stored
 * book-format codes to display labels. Each DAO lookup first clears the session's cached entities,
 * so entities read through the returned DAO come fresh from the database rather than being
 * instances other callers already hold.
 */
package uk.co.welsarex.models.dao.utils;

import android.content.Context;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;

import uk.co.welsarex.WelsaRexApplication;
import uk.co.welsarex.models.dao.DaoMaster;
import uk.co.welsarex.models.dao.DaoSession;

public class BaseHelper {

    /**
     * Keys accepted by getDaoSession, each selecting one DAO from the session. The switch compares
     * by string value, so any string with the same text selects the same DAO.
     */
    public static final String BOOK_DAO = "BOOK_DAO";
    public static final String USER_DAO = "USER_DAO";
    public static final String ACTIVITY_DAO = "ACTIVITY_DAO";
    public static final String ASSIGNMENT_DAO = "ASSIGNMENT_DAO";
    public static final String BADGE_DAO = "BADGE_DAO";
    public static final String SEMESTER_DAO = "SEMESTER_DAO";
    public static final String MISSION_DAO = "MISSION_DAO";
    public static final String MISSION_PARAMETERS_DAO = "MISSION_PARAMETERS_DAO";
    public static final String MODULE_DAO = "MODULE_DAO";
    public static final String ATTEMPT_DAO = "ATTEMPT_DAO";
    public static final String BOOKMARK_DAO = "BOOKMARK_DAO";
    public static final String DEVICE_DAO = "DEVICE_DAO";
    public static final String SUBSCHOOL_DAO = "SUBSCHOOL_DAO";
    public static final String SUBJECT_DAO = "SUBJECT_DAO";
    public static final String VIDEO_DAO = "VIDEO_DAO";
    public static final String NOTIFICATION_DAO = "NOTIFICATION_DAO";

    /**
     * Format codes as stored on books; getFormat turns each into its display label.
     */
    public static final String HTML5 = "html5";
    public static final String DIGIPUB = "digipub";
    public static final String PDF = "pdf";
    public static final String EPUB3 = "epub3";
    public static final String DIGIPUB2 = "digipub2";

    /**
     * Returns the DAO for the given key, typed as AbstractDao, so callers cast it to the concrete
     * DAO; for example, BOOK_DAO gives the BookDao. An unknown key yields null, and a null key
     * throws from the string switch.
     */
    public static AbstractDao getDaoSession(Context appContext, String type){
        DaoSession daoSession = ((WelsaRexApplication)appContext.getApplicationContext()).getDaoSession();
        // Clearing drops the session's identity-scope caches, so later loads build entities from
        // the rows instead of reusing cached instances.
        daoSession.clear();

        switch(type){
            case BOOK_DAO:
                return daoSession.getBookDao();
            case USER_DAO:
                return daoSession.getUserDao();
            case ACTIVITY_DAO:
                return daoSession.getActivityDao();
            case ASSIGNMENT_DAO:
                return daoSession.getAssignmentDao();
            case BADGE_DAO:
                return daoSession.getBadgeDao();
            case SEMESTER_DAO:
                return daoSession.getSemesterDao();
            case MISSION_DAO:
                return daoSession.getMissionDao();
            case MISSION_PARAMETERS_DAO:
                return daoSession.getMissionParametersDao();
            case MODULE_DAO:
                return daoSession.getModuleDao();
            case ATTEMPT_DAO:
                return daoSession.getAttemptDao();
            case BOOKMARK_DAO:
                return daoSession.getBookmarkDao();
            case DEVICE_DAO:
                return daoSession.getDeviceDao();
            case SUBSCHOOL_DAO:
                return daoSession.getSubschoolDao();
            case SUBJECT_DAO:
                return daoSession.getSubjectDao();
            case VIDEO_DAO:
                return daoSession.getVideoDao();
            case NOTIFICATION_DAO:
                return daoSession.getNotificationDao();
            default:
                return null;
        }
    }

    /**
     * Drops every table and recreates it empty, so all stored data for every user is lost.
     */
    public static void emptyDatabase(Context appContext){
        DaoSession daoSession = ((WelsaRexApplication)appContext.getApplicationContext()).getDaoSession();

        // Clearing first discards cached entities that would otherwise outlive the dropped rows.
        daoSession.clear();
        Database db = daoSession.getDatabase();
        // The true flags make the drop tolerate missing tables and the create skip tables that
        // already exist.
        DaoMaster.dropAllTables(db,true);
        DaoMaster.createAllTables(db,true);
    }

    /**
     * Maps a stored format code to the label shown to users; for example, "digipub2" gives
     * "DigiPub 2". Null or any unknown code gives an empty string.
     */
    public static String getFormat(String format){
        // Checked first because switching on a null string throws.
        if (format == null){
            return "";
        }
        switch(format){
            case HTML5:
                return "HTML5";
            case DIGIPUB:
                return "DigiPub";
            case DIGIPUB2:
                return "DigiPub 2";
            case EPUB3:
                return " EPUB 3.0";
            case PDF:
                return "PDF";
            default:
                return "";

        }
    }
}
