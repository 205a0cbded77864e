/*
 * Shows the library's books in a RecyclerView in one of four layout modes read from shared
 * preferences. Grid modes inflate the list-row binding and linear modes inflate the card-row
 * binding. wholeLibrary holds every book from the constructor or the last update call, and
 * visibleBookList holds the subset shown, which filter rebuilds with a case-insensitive name
 * match. Each bind fetches a BookCardViewModel scoped to the activity and keyed by book id,
 * registers its state manager on the MainViewModel, and binds it into the row. Glide loads into a
 * row's image are cleared when the row is recycled.
 */
package uk.co.welsarex.view.adapters.library;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import uk.co.welsarex.WelsaRexApplication;
import uk.co.welsarex.R;
import uk.co.welsarex.databinding.BookCardRowBinding;
import uk.co.welsarex.databinding.BookListRowBinding;
import uk.co.welsarex.models.BookItemDetails;
import uk.co.welsarex.models.dao.Book;
import uk.co.welsarex.utilities.SharedPreferencesUtils;
import uk.co.welsarex.view.animations.ExpandableTextView;
import uk.co.welsarex.viewmodels.BookCardViewModel;
import uk.co.welsarex.viewmodels.BookCardViewModelFactory;
import uk.co.welsarex.viewmodels.MainViewModel;

// The RecyclerView Adapter for displaying list and card mode
public class LibraryRecyclerAdapter extends RecyclerView.Adapter<LibraryRecyclerAdapter.ViewHolder> {

    private static final String TAG = "LibraryRecyclerAdapter";

    /**
     * View-type codes from getItemViewType; an unrecognised stored mode gives 0, which
     * onCreateViewHolder treats like the linear types and inflates as a card row.
     */
    private static final int LAYOUT_TABLET_GRID = 1;
    private static final int LAYOUT_PHONE_GRID = 2;
    private static final int LAYOUT_TABLET_LINEAR = 3;
    private static final int LAYOUT_PHONE_LINEAR = 4;

    private AppCompatActivity mainActivity;
    private MainViewModel mainViewModel;
    private List<Book> visibleBookList = new ArrayList<>();
    private List<Book> wholeLibrary = new ArrayList<>();

    // Constructor
    public LibraryRecyclerAdapter(Context context, MainViewModel mainViewModel, List<Book> visibleBookList) {
        // The context must be an AppCompatActivity; it is the ViewModel store owner, the lifecycle
        // owner for the bindings, and the scope for Glide.
        this.mainActivity = (AppCompatActivity) context;
        this.mainViewModel = mainViewModel;
        // Both lists take copies of the given list's contents, so later changes to the caller's
        // list are not seen until update is called.
        this.visibleBookList.addAll(visibleBookList);
        this.wholeLibrary.addAll(visibleBookList);
    }

    @Override
    public int getItemViewType(int position) {

        // The preference is read on every call, so all positions share one view type at any
        // moment.
        switch(getCurrentLayoutMode()) {
            case "PHONE_GRID":
                return LAYOUT_PHONE_GRID;
            case "PHONE_LINEAR":
                return LAYOUT_PHONE_LINEAR;
            case "TABLET_GRID":
                return LAYOUT_TABLET_GRID;
            case "TABLET_LINEAR":
                return LAYOUT_TABLET_LINEAR;
            default:
                // Unknown layout
                return 0;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The grid types inflate book_list_row; the linear types and 0 inflate book_card_row. The
        // chosen ViewHolder constructor sets exactly one of the two binding fields.
        if (viewType == LAYOUT_TABLET_GRID || viewType == LAYOUT_PHONE_GRID) {
            // Displaying the list mode view
            BookListRowBinding bookListRowBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.book_list_row, parent, false);
            return new ViewHolder(bookListRowBinding);
        } else {
            // Displaying the card mode view
                BookCardRowBinding bookCardRowBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.book_card_row, parent, false);
            return new ViewHolder(bookCardRowBinding);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // setupViewHolder must run first, because setupBindings reads the details object and the
        // view model that it stores on the holder.
        setupViewHolder(holder, position);
        setupBindings(holder);
    }

    private void setupViewHolder(@NonNull ViewHolder holder, int position) {
        Book currentBook = visibleBookList.get(position);

        BookCardViewModelFactory bookCardViewModelFactory = new BookCardViewModelFactory((WelsaRexApplication) mainActivity.getApplication(), mainViewModel, currentBook);
        // The key is the book id as a string, so every bind of the same book gets the same view
        // model for as long as the activity's ViewModelStore lives. The factory is used only when
        // no view model exists yet for that key.
        holder.bookCardViewModel = new ViewModelProvider(mainActivity, bookCardViewModelFactory).get(String.valueOf(currentBook.getBookid()), BookCardViewModel.class);
        // The state manager is registered again on every bind, under the book id.
        mainViewModel.getBookStateManagers().put(currentBook.getBookid(), holder.bookCardViewModel.getBookStateManager());

        // init runs only when the view model reports it is needed, so rebinding a book does not
        // repeat it.
        if (holder.bookCardViewModel.getShouldInit()) {
            holder.bookCardViewModel.init(currentBook);
        }

        // A new details object is made on every bind and wired to this holder's caption view and
        // expand button.
        holder.bookItemDetails = new BookItemDetails(currentBook);
        holder.bookItemDetails.setExpandableTextView(holder.expandableTextView);
        holder.bookItemDetails.setExpandCollapseButton(holder.expandButton);

        // Restrict caption lines
        if (holder.expandableTextView != null) {
            holder.expandableTextView.setExpandButton(holder.expandButton);
        }

        // Hide the expand button when the caption can't be expanded
        if (holder.expandableTextView != null && !holder.expandableTextView.isExpandable()) {
            holder.expandButton.setVisibility(View.GONE);
        }
    }

    private void setupBindings(@NonNull ViewHolder holder) {
        // The holder's view type decides which binding field is set; using the other field would
        // throw NullPointerException.
        if (holder.getItemViewType() == LAYOUT_PHONE_GRID || holder.getItemViewType() == LAYOUT_TABLET_GRID) {
            holder.bookListRowBinding.setBookItemDetails(holder.bookItemDetails);
            // The book state is passed as its value at bind time.
            holder.bookListRowBinding.setBookState(holder.bookCardViewModel.getBookStateManager().getCurrentState());
            holder.bookListRowBinding.setProgressBarVariable(holder.progressBar);
            holder.bookListRowBinding.setBookCardViewModel(holder.bookCardViewModel);
            // The lifecycle owner lets LiveData used in the layout's expressions update the row
            // while the activity is alive.
            holder.bookListRowBinding.setLifecycleOwner(mainActivity);
        } else {
            holder.bookCardRowBinding.setBookItemDetails(holder.bookItemDetails);
            holder.bookCardRowBinding.setBookState(holder.bookCardViewModel.getBookStateManager().getCurrentState());
            holder.bookCardRowBinding.setProgressBarVariable(holder.progressBar);
            holder.bookCardRowBinding.setBookCardViewModel(holder.bookCardViewModel);
            holder.bookCardRowBinding.setLifecycleOwner(mainActivity);
        }
    }

    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
        // Cancels any pending cover load into this image, so an earlier book's cover cannot land
        // in the reused row.
        Glide.with(mainActivity).clear(holder.image);
    }

    private String getCurrentLayoutMode() {
        String layout = SharedPreferencesUtils.getLibraryLayoutMode(mainActivity);

        // First run, set default layout
        if (layout == null) {
            // On first run the default is derived from R.bool.isTablet: TABLET_GRID on tablets,
            // PHONE_GRID otherwise. The default is not stored, so it is derived again on each
            // call.
            if (mainActivity.getResources().getBoolean(R.bool.isTablet)) {
                layout = "TABLET_GRID";
            } else {
                layout = "PHONE_GRID";
            }
        }

        return layout;
    }

    @Override
    public int getItemCount() {
        return visibleBookList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private View view;
        private ImageView image;
        private ProgressBar progressBar;
        private ExpandableTextView expandableTextView;
        private TextView expandButton;

        private BookItemDetails bookItemDetails;
        private BookCardViewModel bookCardViewModel;

        private BookListRowBinding bookListRowBinding;
        private BookCardRowBinding bookCardRowBinding;

        // ViewHolder for card mode
        ViewHolder(BookCardRowBinding bookCardRowBinding) {
            super(bookCardRowBinding.getRoot());
            view = bookCardRowBinding.getRoot();
            image = view.findViewById(R.id.image);
            progressBar = view.findViewById(R.id.imageProgressBar);
            expandableTextView = view.findViewById(R.id.description_text);
            expandButton = view.findViewById(R.id.expand_collapse_button);

            this.bookCardRowBinding = bookCardRowBinding;
        }

        // ViewHolder for list mode
        ViewHolder(BookListRowBinding bookListRowBinding) {
            super(bookListRowBinding.getRoot());
            view = bookListRowBinding.getRoot();
            image = view.findViewById(R.id.image);
            progressBar = view.findViewById(R.id.imageProgressBar);
            expandableTextView = view.findViewById(R.id.description_text);
            expandButton = view.findViewById(R.id.expand_collapse_button);

            this.bookListRowBinding = bookListRowBinding;
        }

    }

    /**
     * Replaces both lists with the new books and shows all of them, so any active filter is
     * dropped.
     */
    public void update(List<Book> bookList) {
        wholeLibrary.clear();
        wholeLibrary.addAll(bookList);

        visibleBookList.clear();
        visibleBookList.addAll(bookList);
        notifyDataSetChanged();
    }

    /**
     * Loads the fall-down animation, notifies whichever adapter the view holds so every row
     * rebinds, then schedules the animation for the next layout pass.
     */
    public void runLoadingAnimation(RecyclerView recyclerView) {
        Context context = recyclerView.getContext();
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_fall_down);

        // Assign the animation to the recyclerView
        recyclerView.setLayoutAnimation(controller);

        if (recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }

        recyclerView.scheduleLayoutAnimation();
    }

    // Filter the books based on the search query
    public void filter(final String text) {
        // Clear the filter list
        String search = text.toLowerCase(Locale.getDefault());

        visibleBookList.clear();
        // If there is no search value, then add all original list items to filter list
        if (wholeLibrary != null) {
            // An empty query restores the whole library; otherwise only books whose names contain
            // the query are kept, in their original order.
            if (search.length() == 0) {
                visibleBookList.addAll(wholeLibrary);
            } else {
                for (Book book : wholeLibrary) {
                    if (book.getName().toLowerCase(Locale.getDefault()).contains(search)) {
                        visibleBookList.add(book);
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

}
