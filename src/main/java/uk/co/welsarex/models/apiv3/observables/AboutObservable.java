/*
 * Fetches a text resource from a given URL once, on an IO thread, and replays it to every
 * subscriber on the main thread. Connectivity is checked when the object is built. A missing
 * connection or an empty reply becomes an ApiMessageException with a localized message.
 */
package uk.co.welsarex.models.apiv3.observables;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.MalformedURLException;
import java.net.URL;

import uk.co.welsarex.R;
import uk.co.welsarex.models.apiv3.ApiCall;
import uk.co.welsarex.utilities.ConnectionStatusUtils;
import uk.co.welsarex.utilities.FirebaseUtils;

public class AboutObservable{

    private final static String TAG = "AboutObservable";

    private URL targetUrl;

    private Observable<String> aboutObservable;

    /**
     * Set once in the constructor; the callable reads this saved value, not the connection state
     * at subscription time.
     */
    private boolean hasInternetConnection = true;

    public AboutObservable(Context context, String targetUrl){

        if ( !ConnectionStatusUtils.getInternetConnected(context) ) {
            hasInternetConnection = false;
        }

        try {
            this.targetUrl = new URL(targetUrl);
        } catch (MalformedURLException e) {
            FirebaseUtils.logNonFatalError(e);
            e.printStackTrace();
        }

        // cache() makes the callable run at most once; later subscribers get the same string or
        // the same error.
        aboutObservable = Observable.fromCallable(() -> {

            if ( ! hasInternetConnection ) {
                String message = context.getResources().getString(R.string.no_internet_connection);
                throw new ApiMessageException(message);
            }

            String response = ApiCall.APICall(this.targetUrl);

            if ( response == null || response.equals("") ) {
                String message = context.getResources().getString(R.string.no_server_connection);

                throw new ApiMessageException(message);
            }
            return response;
        }).cache()
                .subscribeOn(Schedulers.io());
    }


    public Observable<String> getAboutObservable() {
        return aboutObservable
                .observeOn(AndroidSchedulers.mainThread());
    }

}
