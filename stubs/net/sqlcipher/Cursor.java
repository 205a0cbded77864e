// Stand-in for SQLCipher's net.sqlcipher.Cursor: the real library's native code loads only on Android.
// Here it is android.database.Cursor itself, as SQLCipher's stand-in database hands on to android.database.sqlite.
package net.sqlcipher;

/**
 * A cursor over the rows of a query, as returned by SQLiteDatabase.rawQuery.
 */
public interface Cursor extends android.database.Cursor {
}
