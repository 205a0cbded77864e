/*
 * Stores and syncs the current user's books in the local database. addBooks takes the server's
 * list of book maps. It removes books the list no longer names, together with their assignments,
 * attempts, bookmarks and, where no other user shares it, their content folder. It then drops
 * canceled assignments and updates or inserts each listed book with its assignments. Book rows are
 * per user, but rows with the same appid share one downloaded folder and IV, so inserts copy those
 * from an existing row, and the update methods change every row for an appid.
 */
package uk.co.welsarex.models.dao.utils;

import android.content.Context;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Set;

import uk.co.welsarex.models.RedeemedCouponBook;
import uk.co.welsarex.models.dao.Book;
import uk.co.welsarex.models.dao.BookDao;
import uk.co.welsarex.models.dao.User;
import uk.co.welsarex.utilities.ConstantStrings;
import uk.co.welsarex.utilities.ExternalStorageUtils;
import uk.co.welsarex.utilities.FirebaseUtils;

public class BookHelper extends BaseHelper {



    /**
     * Returns the current user's books through the user entity's relation, or null when no user is
     * logged in.
     */
    public static List<Book> getAllBooksOfUser(Context appContext){
        User user = UserHelper.getCurrentUser(appContext);
        if (user != null){
            return user.getBooks();
        }else {
            return null;
        }

    }

    /**
     * Finds the current user's book by its local row id. limit(1) keeps unique() from failing on
     * several matches, and null comes back when there is no user or no match.
     */
    public static Book getBookOfUser(Context appContext, long bookId){
        BookDao bookDao = (BookDao) getDaoSession(appContext, BOOK_DAO);
        User user = UserHelper.getCurrentUser(appContext);
        Long userId;
        if (user != null) {
            userId = user.getId();
        }else {
            return null;
        }
        return bookDao.queryBuilder()
                .where(BookDao.Properties.Bookid.eq(bookId),
                        BookDao.Properties.UserId.eq(userId))
                .limit(1)
                .unique();
    }

    /**
     * Same lookup keyed by appid, the identifier the server sends. addBook and addBooksFromCoupon
     * both check it first, which keeps one row per user and appid.
     */
    public static Book getBookOfUser(Context appContext, String bookAppId){
        BookDao bookDao = (BookDao) getDaoSession(appContext, BOOK_DAO);
        if (UserHelper.getCurrentUser(appContext) == null){
            return null;
        }
        Long userId = UserHelper.getCurrentUser(appContext).getId();
        return bookDao.queryBuilder()
                .where(BookDao.Properties.Appid.eq(bookAppId),
                        BookDao.Properties.UserId.eq(userId))
                .limit(1)
                .unique();
    }

    /**
     * Order matters. Stale books are deleted before the upserts, using the full incoming list to
     * tell which appids are still owned, and canceled assignments are removed before new ones are
     * added. An empty list deletes every book the user has.
     */
    public static void addBooks(Context appContext, ArrayList<HashMap<String, Object>> booksDetails){
        deletePreviousBookFolders(appContext, booksDetails);
        AssignmentHelper.deleteCanceledAssignments(appContext, booksDetails);

        for (HashMap<String, Object> bookDetails: booksDetails) {
            addBook(appContext, bookDetails);
        }
    }

    /**
     * Upserts one server book map keyed by "appid", then hands its "assignments" list to
     * AssignmentHelper with the local row id. Values are cast directly, so "type" and "expired"
     * must be Integer objects and the text fields must be String.
     */
    private static void addBook(Context appContext, HashMap bookDetails){
        BookDao originalBookDao = (BookDao) getDaoSession(appContext, BOOK_DAO);
        Book originalBook = getBookOfUser(appContext, (String)bookDetails.get("appid"));
        Long newBookId;
        if (originalBook != null){
            originalBook.setAppid((String)bookDetails.get("appid"));
            originalBook.setUserId(UserHelper.getCurrentUser(appContext).getId());
            originalBook.setName((String)bookDetails.get("name"));
            originalBook.setFormat((String)bookDetails.get("format"));
            originalBook.setImage((String)bookDetails.get("image"));
            originalBook.setISBN((String)bookDetails.get("isbn"));
            originalBook.setAuthors((String)bookDetails.get("authors"));
            originalBook.setDescription((String)bookDetails.get("description"));
            originalBook.setType((Integer)bookDetails.get("type"));
            originalBook.setServerVersion((String)bookDetails.get("version"));
            originalBook.setExpired((Integer)bookDetails.get("expired"));
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            try {
                // Only the update branch records the redemption time. A value that fails to parse
                // is logged, and the row keeps its earlier date.
                originalBook.setRedeemed(simpleDateFormat.parse((String)bookDetails.get("redeemed")));
            } catch (ParseException e) {
                FirebaseUtils.logNonFatalError(e);
                e.printStackTrace();
            }

            // The query has no user filter, so it can match this user's own row or another user's
            // row. Only rows with both IV and path set qualify, and with no match the row keeps
            // its current values.
            Book otherBookOfUser = originalBookDao.queryBuilder().where(BookDao.Properties.Appid.eq(originalBook.getAppid()),
                    BookDao.Properties.IV.isNotNull(),
                    BookDao.Properties.Path.isNotNull()).limit(1).unique();   //Search for any other instance of book in User DATABASE and use the same IV and Folder Path
            if (otherBookOfUser != null) {
                originalBook.setIV(otherBookOfUser.getIV());
                originalBook.setPath(otherBookOfUser.getPath());
            }   //Even if it returns null it does not affect the update of new book
            originalBookDao.update(originalBook);
            // The update keeps the existing row id, so the assignments added below link to the
            // same book.
            newBookId = originalBook.getBookid();
        }else{

            Book newBook = new Book();
            newBook.setAppid((String)bookDetails.get("appid"));
            newBook.setUserId(UserHelper.getCurrentUser(appContext).getId());
            newBook.setName((String)bookDetails.get("name"));
            newBook.setFormat((String)bookDetails.get("format"));
            newBook.setImage((String)bookDetails.get("image"));
            newBook.setISBN((String)bookDetails.get("isbn"));
            newBook.setAuthors((String)bookDetails.get("authors"));
            newBook.setDescription((String)bookDetails.get("description"));
            newBook.setType((Integer) bookDetails.get("type"));
            newBook.setServerVersion((String)bookDetails.get("version"));
            newBook.setExpired((Integer) bookDetails.get("expired"));

            Book otherBookOfUser = originalBookDao.queryBuilder().where(BookDao.Properties.Appid.eq(bookDetails.get("appid")),
                    BookDao.Properties.IV.isNotNull(),
                    BookDao.Properties.Path.isNotNull()).limit(1).unique();   //Search for any other instance of book in User DATABASE and use the same IV and Folder Path
            if (otherBookOfUser != null) {
                newBook.setIV(otherBookOfUser.getIV());
                newBook.setPath(otherBookOfUser.getPath());
            }   //Even if it returns null it does not affect the insertion of new book
            // insert returns the new row's key, which AssignmentHelper needs to link the
            // assignments.
            newBookId = originalBookDao.insert(newBook);


        }



        AssignmentHelper.addAssignments(appContext, (String)bookDetails.get("appid"), newBookId, (ArrayList) bookDetails.get("assignments"));
    }

    /**
     * Adds books granted by a redeemed coupon without touching books already owned: an appid the
     * user already has is skipped together with its assignments. Fields are copied as in addBook,
     * but no redemption date is set.
     */
    public static void addBooksFromCoupon(Context appContext, List<RedeemedCouponBook> bookDetails){
        BookDao bookDao = (BookDao) getDaoSession(appContext, BOOK_DAO);

        for (RedeemedCouponBook book: bookDetails) {
            if (getBookOfUser(appContext, book.getAppId()) != null){
                continue;
            }
            Book newBook = new Book();
            newBook.setAppid(book.getAppId());
            newBook.setUserId(UserHelper.getCurrentUser(appContext).getId());
            newBook.setName(book.getName());
            newBook.setFormat(book.getFormat());
            newBook.setImage(book.getImage());
            newBook.setISBN(book.getIsbn());
            newBook.setAuthors(book.getAuthors());
            newBook.setDescription(book.getDescription());
            newBook.setType(book.getType());
            newBook.setServerVersion(book.getVersion());
            newBook.setExpired((int) book.getExpired());

            Book otherBookOfUser = bookDao.queryBuilder().where(BookDao.Properties.Appid.eq(book.getAppId()),
                    BookDao.Properties.IV.isNotNull(),
                    BookDao.Properties.Path.isNotNull()).limit(1).unique();   //Search for any other instance of book in User DATABASE and use the same IV and Folder Path
            if (otherBookOfUser != null) {
                newBook.setIV(otherBookOfUser.getIV());
                newBook.setPath(otherBookOfUser.getPath());
            }   //Even if it returns null it does not affect the insertion of new book
            long bookId = bookDao.insert(newBook);

            AssignmentHelper.addAssignmentsFromCoupon(appContext, book.getAppId(), bookId, book.getAssignments());
        }
    }

    /**
     * Deletes each of the user's books whose appid is missing from the incoming list; for example,
     * owning A and B while the server sends only A removes B and its relations.
     */
    private static void deletePreviousBookFolders(Context appContext, ArrayList<HashMap<String, Object>> booksDetails){
        ArrayList <String> appIds = new ArrayList<>();

        for (HashMap<String, Object> bookDetails: booksDetails) {
            appIds.add((String)bookDetails.get("appid"));
        }
        List<Book> originalBooks = UserHelper.getCurrentUser(appContext).getBooks();
        for (Book currentUserBook: originalBooks){
            if (!appIds.contains(currentUserBook.getAppid())){
                BookDao bookDao = (BookDao) getDaoSession(appContext, BOOK_DAO);
                Long userId = UserHelper.getCurrentUser(appContext).getId();
                // Rows of other users for the same appid that still hold a path show the folder is
                // in use by them.
                List<Book> bookRecords = bookDao.queryBuilder().where(BookDao.Properties.Appid.eq(currentUserBook.getAppid()),
                        BookDao.Properties.UserId.notEq(userId),
                        BookDao.Properties.Path.isNotNull()).list();

                if (bookRecords == null || bookRecords.isEmpty()){        //Only delete folder if no other books of a different user reference it
                    // The folder lives under EPUBS_FOLDER_PATH, named by the book's stored path.
                    ExternalStorageUtils.deleteFolder(ConstantStrings.EPUBS_FOLDER_PATH+ File.separator+currentUserBook.getPath());
                }
                // The row is deleted whether or not the folder was kept.
                deleteBookAndRelations(appContext, currentUserBook);

            }

        }

    }

    /**
     * Removes the book's dependants before the book row, so no assignment, attempt or bookmark is
     * left pointing at a deleted id.
     */
    private static void deleteBookAndRelations(Context appContext, Book book){
        AssignmentHelper.deleteAssignmentsByBook(appContext, book);
        AttemptHelper.deleteAttemptsByBook(appContext, book);
        BookmarkHelper.deleteBookmarksByBook(appContext, book);

        BookDao bookDao = (BookDao) getDaoSession(appContext, BOOK_DAO);
        bookDao.delete(book);
    }

    /**
     * Returns the current user's books whose stored server version differs from the one given for
     * their appid. For example, the map {A: "3", B: "2"} against stored A = "3" and B = "1"
     * returns only B. Appids with no local row are ignored.
     */
    public static List<Book> getBooksWithNewVersions(Context appContext, HashMap<String, String> appIdsAndVersions){
        BookDao bookDao = (BookDao) getDaoSession(appContext, BOOK_DAO);
        Long userId = UserHelper.getCurrentUser(appContext).getId();
        Set<String> appIds = appIdsAndVersions.keySet();

        List<Book> originalBooks = bookDao.queryBuilder()
                .where(BookDao.Properties.UserId.eq(userId),
                        BookDao.Properties.Appid.in(appIds))
                        .list();

        // The iterator lets matching books be removed from the list while walking it.
        ListIterator<Book> iterator = originalBooks.listIterator();
        while (iterator.hasNext()) {
            Book book = iterator.next();
            if (book.getServerVersion().equals(appIdsAndVersions.get(book.getAppid()))) {
                iterator.remove();
            }
        }

        return originalBooks;
    }

    /**
     * Path is matched exactly and across all users, since rows share folders.
     */
    public static List<Book> getBooksByFolderPath(Context appContext, String folderPath){
        BookDao bookDao = (BookDao) getDaoSession(appContext, BOOK_DAO);
        return bookDao.queryBuilder().where(BookDao.Properties.Path.eq(folderPath)).list();
    }

    /**
     * Applies to every user's row with this appid, since they share one folder and IV; checksum
     * is stored as each row's checksum.
     */
    public static void updateBooksByAppId(Context appContext, String path, String appId, String iv, String checksum, String serverVersion){
        // The serverVersion argument is written to the version field, whereas the overload below
        // writes the server-version field, which is the one getBooksWithNewVersions compares. All
        // rows are saved in one transaction.
        BookDao bookDao = (BookDao) getDaoSession(appContext, BOOK_DAO);
        List <Book> books =  bookDao.queryBuilder().where(BookDao.Properties.Appid.eq(appId)).list();
        for (Book book: books) {
            book.setPath(path);
            book.setIV(iv);
            book.setChecksum(checksum);
            book.setVersion(serverVersion);
        }
        bookDao.updateInTx(books);
    }

    /**
     * Sets a new IV and server version on every user's row for the appid in one transaction,
     * leaving path and checksum unchanged.
     */
    public static void updateBooksByAppId(Context appContext, String appId, String newIV, String newServerVersion){
        BookDao bookDao = (BookDao) getDaoSession(appContext, BOOK_DAO);
        List <Book> books =  bookDao.queryBuilder().where(BookDao.Properties.Appid.eq(appId)).list();
        for (Book book: books) {
            book.setIV(newIV);
            book.setServerVersion(newServerVersion);
        }
        bookDao.updateInTx(books);
    }

    /**
     * Clears IV and path on every user's row for the appid, so no row points at removed content.
     * Each row is updated on its own rather than in one transaction.
     */
    public static void deleteBookIvAndPath(Context appContext, String appId){
        BookDao bookDao = (BookDao) getDaoSession(appContext, BOOK_DAO);
        List <Book> books =  bookDao.queryBuilder().where(BookDao.Properties.Appid.eq(appId)).list();
        for (Book book: books) {
            book.setIV(null);
            book.setPath(null);
            bookDao.update(book);
        }
    }

    /**
     * Same clearing, but rows are chosen by the folder name stored in the path field.
     */
    public static void deleteBookIvAndPathByFolderName(Context appContext, String folderName){
        BookDao bookDao = (BookDao) getDaoSession(appContext, BOOK_DAO);
        List <Book> books =  bookDao.queryBuilder().where(BookDao.Properties.Path.eq(folderName)).list();
        for (Book book: books) {
            book.setIV(null);
            book.setPath(null);
            bookDao.update(book);
        }
    }

    /**
     * Clears IV and path on every book row of every user in one transaction; the rows themselves
     * remain.
     */
    public static void removeEveryIvAndPath(Context appContext){
        BookDao bookDao = (BookDao) getDaoSession(appContext, BOOK_DAO);
        List <Book> books = bookDao.loadAll();
        for (Book book: books) {
            book.setIV(null);
            book.setPath(null);
        }
        bookDao.updateInTx(books);
    }

    /**
     * -1 marks a book that never expires. Otherwise expired is compared with the current time in
     * seconds; for example, expired 1000 with the clock at 2000 s counts as expired.
     */
    public static boolean bookHasExpired(Book book){
        return book.getExpired() != -1 && book.getExpired() < System.currentTimeMillis() / 1000;
    }

    /**
     * Looks up the current user's row by local id before checking; that lookup returns null when
     * no user or row matches.
     */
    public static boolean bookHasExpired(Context appContext, long bookId){
        Book book = getBookOfUser(appContext, bookId);
        return bookHasExpired(book);
    }
}
