/*
 * Drives a SearchView over a fixed list of books: each text change rebuilds a MatrixCursor of
 * matching titles for the suggestion dropdown and forwards the text to the SearchInputListener.
 * Tapping a suggestion submits that title, and a submitted query is logged through FirebaseUtils.
 * The cursor field is shared between the suggestion click handler and updateAutoComplete, so
 * clicks always read the latest results.
 */
package uk.co.welsarex.utilities;

import android.app.SearchManager;
import android.content.ComponentName;
import android.content.Context;
import android.database.MatrixCursor;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;

import java.util.ArrayList;
import java.util.List;

import uk.co.welsarex.models.dao.Book;
import uk.co.welsarex.view.adapters.library.SearchSuggestionAdapter;

public class LibrarySearchManager implements SearchView.OnQueryTextListener {

    private Context mContext;

    private SearchView searchView;

    private SearchInputListener mListener;

    /**
     * The context must be an AppCompatActivity, because setupSearchManager casts it to read the
     * component name.
     */
    public LibrarySearchManager(SearchInputListener listener, Context context, SearchView search, List<Book> books) {
        this.mContext = context;
        this.searchView = search;
        this.mListener = listener;
        // Field initializers run before the constructor body, so allBooks and cursor already exist
        // here even though they are declared below.
        this.allBooks.addAll(books);
        searchView.setOnQueryTextListener(this);
        setupSearchManager();
    }

    private String[] columns = {"_ID", "NAME", "BOOK_COVER_NAME" };

    private MatrixCursor cursor = new MatrixCursor(columns);

    private List<Book> allBooks =new ArrayList<>();

    private void setupSearchManager() {

        SearchManager searchManager = (SearchManager) mContext.getSystemService(Context.SEARCH_SERVICE);

        if (searchManager != null) {
            ComponentName cn = ((AppCompatActivity) mContext).getComponentName();

            if (!searchView.isIconified()) {
                searchView.setQuery("", true);
                searchView.setIconified(true);
            }

            searchView.setSearchableInfo(searchManager.getSearchableInfo(cn));


            // Getting selected (clicked) item suggestion
            searchView.setSuggestionsAdapter(new SearchSuggestionAdapter(mContext, cursor));

            searchView.setOnSuggestionListener(new SearchView.OnSuggestionListener() {

                @Override
                public boolean onSuggestionSelect(int position) {
                    return false;
                }

                @Override
                public boolean onSuggestionClick(int position) {
                    // Positions come from the cursor the adapter currently shows; submitting the
                    // chosen name also passes through onQueryTextSubmit and is logged.
                    if(cursor.moveToPosition(position)){
                        String query = cursor.getString(cursor.getColumnIndex("NAME"));
                        searchView.setQuery(query,true);
                    }
                    return true;
                }
            });
        }

    }

    private void updateAutoComplete(String query){

        // A fresh cursor is built on every change and the field is repointed, keeping
        // onSuggestionClick aligned with the adapter.
        cursor = new MatrixCursor(columns);
        int i=0;

        for (Book book : allBooks) {
            // Matching is case-insensitive on the trimmed query, so "math " matches "Maths" and
            // "Math Fun", giving ids 0 and 1; a null or empty query matches every book.
            if (query == null || (book.getName().toLowerCase().contains(query.trim().toLowerCase()))) {
                cursor.addRow(new Object[]{i++, book.getName(), book.getImage()});
            }
        }

        searchView.getSuggestionsAdapter().changeCursor(cursor);
        searchView.getSuggestionsAdapter().notifyDataSetChanged();
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        FirebaseUtils.logEventSearchBook(mContext, query);
        return false;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        updateAutoComplete(query);
        mListener.onTextChange(query);
        return false;
    }

    public interface SearchInputListener {

        void onTextChange(String newText);
    }
}
