/*
 * Holds the state for a screen listing the user's books, notifications and assignments, and
 * handles book-card actions and coupon redemption. Lists are read from local storage through the
 * helper classes and published through LiveData. Server work runs as RxJava subscriptions
 * collected in one CompositeDisposable, which onCleared clears; this covers fetching available
 * books and removing the device token. Coupon redemption and the background refresh report back
 * through the two listener interfaces this class implements, and each successful path ends by
 * reloading the local book list. Book cards call the package-private setters, which record the
 * selected card and fire the matching event for the view to observe.
 */
package uk.co.welsarex.viewmodels;

import android.app.Application;
import android.util.LongSparseArray;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.iid.FirebaseInstanceId;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import uk.co.welsarex.models.apiv3.observables.AvailableBooksObservable;
import uk.co.welsarex.models.apiv3.observables.FcmTokenObservable;
import uk.co.welsarex.models.apiv3.responses.AvailableBooksResponse;
import uk.co.welsarex.models.apiv3.responses.FcmTokenResponse;
import uk.co.welsarex.models.apiv3.retrofit.NoInternetException;
import uk.co.welsarex.models.apiv3.retrofit.calls.CouponRedeemCall;
import uk.co.welsarex.models.apiv3.retrofit.responses.CouponRedeemResponse;
import uk.co.welsarex.models.bookStates.BookStateManager;
import uk.co.welsarex.models.dao.Assignment;
import uk.co.welsarex.models.dao.Book;
import uk.co.welsarex.models.dao.Notification;
import uk.co.welsarex.models.dao.utils.AssignmentHelper;
import uk.co.welsarex.models.dao.utils.BookHelper;
import uk.co.welsarex.models.dao.utils.NotificationHelper;
import uk.co.welsarex.models.dao.utils.UserHelper;
import uk.co.welsarex.utilities.SilentRefresh;
import uk.co.welsarex.utilities.SingleLiveEvent;

public class MainViewModel extends AndroidViewModel
        implements CouponRedeemCall.RedeemCouponListener, SilentRefresh.SilentRefreshListener {

    private static final String TAG = "MainViewModel";

    private SingleLiveEvent<BookCardViewModel> bookDownloadClicked = new SingleLiveEvent<>();

    public static final String PROGRESS_ONGOING = "PROGRESS_ONGOING";
    public static final String PROGRESS_COMPLETED = "PROGRESS_COMPLETED";
    /**
     * Holds one of the two PROGRESS_ constants once a redeem or token call has started; it is
     * never set in the constructor, so it stays null until then.
     */
    private MutableLiveData<String> progressState = new MutableLiveData<>();

    private MutableLiveData<List<Book>> bookList = new MutableLiveData<>();
    private MutableLiveData<List<Notification>> notificationList = new MutableLiveData<>();
    private MutableLiveData<List<Assignment>> assignmentList = new MutableLiveData<>();

    /**
     * True from the moment the server book fetch is subscribed until it terminates, whether it
     * succeeds or fails.
     */
    private MutableLiveData<Boolean> mSwipe = new MutableLiveData<>();
    private SingleLiveEvent<String> moveToLoginActivity = new SingleLiveEvent<>();
    private SingleLiveEvent<Throwable> message = new SingleLiveEvent<>();

    private SingleLiveEvent<Void> clickedFab = new SingleLiveEvent<>();

    private SingleLiveEvent<Throwable> errorMessage = new SingleLiveEvent<>();

    private SingleLiveEvent<Long> showProgressClicked = new SingleLiveEvent<>();
    private SingleLiveEvent<Long> openBookClicked = new SingleLiveEvent<>();
    private SingleLiveEvent<String> deleteWarningMessage = new SingleLiveEvent<>();

    /**
     * Static, so one list is shared by every MainViewModel instance and is not reset by onCleared;
     * getDownloadOrUpdateQueue returns this same list object, not a copy.
     */
    private static List<Long> downloadOrUpdateQueue = new ArrayList<>();
    /**
     * Maps a book id to its BookStateManager. Nothing in this class adds to it;
     * getBookStateManagers hands out this same map.
     */
    private LongSparseArray<BookStateManager> bookStateManagers = new LongSparseArray<>();

    private Application application;

    /**
     * The last card passed to setDeleteWarningMessage or setOpenBookClicked, so the view can act
     * on it while handling those events.
     */
    private BookCardViewModel selectedBookViewModel;
    private final CompositeDisposable disposables = new CompositeDisposable();;

    /**
     * Local data is published synchronously before the background refresh starts, and
     * onSilentRefreshComplete reloads books when that refresh ends. The refresh is given the same
     * CompositeDisposable that onCleared clears.
     */
    public MainViewModel(Application application) {
        super(application);
        this.application = application;
        refreshBookListLocal();
        refreshNotificationList();
        refreshAssignmentsList();
        new SilentRefresh(application, disposables, this).refreshBooks();
    }

    @Override
    protected void onCleared() {
        disposables.clear();
    }

    /**
     * Books are reloaded and then assignments, so every path that refreshes books also refreshes
     * assignments: server fetch, coupon redemption and silent refresh.
     */
    private void refreshBookListLocal() {
        bookList.setValue(BookHelper.getAllBooksOfUser(application));
        refreshAssignmentsList();
    }

    /**
     * Needs a current user in local storage, because that user's id selects which notifications
     * are loaded.
     */
    public void refreshNotificationList() {
        notificationList.setValue(NotificationHelper.getNotificationsOfUser(application,
                UserHelper.getCurrentUser(application)
                        .getId()));
    }

    public void refreshAssignmentsList() {
        assignmentList.setValue(AssignmentHelper.getAssignmentsOfUser(application));
    }

    /**
     * Fetches the server's available books. The response object is not read; success only triggers
     * a reload from local storage.
     */
    public void refreshBookListServer() {
        Observable<AvailableBooksResponse> availableBooksObservable
                = new AvailableBooksObservable(application).getAvailableBooksObservable();
        addAvailableBooksDisposable(availableBooksObservable);
    }

    /**
     * If the CouponRedeemCall constructor throws NoInternetException, progress is never set to
     * ongoing and the error goes straight to errorMessage. Otherwise the result arrives through
     * onBooksReceived, onCouponRedeemFailed or moveToLoginActivity, and each of these sets
     * PROGRESS_COMPLETED.
     */
    public void setRedeemCode(String redeemCode) {
        try {
            new CouponRedeemCall(application, redeemCode, this);
            progressState.setValue(PROGRESS_ONGOING);
        } catch (NoInternetException e) {
            errorMessage.setValue(e);
        }
    }

    /**
     * doOnTerminate runs on both completion and error, so the flag returns to false either way.
     * Errors here go to message, not errorMessage.
     */
    private void addAvailableBooksDisposable(Observable<AvailableBooksResponse> availableBooksObservable) {
        disposables.add(availableBooksObservable.
                doOnSubscribe(disposable -> mSwipe.setValue(true)).
                doOnTerminate(() -> mSwipe.setValue(false)).
                subscribe(
                        response -> refreshBookListLocal(),
                        error -> message.setValue(error)
                ));
    }

    /**
     * The token is obtained asynchronously, and the removal request is built only inside the
     * success listener. Only a success listener is registered here.
     */
    public void removeFcmToken() {
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(instanceIdResult -> {
            String token = instanceIdResult.getToken();
            Observable<FcmTokenResponse> fcmTokenObservable
                    = new FcmTokenObservable(application, token, false).getFcmTokenObservable();
            addFcmTokenDisposable(fcmTokenObservable);
        });
    }

    /**
     * Both outcomes end in a null value on moveToLoginActivity: directly on success, or through
     * fcmTokenFailed after the error is reported.
     */
    private void addFcmTokenDisposable(Observable<FcmTokenResponse> tokenObservable) {
        disposables.add(tokenObservable.
                doOnSubscribe(disposable -> progressState.setValue(PROGRESS_ONGOING)).
                doOnTerminate(() -> progressState.setValue(PROGRESS_COMPLETED)).
                subscribe(
                        fcmTokenResponse -> moveToLoginActivity.setValue(null),
                        this::fcmTokenFailed
                ));
    }

    /**
     * The error is set before the login event, so observers receive the message first.
     */
    private void fcmTokenFailed(Throwable throwable) {
        message.setValue(throwable);
        moveToLoginActivity.setValue(null);
    }

    public void onClickedFab() {
        clickedFab.setValue(null);
    }

    /**
     * Called by book cards in this package; forwards the card to observers of
     * getBookDownloadClicked.
     */
    void onClickDownloadBook(BookCardViewModel bookCardViewModel) {
        bookDownloadClicked.setValue(bookCardViewModel);
    }


    public LiveData<List<Book>> getBookList() {
        return bookList;
    }

    public LiveData<String> getProgressState() {
        return progressState;
    }

    public SingleLiveEvent<String> getMoveToLoginActivity() {
        return moveToLoginActivity;
    }

    public SingleLiveEvent<Throwable> getMessage() {
        return message;
    }

    public SingleLiveEvent<Void> getClickedFab() {
        return clickedFab;
    }

    public MutableLiveData<Boolean> getmSwipe() {
        return mSwipe;
    }

    public List<Long> getDownloadOrUpdateQueue() {
        return downloadOrUpdateQueue;
    }

    public LongSparseArray<BookStateManager> getBookStateManagers() {
        return bookStateManagers;
    }

    public MutableLiveData<List<Notification>> getNotificationList() {
        return notificationList;
    }

    public MutableLiveData<List<Assignment>> getAssignmentList() {
        return assignmentList;
    }

    public SingleLiveEvent<BookCardViewModel> getBookDownloadClicked() {
        return bookDownloadClicked;
    }

    public SingleLiveEvent<Throwable> getErrorMessage() {
        return errorMessage;
    }

    public SingleLiveEvent<String> getDeleteWarningMessage() {
        return deleteWarningMessage;
    }

    void setErrorMessage(Throwable errorMessage) {
        this.errorMessage.setValue(errorMessage);
    }

    /**
     * The card is stored before the event fires, so getSelectedBookViewModel already returns it
     * when observers run.
     */
    void setDeleteWarningMessage(String deleteWarningMessage, BookCardViewModel model) {
        this.selectedBookViewModel = model;
        this.deleteWarningMessage.setValue(deleteWarningMessage);
    }

    /**
     * Same ordering as setDeleteWarningMessage: the card is stored first, then the book id is
     * emitted.
     */
    void setOpenBookClicked(BookCardViewModel model, long bookId) {
        this.selectedBookViewModel = model;
        openBookClicked.setValue(bookId);
    }

    public SingleLiveEvent<Long> getOpenBookClicked() {
        return openBookClicked;
    }

    void setShowProgressClicked(Long bookId) {
        this.showProgressClicked.setValue(bookId);
    }

    public SingleLiveEvent<Long> getShowProgressClicked() {
        return showProgressClicked;
    }

    public BookCardViewModel getSelectedBookViewModel() {
        return selectedBookViewModel;
    }

    @Override
    public void onBooksReceived(CouponRedeemResponse couponRedeemResponse) {
        BookHelper.addBooksFromCoupon(application, couponRedeemResponse.getRedeemedBooks());
        progressState.setValue(PROGRESS_COMPLETED);
        refreshBookListLocal();
    }

    @Override
    public void onCouponRedeemFailed(Throwable throwable) {
        progressState.setValue(PROGRESS_COMPLETED);
        errorMessage.setValue(throwable);
    }

    @Override
    public void moveToLoginActivity(String message) {
        progressState.setValue(PROGRESS_COMPLETED);
        moveToLoginActivity.setValue(message);
    }

    @Override
    public void onSilentRefreshComplete() {
        refreshBookListLocal();
    }

    /**
     * Marks the notification as no longer new in storage, then reloads the list so observers see
     * the change.
     */
    public void setNotificationNotNewOnTouch(long notificationId) {
        NotificationHelper.setNotificationNotNew(application, notificationId);
        refreshNotificationList();
    }

}
