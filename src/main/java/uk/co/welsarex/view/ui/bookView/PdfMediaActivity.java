/*
 * Plays one audio or video stream full-screen with ExoPlayer. The URL arrives as the "path" extra,
 * which PdfActivity.playMedia sets to a localhost server address. onCreate builds the player,
 * attaches it to the view and starts playback at once, and onDestroy releases it.
 */
package uk.co.welsarex.view.ui.bookView;

import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import uk.co.welsarex.R;

/**
 * This class is used to create a new activity for playing audio and video files.
 */
public class PdfMediaActivity extends AppCompatActivity {

    private SimpleExoPlayer player;
    private PlayerView playerView;
    private String path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.media_activity_layout);

        // The activity must be started with a "path" extra; with no extras this dereference
        // throws.
        path = getIntent().getExtras().getString("path");

        player = new SimpleExoPlayer.Builder(this).build();

        playerView = findViewById(R.id.media_view);
        playerView.setPlayer(player);

        prepareMedia();

        super.onCreate(savedInstanceState);
    }

    private void prepareMedia() {
        // Progressive loading reads the stream as a single file over HTTP, matching the plain file
        // URLs built for this activity.
        MediaSource mediaSource = buildMediaSource(Uri.parse(path));
        player.prepare(mediaSource);
        // Playback starts as soon as enough data is buffered, with no tap needed.
        player.setPlayWhenReady(true);
    }

    private MediaSource buildMediaSource(Uri uri) {
        DataSource.Factory factory = new DefaultDataSourceFactory(this, getString(R.string.app_name));
        return new ProgressiveMediaSource.Factory(factory).createMediaSource(uri);
    }

    @Override
    public void onDestroy() {
        // Releases the decoder and network resources held by the player.
        player.release();
        super.onDestroy();
    }
}
