// Stand-in for the Amplitude Android SDK (com.amplitude:android-sdk, not served by the registry): an analytics
// client that keeps its settings and sends nothing.
package com.amplitude.api;

public class Amplitude {
    private static final AmplitudeClient instance = new AmplitudeClient();

    public static AmplitudeClient getInstance() {
        return instance;
    }
}
