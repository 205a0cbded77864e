/*
 * Ties the sixteen DAOs into one schema at version 4. Static helpers create or drop every table,
 * and the constructor registers each DAO class so the base class can build its configuration.
 * newSession hands those configurations to a DaoSession. OpenHelper creates all tables when
 * Android opens a database file for the first time, and DevOpenHelper handles any version change
 * by dropping every table and recreating it, which discards all stored rows.
 */
package uk.co.welsarex.models.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 4): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to Android's open helper; a database file stored at a different version triggers
     * onUpgrade, which in DevOpenHelper wipes all data.
     */
    public static final int SCHEMA_VERSION = 4;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Each call runs that DAO's own CREATE statement, with the flag passed through unchanged.
        UserDao.createTable(db, ifNotExists);
        BookDao.createTable(db, ifNotExists);
        BookmarkDao.createTable(db, ifNotExists);
        ActivityDao.createTable(db, ifNotExists);
        AssignmentDao.createTable(db, ifNotExists);
        AttemptDao.createTable(db, ifNotExists);
        BadgeDao.createTable(db, ifNotExists);
        DeviceDao.createTable(db, ifNotExists);
        MissionDao.createTable(db, ifNotExists);
        MissionParametersDao.createTable(db, ifNotExists);
        NotificationDao.createTable(db, ifNotExists);
        SemesterDao.createTable(db, ifNotExists);
        SubjectDao.createTable(db, ifNotExists);
        SubschoolDao.createTable(db, ifNotExists);
        ModuleDao.createTable(db, ifNotExists);
        VideoDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // ifExists is passed to every DAO; with false, the first table that is missing stops the
        // sequence with an error.
        UserDao.dropTable(db, ifExists);
        BookDao.dropTable(db, ifExists);
        BookmarkDao.dropTable(db, ifExists);
        ActivityDao.dropTable(db, ifExists);
        AssignmentDao.dropTable(db, ifExists);
        AttemptDao.dropTable(db, ifExists);
        BadgeDao.dropTable(db, ifExists);
        DeviceDao.dropTable(db, ifExists);
        MissionDao.dropTable(db, ifExists);
        MissionParametersDao.dropTable(db, ifExists);
        NotificationDao.dropTable(db, ifExists);
        SemesterDao.dropTable(db, ifExists);
        SubjectDao.dropTable(db, ifExists);
        SubschoolDao.dropTable(db, ifExists);
        ModuleDao.dropTable(db, ifExists);
        VideoDao.dropTable(db, ifExists);
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Registration fills daoConfigMap, which newSession passes to DaoSession; if a DAO were
        // left out here, DaoSession's lookup for it would return null.
        registerDaoClass(UserDao.class);
        registerDaoClass(BookDao.class);
        registerDaoClass(BookmarkDao.class);
        registerDaoClass(ActivityDao.class);
        registerDaoClass(AssignmentDao.class);
        registerDaoClass(AttemptDao.class);
        registerDaoClass(BadgeDao.class);
        registerDaoClass(DeviceDao.class);
        registerDaoClass(MissionDao.class);
        registerDaoClass(MissionParametersDao.class);
        registerDaoClass(NotificationDao.class);
        registerDaoClass(SemesterDao.class);
        registerDaoClass(SubjectDao.class);
        registerDaoClass(SubschoolDao.class);
        registerDaoClass(ModuleDao.class);
        registerDaoClass(VideoDao.class);
    }

    /** Opens a session with the default (session-wide) identity scope. */
    public DaoSession newSession() {
        // Session scope means the session caches loaded entities by key, so loading the same row
        // twice returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    /** Opens a session with the given identity scope. */
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        /** Creates all tables in a new database. */
        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Uses false because the database is new; DevOpenHelper's onUpgrade calls this only
            // after dropping every table.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        /** Drops and recreates all tables. */
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // ifExists is true so that a table missing from the old schema does not make the drop
            // fail; the old and new version numbers are only logged, never compared.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
