/*
 * Adds bookmark actions to the right-drawer callbacks: jumping to a bookmark by index, deleting
 * one, and editing one by title and idref.
 */
package uk.co.welsarex.models.Interfaces;

import uk.co.welsarex.models.dao.Bookmark;

public interface EpubDrawerListener extends BookRightDrawerListener {

    void onClickBookmarkTitle(int index);

    void onClickDeleteBookmark(Bookmark bookmark);

    void onClickEditBookmark(String title, String idref);
}
