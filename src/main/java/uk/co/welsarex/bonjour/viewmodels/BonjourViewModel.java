/*
 * Backs a screen that shares books between nearby devices. InitializeBonjourServer starts a
 * BonjourHttpServer on a free port and advertises it through NsdHelper. As the ServicesInterface
 * callback, the class asks each resolved peer over HTTP for currentBook and lists the peers that
 * answer 200 in deviceLiveData; startTransfer then hands a chosen position to BonjourFileReceiver.
 * setCurrentBook must come before peers resolve or a transfer starts, since both read currentBook
 * without a null check.
 */
package uk.co.welsarex.bonjour.viewmodels;

import android.app.Application;
import android.net.nsd.NsdServiceInfo;

import androidx.databinding.ObservableInt;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ServerSocket;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import uk.co.welsarex.bonjour.BonjourHttpServer;
import uk.co.welsarex.bonjour.interfaces.ServicesInterface;
import uk.co.welsarex.bonjour.models.LocalDevice;
import uk.co.welsarex.bonjour.receiver.BonjourFileReceiver;
import uk.co.welsarex.bonjour.utils.NsdHelper;
import uk.co.welsarex.models.bookStates.BookStateManager;
import uk.co.welsarex.models.dao.Book;
import uk.co.welsarex.utilities.FirebaseUtils;
import uk.co.welsarex.utilities.Log;
import uk.co.welsarex.utilities.ToastUtils;

public class BonjourViewModel extends AndroidViewModel implements ServicesInterface {

    public static final String DONE = "done";
    public static final String DOWNLOADING = "downloading";
    public static final String ERROR = "error";
    public static final String SERVING_FILE = "serving_file";
    public static final String ZIPPING = "zipping";
    private final String TAG = "BonjourViewModel";
    private Application application;
    private NsdHelper nsdHelper;
    private BonjourHttpServer bonjourHttpServer;
    private MutableLiveData<String> state = new MutableLiveData<>();
    private int max;
    private MutableLiveData<ObservableInt> progress = new MutableLiveData<>();
    private MutableLiveData<List<LocalDevice>> deviceLiveData = new MutableLiveData<>();
    /**
     * This same list instance is posted to deviceLiveData, so observers see the additions and
     * removals the callbacks make.
     */
    private List<LocalDevice> devices = new ArrayList<>();
    private BookStateManager bookStateManager;
    private Book currentBook;

    public BonjourViewModel(Application application) {
        super(application);
        this.application = application;
        nsdHelper = new NsdHelper(application, this);
        max = 0;
        state.setValue(DONE);
        deviceLiveData.setValue(devices);
    }

    @Override
    public void serviceLost(NsdServiceInfo nsdServiceInfo) {
        // Removes the first device titled with the lost service's name. The break also ends the
        // for-each, which would throw ConcurrentModificationException if it continued over the
        // changed list.
        for (LocalDevice device: devices)
            if (device.getTitle().equals(nsdServiceInfo.getServiceName())) {
                devices.remove(device);
                deviceLiveData.postValue(devices);
                break;
            }
    }

    @Override
    public void serviceResolved(NsdServiceInfo nsdServiceInfo) throws MalformedURLException {
        URL url = new URL("http:/" + nsdServiceInfo.getHost() + ":" + nsdServiceInfo.getPort() + "/request/" + currentBook.getAppid());
        try {
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.connect();
            int responseCode = urlConnection.getResponseCode();
            // Only 200 lists the peer, and a peer resolved twice is added twice. Codes other than
            // 200, 404 and 503 are ignored.
            switch (responseCode) {
                case 200: {
                    Log.i(TAG, "Book Found");
                    LocalDevice localDevice = new LocalDevice();
                    localDevice.setAddress(nsdServiceInfo.getHost());
                    localDevice.setPort(nsdServiceInfo.getPort());
                    localDevice.setTitle(nsdServiceInfo.getServiceName());
                    devices.add(localDevice);
                    deviceLiveData.postValue(devices);
                    break;
                }
                case 404: {
                    Log.i(TAG, "Book Not Found");
                    break;
                }
                case 503: {
                    ToastUtils.showMyToast("Server " +nsdServiceInfo.getHost() + " Busy" );
                    break;
                }
            }
        } catch (IOException e) {
            FirebaseUtils.logNonFatalError(e);
            e.printStackTrace();
        }
    }

    public void startTransfer(int position) {
        // position indexes the current devices list, so it must come from the list being shown.
        new BonjourFileReceiver(application, devices, currentBook, bookStateManager).startTransfer(position);
        FirebaseUtils.logEventBonjour(application, currentBook.getAppid(), currentBook.getName());
    }

    public void InitializeBonjourServer() {
        new Thread(() -> {
            try {
                if (bonjourHttpServer == null) {
                    // Port 0 lets the system pick a free port, and the socket is closed so the
                    // server can bind it. The server is built once; later calls only register
                    // again.
                    ServerSocket serverSocket = new ServerSocket(0);
                    int port = serverSocket.getLocalPort();
                    serverSocket.close();
                    bonjourHttpServer = new BonjourHttpServer(application, this, port);
                }
                if (nsdHelper == null)
                    nsdHelper = new NsdHelper(application, this);
                nsdHelper.setServicesInterface(this);
                nsdHelper.registerService(bonjourHttpServer.getListeningPort());
            } catch (IOException e) {
                FirebaseUtils.logNonFatalError(e);
                e.printStackTrace();
            }
        }).start();
    }


    @Override
    public void discoveryTimeOut() {
    }

    @Override
    public void serviceFound(NsdServiceInfo serviceInfo) {

    }

    @Override
    protected void onCleared() {
        // Only the HTTP server stops here; NSD is ended through stopService and stopDiscovery.
        if (bonjourHttpServer != null)
            bonjourHttpServer.stop();
        super.onCleared();
    }

    public MutableLiveData<List<LocalDevice>> getDeviceLiveData() {
        return deviceLiveData;
    }

    public void setBookStateManager(BookStateManager bookStateManager) {
        this.bookStateManager = bookStateManager;
    }

    public void setCurrentBook(Book currentBook) {
        this.currentBook = currentBook;
    }

    public NsdHelper getNsdHelper() {
        return nsdHelper;
    }

    public MutableLiveData<String> getState() {
        return state;
    }

    public void setState(String state) {
        // postValue accepts calls from any thread, but only the last of several quick posts
        // reaches observers.
        this.state.postValue(state);
    }

    public void startDiscovery() {
        nsdHelper.discoverServices();
    }

    public void stopDiscovery() {
        // A fresh list is published so observers get an empty one. setValue requires the main
        // thread.
        devices = new ArrayList<>();
        deviceLiveData.setValue(devices);
        nsdHelper.stopDiscovery();
    }

    public BookStateManager getBookStateManager() {
        return bookStateManager;
    }

    public BonjourHttpServer getBonjourHttpServer() {
        return bonjourHttpServer;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public int getMax() {
        return max;
    }

    public void setProgress(int progress) {
        this.progress.postValue(new ObservableInt(progress));
    }

    public MutableLiveData<ObservableInt> getProgress() {
        return progress;
    }

    public void stopService() {
        nsdHelper.tearDown();
    }
}
