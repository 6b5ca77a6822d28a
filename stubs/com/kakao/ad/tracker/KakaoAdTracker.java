// Stand-in for the Kakao ad tracker SDK's public entry (com.kakao.ad:tracker, not served by the registry): keeps
// the track id once initialised and sends nothing.
package com.kakao.ad.tracker;

import android.content.Context;

public class KakaoAdTracker {
    private static final KakaoAdTracker instance = new KakaoAdTracker();
    private String trackId;

    public static KakaoAdTracker getInstance() {
        return instance;
    }

    public static boolean isInitialized() {
        return instance.trackId != null;
    }

    public void init(Context context, String trackId) {
        this.trackId = trackId;
    }

    /** A completed sign-up; written to the log, nothing is sent. */
    public static void trackSignUp() {
        android.util.Log.d("KakaoAdTracker", "sign up, track id " + instance.trackId);
    }
}
