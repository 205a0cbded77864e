// Stand-in for SQLCipher's net.sqlcipher.database.SQLiteDatabaseHook: the real library's native code loads
// only on Android. The stand-in database calls both methods right after it opens the (unencrypted) file.
package net.sqlcipher.database;

/**
 * Callbacks run while a database is opened, before and after the key is applied.
 */
public interface SQLiteDatabaseHook {

    /**
     * Called before the key is applied.
     */
    void preKey(SQLiteDatabase database);

    /**
     * Called after the key is applied.
     */
    void postKey(SQLiteDatabase database);
}
