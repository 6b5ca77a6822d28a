// Stand-in for the Braze (Appboy) Android SDK (not served by the registry): tells whether a push message is one
// that Braze sends itself (its data carries the "_ab" marker). This stand-in shows no Braze notification for it.
package com.appboy;

import android.content.Context;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class AppboyFirebaseMessagingService extends FirebaseMessagingService {
    public static boolean handleBrazeRemoteMessage(Context context, RemoteMessage remoteMessage) {
        return isBrazePushNotification(remoteMessage);
    }

    public static boolean isBrazePushNotification(RemoteMessage remoteMessage) {
        return "true".equals(remoteMessage.getData().get("_ab"));
    }
}
