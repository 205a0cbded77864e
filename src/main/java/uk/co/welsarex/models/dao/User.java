/*
 * Holds one user's profile fields. Once attached to a DaoSession, it loads the user's books,
 * devices and subschools on demand through the matching DAOs. UserDao.attachEntity calls
 * __setDaoSession, which stores the session and the UserDao. Until that has happened with a
 * non-null session, the relation getters and refresh throw DaoException. Each loaded relation list
 * stays cached on the instance; devices and subschools have reset methods that clear the cache so
 * the next get queries again.
 */
package uk.co.welsarex.models.dao;

import org.greenrobot.greendao.DaoException;

import java.util.List;

/**
 * Entity mapped to table "USER".
 */
public class User {

    /**
     * The local primary key (_id). The relation queries below are keyed on this value, not on
     * userid.
     */
    private Long id;
    private Long userid;
    private String username;
    private String email;
    private String password;
    private String firstname;
    private String lastname;
    private String country;
    private String timezone;
    private String dob;
    private String gender;
    private String avatar;
    private String profile_image;
    /**
     * role, elecs and allowCellular are primitives, so they default to 0 and false and are never
     * null, matching their NOT NULL columns.
     */
    private int role;
    private int elecs;
    private String stars;
    private Long created;
    private boolean allowCellular;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient UserDao myDao;

    /**
     * Relation caches: null means not loaded yet or cleared by a reset.
     */
    private List<Book> books;
    private List<Device> devices;
    private List<Subschool> subschools;

    public User() {
    }

    /**
     * The argument order follows the USER column order, and UserDao.readEntity relies on that
     * order when it builds a User from a cursor.
     */
    public User(Long id, Long userid, String username, String email, String password, String firstname, String lastname, String country, String timezone, String dob, String gender, String avatar, String profile_image, int role, int elecs, String stars, Long created, boolean allowCellular) {
        this.id = id;
        this.userid = userid;
        this.username = username;
        this.email = email;
        this.password = password;
        this.firstname = firstname;
        this.lastname = lastname;
        this.country = country;
        this.timezone = timezone;
        this.dob = dob;
        this.gender = gender;
        this.avatar = avatar;
        this.profile_image = profile_image;
        this.role = role;
        this.elecs = elecs;
        this.stars = stars;
        this.created = created;
        this.allowCellular = allowCellular;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the user: myDao becomes null, so refresh and the relation getters
        // throw from then on.
        myDao = daoSession != null ? daoSession.getUserDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUserid() {
        return userid;
    }

    public void setUserid(Long userid) {
        this.userid = userid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getProfile_image() {
        return profile_image;
    }

    public void setProfile_image(String profile_image) {
        this.profile_image = profile_image;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public int getElecs() {
        return elecs;
    }

    public void setElecs(int elecs) {
        this.elecs = elecs;
    }

    public String getStars() {
        return stars;
    }

    public void setStars(String stars) {
        this.stars = stars;
    }

    public Long getCreated() {
        return created;
    }

    public void setCreated(Long created) {
        this.created = created;
    }

    public boolean getAllowCellular() {
        return allowCellular;
    }

    public void setAllowCellular(boolean allowCellular) {
        this.allowCellular = allowCellular;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<Book> getBooks() {
        if (books == null) {
            // Copied to a local so the null check and the lookup below see the same session, even
            // if __setDaoSession runs on another thread in between.
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            BookDao targetDao = daoSession.getBookDao();
            // The query runs outside the lock, so two threads can both query on first access. The
            // check below keeps whichever list is stored first, and later calls return that same
            // list.
            List<Book> booksNew = targetDao._queryUser_Books(id);
            synchronized (this) {
                if (books == null) {
                    books = booksNew;
                }
            }
        }
        // Later calls return the cached list without touching the database, so rows added
        // afterwards are not seen until a reset.
        return books;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<Device> getDevices() {
        if (devices == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            DeviceDao targetDao = daoSession.getDeviceDao();
            // Passes the local id, so devices are matched against this user's _id.
            List<Device> devicesNew = targetDao._queryUser_Devices(id);
            synchronized (this) {
                if (devices == null) {
                    devices = devicesNew;
                }
            }
        }
        return devices;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetDevices() {
        // Only clears the cache. The next getDevices call runs the query again and caches the new
        // result.
        devices = null;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<Subschool> getSubschools() {
        if (subschools == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            SubschoolDao targetDao = daoSession.getSubschoolDao();
            // Gets the Subschool rows whose USER_ID equals this user's local id.
            List<Subschool> subschoolsNew = targetDao._queryUser_Subschools(id);
            synchronized (this) {
                if (subschools == null) {
                    subschools = subschoolsNew;
                }
            }
        }
        return subschools;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetSubschools() {
        // Clears the cache under the same monitor that getSubschools uses to store its result.
        subschools = null;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Reloads this instance's fields from the stored row with the same id, overwriting any
        // unsaved changes.
        myDao.refresh(this);
    }

}
