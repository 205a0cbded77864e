/*
 * Maps User objects to rows of the USER table for greenDAO's AbstractDao, which calls these
 * overrides when it inserts, updates, loads and refreshes. createTable fixes eighteen columns plus
 * a unique index on USERNAME. Properties, both bindValues methods and both readEntity methods
 * follow that same column order. After a load or insert, attachEntity hands the DaoSession to the
 * User so its relation getters and refresh work.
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
 * DAO for table "USER".
 */
public class UserDao extends AbstractDao<User, Long> {

    public static final String TABLENAME = "USER";

    /**
     * Properties of entity User.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the cursor column position relative to offset, and the bind index is the
         * ordinal plus one. For example, Email has ordinal 3: it is read at offset+3 and bound at
         * index 4. Changing an ordinal means changing createTable, both bindValues methods and
         * both readEntity methods to match.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * USERID is a nullable column separate from the _id primary key; the User relation getters
         * go through _id, not this column.
         */
        public final static Property Userid = new Property(1, Long.class, "userid", false, "USERID");
        public final static Property Username = new Property(2, String.class, "username", false, "USERNAME");
        public final static Property Email = new Property(3, String.class, "email", false, "EMAIL");
        public final static Property Password = new Property(4, String.class, "password", false, "PASSWORD");
        public final static Property Firstname = new Property(5, String.class, "firstname", false, "FIRSTNAME");
        public final static Property Lastname = new Property(6, String.class, "lastname", false, "LASTNAME");
        public final static Property Country = new Property(7, String.class, "country", false, "COUNTRY");
        public final static Property Timezone = new Property(8, String.class, "timezone", false, "TIMEZONE");
        public final static Property Dob = new Property(9, String.class, "dob", false, "DOB");
        public final static Property Gender = new Property(10, String.class, "gender", false, "GENDER");
        public final static Property Avatar = new Property(11, String.class, "avatar", false, "AVATAR");
        public final static Property Profile_image = new Property(12, String.class, "profile_image", false, "PROFILE_IMAGE");
        /**
         * The int and boolean properties map to NOT NULL columns, because their Java types cannot
         * hold null.
         */
        public final static Property Role = new Property(13, int.class, "role", false, "ROLE");
        public final static Property Elecs = new Property(14, int.class, "elecs", false, "ELECS");
        public final static Property Stars = new Property(15, String.class, "stars", false, "STARS");
        public final static Property Created = new Property(16, Long.class, "created", false, "CREATED");
        public final static Property AllowCellular = new Property(17, boolean.class, "allowCellular", false, "ALLOW_CELLULAR");
    }

    /**
     * Null when the single-argument constructor is used. attachEntity then passes null to
     * __setDaoSession, so every User from this DAO stays detached, and its relation getters and
     * refresh throw DaoException.
     */
    private DaoSession daoSession;

    public UserDao(DaoConfig config) {
        super(config);
    }

    public UserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite never reuse an _id, even after the row with the highest id is
        // deleted. ROLE, ELECS and ALLOW_CELLULAR are NOT NULL because they are always bound from
        // primitives. The same IF NOT EXISTS prefix is reused for the unique index, so a call with
        // true on an existing database succeeds for both statements. The index makes an insert
        // fail when the username is already stored, while SQLite still allows any number of NULL
        // usernames.
        db.execSQL("CREATE TABLE " + constraint + "\"USER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USERID\" INTEGER," + // 1: userid
                "\"USERNAME\" TEXT," + // 2: username
                "\"EMAIL\" TEXT," + // 3: email
                "\"PASSWORD\" TEXT," + // 4: password
                "\"FIRSTNAME\" TEXT," + // 5: firstname
                "\"LASTNAME\" TEXT," + // 6: lastname
                "\"COUNTRY\" TEXT," + // 7: country
                "\"TIMEZONE\" TEXT," + // 8: timezone
                "\"DOB\" TEXT," + // 9: dob
                "\"GENDER\" TEXT," + // 10: gender
                "\"AVATAR\" TEXT," + // 11: avatar
                "\"PROFILE_IMAGE\" TEXT," + // 12: profile_image
                "\"ROLE\" INTEGER NOT NULL ," + // 13: role
                "\"ELECS\" INTEGER NOT NULL ," + // 14: elecs
                "\"STARS\" TEXT," + // 15: stars
                "\"CREATED\" INTEGER," + // 16: created
                "\"ALLOW_CELLULAR\" INTEGER NOT NULL );"); // 17: allowCellular
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_USER_USERNAME ON \"USER\"" +
                " (\"USERNAME\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // In SQLite, dropping the table also removes its USERNAME index, so no separate drop is
        // needed.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, User entity) {
        // Clearing first resets every parameter to NULL. Fields skipped below because they are
        // null are then stored as NULL, not as values left on the reused statement by the previous
        // entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves _id NULL, so SQLite picks the next id on insert.
            stmt.bindLong(1, id);
        }
 
        Long userid = entity.getUserid();
        if (userid != null) {
            stmt.bindLong(2, userid);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            // A username already held by another row makes the insert fail on the unique index.
            stmt.bindString(3, username);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(4, email);
        }
 
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(5, password);
        }
 
        String firstname = entity.getFirstname();
        if (firstname != null) {
            stmt.bindString(6, firstname);
        }
 
        String lastname = entity.getLastname();
        if (lastname != null) {
            stmt.bindString(7, lastname);
        }
 
        String country = entity.getCountry();
        if (country != null) {
            stmt.bindString(8, country);
        }
 
        String timezone = entity.getTimezone();
        if (timezone != null) {
            stmt.bindString(9, timezone);
        }
 
        String dob = entity.getDob();
        if (dob != null) {
            stmt.bindString(10, dob);
        }
 
        String gender = entity.getGender();
        if (gender != null) {
            stmt.bindString(11, gender);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(12, avatar);
        }
 
        String profile_image = entity.getProfile_image();
        if (profile_image != null) {
            stmt.bindString(13, profile_image);
        }
 
        // role and elecs are primitives, so they are bound on every call, at indices 14 and 15.
        stmt.bindLong(14, entity.getRole());
 
        stmt.bindLong(15, entity.getElecs());
 
        String stars = entity.getStars();
        if (stars != null) {
            stmt.bindString(16, stars);
        }
 
        Long created = entity.getCreated();
        if (created != null) {
            // created is a nullable Long; when it is null it is skipped and stored as NULL.
            stmt.bindLong(17, created);
        }
 
        // true is stored as 1 and false as 0. readEntity turns any nonzero value back into true.
        stmt.bindLong(18, entity.getAllowCellular() ? 1L: 0L);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, User entity) {
        // Binds the same values as the DatabaseStatement version, for Android's own
        // SQLiteStatement; keep the two in step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long userid = entity.getUserid();
        if (userid != null) {
            stmt.bindLong(2, userid);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(3, username);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(4, email);
        }
 
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(5, password);
        }
 
        String firstname = entity.getFirstname();
        if (firstname != null) {
            stmt.bindString(6, firstname);
        }
 
        String lastname = entity.getLastname();
        if (lastname != null) {
            stmt.bindString(7, lastname);
        }
 
        String country = entity.getCountry();
        if (country != null) {
            stmt.bindString(8, country);
        }
 
        String timezone = entity.getTimezone();
        if (timezone != null) {
            stmt.bindString(9, timezone);
        }
 
        String dob = entity.getDob();
        if (dob != null) {
            stmt.bindString(10, dob);
        }
 
        String gender = entity.getGender();
        if (gender != null) {
            stmt.bindString(11, gender);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(12, avatar);
        }
 
        String profile_image = entity.getProfile_image();
        if (profile_image != null) {
            stmt.bindString(13, profile_image);
        }
 
        stmt.bindLong(14, entity.getRole());
 
        stmt.bindLong(15, entity.getElecs());
 
        String stars = entity.getStars();
        if (stars != null) {
            stmt.bindString(16, stars);
        }
 
        Long created = entity.getCreated();
        if (created != null) {
            stmt.bindLong(17, created);
        }
 
        stmt.bindLong(18, entity.getAllowCellular() ? 1L: 0L);
    }

    /** @inheritdoc */
    @Override
    protected final void attachEntity(User entity) {
        super.attachEntity(entity);
        // Runs after the base class has registered the entity, and gives the User the session its
        // relation getters need.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column, read at offset so it also works when these columns start
        // later in a joined cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public User readEntity(Cursor cursor, int offset) {
        // isNull is checked first for each nullable column because Cursor leaves getLong and
        // getString on a NULL value implementation-defined; this way a NULL CREATED stays null
        // instead of becoming a number. role and elecs skip the check because their columns are
        // NOT NULL.
        User entity = new User( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // userid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // username
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // email
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // password
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // firstname
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // lastname
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // country
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // timezone
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // dob
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // gender
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // avatar
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // profile_image
            cursor.getInt(offset + 13), // role
            cursor.getInt(offset + 14), // elecs
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // stars
            cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16), // created
            cursor.getShort(offset + 17) != 0 // allowCellular
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, User entity, int offset) {
        // The in-place variant overwrites an existing instance, for example during refresh,
        // reading from the same column positions as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserid(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setUsername(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEmail(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPassword(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFirstname(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLastname(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCountry(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTimezone(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDob(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setGender(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setAvatar(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setProfile_image(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setRole(cursor.getInt(offset + 13));
        entity.setElecs(cursor.getInt(offset + 14));
        entity.setStars(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setCreated(cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16));
        // Any nonzero stored value reads as true.
        entity.setAllowCellular(cursor.getShort(offset + 17) != 0);
    }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(User entity, long rowId) {
        // With AUTOINCREMENT, the returned rowId is the new _id. For example, if the highest id
        // ever used was 5 and that row was deleted, the next insert gets 6 and the entity's id
        // becomes 6.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(User entity) {
        // A null entity gives a null key, not an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(User entity) {
        // Needs a non-null entity. A null id means the user has not been inserted.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
