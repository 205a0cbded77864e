/*
 * Holds one subschool with its badges and missions for display, and handles accepting missions.
 * setSubschool must be called first: it loads the subschool by id from local storage, publishes it
 * and its lists, and sets the toolbar title. Later refreshes reuse the stored subschoolId. Server
 * calls for the profile and for accepting a mission run as RxJava subscriptions in one
 * CompositeDisposable, toggle progressShown while they run, and reload local data on success. Two
 * static helpers decide, from progress and list size, whether to show a list or its TextView.
 */
package uk.co.welsarex.viewmodels;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import uk.co.welsarex.R;
import uk.co.welsarex.models.apiv3.observables.AcceptMissionObservable;
import uk.co.welsarex.models.apiv3.observables.ProfileObservable;
import uk.co.welsarex.models.apiv3.responses.AcceptMissionResponse;
import uk.co.welsarex.models.apiv3.responses.ProfileResponse;
import uk.co.welsarex.models.dao.Badge;
import uk.co.welsarex.models.dao.Mission;
import uk.co.welsarex.models.dao.Subschool;
import uk.co.welsarex.models.dao.utils.MissionHelper;
import uk.co.welsarex.models.dao.utils.SubschoolHelper;
import uk.co.welsarex.utilities.FirebaseUtils;
import uk.co.welsarex.utilities.SingleLiveEvent;

public class SubschoolViewModel extends AndroidViewModel {

    private static final String TAG = "ProfileViewModel";

    private final CompositeDisposable disposables = new CompositeDisposable();;

    private MutableLiveData<Subschool> subschool = new MutableLiveData<>();
    private MutableLiveData<Boolean> progressShown = new MutableLiveData<>();
    private MutableLiveData<List<Badge>> badgeList = new MutableLiveData<>();
    private MutableLiveData<List<Mission>> missionList = new MutableLiveData<>();

    private SingleLiveEvent<Throwable> message = new SingleLiveEvent<>();
    private SingleLiveEvent<Void> upButton = new SingleLiveEvent<>();

    private Application application;
    /**
     * Set by setSubschool and reused by refreshSubschool and refreshMissions; it is 0 until
     * setSubschool runs.
     */
    private long subschoolId;
    private String toolbarTitle;

    public SubschoolViewModel(Application application) {
        super(application);
        this.application = application;
    }

    @Override
    protected void onCleared() {
        disposables.clear();
    }

    /**
     * Copies the published subschool's name into toolbarTitle, which getToolbarTitle returns.
     */
    private void setUpViews() {
        if(subschool.getValue() != null) {
            toolbarTitle = subschool.getValue().getSubchool_name();
        }
    }

    /**
     * The id is stored first so that later refreshes reload the same subschool. Badges come
     * straight from the subschool object, while missions come from the helper, filtered and
     * ordered for this id.
     */
    public void setSubschool(long id) {
        subschoolId = id;
        Subschool selectedSubschool = SubschoolHelper.getSubschoolById(application, id);
        subschool.setValue(selectedSubschool);

        badgeList.setValue(selectedSubschool.getBadges());
        missionList.setValue(MissionHelper.filterAndOrderMissionList(application, id));
        setUpViews();
    }

    public void onUpCLicked() {
        upButton.setValue(null);
    }

    /**
     * progressShown is true while the profile fetch runs and false once it ends either way; on
     * success the subschool is reloaded.
     */
    public void refreshProfile() {
        ProfileObservable profileObservable = new ProfileObservable(application);

        disposables.add(profileObservable.getProfileObservable().
                doOnSubscribe(disposable -> progressShown.setValue(true)).
                doOnTerminate(() -> progressShown.setValue(false)).
                subscribe(response -> refreshSubschool(response),
                        throwable -> {
                            message.setValue(throwable);
                            progressShown.setValue(false);
                        }));
    }

    /**
     * Follows the same progress pattern as refreshProfile. Success marks the mission in progress
     * locally, and failure goes through onAcceptError.
     */
    public void onAcceptMission(long missionId) {
        AcceptMissionObservable missionObservable = new AcceptMissionObservable(application, missionId);

        disposables.add(missionObservable.getAcceptMissionObservable().
                doOnSubscribe(disposable -> progressShown.setValue(true)).
                doOnTerminate(() -> progressShown.setValue(false)).
                subscribe(response -> refreshMissions(response),
                        throwable -> onAcceptError(throwable)));

    }

    /**
     * Does nothing before setSubschool has published a value. Otherwise the current object's
     * missions and badges are reset and the object is refreshed. setSubschool then reloads it by
     * the stored id and republishes the subschool, badges, missions and title.
     */
    private void refreshSubschool(ProfileResponse response) {
        if(subschool.getValue() != null) {
            subschool.getValue().resetMissions();
            subschool.getValue().resetBadges();
            subschool.getValue().refresh();
            setSubschool(subschoolId);
        }
    }

    /**
     * Maps the server's mission_id to the local mission within this subschool and sets its status
     * to the literal "in progress". Only the mission list is then republished; badges are not
     * reloaded.
     */
    private void refreshMissions(AcceptMissionResponse response) {
        Mission mission = MissionHelper.getMissionByServerId(application, response.mission_id, subschoolId);
        long localId = mission.getId();
        MissionHelper.setMissionStatus(application, localId, "in progress");

        if(subschool.getValue() != null) {
            subschool.getValue().resetMissions();
            subschool.getValue().refresh();
            missionList.setValue(MissionHelper.filterAndOrderMissionList(application, subschoolId));
        }
    }

    /**
     * Progress is hidden first, and a null message is dropped. The three listed messages, compared
     * exactly with their string resources, are handled by fetching the profile again rather than
     * showing an error. Anything else is logged as non-fatal and published to message.
     */
    private void onAcceptError(Throwable throwable) {
        progressShown.setValue(false);
        String message = throwable.getMessage();
        if(message == null) return;

        if(message.equals(application.getString(R.string.mission_already_accepted)) ||
                message.equals(application.getString(R.string.no_mission_available)) ||
                message.equals(application.getString(R.string.no_mission_found))) {
            refreshProfile();
        } else {
            FirebaseUtils.logNonFatalError(throwable);
            this.message.setValue(throwable);
        }

    }

    /**
     * When nothing is loading, exactly one of the two views is shown. With inProgress false and 0
     * missions, the TextView is VISIBLE and the RecyclerView GONE; with 3 missions it is the
     * reverse. While inProgress is true both are GONE, and views of any other type are left
     * unchanged.
     */
    public static void setMissionRecyclerVisibility(View view, boolean inProgress,
                                         List<Mission> missionList){
        if(view instanceof TextView) {
            view.setVisibility(
                    inProgress || missionList.size() !=0 ? View.GONE : View.VISIBLE
            );
        } else if (view instanceof RecyclerView) {
            view.setVisibility(
                    inProgress || missionList.size() == 0 ? View.GONE : View.VISIBLE
            );
        }
    }

    /**
     * Same rule as setMissionRecyclerVisibility, applied to the size of the badge list.
     */
    public static void setBadgeRecyclerVisibility(View view, boolean inProgress,
                                                    List<Badge> badgeList){
        if(view instanceof TextView) {
            view.setVisibility(
                    inProgress || badgeList.size() !=0 ? View.GONE : View.VISIBLE
            );
        } else if (view instanceof RecyclerView) {
            view.setVisibility(
                    inProgress || badgeList.size() == 0 ? View.GONE : View.VISIBLE
            );
        }
    }

    public String getToolbarTitle() {
        return toolbarTitle;
    }

    public MutableLiveData<Boolean> getProgressShown() {
        return progressShown;
    }

    public MutableLiveData<Subschool> getSubschool() {
        return subschool;
    }

    public SingleLiveEvent<Void> getUpButton() {
        return upButton;
    }

    public SingleLiveEvent<Throwable> getMessage() {
        return message;
    }

    public MutableLiveData<List<Badge>> getBadgeList() {
        return badgeList;
    }

    public MutableLiveData<List<Mission>> getMissionList() {
        return missionList;
    }

}
