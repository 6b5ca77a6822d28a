// Stand-in for the Braze (Appboy) Android SDK's entry point (not served by any registry here): one
// instance per process that holds the current user and writes the events it is given to the log.
package com.appboy;

import android.content.Context;
import android.util.Log;
import com.appboy.models.outgoing.AppboyProperties;
import java.math.BigDecimal;

public class Appboy {
    private static final String TAG = "Appboy";
    private static Appboy instance;
    private AppboyUser currentUser = new AppboyUser(null);

    public static synchronized Appboy getInstance(Context context) {
        if (instance == null) {
            instance = new Appboy();
        }
        return instance;
    }

    public AppboyUser getCurrentUser() {
        return currentUser;
    }

    public void changeUser(String userId) {
        currentUser = new AppboyUser(userId);
    }

    public void logCustomEvent(String eventName) {
        logCustomEvent(eventName, null);
    }

    public void logCustomEvent(String eventName, AppboyProperties properties) {
        Log.d(TAG, eventName + (properties == null ? "" : " " + properties));
    }

    public void logPurchase(String productId, String currencyCode, BigDecimal price, AppboyProperties properties) {
        Log.d(TAG, "purchase " + productId + " " + price + " " + currencyCode + " " + properties);
    }
}
