/*
 * Pairs a mission with its book for one list row, copying the mission title, book name and status
 * at construction. The accept and open actions report the mission id, plus the book when opening,
 * to the owner's listener.
 */
package uk.co.welsarex.models;

import uk.co.welsarex.models.dao.Book;
import uk.co.welsarex.models.dao.Mission;

public class MissionItemDetails {

    private Mission mission;
    private Book book;
    
    private MissionButtonListener mListener;

    private String title, bookTitle, status;

    private boolean dividerShown;

    /**
     * Both mission and book must be non-null, because setUpViews reads them right away.
     */
    public MissionItemDetails(Mission mission, boolean dividerShown, Book book, MissionButtonListener listener) {
        this.mission = mission;
        this.mListener = listener;
        this.book = book;
        this.dividerShown = dividerShown;

        setUpViews();
    }

    /**
     * Accept sends only the mission id, while open also hands over the book given at construction.
     */
    public void acceptMission() {
        mListener.onAcceptMission(mission.getMissionid());
    }

    public void openMission() {
        mListener.onOpenMission(mission.getMissionid(), book);
    }

    private void setUpViews() {
        title = mission.getTitle();
        bookTitle = book.getName();
        status = mission.getStatus();
    }

    public String getTitle() {
        return title;
    }

    public String getBookTitle() {
        return bookTitle;
    }

    public String getStatus() {
        return status;
    }

    public boolean isDividerShown() {
        return dividerShown;
    }

    public interface MissionButtonListener {
        void onAcceptMission(long missionId);
        void onOpenMission(long missionId, Book book);
    }
}
