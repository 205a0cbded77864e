/*
 * Maps Video entities to the SQLite table VIDEO through greenDAO's AbstractDao. createTable and
 * dropTable manage the schema, bindValues copies entity fields into insert and update statements
 * by position, and readKey and readEntity rebuild keys and entities from cursor columns. After an
 * insert, updateKeyAfterInsert copies the generated row id back into the entity. The column order
 * in CREATE TABLE, the Properties ordinals, the bind indexes and the cursor offsets all encode the
 * same five positions, so adding or moving a column means changing all four together.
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
 * The key type is Long, not long, so a Video with no id yet can be inserted and receive its id
 * from SQLite.
 */
public class VideoDao extends AbstractDao<Video, Long> {

    public static final String TABLENAME = "VIDEO";

    /**
     * Properties of entity Video.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column position: ordinal 0 is read at cursor offset +
         * 0 and bound at index 1. The true flag marks the primary key, stored in column "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Filename = new Property(1, String.class, "filename", false, "FILENAME");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property AppID = new Property(3, String.class, "appID", false, "APP_ID");
        public final static Property Idref = new Property(4, String.class, "idref", false, "IDREF");
    }

    public VideoDao(DaoConfig config) {
        super(config);
    }

    public VideoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins "CREATE TABLE IF NOT EXISTS", so calling it
        // on an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" INTEGER PRIMARY KEY is SQLite's row id alias, so binding NULL for it on insert
        // makes SQLite assign the next row id.
        db.execSQL("CREATE TABLE " + constraint + "\"VIDEO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"FILENAME\" TEXT," + // 1: filename
                "\"TITLE\" TEXT," + // 2: title
                "\"APP_ID\" TEXT," + // 3: appID
                "\"IDREF\" TEXT);"); // 4: idref
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false this is DROP TABLE "VIDEO", which fails when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Video entity) {
        // Statements can be reused across entities, and SQLite keeps bindings until they are
        // cleared; clearing resets every parameter to NULL, so a null field below cannot inherit
        // the previous entity's value.
        stmt.clearBindings();
 
        // Each null field is simply not bound and stays NULL. Bind indexes are 1-based, one more
        // than the Property ordinal: filename, ordinal 1, goes to index 2.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String filename = entity.getFilename();
        if (filename != null) {
            stmt.bindString(2, filename);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String appID = entity.getAppID();
        if (appID != null) {
            stmt.bindString(4, appID);
        }
 
        String idref = entity.getIdref();
        if (idref != null) {
            stmt.bindString(5, idref);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Video entity) {
        // Same binding as the DatabaseStatement overload, for the raw Android statement type; the
        // two bodies must stay identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String filename = entity.getFilename();
        if (filename != null) {
            stmt.bindString(2, filename);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String appID = entity.getAppID();
        if (appID != null) {
            stmt.bindString(4, appID);
        }
 
        String idref = entity.getIdref();
        if (idref != null) {
            stmt.bindString(5, idref);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets this entity's columns start partway through a cursor row: with offset 3,
        // the key is read from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Video readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order 0 to 4. Each isNull check turns SQL NULL into
        // a Java null rather than reading the column as a value.
        Video entity = new Video( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // filename
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // appID
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // idref
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Video entity, int offset) {
        // Refills an existing instance in place, using the same offsets as the constructor-based
        // readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFilename(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAppID(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIdref(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Video entity, long rowId) {
        // Stores the SQLite row id as the entity id, so later update or delete calls on the same
        // object can find its row by key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Video entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Video entity) {
        // Reports false for a Video whose id is still null, meaning it has not been inserted or
        // given an id.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update calls on Video entities through this DAO.
        return true;
    }
    
}
