/*
 * Displays a PDF book full-screen and, through a drawer with tabs, its contents list with
 * thumbnails, audio and video entries. The view model built in onCreate owns the opened document
 * and posts string states that stateUpdated handles: "loaded" shows and configures the PDF view,
 * whose onLoad calls FillList, and "contents loaded" creates the ThumbnailCreator and the drawer
 * listener. Thumbnail generation runs only while the drawer is open, and it is stopped on close
 * and in onPause. A load error ends the activity with a result intent carrying a toast message and
 * sometimes a delete flag. Media entries are played through the view model's local server in
 * PdfMediaActivity.
 */
package uk.co.welsarex.view.ui.bookView;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.link.DefaultLinkHandler;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import java.io.File;

import uk.co.welsarex.WelsaRexApplication;
import uk.co.welsarex.R;
import uk.co.welsarex.databinding.PdfViewLayoutBinding;
import uk.co.welsarex.models.dao.Book;
import uk.co.welsarex.models.dao.utils.BookHelper;
import uk.co.welsarex.models.pdf.ThumbnailCreator;
import uk.co.welsarex.utilities.ToastUtils;
import uk.co.welsarex.view.adapters.bookViewDrawer.pdf.AudioAdapter;
import uk.co.welsarex.view.adapters.bookViewDrawer.pdf.DrawerViewPagerAdapter;
import uk.co.welsarex.view.adapters.bookViewDrawer.pdf.NavigationCallbacks;
import uk.co.welsarex.view.ui.bookViewDrawer.PdfContentsFragment;
import uk.co.welsarex.viewmodels.bookView.BookViewModelFactory;
import uk.co.welsarex.viewmodels.bookView.PdfViewModel;

public class PdfActivity extends AppCompatActivity implements NavigationCallbacks, AudioAdapter.PlayMediaInterface {

    private final String TAG = "Pdf Activity";
    private ViewPager drawerViewPager;
    private DrawerViewPagerAdapter drawerViewPagerAdapter;
    private PdfViewModel pdfViewModel;
    private DrawerLayout drawerLayout;
    private NavigationView navView;
    /**
     * Looked up once in onCreate from the BOOK_ID extra and handed to ThumbnailCreator.
     */
    Book book;
    PDFView pdfView;
    /**
     * Null until the "contents loaded" state arrives, so every use outside the drawer listener
     * checks for null first.
     */
    ThumbnailCreator thumbnailCreator;
    Long bookID;

    public PdfActivity() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The factory receives the launching intent, so the view model can read the same extras as
        // getBookFromIntent.
        BookViewModelFactory factory = new BookViewModelFactory((WelsaRexApplication) getApplication(), getIntent(), "pdf");
        pdfViewModel = new ViewModelProvider(this, factory).get(PdfViewModel.class);

        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        // Window features must be requested before setContentView below, or the framework throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        PdfViewLayoutBinding binding =
                DataBindingUtil.setContentView(this, R.layout.pdf_view_layout);

        binding.setPdfViewModel(pdfViewModel);
        binding.setPdfActivity(this);

        binding.setLifecycleOwner(this);

        book = getBookFromIntent();


        // Observers are registered with this activity as lifecycle owner, so callbacks arrive only
        // while it is at least started.
        pdfViewModel.getState().observe(this, pageState-> this.stateUpdated(pageState));
        pdfViewModel.getError().observe(this, error-> this.loadErrorOccurred(error));

        navView = findViewById(R.id.nav_view);
        drawerViewPager = findViewById(R.id.drawer_view_pager);
        TabLayout tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(drawerViewPager);

        drawerLayout = findViewById(R.id.drawer_layout);
        // Locked closed, the drawer ignores swipe gestures, so the only way to open it here is the
        // content selector button through openDrawer.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        pdfView = findViewById(R.id.pdfview);
        // Kept hidden until the view model reports "loaded", so no empty viewer is shown while the
        // document opens.
        pdfView.setVisibility(View.GONE);
        navView = findViewById(R.id.nav_view);

        drawerViewPagerAdapter = new DrawerViewPagerAdapter(getSupportFragmentManager(), 0);

        // Keeps up to three neighbouring tabs alive, so the contents fragment at index 0 is not
        // destroyed when the user switches tabs.
        drawerViewPager.setOffscreenPageLimit(3);
        drawerViewPager.setAdapter(drawerViewPagerAdapter);

    }

    private Book getBookFromIntent() {
        // Without extras bookID keeps its previous value, null on first use; with extras but no
        // BOOK_ID it becomes -1.
        if(getIntent().getExtras() != null) {
            bookID = getIntent().getLongExtra("BOOK_ID", -1);
        }

        return BookHelper.getBookOfUser(this, bookID);
    }

    /**
     * Loads the pdf view with the pdf document loaded in the view model and
     * additonally builds all other elemnts of the ui.
     * Note that thumbnails are not loaded here
     */
    void BookLoaded() {

        // The source lambda hands back the document the view model has already opened, so the
        // viewer does not reopen the file. Each page change is mirrored as a highlight in the
        // contents fragment, which must sit at tab 0 for the cast to succeed.
        pdfView.fromSource((context, core, password) -> pdfViewModel.getPdfDocument())
                .enableSwipe(true)
                .swipeHorizontal(true)
                .enableDoubletap(true)
                .defaultPage(0)
                .onPageChange((page, pageCount) -> ((PdfContentsFragment)(drawerViewPagerAdapter.getItem(0))).HighlightPage(page))
                .pageSnap(true) // snap pages to screen boundaries
                .pageFling(true) // make a fling change only a single page like ViewPager
                .spacing(4) // in dp
                .linkHandler(new DefaultLinkHandler(pdfView))
                .scrollHandle(new DefaultScrollHandle(this))

                .onLoad(nbPages -> pdfViewModel.FillList())
                .load();
    }

    /**
     * Any state other than these three strings is ignored.
     */
    private void stateUpdated(String state) {
        switch (state){
            case "loaded":
                pdfView.setVisibility(View.VISIBLE);
                BookLoaded();
                break;
            case "contents loaded":
                // The thumbnail count comes from the page list filled after onLoad, so this case
                // is expected only after "loaded" has run.
                thumbnailCreator = new ThumbnailCreator(book,
                        pdfViewModel.getPdfDocument(),
                        pdfViewModel.getPdfiumCore(),
                        ((PdfContentsFragment)(drawerViewPagerAdapter.getItem(0))),
                        pdfViewModel.getPageList().size());
                ((PdfContentsFragment)(drawerViewPagerAdapter.getItem(0))).pdfLoaded();

                drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
                    @Override
                    public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
                    }

                    @Override
                    public void onDrawerOpened(@NonNull View drawerView) {
                        // Thumbnails resume unless findlastThumb already equals the last page
                        // index, e.g. 9 for a page list of 10 entries.
                        if (thumbnailCreator.findlastThumb() != pdfViewModel.getPageList().size() - 1) {
                            thumbnailCreator.resumeThumbnails();
                        }
                    }

                    @Override
                    public void onDrawerClosed(@NonNull View drawerView) {
                        thumbnailCreator.stopThumbnails();
                    }

                    @Override
                    public void onDrawerStateChanged(int newState) {
                    }
                });

                break;

            case "contents error":
                ToastUtils.showMyToast("Contents could not be loaded");
                ((PdfContentsFragment)drawerViewPagerAdapter.getItem(0)).pdfLoadedNoContents();
                break;
        }
    }

    private void loadErrorOccurred(Throwable error) {

        Intent intent = new Intent();
        String toastMessage;

        String errorMessage = error.getMessage();

        // A missing file sets SHOULD_DELETE_BOOK and passes its own message on. Any other non-null
        // message except the out-of-memory one becomes the generic loading error; the
        // out-of-memory message, or a null message, is passed on unchanged.
        if(errorMessage != null && errorMessage.equals(getString(R.string.pdf_not_found))) {
            intent.putExtra("SHOULD_DELETE_BOOK", true);
            toastMessage = errorMessage;
        } else if(errorMessage != null && !errorMessage.equals(getString(R.string.out_of_memory_error_pdf))) {
            toastMessage = getString(R.string.pdf_loading_error);
        } else {
            toastMessage = errorMessage;
        }

        intent.putExtra("TOAST_MESSAGE", toastMessage);
        // RESULT_OK is used even for errors; the caller reads TOAST_MESSAGE and SHOULD_DELETE_BOOK
        // from the intent.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onPause() {
        // Stops background thumbnail work whenever the activity leaves the foreground, even with
        // the drawer open.
        if (null != thumbnailCreator)
            thumbnailCreator.stopThumbnails();
        super.onPause();
    }

    /**
     * Moves the pdf view to another page
     * @param pageNumber
     */
    @Override
    public void GoToPage(int pageNumber) {
        pdfView.jumpTo(pageNumber);

        ((PdfContentsFragment)drawerViewPagerAdapter.getItem(0)).HighlightPage(pageNumber);

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Immersive flags are reapplied each time the window regains focus, so the bars are hidden
        // again after dialogs or other windows.
        if (hasFocus) {
            hideStatusAndNavigationBar();
        }
    }

    /**
     * Hides status and navigation bar.
     */
    @SuppressLint("InlinedApi")
    private void hideStatusAndNavigationBar() {
        View decorView = getWindow().getDecorView();

        int uiFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LOW_PROFILE
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        decorView.setSystemUiVisibility(uiFlags);
    }

    /**
     * Opens the navigation drawer.
     * If the table of contents is available, it is centred at the current page.
     */
    public void onContentSelectorClick() {
        drawerLayout.openDrawer(navView);
        // getValue() is null before the first state is posted, so the comparison starts from the constant.
        if("contents loaded".equals(pdfViewModel.getState().getValue()))
            ((PdfContentsFragment)drawerViewPagerAdapter.getItem(0)).centerList();
    }

    /**
     * Opens a new Activity to play a video or an audio file.
     * @param filePath
     */
    @Override
    public void playMedia(String filePath) {
        String fullFilePath;
        int serverPort = pdfViewModel.getServer().getListeningPort();
        if (filePath.contains(".mp3")) {
            fullFilePath = "http://localhost" + ":" + serverPort + File.separator + "audio" + File.separator + filePath;
        } else {
            fullFilePath = "http://localhost" + ":" + serverPort + File.separator + "video" + File.separator + filePath;
        }

        Intent intent = new Intent(this, PdfMediaActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("path", fullFilePath);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
