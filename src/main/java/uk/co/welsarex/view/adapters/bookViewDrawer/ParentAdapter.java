package uk.co.welsarex.view.adapters.bookViewDrawer;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import uk.co.welsarex.models.OpfAttributes;
import uk.co.welsarex.models.OpfManifestEntry;

/**
 * Base for the drawer lists. It keeps rows in mData plus two-way maps between list scroll position
 * and book fragment index.
 */
public class ParentAdapter extends BaseAdapter{

    /* Rows shown by the adapter */
    ArrayList<Object> mData = new ArrayList<>();

    /* This is used to create a mapped position of each fragment */
    private Map<Integer, Integer> scrollPositionToFragmentMap = new LinkedHashMap<>();
    private Map<Integer, Integer> fragmentToScrollPositionMap = new LinkedHashMap<>();


    int scrollCounter;

    /**
     * Called by the extended class, this adds the relevant items into the data set.
     * @param item - Data (string, Bookmark, Assignment, Video)
     * @param fragmentId - The page it links to
     */
    void addItem(final Object item, int fragmentId) {
        // scrollCounter gives this row's scroll position. Subclasses that add rows directly, such
        // as headers, must bump it themselves to keep the two maps in line.
        mData.add(item);
        scrollPositionToFragmentMap.put(scrollCounter, fragmentId);
        // If two rows share a fragment id, the later row wins here, so a reverse lookup returns
        // the last one.
        fragmentToScrollPositionMap.put(fragmentId, scrollCounter);

        scrollCounter++;
    }

    void clearAll(){
        mData.clear();

        // New maps rather than clear(), so the counter and both maps reset together.
        scrollPositionToFragmentMap = new LinkedHashMap<>();
        fragmentToScrollPositionMap = new LinkedHashMap<>();

        scrollCounter = 0;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        return null;
    }

    /**
     * Returns -1 when no row has that position, for example a header row.
     */
    public int getFragmentFromScrollPosition(int position){
        return (scrollPositionToFragmentMap.get(position) != null) ? scrollPositionToFragmentMap.get(position) : -1;
    }

    /**
     * Get the adapters scroll position from the activities current page position
     * @param position opf string position
     * @return the new position based on opf string position
     */
    int getScrollPositionFromFragment(int position) {
        return (fragmentToScrollPositionMap.get(position) != null) ? fragmentToScrollPositionMap.get(position) : -1;
    }

    /**
     * Maps an activity id to a spine index through the manifest entry's id. Returns -1 when
     * attributes is null, no entry matches, or the entry id is missing from the spine.
     */
    int findIndexFromActivityId(final OpfAttributes attributes, String activityId) {

        if (attributes != null){
            for (OpfManifestEntry opfManifestEntry : attributes.manifest){

                if (opfManifestEntry.activityId != null)
                    if (opfManifestEntry.activityId.equals(activityId))
                        return attributes.spine.indexOf(opfManifestEntry.id);

            }
        }


        return -1;
    }

}
