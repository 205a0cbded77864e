/*
 * Stores a book's bookmarks, one per book id and idRef pair. Adding an existing pair only
 * refreshes its title. Deleting works either by pair, through the same lookup, or for a whole
 * book, through its bookmark relation.
 */
package uk.co.welsarex.models.dao.utils;

import android.content.Context;

import uk.co.welsarex.models.dao.Book;
import uk.co.welsarex.models.dao.Bookmark;
import uk.co.welsarex.models.dao.BookmarkDao;

public class BookmarkHelper extends BaseHelper {

    /**
     * Returns the stored or newly inserted bookmark; insert fills in the new row's key on the
     * returned object.
     */
    public static Bookmark addBookmark(Context appContext, String idRef, Long bookId, String title){
        BookmarkDao bookmarkDao = (BookmarkDao) getDaoSession(appContext, BOOKMARK_DAO);

        Bookmark originalBookmark = getBookmarkFromIdRef(appContext, bookId, idRef);
        if (originalBookmark != null){
            originalBookmark.setTitle(title);   //Just in case the title has been changed
            bookmarkDao.update(originalBookmark);
            return originalBookmark;
        }else {

            Bookmark newBookmark = new Bookmark();
            newBookmark.setTitle(title);
            newBookmark.setBookid(bookId);
            newBookmark.setIdref(idRef);

            bookmarkDao.insert(newBookmark);
            return newBookmark;
        }
    }

    public static void deleteBookmarkByIdRef(Context appContext, long bookId, String idRef){
        BookmarkDao bookmarkDao = (BookmarkDao) getDaoSession(appContext, BOOKMARK_DAO);
        Bookmark bookmark = getBookmarkFromIdRef(appContext, bookId, idRef);
        if (bookmark != null) {
            bookmarkDao.delete(bookmark);
        }
    }

    /**
     * Package-private so BookHelper can remove a book's bookmarks before deleting the book; they
     * all go in one transaction.
     */
    static void deleteBookmarksByBook(Context appContext, Book book){
        BookmarkDao bookmarkDao = (BookmarkDao) getDaoSession(appContext, BOOKMARK_DAO);

        bookmarkDao.deleteInTx(book.getBookmarks());
    }

    /**
     * unique() throws if the pair matches more than one row. addBookmark updates instead of
     * inserting for a known pair, which keeps the pair to one row.
     */
    private static Bookmark getBookmarkFromIdRef(Context appContext, Long bookId, String idRef){
        BookmarkDao bookmarkDao = (BookmarkDao) getDaoSession(appContext, BOOKMARK_DAO);
        return bookmarkDao.queryBuilder()
                .where(BookmarkDao.Properties.Bookid.eq(bookId),
                        BookmarkDao.Properties.Idref.eq(idRef))
                .unique();
    }

}
