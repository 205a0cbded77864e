/*
 * Hosts the main screen's four tabs in a pager that moves only when a bottom-navigation item is
 * selected. It turns the LiveData events of MainViewModel and BonjourViewModel into dialogs,
 * viewer and progress launches, downloads and the login redirect. onCreate calls setupBindings
 * before setupLiveData because the observers and listeners use the binding and view models created
 * there. The pager adapter hands each tab fragment back through the setters, so the buttons and
 * dialog callbacks can reach them. A local broadcast receiver lives from onCreate to onDestroy,
 * and the results of the viewers and settings return through onActivityResult.
 */
package uk.co.welsarex.view.ui.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import uk.co.welsarex.R;
import uk.co.welsarex.bonjour.viewmodels.BonjourViewModel;
import uk.co.welsarex.databinding.ActivityMainBinding;
import uk.co.welsarex.models.bookStates.BookStateManager;
import uk.co.welsarex.models.dao.Book;
import uk.co.welsarex.models.dao.utils.BaseHelper;
import uk.co.welsarex.models.dao.utils.BookHelper;
import uk.co.welsarex.models.dao.utils.UserHelper;
import uk.co.welsarex.progressMVP.ui.ProgressActivityLandscape;
import uk.co.welsarex.progressMVP.ui.ProgressActivityPortrait;
import uk.co.welsarex.services.MyFirebaseMessagingService;
import uk.co.welsarex.utilities.AppRateUtils;
import uk.co.welsarex.utilities.SharedPreferencesUtils;
import uk.co.welsarex.utilities.ToastUtils;
import uk.co.welsarex.view.adapters.MainActivityPagerAdapter;
import uk.co.welsarex.view.adapters.MainActivityPagerAdapter.FRAGMENTS;
import uk.co.welsarex.view.adapters.notifications.NotificationRecyclerAdapter;
import uk.co.welsarex.view.dialogs.DialogClickListeners;
import uk.co.welsarex.view.dialogs.InputDialog;
import uk.co.welsarex.view.ui.bookView.Digipub2ViewActivity;
import uk.co.welsarex.view.ui.bookView.DigipubViewActivity;
import uk.co.welsarex.view.ui.bookView.EpubViewActivity;
import uk.co.welsarex.view.ui.bookView.Html5ViewActivity;
import uk.co.welsarex.view.ui.bookView.PdfActivity;
import uk.co.welsarex.view.ui.login.LoginActivity;
import uk.co.welsarex.view.ui.settings.SettingsActivity;
import uk.co.welsarex.viewmodels.BookCardViewModel;
import uk.co.welsarex.viewmodels.MainViewModel;

/**
 * Main screen: library, profile, assignments and notifications tabs switched by the bottom
 * navigation. It carries out what the MainViewModel events ask (dialogs, opening books and
 * progress, downloads) and hosts the listeners its dialogs and lists call back.
 */
public class MainActivity extends AppCompatActivity implements DialogClickListeners.DeleteBookListener,
        DialogClickListeners.DeleteDeviceListener, DialogClickListeners.LogoutDialogListener,
        DialogClickListeners.NsdDialogListener, NotificationRecyclerAdapter.NotificationRecyclerListener {
    private static final String TAG = "MainActivity";
    /**
     * Request codes that let onActivityResult tell a returning book viewer (from openBook) from
     * the settings screen (from the settings button).
     */
    private static final int REQUEST_BOOK_VIEW = 1;
    private static final int REQUEST_SETTINGS = 2;
    /**
     * Bottom navigation item of each tab, in the pager order of MainActivityPagerAdapter.FRAGMENTS.
     */
    private static final int[] TAB_ITEMS = {R.id.navigation_library, R.id.navigation_profile,
            R.id.navigation_assignments, R.id.navigation_notifications};

    private ActivityMainBinding binding;
    private MainViewModel mainViewModel;
    private BonjourViewModel bonjourViewModel;
    /**
     * Decides whether the toolbar is locked, using page changes and app bar offsets.
     */
    private ViewPagerAppbarManager viewPagerAppbarManager;
    /**
     * Kept as a field so onDestroy unregisters the same instance that onCreate registered.
     */
    private NewNotificationReceiver mReceiver;

    /**
     * The tab fragments stay null until MainActivityPagerAdapter passes them in, so the lambdas
     * and callbacks that use them need that tab to have been created.
     */
    private LibraryFragment libraryFragment;
    private ProfileFragment profileFragment;
    private AssignmentsFragment assignmentsFragment;
    private NotificationFragment notificationFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupBindings();
        setupLiveData();

        mReceiver = new NewNotificationReceiver();
        // Local broadcasts stay inside the app process; this receiver hears only the
        // new-notification event.
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver,
                new IntentFilter(MyFirebaseMessagingService.NEW_NOTIFICATION_EVENT));

        // Runs on every creation, rotations included; the preference is checked again after the
        // settings screen returns.
        startBonjourServerIfAllowed();
        // A rotation is not a new launch for the rate prompt, nor a new notification action.
        if (savedInstanceState != null) return;
        // The instance is not kept; it is constructed only for its effect.
        new AppRateUtils(this);

        // A notification's action opens the tab it names.
        String action = getIntent().getStringExtra("action");
        // Unknown or missing actions leave the default tab. setSelectedItemId runs the
        // item-selected listener, which moves the pager to the matching page.
        if (action != null) {
            if (action.equals("new_mission")) {
                binding.bottomNavigation.setSelectedItemId(TAB_ITEMS[FRAGMENTS.PROFILE_FRAGMENT.getValue()]);
            } else if (action.equals("newassignment") || action.equals("dueassignment")) {
                binding.bottomNavigation.setSelectedItemId(TAB_ITEMS[FRAGMENTS.ASSIGNMENTS_FRAGMENT.getValue()]);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
    }

    private void setupBindings() {
        // Inflates activity_main through data binding and makes it the content view.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        // Both view models are scoped to this activity, so they survive rotation and the tab
        // fragments can fetch the same instances.
        mainViewModel = new ViewModelProvider(this).get(MainViewModel.class);
        bonjourViewModel = new ViewModelProvider(this).get(BonjourViewModel.class);
        viewPagerAppbarManager = new ViewPagerAppbarManager(binding.toolbar);
        binding.setMainViewModel(mainViewModel);
        binding.setViewPagerAppbarManager(viewPagerAppbarManager);
        // Lets LiveData expressions in the layout update while the activity is active.
        binding.setLifecycleOwner(this);

        // The adapter receives the activity so it can call the fragment setters below.
        binding.content.setAdapter(new MainActivityPagerAdapter(getSupportFragmentManager(), this));
        binding.content.addOnPageChangeListener(viewPagerAppbarManager.getPageChangeListener());
        // The toolbar is locked only once the app bar has expanded (offset 0).
        binding.appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) ->
                viewPagerAppbarManager.setAppBarLayoutLockMode(verticalOffset));

        binding.bottomNavigation.setOnItemSelectedListener(item -> {
            // Finds the page by the item's position in TAB_ITEMS; for example,
            // navigation_assignments sits at index 2 and shows page 2. Passing false jumps
            // straight to the page without an animation.
            for (int i = 0; i < TAB_ITEMS.length; i++) {
                if (TAB_ITEMS[i] == item.getItemId()) binding.content.setCurrentItem(i, false);
            }
            // Switching pages fires no offset event, so the lock mode is worked out again from the
            // app bar's current top.
            viewPagerAppbarManager.setAppBarLayoutLockMode(binding.appBarLayout.getTop());
            // Returning true marks the tapped item as selected.
            return true;
        });

        // Depends on libraryFragment having been set by the adapter.
        findViewById(R.id.layout_switch_button).setOnClickListener(v -> libraryFragment.switchLayout());
        // Started for a result so that the REQUEST_SETTINGS branch of onActivityResult runs when
        // the screen closes.
        findViewById(R.id.settings_button).setOnClickListener(v ->
                startActivityForResult(new Intent(this, SettingsActivity.class), REQUEST_SETTINGS));
        // Confirming the logout dialog calls back into onLogoutClickPositive.
        findViewById(R.id.logout_button).setOnClickListener(v -> ToastUtils.showLogoutDialog(this));
    }

    private void setupLiveData() {
        // Every observer is bound to this activity's lifecycle, so events are delivered only while
        // it is started, and the observers are removed when it is destroyed.
        mainViewModel.getOpenBookClicked().observe(this, this::openBook);
        mainViewModel.getShowProgressClicked().observe(this, this::openProgress);
        mainViewModel.getBookDownloadClicked().observe(this, this::onBookDownloadClicked);
        mainViewModel.getDeleteWarningMessage().observe(this, message ->
                ToastUtils.showDeleteBookDialog(this, getSupportFragmentManager(), message));
        mainViewModel.getErrorMessage().observe(this, this::showError);
        // Plain messages reuse the same error dialog as errors.
        mainViewModel.getMessage().observe(this, this::showError);
        mainViewModel.getMoveToLoginActivity().observe(this, this::moveToLoginActivity);
        // The dialog sends the code back by calling setRedeemCode on this same activity-scoped
        // MainViewModel.
        mainViewModel.getClickedFab().observe(this, unused ->
                new RedeemCodeDialog().show(getSupportFragmentManager(), "REDEEM_CODE_DIALOG"));

        // The server thread reports "zipping" when a nearby device asks for a book.
        bonjourViewModel.getState().observe(this, state -> {
            if (BonjourViewModel.ZIPPING.equals(state)) ToastUtils.showBonjourTransferDialog(getSupportFragmentManager());
        });
    }

    private void showError(Throwable error) {
        ToastUtils.showErrorDialogMessage(this, getSupportFragmentManager(), error);
    }

    private void startBonjourServerIfAllowed() {
        if (SharedPreferencesUtils.getAllowP2Psharing(this)) bonjourViewModel.InitializeBonjourServer();
    }

    /**
     * Opens the viewer of the book's format; its result may carry a message and a delete request.
     */
    private void openBook(long bookId) {
        Book book = BookHelper.getBookOfUser(this, bookId);
        // No book for the current user means nothing is opened.
        if (book == null) return;
        Class<?> viewer;
        // Each known format picks its viewer class; any other format returns without opening
        // anything.
        switch (book.getFormat()) {
            case BaseHelper.EPUB3: viewer = EpubViewActivity.class; break;
            case BaseHelper.DIGIPUB: viewer = DigipubViewActivity.class; break;
            case BaseHelper.DIGIPUB2: viewer = Digipub2ViewActivity.class; break;
            case BaseHelper.PDF: viewer = PdfActivity.class; break;
            case BaseHelper.HTML5: viewer = Html5ViewActivity.class; break;
            default: return;
        }
        Intent intent = new Intent(this, viewer);
        intent.putExtra("BOOK_ID", bookId);
        // Started for a result, so onActivityResult can show the viewer's message and carry out
        // its delete request.
        startActivityForResult(intent, REQUEST_BOOK_VIEW);
    }

    private void openProgress(long bookId) {
        // The orientation at the moment of the tap decides which progress activity opens.
        boolean isLandscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        Intent intent = new Intent(this, isLandscape ? ProgressActivityLandscape.class : ProgressActivityPortrait.class);
        // The key here is "bookID", not the "BOOK_ID" that openBook uses.
        intent.putExtra("bookID", bookId);
        startActivity(intent);
    }

    /**
     * With nearby sharing on, the nearby devices that hold the book are offered first; otherwise
     * the book joins the download queue.
     */
    private void onBookDownloadClicked(BookCardViewModel bookCardViewModel) {
        BookStateManager bookStateManager = bookCardViewModel.getBookStateManager();
        if (SharedPreferencesUtils.getAllowP2Psharing(this)) {
            // The book is set before the dialog starts discovery, which reads it.
            bonjourViewModel.setCurrentBook(bookStateManager.getCurrentBook());
            // Kept so that onClickDownloadFromServer can queue this same book if the user picks
            // the server instead.
            bonjourViewModel.setBookStateManager(bookStateManager);
            ToastUtils.showBonjourDevicesDialog(getSupportFragmentManager());
        } else {
            bookStateManager.addToQueue();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful viewer result that carries data is handled.
        if (requestCode == REQUEST_BOOK_VIEW && resultCode == RESULT_OK && data != null) {
            String toastMessage = data.getStringExtra("TOAST_MESSAGE");
            // The text is wrapped in a Throwable so it can reuse the error dialog.
            if (toastMessage != null) showError(new Throwable(toastMessage));
            // Follows the same path as confirming the delete dialog, but only when a book view
            // model is currently selected.
            if (data.getBooleanExtra("SHOULD_DELETE_BOOK", false) && mainViewModel.getSelectedBookViewModel() != null) {
                mainViewModel.getSelectedBookViewModel().deleteClickPositive();
            }
        } else if (requestCode == REQUEST_SETTINGS) {
            // RESULT_OK means cellular downloads were just allowed, so covers may load now.
            if (resultCode == RESULT_OK && libraryFragment != null) libraryFragment.refreshLibraryRecyclerAdapter();
            // Runs whatever the result code is, so a sharing preference switched on in settings
            // starts the server without a restart.
            startBonjourServerIfAllowed();
        }
    }

    /**
     * Forgets the signed-in user and session, and opens the login screen showing the message.
     *
     * @param message message for the login screen, or null
     */
    public void moveToLoginActivity(String message) {
        // A stored user id of -1 and a null session token together mark that nobody is signed in.
        UserHelper.deleteUserPassword(this);
        SharedPreferencesUtils.saveLoggedInUserIdValue(this, -1L);
        SharedPreferencesUtils.saveSessionToken(this, null);

        Intent loginIntent = new Intent(this, LoginActivity.class);
        loginIntent.putExtra("TOAST_MESSAGE", message);
        // Clearing the task means Back from the login screen cannot return to this activity.
        loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(loginIntent);
        finish();
    }

    @Override
    public void onClickDeleteBook() {
        // Acts on whichever book view model MainViewModel currently holds as selected.
        mainViewModel.getSelectedBookViewModel().deleteClickPositive();
    }

    @Override
    public void onDeleteDeviceClickPositive(String deviceUUID) {
        // Forwards the confirmed device to the profile tab, which must already have been created.
        profileFragment.deleteDevice(deviceUUID);
    }

    @Override
    public void onLogoutClickPositive() {
        // On this side, confirming logout only asks MainViewModel to remove the messaging token.
        mainViewModel.removeFcmToken();
    }

    @Override
    public void onClickDownloadFromServer() {
        // Queues the book whose BookStateManager onBookDownloadClicked stored in bonjourViewModel.
        bonjourViewModel.getBookStateManager().addToQueue();
    }

    @Override
    public void onNotificationTouch(long notificationID) {
        mainViewModel.setNotificationNotNewOnTouch(notificationID);
    }

    /**
     * Called by MainActivityPagerAdapter when the tab's fragment is instantiated.
     */
    public void setLibraryFragment(LibraryFragment libraryFragment) {
        this.libraryFragment = libraryFragment;
    }

    /**
     * Called by MainActivityPagerAdapter when the tab's fragment is instantiated.
     */
    public void setProfileFragment(ProfileFragment profileFragment) {
        this.profileFragment = profileFragment;
    }

    /**
     * Called by MainActivityPagerAdapter when the tab's fragment is instantiated.
     */
    public void setAssignmentsFragment(AssignmentsFragment assignmentsFragment) {
        this.assignmentsFragment = assignmentsFragment;
    }

    /**
     * Called by MainActivityPagerAdapter when the tab's fragment is instantiated.
     */
    public void setNotificationFragment(NotificationFragment notificationFragment) {
        this.notificationFragment = notificationFragment;
    }

    /**
     * Reloads the notification list when a push message arrives while the app is visible.
     */
    private class NewNotificationReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The intent's content is ignored; the whole list is reloaded.
            mainViewModel.refreshNotificationList();
        }
    }

    /**
     * Asks for a redeem code and hands it to the host's MainViewModel.
     */
    public static class RedeemCodeDialog extends InputDialog {
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Reuses the shared dialog_input layout and sets the title, hint and button labels on
            // it.
            View view = inflater.inflate(R.layout.dialog_input, container, false);
            EditText input = view.findViewById(R.id.input);
            Button positiveButton = view.findViewById(R.id.positive_button);
            Button negativeButton = view.findViewById(R.id.negative_button);

            ((TextView) view.findViewById(R.id.title)).setText(R.string.redeem_code);
            input.setHint(R.string.redeem_code_hint);
            positiveButton.setText(R.string.ok);
            positiveButton.setOnClickListener(v -> {
                // Trimming makes a code of only spaces count as empty.
                String code = input.getText().toString().trim();
                if (code.isEmpty()) {
                    ToastUtils.showMyToast(getString(R.string.code_too_short));
                } else {
                    // requireActivity gives the MainViewModel that MainActivity uses; the dialog
                    // closes only after a non-empty code has been handed over.
                    new ViewModelProvider(requireActivity()).get(MainViewModel.class).setRedeemCode(code);
                    dismiss();
                }
            });
            negativeButton.setText(R.string.cancel);
            negativeButton.setOnClickListener(v -> dismiss());
            return view;
        }
    }
}
