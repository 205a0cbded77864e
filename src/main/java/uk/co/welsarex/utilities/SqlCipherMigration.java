package uk.co.welsarex.utilities;

import android.content.Context;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteDatabaseHook;
import net.sqlcipher.database.SQLiteException;
import net.sqlcipher.database.SQLiteOpenHelper;

import uk.co.welsarex.WelsaRexApplication;

/**
 * A helper class to migrate an existing encrypted database to the format of the
 * current SQLCipher library by running "PRAGMA cipher_migrate" when the database is opened.
 */
public class SqlCipherMigration {

    private Context context;
    private SQLiteDatabaseHook hook;

    public SqlCipherMigration(WelsaRexApplication mApplication, String userToken) throws SQLiteException {
        this.context = mApplication;
        createHook();
        performMigration(userToken);
    }

    /**
     * Creates a hook to be used when de-encrypting the database.
     * Migration should occur only when the database exists
     *
     */
    private void createHook() throws SQLiteException {
        // If the database file does not exist, hook stays null and performMigration does not
        // open the database at all.
        if (context.getDatabasePath("ExpressDigiDB-Encrypted").exists()) {
            SQLiteDatabase.loadLibs(context);
            hook = new SQLiteDatabaseHook() {
                @Override
                public void preKey(SQLiteDatabase database) {
                    // empty
                }
                @Override
                public void postKey(SQLiteDatabase database) {
                    database.rawQuery("PRAGMA cipher_migrate;", null).close();
                }
            };
        }
    }

    /**
     * Initialises a database object with a helper class and explicitly calls its getWritableDatabase
     * command.
     * If the migration is successful the method closes the database.
     *
     * @param userToken - key used to open the database
     */
    private void performMigration(String userToken) throws SQLiteException {
        if (hook == null) {
            return;
        }
        // Version 1 with empty callbacks means opening never changes the schema; the only aim is
        // to trigger the hook.
        SQLiteOpenHelper helper = new SQLiteOpenHelper(context, "ExpressDigiDB-Encrypted", null, 1, hook) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // empty
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // empty
            }
        };

        // This throws SQLiteException if userToken does not decrypt the file, and the constructor
        // passes that on to the caller.
        SQLiteDatabase database = helper.getWritableDatabase(userToken);
        if (database != null){
            database.close();
        }
    }
}
