/*
 * Maps Badge entities to the BADGE SQLite table under greenDAO's AbstractDao. The static methods
 * create and drop the table, bindValues writes fields into 1-based statement parameters, and
 * readEntity reads them back from cursor columns at offset plus the property ordinal. Properties,
 * the CREATE TABLE column list, the bind indexes and the cursor offsets share one column order.
 * attachEntity gives entities the DaoSession their relation getters need, and one cached query
 * lists the badges of a subschool.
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
 * DAO for table "BADGE".
 */
public class BadgeDao extends AbstractDao<Badge, Long> {

    public static final String TABLENAME = "BADGE";

    /**
     * Properties of entity Badge.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag marks the primary key, stored in _id; ordinals match the column order of
         * createTable.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Badgeid = new Property(1, Long.class, "badgeid", false, "BADGEID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Image = new Property(3, String.class, "image", false, "IMAGE");
        public final static Property Description = new Property(4, String.class, "description", false, "DESCRIPTION");
        public final static Property Subschool_id = new Property(5, Long.class, "subschool_id", false, "SUBSCHOOL_ID");
    }

    /**
     * Null when the DAO is built with the single-argument constructor, in which case attached
     * badges cannot resolve their relations.
     */
    private DaoSession daoSession;

    private Query<Badge> subschool_BadgesQuery;

    public BadgeDao(DaoConfig config) {
        super(config);
    }

    public BadgeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only the _id column carries a constraint, so every other column, text ones included,
        // accepts NULL, matching the null checks in bindValues and readEntity.
        db.execSQL("CREATE TABLE " + constraint + "\"BADGE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"BADGEID\" INTEGER," + // 1: badgeid
                "\"TITLE\" TEXT," + // 2: title
                "\"IMAGE\" TEXT," + // 3: image
                "\"DESCRIPTION\" TEXT," + // 4: description
                "\"SUBSCHOOL_ID\" INTEGER);"); // 5: subschool_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BADGE\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Badge entity) {
        // Clears leftovers from any earlier entity first; a null String or Long skips its bind and
        // so is stored as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long badgeid = entity.getBadgeid();
        if (badgeid != null) {
            stmt.bindLong(2, badgeid);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(4, image);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(5, description);
        }
 
        Long subschool_id = entity.getSubschool_id();
        if (subschool_id != null) {
            stmt.bindLong(6, subschool_id);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Badge entity) {
        // Same mapping for a raw Android SQLiteStatement; any column change must be made in both
        // overloads.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long badgeid = entity.getBadgeid();
        if (badgeid != null) {
            stmt.bindLong(2, badgeid);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(4, image);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(5, description);
        }
 
        Long subschool_id = entity.getSubschool_id();
        if (subschool_id != null) {
            stmt.bindLong(6, subschool_id);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void attachEntity(Badge entity) {
        super.attachEntity(entity);
        // Without this session, Badge.getSubjects and getSemesters throw DaoException.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public Badge readEntity(Cursor cursor, int offset) {
        // Each column is tested with isNull first so SQL NULL becomes a null field; all six fields
        // here are objects, so none is read without that check.
        Badge entity = new Badge( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // badgeid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // image
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // description
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5) // subschool_id
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Badge entity, int offset) {
        // Overwrites every field of an existing instance in place, including the id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBadgeid(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setImage(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDescription(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSubschool_id(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
    }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Badge entity, long rowId) {
        // Copies the row id SQLite assigned on insert into id: a Badge inserted with a null id and
        // stored as row 7 ends with id 7.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(Badge entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Badge entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "badges" to-many relationship of Subschool. */
    public List<Badge> _querySubschool_Badges(Long subschool_id) {
        // Built once under the DAO's lock with a placeholder value and reused for all later calls.
        synchronized (this) {
            if (subschool_BadgesQuery == null) {
                QueryBuilder<Badge> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.Subschool_id.eq(null));
                subschool_BadgesQuery = queryBuilder.build();
            }
        }
        // The per-thread copy from forCurrentThread lets parameter 0 be set without affecting
        // other threads. For subschool_id 3 the result is every badge whose SUBSCHOOL_ID is 3.
        Query<Badge> query = subschool_BadgesQuery.forCurrentThread();
        query.setParameter(0, subschool_id);
        return query.list();
    }

}
