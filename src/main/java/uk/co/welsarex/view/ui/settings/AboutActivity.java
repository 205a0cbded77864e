/*
 * Loads and shows one of three information pages, picked by the title passed in the TARGET_URL
 * extra. onCreate maps that title to a URL and header text, then asks the AboutViewModel to load
 * it, while its state and text LiveData drive the progress overlay and the HTML body. A state
 * other than LOADING or COMPLETED is treated as an error message: it is shown as a toast and the
 * activity closes.
 */
package uk.co.welsarex.view.ui.settings;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import uk.co.welsarex.R;
import uk.co.welsarex.databinding.ActivityAboutBinding;
import uk.co.welsarex.models.apiv3.Configuration;
import uk.co.welsarex.utilities.FirebaseUtils;
import uk.co.welsarex.utilities.ToastUtils;
import uk.co.welsarex.viewmodels.AboutViewModel;

public class AboutActivity extends AppCompatActivity {

    private static final String ABOUT_US_TITLE = "About";
    private static final String PRIVACY_TITLE = "Privacy Policy";
    private static final String TERMS_TITLE = "Terms & Conditions";
    public static final String TARGET_URL = "TARGET_URL";

    private TextView webPageText;
    private TextView aboutCategory;
    private FrameLayout progressOverlay;
    private String targetUrl;
    private String toolbarTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityAboutBinding mBinding = DataBindingUtil.setContentView(this, R.layout.activity_about);
        mBinding.setAboutActivity(this);

        AboutViewModel mViewModel = new ViewModelProvider(this).get(AboutViewModel.class);
        mViewModel.getAboutState().observe(this, this::onAboutProgress);
        mViewModel.getAboutText().observe(this, this::onAboutReceived);

        webPageText = findViewById(R.id.web_page_text);
        aboutCategory = findViewById(R.id.about_category);
        progressOverlay = findViewById(R.id.progress_frame);

        // getTargetPageFromBundle also fills targetUrl and toolbarTitle; a null result, from an
        // unknown title or a null URL, closes the activity.
        if (getTargetPageFromBundle() != null) {
            String state = mViewModel.getAboutState().getValue();
            aboutCategory.setText(Html.fromHtml(toolbarTitle));
            // The view model outlives a configuration change, so when it already holds COMPLETED
            // the page is neither reloaded nor logged again.
            if(state == null || !state.equals("COMPLETED")) {
                FirebaseUtils.logEventAboutUsClick(this, toolbarTitle);
                mViewModel.setAboutTargetUrl(targetUrl);
            }
        } else {
            finish();
        }
    }

    public void onBackClicked() {
        onBackPressed();
    }

    private String getTargetPageFromBundle(){

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The extra holds a page title, not a URL; the switch matches it exactly, so "About"
            // selects aboutUsURL while "about" falls to the default and is logged.
            String title = extras.getString(TARGET_URL);
            if (title != null) {
                switch (title) {
                    case ABOUT_US_TITLE:
                        targetUrl = Configuration.aboutUsURL;
                        toolbarTitle = ABOUT_US_TITLE;
                        break;
                    case "Terms & Conditions":
                        targetUrl = Configuration.termsURL;
                        toolbarTitle = TERMS_TITLE;
                        break;
                    case "Privacy Policy":
                        targetUrl = Configuration.privacyURL;
                        toolbarTitle = PRIVACY_TITLE;
                        break;
                    default:
                        FirebaseUtils.logNonFatalError(new Throwable("Requested page : " + title));
                        return null;
                }
                return targetUrl;
            }
        }
        return null;
    }

    private void onAboutProgress(@NonNull String state){
        // For example, a state of "No connection" hides the overlay, toasts that text and finishes
        // the activity.
        switch (state){
            case "LOADING":
                progressOverlay.setVisibility(View.VISIBLE);
                break;
            case "COMPLETED":
                progressOverlay.setVisibility(View.GONE);
                break;
                default:
                    progressOverlay.setVisibility(View.GONE);
                    ToastUtils.showMyToast(state);
                    finish();
                    break;
        }
    }

    private void onAboutReceived(@NonNull String text){
        // The loaded text is HTML and is rendered as styled text rather than shown as markup.
        webPageText.setText(Html.fromHtml(text));
    }
}
