// Stand-in for SQLCipher's net.sqlcipher.database.SQLiteOpenHelper: the real library's native code loads only
// on Android. greenDAO's SqlCipherEncryptedHelper extends it; it opens the stand-in SQLiteDatabase (plain
// android.database.sqlite underneath, the file is NOT encrypted) and runs onCreate/onUpgrade/onDowngrade/onOpen.
package net.sqlcipher.database;

import android.content.Context;

import java.io.File;

/**
 * Opens a database in the app's databases folder and keeps its schema at the given version.
 */
public abstract class SQLiteOpenHelper {

    private final Context mContext;
    private final String mName;
    private final int mNewVersion;
    private final SQLiteDatabaseHook mHook;
    private SQLiteDatabase mDatabase;

    /**
     * Creates a helper without a hook.
     */
    public SQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        this(context, name, factory, version, null);
    }

    /**
     * Creates a helper whose hook runs each time the file is opened.
     */
    public SQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version,
                            SQLiteDatabaseHook hook) {
        mContext = context;
        mName = name;
        // There is no check that version is at least 1; SQLCipher's helper throws
        // IllegalArgumentException for a lower one.
        mNewVersion = version;
        mHook = hook;
    }

    /** Opens the database for writing. */
    public SQLiteDatabase getWritableDatabase(String password) {
        return getWritableDatabase(password == null ? new char[0] : password.toCharArray());
    }

    /**
     * Opens the database for writing, creating or migrating its schema when its version differs.
     */
    public synchronized SQLiteDatabase getWritableDatabase(char[] password) {
        if (mDatabase != null && mDatabase.isOpen()) {
            return mDatabase;
        }
        File file = mContext.getDatabasePath(mName);
        file.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file.getPath(), password, null, mHook);
        try {
            int version = db.getVersion();
            if (version != mNewVersion) {
                db.beginTransaction();
                try {
                    if (version == 0) {
                        onCreate(db);
                    } else if (version > mNewVersion) {
                        onDowngrade(db, version, mNewVersion);
                    } else {
                        onUpgrade(db, version, mNewVersion);
                    }
                    db.setVersion(mNewVersion);
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
            }
            onOpen(db);
        } catch (RuntimeException e) {
            db.close();
            throw e;
        }
        mDatabase = db;
        return db;
    }

    /** Opens the database; the same handle as getWritableDatabase. */
    public SQLiteDatabase getReadableDatabase(String password) {
        // This is always the writable handle; SQLCipher's helper falls back to a read-only open
        // when writing fails.
        return getWritableDatabase(password);
    }

    /** Opens the database; the same handle as getWritableDatabase. */
    public SQLiteDatabase getReadableDatabase(char[] password) {
        return getWritableDatabase(password);
    }

    /** Creates the schema of a new database. */
    public abstract void onCreate(SQLiteDatabase db);

    /** Moves the schema from oldVersion up to newVersion. */
    public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);

    /** Refuses a version lower than the file's, as SQLCipher does. */
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        throw new SQLiteException("Can't downgrade database from version " + oldVersion + " to " + newVersion);
    }

    /** Called each time the database is opened. */
    public void onOpen(SQLiteDatabase db) {
    }
}
