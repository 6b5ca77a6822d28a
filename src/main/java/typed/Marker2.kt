/*
 * Empty generic interface with no members; Descriptive extends it alongside Container.
 */
package typed

public interface Marker2<T>
