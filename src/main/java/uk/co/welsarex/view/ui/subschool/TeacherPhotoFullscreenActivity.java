package uk.co.welsarex.view.ui.subschool;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;

import uk.co.welsarex.R;
import uk.co.welsarex.databinding.FragmentLessonPhotoFullscreenBinding;
import uk.co.welsarex.models.apiv3.retrofit.responses.LessonPhotoResponse;

/**
 * One lesson photo full screen and zoomable, with its class name and date; the photo view takes
 * the shared-element transition name set by TeacherPhotoListActivity.
 */
public class TeacherPhotoFullscreenActivity extends AppCompatActivity {
    private static final String TAG = "TeacherPhotoFullscreenActivity";
    /**
     * Null when the intent lacks the extra; the toolbar then shows no class name.
     */
    private String className;
    private String date;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read before binding, since the binding reads the class name and date through the getters.
        className = getIntent().getStringExtra("LESSON_PHOTO_CLASS");
        date = getIntent().getStringExtra("LESSON_PHOTO_DATE");
        // Null when the extra is missing; the screen then shows only the class name and date.
        LessonPhotoResponse photo = getIntent().getParcelableExtra("LESSON_PHOTO_DETAILS");

        FragmentLessonPhotoFullscreenBinding binding = DataBindingUtil.setContentView(this, R.layout.fragment_lesson_photo_fullscreen);
        binding.setTeacherPhotoFullscreenActivity(this);

        if (photo != null) {
            // The name must equal the one given to the tapped thumbnail, or the shared-element
            // animation finds no view to pair with.
            ViewCompat.setTransitionName(binding.image, photo.getImage());
            Glide.with(this).load(photo.getUrl()).into(binding.image);
        }
    }

    /**
     * Called by the binding's back button; runs the shared-element transition back.
     */
    public void onUpCLicked() {
        supportFinishAfterTransition();
    }

    /**
     * Class name shown in the toolbar.
     */
    public String getClassName() {
        return className;
    }

    /**
     * Date of the photo shown in the toolbar.
     */
    public String getDate() {
        return date;
    }
}
