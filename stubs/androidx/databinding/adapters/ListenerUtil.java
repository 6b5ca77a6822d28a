// Stand-in for the androidx.databinding runtime (not served by the registry).
package androidx.databinding.adapters;

import android.view.View;

/** Remembers the listener an adapter set on a view, under a tag key, so the next call can replace it. */
public class ListenerUtil {
    /** Tag key of the TextWatcher set by TextViewBindingAdapter.setTextWatcher. */
    static final int TEXT_WATCHER = 0x7e0d0002;

    /** Stores listener under listenerResourceId and returns the one stored before. */
    @SuppressWarnings("unchecked")
    public static <T> T trackListener(View view, T listener, int listenerResourceId) {
        T old = (T) view.getTag(listenerResourceId);
        view.setTag(listenerResourceId, listener);
        return old;
    }

    @SuppressWarnings("unchecked")
    public static <T> T getListener(View view, int listenerResourceId) {
        return (T) view.getTag(listenerResourceId);
    }
}
