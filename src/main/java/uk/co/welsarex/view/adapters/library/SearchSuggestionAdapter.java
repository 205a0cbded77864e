/*
 * Renders search suggestions from a cursor whose column 1 holds a book title and column 2 a cover
 * file name. newView inflates a row and caches its title TextView in the tag. bindView fills in
 * the title and loads the cover from the local covers folder if the file exists. Otherwise it
 * downloads the cover with Glide when on Wi-Fi, or on mobile data with cellular allowed, and saves
 * the bitmap under the same name so later binds read it from disk.
 */
package uk.co.welsarex.view.adapters.library;

import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cursoradapter.widget.CursorAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;

import uk.co.welsarex.R;
import uk.co.welsarex.models.apiv3.Configuration;
import uk.co.welsarex.utilities.ConnectionStatusUtils;
import uk.co.welsarex.utilities.ConstantStrings;
import uk.co.welsarex.utilities.ImageUtils;
import uk.co.welsarex.utilities.SharedPreferencesUtils;

public class SearchSuggestionAdapter extends CursorAdapter {

    private LayoutInflater mLayoutInflater;

    // Constructor
    public SearchSuggestionAdapter(Context context, Cursor cursor) {
        // false turns off automatic requery when the cursor's content changes.
        super(context, cursor, false);
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public View newView(Context context, final Cursor cursor, ViewGroup parent) {
        View view = mLayoutInflater.inflate(R.layout.search_suggestion_item, parent, false);
        // The tag holds the title TextView, so bindView can set the text without searching the
        // view tree.
        view.setTag(view.findViewById(R.id.search_suggestion_item_text));
        return view;
    }

    @Override
    public void bindView(View view, final Context context, final Cursor cursor) {
        // moveToPosition returns false when the cursor is before the first row or after the last,
        // so binding happens only on a valid row.
        if (cursor.moveToPosition(cursor.getPosition())) {
            // Get the book title to be displayed
            final String bookTitle = cursor.getString(1);

            // Here the image header
            final ImageView image = view.findViewById(R.id.image);

            // Find your TextView and put data to it
            ((TextView) view.getTag()).setText(bookTitle);

            // Here the progress bar which is used if we need to download the bitmap
            ProgressBar progressBar = view.findViewById(R.id.imageProgressBar);

            boolean allowCellular = SharedPreferencesUtils.getAllowCellularValue(context);

            // Read now, the cursor may have moved by the time the download finishes
            final String coverName = cursor.getString(2);

            // The cover is looked up by the file name from column 2 inside the covers folder, the
            // same path the download saves to.
            final File file = new File(ConstantStrings.BOOK_COVERS_FOLDER_PATH, coverName);

            if (file.exists()) {
                Glide.with(context).load(file).into(image);
            } else {

                // Downloads only on Wi-Fi, or on mobile data when the cellular preference allows
                // it; otherwise the row is left without a cover.
                if (ConnectionStatusUtils.getWifiConnected(context) || (ConnectionStatusUtils.getMobileConnected(context) && allowCellular)) {
                    // The spinner is shown only for downloads; the local-file branch leaves its
                    // visibility as it was.
                    progressBar.setVisibility(View.VISIBLE);

                    Glide.with(context).
                            load(Configuration.getImageURL(coverName)).
                            listener(new RequestListener() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                                    progressBar.setVisibility(View.GONE);
                                    // Returning false lets Glide go on with its normal handling of
                                    // the failure.
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                    BitmapDrawable bitmapDrawable;
                                    // So we have the bitmap now. Create a File from it
                                    bitmapDrawable = (BitmapDrawable) resource;
                                    // Saving under coverName makes the existence check succeed on
                                    // the next bind, so the cover is downloaded only once.
                                    ImageUtils.saveImageToExternal(
                                            bitmapDrawable.getBitmap(),
                                            ConstantStrings.BOOK_COVERS_FOLDER_PATH,
                                            coverName);

                                    progressBar.setVisibility(View.GONE);
                                    // Returning false lets Glide still set the drawable into the
                                    // ImageView.
                                    return false;
                                }
                            }).
                            into(image);

                } else {
                    // Hide the progress bar
                    progressBar.setVisibility(View.GONE);
                }

            }
        }
    }
}
