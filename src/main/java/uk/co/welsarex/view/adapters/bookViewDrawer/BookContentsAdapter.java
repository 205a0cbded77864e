/*
 * Builds a table of contents by walking the page filenames in order and finding each page's
 * manifest entry. It emits a header row whenever the module name changes and an item row for the
 * page. Header positions are kept in sectionHeader, so getItemViewType can choose between the item
 * and separator layouts. Headers go straight into mData and advance scrollCounter without a map
 * entry, which keeps scroll positions aligned with list positions. Items get a running count that
 * counts only items as their page index. The "digipub2" format selects a variant that emits one
 * row per page id.
 */
package uk.co.welsarex.view.adapters.bookViewDrawer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;

import java.util.TreeSet;

import uk.co.welsarex.R;
import uk.co.welsarex.databinding.DrawerRowContentsBinding;
import uk.co.welsarex.databinding.DrawerRowContentsGroupBinding;
import uk.co.welsarex.models.Interfaces.BookRightDrawerListener;
import uk.co.welsarex.models.OpfAttributes;
import uk.co.welsarex.models.OpfManifestEntry;
import uk.co.welsarex.models.bookViewDrawers.ContentsRow;
import uk.co.welsarex.models.bookViewDrawers.ContentsRowHeader;
import uk.co.welsarex.models.dao.Book;

public class BookContentsAdapter extends ParentAdapter {

    private static final String TAG = "BookContentsAdapter";

    /**
     * Positions in mData of header rows, filled by addSectionHeaderItem and checked by
     * getItemViewType.
     */
    private TreeSet<Integer> sectionHeader = new TreeSet<>();
    private OpfAttributes attributes;
    private RightDrawerPagerAdapter rightDrawerPagerAdapter;

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_SEPARATOR = 1;
    private BookRightDrawerListener bookRightDrawerListener;


    BookContentsAdapter(RightDrawerPagerAdapter rightDrawerPagerAdapter, final OpfAttributes opfAttributes, Book book, BookRightDrawerListener bookRightDrawerListener) {

        this.attributes = opfAttributes;
        this.rightDrawerPagerAdapter = rightDrawerPagerAdapter;
        this.scrollCounter = 0;

        this.bookRightDrawerListener = bookRightDrawerListener;

        if (book.getFormat().equals("digipub2"))
            addContentsDigipub2();
        else
            addContents();

    }

    /**
     * Example: a header at position 0 means the first item sits at scroll 1 and maps to page 0,
     * while getFragmentFromScrollPosition(0) returns -1.
     */
    private void addSectionHeaderItem(final String item) {
        scrollCounter++;
        mData.add(item);
        sectionHeader.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return sectionHeader.contains(position) ? TYPE_SEPARATOR : TYPE_ITEM;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        int rowType = getItemViewType(position);
        ViewHolder holder;

        // The list view recycles only by matching type, so a reused view already holds the binding
        // this row type needs.
        if (v == null) {

            if (rowType == TYPE_ITEM) {
                DrawerRowContentsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.drawer_row_contents, parent, false);
                holder = new ViewHolder(binding);
                holder.view = binding.getRoot();
                holder.view.setTag(holder);

            } else {
                DrawerRowContentsGroupBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.drawer_row_contents_group, parent, false);
                holder = new ViewHolder(binding);
                holder.view = binding.getRoot();
                holder.view.setTag(holder);

            }

        } else {
            holder = (ViewHolder) v.getTag();
        }

        if (rowType == TYPE_ITEM) {
            // Every row is a String, either a module name or an activity name or id, so these
            // casts hold.
            holder.drawerRowContentsBinding.setContentsRow(new ContentsRow(rightDrawerPagerAdapter, (String) mData.get(position), position, bookRightDrawerListener));
            holder.drawerRowContentsBinding.setLifecycleOwner((LifecycleOwner)parent.getContext());
        } else {
            holder.drawerRowContentsGroupBinding.setContentsRowHeader(new ContentsRowHeader((String) mData.get(position)));
            holder.drawerRowContentsGroupBinding.setLifecycleOwner((LifecycleOwner)parent.getContext());
        }

        return holder.view;
    }



    private void addContents(){

        // Starting empty means the first non-null module name always opens a header.
        String currentModuleName = "";

        int count = 0;
        if (attributes != null){

            for (String pageFilename : attributes.pageFilenames) {

                for (OpfManifestEntry entries : attributes.manifest) {

                    if (entries.href.equals(pageFilename)) {

                        // An entry with no module name adds no header and leaves the current
                        // module unchanged.
                        if (entries.moduleName != null && !entries.moduleName.equals(currentModuleName)) {
                            addSectionHeaderItem(entries.moduleName);
                            currentModuleName = entries.moduleName;
                        }

                        // Falls back to the manifest id when there is no activity name; count is
                        // the item's index among matched pages.
                        addItem((entries.activityName == null) ? entries.id : entries.activityName, count);
                        count ++;

                        // Only the first manifest entry whose href matches is used for each page.
                        break;

                    }
                }
            }
        }

        notifyDataSetChanged();
    }

    private void addContentsDigipub2(){

        String currentModuleName = "";
        // Tracks the last page id given a row, so consecutive entries on the same page collapse
        // into one row.
        String currentTextId = "";

        int count = 0;

        if (attributes != null) {

            for (String filename : attributes.pageFilenames){

                for (OpfManifestEntry entries : attributes.manifest){

                    if (entries.href.equals(filename)) {

                        // The header check runs before the page id check, so a new module can get
                        // a header even when its entry adds no row.
                        if (entries.moduleName != null && !entries.moduleName.equals(currentModuleName)) {
                            addSectionHeaderItem(entries.moduleName);
                            currentModuleName = entries.moduleName;
                        }

                        // Only one row per page id
                        if (entries.pageId != null && !entries.pageId.equals(currentTextId)){
                            addItem((entries.activityName == null) ? entries.id : entries.activityName, count);
                            count ++;
                            currentTextId = entries.pageId;
                            break;
                        }
                    }
                }
            }
        }

        notifyDataSetChanged();

    }

    /**
     * View holder type, stored as layout tags
     */
    static class ViewHolder {
        private View view;
        private DrawerRowContentsBinding drawerRowContentsBinding;
        private DrawerRowContentsGroupBinding drawerRowContentsGroupBinding;

        ViewHolder(DrawerRowContentsBinding drawerRowContentsBinding){
            this.view = drawerRowContentsBinding.getRoot();
            this.drawerRowContentsBinding = drawerRowContentsBinding;
        }

        ViewHolder(DrawerRowContentsGroupBinding drawerRowContentsGroupBinding){
            this.view = drawerRowContentsGroupBinding.getRoot();
            this.drawerRowContentsGroupBinding = drawerRowContentsGroupBinding;
        }
    }
}
