/*
 * Looks up the device advertising ID off the main thread, keeps it in a static field and persists
 * it under the "adid_key" preference. fetchAdId runs the lookup in an AsyncTask; when the result
 * passes the text check, onPostExecute stores it in both places and calls ApiServices.refreshAdId.
 * getAdId prefers the in-memory value and falls back to the stored preference, so a value saved in
 * an earlier process can be read before a new fetch finishes.
 */
package com.valravo.sister.util;

import android.content.Context;
import android.os.AsyncTask;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.kotlin.http.ApiServices;
import com.kotlin.util.PrefsStore;
import logging.Logger2;

public class AdvertisingIdHelper {
    private static String adId = "";

    public static String getAdId() {

        try {
            if (StringUtils2.isBlank(adId)) {
                return PrefsStore.INSTANCE.getString2("adid_key", "");
            }
            return adId;
        } catch (Exception e) {
            Logger2.error(e);
        }

        // Reached only when the lookup above throws; the error has already been logged.
        return "";
    }

    public static void fetchAdId(final Context context) {

        final android.os.AsyncTask<Void, Void, String> asyncTask = new android.os.AsyncTask<Void, Void, String>() {

            @Override
            protected String doInBackground(Void... params) {

                AdvertisingIdClient.Info adInfo = null;

                try {
                    adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                } catch (GooglePlayServicesNotAvailableException e) {
                    Logger2.error(e);

                } catch (GooglePlayServicesRepairableException e) {
                    Logger2.error(e);

                } catch (Exception e) {
                    Logger2.error(e);

                }

                String id = null;

                // When the lookup failed, adInfo is null and getId throws; that is caught here, so
                // doInBackground returns null.
                try {
                    id = adInfo.getId();
                } catch (Exception e) {
                    Logger2.error(e);

                }

                return id;
            }

            @Override
            protected void onPostExecute(String result) {

                try {
                    // Only a result passing StringUtils2.hasText replaces the field and the stored
                    // preference; otherwise both keep their earlier values.
                    if (StringUtils2.hasText(result)) {
                        
                        adId = result;
                        PrefsStore.INSTANCE.putString2("adid_key", result);

                        ApiServices.refreshAdId();
                    }
                } catch (Exception e) {
                    Logger2.error(e);
                }
            }
        };

        asyncTask.execute();
    }
}
