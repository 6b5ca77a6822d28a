// Stand-in for the Amplitude Android SDK (com.amplitude:android-sdk, not served by the registry): an analytics
// client that keeps its settings and sends nothing.
package com.amplitude.api;

import android.app.Application;
import android.content.Context;

import okhttp3.Call;

public class AmplitudeClient {
    private String apiKey;
    private String userId;
    private boolean foregroundTracking;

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
}
