/*
 * Maps Book entities to rows of the BOOK table and back, on top of greenDAO's AbstractDao. Each
 * field's ordinal in Properties is also its column index in createTable, its bind slot minus one
 * in bindValues, and its cursor offset in readEntity, so all four must change together. Writes go
 * through bindValues and reads go through readKey and readEntity. After an insert,
 * updateKeyAfterInsert copies the new row id into the entity. Entities attached by a DAO built
 * with a session receive that session through attachEntity, and _queryUser_Books lazily builds and
 * caches one query that lists the books of a given user id.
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
 * DAO for table "BOOK".
 */
public class BookDao extends AbstractDao<Book, Long> {

    /**
     * Table name for the SQL below; it must match the quoted name in createTable and dropTable.
     */
    public static final String TABLENAME = "BOOK";

    /**
     * Properties of entity Book.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the primary key; its column is named _id, not BOOKID, and once the book is
         * inserted it holds the SQLite row id.
         */
        public final static Property Bookid = new Property(0, Long.class, "bookid", true, "_id");
        public final static Property Appid = new Property(1, String.class, "appid", false, "APPID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Format = new Property(3, String.class, "format", false, "FORMAT");
        public final static Property Image = new Property(4, String.class, "image", false, "IMAGE");
        public final static Property ISBN = new Property(5, String.class, "ISBN", false, "ISBN");
        public final static Property Authors = new Property(6, String.class, "authors", false, "AUTHORS");
        public final static Property Description = new Property(7, String.class, "description", false, "DESCRIPTION");
        /**
         * Type and Expired are primitive int, so they can never be null: they are always bound,
         * and their columns are declared NOT NULL.
         */
        public final static Property Type = new Property(8, int.class, "type", false, "TYPE");
        public final static Property Version = new Property(9, String.class, "version", false, "VERSION");
        public final static Property ServerVersion = new Property(10, String.class, "serverVersion", false, "SERVER_VERSION");
        public final static Property Expired = new Property(11, int.class, "expired", false, "EXPIRED");
        /**
         * Stored as an INTEGER of epoch milliseconds rather than text; bindValues and readEntity
         * do the conversion.
         */
        public final static Property Redeemed = new Property(12, java.util.Date.class, "redeemed", false, "REDEEMED");
        public final static Property IV = new Property(13, String.class, "IV", false, "IV");
        public final static Property Path = new Property(14, String.class, "path", false, "PATH");
        public final static Property Checksum = new Property(15, String.class, "checksum", false, "CHECKSUM");
        /**
         * Filter column for _queryUser_Books; it is nullable, and a book with no USER_ID is never
         * returned by that query.
         */
        public final static Property UserId = new Property(16, Long.class, "userId", false, "USER_ID");
    }

    /**
     * Set only by the two-argument constructor; it stays null when the DAO is built from a config
     * alone, and attachEntity then passes null to each entity.
     */
    private DaoSession daoSession;

    /**
     * Cached query for _queryUser_Books; it is built once on first use under the DAO's lock and
     * then used through a per-thread instance.
     */
    private Query<Book> user_BooksQuery;

    public BookDao(DaoConfig config) {
        super(config);
    }

    public BookDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must follow the Properties ordinals. Declaring _id as INTEGER PRIMARY
        // KEY makes it an alias of SQLite's row id, so an insert with no bound id gets a fresh
        // one. Passing ifNotExists false on a database that already has BOOK makes execSQL fail.
        db.execSQL("CREATE TABLE " + constraint + "\"BOOK\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: bookid
                "\"APPID\" TEXT," + // 1: appid
                "\"NAME\" TEXT," + // 2: name
                "\"FORMAT\" TEXT," + // 3: format
                "\"IMAGE\" TEXT," + // 4: image
                "\"ISBN\" TEXT," + // 5: ISBN
                "\"AUTHORS\" TEXT," + // 6: authors
                "\"DESCRIPTION\" TEXT," + // 7: description
                "\"TYPE\" INTEGER NOT NULL ," + // 8: type
                "\"VERSION\" TEXT," + // 9: version
                "\"SERVER_VERSION\" TEXT," + // 10: serverVersion
                "\"EXPIRED\" INTEGER NOT NULL ," + // 11: expired
                "\"REDEEMED\" INTEGER," + // 12: redeemed
                "\"IV\" TEXT," + // 13: IV
                "\"PATH\" TEXT," + // 14: path
                "\"CHECKSUM\" TEXT," + // 15: checksum
                "\"USER_ID\" INTEGER);"); // 16: userId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BOOK\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Book entity) {
        // Statements are reused across entities, and SQLite keeps old bindings until they are
        // cleared. Without this step, a null field would silently take the previous book's value.
        // After clearing, a slot left unbound is stored as NULL.
        stmt.clearBindings();
 
        // Bind slots are one-based, so each slot is the Properties ordinal plus one: bookid
        // (ordinal 0) goes to slot 1 and userId (ordinal 16) to slot 17. A null bookid is left
        // unbound so that the insert lets SQLite assign the key.
        Long bookid = entity.getBookid();
        if (bookid != null) {
            stmt.bindLong(1, bookid);
        }
 
        String appid = entity.getAppid();
        if (appid != null) {
            stmt.bindString(2, appid);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String format = entity.getFormat();
        if (format != null) {
            stmt.bindString(4, format);
        }
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(5, image);
        }
 
        String ISBN = entity.getISBN();
        if (ISBN != null) {
            stmt.bindString(6, ISBN);
        }
 
        String authors = entity.getAuthors();
        if (authors != null) {
            stmt.bindString(7, authors);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(8, description);
        }
 
        // Always bound because the getter returns a primitive int; a value of 0 is stored as 0,
        // not NULL.
        stmt.bindLong(9, entity.getType());
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(10, version);
        }
 
        String serverVersion = entity.getServerVersion();
        if (serverVersion != null) {
            stmt.bindString(11, serverVersion);
        }
 
        stmt.bindLong(12, entity.getExpired());
 
        java.util.Date redeemed = entity.getRedeemed();
        if (redeemed != null) {
            // Dates are stored as milliseconds since the epoch: a Date whose getTime() is 1500 is
            // stored as 1500, and readEntity rebuilds it with new Date(1500).
            stmt.bindLong(13, redeemed.getTime());
        }
 
        String IV = entity.getIV();
        if (IV != null) {
            stmt.bindString(14, IV);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(15, path);
        }
 
        String checksum = entity.getChecksum();
        if (checksum != null) {
            stmt.bindString(16, checksum);
        }
 
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(17, userId);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Book entity) {
        // Same bindings as the DatabaseStatement overload, but for the raw Android statement type;
        // the two overloads must stay identical, slot for slot.
        stmt.clearBindings();
 
        Long bookid = entity.getBookid();
        if (bookid != null) {
            stmt.bindLong(1, bookid);
        }
 
        String appid = entity.getAppid();
        if (appid != null) {
            stmt.bindString(2, appid);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String format = entity.getFormat();
        if (format != null) {
            stmt.bindString(4, format);
        }
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(5, image);
        }
 
        String ISBN = entity.getISBN();
        if (ISBN != null) {
            stmt.bindString(6, ISBN);
        }
 
        String authors = entity.getAuthors();
        if (authors != null) {
            stmt.bindString(7, authors);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(8, description);
        }
 
        stmt.bindLong(9, entity.getType());
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(10, version);
        }
 
        String serverVersion = entity.getServerVersion();
        if (serverVersion != null) {
            stmt.bindString(11, serverVersion);
        }
 
        stmt.bindLong(12, entity.getExpired());
 
        java.util.Date redeemed = entity.getRedeemed();
        if (redeemed != null) {
            stmt.bindLong(13, redeemed.getTime());
        }
 
        String IV = entity.getIV();
        if (IV != null) {
            stmt.bindString(14, IV);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(15, path);
        }
 
        String checksum = entity.getChecksum();
        if (checksum != null) {
            stmt.bindString(16, checksum);
        }
 
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(17, userId);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void attachEntity(Book entity) {
        // After the superclass's own attach step, this DAO's session is passed to each entity it
        // attaches; that value is null if the one-argument constructor was used.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first Book column in the cursor, at offset; a NULL there yields a null
        // key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public Book readEntity(Cursor cursor, int offset) {
        // Column offset + n holds the field with ordinal n. offset is non-zero when Book's columns
        // follow other columns in a joined cursor: with offset 3, name is read from column 5. NULL
        // columns become null, except for the int fields type and expired, which are read with
        // getInt directly.
        Book entity = new Book( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // bookid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // appid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // format
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // image
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // ISBN
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // authors
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // description
            cursor.getInt(offset + 8), // type
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // version
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // serverVersion
            cursor.getInt(offset + 11), // expired
            cursor.isNull(offset + 12) ? null : new java.util.Date(cursor.getLong(offset + 12)), // redeemed
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // IV
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // path
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // checksum
            cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16) // userId
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Book entity, int offset) {
        // Refills an existing instance in place, overwriting every field including the key, so a
        // field that is NULL in the row becomes null instead of keeping its old value.
        entity.setBookid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAppid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFormat(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setImage(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setISBN(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAuthors(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDescription(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setType(cursor.getInt(offset + 8));
        entity.setVersion(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setServerVersion(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setExpired(cursor.getInt(offset + 11));
        entity.setRedeemed(cursor.isNull(offset + 12) ? null : new java.util.Date(cursor.getLong(offset + 12)));
        entity.setIV(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setPath(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setChecksum(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setUserId(cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16));
    }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Book entity, long rowId) {
        // rowId is the SQLite row id of the inserted row, which equals _id because _id is the
        // INTEGER PRIMARY KEY. Writing it back lets the same object be updated or deleted by key
        // later.
        entity.setBookid(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(Book entity) {
        // Accepts a null entity and returns null, whereas hasKey needs a non-null entity.
        if(entity != null) {
            return entity.getBookid();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Book entity) {
        // A book has a key only once bookid is set, either by the caller or by
        // updateKeyAfterInsert.
        return entity.getBookid() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returns a constant true, so the base class treats every Book as updateable.
        return true;
    }

    /** Internal query to resolve the "books" to-many relationship of User. */
    public List<Book> _queryUser_Books(Long userId) {
        // The lock stops two threads from both building and storing the cached query; after the
        // first call the field is only read.
        synchronized (this) {
            if (user_BooksQuery == null) {
                QueryBuilder<Book> queryBuilder = queryBuilder();
                // eq(null) only reserves a parameter placeholder; each call sets the real user id
                // at parameter index 0, the only condition.
                queryBuilder.where(Properties.UserId.eq(null));
                user_BooksQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a query instance for the calling thread, so setting its
        // parameter does not disturb callers on other threads. A null userId makes the condition
        // USER_ID = NULL, which matches no row in SQL, so the list comes back empty.
        Query<Book> query = user_BooksQuery.forCurrentThread();
        query.setParameter(0, userId);
        return query.list();
    }

}
