/*
 * Maps Activity objects to rows of the ACTIVITY table for greenDAO's AbstractDao. The Properties
 * list fixes each field's column position, and createTable builds the columns in that same order.
 * bindValues writes an entity's fields into statement slots 1 to 7, and readEntity reads cursor
 * columns offset+0 to offset+6 back. These places must keep the same order, so adding a column
 * means changing each of them. The key is the nullable id in _id, filled from the SQLite row id on
 * insert. Entities the DAO attaches receive its DaoSession, so their attempts can load.
 */
package uk.co.welsarex.models.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ACTIVITY".
 */
public class ActivityDao extends AbstractDao<Activity, Long> {

    public static final String TABLENAME = "ACTIVITY";

    /**
     * Properties of entity Activity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with true marks id as the primary key in _id. The other ordinals match the
         * column order that createTable uses.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Activityid = new Property(1, Long.class, "activityid", false, "ACTIVITYID");
        public final static Property Activityname = new Property(2, String.class, "activityname", false, "ACTIVITYNAME");
        public final static Property Moduleid = new Property(3, Long.class, "moduleid", false, "MODULEID");
        public final static Property Modulename = new Property(4, String.class, "modulename", false, "MODULENAME");
        public final static Property Skilltype = new Property(5, String.class, "skilltype", false, "SKILLTYPE");
        public final static Property Bookid = new Property(6, Long.class, "bookid", false, "BOOKID");
    }

    /**
     * Session handed to attached entities. It is null when the config-only constructor was used,
     * and getAttempts on those entities then throws.
     */
    private DaoSession daoSession;

    public ActivityDao(DaoConfig config) {
        super(config);
    }

    public ActivityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement does nothing when the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // An INTEGER PRIMARY KEY column is SQLite's rowid, so an entity inserted with a null id
        // gets a new row id.
        db.execSQL("CREATE TABLE " + constraint + "\"ACTIVITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ACTIVITYID\" INTEGER," + // 1: activityid
                "\"ACTIVITYNAME\" TEXT," + // 2: activityname
                "\"MODULEID\" INTEGER," + // 3: moduleid
                "\"MODULENAME\" TEXT," + // 4: modulename
                "\"SKILLTYPE\" TEXT," + // 5: skilltype
                "\"BOOKID\" INTEGER);"); // 6: bookid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ACTIVITY\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Activity entity) {
        // Clearing first leaves each slot whose field is null bound to SQL NULL, because the null
        // checks below skip those binds. Without it, a reused statement would keep the previous
        // entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Slot numbers are the column position plus one: id in column 0 binds to slot 1,
            // bookid in column 6 to slot 7.
            stmt.bindLong(1, id);
        }
 
        Long activityid = entity.getActivityid();
        if (activityid != null) {
            stmt.bindLong(2, activityid);
        }
 
        String activityname = entity.getActivityname();
        if (activityname != null) {
            stmt.bindString(3, activityname);
        }
 
        Long moduleid = entity.getModuleid();
        if (moduleid != null) {
            stmt.bindLong(4, moduleid);
        }
 
        String modulename = entity.getModulename();
        if (modulename != null) {
            stmt.bindString(5, modulename);
        }
 
        String skilltype = entity.getSkilltype();
        if (skilltype != null) {
            stmt.bindString(6, skilltype);
        }
 
        Long bookid = entity.getBookid();
        if (bookid != null) {
            stmt.bindLong(7, bookid);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Activity entity) {
        // Does the same binding for the plain Android statement type; both overloads must change
        // together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long activityid = entity.getActivityid();
        if (activityid != null) {
            stmt.bindLong(2, activityid);
        }
 
        String activityname = entity.getActivityname();
        if (activityname != null) {
            stmt.bindString(3, activityname);
        }
 
        Long moduleid = entity.getModuleid();
        if (moduleid != null) {
            stmt.bindLong(4, moduleid);
        }
 
        String modulename = entity.getModulename();
        if (modulename != null) {
            stmt.bindString(5, modulename);
        }
 
        String skilltype = entity.getSkilltype();
        if (skilltype != null) {
            stmt.bindString(6, skilltype);
        }
 
        Long bookid = entity.getBookid();
        if (bookid != null) {
            stmt.bindLong(7, bookid);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void attachEntity(Activity entity) {
        super.attachEntity(entity);
        // After the base class registers the entity, it is given the session so that getAttempts
        // can query.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets the same code read an entity whose columns do not start at 0 in the
        // cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public Activity readEntity(Cursor cursor, int offset) {
        // The isNull checks keep a NULL column as Java null rather than reading it as a number.
        Activity entity = new Activity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // activityid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // activityname
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // moduleid
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // modulename
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // skilltype
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6) // bookid
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Activity entity, int offset) {
        // Refills an existing object in place, column for column, in the same order as the read
        // above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setActivityid(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setActivityname(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setModuleid(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setModulename(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSkilltype(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setBookid(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
    }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Activity entity, long rowId) {
        // Example: an insert that SQLite stores as row 42 sets id to 42 and returns 42 as the key.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(Activity entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Activity entity) {
        // Unlike getKey, this dereferences the entity, so a null entity throws
        // NullPointerException.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Lets the base class update existing rows by their key.
        return true;
    }

}
