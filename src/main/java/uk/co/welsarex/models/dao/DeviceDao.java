/*
 * Maps Device objects to and from the DEVICE table for greenDAO's AbstractDao, which drives
 * inserts, loads and updates through the overrides here. Column order is fixed by the Properties
 * ordinals and the CREATE TABLE statement, and every bind and read method depends on it: statement
 * parameter n+1 and cursor column offset+n both hold property n. Writes go through bindValues, and
 * reads go through readKey and readEntity. After an insert, updateKeyAfterInsert copies the new
 * row id into the entity. _queryUser_Devices lists the rows whose USER_ID matches a given id,
 * reusing one cached query.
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
 * DAO for table "DEVICE".
 */
public class DeviceDao extends AbstractDao<Device, Long> {

    public static final String TABLENAME = "DEVICE";

    /**
     * Properties of entity Device.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, property name, primary-key flag and column name; the
         * ordinal equals the column's position in CREATE TABLE and its cursor offset in
         * readEntity, so reordering one means reordering all.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Model = new Property(2, String.class, "model", false, "MODEL");
        public final static Property Manufacturer = new Property(3, String.class, "manufacturer", false, "MANUFACTURER");
        public final static Property Os = new Property(4, String.class, "os", false, "OS");
        public final static Property Os_version = new Property(5, String.class, "os_version", false, "OS_VERSION");
        public final static Property DeviceId = new Property(6, String.class, "deviceId", false, "DEVICE_ID");
        public final static Property UserId = new Property(7, Long.class, "userId", false, "USER_ID");
    }

    /**
     * Built on first use by _queryUser_Devices and then shared by every later call; the null check
     * and build happen under this DAO's lock.
     */
    private Query<Device> user_DevicesQuery;

    public DeviceDao(DaoConfig config) {
        super(config);
    }

    public DeviceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "DEVICE", so a
        // repeat call leaves an existing table alone instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is declared INTEGER PRIMARY KEY, which SQLite treats as the row id, so inserting
        // with _id left unbound lets the database choose the key.
        db.execSQL("CREATE TABLE " + constraint + "\"DEVICE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"MODEL\" TEXT," + // 2: model
                "\"MANUFACTURER\" TEXT," + // 3: manufacturer
                "\"OS\" TEXT," + // 4: os
                "\"OS_VERSION\" TEXT," + // 5: os_version
                "\"DEVICE_ID\" TEXT," + // 6: deviceId
                "\"USER_ID\" INTEGER);"); // 7: userId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEVICE\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Device entity) {
        // Statements are reused across entities, so bindings are cleared first; a property that is
        // null is then skipped and stays NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Parameter indexes are 1-based, one above the property ordinal: id (ordinal 0) goes
            // to 1 and userId (ordinal 7) to 8. A null id leaves parameter 1 NULL, so SQLite
            // assigns the key.
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String model = entity.getModel();
        if (model != null) {
            stmt.bindString(3, model);
        }
 
        String manufacturer = entity.getManufacturer();
        if (manufacturer != null) {
            stmt.bindString(4, manufacturer);
        }
 
        String os = entity.getOs();
        if (os != null) {
            stmt.bindString(5, os);
        }
 
        String os_version = entity.getOs_version();
        if (os_version != null) {
            stmt.bindString(6, os_version);
        }
 
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(7, deviceId);
        }
 
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(8, userId);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Device entity) {
        // Same binding as the DatabaseStatement overload, for a raw Android SQLiteStatement; the
        // two must stay in step when columns change.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String model = entity.getModel();
        if (model != null) {
            stmt.bindString(3, model);
        }
 
        String manufacturer = entity.getManufacturer();
        if (manufacturer != null) {
            stmt.bindString(4, manufacturer);
        }
 
        String os = entity.getOs();
        if (os != null) {
            stmt.bindString(5, os);
        }
 
        String os_version = entity.getOs_version();
        if (os_version != null) {
            stmt.bindString(6, os_version);
        }
 
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(7, deviceId);
        }
 
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(8, userId);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin, and the key is the first
        // of them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public Device readEntity(Cursor cursor, int offset) {
        // Each column is tested with isNull first, so SQL NULL becomes a null field; for example,
        // a NULL USER_ID gives userId null rather than the 0 that getLong would return. With
        // offset 0, a row starting (5, NULL, ...) yields id 5 and name null.
        Device entity = new Device( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // model
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // manufacturer
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // os
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // os_version
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // deviceId
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7) // userId
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Device entity, int offset) {
        // Refills an existing Device in place, reading the same columns in the same way as the
        // constructor-based overload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setModel(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setManufacturer(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setOs(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setOs_version(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDeviceId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUserId(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
    }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Device entity, long rowId) {
        // rowId is the id SQLite reported for the insert; copying it onto the entity ties the
        // object to its row for later updates and deletes.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(Device entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Device entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao update existing DEVICE rows.
        return true;
    }

    /** Internal query to resolve the "devices" to-many relationship of User. */
    public List<Device> _queryUser_Devices(Long userId) {
        // Only the one-time build is locked. The cached Query is a template, and forCurrentThread
        // hands each thread its own instance, so setting the parameter below does not clash with
        // other threads.
        synchronized (this) {
            if (user_DevicesQuery == null) {
                QueryBuilder<Device> queryBuilder = queryBuilder();
                // eq(null) only places a parameter slot for USER_ID; the real value is filled in
                // on each call through setParameter(0, ...).
                queryBuilder.where(Properties.UserId.eq(null));
                user_DevicesQuery = queryBuilder.build();
            }
        }
        Query<Device> query = user_DevicesQuery.forCurrentThread();
        query.setParameter(0, userId);
        return query.list();
    }

}
