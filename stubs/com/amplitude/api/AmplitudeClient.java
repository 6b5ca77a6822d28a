// Stand-in for the Amplitude Android SDK (com.amplitude:android-sdk, not served by the registry): an analytics
// client that keeps its settings, user id and user properties, writes events to the log and sends nothing.
package com.amplitude.api;

import android.app.Application;
import android.content.Context;

import okhttp3.Call;

public class AmplitudeClient {
    private String apiKey;
    private String userId;
    private boolean foregroundTracking;
    private String deviceId = java.util.UUID.randomUUID().toString() + "R";
    private final java.util.Map<String, Object> userProperties = new java.util.HashMap<>();

    public AmplitudeClient initialize(Context context, String apiKey, String userId, String platform,
                                      boolean enableDiagnosticLogging, Call.Factory callFactory) {
        this.apiKey = apiKey;
        this.userId = userId;
        return this;
    }

    public AmplitudeClient enableForegroundTracking(Application app) {
        foregroundTracking = true;
        return this;
    }

    /**
     * Only logs the event; the real SDK queues and uploads it.
     */
    public void logEvent(String eventType, org.json.JSONObject eventProperties) {
        android.util.Log.i("Amplitude", eventType + " " + eventProperties);
    }

    /**
     * Kept only locally here; the real SDK sends them in an identify event.
     */
    public void setUserProperties(org.json.JSONObject userProperties) {
        java.util.Iterator<String> keys = userProperties.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            this.userProperties.put(key, userProperties.opt(key));
        }
    }

    public String getUserId() {
        return userId;
    }

    public AmplitudeClient setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public void regenerateDeviceId() {
        deviceId = java.util.UUID.randomUUID().toString() + "R";
    }
}
