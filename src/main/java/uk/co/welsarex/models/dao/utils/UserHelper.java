package uk.co.welsarex.models.dao.utils;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import uk.co.welsarex.models.dao.Device;
import uk.co.welsarex.models.dao.Subschool;
import uk.co.welsarex.models.dao.User;
import uk.co.welsarex.models.dao.UserDao;
import uk.co.welsarex.utilities.Log;
import uk.co.welsarex.utilities.SharedPreferencesUtils;

/**
 * A user has two IDs. Userid is the value kept in shared preferences for the logged-in user. Id is
 * the local DB row ID that subschools and devices are linked to.
 */
@SuppressWarnings("WeakerAccess")
public class UserHelper extends BaseHelper {
    // Available username roles
    public static final int ADMIN = 1000;
    /**
     * Role codes run consecutively from ADMIN at 1000 to EDITOR at 1012. A role without a case in
     * getRoleTitle shows an empty title.
     */
    public static final int MEMBER = 1001;
    public static final int STUDENT = 1002;
    public static final int TEACHER = 1003;
    public static final int SCHOOLMANAGER = 1004;
    public static final int CODEMANAGER = 1005;
    public static final int TESTER = 1006;
    public static final int GUARDIAN = 1007;
    public static final int MODERATOR = 1008;
    public static final int SALES = 1009;
    public static final int PROJECTMANAGER = 1010;
    public static final int SCHOOLMASTER = 1011;
    public static final int EDITOR = 1012;

    /**
     * Find the first user that stored in the database using user ID value.
     * @param context current context
     * @param userid user id
     * @return first user with specified user ID if found, or null if not found
     */
    public static User getUserProfileByUserId(Context context, long userid) {
        UserDao userDao = (UserDao) getDaoSession(context, "USER_DAO");

        // -1 is treated as no user, so it returns null without querying.
        if (userid != -1) {
            // limit(1) keeps unique() from throwing when several rows share a Userid; the first
            // match is returned.
            return userDao.queryBuilder().where(UserDao.Properties.Userid.eq(userid)).limit(1).unique();
        } else {
            return null;
        }
    }

    /**
     * Return the current user profile details .
     * @param context current context
     * @return current user details or null if current user is not found
     */
    public static User getCurrentUser(Context context) {
        // Gives null when no user is logged in or no stored row has that Userid.
        long userId = SharedPreferencesUtils.getLoggedInUserIdValue(context);

        return getUserProfileByUserId(context, userId);
    }

    /**
     * Find the first user that stored in the database using the DB row ID.
     * @param context current context
     * @param rowId database ID value of the user
     * @return User object if found or null if not found
     */
    static User getUserProfileByRowId(Context context, Long rowId) {
        UserDao userDao = (UserDao) getDaoSession(context, "USER_DAO");
        // Looks up by local DB row ID, not by the server Userid.
        return userDao.queryBuilder().where(UserDao.Properties.Id.eq(rowId)).limit(1).unique();
    }

    /**
     * Find a user using the provided userid value.
     * If user exists then update,
     * If not then add a new user to the database.
     * @param context current context
     * @param password user password
     * @param userid user id
     * @return DB row ID of the user
     */
    public static Long loginUserInDatabase(Context context, String password, long userid) {
        UserDao userDao = (UserDao) getDaoSession(context, "USER_DAO");
        User userInDatabase = userDao.queryBuilder().where(UserDao.Properties.Userid.eq(userid)).limit(1).unique();

        if (userInDatabase != null) {
            userInDatabase.setUserid(userid);
            userInDatabase.setPassword(password);
            userDao.update(userInDatabase);
            // Both branches return the local DB row ID, not the Userid.
            return userInDatabase.getId();
        } else {
            User newUser = new User();
            newUser.setUserid(userid);
            newUser.setPassword(password);
            // The new row holds only Userid and password; updateUserProfile fills in the profile
            // fields later.
            return userDao.insert(newUser);
        }
    }

    /**
     * Delete password of currently logged in user.
     * @param context current context
     * @return ID of updated User object, or -1 if no user was found
     */
    public static Long deleteUserPassword(Context context) {
        long currentUserId = SharedPreferencesUtils.getLoggedInUserIdValue(context);

        if (currentUserId != -1) {
            UserDao userDao = (UserDao) getDaoSession(context, "USER_DAO");
            User userInDatabase = userDao.queryBuilder().where(UserDao.Properties.Userid.eq(currentUserId)).limit(1).unique();

            if (userInDatabase != null) {
                // Only the password is cleared; the row and everything linked to it stay.
                userInDatabase.setPassword(null);
                userDao.update(userInDatabase);
                return userInDatabase.getId();
            }
        }

        // -1 covers both no logged-in user and no stored row for that Userid.
        return -1L;
    }

    /**
     * Find the currently logged in user.
     * If user exists then update the corresponding row in the database,
     * together with the user's subschools and devices.
     * If not then log an error.
     * @param context current context
     * @param user new user data to update
     * @param devices list of devices of the provided user ID
     * @param subschoolsDataHashMap list of subschools of the provided user ID
     */
    public static void updateUserProfile(Context context, User user, List<Device> devices, HashMap<Subschool, ArrayList<Object>> subschoolsDataHashMap) {
        UserDao userDao = (UserDao) getDaoSession(context, "USER_DAO");
        long userId = SharedPreferencesUtils.getLoggedInUserIdValue(context);
        // The row is found by the logged-in Userid, not by user.getUserid(); the row's Userid is
        // then overwritten with the incoming value.
        User databaseUser = userDao.queryBuilder().where(UserDao.Properties.Userid.eq(userId)).limit(1).unique();

        if (databaseUser != null) {
            databaseUser.setEmail(user.getEmail());
            databaseUser.setUsername(user.getUsername());
            databaseUser.setUserid(user.getUserid());
            databaseUser.setAvatar(user.getAvatar());
            databaseUser.setProfile_image(user.getProfile_image());
            databaseUser.setCountry(user.getCountry());
            databaseUser.setTimezone(user.getTimezone());
            databaseUser.setDob(user.getDob());
            databaseUser.setElecs(user.getElecs());
            databaseUser.setGender(user.getGender());
            databaseUser.setFirstname(user.getFirstname());
            databaseUser.setLastname(user.getLastname());
            databaseUser.setRole(user.getRole());
            databaseUser.setStars(user.getStars());
            userDao.update(databaseUser);

            // Subschools and devices are linked by this local DB ID, so the user row must already
            // exist before they are updated.
            Long userDatabaseId = databaseUser.getId();

            SubschoolHelper.updateUserSubschools(context, userDatabaseId, subschoolsDataHashMap);
            DeviceHelper.updateUserDevices(context, userDatabaseId, devices);
        } else {
            // Without a stored user row nothing is written, including subschools and devices.
            Log.e("UserHelper", "User not found during updateUserProfile!");
        }
    }

    /**
     * Return the user-friendly title for the corresponding Role value.
     * @param roleValue role value
     * @return role title
     */
    public static String getRoleTitle(int roleValue) {
        String roleTitle;

        switch (roleValue) {
            case ADMIN:
                roleTitle = "Admin";
                break;
            case MEMBER:
                roleTitle = "Member";
                break;
            case STUDENT:
                roleTitle = "Student";
                break;
            case TEACHER:
                roleTitle = "Teacher";
                break;
            case SCHOOLMANAGER:
                roleTitle = "Schoolmanager";
                break;
            case SCHOOLMASTER:
                roleTitle = "Schoolmaster";
                break;
            case CODEMANAGER:
                roleTitle = "Codemanager";
                break;
            case TESTER:
                roleTitle = "Tester";
                break;
            case GUARDIAN:
                roleTitle = "Guardian";
                break;
            case MODERATOR:
                roleTitle = "Moderator";
                break;
            case SALES:
                roleTitle = "Sales";
                break;
            case PROJECTMANAGER:
                roleTitle = "Projectmanager";
                break;
            case EDITOR:
                roleTitle = "Editor";
                break;

            // Unknown role codes give an empty string, never null.
            default:
                roleTitle = "";
                break;
        }

        return roleTitle;
    }
}
