// Stand-in for the Braze (Appboy) Android SDK (not served by the registry): the SDK's log level setting.
package com.appboy.support;

import android.util.Log;

public class AppboyLogger {
    private static int logLevel = Log.INFO;

    public static void setLogLevel(int level) {
        logLevel = level;
    }
}
