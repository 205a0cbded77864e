/*
 * Maps MissionParameters objects to and from the three-column MISSION_PARAMETERS table for
 * greenDAO's AbstractDao. Ordinals 0 to 2 fix the column order, the statement parameters 1 to 3
 * and the cursor offsets offset+0 to offset+2. _queryMission_Mission_parameters is what
 * Mission.getMission_parameters calls to load the parameters whose MISSION_ID equals a mission's
 * id.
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
 * DAO for table "MISSION_PARAMETERS".
 */
public class MissionParametersDao extends AbstractDao<MissionParameters, Long> {

    public static final String TABLENAME = "MISSION_PARAMETERS";

    /**
     * Properties of entity MissionParameters.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Parameter = new Property(1, int.class, "parameter", false, "PARAMETER");
        public final static Property MissionId = new Property(2, Long.class, "missionId", false, "MISSION_ID");
    }

    /**
     * Lazily built template query for _queryMission_Mission_parameters, shared by all callers once
     * built.
     */
    private Query<MissionParameters> mission_Mission_parametersQuery;

    public MissionParametersDao(DaoConfig config) {
        super(config);
    }

    public MissionParametersDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // PARAMETER is NOT NULL to match the primitive int field; MISSION_ID may be NULL, which
        // leaves a row tied to no mission.
        db.execSQL("CREATE TABLE " + constraint + "\"MISSION_PARAMETERS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"PARAMETER\" INTEGER NOT NULL ," + // 1: parameter
                "\"MISSION_ID\" INTEGER);"); // 2: missionId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MISSION_PARAMETERS\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, MissionParameters entity) {
        // Bindings are cleared so that a null id or missionId leaves NULL rather than a value from
        // the previous entity.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // parameter is a primitive and always bound; for example, parameter 4 with missionId 9
        // binds 4 to index 2 and 9 to index 3.
        stmt.bindLong(2, entity.getParameter());

        Long missionId = entity.getMissionId();
        if (missionId != null) {
            stmt.bindLong(3, missionId);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MissionParameters entity) {
        // Same bindings for the raw SQLiteStatement path.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getParameter());

        Long missionId = entity.getMissionId();
        if (missionId != null) {
            stmt.bindLong(3, missionId);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public MissionParameters readEntity(Cursor cursor, int offset) {
        // parameter at offset+1 is read with getInt directly because its column cannot be NULL; id
        // and missionId are null-checked.
        MissionParameters entity = new MissionParameters( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // parameter
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // missionId
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MissionParameters entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setParameter(cursor.getInt(offset + 1));
        entity.setMissionId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
    }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(MissionParameters entity, long rowId) {
        // Stores the new row id on the entity and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(MissionParameters entity) {
        // A null entity has a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(MissionParameters entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "mission_parameters" to-many relationship of Mission. */
    public List<MissionParameters> _queryMission_Mission_parameters(Long missionId) {
        // The lock covers only building the template; forCurrentThread below gives each thread its
        // own copy to set the parameter on.
        synchronized (this) {
            if (mission_Mission_parametersQuery == null) {
                QueryBuilder<MissionParameters> queryBuilder = queryBuilder();
                // eq(null) creates the slot that setParameter(0, ...) fills with the mission id on
                // each call.
                queryBuilder.where(Properties.MissionId.eq(null));
                mission_Mission_parametersQuery = queryBuilder.build();
            }
        }
        Query<MissionParameters> query = mission_Mission_parametersQuery.forCurrentThread();
        // For example, missionId 7 yields every MISSION_PARAMETERS row with MISSION_ID 7.
        query.setParameter(0, missionId);
        return query.list();
    }

}
