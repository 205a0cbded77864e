/*
 * Groups the callback interfaces that host activities implement so dialogs can report button
 * presses; the dialogs that take a listener cast their context to one of these in onAttach. The
 * two package-private empty interfaces only mark whether a callback belongs to a simple-text
 * dialog or an input dialog. Each public interface adds a single method, and NsdDialogListener
 * belongs to neither group.
 */
package uk.co.welsarex.view.dialogs;

/**
 * This class contains the interfaces which are implemented in the activities' classes.
 * The interfaces contain the implemented functionality of the dialogs' buttons.
 */
public class DialogClickListeners {
    interface SimpleTextDialogListener {
    }

    interface InputDialogListener {
    }

    public interface LogoutDialogListener extends SimpleTextDialogListener {
        void onLogoutClickPositive();
    }

    public interface RefreshProfileListener extends SimpleTextDialogListener {
        void onRefreshClickPositive();
    }

    public interface DeleteVideoListener extends SimpleTextDialogListener {
        void onPositiveDeleteVideo(long videoId);
    }

    public interface DeleteBookListener extends SimpleTextDialogListener {
        void onClickDeleteBook();
    }

    public interface BookmarkDialogListener extends InputDialogListener {
        void onAddBookmarkPositiveClick(String text, String idRef);
    }

    public interface DeleteDeviceListener extends SimpleTextDialogListener {
        void onDeleteDeviceClickPositive(String deviceUUID);
    }

    public interface NsdDialogListener {
        void onClickDownloadFromServer();
    }
}
