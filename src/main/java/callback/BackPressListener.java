package callback;

/**
 * Asked about a back press before the activity handles it; returns true when it consumed the press.
 */
public interface BackPressListener {
    boolean onBackPressed();
}
