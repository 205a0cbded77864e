/*
 * Maps Subschool objects to rows of the SUBSCHOOL table and back, on top of greenDAO's
 * AbstractDao, which calls the overrides here. Writes go through bindValues, and reads go through
 * readKey and the two readEntity methods. Inserts finish in updateKeyAfterInsert. All of these use
 * the column order fixed in Properties and createTable. _queryUser_Subschools lets a User load its
 * subschools by matching USER_ID, and it reuses one compiled query across calls.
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
 * DAO for table "SUBSCHOOL".
 */
public class SubschoolDao extends AbstractDao<Subschool, Long> {

    public static final String TABLENAME = "SUBSCHOOL";

    /**
     * Properties of entity Subschool.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument of each Property is its column position. The cursor reads it at
         * offset plus that number, and the binders use that number plus one. For example,
         * SUBCHOOL_NAME at 2 is read from offset+2 and bound at index 3. Reordering here must be
         * matched in createTable, both bindValues methods and both readEntity methods.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Subchool_id = new Property(1, String.class, "subchool_id", false, "SUBCHOOL_ID");
        public final static Property Subchool_name = new Property(2, String.class, "subchool_name", false, "SUBCHOOL_NAME");
        public final static Property Bannerimage = new Property(3, String.class, "bannerimage", false, "BANNERIMAGE");
        /**
         * A primitive boolean, so it maps to the NOT NULL GAMIFICATION integer column and is
         * stored as 1 or 0.
         */
        public final static Property Gamification = new Property(4, boolean.class, "gamification", false, "GAMIFICATION");
        public final static Property UserId = new Property(5, Long.class, "userId", false, "USER_ID");
    }

    /**
     * Stays null when the single-argument constructor is used, and attachEntity then hands null to
     * every entity.
     */
    private DaoSession daoSession;

    /**
     * Built on the first relation lookup and reused after that; creation is guarded by this DAO's
     * monitor.
     */
    private Query<Subschool> user_SubschoolsQuery;

    public SubschoolDao(DaoConfig config) {
        super(config);
    }

    public SubschoolDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY without AUTOINCREMENT, so SQLite treats it as the rowid and
        // may give a deleted last row's id to a new row. With ifNotExists true, the call does
        // nothing on a database that already has the table.
        db.execSQL("CREATE TABLE " + constraint + "\"SUBSCHOOL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"SUBCHOOL_ID\" TEXT," + // 1: subchool_id
                "\"SUBCHOOL_NAME\" TEXT," + // 2: subchool_name
                "\"BANNERIMAGE\" TEXT," + // 3: bannerimage
                "\"GAMIFICATION\" INTEGER NOT NULL ," + // 4: gamification
                "\"USER_ID\" INTEGER);"); // 5: userId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SUBSCHOOL\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Subschool entity) {
        // Clearing first leaves every parameter NULL. A field skipped below because it is null is
        // then written as SQL NULL, not as a value left bound from an earlier entity.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id leaves the _id parameter NULL, so SQLite assigns a new rowid on insert.
            stmt.bindLong(1, id);
        }

        String subchool_id = entity.getSubchool_id();
        if (subchool_id != null) {
            stmt.bindString(2, subchool_id);
        }

        String subchool_name = entity.getSubchool_name();
        if (subchool_name != null) {
            stmt.bindString(3, subchool_name);
        }

        String bannerimage = entity.getBannerimage();
        if (bannerimage != null) {
            stmt.bindString(4, bannerimage);
        }
        // A primitive, so it is bound on every call: true becomes 1 and false becomes 0.
        stmt.bindLong(5, entity.getGamification() ? 1L: 0L);

        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(6, userId);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Subschool entity) {
        // Binds the same values as the DatabaseStatement version, for Android's own statement
        // type; the two methods must be changed together.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String subchool_id = entity.getSubchool_id();
        if (subchool_id != null) {
            stmt.bindString(2, subchool_id);
        }

        String subchool_name = entity.getSubchool_name();
        if (subchool_name != null) {
            stmt.bindString(3, subchool_name);
        }

        String bannerimage = entity.getBannerimage();
        if (bannerimage != null) {
            stmt.bindString(4, bannerimage);
        }
        stmt.bindLong(5, entity.getGamification() ? 1L: 0L);

        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(6, userId);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void attachEntity(Subschool entity) {
        super.attachEntity(entity);
        // Gives the entity the session so it can reach other DAOs; this runs after the base class
        // has registered the entity.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column. The offset lets the same row be read from a cursor in which
        // these columns start later.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public Subschool readEntity(Cursor cursor, int offset) {
        Subschool entity = new Subschool( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // subchool_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // subchool_name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // bannerimage
            cursor.getShort(offset + 4) != 0, // gamification
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5) // userId
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Subschool entity, int offset) {
        // Overwrites every field of an existing instance in place, with the same column positions
        // and null handling as the constructor path above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSubchool_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSubchool_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBannerimage(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGamification(cursor.getShort(offset + 4) != 0);
        entity.setUserId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
    }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Subschool entity, long rowId) {
        // The rowid that SQLite returns on insert is the _id value, so it is copied into the
        // entity. For example, a first insert into an empty table gives rowId 1, and getId() then
        // returns 1.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(Subschool entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Subschool entity) {
        // Unlike getKey, this needs a non-null entity. A null id means the entity has not been
        // inserted yet.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "subschools" to-many relationship of User. */
    public List<Subschool> _queryUser_Subschools(Long userId) {
        // Only creating the shared query is locked, so two threads arriving together still build
        // it once.
        synchronized (this) {
            if (user_SubschoolsQuery == null) {
                QueryBuilder<Subschool> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter slot 0; each call fills in its real value
                // below.
                queryBuilder.where(Properties.UserId.eq(null));
                user_SubschoolsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a per-thread copy, so setting the parameter here does not alter
        // the value another thread is running with.
        Query<Subschool> query = user_SubschoolsQuery.forCurrentThread();
        query.setParameter(0, userId);
        return query.list();
    }

}
