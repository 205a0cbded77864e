/*
 * Fills an expandable list whose group headers are title strings and whose child rows are PdfPage
 * entries, looked up in a map keyed by those titles. Each child row shows the page title and, if a
 * thumbnail file for the page index exists under the book's folder, that image; otherwise it shows
 * a spinner. Tapping a child calls GoToPage on the constructor's context, which must implement
 * NavigationCallbacks. Group and child ids are plain positions, and hasStableIds reports false.
 */
package uk.co.welsarex.view.adapters.bookViewDrawer.pdf;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import uk.co.welsarex.R;
import uk.co.welsarex.models.dao.Book;
import uk.co.welsarex.models.pdf.PdfPage;
import uk.co.welsarex.utilities.ConstantStrings;

/**
 * This adapter is used to populate the navigation list
 * view with header
 */
public class MyExpandableListAdapter extends BaseExpandableListAdapter {

	private Context _context;
	private List<String> _listDataHeader; // header titles
	private HashMap<String, List<PdfPage>> _listDataChild;
	private Book book;
	private NavigationCallbacks callbacks;

	public MyExpandableListAdapter(Context context, List<String> listDataHeader, HashMap<String, List<PdfPage>> listChildData, Book book) {
		// The cast throws ClassCastException unless the context implements NavigationCallbacks,
		// and every child-row click goes through this reference.
		this.callbacks = (NavigationCallbacks) context;
		this._context = context;
		this._listDataHeader = listDataHeader;
		this._listDataChild = listChildData;
		this.book = book;
	}

	public Object getChild(int groupPosition, int childPosition) {
		// Every header title must be a key in the child map; a missing key yields null here and a
		// NullPointerException, as it does in getChildView and getChildrenCount.
		return this._listDataChild.get(this._listDataHeader.get(groupPosition)).get(childPosition);
	}

	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	public View getChildView(int groupPosition, final int childPosition,
							 boolean isLastChild, View convertView, ViewGroup parent) {

		if (convertView == null) {
			LayoutInflater infalInflater = (LayoutInflater) this._context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = infalInflater.inflate(R.layout.pdf_row_view, null);
		}

		TextView txtListChild = (TextView) convertView
				.findViewById(R.id.title);

		ProgressBar thumbProgressBar = (ProgressBar) convertView.findViewById(R.id.thumb_progress);

		ImageView thumbImage = (ImageView) convertView.findViewById(R.id.imageView);

		txtListChild.setText(this._listDataChild.get(this._listDataHeader.get(groupPosition)).get(childPosition).getTitle());

		int pdfPageIndex = this._listDataChild.get(this._listDataHeader.get(groupPosition)).get(childPosition).getIndex();

		// The thumbnail is a file named by the bare page index with no extension; for index 5 the
		// path ends in "/Thumbnails/5" under the book's path.
		File thumbnailFile = new File(ConstantStrings.EPUBS_FOLDER_PATH + File.separator + this.book.getPath() + "/Thumbnails/" + pdfPageIndex);

		if (thumbnailFile.exists()){
			thumbProgressBar.setVisibility(View.GONE);
			thumbImage.setImageBitmap(BitmapFactory.decodeFile(thumbnailFile.getPath()));
			thumbImage.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE keeps the image's space in the row while the spinner shows; the row
			// changes only when the list binds it again.
			thumbImage.setVisibility(View.INVISIBLE);
			thumbProgressBar.setVisibility(View.VISIBLE);
		}

		// The listener is replaced on every bind, so a recycled view jumps to the page of the row
		// it now shows, not the one it was first made for.
		convertView.setOnClickListener(v -> callbacks.GoToPage(pdfPageIndex));

		return convertView;
	}

	public int getChildrenCount(int groupPosition) {
		return this._listDataChild.get(this._listDataHeader.get(groupPosition))
				.size();
	}

	public Object getGroup(int groupPosition) {
		return this._listDataHeader.get(groupPosition);
	}

	public int getGroupCount() {
		return this._listDataHeader.size();
	}

	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {

		String headerTitle = (String) getGroup(groupPosition);
		if (convertView == null) {
			LayoutInflater infalInflater = (LayoutInflater) this._context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = infalInflater.inflate(R.layout.pdf_header_view, null);
		}

		TextView lblListHeader = (TextView) convertView
				.findViewById(R.id.title);
		lblListHeader.setTypeface(null, Typeface.BOLD);
		lblListHeader.setText(headerTitle);

		return convertView;
	}

	public boolean hasStableIds() {
		return false;
	}

	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

}
