package callback;

/**
 * Receives one result from a view or a list helper.
 */
public interface Callback<T> {
    void onResult(T result);

    /** The same delivery under the name the binding classes call. */
    default void invoke(T result) {
        onResult(result);
    }
}
