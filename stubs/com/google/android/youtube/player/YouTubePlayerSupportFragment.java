// Stand-in for the YouTube Android Player API (not served by the registry): the fragment that hosts a player.
// initialize hands the listener a player once the fragment is created (at once if it already is), whatever the
// key: no service checks one here. The player keeps its state and shows, on a plain black view, the cued video's id
// in place of its picture.
package com.google.android.youtube.player;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;

/**
 * wasRestored is true here whenever an earlier initialize already made the player, whereas the
 * library sets it when the player comes back from saved state; playback only flips a flag, so
 * onBuffering and onSeekTo are never called and pause or stop take effect at once.
 */
public class YouTubePlayerSupportFragment extends Fragment implements YouTubePlayer.Provider {
    private YouTubePlayer.OnInitializedListener pendingListener;
    private Player player;
    private TextView screen;

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        this.pendingListener = listener;
        if (isAdded()) deliver();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (pendingListener != null) deliver();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout view = new FrameLayout(inflater.getContext());
        view.setBackgroundColor(Color.BLACK);
        screen = new TextView(inflater.getContext());
        screen.setTextColor(Color.WHITE);
        screen.setGravity(Gravity.CENTER);
        if (player != null) screen.setText(player.videoId);
        view.addView(screen, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    private void deliver() {
        YouTubePlayer.OnInitializedListener listener = pendingListener;
        pendingListener = null;
        boolean restored = player != null;
        if (player == null) player = new Player();
        listener.onInitializationSuccess(this, player, restored);
    }

    private class Player implements YouTubePlayer {
        private PlaybackEventListener playbackListener;
        private OnFullscreenListener fullscreenListener;
        private String videoId;
        private boolean playing;
        private boolean fullscreen;
        private boolean showFullscreenButton = true;

        @Override public void setShowFullscreenButton(boolean show) { showFullscreenButton = show; }
        @Override public void setPlaybackEventListener(PlaybackEventListener listener) { playbackListener = listener; }
        @Override public void setOnFullscreenListener(OnFullscreenListener listener) { fullscreenListener = listener; }
        @Override
        public void cueVideo(String videoId) {
            stop();
            this.videoId = videoId;
            if (screen != null) screen.setText(videoId);
        }

        @Override public void loadVideo(String videoId) { cueVideo(videoId); play(); }

        @Override
        public void play() {
            if (videoId == null || playing) return;
            playing = true;
            if (playbackListener != null) playbackListener.onPlaying();
        }

        @Override
        public void pause() {
            if (!playing) return;
            playing = false;
            if (playbackListener != null) playbackListener.onPaused();
        }

        private void stop() {
            if (!playing) return;
            playing = false;
            if (playbackListener != null) playbackListener.onStopped();
        }

        @Override public boolean isPlaying() { return playing; }

        @Override
        public void setFullscreen(boolean fullscreen) {
            if (this.fullscreen == fullscreen) return;
            this.fullscreen = fullscreen;
            if (fullscreenListener != null) fullscreenListener.onFullscreen(fullscreen);
        }
    }
}
