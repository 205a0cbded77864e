/*
 * Maps Bookmark entities to the BOOKMARK table using the same scheme as the Book mapping: each
 * Properties ordinal is the column index, the bind slot minus one, and the cursor offset. Unlike
 * BookDao, it keeps no session and does not override attachEntity, so bookmarks are never handed
 * one. _queryBook_Bookmarks returns the bookmarks whose BOOKID equals a given book key, through
 * one lazily built, cached query.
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
 * DAO for table "BOOKMARK".
 */
public class BookmarkDao extends AbstractDao<Bookmark, Long> {

    public static final String TABLENAME = "BOOKMARK";

    /**
     * Properties of entity Bookmark.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Holds a Book's key in a plain INTEGER column; createTable declares no foreign-key
         * constraint on it.
         */
        public final static Property Bookid = new Property(1, Long.class, "bookid", false, "BOOKID");
        public final static Property Idref = new Property(2, String.class, "idref", false, "IDREF");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
    }

    /**
     * Built on the first call to _queryBook_Bookmarks and reused after that; each call works on a
     * per-thread instance.
     */
    private Query<Bookmark> book_BookmarksQuery;

    public BookmarkDao(DaoConfig config) {
        super(config);
    }

    public BookmarkDao(DaoConfig config, DaoSession daoSession) {
        // The session reaches only the superclass; no field here keeps it.
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order must follow the Properties ordinals; _id as INTEGER PRIMARY KEY aliases
        // SQLite's row id, so inserting with no id gets a new one.
        db.execSQL("CREATE TABLE " + constraint + "\"BOOKMARK\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"BOOKID\" INTEGER," + // 1: bookid
                "\"IDREF\" TEXT," + // 2: idref
                "\"TITLE\" TEXT);"); // 3: title
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BOOKMARK\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Bookmark entity) {
        // Clearing first matters because statements are reused: a null idref or title is left
        // unbound and so stored as NULL, instead of carrying over the previous bookmark's value.
        // Slots are the ordinal plus one, from id in slot 1 to title in slot 4.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long bookid = entity.getBookid();
        if (bookid != null) {
            stmt.bindLong(2, bookid);
        }
 
        String idref = entity.getIdref();
        if (idref != null) {
            stmt.bindString(3, idref);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Bookmark entity) {
        // Mirror of the DatabaseStatement overload for the raw Android statement; the two must
        // bind the same slots.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long bookid = entity.getBookid();
        if (bookid != null) {
            stmt.bindLong(2, bookid);
        }
 
        String idref = entity.getIdref();
        if (idref != null) {
            stmt.bindString(3, idref);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public Bookmark readEntity(Cursor cursor, int offset) {
        // Column offset + n feeds the constructor argument with ordinal n, so with offset 2, title
        // is read from column 5. Any NULL column becomes null.
        Bookmark entity = new Bookmark( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // bookid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // idref
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // title
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Bookmark entity, int offset) {
        // Overwrites all four fields of the existing instance, the key included.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBookid(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setIdref(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Bookmark entity, long rowId) {
        // Stores the SQLite row id, which is the new _id, so later updates and deletes find this
        // row.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(Bookmark entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Bookmark entity) {
        // Needs a non-null entity, unlike getKey.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "bookmarks" to-many relationship of Book. */
    public List<Bookmark> _queryBook_Bookmarks(Long bookid) {
        synchronized (this) {
            if (book_BookmarksQuery == null) {
                QueryBuilder<Bookmark> queryBuilder = queryBuilder();
                // eq(null) reserves parameter 0, the only condition; each call puts the real book
                // key there.
                queryBuilder.where(Properties.Bookid.eq(null));
                book_BookmarksQuery = queryBuilder.build();
            }
        }
        // The per-thread instance keeps concurrent callers from overwriting each other's
        // parameter. A null bookid matches no rows, since BOOKID = NULL is never true in SQL.
        Query<Bookmark> query = book_BookmarksQuery.forCurrentThread();
        query.setParameter(0, bookid);
        return query.list();
    }

}
