/*
 * Declares one generic method taking a value together with its matching Class.
 */
package bo.app;

public interface z_2 {
    <T> void a(final T value, final Class<T> type);
}
