/*
 * Callback through which list rows ask their host to open a page.
 */
package uk.co.welsarex.view.adapters.bookViewDrawer.pdf;

public interface NavigationCallbacks {
    void GoToPage(int pageNumber);
}
