// Stand-in for SQLCipher's net.sqlcipher.database.SQLiteStatement: the real library's native code loads only
// on Android. Hands every call on to android.database.sqlite.SQLiteStatement (the file is NOT encrypted).
package net.sqlcipher.database;

/**
 * A pre-compiled statement, as used by greenDAO's EncryptedDatabaseStatement.
 */
public class SQLiteStatement {

    private final android.database.sqlite.SQLiteStatement mStatement;

    SQLiteStatement(android.database.sqlite.SQLiteStatement statement) {
        mStatement = statement;
    }

    /** Binds a blob. */
    public void bindBlob(int index, byte[] value) {
        mStatement.bindBlob(index, value);
    }

    /** Binds a double. */
    public void bindDouble(int index, double value) {
        mStatement.bindDouble(index, value);
    }

    /** Binds a long. */
    public void bindLong(int index, long value) {
        mStatement.bindLong(index, value);
    }

    /** Binds NULL. */
    public void bindNull(int index) {
        mStatement.bindNull(index);
    }

    /** Binds a string. */
    public void bindString(int index, String value) {
        mStatement.bindString(index, value);
    }

    /** Clears all bindings. */
    public void clearBindings() {
        mStatement.clearBindings();
    }

    /** Closes the statement. */
    public void close() {
        mStatement.close();
    }

    /** Runs a statement that returns no rows. */
    public void execute() {
        mStatement.execute();
    }

    /** Runs an INSERT and returns the new row id. */
    public long executeInsert() {
        return mStatement.executeInsert();
    }

    /** Runs a query that returns a single long. */
    public long simpleQueryForLong() {
        return mStatement.simpleQueryForLong();
    }
}
