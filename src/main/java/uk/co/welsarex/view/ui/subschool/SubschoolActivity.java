/*
 * Shows one subschool's screen from the subschool id carried by the launching intent. The id goes
 * into a view model that outlives recreation, the layout binds to that model, and a tab strip is
 * tied to a pager of pages. The view model also drives navigation and errors: its up-button event
 * goes back, and each message it posts opens an error dialog.
 */
package uk.co.welsarex.view.ui.subschool;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import uk.co.welsarex.R;
import uk.co.welsarex.databinding.ActivitySubschoolBinding;
import uk.co.welsarex.utilities.ToastUtils;
import uk.co.welsarex.view.adapters.SubschoolActivityPagerAdapter;
import uk.co.welsarex.view.animations.SubschoolActivityViewPagerTransformer;
import uk.co.welsarex.view.ui.main.ProfileFragment;
import uk.co.welsarex.viewmodels.SubschoolViewModel;

/**
 * Screen of one gamified subschool, given by the SUBSCHOOL_ID extra (local Subschool id), with
 * its missions and badges tabs.
 */
public class SubschoolActivity extends AppCompatActivity {
    private static final String TAG = "SubschoolActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SubschoolViewModel subschoolViewModel = new ViewModelProvider(this).get(SubschoolViewModel.class);
        // Set before binding, because the toolbar title is a plain String read once.
        if (subschoolViewModel.getSubschool().getValue() == null) {
            // This runs only while the view model is empty, so after a rotation the loaded
            // subschool is kept and the intent is not read again; a missing extra passes -1.
            subschoolViewModel.setSubschool(getIntent().getLongExtra(ProfileFragment.SUBSCHOOL_ID, -1));
        }

        ActivitySubschoolBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_subschool);
        binding.setSubschoolViewModel(subschoolViewModel);
        // Gives the layout's LiveData expressions a lifecycle, so bound views follow later changes
        // in the view model.
        binding.setLifecycleOwner(this);

        binding.subschoolPager.setAdapter(new SubschoolActivityPagerAdapter(getSupportFragmentManager()));
        binding.subschoolPager.setPageTransformer(true, new SubschoolActivityViewPagerTransformer());
        // The tabs take their titles from the pager adapter set two lines above.
        binding.tabs.setupWithViewPager(binding.subschoolPager);

        // Both observers are tied to this activity's lifecycle; any value posted to the up-button
        // event, whatever it holds, triggers back.
        subschoolViewModel.getUpButton().observe(this, unused -> onBackPressed());
        subschoolViewModel.getMessage().observe(this, error ->
                ToastUtils.showErrorDialogMessage(this, getSupportFragmentManager(), error));
    }
}
