/*
 * Sends screen views and events to Google Analytics through one lazily built app tracker, and
 * echoes events to the on-screen DebugLogger in debuggable builds. Trackers are created on demand
 * per TrackerId and cached in a static map. Tracking is off in debuggable builds or when no
 * application context exists, a decision made once and cached. trackScreen remembers the last
 * screen name, which also prefixes the debug event lines.
 */
package com.valravo.sister.util;

import com.valravo.sister.App;
import com.kotlin.enumeration.BuildType;
import com.kotlin.model.MemberManager;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import logging.Logger2;

import java.util.HashMap;
import java.util.Map;

@Deprecated
public class Analytics {

	/**
	 * Each constant carries the property ID passed to GoogleAnalytics.newTracker.
	 */
	public enum TrackerId {
		APP_TRACKER("YOUR_GA_PROPERTY_ID"),
		GLOBAL_TRACKER("YOUR_GA_PROPERTY_ID"),
		ECOMMERCE_TRACKER("YOUR_GA_PROPERTY_ID");

		private final String propertyName;

		private TrackerId(String propertyName) {
			this.propertyName = propertyName;
		}

		public String getPropertyName() {
			return this.propertyName;
		}
	}

	/**
	 * Null until isTrackingEnabled first runs, then fixed for the life of the process.
	 */
	private static Boolean enabled = null;

	/**
	 * The APP_TRACKER instance, also held in trackers; built on the first getTracker call.
	 */
	private static Tracker tracker;
	private static String screenName = "";

	private static final Map<TrackerId, Tracker> trackers = new HashMap<Analytics.TrackerId, Tracker>();

	/**
	 * Sends the category, action and label with the default APP_TRACKER when tracking is enabled,
	 * and shows them in the debug log when that is enabled.
	 */
	public static void sendEvent(String category, String action, String label) {
		if (isTrackingEnabled()) {
			Tracker nrTracker = getTracker();
			if (nrTracker != null) {
				  nrTracker.send(new HitBuilders.EventBuilder()
						  .setCategory(category)
						  .setAction(action)
						  .setLabel(label).build() );
			}
		}

		// The debug echo does not depend on isTrackingEnabled, so debuggable builds log events
		// even though no hit is sent.
		if (BuildType.Companion.isDebuggable()) {
			if (DebugLogger.getInstance().isEnabled()) {
				StringBuilder s = new StringBuilder();
				s.append(screenName);
				s.append(" ");
				s.append(category);
				s.append(" ");
				s.append(action);
				s.append(" ");
				s.append(label);
				DebugLogger.getInstance().log(s.toString());
			}
		}
	}

	private static Tracker getTracker() {
		// On first use the tracker is created and its &cu field is set to KRW once.
		if (tracker == null) {
			tracker = getTrackerFor(TrackerId.APP_TRACKER);
			tracker.set("&cu", "KRW");
		}

		// Each call retries until &uid is set, attaching the ID once MemberManager.safeGetUser
		// returns a user; after that the value is not replaced, even if a different user is
		// returned later.
		if (tracker.get("&uid") == null && MemberManager.safeGetUser() != null) {
			tracker.set("&uid", String.valueOf(MemberManager.safeGetUser().getId()));
		}

		return tracker;
	}

	public static String getScreenName() {
		return screenName;
	}

	/**
	 * Returns a tracker. If it doesn't exist yet, it creates & stores a new one locally for later
	 * re-use. Otherwise it fetches it from the local cache.
	 */
	public static synchronized Tracker getTrackerFor(TrackerId trackerId) {
		// synchronized covers the check-then-put on the shared map; for each enum value the branch
		// passes that constant's own property ID.
		if (!trackers.containsKey(trackerId)) {
			GoogleAnalytics analytics = GoogleAnalytics.getInstance(App.getContext());
			Tracker newTracker;

			if (trackerId == TrackerId.APP_TRACKER) {
				newTracker = analytics.newTracker(TrackerId.APP_TRACKER.getPropertyName());
			} else if (trackerId == TrackerId.GLOBAL_TRACKER) {
				newTracker = analytics.newTracker(TrackerId.GLOBAL_TRACKER.getPropertyName());
			} else {
				newTracker = analytics.newTracker(TrackerId.ECOMMERCE_TRACKER.getPropertyName());
			}

			trackers.put(trackerId, newTracker);
		}

		return trackers.get(trackerId);
	}

	private static boolean isTrackingEnabled() {

		if (enabled == null) {
			// Evaluated once, so a null context at the first call turns tracking off for the rest
			// of the process, even if a context appears later.
			enabled = !BuildType.Companion.isDebuggable() && App.getContext() != null;
		}

		return enabled;
	}

	public static void trackScreen(String screenName) {
		// Skip when the screen has not changed
		if (Analytics.screenName != null && Analytics.screenName.equals(screenName)) {
			return;
		}
		if (isTrackingEnabled()) {
			Tracker nrTracker = getTracker();
			if (nrTracker != null) {
				nrTracker.setScreenName(screenName);
				nrTracker.send(new HitBuilders.ScreenViewBuilder().build());
				Logger2.info("trackScreen", screenName);
			}
		}
		// Recorded whether or not a hit was sent, so repeated names are skipped and sendEvent's
		// debug lines show the current screen.
		Analytics.screenName = screenName;
	}

}
