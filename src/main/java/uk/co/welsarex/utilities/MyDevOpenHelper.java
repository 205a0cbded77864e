/*
 * Applies step-by-step schema migrations to the greenDAO-managed database when its stored version
 * is older than the current one. onUpgrade picks the first step from the old version, and the four
 * private helpers rebuild the USER table together: create a copy under a temporary name, copy the
 * rows across, drop the original, then rename the copy into its place. The helpers must run in
 * that order, because each one depends on the table state the previous one left.
 */
package uk.co.welsarex.utilities;

import android.content.Context;

import org.greenrobot.greendao.database.Database;

import uk.co.welsarex.models.dao.BookDao;
import uk.co.welsarex.models.dao.DaoMaster;

public class MyDevOpenHelper extends DaoMaster.DevOpenHelper {
    public MyDevOpenHelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // each case falls through so that all later migration steps are applied as well
        switch (oldVersion) {
            // Version 1 databases lack the server version column, so it is added as VARCHAR(10)
            // and then filled from each row's existing Version value, so that both columns start
            // out equal.
            case 1:
                db.execSQL("ALTER TABLE BOOK ADD COLUMN " + BookDao.Properties.ServerVersion.columnName + " VARCHAR(10)");
                // Without this update the new column would be NULL for every existing row.
                db.execSQL("UPDATE BOOK SET " + BookDao.Properties.ServerVersion.columnName + " = " + BookDao.Properties.Version.columnName);
                Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion);
            // The USER table is rebuilt by copying rather than altered in place, so its column
            // definitions and unique username index come from the new CREATE statement.
            case 2:
                createNewUserTable(db);
                copyToNewUserTable(db);
                deleteOldUserTable(db);
                renameNewUserToOldUser(db);
            // Version 3 has no step, so a database already at version 3 passes through unchanged.
            case 3:
        }
    }

    /**
     * ROLE, ELECS and ALLOW_CELLULAR are NOT NULL here, so the later copy fails if the old table
     * holds NULL in any of them.
     */
    private void createNewUserTable(Database db){
        db.execSQL("CREATE TABLE new_USER(" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"USERID\" INTEGER," +
                "\"USERNAME\" TEXT," +
                "\"EMAIL\" TEXT," +
                "\"PASSWORD\" TEXT," +
                "\"FIRSTNAME\" TEXT," +
                "\"LASTNAME\" TEXT," +
                "\"COUNTRY\" TEXT," +
                "\"TIMEZONE\" TEXT," +
                "\"DOB\" TEXT," +
                "\"GENDER\" TEXT," +
                "\"AVATAR\" TEXT," +
                "\"PROFILE_IMAGE\" TEXT," +
                "\"ROLE\" INTEGER NOT NULL ," +
                "\"ELECS\" INTEGER NOT NULL ," +
                "\"STARS\" TEXT," +
                "\"CREATED\" INTEGER," +
                "\"ALLOW_CELLULAR\" INTEGER NOT NULL " +
                ");");
        // Usernames must be unique in the new table, so duplicate usernames among the old rows
        // would make the copy step fail.
        db.execSQL("CREATE UNIQUE INDEX IDX_NEw_USER_USERNAME ON new_USER (\"USERNAME\" ASC);");
    }

    private void copyToNewUserTable(Database db){
        // Copies each row column by column and keeps the _id values, so row identities survive;
        // the old table must already contain every listed column.
        db.execSQL("INSERT INTO new_USER (_id, USERID, USERNAME, EMAIL, PASSWORD,  FIRSTNAME, LASTNAME, COUNTRY, TIMEZONE, DOB, GENDER, AVATAR, PROFILE_IMAGE, ROLE, ELECS, STARS, CREATED, ALLOW_CELLULAR)   SELECT _id, USERID, USERNAME, EMAIL, PASSWORD,  FIRSTNAME, LASTNAME, COUNTRY, TIMEZONE, DOB, GENDER, AVATAR, PROFILE_IMAGE, ROLE, ELECS, STARS, CREATED, ALLOW_CELLULAR FROM USER;");
    }

    private void deleteOldUserTable(Database db){
        // This runs only after the copy has finished; dropping earlier would lose the user rows.
        db.execSQL("DROP TABLE USER");
    }

    private void renameNewUserToOldUser(Database db) {
        // Gives the rebuilt table the name USER back; the index keeps the name it was created
        // with.
        db.execSQL("ALTER TABLE new_USER RENAME TO USER");
    }
}
