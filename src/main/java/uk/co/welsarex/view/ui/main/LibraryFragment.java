/*
 * Shows the user's book library as a list or grid, with pull-to-refresh and search, using a
 * MainViewModel shared at MainActivity scope. onCreateView finds the views, applies the saved
 * layout mode and observes the view model's swipe flag and book list. Each book-list emission
 * either creates the adapter or updates it, then hands the list to a new LibrarySearchManager,
 * which reports query text back through onTextChange. switchLayout toggles between linear and
 * grid, saves the choice and reapplies it. The app-bar offset listener is registered only between
 * onResume and onPause.
 */
package uk.co.welsarex.view.ui.main;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

import uk.co.welsarex.R;
import uk.co.welsarex.databinding.FragmentLibraryBinding;
import uk.co.welsarex.models.dao.Book;
import uk.co.welsarex.utilities.LibrarySearchManager;
import uk.co.welsarex.utilities.SharedPreferencesUtils;
import uk.co.welsarex.view.adapters.library.LibraryRecyclerAdapter;
import uk.co.welsarex.viewmodels.MainViewModel;

@SuppressWarnings ( "FieldCanBeLocal" )
public class LibraryFragment extends Fragment implements AppBarLayout.OnOffsetChangedListener, LibrarySearchManager.SearchInputListener
{
    // These four values are the layout modes that are stored in preferences and switched between
    // by switchLayout.
    public static final String PHONE_LINEAR = "PHONE_LINEAR";
    public static final String PHONE_GRID = "PHONE_GRID";
    public static final String TABLET_LINEAR = "TABLET_LINEAR";
    public static final String TABLET_GRID = "TABLET_GRID";
    public static final String TAG = "LibraryFragment";

    private RecyclerView mRecyclerView;
    private Context mContext;
    private LibraryRecyclerAdapter mLibraryRecyclerAdapter;
    private SwipeRefreshLayout mSwipe;
    // Holds the latest list from the view model so refreshLibraryRecyclerAdapter can push it
    // again.
    private List<Book> bookList = new ArrayList<> ( );
    private AppBarLayout appBarLayout;
    private String currentLibraryLayoutMode;
    private SearchView sView;
    private MainViewModel mainViewModel;

    @Override
    public void onAttach ( @NonNull Context context )
    {
        super.onAttach ( context );
        mContext = context;
    }

    @Override
    public View onCreateView ( LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState )
    {
        FragmentLibraryBinding binding = DataBindingUtil.inflate ( LayoutInflater.from ( parent.getContext ( ) ),
                                                                   R.layout.fragment_library,
                                                                   parent,
                                                                   false
        );

        mainViewModel = new ViewModelProvider ( ( MainActivity ) mContext ).get ( MainViewModel.class );
        binding.setMainViewModel ( mainViewModel );
        binding.setLifecycleOwner ( this );

        View view = binding.getRoot ( );

        mRecyclerView = view.findViewById ( R.id.my_recycler_view );
        mSwipe = view.findViewById ( R.id.swipeRefreshLayout );
        // The app bar and search view belong to the activity's layout, not this fragment's, so
        // they are looked up on the activity.
        appBarLayout = ( ( AppCompatActivity ) mContext ).findViewById ( R.id.appBarLayout );
        sView = ( ( AppCompatActivity ) mContext ).findViewById ( R.id.library_search_view );

        setupSwipeRefreshLayout ( );
        // Must run after mRecyclerView is found, because it installs the layout manager on it.
        setCurrentLayoutMode ( );

        mainViewModel.getmSwipe ( ).observe ( getViewLifecycleOwner ( ), mSwipe::setRefreshing );
        mainViewModel.getBookList ( ).observe ( getViewLifecycleOwner ( ), this::showBookList );

        return view;
    }

    @Override
    public void onActivityCreated ( Bundle savedInstanceState )
    {
        super.onActivityCreated ( savedInstanceState );

        Bundle extras = ( ( AppCompatActivity ) mContext ).getIntent ( ).getExtras ( );

        // An intent extra REFRESH_BOOKLIST set to true makes the view model reload the books from
        // the server when the activity starts.
        if ( extras != null && extras.getBoolean ( "REFRESH_BOOKLIST" ) )
        {
            mainViewModel.refreshBookListServer ( );
        }
    }

    @Override
    public void onResume ( )
    {
        super.onResume ( );
        appBarLayout.addOnOffsetChangedListener ( this );
    }

    @Override
    public void onPause ( )
    {
        super.onPause ( );
        // Removing the listener here pairs it with onResume, so offset changes are not handled
        // while the fragment is paused.
        appBarLayout.removeOnOffsetChangedListener ( this );
    }

    @Override
    public void onOffsetChanged ( AppBarLayout appBarLayout, int verticalOffset )
    {
        // Refresh is blocked while the app bar is collapsed at all (non-zero offset), unless a
        // refresh is already running.
        if ( verticalOffset != 0 && !mSwipe.isRefreshing () ) mSwipe.setEnabled ( false );
        else mSwipe.setEnabled ( true );
    }

    private void showBookList ( List<Book> bookList )
    {
        this.bookList = bookList;
        // The first emission configures the RecyclerView and creates the adapter; later emissions
        // only update the existing adapter.
        if ( mLibraryRecyclerAdapter == null )
        {
            mRecyclerView.setHasFixedSize ( true );
            mRecyclerView.setItemViewCacheSize ( 20 );
            mRecyclerView.setDrawingCacheEnabled ( true );
            mRecyclerView.setDrawingCacheQuality ( View.DRAWING_CACHE_QUALITY_HIGH );
            mLibraryRecyclerAdapter = new LibraryRecyclerAdapter ( mContext, mainViewModel, bookList );
            mRecyclerView.setAdapter ( mLibraryRecyclerAdapter );
            mLibraryRecyclerAdapter.runLoadingAnimation ( mRecyclerView );
        }
        else mLibraryRecyclerAdapter.update ( bookList );

        // A new search manager is built on every emission so that search runs over the current
        // list, with this fragment as its input listener.
        new LibrarySearchManager (this, mContext, sView, bookList);
    }

    private int getGridColumnsNumber ( )
    {
        WindowManager wm = ( ( AppCompatActivity ) mContext ).getWindowManager ( );
        boolean isPhone = !mContext.getResources ( ).getBoolean ( R.bool.isTablet );
        boolean isPortrait = getResources ( ).getConfiguration ( ).orientation ==
                             Configuration.ORIENTATION_PORTRAIT;

        int columnsNumber;

        // Without a WindowManager the code falls back to two columns.
        if ( wm == null )
        {
            columnsNumber = 2;
        }
        else if ( isPhone && isPortrait )
        {
            columnsNumber = 2;
        }
        else if ( isPhone )
        {
            columnsNumber = 3;
        }
        else
        {
            Display dc = wm.getDefaultDisplay ( );
            Point size = new Point ( );

            dc.getSize ( size );
            // Tablets get one column per 400 pixels of display width, clamped to 2 to 5: for
            // example 1280 px gives 3, 600 px gives 1 and is raised to 2, and 2560 px gives 6 and
            // is lowered to 5.
            columnsNumber = size.x / 400;

            if ( columnsNumber < 2 ) columnsNumber = 2;

            if ( columnsNumber > 5 ) columnsNumber = 5;
        }

        return columnsNumber;
    }

    private void setCurrentLayoutMode ( )
    {
        currentLibraryLayoutMode = SharedPreferencesUtils.getLibraryLayoutMode ( mContext );

        // With no saved mode, the default is a grid for the device class.
        if ( currentLibraryLayoutMode == null )
        {
            if ( mContext.getResources ( ).getBoolean ( R.bool.isTablet ) )
            {
                currentLibraryLayoutMode = TABLET_GRID;
            }
            else currentLibraryLayoutMode = PHONE_GRID;
        }

        RecyclerView.LayoutManager mLayoutManager;

        // Both linear modes get a LinearLayoutManager; any other value gets a grid sized by
        // getGridColumnsNumber.
        if ( currentLibraryLayoutMode.equals ( PHONE_LINEAR ) || currentLibraryLayoutMode.equals ( TABLET_LINEAR ) )
        {
            mLayoutManager = new LinearLayoutManager ( mContext );
        }
        else
        {
            mLayoutManager = new GridLayoutManager ( mContext,
                                                     getGridColumnsNumber ( ) );
        }

        mRecyclerView.setLayoutManager ( mLayoutManager );
    }

    public LibraryFragment()
    {

    }

    private void setupSwipeRefreshLayout ( )
    {
        mSwipe.setSize ( SwipeRefreshLayout.LARGE );
        mSwipe.setProgressBackgroundColorSchemeResource ( R.color.cyanDark );
        mSwipe.setColorSchemeResources ( R.color.colorPrimaryLight );
    }

    void switchLayout ( )
    {
        // Each mode flips to the other layout of the same device class; an unrecognised value
        // matches no case and is saved unchanged.
        switch ( currentLibraryLayoutMode )
        {
            case PHONE_LINEAR:
            {
                currentLibraryLayoutMode = PHONE_GRID;
                break;
            }
            case TABLET_LINEAR:
            {
                currentLibraryLayoutMode = TABLET_GRID;
                break;
            }
            case PHONE_GRID:
            {
                currentLibraryLayoutMode = PHONE_LINEAR;
                break;
            }
            case TABLET_GRID:
            {
                currentLibraryLayoutMode = TABLET_LINEAR;
                break;
            }
        }

        // Saving must come first, because setCurrentLayoutMode reads the mode back from
        // preferences and overwrites the field.
        SharedPreferencesUtils.saveLibraryLayoutMode ( mContext, currentLibraryLayoutMode );
        setCurrentLayoutMode ( );
        // Needs the adapter created by showBookList; setting it again rebinds its items under the
        // new layout manager.
        mLibraryRecyclerAdapter.runLoadingAnimation ( mRecyclerView );
        mRecyclerView.setAdapter ( mLibraryRecyclerAdapter );
    }

    void refreshLibraryRecyclerAdapter ( )
    {
        // Pushes the last list received from the view model back into the adapter, replacing
        // whatever it currently shows.
        mLibraryRecyclerAdapter.update ( bookList );
        mLibraryRecyclerAdapter.runLoadingAnimation ( mRecyclerView );
    }

    @Override
    public void onTextChange (String newText)
    {
        // Search text is passed straight to the adapter's filter; this requires the adapter to
        // exist, which showBookList ensures before it creates the search manager.
        mLibraryRecyclerAdapter.filter(newText);
    }
}
