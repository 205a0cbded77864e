/*
 * Maps Attempt entities to the ATTEMPT SQLite table through greenDAO's AbstractDao, which calls
 * these hooks. createTable and dropTable manage the schema, the bindValues overloads write an
 * entity's fields into statement parameters, and the readEntity methods rebuild fields from cursor
 * columns. Properties, the CREATE TABLE column list, the bind indexes and the cursor offsets all
 * share one column order, so they must change together. Attached entities receive the DaoSession.
 * Two cached queries list attempts by BOOKID and by ACTIVITYMODELID, and Book.getAttempts uses the
 * first.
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
 * DAO for table "ATTEMPT".
 */
public class AttemptDao extends AbstractDao<Attempt, Long> {

    public static final String TABLENAME = "ATTEMPT";

    /**
     * Properties of entity Attempt.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag marks the primary key mapped to _id. Each ordinal equals the column's
         * position: readEntity adds it to the cursor offset, and bindValues adds one for its
         * 1-based parameter index.
         */
        public final static Property Attemptid = new Property(0, Long.class, "attemptid", true, "_id");
        public final static Property Score = new Property(1, int.class, "score", false, "SCORE");
        public final static Property Activityid = new Property(2, Long.class, "activityid", false, "ACTIVITYID");
        public final static Property Created = new Property(3, Long.class, "created", false, "CREATED");
        public final static Property Bookid = new Property(4, Long.class, "bookid", false, "BOOKID");
        public final static Property Serverattemptid = new Property(5, Long.class, "serverattemptid", false, "SERVERATTEMPTID");
        public final static Property Online = new Property(6, boolean.class, "online", false, "ONLINE");
        public final static Property Activitymodelid = new Property(7, Long.class, "activitymodelid", false, "ACTIVITYMODELID");
    }

    /**
     * Kept so attachEntity can hand the session to each entity; stays null when the
     * single-argument constructor is used.
     */
    private DaoSession daoSession;

    /**
     * Each query is built on first use and reused, guarded by synchronized(this) in its query
     * method.
     */
    private Query<Attempt> book_AttemptsQuery;
    private Query<Attempt> activity_AttemptsQuery;

    public AttemptDao(DaoConfig config) {
        super(config);
    }

    public AttemptDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // an existing table does nothing instead of failing. SCORE and ONLINE are NOT NULL because
        // their fields are primitives and are always bound; _id as INTEGER PRIMARY KEY aliases
        // SQLite's rowid.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ATTEMPT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: attemptid
                "\"SCORE\" INTEGER NOT NULL ," + // 1: score
                "\"ACTIVITYID\" INTEGER," + // 2: activityid
                "\"CREATED\" INTEGER," + // 3: created
                "\"BOOKID\" INTEGER," + // 4: bookid
                "\"SERVERATTEMPTID\" INTEGER," + // 5: serverattemptid
                "\"ONLINE\" INTEGER NOT NULL ," + // 6: online
                "\"ACTIVITYMODELID\" INTEGER);"); // 7: activitymodelid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ATTEMPT\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Attempt entity) {
        // Clearing first matters for a reused statement: a null field skips its bind, and without
        // the clear the previous entity's value would stay in that parameter instead of NULL.
        stmt.clearBindings();
 
        Long attemptid = entity.getAttemptid();
        if (attemptid != null) {
            stmt.bindLong(1, attemptid);
        }
 
        stmt.bindLong(2, entity.getScore());
 
        Long activityid = entity.getActivityid();
        if (activityid != null) {
            stmt.bindLong(3, activityid);
        }
 
        Long created = entity.getCreated();
        if (created != null) {
            stmt.bindLong(4, created);
        }
 
        Long bookid = entity.getBookid();
        if (bookid != null) {
            stmt.bindLong(5, bookid);
        }
 
        Long serverattemptid = entity.getServerattemptid();
        if (serverattemptid != null) {
            stmt.bindLong(6, serverattemptid);
        }
 
        // The boolean is stored as 1 or 0; readEntity turns any nonzero value back into true.
        stmt.bindLong(7, entity.getOnline() ? 1L: 0L);
 
        Long activitymodelid = entity.getActivitymodelid();
        if (activitymodelid != null) {
            stmt.bindLong(8, activitymodelid);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Attempt entity) {
        // Same bindings as the DatabaseStatement overload, for a raw Android SQLiteStatement; the
        // two must stay identical.
        stmt.clearBindings();
 
        Long attemptid = entity.getAttemptid();
        if (attemptid != null) {
            stmt.bindLong(1, attemptid);
        }
 
        stmt.bindLong(2, entity.getScore());
 
        Long activityid = entity.getActivityid();
        if (activityid != null) {
            stmt.bindLong(3, activityid);
        }
 
        Long created = entity.getCreated();
        if (created != null) {
            stmt.bindLong(4, created);
        }
 
        Long bookid = entity.getBookid();
        if (bookid != null) {
            stmt.bindLong(5, bookid);
        }
 
        Long serverattemptid = entity.getServerattemptid();
        if (serverattemptid != null) {
            stmt.bindLong(6, serverattemptid);
        }
 
        stmt.bindLong(7, entity.getOnline() ? 1L: 0L);
 
        Long activitymodelid = entity.getActivitymodelid();
        if (activitymodelid != null) {
            stmt.bindLong(8, activitymodelid);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void attachEntity(Attempt entity) {
        super.attachEntity(entity);
        // Gives the entity the session that getActivity needs; without it that getter throws
        // DaoException.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public Attempt readEntity(Cursor cursor, int offset) {
        // Reads each column at offset plus its Properties ordinal. Nullable columns are checked
        // with isNull so SQL NULL becomes a null Long, while score and online are read directly
        // because their columns are NOT NULL.
        Attempt entity = new Attempt( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // attemptid
            cursor.getInt(offset + 1), // score
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // activityid
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // created
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // bookid
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // serverattemptid
            cursor.getShort(offset + 6) != 0, // online
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7) // activitymodelid
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Attempt entity, int offset) {
        // Refills an existing instance in place with the same column mapping, so callers holding
        // that object see the stored values.
        entity.setAttemptid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setScore(cursor.getInt(offset + 1));
        entity.setActivityid(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setCreated(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setBookid(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setServerattemptid(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setOnline(cursor.getShort(offset + 6) != 0);
        entity.setActivitymodelid(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
    }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Attempt entity, long rowId) {
        // Copies the generated row id into the entity: an Attempt inserted with a null attemptid
        // that SQLite stores as row 12 ends with attemptid 12, so later updates and deletes can
        // find the row.
        entity.setAttemptid(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(Attempt entity) {
        // A null entity gives a null key here, whereas hasKey dereferences its argument directly.
        if(entity != null) {
            return entity.getAttemptid();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Attempt entity) {
        return entity.getAttemptid() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "attempts" to-many relationship of Book. */
    public List<Attempt> _queryBook_Attempts(Long bookid) {
        // The query is built once with a placeholder value and then reused; the lock stops two
        // threads from building it at the same time.
        synchronized (this) {
            if (book_AttemptsQuery == null) {
                QueryBuilder<Attempt> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.Bookid.eq(null));
                book_AttemptsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a copy owned by the calling thread, so setting parameter 0
        // cannot change the value another thread is using. For bookid 5 the list holds every
        // attempt whose BOOKID is 5.
        Query<Attempt> query = book_AttemptsQuery.forCurrentThread();
        query.setParameter(0, bookid);
        return query.list();
    }

    /** Internal query to resolve the "attempts" to-many relationship of Activity. */
    public List<Attempt> _queryActivity_Attempts(Long activitymodelid) {
        // Same build-once pattern, filtering on ACTIVITYMODELID, the column that
        // Attempt.getActivity also uses as its key.
        synchronized (this) {
            if (activity_AttemptsQuery == null) {
                QueryBuilder<Attempt> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.Activitymodelid.eq(null));
                activity_AttemptsQuery = queryBuilder.build();
            }
        }
        Query<Attempt> query = activity_AttemptsQuery.forCurrentThread();
        query.setParameter(0, activitymodelid);
        return query.list();
    }

}
