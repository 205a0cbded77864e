package uk.co.welsarex.progressMVP.data;

import java.util.List;

import uk.co.welsarex.models.dao.Attempt;
import uk.co.welsarex.models.dao.Book;
import uk.co.welsarex.models.dao.BookDao;
import uk.co.welsarex.models.dao.User;
import uk.co.welsarex.models.dao.UserDao;
import uk.co.welsarex.progressMVP.ProgressContract;

public class DataSource implements ProgressContract.Data {

    /**
     * Returns the attempts stored in the database for the book with the given id.
     * @param bookId The id of the book model
     * @param dataActions Needs an interface to be implemented in order to access the database
     * @return List<Attempt>
     */
    @Override
    public List<Attempt> getAttempts(long bookId, ProgressContract.Actions dataActions) {

        // The cast relies on the "BOOK_DAO" key mapping to a BookDao; any other type throws
        // ClassCastException.
        BookDao bookDao        = (BookDao) dataActions.getDao("BOOK_DAO");
        // limit(1) with unique() returns at most one row, so a duplicate book id does not throw;
        // only the first match is used.
        Book book              = bookDao.queryBuilder().where(BookDao.Properties.Bookid.eq(bookId)).limit(1).unique();

        // No null check: if no book has this id, unique() returns null and this line throws
        // NullPointerException.
        return book.getAttempts();
    }

    /**
     * Get a book from the database
     * @return the book, or null if none has this id
     * @param bookId book id
     */
    @Override
    public Book getBook(long bookId, ProgressContract.Actions dataActions) {

        // Unlike getAttempts, a missing book here gives null to the caller instead of throwing.
        BookDao bookDao = (BookDao) dataActions.getDao("BOOK_DAO");

        return bookDao.queryBuilder().where(BookDao.Properties.Bookid.eq(bookId)).limit(1).unique();
    }

    /**
     * This method will return a User object from the database.
     * @param username Username of the user
     * @param dataActions Gives access to the database
     * @return User object related to the username
     */
    public static User getUserProfile(String username, ProgressContract.Actions dataActions)
    {
        UserDao userDao = (UserDao) dataActions.getDao("USER_DAO");
        // Returns null when no user has this username.
        return userDao.queryBuilder().where(UserDao.Properties.Username.eq(username)).limit(1).unique();
    }
}
