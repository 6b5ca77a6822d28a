// Stand-in for the YouTube Android Player API (not served by the registry): why a player could not start.
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
    SUCCESS, INTERNAL_ERROR, SERVICE_MISSING, DEVELOPER_KEY_INVALID
}
