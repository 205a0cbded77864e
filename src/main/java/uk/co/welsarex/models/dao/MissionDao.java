/*
 * Maps Mission objects to and from the MISSION table for greenDAO's AbstractDao. The Properties
 * ordinals, the CREATE TABLE column order, the 1-based statement parameters and the cursor offsets
 * all line up by position. This DAO also keeps the DaoSession and hands it to each Mission it
 * attaches, which lets Mission load its mission_parameters list. _querySubschool_Missions lists
 * missions by SUBSCHOOL_ID through one cached, per-thread query.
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
 * DAO for table "MISSION".
 */
public class MissionDao extends AbstractDao<Mission, Long> {

    public static final String TABLENAME = "MISSION";

    /**
     * Properties of entity Mission.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Stars and Elecs use int.class rather than wrapper types, matching their NOT NULL
         * columns; ordinals 0 to 9 are both the column order and the cursor offsets.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Missionid = new Property(1, Long.class, "missionid", false, "MISSIONID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Type = new Property(3, String.class, "type", false, "TYPE");
        public final static Property Category = new Property(4, String.class, "category", false, "CATEGORY");
        public final static Property Status = new Property(5, String.class, "status", false, "STATUS");
        public final static Property Stars = new Property(6, int.class, "stars", false, "STARS");
        public final static Property Elecs = new Property(7, int.class, "elecs", false, "ELECS");
        public final static Property Appid = new Property(8, String.class, "appid", false, "APPID");
        public final static Property Subschool_id = new Property(9, Long.class, "subschool_id", false, "SUBSCHOOL_ID");
    }

    /**
     * Set only by the two-argument constructor. With the one-argument constructor it stays null,
     * attached Missions receive no session, and their getMission_parameters throws.
     */
    private DaoSession daoSession;

    /**
     * Cached template for _querySubschool_Missions, built once under this DAO's lock.
     */
    private Query<Mission> subschool_MissionsQuery;

    public MissionDao(DaoConfig config) {
        super(config);
    }

    public MissionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, IF NOT EXISTS is added, so a repeat call leaves an existing table
        // alone.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // STARS and ELECS are NOT NULL, which is why bindValues always binds them; the other
        // columns are left unbound, and so stored as NULL, when their field is null.
        db.execSQL("CREATE TABLE " + constraint + "\"MISSION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"MISSIONID\" INTEGER," + // 1: missionid
                "\"TITLE\" TEXT," + // 2: title
                "\"TYPE\" TEXT," + // 3: type
                "\"CATEGORY\" TEXT," + // 4: category
                "\"STATUS\" TEXT," + // 5: status
                "\"STARS\" INTEGER NOT NULL ," + // 6: stars
                "\"ELECS\" INTEGER NOT NULL ," + // 7: elecs
                "\"APPID\" TEXT," + // 8: appid
                "\"SUBSCHOOL_ID\" INTEGER);"); // 9: subschool_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MISSION\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Mission entity) {
        // Clearing first means a null field on this entity cannot inherit the value bound for the
        // previous one.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long missionid = entity.getMissionid();
        if (missionid != null) {
            stmt.bindLong(2, missionid);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }

        String category = entity.getCategory();
        if (category != null) {
            stmt.bindString(5, category);
        }

        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(6, status);
        }
        // Primitives are bound without a null check; for example, stars 3 and elecs 0 bind 3 to
        // parameter 7 and 0 to parameter 8, satisfying the NOT NULL columns.
        stmt.bindLong(7, entity.getStars());
        stmt.bindLong(8, entity.getElecs());

        String appid = entity.getAppid();
        if (appid != null) {
            stmt.bindString(9, appid);
        }

        Long subschool_id = entity.getSubschool_id();
        if (subschool_id != null) {
            stmt.bindLong(10, subschool_id);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Mission entity) {
        // Mirror of the DatabaseStatement overload for a raw SQLiteStatement; both must bind the
        // same indexes.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long missionid = entity.getMissionid();
        if (missionid != null) {
            stmt.bindLong(2, missionid);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }

        String category = entity.getCategory();
        if (category != null) {
            stmt.bindString(5, category);
        }

        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(6, status);
        }
        stmt.bindLong(7, entity.getStars());
        stmt.bindLong(8, entity.getElecs());

        String appid = entity.getAppid();
        if (appid != null) {
            stmt.bindString(9, appid);
        }

        Long subschool_id = entity.getSubschool_id();
        if (subschool_id != null) {
            stmt.bindLong(10, subschool_id);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void attachEntity(Mission entity) {
        // The superclass attach runs first, and then the session is stored on the entity so its
        // to-many getter can reach MissionParametersDao.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public Mission readEntity(Cursor cursor, int offset) {
        // Nullable columns go through isNull so NULL becomes null. Stars and elecs at offsets 6
        // and 7 are read with getInt directly because their columns are NOT NULL. With offset 0,
        // the row's column 9 becomes subschool_id.
        Mission entity = new Mission( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // missionid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // type
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // category
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // status
            cursor.getInt(offset + 6), // stars
            cursor.getInt(offset + 7), // elecs
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // appid
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9) // subschool_id
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Mission entity, int offset) {
        // Same reads as the constructor overload, applied through setters to reuse an existing
        // Mission; the cached mission_parameters list is left as it was.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMissionid(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCategory(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStatus(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setStars(cursor.getInt(offset + 6));
        entity.setElecs(cursor.getInt(offset + 7));
        entity.setAppid(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSubschool_id(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
    }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Mission entity, long rowId) {
        // Copies the SQLite row id back, so the entity's id, which was null before the insert, now
        // names its row.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(Mission entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Mission entity) {
        // A Mission whose id is still null counts as not yet stored.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows existing MISSION rows to be updated in place.
        return true;
    }

    /** Internal query to resolve the "missions" to-many relationship of Subschool. */
    public List<Mission> _querySubschool_Missions(Long subschool_id) {
        // Only the lazy build is locked. Afterwards each call takes a thread-local copy, so
        // parallel callers with different subschool ids do not overwrite each other's parameter.
        synchronized (this) {
            if (subschool_MissionsQuery == null) {
                QueryBuilder<Mission> queryBuilder = queryBuilder();
                // eq(null) reserves the parameter slot at index 0; the actual SUBSCHOOL_ID is
                // supplied on each call.
                queryBuilder.where(Properties.Subschool_id.eq(null));
                subschool_MissionsQuery = queryBuilder.build();
            }
        }
        Query<Mission> query = subschool_MissionsQuery.forCurrentThread();
        // For example, subschool_id 12 returns the MISSION rows with SUBSCHOOL_ID 12, as a list
        // that is empty when none match.
        query.setParameter(0, subschool_id);
        return query.list();
    }

}
