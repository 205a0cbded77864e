package uk.co.welsarex.models;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import uk.co.welsarex.models.apiv3.Configuration;
import uk.co.welsarex.models.dao.Book;
import uk.co.welsarex.models.dao.utils.BaseHelper;
import uk.co.welsarex.models.dao.utils.BookHelper;
import uk.co.welsarex.utilities.ConnectionStatusUtils;
import uk.co.welsarex.utilities.ConstantStrings;
import uk.co.welsarex.utilities.ImageUtils;
import uk.co.welsarex.utilities.SharedPreferencesUtils;
import uk.co.welsarex.view.animations.ExpandableTextView;

/**
 * Holds display values of one Book, computed once at construction, plus the expand/collapse state
 * of its description.
 */
public class BookItemDetails {

    private static final String TAG = BookItemDetails.class.getSimpleName();
    
    private static final String MORE = "MORE"; 
    private static final String LESS = "LESS";

    private Book book;

    private String title, isbn, version, descriptionText, authors, format, expiration;
    private boolean expirationBox, descriptionExpanded, hasExpired;

    private ExpandableTextView expandableTextView;
    private TextView expandCollapseButton;

    public BookItemDetails(Book book) {
        this.book = book;
        
        setUpViews();
    }

    private void setUpViews() {
        title = book.getName();
        authors = book.getAuthors();
        isbn = book.getISBN();
        version = book.getServerVersion();
        descriptionText = book.getDescription();

        // If the Expired field is set to -1, it doesnt expire
        expirationBox = !(book.getExpired() == -1);

        if (BookHelper.bookHasExpired(book)) {
            hasExpired = true;
        } else {
            hasExpired = false;
        }

        // The stored value is in seconds and Date takes milliseconds, e.g. 1500000000 becomes
        // 1500000000000. With -1 this still formats a date, so callers check getExpirationBox
        // before showing it.
        Date expiryDate = new Date(book.getExpired() * 1000L);

        SimpleDateFormat expiringFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());


        expiration = expiringFormat.format(expiryDate);

        format = BaseHelper.getFormat(book.getFormat());

        // Repeats the check done above with the same result; either block alone sets hasExpired.
        if (BookHelper.bookHasExpired(book)) {
            hasExpired = true;
        } else {
            hasExpired = false;
        }
    }

    /**
     * Loads a bookcover onto an ImageView using the Glide library. Also handles
     * the ProgressBar below the image.
     *
     * @param imageView ImageView to set image to
     * @param book Book where to load from
     * @param progressBar ProgressBar that is handled
     */
    public static void loadImage(ImageView imageView, Book book, final ProgressBar progressBar) {
        final Context context = imageView.getContext();
        final String bookCoverFileName = book.getImage();

        // Always make sure the progressbar is visible
        progressBar.setVisibility(View.VISIBLE);


        boolean allowCellular = SharedPreferencesUtils.getAllowCellularValue(context);

        // Check first if the bookcover exists on the external storage, if it does, load it from there
        final File bookCover = new File(ConstantStrings.BOOK_COVERS_FOLDER_PATH, bookCoverFileName);
        if (bookCover.exists()) {
            Glide
                    .with(context)
                    .load(bookCover)
                    .listener(new RequestListener() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                            // If there has been a failure loading the bookcover, hide the progressbar
                            progressBar.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                            // The bookcover has loaded successfully, hide the progressbar
                            progressBar.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .into(imageView);
        } else {
            // Load from Internet if possible, based on special cases
            if (ConnectionStatusUtils.getWifiConnected(context) ||
                    (ConnectionStatusUtils.getMobileConnected(context) && allowCellular)) {
                Glide
                        .with(context)
                        .load(Configuration.getImageURL(bookCoverFileName))
                        .listener(new RequestListener() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                                // If there has been a failure loading the bookcover, hide the progressbar
                                progressBar.setVisibility(View.GONE);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                // Save the loaded image on the external storage
                                ImageUtils.saveImageToExternal(((BitmapDrawable) resource).getBitmap(), ConstantStrings.BOOK_COVERS_FOLDER_PATH, bookCoverFileName);
                                // The bookcover has loaded successfully, hide the progressbar
                                progressBar.setVisibility(View.GONE);
                                return false;
                            }
                        })
                        .into(imageView);
            } else {
                // Nothing else to do, no wifi or cellular data is not allowed,
                // just hide the progressbar
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    public static void setExpirationColor(TextView textView, Boolean hasExpired) {
        // Only sets red; the color is never reset to normal, so a reused TextView keeps red after
        // showing an expired book.
        if (hasExpired) {
            textView.setTextColor(Color.RED);
        }
    }

    /**
     * Both setExpandableTextView and setExpandCollapseButton must be called first, or this throws
     * NullPointerException.
     */
    public void onClickExpandCollapse() {
        if (descriptionExpanded) {
            // Collapse
            descriptionExpanded = false;
            expandableTextView.changeText(descriptionExpanded);
            expandCollapseButton.setText(MORE);
        } else {
            // Expand
            descriptionExpanded = true;
            expandableTextView.changeText(descriptionExpanded);
            expandCollapseButton.setText(LESS);
        }
    }

    public void setExpandableTextView(ExpandableTextView expandableTextView) {
        this.expandableTextView = expandableTextView;
    }

    public void setExpandCollapseButton(TextView expandCollapseButton) {
        this.expandCollapseButton = expandCollapseButton;
    }

    public boolean getExpirationBox() {
        return expirationBox;
    }

    public String getVersion() {
        return version;
    }

    public String getIsbn() {
        return isbn;
    }

    public String getAuthors() {
        return authors;
    }

    public String getTitle() {
        return title;
    }

    public String getDescriptionText() {
        return descriptionText;
    }

    public String getFormat() {
        return format;
    }

    public Book getBook() {
        return book;
    }

    public String getExpiration() {
        return expiration;
    }

    public boolean getHasExpired() {
        return hasExpired;
    }
}
