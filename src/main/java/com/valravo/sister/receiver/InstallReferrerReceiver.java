/*
 * Receives a broadcast with a "referrer" string extra and, when that string carries an action,
 * turns it into a deep-link event. onReceive pulls the extra and passes it to handleReferrer,
 * which parses it with Gson into a Referrer and publishes the action through DeepLinkRegistry.
 */
package com.valravo.sister.receiver;

import app.event.DeepLinkRegistry;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.kotlin.localmodel.GsonSingleTon;
import com.kotlin.model.Referrer;
import com.kotlin.util.DeepLinkHandler;

public class InstallReferrerReceiver extends BroadcastReceiver {

	private void handleReferrer(final String referrer) {

		if (referrer == null) {
			return;
		}

		// Cheap substring check, so text without "action" anywhere is never handed to Gson.
		if (referrer.contains("action")) {

			try {
				Referrer parsedReferrer = GsonSingleTon.INSTANCE.fromJson(referrer, Referrer.class);

				String action = parsedReferrer.action;
				if (action == null || action.length() == 0) {
					return;
				}

				// The action is appended to a fixed URI scheme prefix, so action "home" becomes
				// that prefix followed by home.
				DeepLinkRegistry.INSTANCE.updateEvent(DeepLinkRegistry.DeepLinkKey.DeepLink, "hbeauty://" + parsedReferrer.action, null);
			} catch (Exception e) {
				// Malformed JSON or any other failure is logged and dropped, so onReceive returns
				// normally.
				DeepLinkHandler.logException(e);
			}
		}
	}

	@Override
	public void onReceive(final Context context, final Intent intent) {
		if (intent == null) {
			return;
		}

		String referrerStringAction = intent.getStringExtra("referrer");
		if (referrerStringAction == null) return;

		handleReferrer(referrerStringAction);
	}
}
