package uk.co.welsarex.view.ui.settings;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import uk.co.welsarex.R;
import uk.co.welsarex.databinding.ActivitySettingsBinding;

/**
 * Settings screen: a toolbar with a back button above the SettingsFragment, which sets this
 * activity's result when the cellular setting changes.
 */
public class SettingsActivity extends AppCompatActivity {
    private static final String TAG = "SettingsActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivitySettingsBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_settings);
        // The layout's back button calls onBackClicked through this variable.
        binding.setSettingsActivity(this);

        // After a rotation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_settings, new SettingsFragment())
                    .commit();
        }
    }

    /**
     * Called by the binding's back button.
     */
    public void onBackClicked() {
        // This behaves like system Back, so the activity finishes with whatever result
        // SettingsFragment has set.
        onBackPressed();
    }
}
