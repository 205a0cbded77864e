/*
 * Lists missions as data-bound rows and handles two row actions: accepting a mission, which is
 * forwarded to AcceptMissionListener, and opening one, which launches the viewer for the mission's
 * book. Each bind looks up the user's book for the mission's app ID, and onOpenMission handles a
 * null book. Opening checks, in order, that the book exists, has not expired and is unzipped on
 * storage, and shows an error dialog for the first check that fails. The context must be an
 * AppCompatActivity for those dialogs.
 */
package uk.co.welsarex.view.adapters.profile;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import uk.co.welsarex.R;
import uk.co.welsarex.databinding.ItemMissionBinding;
import uk.co.welsarex.models.MissionItemDetails;
import uk.co.welsarex.models.dao.Book;
import uk.co.welsarex.models.dao.Mission;
import uk.co.welsarex.models.dao.utils.BookHelper;
import uk.co.welsarex.models.dao.utils.MissionHelper;
import uk.co.welsarex.utilities.ExternalStorageUtils;
import uk.co.welsarex.utilities.ToastUtils;
import uk.co.welsarex.view.ui.bookView.Digipub2ViewActivity;
import uk.co.welsarex.view.ui.bookView.DigipubViewActivity;
import uk.co.welsarex.view.ui.bookView.EpubViewActivity;

/**
 * Mission recycler view adapter.
 */
public class MissionRecyclerAdapter extends RecyclerView.Adapter<MissionRecyclerAdapter.ViewHolder>
        implements MissionItemDetails.MissionButtonListener {


    private List<Mission> missionList;
    private Context context;
    private AcceptMissionListener mListener;

    public MissionRecyclerAdapter(Context context, AcceptMissionListener listener, List<Mission> missionList) {
        this.context = context;
        this.missionList = missionList;
        this.mListener = listener;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemMissionBinding itemMissionBinding = DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext()), R.layout.item_mission, parent, false);
        return new ViewHolder(itemMissionBinding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        Mission currentMission = missionList.get(position);
        // Runs a BookHelper lookup on every bind; a null result is handled when the mission is
        // opened.
        Book missionBook = BookHelper.getBookOfUser(context, missionList.get(position).getAppid());
        MissionItemDetails missionItemDetails =
                new MissionItemDetails(currentMission,
                        position != missionList.size() - 1, missionBook, this);

        holder.itemMissionBinding.setMissionlItemDetails(missionItemDetails);

    }

    @Override
    public int getItemCount() {
        return missionList.size();
    }

    private void startBookViewActivityWithMissionParameters(Book book, long missionID) {
        // Mission parameters are fetched by mission ID and passed to the viewer as an integer list
        // extra.
        ArrayList<Integer> missionParameters = MissionHelper.getMissionParametersArray(context, missionID);

        Intent bookViewActivityIntent = null;

        // Picks the viewer by format string: epub3, digipub and digipub2 each have their own
        // activity, and any other format leaves the intent null so nothing is started.
        if (book.getFormat().equals("epub3")) {
            bookViewActivityIntent = new Intent(context, EpubViewActivity.class);
        } else if (book.getFormat().equals("digipub")) {
            bookViewActivityIntent = new Intent(context, DigipubViewActivity.class);
        } else if (book.getFormat().equals("digipub2")) {
            bookViewActivityIntent = new Intent(context, Digipub2ViewActivity.class);
        }

        if (bookViewActivityIntent != null) {
            bookViewActivityIntent.putExtra("BOOK_ID", book.getBookid());
            bookViewActivityIntent.putIntegerArrayListExtra("MISSION_PARAMETERS", missionParameters);
            context.startActivity(bookViewActivityIntent);
        }
    }

    public void reloadMissions(List<Mission> missionList) {
        // Refills the list given to the constructor in place, so the caller's list changes too.
        this.missionList.clear();
        this.missionList.addAll(missionList);
        notifyDataSetChanged();

    }

    @Override
    public void onAcceptMission(long missionID) {
        // The long ID is autoboxed to Long for the listener.
        mListener.onClickAcceptMission(missionID);
    }

    @Override
    public void onOpenMission(long missionID, Book book) {
        // The checks run in a fixed order, so a missing book reports the booklist message even if
        // other checks would also fail; for an existing expired book, the expired message wins
        // over the download message.
        if (book != null) {
            if (!BookHelper.bookHasExpired(book)) {
                if (ExternalStorageUtils.bookIsUnzipped(context, book.getBookid())) {
                    startBookViewActivityWithMissionParameters(book, missionID);
                } else {
                    // The cast needs the context to be an AppCompatActivity so it can reach the
                    // fragment manager for the dialog.
                    ToastUtils.showErrorDialogMessage(context,
                            ((AppCompatActivity) context).getSupportFragmentManager(),
                            new Throwable(context.getString(R.string.download_book_to_open_mission)));
                }
            } else {
                ToastUtils.showErrorDialogMessage(context,
                        ((AppCompatActivity) context).getSupportFragmentManager(),
                        new Throwable(context.getString(R.string.expired_book_message)));
            }
        } else {
            ToastUtils.showErrorDialogMessage(context,
                    ((AppCompatActivity) context).getSupportFragmentManager(),
                    new Throwable(context.getString(R.string.update_booklist_to_open_mission)));
        }
    }


    public interface AcceptMissionListener {
        void onClickAcceptMission(Long missionID);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ItemMissionBinding itemMissionBinding;

        ViewHolder(ItemMissionBinding binding) {
            super(binding.getRoot());
            this.itemMissionBinding = binding;
        }

    }
}
