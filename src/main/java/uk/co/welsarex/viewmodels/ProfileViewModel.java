/*
 * Holds the data for a profile screen: the current user, a ProfileDetails built from that user,
 * and LiveData lists of the user's devices and subschools. Local data is reloaded through
 * refreshProfileLocal, which also runs when the background refresh started in the constructor
 * completes. Server calls that fetch the profile or delete a device run as RxJava subscriptions in
 * one CompositeDisposable. loadingState and swipeState track those calls, and onObservableError
 * handles their failures.
 */
package uk.co.welsarex.viewmodels;

import android.app.Application;
import android.widget.ImageView;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.Glide;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import uk.co.welsarex.R;
import uk.co.welsarex.models.ProfileDetails;
import uk.co.welsarex.models.apiv3.observables.DeleteDeviceObservable;
import uk.co.welsarex.models.apiv3.observables.ProfileObservable;
import uk.co.welsarex.models.apiv3.responses.DeleteDeviceResponse;
import uk.co.welsarex.models.apiv3.responses.ProfileResponse;
import uk.co.welsarex.models.dao.Device;
import uk.co.welsarex.models.dao.Subschool;
import uk.co.welsarex.models.dao.User;
import uk.co.welsarex.models.dao.utils.UserHelper;
import uk.co.welsarex.utilities.FirebaseUtils;
import uk.co.welsarex.utilities.SilentRefresh;
import uk.co.welsarex.utilities.SingleLiveEvent;

public class ProfileViewModel extends AndroidViewModel implements SilentRefresh.SilentRefreshListener{

    public static final String LOADING = "LOADING";
    public static final String COMPLETED = "COMPLETED";
    public static final String SWIPE_LOADING = "SWIPE_LOADING";
    public static final String SWIPE_COMPLETED = "SWIPE_COMPLETED";
    private static final String TAG = "ProfileViewModel";
    private ProfileDetails profileDetails;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private MutableLiveData<String> loadingState = new MutableLiveData<>();
    private MutableLiveData<String> swipeState = new MutableLiveData<>();
    private MutableLiveData<List<Device>> userDevices = new MutableLiveData<>();
    private MutableLiveData<List<Subschool>> userSubschools = new MutableLiveData<>();
    private SingleLiveEvent<Throwable> errorMessage = new SingleLiveEvent<>();
    private User userProfile;
    private Application application;
    /**
     * The uuid passed to the most recent deleteDevice call, returned by getUuid.
     */
    private String Uuid;

    /**
     * userDevices and userSubschools stay unset until refreshProfileLocal runs, for example when
     * the silent refresh completes.
     */
    public ProfileViewModel(Application application) {
        super(application);
        this.application = application;
        userProfile = UserHelper.getCurrentUser(application);
        profileDetails = new ProfileDetails(userProfile);
        new SilentRefresh(application, disposables, this).refreshProfile();
    }

    @Override
    protected void onCleared() {
        disposables.clear();
    }

    /**
     * Order matters here. The user is reloaded and its device and subschool lists are reset before
     * ProfileDetails is rebuilt and the lists are read. This way both the details and the
     * observers see the reloaded data.
     */
    public void refreshProfileLocal() {
        userProfile.refresh();
        userProfile.resetDevices();
        userProfile.resetSubschools();
        profileDetails.setupDetails();
        userDevices.setValue(userProfile.getDevices());
        userSubschools.setValue(userProfile.getSubschools());
    }

    /**
     * Fetches the profile from the server. The response is not read here; only swipeState moves
     * from SWIPE_LOADING to SWIPE_COMPLETED.
     */
    public void refreshProfile() {
        Observable<ProfileResponse> profileObservable = new ProfileObservable(application).getProfileObservable();
        addProfileDisposable(profileObservable);
    }

    /**
     * Deletion progress is reported through loadingState, which is kept separate from the
     * swipeState used by refreshProfile.
     */
    public void deleteDevice(String uuid) {
        Observable<DeleteDeviceResponse> deleteDeviceObservable
                    = new DeleteDeviceObservable(application, uuid).getDeleteDeviceObservable();
        addDeleteDeviceDisposable(deleteDeviceObservable);
        // remember the uuid of the device being deleted
        Uuid = uuid;
    }

    private void addDeleteDeviceDisposable(Observable<DeleteDeviceResponse> deleteDeviceObservable) {
        disposables.add(deleteDeviceObservable.
                        doOnSubscribe(disposable -> loadingState.setValue(LOADING)).
                        doOnTerminate(() -> loadingState.setValue(COMPLETED)).
                        subscribe(
                                this::updateDevices,
                                this::onObservableError
                        ));
    }

    private void addProfileDisposable(Observable<ProfileResponse> profileObservable) {
        disposables.add(profileObservable.
                doOnSubscribe(disposable -> swipeState.setValue(SWIPE_LOADING)).
                doOnTerminate(() -> swipeState.setValue(SWIPE_COMPLETED)).
                subscribe(
                        response -> {},
                        this::onObservableError
                ));
    }

    /**
     * After a delete, only the devices are reset and republished; subschools and ProfileDetails
     * are left as they were.
     */
    private void  updateDevices(DeleteDeviceResponse response) {
        userProfile.resetDevices();
        userDevices.setValue(userProfile.getDevices());
    }

    /**
     * A throwable with a null message is dropped without logging or display. A message exactly
     * equal to the device_not_found string for the current configuration triggers a fresh profile
     * fetch instead of an error. Any other message is logged as non-fatal and published to
     * errorMessage.
     */
    private void onObservableError(Throwable throwable) {
        String message = throwable.getMessage();
        if(message == null) return;

        if(message.equals(application.getString(R.string.device_not_found))) {
            refreshProfile();
        } else {
            FirebaseUtils.logNonFatalError(throwable);
            errorMessage.setValue(throwable);
        }
    }

    /**
     * Static, so it can be called without a view model instance; Glide loads the url into the view
     * using the view's own context.
     */
    public static void loadImage(ImageView view, String url) {
        Glide
                .with(view.getContext())
                .load(url)
                .into(view);
    }

    public LiveData<String> getLoadingState() {
        return loadingState;
    }

    public MutableLiveData<String> getSwipeState() {
        return swipeState;
    }

    public ProfileDetails getProfileDetails() {
        return profileDetails;
    }

    public String getUuid() {
        return Uuid;
    }

    public MutableLiveData<List<Device>> getUserDevices() {
        return userDevices;
    }

    public MutableLiveData<List<Subschool>> getUserSubschools() {
        return userSubschools;
    }

    public SingleLiveEvent<Throwable> getErrorMessage() {
        return errorMessage;
    }

    @Override
    public void onSilentRefreshComplete() {
        refreshProfileLocal();
    }
}
