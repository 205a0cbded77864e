/*
 * Runs on-device text recognition on the back camera and publishes any book code or coupon code it
 * reads. startScanner builds the recognizer and a CameraSource, then attaches a processor that
 * searches each batch of detected text; stopScanner releases the camera. state moves between
 * SCANNER_ACTIVE and SCANNER_CLOSED, and code receives each match.
 */
package uk.co.welsarex.viewmodels;

import android.app.Application;
import android.util.Log;
import android.util.SparseArray;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.text.TextBlock;
import com.google.android.gms.vision.text.TextRecognizer;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import uk.co.welsarex.utilities.FirebaseUtils;

public class ScannerViewModel extends AndroidViewModel {
    private CameraSource mCameraSource;
    public final String SCANNER_ACTIVE = "scanning";
    public final String SCANNER_CLOSED = "closed";
    private MutableLiveData<String> state = new MutableLiveData<>();
    private final String TAG = "Scanner ViewModel";
    private MutableLiveData<String> code = new MutableLiveData<>();
    private Application application;

    public ScannerViewModel(Application application) {
        super(application);
        this.application = application;
        state.setValue(SCANNER_CLOSED);
    }

    /**
     * If the recognizer is not operational, the failure is logged and reported, no camera source
     * is built and state keeps its previous value. Otherwise the camera source is built here but
     * not started; callers get it from getmCameraSource.
     */
    public void startScanner() {
        TextRecognizer textRecognizer = new TextRecognizer.Builder(application).build();

        if (!textRecognizer.isOperational()) {
            String errorMessage = "Detector dependencies not loaded yet";
            Log.w(TAG, errorMessage);
            FirebaseUtils.logNonFatalError(new Throwable(errorMessage));
        } else {
            // Camera source that feeds frames into the text recognizer.
            mCameraSource = new CameraSource.Builder(application, textRecognizer)
                    .setFacing(CameraSource.CAMERA_FACING_BACK)
                    .setRequestedPreviewSize(1280, 1024)
                    .setAutoFocusEnabled(true)
                    .setRequestedFps(2.0f)
                    .build();
            textRecognizer.setProcessor(new Detector.Processor<TextBlock>() {
                @Override
                public void release() {
                }

                @Override
                public void receiveDetections(Detector.Detections<TextBlock> detections) {
                    SparseArray<TextBlock> items = detections.getDetectedItems();
                    if (items.size() != 0) {
                        StringBuilder strBuilder = new StringBuilder();
                        for (int i = 0; i < items.size(); i++) {
                            TextBlock item = items.valueAt(i);
                            strBuilder.append(item.getValue());
                            // The newline separator keeps blocks apart: neither pattern matches a
                            // newline, so no match can span two blocks.
                            strBuilder.append("\n");
                        }
                        String text = strBuilder.toString();
                        // The book code pattern is tried first: any run of 20 uppercase letters or
                        // digits, so a 25-character run yields only its first 20. Only if that
                        // fails is a coupon sought: EXPC followed by 1 to 30 more characters on
                        // the same line, taken greedily. For example, "EXPC 12AB" yields all of
                        // "EXPC 12AB".
                        Pattern textbookIdPattern = Pattern.compile("[A-Z0-9]{20}");
                        Pattern couponPattern = Pattern.compile("EXPC(.){1,30}");
                        Matcher textbookIdMatcher = textbookIdPattern.matcher(text);
                        Matcher couponMatcher = couponPattern.matcher(text);
                        if (textbookIdMatcher.find()) {
                            // postValue, unlike setValue, may be called from any thread. The same
                            // code can be posted again on later frames.
                            code.postValue(textbookIdMatcher.group(0));
                        } else if (couponMatcher.find()) {
                            code.postValue(couponMatcher.group(0));
                        }
                    }
                }
            });
            state.setValue(SCANNER_ACTIVE);
        }
    }

    /**
     * Frees the camera and marks the scanner closed.
     */
    public void stopScanner() {
        mCameraSource.release();
        state.setValue(SCANNER_CLOSED);
    }

    public CameraSource getmCameraSource() {
        return mCameraSource;
    }

    public MutableLiveData<String> getCode() {
        return code;
    }

    public MutableLiveData<String> getState() {
        return state;
    }

    public void setState(String state) {
        this.state.setValue(state);
    }


}
