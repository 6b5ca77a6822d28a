// Stand-in for the YouTube Android Player API (not served by the registry): the player interface and its
// listeners as the app's YouTubePlayerView calls them. The stand-in player keeps the cued video and the play and
// full-screen state, and reports changes to the listeners; it shows no video.
package com.google.android.youtube.player;

public interface YouTubePlayer {
    void setShowFullscreenButton(boolean show);
    void setPlaybackEventListener(PlaybackEventListener listener);
    void setOnFullscreenListener(OnFullscreenListener listener);
    void cueVideo(String videoId);
    void loadVideo(String videoId);
    void play();
    void pause();
    boolean isPlaying();
    void setFullscreen(boolean fullscreen);

    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);
        void onInitializationFailure(Provider provider, YouTubeInitializationResult error);
    }

    interface PlaybackEventListener {
        void onPaused();
        void onBuffering(boolean isBuffering);
        void onStopped();
        void onPlaying();
        void onSeekTo(int newPositionMillis);
    }

    interface OnFullscreenListener {
        void onFullscreen(boolean fullscreen);
    }
}
