/*
 * A single-method callback that is handed an int id on a page change.
 */
package uk.co.welsarex.view.adapters.bookViewDrawer;

public interface PageChangeListeners {
    void onPageChange(int id);
}
