/*
 * Shows the user's assignments in a list with pull-to-refresh, using a MainViewModel shared at
 * MainActivity scope. onAttach keeps the context. onCreateView inflates the data-bound layout and
 * subscribes to the view model's assignment list and swipe flag, tied to the view lifecycle. Each
 * assignment-list emission builds a map from app id to Book and installs a fresh adapter.
 * onOffsetChanged lets the refresh gesture work only while the app bar is fully expanded or a
 * refresh is already running.
 */
package uk.co.welsarex.view.ui.main;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import java.util.HashMap;
import java.util.List;

import uk.co.welsarex.R;
import uk.co.welsarex.databinding.FragmentAssignmentsBinding;
import uk.co.welsarex.models.dao.Assignment;
import uk.co.welsarex.models.dao.Book;
import uk.co.welsarex.models.dao.utils.BookHelper;
import uk.co.welsarex.view.adapters.assignments.AssignmentsRecyclerAdapter;
import uk.co.welsarex.viewmodels.MainViewModel;

public class AssignmentsFragment extends Fragment implements AppBarLayout.OnOffsetChangedListener
{
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private AssignmentsRecyclerAdapter assignmentsRecyclerAdapter;
    /**
     * Set in onAttach and used for the view model lookup, book lookups and the adapter, so it must
     * be set before onCreateView runs.
     */
    private Context mContext;
    private MainViewModel mainViewModel;

    @Override
    public void onAttach ( @NonNull Context context )
    {
        super.onAttach(context);
        mContext = context;
    }

    @SuppressWarnings ( "deprecation" )
    @Override
    public void onAttach ( Activity activity )
    {
        super.onAttach(activity);

        // Below Marshmallow the context also comes from this deprecated callback.
        if ( Build.VERSION.SDK_INT < Build.VERSION_CODES.M )
        {
            mContext = activity;
        }
    }

    @Override
    public View onCreateView ( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
    {
        FragmentAssignmentsBinding binding = DataBindingUtil.inflate ( LayoutInflater.from ( container.getContext() ), R.layout.fragment_assignments, container, false );

        // The cast requires the host to be MainActivity; scoping to the activity gives every
        // caller the same MainViewModel instance.
        mainViewModel = new ViewModelProvider ( ( MainActivity ) mContext ).get ( MainViewModel.class );
        // Observing with the view lifecycle owner drops the observer when the view is destroyed,
        // so showAssignments never touches a dead RecyclerView.
        mainViewModel.getAssignmentList().observe ( getViewLifecycleOwner(), this::showAssignments );
        binding.setMainViewModel ( mainViewModel );
        binding.setLifecycleOwner ( this );

        View view = binding.getRoot();

        swipeRefreshLayout = view.findViewById ( R.id.swipeRefreshLayout );
        // The refresh spinner simply mirrors the view model's swipe flag.
        mainViewModel.getmSwipe().observe ( getViewLifecycleOwner(), swipeRefreshLayout::setRefreshing );

        recyclerView = view.findViewById ( R.id.assignments_recycler );

        setupSwipeRefreshLayout();

        return view;
    }

    @Override
    public void onOffsetChanged ( AppBarLayout appBarLayout, int verticalOffset )
    {
        // Offset 0 means the app bar is fully expanded; for example offset -50 while idle disables
        // the gesture, but a running refresh stays enabled so its spinner is not cut off.
        if ( verticalOffset != 0 && !swipeRefreshLayout.isRefreshing() )
        {
            swipeRefreshLayout.setEnabled ( false );
        }
        else
        {
            swipeRefreshLayout.setEnabled ( true );
        }
    }

    private void showAssignments ( List<Assignment> assignmentList )
    {
        // Maps app id to the user's Book so the adapter can look up one book per distinct app.
        HashMap<String, Book> booksMap = new HashMap<>();

        for ( Assignment assignment : assignmentList )
        {
            Book book = BookHelper.getBookOfUser ( mContext, assignment.getAppid() );

            // When several assignments share an app id, only the first non-null book is kept; a
            // null result can still be replaced by a later assignment with the same id.
            if ( booksMap.get ( assignment.getAppid() ) == null )
            {
                booksMap.put ( assignment.getAppid(), book );
            }
        }

        // A new adapter and layout manager are installed on every emission instead of updating the
        // existing ones.
        assignmentsRecyclerAdapter = new AssignmentsRecyclerAdapter ( assignmentList, booksMap, mainViewModel, mContext );
        recyclerView.setAdapter ( assignmentsRecyclerAdapter );
        recyclerView.setLayoutManager ( new LinearLayoutManager ( mContext ) );
    }

    public AssignmentsFragment()
    {

    }

    private void setupSwipeRefreshLayout()
    {
        swipeRefreshLayout.setSize ( SwipeRefreshLayout.LARGE );
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource ( R.color.cyanDark );
        swipeRefreshLayout.setColorSchemeResources ( R.color.colorPrimaryLight );
    }
}
