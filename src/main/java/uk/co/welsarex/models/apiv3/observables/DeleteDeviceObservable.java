/*
 * Removes a device on the server by UUID and then from the local database. It chains onto the
 * authentication observable and sends the session token and target UUID to the delete-device
 * endpoint. After the shared error checks it parses the reply and deletes the matching local
 * device record. The cached result is delivered on the main thread.
 */
package uk.co.welsarex.models.apiv3.observables;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import org.json.JSONObject;

import uk.co.welsarex.models.apiv3.ApiCall;
import uk.co.welsarex.models.apiv3.requests.DeleteDeviceRequest;
import uk.co.welsarex.models.apiv3.responses.AuthenticationResponse;
import uk.co.welsarex.models.apiv3.responses.DeleteDeviceResponse;
import uk.co.welsarex.models.dao.User;
import uk.co.welsarex.models.dao.utils.DeviceHelper;
import uk.co.welsarex.models.dao.utils.UserHelper;

public class DeleteDeviceObservable extends AuthenticationObservable {

    private final static String TAG = "DeleteDeviceObservable";

    private String uuid;
    private Observable<DeleteDeviceResponse> deleteDeviceObservable;

    public DeleteDeviceObservable(Context context, String uuidToDelete) {
        super(context);
        this.uuid = uuidToDelete;

        createDeleteDeviceObservable();
    }

    private void createDeleteDeviceObservable() {
        deleteDeviceObservable = authenticationObservable
                .flatMap(response -> Observable.fromCallable(() -> {

                    AuthenticationResponse authenticationResponse = response;

                    String deleteDeviceApiResponse = ApiCall.APICall(new DeleteDeviceRequest(authenticationResponse.sessionToken, uuid), deleteDeviceUrl);

                    getConnectionErrorCode(deleteDeviceApiResponse);
                    getMessageErrorCode(deleteDeviceApiResponse);

                    DeleteDeviceResponse deleteDeviceResponse = new DeleteDeviceResponse(new JSONObject(deleteDeviceApiResponse));

                    User currentUser = UserHelper.getCurrentUser(context);
                    // The local delete keys on the current user's getId and on the UUID echoed
                    // back in the reply, not on the uuid passed to the constructor.
                    long userId = currentUser.getId();

                    DeviceHelper.deleteDevice(context, userId, deleteDeviceResponse.deletedDeviceUUID);

                    return deleteDeviceResponse;
                }))
                .cache();
    }


    public Observable<DeleteDeviceResponse> getDeleteDeviceObservable(){
        return deleteDeviceObservable
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns the UUID requested for deletion, as given to the constructor.
     */
    public String getUUID()
    {
        return this.uuid;
    }
}
