/*
 * Persists Semester objects in the SEMESTER table through greenDAO's AbstractDao and also answers
 * lookups by BADGE_ID. Properties fixes each field's ordinal and column; createTable builds seven
 * columns in that order, bindValues binds the field at ordinal n to statement index n+1, and
 * readEntity reads it from cursor column offset+n. Nullable fields are skipped when binding or
 * read back as null, while count is always written. _queryBadge_Semesters builds its query once,
 * caches it in a field shared by all callers of this DAO, and reuses it on each call with a new
 * parameter.
 */
package uk.co.welsarex.models.dao;

import java.util.List;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "SEMESTER".
 */
public class SemesterDao extends AbstractDao<Semester, Long> {

    public static final String TABLENAME = "SEMESTER";

    /**
     * Properties of entity Semester.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Each ordinal fixes both positions: BadgeId at ordinal 6 binds at index 7 and reads from
         * column offset+6, and its eq condition is what _queryBadge_Semesters filters on.
         */
        public final static Property SemesterId = new Property(1, Long.class, "semesterId", false, "SEMESTER_ID");
        public final static Property Semestername = new Property(2, String.class, "semestername", false, "SEMESTERNAME");
        public final static Property Semesterstart = new Property(3, String.class, "semesterstart", false, "SEMESTERSTART");
        public final static Property Semesterend = new Property(4, String.class, "semesterend", false, "SEMESTEREND");
        public final static Property Count = new Property(5, int.class, "count", false, "COUNT");
        public final static Property BadgeId = new Property(6, Long.class, "badgeId", false, "BADGE_ID");
    }

    /**
     * Null until the first _queryBadge_Semesters call builds it, then reused by every later call
     * on this DAO.
     */
    private Query<Semester> badge_SemestersQuery;

    public SemesterDao(DaoConfig config) {
        super(config);
    }

    public SemesterDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties ordinals; COUNT is NOT NULL to suit the
        // primitive int field.
        db.execSQL("CREATE TABLE " + constraint + "\"SEMESTER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"SEMESTER_ID\" INTEGER," + // 1: semesterId
                "\"SEMESTERNAME\" TEXT," + // 2: semestername
                "\"SEMESTERSTART\" TEXT," + // 3: semesterstart
                "\"SEMESTEREND\" TEXT," + // 4: semesterend
                "\"COUNT\" INTEGER NOT NULL ," + // 5: count
                "\"BADGE_ID\" INTEGER);"); // 6: badgeId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEMESTER\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Semester entity) {
        // Clearing before binding means a skipped null field binds as NULL rather than keeping a
        // value from an earlier use of the statement.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long semesterId = entity.getSemesterId();
        if (semesterId != null) {
            stmt.bindLong(2, semesterId);
        }

        String semestername = entity.getSemestername();
        if (semestername != null) {
            stmt.bindString(3, semestername);
        }

        String semesterstart = entity.getSemesterstart();
        if (semesterstart != null) {
            stmt.bindString(4, semesterstart);
        }

        String semesterend = entity.getSemesterend();
        if (semesterend != null) {
            stmt.bindString(5, semesterend);
        }
        // count is bound unconditionally, widened from int to long, because the COUNT column is
        // NOT NULL.
        stmt.bindLong(6, entity.getCount());

        Long badgeId = entity.getBadgeId();
        if (badgeId != null) {
            stmt.bindLong(7, badgeId);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Semester entity) {
        // Mirror of the DatabaseStatement overload for Android's SQLiteStatement; both must change
        // together when a column is added or moved.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long semesterId = entity.getSemesterId();
        if (semesterId != null) {
            stmt.bindLong(2, semesterId);
        }

        String semestername = entity.getSemestername();
        if (semestername != null) {
            stmt.bindString(3, semestername);
        }

        String semesterstart = entity.getSemesterstart();
        if (semesterstart != null) {
            stmt.bindString(4, semesterstart);
        }

        String semesterend = entity.getSemesterend();
        if (semesterend != null) {
            stmt.bindString(5, semesterend);
        }
        stmt.bindLong(6, entity.getCount());

        Long badgeId = entity.getBadgeId();
        if (badgeId != null) {
            stmt.bindLong(7, badgeId);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public Semester readEntity(Cursor cursor, int offset) {
        // With offset 0, id comes from column 0, semestername from column 2 and badgeId from
        // column 6; count uses getInt with no null check, matching its NOT NULL column.
        Semester entity = new Semester( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // semesterId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // semestername
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // semesterstart
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // semesterend
            cursor.getInt(offset + 5), // count
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6) // badgeId
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Semester entity, int offset) {
        // Overwrites every field of the passed object from the same columns as the two-argument
        // readEntity, nulls included.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSemesterId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setSemestername(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSemesterstart(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSemesterend(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCount(cursor.getInt(offset + 5));
        entity.setBadgeId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
    }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Semester entity, long rowId) {
        // _id is an INTEGER PRIMARY KEY and so aliases SQLite's row id; copying rowId into id lets
        // later updates and deletes by key find this row.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(Semester entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Semester entity) {
        // Needs a non-null entity; a null id means the Semester has not been inserted yet.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "semesters" to-many relationship of Badge. */
    public List<Semester> _queryBadge_Semesters(Long badgeId) {
        // Synchronizing on the DAO makes two threads calling at once build and store only one
        // query.
        synchronized (this) {
            if (badge_SemestersQuery == null) {
                QueryBuilder<Semester> queryBuilder = queryBuilder();
                // eq(null) only places a parameter at slot 0; the actual badge id is supplied on
                // each call below.
                queryBuilder.where(Properties.BadgeId.eq(null));
                badge_SemestersQuery = queryBuilder.build();
            }
        }
        // forCurrentThread hands back the query instance for the calling thread, so setting its
        // parameter does not disturb other threads using the cached query.
        Query<Semester> query = badge_SemestersQuery.forCurrentThread();
        query.setParameter(0, badgeId);
        // For badgeId 4 this returns every Semester whose BADGE_ID is 4, or an empty list if none
        // matches.
        return query.list();
    }

}
