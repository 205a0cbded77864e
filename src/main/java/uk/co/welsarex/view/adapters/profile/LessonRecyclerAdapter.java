/*
 * Binds lesson responses to data-bound rows, each wrapped in a LessonRow that also gets the row's
 * position, whether it is the last row, and the shared LessonViewModel. The list is fixed at
 * construction; no method here replaces or refills it.
 */
package uk.co.welsarex.view.adapters.profile;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import uk.co.welsarex.R;
import uk.co.welsarex.databinding.ItemLessonBinding;
import uk.co.welsarex.models.LessonRow;
import uk.co.welsarex.models.apiv3.retrofit.responses.LessonResponse;
import uk.co.welsarex.viewmodels.LessonViewModel;

/**
 * Lesson recycler view adapter.
 */
public class LessonRecyclerAdapter extends RecyclerView.Adapter<LessonRecyclerAdapter.ViewHolder> {

    private List<LessonResponse> lessonList;
    /**
     * Shared by all rows, so actions raised from any LessonRow reach the one view model.
     */
    private LessonViewModel lessonViewModel;

    public LessonRecyclerAdapter(List<LessonResponse> lessonList, LessonViewModel viewModel) {
        this.lessonList = lessonList;
        this.lessonViewModel = viewModel;
    }


    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        ItemLessonBinding itemLessonBinding = DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext()), R.layout.item_lesson, parent, false);
        return new ViewHolder(itemLessonBinding);
    }

    @Override
    public int getItemCount() {
        return lessonList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LessonResponse lessonResponse = lessonList.get(position);
        // The third argument is false only for the last lesson: with two lessons, position 0
        // passes true and position 1 passes false.
        LessonRow lessonRow = new LessonRow(lessonResponse, position,
                position != lessonList.size() - 1, lessonViewModel);
        holder.itemLessonBinding.setLessonRow(lessonRow);
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        ItemLessonBinding itemLessonBinding;

        ViewHolder(ItemLessonBinding binding) {
            super(binding.getRoot());
            this.itemLessonBinding = binding;
        }
    }
}
