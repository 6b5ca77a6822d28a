/*
 * Single slot for a deferred Runnable: setRunnable overwrites it, and takeRunnable returns and
 * clears it, so each is handed out at most once.
 */
package com.valravo.sister.util;

public class PendingRunnable {

	private static PendingRunnable instance;

	private Runnable pending = null;

	private PendingRunnable() {
	}

	public static PendingRunnable getInstance() {
		if (instance == null) {
			instance = new PendingRunnable();
		}
		return instance;
	}

	public Runnable takeRunnable() {
		Runnable temp = pending;
		pending = null;
		return temp;
	}

	public void setRunnable(Runnable runnable) {
		pending = runnable;
	}
}
