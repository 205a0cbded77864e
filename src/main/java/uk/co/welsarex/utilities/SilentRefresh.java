/*
 * Starts background refreshes of the available books, the profile, or one book's progress, but
 * only while a connection is available. Each method builds the matching observable with its
 * trailing flag set to true and subscribes to it. It adds the subscription to the caller's
 * CompositeDisposable, so the caller can dispose it. A success calls the listener's
 * onSilentRefreshComplete, and errors are swallowed.
 */
package uk.co.welsarex.utilities;

import android.content.Context;

import io.reactivex.disposables.CompositeDisposable;

import uk.co.welsarex.models.apiv3.observables.AvailableBooksObservable;
import uk.co.welsarex.models.apiv3.observables.ProfileObservable;
import uk.co.welsarex.models.apiv3.observables.ProgressObservable;

public class SilentRefresh {

    private Context context;
    private CompositeDisposable disposable;
    private SilentRefreshListener mListener;

    public SilentRefresh(Context context, CompositeDisposable disposable, SilentRefreshListener mListener) {
        this.context = context;
        this.disposable = disposable;
        this.mListener = mListener;
    }

    public void refreshBooks(){
        // When offline, no request is made and the listener is never called.
        if (!ConnectionStatusUtils.getInternetConnected(context)){
            return;
        }
        AvailableBooksObservable availableBooksObservable = new AvailableBooksObservable(context, true);
        // Registering with the shared CompositeDisposable lets the caller cancel this request
        // together with its other subscriptions.
        disposable.add(availableBooksObservable.getAvailableBooksObservable()
                .subscribe(response -> mListener.onSilentRefreshComplete(),
                        error -> {}));
    }

    public void refreshProfile(){
        if (!ConnectionStatusUtils.getInternetConnected(context)){
            return;
        }
        ProfileObservable profileObservable = new ProfileObservable(context, true);
        disposable.add(profileObservable.getProfileObservable()
                .subscribe(response -> mListener.onSilentRefreshComplete(),
                        error -> {}));
    }

    public void refreshProgress(long bookId){
        if (!ConnectionStatusUtils.getInternetConnected(context)){
            return;
        }
        ProgressObservable observable = new ProgressObservable(context, bookId, true);
        disposable.add(observable.getProgressObservable()
                .subscribe(response -> mListener.onSilentRefreshComplete(),
                        error -> {}));
    }

    /**
     * One callback serves all three refreshes, so the listener cannot tell which one finished.
     */
    public interface SilentRefreshListener {
        void onSilentRefreshComplete();
    }
}
