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

import uk.co.welsarex.models.apiv3.retrofit.responses.LessonPhotoResponse;

/**
 * Wraps one lesson photo and loads its URL into an ImageView with a progress indicator.
 */
public class LessonPhotoRow {
    private LessonPhotoResponse lessonPhotoResponse;

    public LessonPhotoRow(LessonPhotoResponse lessonPhotoResponse) {
        this.lessonPhotoResponse = lessonPhotoResponse;
    }

    /**
     * Loads a lesson photo onto an ImageView using the Glide library. Also handles
     * the ProgressBar below the image.
     *
     * @param imageView ImageView to set image to
     * @param lessonPhotoResponse Photo whose URL is loaded
     * @param progressBar ProgressBar that is handled
     */
    public static void loadImage(ImageView imageView, LessonPhotoResponse lessonPhotoResponse, final ProgressBar progressBar) {
        // Glide is bound to the ImageView's context so the load follows that view's lifecycle.
        final Context context = imageView.getContext();
        final String url = lessonPhotoResponse.getUrl();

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
                        // Returning false keeps Glide's default failure handling.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        // The image has loaded successfully, hide the progressbar
                        progressBar.setVisibility(View.GONE);
                        // Returning false lets Glide still put the image into the ImageView.
                        return false;
                    }
                })
                .into(imageView);
    }

    public LessonPhotoResponse getLessonPhotoResponse() {
        return lessonPhotoResponse;
    }
}
