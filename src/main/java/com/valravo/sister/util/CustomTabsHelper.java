/*
 * Opens URLs in a Custom Tab launched from the main activity, falling back to a plain ACTION_VIEW
 * intent. bind stores the activity and connects to the browser's Custom Tabs service; once
 * connected it warms the browser up, opens a session with the shared logging callback and hints a
 * likely URL through mayLaunchUrl. openUrl uses that session when present, styles the tab,
 * optionally attaches a header bundle and launches. unbind releases the connection and drops the
 * session and activity, so later openUrl calls take the fallback path. One process-wide instance
 * comes from a lazy holder class.
 */
package com.valravo.sister.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Browser;
import android.util.Log;

import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.customtabs.CustomTabsSession;
import androidx.core.content.ContextCompat;

import com.valravo.sister.App;
import com.valravo.sister.R;
import com.kotlin.activity.MainActivity;
import logging.Logger2;

public class CustomTabsHelper {

    /**
     * Shared by every session; it only logs callback names, navigation events and extras at debug
     * level.
     */
    public static final CustomTabsCallback customTabsCallback = new CustomTabsCallback() {
        @Override
        public void extraCallback(String callbackName, Bundle args) {
            super.extraCallback(callbackName, args);

            Logger2.debug("# chrome extraCallback callbackName:" + callbackName + " args:" + args);
        }

        @Override
        public void onNavigationEvent(int navigationEvent, Bundle extras) {
            super.onNavigationEvent(navigationEvent, extras);

            Logger2.debug("# chrome onNavigationEvent navigationEvent:" + navigationEvent + " extras:" + extras);
        }
    };
    /**
     * Null until the service connects and reset on disconnect or unbind; openUrl works with or
     * without it.
     */
    private CustomTabsSession session;
    /**
     * Set by bind and cleared by unbind; openUrl tries the Custom Tab path only while it is
     * non-null.
     */
    private MainActivity activity;
    /**
     * Non-null from the first bind until unbind, so a repeated bind only swaps the activity and
     * does not connect again.
     */
    private CustomTabsServiceConnection serviceConnection;

    public static CustomTabsHelper getInstance() {

        return CustomTabsHelper.InstanceHolder.instance;
    }

    public void unbind(Context context) {

        // Only an existing connection is released, and unbindService exceptions are printed and
        // ignored so the fields are still reset.
        if (serviceConnection != null) {
            try {
                context.unbindService(serviceConnection);
            } catch (Exception e) {
                e.printStackTrace();
            }
            serviceConnection = null;
            session = null;
        }
        // Cleared even when no connection exists, so the helper stops holding the activity.
        activity = null;
    }

    public void bind(MainActivity mainActivity) {

        activity = mainActivity;

        if (serviceConnection == null) {

            serviceConnection = new CustomTabsServiceConnection() {

                @Override
                public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client) {

                    Logger2.debug("# chrome onCustomTabsServiceConnected ComponentName:" + name);

                    // warmup(0) asks the browser to start in the background; the boolean only says
                    // whether that request was accepted.
                    boolean result = client.warmup(0);
                    Logger2.debug("# chrome warmup accepted:" + result);

                    // Keeps an existing session, so a reconnect does not replace one that is still
                    // held.
                    if (session == null) {

                        session = client.newSession(customTabsCallback);

                        Uri uri = Uri.parse("http://about.example");
                        session.mayLaunchUrl(uri, null, null);

                    }
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {

                    Logger2.debug("# chrome onServiceDisconnected ComponentName:" + name);

                    session = null;
                }
            };

            // The returned flag only says whether binding started; the connection callbacks arrive
            // later, so session can still be null right after bind.
            boolean ok = CustomTabsClient.bindCustomTabsService(activity, "com.android.chrome", serviceConnection);
            Logger2.debug("# chrome bindCustomTabsService ok:" + ok);
        }
    }

    public void openUrl(Uri uri, String token) {

        Intent browserIntent = new Intent(Intent.ACTION_VIEW, uri);

        // Without a bound activity the Custom Tab path is skipped entirely.
        if (activity != null) {
            try {
                {
                    CustomTabsIntent.Builder builder;

                    // A builder without a session still produces a working tab; the session only
                    // ties the tab to the warmed-up connection and its callback.
                    if (session != null) {

                        builder = new CustomTabsIntent.Builder(session);
                        Logger2.debug("# chrome CustomTabsIntent.Builder customTabsSession available");
                    } else {

                        builder = new CustomTabsIntent.Builder();
                        Logger2.debug("# chrome CustomTabsIntent.Builder customTabsSession not avail");
                    }

                    builder.setToolbarColor(ContextCompat.getColor(activity, R.color.white));
                    builder.setStartAnimations(activity, R.anim.enter_from_right, R.anim.exit_to_left);
                    builder.setExitAnimations(activity, R.anim.enter_from_left, R.anim.exit_to_right);
                    builder.addDefaultShareMenuItem();
                    builder.enableUrlBarHiding();
                    builder.setInstantAppsEnabled(true);
                    builder.setShowTitle(true);

                    CustomTabsIntent customTabsIntent = builder.build();

                    // With a token, it is sent as an "authorization" entry in the EXTRA_HEADERS
                    // bundle of the launched request.
                    if (StringUtils2.hasText(token)) {

                        Bundle bundle = new Bundle();
                        bundle.putString("authorization", token);
                        customTabsIntent.intent.putExtra(Browser.EXTRA_HEADERS, bundle);
                    }

                    customTabsIntent.launchUrl(activity, uri);

                    // Returning here skips the fallback; any exception while building or launching
                    // is swallowed and falls through to the plain intent below.
                    return;
                }
            } catch (final Exception e) {

            }
        }

        try {
            // The package ID lets the browser reuse a tab for this app, and NEW_TASK is required
            // because the intent is started from the application context, not an activity.
            browserIntent.putExtra(Browser.EXTRA_APPLICATION_ID, App.getContext().getPackageName());
            browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                App.getContext().startActivity(browserIntent);
            } catch (final Exception ex) {
                Log.w("UrlPreview Tap", ex);

            }
        } catch (final Exception ex) {

        }
    }

    private CustomTabsHelper() {

    }

    /**
     * Initialization-on-demand holder: the instance is created when getInstance first touches this
     * class, and class loading makes that creation thread-safe.
     */
    private static final class InstanceHolder {

        public static final CustomTabsHelper instance = new CustomTabsHelper();
    }
}
