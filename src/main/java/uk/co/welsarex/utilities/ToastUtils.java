/*
 * Builds and shows the app's dialog fragments and a single reusable toast. Each dialog helper
 * fills a dialog's newInstance factory with resource strings and caller data, then shows it on a
 * fragment manager under a fixed tag. Some helpers take that manager from the context cast to
 * AppCompatActivity. The error and forced-termination helpers pass their text through
 * shouldBeShown, which swaps in the generic error text unless the message contains one of the
 * known localized messages. showMyToast keeps the last toast in a static field so each new toast
 * cancels the previous one.
 */
package uk.co.welsarex.utilities;

import android.content.Context;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import uk.co.welsarex.WelsaRexApplication;
import uk.co.welsarex.R;
import uk.co.welsarex.bonjour.dialogs.NsdDialog;
import uk.co.welsarex.bonjour.dialogs.TransferDialog;
import uk.co.welsarex.models.apiv3.observables.ApiMessageException;
import uk.co.welsarex.view.dialogs.BookmarkDialog;
import uk.co.welsarex.view.dialogs.DeleteBookDialog;
import uk.co.welsarex.view.dialogs.DeleteDeviceDialog;
import uk.co.welsarex.view.dialogs.DeleteVideoDialog;
import uk.co.welsarex.view.dialogs.ErrorMessageDialog;
import uk.co.welsarex.view.dialogs.ForcedTerminationDialog;
import uk.co.welsarex.view.dialogs.LogoutDialog;
import uk.co.welsarex.view.dialogs.PermissionWarningDialog;

public class ToastUtils {

    // constants
    private static final String TAG = "ToastUtils";

    // private variables
    private static Toast mToast = null;

    /**
     * Shows nothing when the error or its message is null, when the message has five characters or
     * fewer, or when the activity is finishing. Messages of ApiMessageException are shown word for
     * word. Any other message is shown only if shouldBeShown matches it; otherwise the
     * generic_error text is used, so "Socket closed" with no known phrase becomes the generic
     * text. The context must be an AppCompatActivity, or the cast throws ClassCastException.
     */
    public static void showErrorDialogMessage(final Context context, final FragmentManager fragmentManager, final Throwable error) {
        // The length test is strict: a message of exactly "Error" (five characters) is dropped,
        // while "Errors" passes on to the dialog.
        if (error != null && error.getMessage() != null && error.getMessage().length() > 5 && !((AppCompatActivity) context).isFinishing()) {
            final String message = error.getMessage();

            ErrorMessageDialog dialog = ErrorMessageDialog.newInstance(
                    (error instanceof ApiMessageException || shouldBeShown(context, message))
                            ? message : context.getString(R.string.generic_error),
                    R.string.ok,
                    0
            );

            // The fixed tag "error_message" is the name under which the fragment manager records
            // this dialog.
            dialog.show(fragmentManager, "error_message");
        }
    }

    /**
     * The title is always the warning resource. The caller's message is passed through unfiltered,
     * with ok and cancel as the button labels.
     */
    public static void showDeleteBookDialog(final Context context, final FragmentManager fm, final String message) {
        DeleteBookDialog dialog = DeleteBookDialog.newInstance(
                context.getString(R.string.warning),
                message,
                R.string.ok,
                R.string.cancel
        );
        dialog.show(fm, "delete_book_dialog");
    }

    /**
     * The video id is carried into the dialog with fixed delete title and text, so it arrives with
     * the dialog's own button handling.
     */
    public static void showDeleteVideoDialog(final Context context, final FragmentManager fm, final long videoId) {
        DeleteVideoDialog dialog = DeleteVideoDialog.newInstance(
                context.getString(R.string.delete),
                context.getString(R.string.delete_video),
                R.string.ok,
                R.string.cancel,
                videoId
        );
        dialog.show(fm, "delete_video");
    }

    /**
     * Passes the caller's bookmark title and list through unchanged beneath the add_bookmark
     * heading, with add and cancel as the button labels.
     */
    public static void showNewBookmarkDialog(
            final Context context,
            final FragmentManager fm,
            final String bookmarkTitle,
            final String bookmarkList
    ) {
        BookmarkDialog dialog = BookmarkDialog.newInstance(
                context.getResources().getString(R.string.add_bookmark),
                bookmarkTitle,
                bookmarkList,
                R.string.add,
                R.string.cancel,
                1);
        dialog.show(fm, "bookmark_dialog");
    }

    /**
     * The title is the literal "Logout", not a resource, so it is not localized. The fragment
     * manager comes from the context, which must therefore be an AppCompatActivity.
     */
    public static void showLogoutDialog(final Context context) {
        LogoutDialog dialog = LogoutDialog.newInstance(
                "Logout",
                context.getResources().getString(R.string.logout),
                R.string.yes,
                R.string.cancel);

        dialog.show(((AppCompatActivity) context).getSupportFragmentManager(), "LOGOUT_DIALOG");
    }

    public static void showDeleteDeviceDialog(final Context context, final String uuid) {
        // Compares this device's stored UUID with the one being deleted. On a match, the dialog
        // uses the delete_current_device text and a logout_button confirm label; otherwise it uses
        // delete_device and yes. The uuid is passed on in both cases.
        boolean isCurrentDeviceBeingDeleted = SharedPreferencesUtils.getUuidValue(context).equals(uuid);
        DeleteDeviceDialog dialog = DeleteDeviceDialog.newInstance(
                "Delete device",
                isCurrentDeviceBeingDeleted
                        ? context.getResources().getString(R.string.delete_current_device)
                        : context.getResources().getString(R.string.delete_device),
                (isCurrentDeviceBeingDeleted)
                        ? R.string.logout_button
                        : R.string.yes,
                R.string.cancel,
                uuid);

        // Like the logout helper, this depends on the context being an AppCompatActivity for its
        // support fragment manager.
        dialog.show(((AppCompatActivity) context).getSupportFragmentManager(), "DELETE_DEVICE_DIALOG");
    }

    /**
     * Skips null messages and messages of two characters or fewer. Unlike showErrorDialogMessage,
     * there is no exception-type bypass, so every message must match shouldBeShown to be shown
     * word for word. The dialog has a single ok button.
     */
    public static void showForcedTerminationDialog(final Context context, final FragmentManager fragmentManager, final String message) {
        if (message != null && message.length() > 2) {
            ForcedTerminationDialog dialog = ForcedTerminationDialog.newInstance(
                    (shouldBeShown(context, message)) ? message : context.getString(R.string.generic_error),
                    R.string.ok
            );
            dialog.show(fragmentManager, "FORCED_TERMINATION_DIALOG");
        }
    }

    /**
     * The message is shown as given, without the shouldBeShown filter, once it is longer than two
     * characters. The tag is always CAMERA_PERMISSION_DIALOG, whatever the message is about.
     */
    public static void showPermissionWarningDialog(final Context context, final FragmentManager fragmentManager, final String message) {
        if (message != null && message.length() > 2) {
            PermissionWarningDialog dialog = PermissionWarningDialog.newInstance(
                    context.getString(R.string.warning),
                    message,
                    R.string.ok
            );
            dialog.show(fragmentManager, "CAMERA_PERMISSION_DIALOG");
        }
    }

    public static void showBonjourTransferDialog(final FragmentManager fm) {
        TransferDialog dialog = new TransferDialog();
        // Marking the dialog non-cancelable means back presses and outside touches do not dismiss
        // it, so only the dialog's own controls can close it.
        dialog.setCancelable(false);
        dialog.show(fm, "TRANSFER_DIALOG");
    }

    /**
     * Unlike the transfer dialog, this one keeps the default cancelable behavior.
     */
    public static void showBonjourDevicesDialog(final FragmentManager fm) {
        NsdDialog dialog = new NsdDialog();
        dialog.show(fm, "NSD_DIALOG");
    }

    /**
     * Uses the application context from WelsaRexApplication, so callers need no context of their
     * own. Canceling the stored toast first makes rapid calls replace the visible toast instead of
     * queuing one behind another. The static field is shared by all callers.
     */
    public static void showMyToast(final String message) {
        if(mToast != null) mToast.cancel();
        mToast = Toast.makeText(WelsaRexApplication.getContext(), message, Toast.LENGTH_LONG);
        mToast.show();
    }

    /**
     * Matches by substring against the current localized text of each resource, so a message that
     * embeds a known phrase among other text also passes. Resources are resolved on every call,
     * and the || chain stops at the first match.
     */
    private static boolean shouldBeShown(final Context context, final String message) {
        return  (message.contains(context.getString(R.string.no_internet_connection))) ||
                (message.contains(context.getString(R.string.no_server_connection))) ||
                (message.contains(context.getString(R.string.profile_update_error))) ||
                (message.contains(context.getString(R.string.book_not_found))) ||
                (message.contains(context.getString(R.string.book_not_available))) ||
                (message.contains(context.getString(R.string.book_contents_not_found))) ||
                (message.contains(context.getString(R.string.not_enough_space))) ||
                (message.contains(context.getString(R.string.download_teacher_photo_error))) ||
                (message.contains(context.getString(R.string.md5_not_match))) ||
                (message.contains(context.getString(R.string.files_corrupted))) ||
                (message.contains(context.getString(R.string.video_unzip_error))) ||
                (message.contains(context.getString(R.string.video_download_error))) ||
                (message.contains(context.getString(R.string.book_delete_error))) ||
                (message.contains(context.getString(R.string.unzip_error))) ||
                (message.contains(context.getString(R.string.not_enough_memory))) ||
                (message.contains(context.getString(R.string.delete_device_error))) ||
                (message.contains(context.getString(R.string.redeem_code_error))) ||
                (message.contains(context.getString(R.string.redeem_code_invalid))) ||
                (message.contains(context.getString(R.string.book_does_not_belong))) ||
                (message.contains(context.getString(R.string.book_needs_browser))) ||
                (message.contains(context.getString(R.string.book_needs_digibooks_app))) ||
                (message.contains(context.getString(R.string.maintenance_mode))) ||
                (message.contains(context.getString(R.string.book_has_expired))) ||
                (message.contains(context.getString(R.string.redeem_code_taken))) ||
                (message.contains(context.getString(R.string.subscription_still_active))) ||
                (message.contains(context.getString(R.string.mission_accept_error))) ||
                (message.contains(context.getString(R.string.no_mission_found))) ||
                (message.contains(context.getString(R.string.code_too_short))) ||
                (message.contains(context.getString(R.string.no_mission_available))) ||
                (message.contains(context.getString(R.string.register_token_error))) ||
                (message.contains(context.getString(R.string.not_registered))) ||
                (message.contains(context.getString(R.string.too_many_devices))) ||
                (message.contains(context.getString(R.string.remove_token_error))) ||
                (message.contains(context.getString(R.string.progress__error))) ||
                (message.contains(context.getString(R.string.about_error))) ||
                (message.contains(context.getString(R.string.invalid_password))) ||
                (message.contains(context.getString(R.string.invalid_username))) ||
                (message.contains(context.getString(R.string.expired_session_error))) ||
                (message.contains(context.getString(R.string.connection_time_out_error))) ||
                (message.contains(context.getString(R.string.book_is_inactive))) ||
                (message.contains(context.getString(R.string.already_purchased_book))) ||
                (message.contains(context.getString(R.string.inactive_user_error))) ||
                (message.contains(context.getString(R.string.no_internet_browser))) ||
                (message.contains(context.getString(R.string.update_booklist_to_open_mission))) ||
                (message.contains(context.getString(R.string.download_book_to_open_mission))) ||
                (message.contains(context.getString(R.string.no_students_subscribed))) ||
                (message.contains(context.getString(R.string.attributes_missing_error))) ||
                (message.contains(context.getString(R.string.exceeded_subscriptions))) ||
                (message.contains(context.getString(R.string.no_wifi_connection))) ||
                (message.contains(context.getString(R.string.rooted_device))) ||
                (message.contains(context.getString(R.string.unavailable_external_storage))) ||
                (message.contains(context.getString(R.string.camera_error))) ||
                (message.contains(context.getString(R.string.database_access_error))) ||
                (message.contains(context.getString(R.string.update_your_app))) ||
                (message.contains(context.getString(R.string.redeem_code_not_activated))) ||
                (message.contains(context.getString(R.string.redeem_code_expired))) ||
                (message.contains(context.getString(R.string.redeem_coded_exceeded_usages))) ||
                (message.contains(context.getString(R.string.redeem_code_used))) ||
                (message.contains(context.getString(R.string.redeem_code_not_active_country))) ||
                (message.contains(context.getString(R.string.bonjour_discovery_error))) ||
                (message.contains(context.getString(R.string.out_of_memory_error_pdf))) ||
                (message.contains(context.getString(R.string.too_many_attempts_biometric))) ||
                (message.contains(context.getString(R.string.no_email_client))) ||
                (message.contains(context.getString(R.string.no_camera_available))) ||
                (message.contains(context.getString(R.string.authentication_error))) ||
                (message.contains(context.getString(R.string.file_decryption_error))) ||
                (message.contains(context.getString(R.string.download_book_again))) ||
                (message.contains(context.getString(R.string.bonjour_discovery_error))) ||
                (message.contains(context.getString(R.string.update_booklist_to_open_assignment))) ||
                (message.contains(context.getString(R.string.download_book_to_open_assignment)));
    }
}
