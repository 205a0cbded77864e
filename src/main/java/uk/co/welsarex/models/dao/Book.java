package uk.co.welsarex.models.dao;

import org.greenrobot.greendao.DaoException;

import java.util.Date;
import java.util.List;

/**
 * Entity mapped to table "BOOK".
 */
public class Book {

    /**
     * Row of BOOK. Its assignments, attempts and bookmarks are looked up by bookid, the primary
     * key. Each list stays cached until its reset method is called.
     */
    private Long bookid;
    private String appid;
    private String name;
    private String format;
    private String image;
    private String ISBN;
    private String authors;
    private String description;
    /**
     * type and expired are primitives, so they hold 0, never null, when unset.
     */
    private int type;
    private String version;
    private String serverVersion;
    private int expired;
    private Date redeemed;
    private String IV;
    private String path;
    private String checksum;
    private Long userId;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient BookDao myDao;

    private List<Assignment> assignments;
    private List<Attempt> attempts;
    private List<Bookmark> bookmarks;

    public Book() {
    }

    public Book(Long bookid, String appid, String name, String format, String image, String ISBN, String authors, String description, int type, String version, String serverVersion, int expired, Date redeemed, String IV, String path, String checksum, Long userId) {
        this.bookid = bookid;
        this.appid = appid;
        this.name = name;
        this.format = format;
        this.image = image;
        this.ISBN = ISBN;
        this.authors = authors;
        this.description = description;
        this.type = type;
        this.version = version;
        this.serverVersion = serverVersion;
        this.expired = expired;
        this.redeemed = redeemed;
        this.IV = IV;
        this.path = path;
        this.checksum = checksum;
        this.userId = userId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // myDao is set together with daoSession and is what refresh uses. Passing null clears
        // both, and the relation getters and refresh then throw.
        myDao = daoSession != null ? daoSession.getBookDao() : null;
    }

    public Long getBookid() {
        return bookid;
    }

    public void setBookid(Long bookid) {
        this.bookid = bookid;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getISBN() {
        return ISBN;
    }

    public void setISBN(String ISBN) {
        this.ISBN = ISBN;
    }

    public String getAuthors() {
        return authors;
    }

    public void setAuthors(String authors) {
        this.authors = authors;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getServerVersion() {
        return serverVersion;
    }

    public void setServerVersion(String serverVersion) {
        this.serverVersion = serverVersion;
    }

    public int getExpired() {
        return expired;
    }

    public void setExpired(int expired) {
        this.expired = expired;
    }

    public Date getRedeemed() {
        return redeemed;
    }

    public void setRedeemed(Date redeemed) {
        this.redeemed = redeemed;
    }

    public String getIV() {
        return IV;
    }

    public void setIV(String IV) {
        this.IV = IV;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getChecksum() {
        return checksum;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<Assignment> getAssignments() {
        // The query runs outside the lock. The second null check keeps whichever list was stored
        // first, and the field is what gets returned, so concurrent callers get the same list.
        if (assignments == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            AssignmentDao targetDao = daoSession.getAssignmentDao();
            List<Assignment> assignmentsNew = targetDao._queryBook_Assignments(bookid);
            synchronized (this) {
                if (assignments == null) {
                    assignments = assignmentsNew;
                }
            }
        }
        return assignments;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetAssignments() {
        // Only clears the cache, so the next getAssignments queries again. Lists already handed
        // out are not changed.
        assignments = null;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<Attempt> getAttempts() {
        if (attempts == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            AttemptDao targetDao = daoSession.getAttemptDao();
            // Same load-once pattern. AttemptDao filters its BOOKID column on this bookid.
            List<Attempt> attemptsNew = targetDao._queryBook_Attempts(bookid);
            synchronized (this) {
                if (attempts == null) {
                    attempts = attemptsNew;
                }
            }
        }
        return attempts;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetAttempts() {
        attempts = null;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<Bookmark> getBookmarks() {
        if (bookmarks == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            BookmarkDao targetDao = daoSession.getBookmarkDao();
            // Same load-once pattern as getAssignments.
            List<Bookmark> bookmarksNew = targetDao._queryBook_Bookmarks(bookid);
            synchronized (this) {
                if (bookmarks == null) {
                    bookmarks = bookmarksNew;
                }
            }
        }
        return bookmarks;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetBookmarks() {
        bookmarks = null;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        // Checks myDao, not daoSession; __setDaoSession sets both together.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Reloads this object's column values from its row, which is found by key.
        myDao.refresh(this);
    }

}
