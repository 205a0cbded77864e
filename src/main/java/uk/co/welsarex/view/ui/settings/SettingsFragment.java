/*
 * Backs the settings screen through data binding: onCreateView reads the stored preferences into
 * four switches, and the public handlers, reachable from the layout through the bound fragment,
 * write each toggle straight back through SharedPreferencesUtils. The cellular handler also sets
 * the host activity's result, compared with the value read when the view was made. Other handlers
 * open the about pages when online, or start a support email with device details attached as a
 * JSON file shared through a FileProvider. mContext is cast to AppCompatActivity, so the host must
 * be one.
 */
package uk.co.welsarex.view.ui.settings;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import uk.co.welsarex.R;
import uk.co.welsarex.databinding.FragmentSettingsBinding;
import uk.co.welsarex.models.DeviceInfo;
import uk.co.welsarex.utilities.BiometricsHelper;
import uk.co.welsarex.utilities.ConnectionStatusUtils;
import uk.co.welsarex.utilities.ConstantStrings;
import uk.co.welsarex.utilities.ExternalStorageUtils;
import uk.co.welsarex.utilities.FirebaseUtils;
import uk.co.welsarex.utilities.SharedPreferencesUtils;
import uk.co.welsarex.utilities.ToastUtils;

public class SettingsFragment extends Fragment {

    private Context mContext;
    /**
     * Read once in onCreateView; only cellularAllowedOnStart is used afterwards, to compare
     * against later toggles.
     */
    private boolean cellularAllowedOnStart;
    private boolean p2pAllowedOnStart;
    private boolean biometricsAllowedOnStart;
    /**
     * Must match the authority of a FileProvider declared in the manifest; getUriForFile throws
     * IllegalArgumentException otherwise, or for a file outside its configured paths, which
     * createJsonAndUri catches.
     */
    private static final String AUTHORITY = "uk.co.welsarex.expressdigibooks.provider";
    private DeviceInfo deviceInfo;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentSettingsBinding mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings, container, false);
        mBinding.setSettingsFragment(this);
        mBinding.setBiometricsSupported(BiometricsHelper.canUseBiometrics(mContext));
        deviceInfo = new DeviceInfo(mContext);
        mBinding.setDeviceInfo(deviceInfo);

        View view = mBinding.getRoot();
        cellularAllowedOnStart = SharedPreferencesUtils.getAllowCellularValue(mContext);
        p2pAllowedOnStart = SharedPreferencesUtils.getAllowP2Psharing(mContext);
        biometricsAllowedOnStart = SharedPreferencesUtils.getAllowBiometricsValue(mContext);
        boolean analyticsAllowedOnStart = SharedPreferencesUtils.getAllowAnalyticsValue(mContext);

        TextView copyrightText = view.findViewById(R.id.copyright_text);
        SwitchCompat cellularSwitch = view.findViewById(R.id.cellular_switch);
        SwitchCompat dataPreferencesSwitch = view.findViewById(R.id.data_preferences_switch);
        SwitchCompat biometricsSwitch = view.findViewById(R.id.biometrics_switch);
        SwitchCompat p2pSwitch = view.findViewById(R.id.p2p_switch);

        p2pSwitch.setChecked(p2pAllowedOnStart);
        cellularSwitch.setChecked(cellularAllowedOnStart);
        biometricsSwitch.setChecked(biometricsAllowedOnStart);
        dataPreferencesSwitch.setChecked(analyticsAllowedOnStart);

        // Built from the device clock's current year and the company_name string, as "@ " then the
        // year, a space and the name.
        copyrightText.setText("@ " + Calendar.getInstance().get(Calendar.YEAR) + " " + mContext.getResources().getString(R.string.company_name));
        return view;
    }

    public void onP2PCheckedChanged(boolean isChecked){

        SharedPreferencesUtils.saveAllowP2Psharing(mContext, isChecked);
    }

    public void onCellularCheckedChanged(boolean isChecked) {

        SharedPreferencesUtils.saveAllowCellularValue(mContext, isChecked);

        Intent intent = new Intent();
        intent.putExtra("changed", true);
        // Only turning cellular on when it was off at screen start gives RESULT_OK. The last call
        // wins: off at start, switched on and then off again leaves RESULT_CANCELED; every result
        // carries changed=true.
        if(!cellularAllowedOnStart && isChecked){
            ((AppCompatActivity) mContext).setResult(Activity.RESULT_OK, intent);
        } else {
            ((AppCompatActivity) mContext).setResult(Activity.RESULT_CANCELED, intent);
        }
    }

    public void onBiometricsCheckedChanged(boolean isChecked){
        SharedPreferencesUtils.saveAllowBiometricsValue(mContext, isChecked);
    }

    public void onPreferencesCheckedChanged(boolean isChecked){
        SharedPreferencesUtils.saveAllowAnalyticsValue(mContext, isChecked);
    }

    /**
     * title must be one of the three titles AboutActivity knows, or that activity logs it and
     * closes.
     */
    public void onAboutPagesClicked(String title){

        // Without a connection no activity starts; an error dialog with the no-connection text is
        // shown instead.
        if (ConnectionStatusUtils.getInternetConnected(mContext)) {
            Intent intent = new Intent(mContext, AboutActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString(AboutActivity.TARGET_URL, title);
            intent.putExtras(bundle);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }else{
            ToastUtils.showErrorDialogMessage(mContext, ((AppCompatActivity)mContext).getSupportFragmentManager(), new Throwable(getString(R.string.no_internet_connection)));
        }

    }

    public void openEmailClient(){

        // The send intent with a generic binary type is first resolved against installed apps, so
        // the chooser only starts when at least one app can handle it.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("application/octet-stream");

        PackageManager packageManager = mContext.getPackageManager();
        @SuppressLint("QueryPermissionsNeeded")
        List activities = packageManager.queryIntentActivities(intent, 0);
        boolean isIntentSafe = activities.size() > 0;

        if(isIntentSafe){
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.support_subject));
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.support_email_address)});

            // The attachment is optional: when no file URI can be made, the email is still offered
            // with subject and recipient only.
            Uri clipDataUri = createJsonAndUri();
            if (clipDataUri != null) {
                intent.putExtra(Intent.EXTRA_STREAM, clipDataUri);
            }

            startActivity(Intent.createChooser(intent, getString(R.string.send_mail)));
        } else {
            ToastUtils.showErrorDialogMessage(mContext, ((AppCompatActivity)mContext).getSupportFragmentManager(), new Throwable(getString(R.string.no_email_client)));
        }
    }

    @SuppressWarnings("ConstantConditions")
    private Uri createJsonAndUri(){

        Uri uri = null;
        JSONObject jsonObject = new JSONObject();

        try {

            jsonObject.put("device_model", deviceInfo.deviceModel);
            jsonObject.put("os", deviceInfo.os);
            jsonObject.put("os_version", deviceInfo.osVersion);
            jsonObject.put("user_id", deviceInfo.userId);
            jsonObject.put("user_name", deviceInfo.userName);
            jsonObject.put("app_version", deviceInfo.appVersion);

            final String DIR_DOWNLOADS_PATH = ConstantStrings.DIRECTORY_DOWNLOADS_PATH;

            if (DIR_DOWNLOADS_PATH != null) {
                ExternalStorageUtils.saveFileToExternal("info.json", DIR_DOWNLOADS_PATH, jsonObject.toString());
                // Whether the write worked is judged by whether the file exists afterwards.
                File jsonFile = new File(DIR_DOWNLOADS_PATH, "info.json");
                if (jsonFile.exists()) {
                    uri = FileProvider.getUriForFile(mContext, AUTHORITY, jsonFile);
                } else {
                    FirebaseUtils.logNonFatalError(new Throwable(getString(R.string.support_info_json)));
                }

            } else {
                FirebaseUtils.logNonFatalError(new Throwable(getString(R.string.external_cache_not_found)));
            }

        } catch (JSONException | IllegalArgumentException e) {
            e.printStackTrace();
            // The log carries the JSON built up to the point of failure.
            FirebaseUtils.logNonFatalError(e, jsonObject.toString());
        }
        return uri;
    }
}
