/*
 * Builds one working set of all sixteen DAOs over a single database, each with its own copy of the
 * configuration that DaoMaster registered. The constructor clones each config, gives it the chosen
 * identity scope, creates the DAO with this session, and registers it under its entity class so
 * the base session can route generic calls to it. clear empties every DAO's entity cache at once,
 * and the getters return the DAOs made in the constructor, which stay the same for the session's
 * life.
 */
package uk.co.welsarex.models.dao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session clones of the configs; the identity scope each one holds is what clear empties.
     */
    private final DaoConfig userDaoConfig;
    private final DaoConfig bookDaoConfig;
    private final DaoConfig bookmarkDaoConfig;
    private final DaoConfig activityDaoConfig;
    private final DaoConfig assignmentDaoConfig;
    private final DaoConfig attemptDaoConfig;
    private final DaoConfig badgeDaoConfig;
    private final DaoConfig deviceDaoConfig;
    private final DaoConfig missionDaoConfig;
    private final DaoConfig missionParametersDaoConfig;
    private final DaoConfig notificationDaoConfig;
    private final DaoConfig semesterDaoConfig;
    private final DaoConfig subjectDaoConfig;
    private final DaoConfig subschoolDaoConfig;
    private final DaoConfig moduleDaoConfig;
    private final DaoConfig videoDaoConfig;

    /**
     * Each is built once in the constructor with this session, which lets BookDao hand the session
     * to the books it attaches.
     */
    private final UserDao userDao;
    private final BookDao bookDao;
    private final BookmarkDao bookmarkDao;
    private final ActivityDao activityDao;
    private final AssignmentDao assignmentDao;
    private final AttemptDao attemptDao;
    private final BadgeDao badgeDao;
    private final DeviceDao deviceDao;
    private final MissionDao missionDao;
    private final MissionParametersDao missionParametersDao;
    private final NotificationDao notificationDao;
    private final SemesterDao semesterDao;
    private final SubjectDao subjectDao;
    private final SubschoolDao subschoolDao;
    private final ModuleDao moduleDao;
    private final VideoDao videoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // The base session keeps db; the configs read below must already carry their table and
        // column data from DaoMaster's registration.
        super(db);

        // Cloning gives this session its own config, so its identity scope is not shared with
        // other sessions from the same DaoMaster. If the map has no entry for UserDao.class, get
        // returns null and clone throws.
        userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        // type decides how entities are cached by key: IdentityScopeType.Session keeps one
        // instance per row for this session, while None keeps none.
        userDaoConfig.initIdentityScope(type);

        bookDaoConfig = daoConfigMap.get(BookDao.class).clone();
        bookDaoConfig.initIdentityScope(type);

        bookmarkDaoConfig = daoConfigMap.get(BookmarkDao.class).clone();
        bookmarkDaoConfig.initIdentityScope(type);

        activityDaoConfig = daoConfigMap.get(ActivityDao.class).clone();
        activityDaoConfig.initIdentityScope(type);

        assignmentDaoConfig = daoConfigMap.get(AssignmentDao.class).clone();
        assignmentDaoConfig.initIdentityScope(type);

        attemptDaoConfig = daoConfigMap.get(AttemptDao.class).clone();
        attemptDaoConfig.initIdentityScope(type);

        badgeDaoConfig = daoConfigMap.get(BadgeDao.class).clone();
        badgeDaoConfig.initIdentityScope(type);

        deviceDaoConfig = daoConfigMap.get(DeviceDao.class).clone();
        deviceDaoConfig.initIdentityScope(type);

        missionDaoConfig = daoConfigMap.get(MissionDao.class).clone();
        missionDaoConfig.initIdentityScope(type);

        missionParametersDaoConfig = daoConfigMap.get(MissionParametersDao.class).clone();
        missionParametersDaoConfig.initIdentityScope(type);

        notificationDaoConfig = daoConfigMap.get(NotificationDao.class).clone();
        notificationDaoConfig.initIdentityScope(type);

        semesterDaoConfig = daoConfigMap.get(SemesterDao.class).clone();
        semesterDaoConfig.initIdentityScope(type);

        subjectDaoConfig = daoConfigMap.get(SubjectDao.class).clone();
        subjectDaoConfig.initIdentityScope(type);

        subschoolDaoConfig = daoConfigMap.get(SubschoolDao.class).clone();
        subschoolDaoConfig.initIdentityScope(type);

        moduleDaoConfig = daoConfigMap.get(ModuleDao.class).clone();
        moduleDaoConfig.initIdentityScope(type);

        videoDaoConfig = daoConfigMap.get(VideoDao.class).clone();
        videoDaoConfig.initIdentityScope(type);

        // The DAOs are created only after every config has its identity scope, and each one
        // receives this session.
        userDao = new UserDao(userDaoConfig, this);
        bookDao = new BookDao(bookDaoConfig, this);
        bookmarkDao = new BookmarkDao(bookmarkDaoConfig, this);
        activityDao = new ActivityDao(activityDaoConfig, this);
        assignmentDao = new AssignmentDao(assignmentDaoConfig, this);
        attemptDao = new AttemptDao(attemptDaoConfig, this);
        badgeDao = new BadgeDao(badgeDaoConfig, this);
        deviceDao = new DeviceDao(deviceDaoConfig, this);
        missionDao = new MissionDao(missionDaoConfig, this);
        missionParametersDao = new MissionParametersDao(missionParametersDaoConfig, this);
        notificationDao = new NotificationDao(notificationDaoConfig, this);
        semesterDao = new SemesterDao(semesterDaoConfig, this);
        subjectDao = new SubjectDao(subjectDaoConfig, this);
        subschoolDao = new SubschoolDao(subschoolDaoConfig, this);
        moduleDao = new ModuleDao(moduleDaoConfig, this);
        videoDao = new VideoDao(videoDaoConfig, this);

        // Maps each entity class to its DAO so that the base session's generic insert, update,
        // delete and load methods find the right DAO for an object.
        registerDao(User.class, userDao);
        registerDao(Book.class, bookDao);
        registerDao(Bookmark.class, bookmarkDao);
        registerDao(Activity.class, activityDao);
        registerDao(Assignment.class, assignmentDao);
        registerDao(Attempt.class, attemptDao);
        registerDao(Badge.class, badgeDao);
        registerDao(Device.class, deviceDao);
        registerDao(Mission.class, missionDao);
        registerDao(MissionParameters.class, missionParametersDao);
        registerDao(Notification.class, notificationDao);
        registerDao(Semester.class, semesterDao);
        registerDao(Subject.class, subjectDao);
        registerDao(Subschool.class, subschoolDao);
        registerDao(Module.class, moduleDao);
        registerDao(Video.class, videoDao);
    }

    /** Clears the identity scope of every DAO. */
    public void clear() {
        // Afterwards, loading a row already seen builds a new object instead of returning the
        // cached one; objects handed out earlier keep their field values but are no longer the
        // session's tracked instances.
        userDaoConfig.clearIdentityScope();
        bookDaoConfig.clearIdentityScope();
        bookmarkDaoConfig.clearIdentityScope();
        activityDaoConfig.clearIdentityScope();
        assignmentDaoConfig.clearIdentityScope();
        attemptDaoConfig.clearIdentityScope();
        badgeDaoConfig.clearIdentityScope();
        deviceDaoConfig.clearIdentityScope();
        missionDaoConfig.clearIdentityScope();
        missionParametersDaoConfig.clearIdentityScope();
        notificationDaoConfig.clearIdentityScope();
        semesterDaoConfig.clearIdentityScope();
        subjectDaoConfig.clearIdentityScope();
        subschoolDaoConfig.clearIdentityScope();
        moduleDaoConfig.clearIdentityScope();
        videoDaoConfig.clearIdentityScope();
    }

    /** Returns the DAO of User. */
    public UserDao getUserDao() {
        return userDao;
    }

    /** Returns the DAO of Book. */
    public BookDao getBookDao() {
        // Returns the same instance on every call, the one created with this session.
        return bookDao;
    }

    /** Returns the DAO of Bookmark. */
    public BookmarkDao getBookmarkDao() {
        // This DAO keeps no session reference, unlike the Book DAO.
        return bookmarkDao;
    }

    /** Returns the DAO of Activity. */
    public ActivityDao getActivityDao() {
        return activityDao;
    }

    /** Returns the DAO of Assignment. */
    public AssignmentDao getAssignmentDao() {
        return assignmentDao;
    }

    /** Returns the DAO of Attempt. */
    public AttemptDao getAttemptDao() {
        return attemptDao;
    }

    /** Returns the DAO of Badge. */
    public BadgeDao getBadgeDao() {
        return badgeDao;
    }

    /** Returns the DAO of Device. */
    public DeviceDao getDeviceDao() {
        return deviceDao;
    }

    /** Returns the DAO of Mission. */
    public MissionDao getMissionDao() {
        return missionDao;
    }

    /** Returns the DAO of MissionParameters. */
    public MissionParametersDao getMissionParametersDao() {
        return missionParametersDao;
    }

    /** Returns the DAO of Notification. */
    public NotificationDao getNotificationDao() {
        return notificationDao;
    }

    /** Returns the DAO of Semester. */
    public SemesterDao getSemesterDao() {
        return semesterDao;
    }

    /** Returns the DAO of Subject. */
    public SubjectDao getSubjectDao() {
        return subjectDao;
    }

    /** Returns the DAO of Subschool. */
    public SubschoolDao getSubschoolDao() {
        return subschoolDao;
    }

    /** Returns the DAO of Module. */
    public ModuleDao getModuleDao() {
        return moduleDao;
    }

    /** Returns the DAO of Video. */
    public VideoDao getVideoDao() {
        return videoDao;
    }

}
