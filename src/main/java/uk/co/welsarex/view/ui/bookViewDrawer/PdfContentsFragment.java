/*
 * Drives the PDF contents drawer, an expandable list of chapters whose children are pages, and
 * keeps the current page checked. onCreateView only looks up the views and the PdfViewModel scoped
 * to the activity. pdfLoaded must run later, once the view model holds its data: it builds the
 * adapter and copies the page and header lists that every later lookup reads. HighlightPage turns
 * a page into a flat list row, and that row is recomputed after every expand or collapse.
 */
package uk.co.welsarex.view.ui.bookViewDrawer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.List;

import uk.co.welsarex.R;
import uk.co.welsarex.models.pdf.PdfHeader;
import uk.co.welsarex.models.pdf.PdfPage;
import uk.co.welsarex.utilities.FirebaseUtils;
import uk.co.welsarex.view.adapters.bookViewDrawer.pdf.MyExpandableListAdapter;
import uk.co.welsarex.view.adapters.bookViewDrawer.pdf.ThumbnailsInterface;
import uk.co.welsarex.viewmodels.bookView.PdfViewModel;

public class PdfContentsFragment extends Fragment implements ThumbnailsInterface {
    private ExpandableListView expandableListView;
    private MyExpandableListAdapter expandableListAdapter;
    private PdfViewModel pdfViewModel;
    private TextView noContentsText;
    private List<PdfPage> pageList = new ArrayList<>();
    private List<PdfHeader> headersList = new ArrayList<>();
    /**
     * Last page passed to HighlightPage; the expand and collapse listeners, findPlaceOnList and
     * centerList all read it.
     */
    private int currentPage = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.pdf_contents_fragment, container, false);
        pdfViewModel = new ViewModelProvider(getActivity()).get(PdfViewModel.class);
        expandableListView = rootView.findViewById(R.id.contentList);
        noContentsText = rootView.findViewById(R.id.no_contents_text);
        return rootView;

    }

    public void pdfLoaded(){
        expandableListAdapter = new MyExpandableListAdapter(getActivity(), pdfViewModel.getListDataHeader(), pdfViewModel.getChildList(),pdfViewModel.getBook());
        expandableListView.setAdapter(expandableListAdapter);
        pageList = pdfViewModel.getPageList();
        headersList = pdfViewModel.getHeadersList();
        // Expanding or collapsing a chapter changes how many rows come before the current page, so
        // the checked row has to be recomputed.
        expandableListView.setOnGroupExpandListener(groupPosition -> {
            HighlightPage(currentPage);
        });
        expandableListView.setOnGroupCollapseListener(groupPosition -> {
            HighlightPage(currentPage);
        });
    }

    public void pdfLoadedNoContents(){
        noContentsText.setVisibility(View.VISIBLE);
    }

    public void HighlightPage(int pageNo){
        try {
            // Set before findPlaceOnList runs, because that method reads the chapter from pageList
            // at currentPage, not from its argument.
            currentPage = pageNo;
            int possition = pageList.get(pageNo).getPossition();

            int newPossition = findPlaceOnList(possition);
            expandableListView.setItemChecked(newPossition, true);
        }catch (IndexOutOfBoundsException e)
        {
            // Reached when pageNo or its chapter is outside the lists, for example while they are
            // still empty before pdfLoaded; no row is checked.
            e.printStackTrace();
        }
    }

    // Converts a page's position within its chapter into a flat list position,
    // counting group headers and the children of expanded groups before it.
    private int findPlaceOnList(int possition) {
        // Example: a page at position 4 in chapter 2, with groups 0 and 1 expanded at lengths 5
        // and 3, gives place 8. Chapter 2's header is then at row 8 + 2 = 10, and if that chapter
        // is expanded the page is at 4 + 8 + 2 + 1 = 15.
        int place = 0;
        for (int i = 0; i < pageList.get(currentPage).getChapter(); i++) {
            if (expandableListView.isGroupExpanded(i)) {
                place += headersList.get(i).getLength();
            }
        }
        if (expandableListView.isGroupExpanded(pageList.get(currentPage).getChapter())) {


            return possition + place + pageList.get(currentPage).getChapter() + 1;
        } else {
            return place + pageList.get(currentPage).getChapter();
        }

    }
    
    @Override
    public void ThumbnailDone() {

        // getActivity is null once the fragment is detached, and the adapter is null until
        // pdfLoaded runs. The refresh is posted to the UI thread because this callback can arrive
        // on another thread.
        if(getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                if (expandableListAdapter != null)
                    expandableListAdapter.notifyDataSetChanged();
            });
        }
    }

    public void centerList() {
        try {
            expandableListView.expandGroup(pageList.get(currentPage).getChapter());
            // When the page index is above 2, the child two places earlier is selected so that two
            // rows show before the current page; a page out of range is logged as a non-fatal
            // error.
            int addloc = pageList.get(currentPage).getIndex() > 2 ? 2 : 0;
            expandableListView.setSelectedChild(pageList.get(currentPage).getChapter(), pageList.get(currentPage).getPossition()-addloc, true);
        } catch (IndexOutOfBoundsException e){
            e.printStackTrace();
            FirebaseUtils.logNonFatalError(e);
        }
    }
}
