// Stand-in for SQLCipher's net.sqlcipher.database.SQLiteDatabase: the real library's native code loads only on
// Android. Hands on to android.database.sqlite (which Robolectric runs); the password is ignored and the file
// is NOT encrypted.
package net.sqlcipher.database;

import android.content.Context;
import android.database.CursorWrapper;
import android.database.sqlite.SQLiteDatabaseCorruptException;

import net.sqlcipher.Cursor;

/**
 * A database handle with the members greenDAO's EncryptedDatabase and the app call.
 */
public class SQLiteDatabase {

    private static final String NOT_A_DATABASE = "file is not a database: ";

    private final android.database.sqlite.SQLiteDatabase mDatabase;

    /**
     * Makes cursors; only passed as null here.
     */
    public interface CursorFactory {
    }

    private SQLiteDatabase(android.database.sqlite.SQLiteDatabase database) {
        mDatabase = database;
    }

    /**
     * Loads the native libraries: nothing to load here.
     */
    public static void loadLibs(Context context) {
    }

    /**
     * Opens the file at path, creating it if needed, then runs the hook's preKey and postKey.
     * A file that is not an SQLite database gives SQLiteException "file is not a database: ...".
     */
    public static SQLiteDatabase openOrCreateDatabase(String path, char[] password, CursorFactory factory,
                                                      SQLiteDatabaseHook hook) {
        try {
            SQLiteDatabase database = new SQLiteDatabase(android.database.sqlite.SQLiteDatabase.openDatabase(path,
                    null, android.database.sqlite.SQLiteDatabase.CREATE_IF_NECESSARY, db -> { }));
            if (hook != null) {
                // No key is applied between preKey and postKey here, unlike SQLCipher.
                hook.preKey(database);
                hook.postKey(database);
            }
            return database;
        } catch (android.database.sqlite.SQLiteException e) {
            // The password is never checked, so a wrong one cannot fail here; SQLCipher fails with
            // this message for a wrong key.
            throw new SQLiteException(e instanceof SQLiteDatabaseCorruptException
                    ? NOT_A_DATABASE + e.getMessage() : e.getMessage());
        }
    }

    /** Runs a query. */
    public Cursor rawQuery(String sql, String[] selectionArgs) {
        return new WrappedCursor(mDatabase.rawQuery(sql, selectionArgs));
    }

    /** Runs a statement that returns no rows. */
    public void execSQL(String sql) {
        mDatabase.execSQL(sql);
    }

    /** Runs a statement that returns no rows, with bound arguments. */
    public void execSQL(String sql, Object[] bindArgs) {
        mDatabase.execSQL(sql, bindArgs);
    }

    /** Compiles a statement for repeated use. */
    public SQLiteStatement compileStatement(String sql) {
        return new SQLiteStatement(mDatabase.compileStatement(sql));
    }

    /** Begins a transaction. */
    public void beginTransaction() {
        mDatabase.beginTransaction();
    }

    /** Marks the current transaction successful. */
    public void setTransactionSuccessful() {
        mDatabase.setTransactionSuccessful();
    }

    /** Ends the current transaction. */
    public void endTransaction() {
        mDatabase.endTransaction();
    }

    /** Whether a transaction is open. */
    public boolean inTransaction() {
        return mDatabase.inTransaction();
    }

    /** Whether this thread holds the database lock. */
    public boolean isDbLockedByCurrentThread() {
        return mDatabase.isDbLockedByCurrentThread();
    }

    /** Whether the database is open. */
    public boolean isOpen() {
        return mDatabase.isOpen();
    }

    /** Closes the database. */
    public void close() {
        mDatabase.close();
    }

    /** The schema version (PRAGMA user_version). */
    public int getVersion() {
        return mDatabase.getVersion();
    }

    /** Sets the schema version (PRAGMA user_version). */
    public void setVersion(int version) {
        mDatabase.setVersion(version);
    }

    /**
     * An Android cursor seen as a SQLCipher cursor.
     */
    private static class WrappedCursor extends CursorWrapper implements Cursor {
        WrappedCursor(android.database.Cursor cursor) {
            super(cursor);
        }
    }
}
