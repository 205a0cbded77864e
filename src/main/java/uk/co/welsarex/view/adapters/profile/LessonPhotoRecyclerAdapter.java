/*
 * Binds lesson photo responses to rows, giving each a LessonPhotoRow, the shared
 * LessonPhotoViewModel and the holder's progress bar through data binding. The list may be null:
 * the count is then zero, and a bind logs a non-fatal error through FirebaseUtils instead of
 * throwing. Each image view also gets a transition name taken from the photo's image value.
 */
package uk.co.welsarex.view.adapters.profile;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import uk.co.welsarex.R;
import uk.co.welsarex.databinding.ItemLessonPhotoBinding;
import uk.co.welsarex.models.LessonPhotoRow;
import uk.co.welsarex.models.apiv3.retrofit.responses.LessonPhotoResponse;
import uk.co.welsarex.utilities.FirebaseUtils;
import uk.co.welsarex.viewmodels.LessonPhotoViewModel;

/**
 * Lesson photo recycler view adapter.
 */
public class LessonPhotoRecyclerAdapter extends RecyclerView.Adapter<LessonPhotoRecyclerAdapter.ViewHolder> {

    private List<LessonPhotoResponse> lessonPhotoResponses;
    /**
     * One view model instance is handed to every row, so actions from all rows reach the same
     * model.
     */
    private LessonPhotoViewModel lessonPhotoViewModel;

    public LessonPhotoRecyclerAdapter(List<LessonPhotoResponse> lessonPhotoResponses, LessonPhotoViewModel lessonPhotoViewModel) {
        this.lessonPhotoResponses = lessonPhotoResponses;
        this.lessonPhotoViewModel = lessonPhotoViewModel;
    }


    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        ItemLessonPhotoBinding itemLessonPhotoBinding = DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext()), R.layout.item_lesson_photo, parent, false);
        return new ViewHolder(itemLessonPhotoBinding);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView requests no rows.
        return lessonPhotoResponses == null ? 0 : lessonPhotoResponses.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Guards the get below; with a null list nothing is bound and the holder keeps whatever it
        // showed before.
        if (null == this.lessonPhotoResponses) {
            Throwable noCurrentUserError = new Throwable("no_current_user_error");
            FirebaseUtils.logNonFatalError(noCurrentUserError);
        } else {
            LessonPhotoResponse lessonPhotoResponse = this.lessonPhotoResponses.get(position);
            LessonPhotoRow lessonPhotoRow = new LessonPhotoRow(lessonPhotoResponse);
            holder.itemLessonPhotoBinding.setLessonPhotoRow(lessonPhotoRow);
            holder.itemLessonPhotoBinding.setLessonPhotoViewModel(lessonPhotoViewModel);
            holder.itemLessonPhotoBinding.setProgressBarVariable(holder.progressBar);
            // Gives the image view the photo's image string as its transition name; rows with the
            // same image would share a name.
            holder.image.setTransitionName(lessonPhotoResponse.getImage());
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        ItemLessonPhotoBinding itemLessonPhotoBinding;
        ImageView image;

        ViewHolder(ItemLessonPhotoBinding binding) {
            super(binding.getRoot());
            this.itemLessonPhotoBinding = binding;
            // Both views are looked up once per holder by ID; the progressBar field is declared
            // below but is assigned here like any other field.
            this.progressBar = binding.getRoot().findViewById(R.id.imageProgressBar);
            this.image = binding.getRoot().findViewById(R.id.image);
        }

        ProgressBar progressBar;
    }
}
