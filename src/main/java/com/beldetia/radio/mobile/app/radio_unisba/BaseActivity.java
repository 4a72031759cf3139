package com.beldetia.radio.mobile.app.radio_unisba;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.beldetia.radio.mobile.app.radio_unisba.Player.Model.PlayableModel;
import com.beldetia.radio.mobile.app.radio_unisba.Player.VideoPlayerFragment;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.video.VideoModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's activities: starts screens in the content container and owns the media
 * session and the audio player.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * TAG also names the media session created in onCreate.
     */
    private static final String TAG = "BaseActivity";

    private MediaSessionCompat mediaSession;
    private MediaControllerCompat mediaController;
    private MediaPlayer mediaPlayer;

    private List<PlayableModel> playQueue = new ArrayList<>();
    /**
     * -1 means no current item; getPlaying treats any index outside the queue as nothing playing.
     */
    private int playIndex = -1;

    private CharSequence defaultTitle;

    /**
     * The transport controls of the controller land here; stop ends playback and frees the
     * player.
     */
    private final MediaSessionCompat.Callback sessionCallback = new MediaSessionCompat.Callback() {
        @Override
        public void onStop() {
            stopPlayback();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept so onContainerChanged can restore the activity's own title when the container holds
        // no BaseFragment.
        defaultTitle = getTitle();

        mediaSession = new MediaSessionCompat(this, TAG);
        mediaSession.setCallback(sessionCallback);
        mediaSession.setActive(true);
        // The session gets a state before any playback, so a controller reads STATE_NONE rather
        // than no state at all.
        updatePlaybackState(PlaybackStateCompat.STATE_NONE);
        // Built on this activity's session, so its transport controls reach sessionCallback here.
        mediaController = new MediaControllerCompat(this, mediaSession);

        // A pop of the back stack shows the previous screen, so its title and toolbar come back
        // with it.
        getSupportFragmentManager().addOnBackStackChangedListener(this::onContainerChanged);
    }

    @Override
    protected void onDestroy() {
        // The player goes first; the session is deactivated, then released, and is not used after
        // that.
        releasePlayer();
        if (mediaSession != null) {
            mediaSession.setActive(false);
            mediaSession.release();
        }
        super.onDestroy();
    }

    /**
     * Replaces the content of R.id.container with the fragment, on the back stack, and closes the
     * drawer.
     */
    public void startFragment(Fragment fragment) {
        if (fragment == null) {
            return;
        }
        // commit runs later, so the container still holds the old screen here. That is why the
        // title and toolbar are taken from the fragment object below, not from the container.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, fragment)
                .addToBackStack(null)
                .commit();

        if (fragment instanceof BaseFragment) {
            applyScreen((BaseFragment) fragment);
        }
        closeDrawer();
    }

    /**
     * No drawer here; activities with one override this.
     */
    public void closeDrawer() {
    }

    public MediaControllerCompat getMediaControllerCompat() {
        return mediaController;
    }

    /**
     * Keeps the list as the play queue and plays the item at index; when an item ends the next
     * one starts.
     */
    public void Play(List<PlayableModel> models, int index) {
        if (models == null || models.isEmpty()) {
            return;
        }
        // A copy, so later changes to the caller's list do not touch the queue.
        playQueue = new ArrayList<>(models);
        // Clamped into the queue: index 7 on a 3-item queue plays item 2, and -1 plays item 0.
        playIndex = Math.max(0, Math.min(index, playQueue.size() - 1));
        playCurrent();
    }

    /**
     * Plays a single item, replacing the queue.
     */
    public void Play(PlayableModel model) {
        if (model == null) {
            return;
        }
        List<PlayableModel> single = new ArrayList<>();
        single.add(model);
        Play(single, 0);
    }

    /**
     * The queue item the player is on, or null when nothing was played or playback was stopped.
     */
    public PlayableModel getPlaying() {
        // Also covers -1, which stopPlayback sets.
        if (playIndex < 0 || playIndex >= playQueue.size()) {
            return null;
        }
        return playQueue.get(playIndex);
    }

    /**
     * Audio stops first, so the video is the only thing playing.
     */
    public void showVideoPlayer(VideoModel video, boolean fullscreen) {
        if (video == null) {
            return;
        }
        // stopPlayback sets playIndex to -1, so getPlaying returns null while the video shows.
        stopPlayback();
        // The first line is the title; with no lines it is "", and the video screen falls back to
        // its own title.
        String title = video.getLines() != null && !video.getLines().isEmpty() ? video.getLines().get(0) : "";
        startFragment(VideoPlayerFragment.newInstance(video.getVideoUrl(), title));
    }

    private void playCurrent() {
        // Releasing any previous player first keeps at most one player alive.
        releasePlayer();
        PlayableModel item = getPlaying();
        if (item == null) {
            return;
        }
        String url = item.getStreamUrl();
        if (url == null || url.isEmpty()) {
            Log.w(TAG, "No stream url for " + item.getId());
            updatePlaybackState(PlaybackStateCompat.STATE_ERROR);
            return;
        }

        MediaPlayer player = new MediaPlayer();
        // Assigned before the listeners are set, so each listener can compare its mp with
        // mediaPlayer and ignore a player that was replaced or released.
        mediaPlayer = player;
        player.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build());
        player.setOnPreparedListener(mp -> {
            // A player replaced while it was preparing is not started.
            if (mp == mediaPlayer) {
                mp.start();
                updatePlaybackState(PlaybackStateCompat.STATE_PLAYING);
            }
        });
        // The next queue item starts, or playback stops after the last one.
        player.setOnCompletionListener(mp -> {
            if (mp == mediaPlayer) {
                playNext();
            }
        });
        player.setOnErrorListener((mp, what, extra) -> {
            Log.e(TAG, "Player error " + what + "/" + extra + " on " + url);
            if (mp == mediaPlayer) {
                releasePlayer();
                updatePlaybackState(PlaybackStateCompat.STATE_ERROR);
            }
            // Returning true marks the error handled, so MediaPlayer does not also call the
            // completion listener and skip to the next item.
            return true;
        });

        try {
            player.setDataSource(url);
            // prepareAsync returns at once; the prepared listener starts playback.
            player.prepareAsync();
            updatePlaybackState(PlaybackStateCompat.STATE_BUFFERING);
        } catch (IOException | IllegalArgumentException | IllegalStateException e) {
            Log.e(TAG, "Cannot play " + url, e);
            releasePlayer();
            updatePlaybackState(PlaybackStateCompat.STATE_ERROR);
        }
    }

    private void playNext() {
        // After the last item the index is left as it is, so getPlaying still returns the finished
        // item.
        if (playIndex + 1 < playQueue.size()) {
            playIndex++;
            playCurrent();
        } else {
            releasePlayer();
            updatePlaybackState(PlaybackStateCompat.STATE_STOPPED);
        }
    }

    private void stopPlayback() {
        releasePlayer();
        playIndex = -1;
        updatePlaybackState(PlaybackStateCompat.STATE_STOPPED);
    }

    private void releasePlayer() {
        // The field is cleared before release, so callbacks from this player fail the mp ==
        // mediaPlayer check.
        MediaPlayer player = mediaPlayer;
        mediaPlayer = null;
        // release is valid in every player state, including while it is still preparing.
        if (player != null) {
            player.release();
        }
    }

    private void updatePlaybackState(int state) {
        if (mediaSession == null) {
            return;
        }
        // Only stop is advertised, matching the callback, which handles only onStop. Position is
        // unknown and speed is 1.
        mediaSession.setPlaybackState(new PlaybackStateCompat.Builder()
                .setActions(PlaybackStateCompat.ACTION_STOP)
                .setState(state, PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN, 1f)
                .build());
    }

    private void onContainerChanged() {
        // Runs after the back stack has changed, so this is the screen now on top.
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.container);
        if (current instanceof BaseFragment) {
            applyScreen((BaseFragment) current);
        } else {
            setTitle(defaultTitle);
            setToolbarVisible(true);
        }
    }

    private void applyScreen(BaseFragment fragment) {
        setTitle(fragment.getFragmentTitle(this));
        setToolbarVisible(fragment.isToolbarRequired());
    }

    /**
     * Only activities whose layout holds a view with id R.id.toolbar are affected.
     */
    private void setToolbarVisible(boolean visible) {
        View toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
