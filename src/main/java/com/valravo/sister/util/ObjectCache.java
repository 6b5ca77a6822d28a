/*
 * Static hand-off store: put saves an object under a fresh random UUID key and returns that key,
 * and take removes and returns the entry, so it can be taken only once. Both methods are
 * synchronized on the class.
 */
package com.valravo.sister.util;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class ObjectCache {
	private static Map<String, Object> cache = new HashMap<String, Object>();
	
	@SuppressWarnings("unchecked")
	public synchronized static <E> E take(String key) {
		Object cacheObj = cache.remove(key);
		// An unknown or already-taken key returns null; a SoftReference value is unwrapped and may
		// already be cleared, which also yields null.
		if (cacheObj == null) {
			return null;
		}else if (cacheObj instanceof SoftReference) {
			Object softedObj = ((SoftReference<Object>)cacheObj).get();
			return (E)softedObj;
		}else {
			return (E)cacheObj;
		}
	}
	
	private static String newKey() {
		return UUID.randomUUID().toString();
	}
	
	public synchronized static <E> String put(E object) {
		// A null object is not stored and gives a null key.
		if (object == null) {
			return null;
		}
		String key = newKey();
		cache.put(key, object);
		return key;
	}
}
