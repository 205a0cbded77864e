package uk.co.welsarex.models;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import uk.co.welsarex.models.dao.Badge;

/**
 * Holds the display values of one Badge, copied once at construction; later changes to the Badge
 * are not reflected.
 */
public class BadgeItemDetails {
    private Badge badge;
    
    private String name, imageUrl;

    public BadgeItemDetails(Badge badge) {
        this.badge = badge;

        setUpViews();
    }

    private void setUpViews() {
        name = badge.getTitle();
        imageUrl = badge.getImage();
    }

    /**
     * Loads a badge image onto an ImageView using the Glide library. Also handles
     * the ProgressBar below the image.
     *
     * @param imageView ImageView to set image to
     * @param url URL to load from
     * @param progressBar ProgressBar that is handled
     */
    public static void loadImage(ImageView imageView, final String url, final ProgressBar progressBar) {
        // The context comes from the ImageView so Glide ties the request to that view's lifecycle.
        final Context context = imageView.getContext();

        // Always make sure the progressbar is visible
        progressBar.setVisibility(View.VISIBLE);

        Glide
                .with(context)
                .load(url)
                .listener(new RequestListener() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                        // If there has been a failure loading the image, hide the progressbar
                        progressBar.setVisibility(View.GONE);
                        // Returning false lets Glide go on with its normal failure handling, such
                        // as showing an error placeholder.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        // The image has loaded successfully, hide the progressbar
                        progressBar.setVisibility(View.GONE);
                        // Returning false lets Glide still set the image into the target;
                        // returning true would leave the ImageView unchanged.
                        return false;
                    }
                })
                .into(imageView);
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
