package callback;

/**
 * Receives one result from a view or a list helper.
 */
public interface Callback<T> {
    void onResult(T result);
}
