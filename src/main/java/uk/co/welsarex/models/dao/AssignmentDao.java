/*
 * Maps Assignment objects to rows of the ASSIGNMENT table for greenDAO's AbstractDao. Properties,
 * createTable, both bindValues overloads and both readEntity methods share one column order, assid
 * in _id first, and must change together. The key is filled from the SQLite row id after insert,
 * and attached entities receive this DAO's DaoSession so getActivity can load.
 * _queryBook_Assignments lists the assignments for one bookid, using a query built once and reused
 * on every call.
 */
package uk.co.welsarex.models.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

/**
 * DAO for table "ASSIGNMENT".
 */
public class AssignmentDao extends AbstractDao<Assignment, Long> {

    public static final String TABLENAME = "ASSIGNMENT";

    /**
     * Properties of entity Assignment.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with true marks assid as the primary key in _id. The other ordinals follow the
         * column order in createTable.
         */
        public final static Property Assid = new Property(0, Long.class, "assid", true, "_id");
        public final static Property Appid = new Property(1, String.class, "appid", false, "APPID");
        public final static Property Bookid = new Property(2, Long.class, "bookid", false, "BOOKID");
        public final static Property Activityid = new Property(3, Long.class, "activityid", false, "ACTIVITYID");
        public final static Property Deadline = new Property(4, Long.class, "deadline", false, "DEADLINE");
        public final static Property Href = new Property(5, String.class, "href", false, "HREF");
        public final static Property Activitymodelid = new Property(6, Long.class, "activitymodelid", false, "ACTIVITYMODELID");
    }

    /**
     * Session handed to attached entities. It is null when the config-only constructor was used,
     * and getActivity on those entities then throws.
     */
    private DaoSession daoSession;

    /**
     * Built on the first call to _queryBook_Assignments and reused afterwards, with the bookid set
     * for each call.
     */
    private Query<Assignment> book_AssignmentsQuery;

    public AssignmentDao(DaoConfig config) {
        super(config);
    }

    public AssignmentDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement does nothing when the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is SQLite's rowid, so an assignment inserted with a null assid gets a new row id.
        db.execSQL("CREATE TABLE " + constraint + "\"ASSIGNMENT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: assid
                "\"APPID\" TEXT," + // 1: appid
                "\"BOOKID\" INTEGER," + // 2: bookid
                "\"ACTIVITYID\" INTEGER," + // 3: activityid
                "\"DEADLINE\" INTEGER," + // 4: deadline
                "\"HREF\" TEXT," + // 5: href
                "\"ACTIVITYMODELID\" INTEGER);"); // 6: activitymodelid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ASSIGNMENT\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Assignment entity) {
        // Clearing first leaves each slot whose field is null bound to SQL NULL, because the null
        // checks skip those binds. Otherwise a reused statement would keep the previous entity's
        // values.
        stmt.clearBindings();
 
        Long assid = entity.getAssid();
        if (assid != null) {
            // Slots are the column position plus one: assid in column 0 binds to slot 1,
            // activitymodelid in column 6 to slot 7.
            stmt.bindLong(1, assid);
        }
 
        String appid = entity.getAppid();
        if (appid != null) {
            stmt.bindString(2, appid);
        }
 
        Long bookid = entity.getBookid();
        if (bookid != null) {
            stmt.bindLong(3, bookid);
        }
 
        Long activityid = entity.getActivityid();
        if (activityid != null) {
            stmt.bindLong(4, activityid);
        }
 
        Long deadline = entity.getDeadline();
        if (deadline != null) {
            stmt.bindLong(5, deadline);
        }
 
        String href = entity.getHref();
        if (href != null) {
            stmt.bindString(6, href);
        }
 
        Long activitymodelid = entity.getActivitymodelid();
        if (activitymodelid != null) {
            stmt.bindLong(7, activitymodelid);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Assignment entity) {
        // Does the same binding for the plain Android statement type; keep it identical to the
        // overload above.
        stmt.clearBindings();
 
        Long assid = entity.getAssid();
        if (assid != null) {
            stmt.bindLong(1, assid);
        }
 
        String appid = entity.getAppid();
        if (appid != null) {
            stmt.bindString(2, appid);
        }
 
        Long bookid = entity.getBookid();
        if (bookid != null) {
            stmt.bindLong(3, bookid);
        }
 
        Long activityid = entity.getActivityid();
        if (activityid != null) {
            stmt.bindLong(4, activityid);
        }
 
        Long deadline = entity.getDeadline();
        if (deadline != null) {
            stmt.bindLong(5, deadline);
        }
 
        String href = entity.getHref();
        if (href != null) {
            stmt.bindString(6, href);
        }
 
        Long activitymodelid = entity.getActivitymodelid();
        if (activitymodelid != null) {
            stmt.bindLong(7, activitymodelid);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void attachEntity(Assignment entity) {
        super.attachEntity(entity);
        // After the base class registers the entity, it is given the session that getActivity
        // needs.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets this read an entity whose columns start later in the cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public Assignment readEntity(Cursor cursor, int offset) {
        // The isNull checks keep each NULL column as Java null, so a row with no deadline yields a
        // null deadline rather than a number.
        Assignment entity = new Assignment( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // assid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // appid
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // bookid
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // activityid
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // deadline
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // href
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6) // activitymodelid
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Assignment entity, int offset) {
        // Refills an existing object in place, in the same column order as the read above.
        entity.setAssid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAppid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBookid(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setActivityid(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setDeadline(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setHref(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setActivitymodelid(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
    }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Assignment entity, long rowId) {
        // Example: a row stored as rowid 42 sets assid to 42 and returns 42 as the key.
        entity.setAssid(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(Assignment entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getAssid();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Assignment entity) {
        // Unlike getKey, this dereferences the entity, so a null entity throws
        // NullPointerException.
        return entity.getAssid() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Lets the base class update existing rows by assid.
        return true;
    }

    /** Internal query to resolve the "assignments" to-many relationship of Book. */
    public List<Assignment> _queryBook_Assignments(Long bookid) {
        // The lock lets only one thread build and store the shared query.
        synchronized (this) {
            if (book_AssignmentsQuery == null) {
                QueryBuilder<Assignment> queryBuilder = queryBuilder();
                // The null here only stands in for parameter 0 of the BOOKID condition; the real
                // value is set on each call.
                queryBuilder.where(Properties.Bookid.eq(null));
                book_AssignmentsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own instance, so setting its parameter does not
        // disturb another thread using the same query.
        Query<Assignment> query = book_AssignmentsQuery.forCurrentThread();
        // Example: bookid 12 makes the query match the rows whose BOOKID is 12.
        query.setParameter(0, bookid);
        // Runs the query and returns the matching rows as a list.
        return query.list();
    }

}
