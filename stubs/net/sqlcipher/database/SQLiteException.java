// Stand-in for SQLCipher's net.sqlcipher.database.SQLiteException: the real library's native code loads only
// on Android. Thrown by the stand-in when a database cannot be opened; a file that is not an SQLite database
// gives SQLCipher's message "file is not a database: ...".
package net.sqlcipher.database;

/**
 * An SQLite error raised while opening a database.
 */
public class SQLiteException extends android.database.sqlite.SQLiteException {

    /**
     * Creates the exception with the given message.
     */
    public SQLiteException(String message) {
        super(message);
    }
}
