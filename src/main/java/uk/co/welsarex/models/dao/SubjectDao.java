/*
 * Persists Subject objects in the four-column SUBJECT table through greenDAO's AbstractDao and
 * answers lookups of subjects by BADGE_ID. Each field's Properties ordinal n is its bind index n+1
 * in bindValues and its cursor column offset+n in readEntity, so createTable, Properties, binding
 * and reading must list columns in the same order. Every field is an object type, so any null is
 * left unbound on write and read back as null. The badge lookup query is built once on first use,
 * kept in a field, and rebound with a new parameter on each call.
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
 * DAO for table "SUBJECT".
 */
public class SubjectDao extends AbstractDao<Subject, Long> {

    public static final String TABLENAME = "SUBJECT";

    /**
     * Properties of entity Subject.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SubjectId = new Property(1, Long.class, "subjectId", false, "SUBJECT_ID");
        public final static Property Subjectname = new Property(2, String.class, "subjectname", false, "SUBJECTNAME");
        /**
         * BadgeId has ordinal 3, so it binds at index 4 and reads from column offset+3; its eq
         * condition drives _queryBadge_Subjects.
         */
        public final static Property BadgeId = new Property(3, Long.class, "badgeId", false, "BADGE_ID");
    }

    /**
     * Null until the first _queryBadge_Subjects call, then shared by all later calls on this DAO.
     */
    private Query<Subject> badge_SubjectsQuery;

    public SubjectDao(DaoConfig config) {
        super(config);
    }

    public SubjectDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when ifNotExists is true; without it, creating a table that
        // already exists fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SUBJECT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"SUBJECT_ID\" INTEGER," + // 1: subjectId
                "\"SUBJECTNAME\" TEXT," + // 2: subjectname
                "\"BADGE_ID\" INTEGER);"); // 3: badgeId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SUBJECT\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Subject entity) {
        // Clearing first makes a null subjectname or badgeId bind as NULL instead of keeping a
        // value from the statement's previous use.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long subjectId = entity.getSubjectId();
        if (subjectId != null) {
            stmt.bindLong(2, subjectId);
        }

        String subjectname = entity.getSubjectname();
        if (subjectname != null) {
            stmt.bindString(3, subjectname);
        }

        Long badgeId = entity.getBadgeId();
        if (badgeId != null) {
            stmt.bindLong(4, badgeId);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Subject entity) {
        // Same bindings as the DatabaseStatement overload against Android's SQLiteStatement; both
        // bodies must change together.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long subjectId = entity.getSubjectId();
        if (subjectId != null) {
            stmt.bindLong(2, subjectId);
        }

        String subjectname = entity.getSubjectname();
        if (subjectname != null) {
            stmt.bindString(3, subjectname);
        }

        Long badgeId = entity.getBadgeId();
        if (badgeId != null) {
            stmt.bindLong(4, badgeId);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public Subject readEntity(Cursor cursor, int offset) {
        // Columns are read by position: with offset 0 this reads columns 0 to 3, and with offset 4
        // badgeId comes from column 7.
        Subject entity = new Subject( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // subjectId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // subjectname
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3) // badgeId
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Subject entity, int offset) {
        // Overwrites every field of the given object, nulls included, from the same columns as the
        // two-argument readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSubjectId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setSubjectname(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBadgeId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
    }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Subject entity, long rowId) {
        // _id aliases SQLite's row id, so rowId is the new primary key and is stored back on the
        // entity.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(Subject entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Subject entity) {
        // Requires a non-null entity; a null id marks a Subject that has not been inserted.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "subjects" to-many relationship of Badge. */
    public List<Subject> _queryBadge_Subjects(Long badgeId) {
        // Synchronized so concurrent first calls build and store a single query.
        synchronized (this) {
            if (badge_SubjectsQuery == null) {
                QueryBuilder<Subject> queryBuilder = queryBuilder();
                // eq(null) reserves parameter slot 0; each call sets the real badge id below.
                queryBuilder.where(Properties.BadgeId.eq(null));
                badge_SubjectsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own instance of the cached query, so setParameter
        // here cannot change another thread's parameter.
        Query<Subject> query = badge_SubjectsQuery.forCurrentThread();
        query.setParameter(0, badgeId);
        // For badgeId 2 this returns every Subject whose BADGE_ID is 2; no matching rows give an
        // empty list.
        return query.list();
    }

}
